package com.quarivan.android.ui

/**
 * Sends the key combos the current-app drawer asks for, as KeyComboAction hands them: the Mac key
 * code, then control, option, shift and command.
 */
class KeyComboSender(
    val controller: SessionController,
    val variant: Int
) : (Any?, Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        controller.sendKeyCombo(p1 as Int, p2 as Boolean, p3 as Boolean, p4 as Boolean, p5 as Boolean)
    }
}
