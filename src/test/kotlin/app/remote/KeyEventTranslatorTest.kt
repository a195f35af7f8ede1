package app.remote

import app.remote.KeyEventAction.FLAGS_CHANGED
import app.remote.KeyEventAction.KEY_DOWN
import app.remote.KeyEventAction.KEY_UP
import org.junit.Assert.assertEquals
import org.junit.Test

// Key codes are macOS virtual keys; flags are CGEvent masks (0x40000 control, 0x80000 option,
// 0x100000 command).
class KeyEventTranslatorTest {
    private val translator = KeyEventTranslator()

    private fun ev(kind: KeyEventAction, key: Int, flags: Long, text: String? = null) = EmittedKeyboardInput(kind, key, flags, text)

    @Test
    fun controlActsAsCommandOnTypingKeysForAMacHost() {
        assertEquals(emptyList<Any>(), translator.onFlagsChanged(59, 0x40001, null, true))
        assertEquals(
            listOf(ev(FLAGS_CHANGED, 55, 0x100000), ev(KEY_DOWN, 8, 0x100000, "c")),
            translator.onKeyEvent(8, true, 0x40001, null, true, "c"),
        )
        // An arrow is not a typing key: Command goes up and Control goes down before it.
        assertEquals(
            listOf(ev(FLAGS_CHANGED, 55, 0), ev(FLAGS_CHANGED, 59, 0x40000), ev(KEY_DOWN, 123, 0x40000)),
            translator.onKeyEvent(123, true, 0x40001, null, true, null),
        )
        assertEquals(listOf(ev(FLAGS_CHANGED, 59, 0)), translator.onFlagsChanged(59, 0, null, true))
        // Control tapped alone is sent as a press and release.
        translator.onFlagsChanged(62, 0x42000, null, true)
        assertEquals(listOf(ev(FLAGS_CHANGED, 62, 0x40000), ev(FLAGS_CHANGED, 62, 0)), translator.onFlagsChanged(62, 0, null, true))
    }

    @Test
    fun modifierFlagsMapCommandToControlAndSumTheOnScreenKeys() {
        // Left command (side bit 8) becomes left control (side bit 1).
        assertEquals(0x60001L, StateFlags.commandToControl(0x120008))
        assertEquals(
            listOf(ev(KEY_DOWN, 8, 0x40001, "c")),
            translator.onKeyEvent(8, true, 0x100008, CommandKeyMode.CONTROL, false, "c"),
        )
        val tracker = ModifierTracker()
        tracker.modifierStates[ModifierKey.SHIFT] = ModifierStatus.LOCKED
        tracker.modifierStates[ModifierKey.COMMAND] = ModifierStatus.ONE_SHOT
        tracker.modifierStates[ModifierKey.CONTROL] = ModifierStatus.OFF
        assertEquals(0x120000L, tracker.modifierMask)
    }

    @Test
    fun smartModeTurnsMacShortcutsIntoWindowsOnes() {
        val smart = CommandKeyMode.SMART
        assertEquals(emptyList<Any>(), translator.onFlagsChanged(55, 0x100008, smart, false))
        // Cmd+Tab → Alt+Tab
        assertEquals(
            listOf(ev(FLAGS_CHANGED, 58, 0x80000), ev(KEY_DOWN, 48, 0x80000, "\t")),
            translator.onKeyEvent(48, true, 0x100008, smart, false, "\t"),
        )
        // Cmd+Q → Alt+F4, released as F4 too
        assertEquals(listOf(ev(KEY_DOWN, 118, 0x80000)), translator.onKeyEvent(12, true, 0x100008, smart, false, "q"))
        assertEquals(listOf(ev(KEY_UP, 118, 0x80000)), translator.onKeyEvent(12, false, 0x100008, smart, false, null))
        // Cmd+C → Ctrl+C: Alt goes up, Control goes down
        assertEquals(
            listOf(ev(FLAGS_CHANGED, 58, 0), ev(FLAGS_CHANGED, 59, 0x40000), ev(KEY_DOWN, 8, 0x40000, "c")),
            translator.onKeyEvent(8, true, 0x100008, smart, false, "c"),
        )
        assertEquals(listOf(ev(FLAGS_CHANGED, 59, 0)), translator.onFlagsChanged(55, 0, smart, false))
    }
}
