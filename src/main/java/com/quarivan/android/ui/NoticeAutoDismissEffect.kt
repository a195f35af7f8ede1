/*
 * Shows a visible notice's text through noticeTextState, waits 3.5 seconds and then dismisses that
 * notice by its id; hidden notices are ignored.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun noticeAutoDismissEffect(
    uiState: SessionUiState,
    controller: SessionController,
    noticeTextState: MutableState<String>,
) {
    if (!uiState.notice.isVisible) {
        return
    }
    noticeTextState.value = uiState.notice.text
    val noticeId = uiState.notice.id
    delay(timeMillis = 3500L)
    controller.dismissNotice(noticeId = noticeId)
}
