package app.remote

/** The type of a desktop space. */
enum class DesktopState {
    NORMAL,
    FULLSCREEN,
}
