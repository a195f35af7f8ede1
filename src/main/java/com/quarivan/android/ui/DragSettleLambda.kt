/*
 * Sums the offsets of a drag gesture and, when the finger lifts, picks at most one outcome: a
 * downward pull past its threshold wins over a horizontal swipe.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

// Tracks the total drag of one gesture and reports it once the gesture ends.
internal suspend fun PointerInputScope.detectSwipeGestures(
    pullThreshold: Float,
    onPull: () -> Unit,
    swipeThreshold: Float,
    onSwipe: (Float) -> Unit,
) {
    // The totals live outside the callbacks so that onDrag can add to them and onDragEnd can read
    // them, and onDragStart sets them back to zero for each new gesture.
    var dragX = 0f
    var dragY = 0f
    detectDragGestures(
        onDragStart = {
            dragX = 0f
            dragY = 0f
        },
        onDragEnd = {
            if (dragY > pullThreshold) {
                onPull()
            } else if (abs(dragX) > swipeThreshold) {
                // dragX keeps its sign, so a total of -120 reports a swipe to the left.
                onSwipe(dragX)
            }
        },
        onDrag = { change, dragAmount ->
            change.consume()
            dragX += dragAmount.x
            dragY += dragAmount.y
        },
    )
}
