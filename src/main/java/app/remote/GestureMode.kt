package app.remote

/** How touches on the stage reach the remote pointer: directly, or through the loupe. */
enum class GestureMode {
    DIRECT,
    LOUPE,
}
