/*
 * After 2600 ms, clears the controller's transitioningToPhoneScreen flag if it is still set,
 * keeping the rest of the state.
 */
package com.quarivan.android.ui

import kotlinx.coroutines.CoroutineScope

class PhoneScreenTransitionReset(val controller: SessionController) {
    suspend fun run(scope: CoroutineScope) {
        kotlinx.coroutines.delay(2600)
        if (controller._state.value.transitioningToPhoneScreen) {
            controller._state.value = controller._state.value.copy(transitioningToPhoneScreen = false)
        }
    }
}
