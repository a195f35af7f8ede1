package app.remote

/** The sender role byte of a P2P probe. */
enum class Role(@JvmField val code: Byte) {
    HOST(1),
    CONTROLLER(2),
}
