/*
 * Calls the frame callback once per frame for as long as `holder.active` stays true.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.withFrameNanos

internal suspend fun frameWaitLoop(holder: ViewportState) {
    val active = holder.active
    if (!active.value) return
    val frameCounter = X1.u_2()
    // The flag is reread after every frame, so clearing it ends the loop.
    while (active.value) {
        val frameCallback = SelectWindowHandler(9, frameCounter, holder)
        withFrameNanos(frameCallback)
    }
}
