package app.remote

/** A v3 handshake waiting for the host's authResult: what to pin, and the keys to read it with. */
class SessionToken(
    @JvmField val hostId: String,
    @JvmField val lanAddress: String?,
    @JvmField val hostDeviceId: String?,
    @JvmField val hostName: String,
    @JvmField val platform: String,
    @JvmField val hostIdentityKey: ByteArray,
    @JvmField val authMethod: String,
    @JvmField val trustedDeviceId: String?,
    @JvmField val aad: ByteArray,
    @JvmField val key: ByteArray,
    @JvmField val keyMaterial: SessionKeys,
)
