package app.remote

/** What produced a scroll: a touchpad, or a mouse wheel (whose Shift+vertical turns horizontal). */
enum class WheelSource {
    TRACKPAD,
    MOUSE_WHEEL,
}
