package app.remote

/** The kind of a keyboard event sent to the host. */
enum class KeyEventAction {
    FLAGS_CHANGED,
    KEY_DOWN,
    KEY_UP,
}
