/*
 * Suspends until the next pointer event in the Main pass and returns it.
 */
package com.quarivan.android.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.mainContextRunner() = awaitPointerEvent(PointerEventPass.Main)
