package com.quarivan.android.protocol

/**
 * Three ways a shortcut reaches the host; only KeyCombo carries modifier flags.
 */
sealed class HostShortcutAction {
    /** 通过 Mac keyCode + 修饰键组合发送 */
    data class KeyCombo(val macKeyCode: Int, val control: Boolean = false, val option: Boolean = false, val shift: Boolean = false, val command: Boolean = false) : HostShortcutAction()
    /** 通过单个 Mac keyCode 发送 */
    data class TapKey(val macKeyCode: Int) : HostShortcutAction()
    /** 按动作名发送的系统命令 */
    data class SystemCommand(val action: String) : HostShortcutAction()
}
