package app.remote

/** What a release over the dock does; DockParkGesture switches on the ordinal. */
enum class DropAction {
    DIRECT_PASTE,
    CANCEL_AT_START_WITH_ESC,
    NORMAL_DROP,
}
