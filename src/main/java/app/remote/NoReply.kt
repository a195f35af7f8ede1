package app.remote

/** A UDP probe packet that failed its checks: nothing to send back. */
object NoReply : ProtocolHelpersKt()
