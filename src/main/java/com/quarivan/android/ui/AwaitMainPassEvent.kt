/*
 * Waits for the next pointer event delivered in the Main pass, so callers need not name the pass.
 */
package com.quarivan.android.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.awaitMainPassEvent(): PointerEvent =
    awaitPointerEvent(pass = PointerEventPass.Main)
