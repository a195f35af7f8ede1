/*
 * After timeoutMs, clears sessionSpaceToast unless another toast has replaced expectedToast
 * meanwhile.
 */
package com.quarivan.android.ui

import app.remote.SpaceOverviewToast

/**
 * With a null expectedToast and no toast showing, the check matches and null is written again.
 */
class SessionToastDismisser(val timeoutMs: Long, val controller: SessionController, val expectedToast: SpaceOverviewToast?) {
    suspend fun run() {
        kotlinx.coroutines.delay(timeoutMs)
        // Clear only if the same toast is still shown
        if (controller._state.value.sessionSpaceToast == expectedToast) {
            controller._state.value = controller._state.value.copy(sessionSpaceToast = null)
        }
    }
}
