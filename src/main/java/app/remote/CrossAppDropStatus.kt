package app.remote

/** Status of a cross-app drop (crossAppDropFeedback.status). */
enum class CrossAppDropStatus(@JvmField val value: String) {
    DROPPED("dropped"),
    FELL_BACK_TO_PASTE("fellBackToPaste"),
    PASTED("pasted"),
    READY_TO_PASTE("readyToPaste"),
    FAILED("failed"),
    UNKNOWN("unknown"),
}
