/*
 * Keeps pan offsets, zoom and an active flag as Compose state, fed from the ZoomGestureState held
 * in config. Callers change config, then pushToState copies touchX, touchY, pinchDistance and
 * isPanning across; until that call, Compose readers keep the old values.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

internal class ViewportState {
    @JvmField
    val config = ZoomGestureState().apply {
        pinchDistance = 1f
        minScale = 1f
        maxScale = 240f
    }
    @JvmField
    val offsetX = mutableFloatStateOf(0f)
    @JvmField
    val offsetY = mutableFloatStateOf(0f)
    @JvmField
    val zoom = mutableFloatStateOf(1f)
    // The zoom as ActionCallback reads it.
    @JvmField
    val scale = zoom
    @JvmField
    val active = mutableStateOf(false)

    fun reset() {
        config.apply {
            focusX = 0f; focusY = 0f; isZooming = true; isDragging = true
            minScale = 1f; isPanning = true
        }
        pushToState()
    }

    fun pushToState() {
        offsetX.floatValue = config.touchX
        offsetY.floatValue = config.touchY
        zoom.floatValue = config.pinchDistance
        active.value = config.isPanning
    }
}
