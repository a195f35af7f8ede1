@file:JvmName("PanelStateKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.crypto.AppIconCache
import app.remote.RemoteAppsState

/**
 * The current-app drawer's content in its own column, as the decompiled sheet content and restart
 * lambda call it. landscape is false from the sheet; the restored content lays out alike in both.
 */
@Composable
fun CurrentAppDrawerContent(
    apps: RemoteAppsState,
    iconCache: AppIconCache,
    landscape: Boolean = false,
    isOpen: Boolean,
    onDismiss: () -> Unit,
    onSwitchToApp: (String, String) -> Unit,
    onCloseWindow: (String, String) -> Unit,
    onAppAction: (String, String, String) -> Unit,
    onShareOnlyApp: (String) -> Unit,
    onSendCombo: (String, Boolean, Boolean, Boolean, String?) -> Unit,
    onOpenAllApps: () -> Unit,
) {
    Column {
        this.CurrentAppDrawerContent(apps, iconCache, isOpen, onDismiss, onSwitchToApp, onCloseWindow, onAppAction, onShareOnlyApp, onSendCombo, onOpenAllApps)
    }
}
