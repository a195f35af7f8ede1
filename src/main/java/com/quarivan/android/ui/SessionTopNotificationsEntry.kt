@file:JvmName("SpaceOverviewViewKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.remote.RemoteUiStrings

// SessionTopNotificationsOverlay under the facade its restart lambda (TopNotificationsOverlayCall) calls.
@JvmName("SessionTopNotificationsOverlay")
fun restartSessionTopNotificationsOverlay(
    controller: SessionController,
    state: SessionUiState,
    strings: RemoteUiStrings,
    phoneScreenShown: Boolean,
    spacesOverlayOpen: Boolean,
    noticeText: String,
    onOpenFiles: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.composeDefault {
    SessionTopNotificationsOverlay(controller, state, strings, phoneScreenShown, spacesOverlayOpen, noticeText, onOpenFiles, modifier ?: Modifier)
}
