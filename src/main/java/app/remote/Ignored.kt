package app.remote

/** A valid UDP probe packet that needs no answer (a keepalive ack). */
object Ignored : ProtocolHelpersKt()
