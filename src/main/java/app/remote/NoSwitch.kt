package app.remote

/** A dock tap on the app already in front: no app switch. */
object NoSwitch : ProtocolHelpersKt()
