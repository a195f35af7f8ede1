@file:JvmName("KeyShortcuts")

package com.quarivan.android.ui

// The deck's platform shortcut (KeyComboAction, KeyThenCallbackAction): sendKey takes
// (macKeyCode, control, option, shift, command), like SessionController.sendKeyCombo. A Windows
// host gets Control plus the key, a Mac host Command plus the key (R: Ctrl+R or Cmd+R).
fun sendPlatformShortcut(
    windowsHost: Boolean,
    sendKey: (Int, Boolean, Boolean, Boolean, Boolean) -> Unit,
    macKeyCode: Int,
) {
    if (windowsHost) {
        sendKey(macKeyCode, true, false, false, false)
    } else {
        sendKey(macKeyCode, false, false, false, true)
    }
}
