/*
 * Tracks presses inside a pointerInput block. Each finger down sets visible and calls onRefresh.
 * When the finger lifts or the gesture is cancelled, it clears visible and calls onReset.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class StateCollectorEffect(val onRefresh: () -> Unit, val onReset: () -> Unit, val visible: MutableState<Boolean>) {
    suspend fun run(scope: PointerInputScope) {
        scope.awaitEachGesture {
            awaitFirstDown()
            visible.value = true
            onRefresh()
            // Cancelling the coroutine here skips the reset steps below.
            waitForUpOrCancellation()
            visible.value = false
            onReset()
        }
    }
}
