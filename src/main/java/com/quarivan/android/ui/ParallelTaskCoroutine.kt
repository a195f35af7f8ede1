/*
 * Builds a pointer-input block that consumes each horizontal drag change and passes the running
 * total to block. The total resets at drag start and end, and all runs of the block share it.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal fun parallelTaskCoroutine(block: (Float) -> Unit): suspend PointerInputScope.() -> Unit {
    // 当前拖动累计的水平位移
    var scrollState = 0f
    return {
        detectHorizontalDragGestures(
            onDragStart = { scrollState = 0f },
            onDragEnd = { scrollState = 0f },
            onHorizontalDrag = { change, dragAmount ->
                change.consume()
                scrollState += dragAmount
                block(scrollState)
            }
        )
    }
}
