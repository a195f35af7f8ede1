package app.remote

/** The host modifier a held Command key stands for in the smart Windows remap. */
enum class CommandModifier(@JvmField val flagMask: Long) {
    CONTROL(0x40000L),
    ALT(0x80000L),
    WIN(0x100000L),
    ;

    /** The key code to press for this modifier; the Windows key is the Command key itself. */
    fun toWinKeyCode(commandKeyCode: Int): Int = when (this) {
        CONTROL -> 59
        ALT -> 58
        WIN -> commandKeyCode
    }
}
