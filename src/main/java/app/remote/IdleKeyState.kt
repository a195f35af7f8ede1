package app.remote

/** No Control key held (ModifierKeyMapper). */
object IdleKeyState : KeyHoldState()
