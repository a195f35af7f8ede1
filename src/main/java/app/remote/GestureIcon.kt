package app.remote

/** The icon of a gesture guide entry. */
enum class GestureIcon {
    MAGNIFIER,
    TAP,
    RIGHT_CLICK,
    SCROLL,
    PINCH_PAN,
    KEYBOARD,
    DRAG_SELECT,
    APP_SWITCHER,
}
