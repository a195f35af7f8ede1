/*
 * Waits 80 ms, requests focus on session while ignoring anything thrown, then shows the keyboard
 * when a controller is present.
 */
package com.quarivan.android.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.DelayedCloseAction(connection: SoftwareKeyboardController?, session: FocusRequester) {
    delay(80)
    runCatching { session.requestFocus() }
    connection?.show()
}
