package app.remote

/** A mouse button press or release. */
enum class ButtonEventKind {
    MOUSE_DOWN,
    MOUSE_UP,
}
