package app.remote

/** What started a clipboard transfer; the first three are the user's own actions. */
enum class ClipboardTrigger {
    USER_SYNC_BUTTON,
    USER_PASTE_BUTTON,
    USER_SHORTCUT,
    APP_RESUMED,
    REMOTE_CHANGED,
}
