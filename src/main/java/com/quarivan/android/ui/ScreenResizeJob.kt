/*
 * After a 160 ms pause, restarts the stream when the display layout computed for the current
 * viewport differs noticeably from the active stream. It does this only while connected, with host
 * device-screen support, in PHONE screen mode. The pause lets rapid viewport changes settle before
 * the layout is compared.
 */
package com.quarivan.android.ui

import app.remote.ScreenMode
import app.remote.ProtocolHelpersKt.computeDisplayLayout
import kotlinx.coroutines.delay
import kotlin.math.abs

internal class ScreenResizeJob(
    private val controller: SessionController,
) {
    suspend fun run() {
        delay(160)
        val value = controller._state.value
        if (!value.connected || !value.hostSupportsDeviceScreen || value.screenMode != ScreenMode.PHONE) return
        val activeStream = controller.activeStream
        val layout = computeDisplayLayout(controller.viewportMetrics, value.hideMacMenuBar, controller.orientationPreference)
        // If exactly one of the two is null, it counts as a change; if both are null, it does not.
        val changed = if (activeStream == null || layout == null) {
            activeStream != layout
        } else {
            // Any change in orientation, menu bar or kind counts; a size change counts only at 16
            // points or more, so a width going from 390 to 400 does not.
            activeStream.isPortrait != layout.isPortrait ||
                activeStream.hideMenuBar != layout.hideMenuBar ||
                activeStream.kind != layout.kind ||
                abs(activeStream.widthPoints - layout.widthPoints) >= 16.0 ||
                abs(activeStream.heightPoints - layout.heightPoints) >= 16.0
        }
        if (changed) controller.sendStartStream(false)
    }
}
