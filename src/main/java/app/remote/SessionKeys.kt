package app.remote

/**
 * v3 key material from ChallengeHandler: the LAN auth key, the extract input, the four traffic
 * keys (A h2c control, B c2h control, C h2c media, D c2h media) and the P2P probe key.
 */
class SessionKeys(
    @JvmField val seed: ByteArray,
    @JvmField val ikm: ByteArray,
    @JvmField val keyA: ByteArray,
    @JvmField val keyB: ByteArray,
    @JvmField val keyC: ByteArray,
    @JvmField val keyD: ByteArray,
    @JvmField val p2pAuth: ByteArray,
)
