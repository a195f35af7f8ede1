package app.remote

/** The host modifier a held Control key stands for: Command for typing keys, else Control. */
enum class ControlModifier(@JvmField val mask: Long) {
    COMMAND(0x100000L),
    CONTROL(0x40000L),
    ;

    /** The key code to send for this modifier: right Control (62) gives right Command (54). */
    fun toKeyCode(ctrlKeyCode: Int): Int = when (this) {
        COMMAND -> if (ctrlKeyCode == 62) 54 else 55
        CONTROL -> ctrlKeyCode
    }
}
