package app.remote

/** A key event of the on-screen keyboard: KeyDown, KeyUp or FlagsChanged. */
interface KeyboardEvent

/** The name ModifierKeyState gives the keyboard's events. */
typealias RemoteInputEvent = KeyboardEvent
