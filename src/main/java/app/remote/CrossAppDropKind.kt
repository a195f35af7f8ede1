package app.remote

/** How a cross-app drop is delivered. */
enum class CrossAppDropKind(@JvmField val value: String) {
    DIRECT_PASTE("directPaste"),
}
