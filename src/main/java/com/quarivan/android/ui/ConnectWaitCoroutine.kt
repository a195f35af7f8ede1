package com.quarivan.android.ui

import kotlin.jvm.internal.Ref

suspend fun o0.G_2.connectWaitCoroutine(
    threshold: Float,
    onComplete: () -> Unit,
) {
    // prev and dragged are shared by all three handlers passed below.
    val prev = Ref.ObjectRef<Any?>()
    val dragged = Ref.ObjectRef<Any?>()
    y.N_2.g(
        this,
        ResetRefsAction(prev, dragged, 1),
        SwipeThresholdAction(dragged, threshold, prev, onComplete),
        DragOffsetUpdater(prev, dragged, 1),
    )
}
