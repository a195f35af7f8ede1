package com.quarivan.android.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// One stage gesture (loupeEffect runs it per gesture): DockParkGesture, built with the same
// fifteen values in the same order.
internal suspend fun AwaitPointerEventScope.trackLoupeGesture(
    parkingActive: State<Boolean>,
    modifierHeld: State<Boolean>,
    allowParking: Boolean,
    session: SessionController,
    haptics: HapticFeedback,
    dropController: CrossAppDropController,
    isSnapping: State<Boolean>,
    edgeInset: State<Float>,
    viewport: MutableState<Viewport>,
    pageOffset: Float,
    dragAnchor: MutableState<Offset?>,
    sensitivity: State<Boolean>,
    clickCount: MutableIntState,
    scrollOffset: State<Offset>,
    zoomLevel: State<Float>,
) {
    val gesture = DockParkGesture(
        parkingActive, modifierHeld, allowParking, session, haptics, dropController, isSnapping, edgeInset,
        viewport, pageOffset, dragAnchor, sensitivity, clickCount, scrollOffset, zoomLevel,
    )
    with(gesture) { run() }
}
