package app.remote

/** An on-screen modifier key and its flag bit. */
enum class ModifierKey(@JvmField val mask: Long) {
    CONTROL(0x40000L),
    OPTION(0x80000L),
    SHIFT(0x20000L),
    COMMAND(0x100000L),
}
