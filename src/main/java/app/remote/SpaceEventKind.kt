package app.remote

/** What the phone screen shows after a space action (spaceActionResult.phoneScreenOutcome). */
enum class SpaceEventKind(@JvmField val value: String) {
    SWITCHED("switched"),
    NO_WINDOWS("noWindows"),
    NO_DISPLAYABLE_WINDOWS("noDisplayableWindows"),
    EMPTY_DESKTOP("emptyDesktop"),
    FULLSCREEN_APP("fullscreenApp"),
}
