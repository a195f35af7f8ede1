package app.remote

/** Where MainActivity sends a hardware key: the IME's composition, the host, or the local UI. */
enum class KeyRoute {
    YIELD_TO_IME_COMPOSITION,
    FORWARD_TO_REMOTE,
    YIELD_TO_LOCAL_UI,
}
