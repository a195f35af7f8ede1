package app.remote

/** The host did not offer auth v3 and nothing is pinned for it: go on with the legacy v2 path. */
object LegacyHostAuth : ProtocolHelpersKt()
