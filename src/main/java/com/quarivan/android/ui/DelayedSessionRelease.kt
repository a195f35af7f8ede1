/*
 * Suspends for `token` milliseconds, then removes the pending toast only if it still equals
 * `expectedSession`, so a newer toast set meanwhile survives.
 */
package com.quarivan.android.ui

import kotlinx.coroutines.delay
import app.remote.SpaceOverviewToast

/**
 * 等待后若待处理的提示仍是同一个，则清除它并通知变更。
 */
internal suspend fun delayedSessionRelease(
    token: Long,
    controller: SessionController,
    expectedSession: SpaceOverviewToast
) {
    delay(token)
    if (controller.desktopManager.pendingToast == expectedSession &&
        controller.desktopManager.pendingToast != null) {
        controller.desktopManager.pendingToast = null
        // Listeners are notified only when a toast was actually removed.
        controller.desktopManager.onChanged.invoke()
    }
}
