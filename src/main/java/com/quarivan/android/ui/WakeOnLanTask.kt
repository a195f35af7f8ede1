/*
 * Calls sendWakeOnLan with the MAC and broadcast address, then sets statusText to a success
 * message naming the MAC.
 */
package com.quarivan.android.ui

import app.remote.AppHelpers.sendWakeOnLan

class WakeOnLanTask(val macAddress: String, val broadcastAddress: String, val controller: SessionController) {
    suspend fun run() {
        try {
            sendWakeOnLan(macAddress, broadcastAddress)
            controller._state.value = controller._state.value.copy(statusText = "已向 $macAddress 发送 WoL 唤醒魔术包")
        } catch (e: Exception) {
            controller._state.value = controller._state.value.copy(statusText = "WoL 发送失败: ${e.message}")
        }
    }
}
