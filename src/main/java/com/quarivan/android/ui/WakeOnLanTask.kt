package com.quarivan.android.ui

import remote.sendWakeOnLan

class WakeOnLanTask(val macAddress: String, val broadcastAddress: String, val controller: SessionController) {
    suspend fun run() {
        // Both success and failure end in a statusMessage; exceptions are not rethrown.
        try {
            sendWakeOnLan(macAddress, broadcastAddress)
            controller._state.value = controller._state.value.copy(statusMessage = "已向 $macAddress 发送 WoL 唤醒魔术包")
        } catch (e: Exception) {
            controller._state.value = controller._state.value.copy(statusMessage = "WoL 发送失败: ${e.message}")
        }
    }
}
