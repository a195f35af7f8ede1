package app.remote

/** The icon kind of a host shortcut. */
enum class ShortcutKind {
    START_MENU,
    SEARCH,
    TASK_VIEW,
    SWITCH_WINDOW,
    SHOW_DESKTOP,
    FILE_EXPLORER,
    SCREENSHOT,
    TASK_MANAGER,
    LOCK_SCREEN,
    SEND_SAS,
    WAKE_DISPLAY,
    SLEEP,
}
