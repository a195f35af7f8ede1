/*
 * Runs Compose drag detection on this pointer scope, passing positional handlers for drag start
 * and drag end plus an onDrag handler, with cancel left at its default; all three share the two
 * float cells created on each call.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
suspend fun PointerInputScope.connectWaitCoroutine(
    threshold: Float,
    onComplete: () -> Unit,
) {
    val prev = Ref.FloatRef()
    val dragged = Ref.FloatRef()
    detectDragGestures(
        ResetRefsAction(prev, dragged, 1) as (Offset) -> Unit,
        SwipeThresholdAction(dragged, threshold, prev, onComplete) as () -> Unit,
        onDrag = DragOffsetUpdater(prev, dragged, 1) as (PointerInputChange, Offset) -> Unit,
    )
}
