package app.remote

/** What to do with the soft keyboard when the remote text focus changes. */
enum class KeyboardAction {
    SHOW_KEYBOARD,
    HIDE_KEYBOARD,
    NONE,
}
