/*
 * Brackets a single press with start and end callbacks and sets flag for its duration. Down events
 * already consumed elsewhere still start it. onEnd runs on release or cancellation only if flag is
 * still true, so code that clears flag during the press suppresses onEnd.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal class FlagGatedAction(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
    private val flag: MutableState<Boolean>,
) {
    suspend fun AwaitPointerEventScope.run() {
        awaitFirstDown(requireUnconsumed = false)
        flag.value = true
        onStart()
        waitForUpOrCancellation()
        if (flag.value) {
            flag.value = false
            onEnd()
        }
    }
}
