/*
 * Resets the viewport for zoom-out: it raises maxScale to at least 80 (or minSize if larger),
 * clears every gesture flag and the touch and focus values, and sets pinchDistance to 1. It then
 * pushes the config to state. Finally it snaps progress to 0.55 and springs it to 1.
 */
package com.quarivan.android.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal class ZoomResetAnimation(
    private val host: ViewportState,
    private val minSize: Float,
    private val progress: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        host.config.maxScale = maxOf(80.0f, minSize)
        host.config.isPanning = false
        host.config.isZooming = false
        host.config.isDragging = false
        host.config.touchX = 0f
        host.config.touchY = 0f
        host.config.pinchDistance = 1f
        host.config.focusX = 0f
        host.config.focusY = 0f
        host.config.isPinching = false
        host.config.isFlinging = false
        host.pushToState()
        progress.snapTo(0.55f)
        progress.animateTo(1f, spring(dampingRatio = 0.72f, stiffness = 340f))
    }
}
