package app.remote

/** No Command key held (StateFlags). */
object EmptyKeyState : ProtocolHelpersKt()
