package app.remote

/** A P2P / LAN UDP probe type and its code byte. */
enum class PacketType(@JvmField val code: Byte) {
    PUNCH(1),
    PUNCH_ACK(2),
    KEEPALIVE(3),
    KEEPALIVE_ACK(4),
    LAN_HELLO(5),
    LAN_HELLO_ACK(6),
}
