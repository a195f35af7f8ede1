/*
 * Runs a timed unlock routine on the remote host: a key combo and a key tap, then the password,
 * then a final key tap, with pauses between the steps. Before each step it aborts if
 * `connectionGeneration` no longer equals `sessionId` or the connection dropped, so a replaced
 * session never receives typed input. After the final wait it settles the unlock state and posts a
 * notice if the host screen is still locked.
 */
package com.quarivan.android.ui

import kotlinx.coroutines.delay

internal suspend fun autoUnlockSequence(
    controller: SessionController,
    sessionId: Long,
    useAltCombo: Boolean,
    password: String
) {
    delay(650)
    if (controller.connectionGeneration.get() != sessionId || !controller._state.value.connected) {
        return
    }

    if (useAltCombo) {
        controller.sendKeyCombo(macKeyCode = 0, control = true)
    } else {
        controller.sendKeyCombo(macKeyCode = 0, command = true)
    }
    controller.tapMacKey(51)
    delay(120)
    if (controller.connectionGeneration.get() != sessionId || !controller._state.value.connected) {
        return
    }

    controller.sendText(password)
    // Longer passwords get more time, clamped to 250–900 ms: 8 chars gives 340, 2 chars gives 220
    // raised to 250, and 40 chars gives 980 capped at 900.
    val settleDelay = (180L + password.length * 20L).coerceIn(250L, 900L)
    delay(settleDelay)
    if (controller.connectionGeneration.get() != sessionId || !controller._state.value.connected) {
        return
    }

    controller.tapMacKey(36)
    delay(6_500)
    if (controller.connectionGeneration.get() != sessionId) return
    // Only `unlocking` is checked here, not `connected`, so a dropped link still gets its state
    // reset.
    if (!controller._state.value.unlocking) return

    controller.activeHostId = null
    controller.activeSessionToken = null
    val wasLocked = controller.diagnosticsBuffer.let {
        it.armed = false
        val locked = it.locked
        it.locked = false
        if (locked) {
            it.pressed = true
        }
        locked
    }
    // `pressed` can already be true from earlier, so re-entry may be requested even when
    // `wasLocked` is false.
    controller._state.value = controller._state.value.copy(
        unlocking = false,
        unlockPasswordNeedsReentry = controller.diagnosticsBuffer.pressed
    )
    if (controller._state.value.hostScreenLocked) {
        if (wasLocked) {
            controller.postNotice("自动解锁未成功，请手动输入密码")
        } else {
            controller.postNotice("还没解锁：密码可能不对，再试一次")
        }
    }
}
