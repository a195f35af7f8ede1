@file:JvmName("BottomDockViewKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.crypto.AppIconCache
import app.remote.DockAppItem
import app.remote.DragSessionState
import app.remote.ProtocolHelpersKt
import app.remote.RemoteAppsState

// The bottom dock in its modes: a collapsed pill with the front app, the expanded dock (drawer,
// apps with their menu on long press: windows, new window, share only this app, hide, pin, quit,
// force quit; all apps), and while the Mac drags files, the drop dock whose apps take the drop.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BottomDockView(
    apps: RemoteAppsState,
    iconCache: AppIconCache,
    dragController: DockDragController,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    dragModeActive: Boolean,
    onDragModeChange: (Boolean) -> Unit,
    dragTargetIndex: Int,
    onCancelDrag: () -> Unit,
    dragSession: DragSessionState?,
    crossAppDropSupported: Boolean,
    canControl: Boolean,
    landscape: Boolean,
    onPickWindow: (String, Long?) -> Unit,
    onLaunchApp: (String) -> Unit,
    onToggleDrawer: () -> Unit,
    onOpenAllApps: () -> Unit,
    modifier: Modifier = Modifier,
    onDropOnApp: (String, String) -> Unit,
    onPinApp: (String) -> Unit,
    onUnpinApp: (String) -> Unit,
    onAppCommand: (String, String, Long?) -> Unit,
    onShareOnlyApp: (String) -> Unit,
) {
    val items = ProtocolHelpersKt.buildItemList(apps) as List<DockAppItem>
    val iconRevision by iconCache.revision.collectAsState()
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        if (expanded) {
            // DockVisibilityContent: a tap outside the dock collapses it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.25f))
                    .clickable { onExpandedChange(false) },
            )
        }
        val dockPadding = Modifier
            .navigationBarsPadding()
            .padding(horizontal = if (landscape) 24.dp else 12.dp, vertical = 10.dp)
        val dockModifier = dockPadding.then(frostedDockModifier())
        val session = dragSession
        when {
            dragModeActive && session != null && session.active && crossAppDropSupported -> {
                draggingDropDock(
                    session, items.take(6), iconCache, dragTargetIndex, dragController.drop, canControl, dockPadding,
                    onDropOnApp = { sessionID, appID ->
                        onDropOnApp(sessionID, appID)
                        onDragModeChange(false)
                    },
                    onCancel = onCancelDrag,
                )
            }
            !expanded -> {
                val front = items.firstOrNull { it.front } ?: items.firstOrNull()
                collapsedAppMicroPill(front?.name ?: "应用", { onExpandedChange(true) }, { onOpenAllApps() }, dockPadding)
            }
            else -> {
                Row(
                    modifier = dockModifier.horizontalScroll(rememberScrollState()).padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DockButton(Icons.Filled.Menu, onToggleDrawer)
                    for (item in items) {
                        renderConnectionForm(
                            item, apps, iconCache, iconRevision, 44f, canControl, { onLaunchApp(item.appId) },
                            onPickWindow, onAppCommand, onShareOnlyApp,
                            { if (it in apps.pinnedAppIDs) onUnpinApp(it) else onPinApp(it) },
                        )
                    }
                    DockButton(Icons.Filled.Apps, onOpenAllApps)
                    DockButton(Icons.Filled.ExpandMore) { onExpandedChange(false) }
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun DockAppIcon(
    item: DockAppItem,
    iconCache: AppIconCache,
    iconRevision: Any?,
    highlighted: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val bitmap = remember(item.appId, iconRevision) { iconCache.getBitmap(item.appId) }
    val accent = uiColor(UiColors.infoColor)
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(uiColor(UiColors.errorColor))
            .border(if (highlighted) 1.5.dp else 0.dp, if (highlighted) accent else Color.Transparent, RoundedCornerShape(12.dp))
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription = item.name, modifier = Modifier.size(34.dp))
        } else {
            Text(item.name.take(1), color = uiColor(UiColors.warningColor), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        if (item.running) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 2.dp)
                    .size(4.dp)
                    .clip(CircleShape)
                    .background(accent),
            )
        }
    }
}

@Composable
internal fun DockButton(icon: ImageVector, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(uiColor(UiColors.primaryColor).copy(alpha = 0.78f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, tint = uiColor(UiColors.warningColor), modifier = Modifier.size(20.dp))
    }
}
