package app.remote

/** How the host's screen is shown: a phone-sized virtual screen, the desktop, or the full desktop. */
enum class ScreenMode(@JvmField val rawValue: String) {
    PHONE("phone"),
    DESKTOP("desktop"),
    FULL("full"),
}
