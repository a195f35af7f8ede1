/*
 * Runs the loupe gesture loop on a pointer input scope. For each gesture it hands
 * trackLoupeGesture the states, controller, haptics and dock controller it was given, plus two
 * values computed once here.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun loupeEffect(
    scope: PointerInputScope,
    uiState: SessionUiState,
    positionState: State<Boolean>,
    fingerState: State<Boolean>,
    controller: SessionController,
    dragSource: HapticFeedback,
    dockController: CrossAppDropController,
    leftState: State<Boolean>,
    rightState: State<Float>,
    loupeVisible: MutableState<Viewport>,
    loupePosition: MutableState<Offset?>,
    loupeEnabledState: State<Boolean>,
    loupeSize: MutableIntState,
    topState: State<Offset>,
    bottomState: State<Float>,
) {
    // loupeEnabled is read from uiState once when this function starts, so a later change reaches
    // the gestures only when the function is started again.
    val loupeEnabled = uiState.loupeEnabled
    // Example: at density 3, dockIconPx is 264 pixels.
    val dockIconPx = 88 * scope.density
    scope.awaitEachGesture {
        trackLoupeGesture(
            positionState,
            fingerState,
            loupeEnabled,
            controller,
            dragSource,
            dockController,
            leftState,
            rightState,
            loupeVisible,
            dockIconPx,
            loupePosition,
            loupeEnabledState,
            loupeSize,
            topState,
            bottomState,
        )
    }
}
