@file:JvmName("ConnectionFormKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crypto.AppIconCache
import app.remote.DockAppItem
import app.remote.RemoteAppsState

// The dock's app cell (DockAppCell; ConnectionFormLambda is its restart lambda): the app's icon in a
// size-dp cell; a tap goes to the app when enabled, a long press opens DockAppMenuContent (the
// windows, new window, share only this app, hide, open, pin toggle, quit, force quit). onAppCommand takes
// (action, appID, windowID), like SessionController.sendAppAction.
@Composable
fun renderConnectionForm(
    item: DockAppItem,
    apps: RemoteAppsState,
    iconCache: AppIconCache,
    iconRevision: Int,
    size: Float,
    enabled: Boolean,
    onTap: () -> Unit,
    onPickWindow: (String, Long?) -> Unit,
    onAppCommand: (String, String, Long?) -> Unit,
    onShareOnlyApp: (String) -> Unit,
    onTogglePin: (String) -> Unit,
) {
    val menuOpen = remember(item.appId) { mutableStateOf(false) }
    Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
        DockAppIcon(item, iconCache, iconRevision, item.front, { if (enabled) onTap() }, { menuOpen.value = true })
        DropdownMenu(
            expanded = menuOpen.value,
            onDismissRequest = { menuOpen.value = false },
            content = DockAppMenuContent(apps, item, onAppCommand, onShareOnlyApp, onPickWindow, onTogglePin, menuOpen)
                as @Composable ColumnScope.() -> Unit,
        )
    }
}
