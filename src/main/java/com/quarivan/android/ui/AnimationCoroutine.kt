package com.quarivan.android.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer-input block that routes drag gestures to the given state handlers. */
fun animationCoroutine(
   dragState: MutableState<*>,
   sheetHeight: Int,
   isDetailOpen: Boolean,
   detailSheetProgressState: MutableFloatState,
   sheetDragState: MutableFloatState,
): suspend PointerInputScope.() -> Unit = {
   detectDragGestures(
      onDragStart = StateCallback(dragState, 19),
      onDragEnd = StateAction(dragState, 20),
      onDragCancel = StateAction(dragState, 21),
      onDrag = SheetDragHandler(sheetHeight, isDetailOpen, detailSheetProgressState, sheetDragState),
   )
}
