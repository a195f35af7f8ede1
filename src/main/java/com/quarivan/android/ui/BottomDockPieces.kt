@file:JvmName("BottomDockViewKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.OpenWith
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.crypto.AppIconCache
import app.crypto.UiCallback
import app.remote.BoundsRect
import app.remote.DockAppItem
import app.remote.DragSessionState
import app.remote.RemoteAppsState

// The dock's mode pieces the decompiled BottomDockView calls (OverlayContent kind 0, HomeScreenContent,
// ButtonContent, ToolbarContent): the collapsed micro pill, the expanded frosted dock, the
// multi-select bar and a utility button.

private val dockShape = RoundedCornerShape(22.dp)

@Composable
internal fun frostedDockModifier(): Modifier = Modifier
    .clip(dockShape)
    .background(uiColor(UiColors.secondaryColor).copy(alpha = 0.94f), dockShape)
    .border(0.8.dp, uiColor(UiColors.outlineColor), dockShape)

// The collapsed dock: the front app's name; a tap expands, a long press hands the label on
// (BottomDockView opens all apps).
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun collapsedAppMicroPill(
    label: String,
    onClick: () -> Unit,
    onLongPress: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .then(frostedDockModifier())
            .widthIn(max = 220.dp)
            .combinedClickable(onLongClick = { onLongPress(label) }, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            color = uiColor(UiColors.warningColor),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

// The expanded frosted dock: the drag-mode toggle, the dock's app cells (left, then right of a thin
// divider; renderConnectionForm: a tap goes to the app, a long press opens its menu), all apps and
// collapse. iconRevision is the icon cache's revision, which the twin reads from a State.
@Composable
fun expandedFrostedDock(
    leftItems: List<DockAppItem>,
    rightItems: List<DockAppItem>,
    apps: RemoteAppsState,
    iconCache: AppIconCache,
    iconRevision: Int,
    landscape: Boolean,
    compact: Boolean,
    dragModeActive: Boolean,
    canControl: Boolean,
    width: Float,
    onAppTap: (DockAppItem) -> Unit,
    onToggleDragMode: () -> Unit,
    onOpenAllApps: () -> Unit,
    onCollapse: () -> Unit,
    onPickWindow: (String, Long?) -> Unit,
    onAppCommand: (String, String, Long?) -> Unit,
    onShareOnlyApp: (String) -> Unit,
    onTogglePin: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = if (landscape) 24.dp else 12.dp, vertical = 10.dp)
            .widthIn(max = width.dp)
            .then(frostedDockModifier())
            .horizontalScroll(rememberScrollState())
            .padding(if (compact) 6.dp else 8.dp),
        horizontalArrangement = Arrangement.spacedBy(if (compact) 6.dp else 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        dockUtilityButton(Icons.Filled.OpenWith, "拖放", 40f, canControl, dragModeActive, onToggleDragMode)
        (leftItems + rightItems).forEachIndexed { index, item ->
            if (index == leftItems.size && leftItems.isNotEmpty() && rightItems.isNotEmpty()) {
                Box(Modifier.width(1.dp).height(28.dp).background(uiColor(UiColors.outlineColor)))
            }
            renderConnectionForm(
                item, apps, iconCache, iconRevision, 44f, canControl, { onAppTap(item) },
                onPickWindow, onAppCommand, onShareOnlyApp, onTogglePin,
            )
        }
        DockButton(Icons.Filled.Apps, onOpenAllApps)
        DockButton(Icons.Filled.ExpandMore, onCollapse)
    }
}

// The bar while several items are picked for a drop: the count, cancel and done.
@Composable
fun multiSelectDockBar(
    selectedCount: Int,
    width: Float,
    onCancel: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .widthIn(max = width.dp)
            .then(frostedDockModifier())
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DockButton(Icons.Filled.Close, onCancel)
        Text(
            "已选 $selectedCount 项",
            color = uiColor(UiColors.warningColor),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.weight(1f),
        )
        DockButton(Icons.Filled.Check, onDone)
    }
}

// A round dock button with its label below; selected shows the accent, size is the circle in dp.
@Composable
fun dockUtilityButton(
    icon: ImageVector,
    label: String,
    size: Float,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val accent = uiColor(UiColors.infoColor)
    val tint = if (selected) accent else uiColor(UiColors.warningColor)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape)
                .background(uiColor(UiColors.primaryColor).copy(alpha = if (enabled) 0.78f else 0.4f))
                .border(if (selected) 1.dp else 0.dp, if (selected) accent else uiColor(UiColors.primaryColor), CircleShape)
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = label, tint = tint.copy(alpha = if (enabled) 1f else 0.45f), modifier = Modifier.size(20.dp))
        }
        Text(label, color = tint, fontSize = 10.sp, maxLines = 1)
    }
}

// The drop dock while the Mac drags files: up to six apps, a tap drops the drag on that app. The app
// under the finger (drop.highlightedId) and the highlightedIndex-th (counted from 1) are lit. The
// decompiled twin hands no callbacks: its drop goes through drop.onDrop (CrossAppDropHandler) and it
// has no cancel button. canControl is the twin's flag; the drop dock takes a drop either way. The dock
// frame (UiCallback mode 1) and each icon's frame go to drop, which finds the icon under a dragging
// finger from them.
@Composable
internal fun draggingDropDock(
    session: DragSessionState,
    items: List<DockAppItem>,
    iconCache: AppIconCache,
    highlightedIndex: Int,
    drop: CrossAppDropController,
    canControl: Boolean,
    modifier: Modifier = Modifier,
    onDropOnApp: (String, String) -> Unit = { sessionID, appID -> drop.onDrop?.invoke(sessionID, appID) },
    onCancel: (() -> Unit)? = null,
) {
    val iconRevision by iconCache.revision.collectAsState()
    val highlighted = drop.highlightedId.value
    Row(
        modifier = modifier.then(frostedDockModifier())
            .onGloballyPositioned { UiCallback(drop, 1).invoke(it) }
            .horizontalScroll(rememberScrollState()).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("拖到应用", color = uiColor(UiColors.warningColor), fontSize = 12.sp)
        items.forEachIndexed { index, item ->
            Box(
                Modifier.onGloballyPositioned {
                    val frame = it.boundsInRoot()
                    drop.placeIcon(item.appId, item.name, BoundsRect(frame.left, frame.top, frame.right, frame.bottom))
                },
            ) {
                DockAppIcon(
                    item, iconCache, iconRevision,
                    item.appId == highlighted || index == highlightedIndex - 1,
                    { onDropOnApp(session.sessionID, item.appId) },
                    {},
                )
            }
        }
        if (onCancel != null) {
            DockButton(Icons.Filled.Close, onCancel)
        }
    }
}

// The pieces in the form BottomDockModeContent calls, without $changed.
fun collapsedAppMicroPillDefault(label: String, onClick: () -> Unit, onLongPress: (String) -> Unit, modifier: Modifier, composer: Composer) =
    composer.composeDefault { collapsedAppMicroPill(label, onClick, onLongPress, modifier) }

fun expandedFrostedDockDefault(
    leftItems: List<DockAppItem>,
    rightItems: List<DockAppItem>,
    apps: RemoteAppsState,
    iconCache: AppIconCache,
    iconRevision: Int,
    landscape: Boolean,
    compact: Boolean,
    dragModeActive: Boolean,
    canControl: Boolean,
    width: Float,
    onAppTap: (DockAppItem) -> Unit,
    onToggleDragMode: () -> Unit,
    onOpenAllApps: () -> Unit,
    onCollapse: () -> Unit,
    onPickWindow: (String, Long?) -> Unit,
    onAppCommand: (String, String, Long?) -> Unit,
    onShareOnlyApp: (String) -> Unit,
    onTogglePin: (String) -> Unit,
    modifier: Modifier,
    composer: Composer,
) = composer.composeDefault {
    expandedFrostedDock(
        leftItems, rightItems, apps, iconCache, iconRevision, landscape, compact, dragModeActive, canControl, width,
        onAppTap, onToggleDragMode, onOpenAllApps, onCollapse, onPickWindow, onAppCommand, onShareOnlyApp, onTogglePin, modifier,
    )
}

fun multiSelectDockBarDefault(selectedCount: Int, width: Float, onCancel: () -> Unit, onDone: () -> Unit, modifier: Modifier, composer: Composer) =
    composer.composeDefault { multiSelectDockBar(selectedCount, width, onCancel, onDone, modifier) }

@JvmName("draggingDropDockDefault")
internal fun draggingDropDockDefault(
    session: DragSessionState,
    items: List<DockAppItem>,
    iconCache: AppIconCache,
    highlightedIndex: Int,
    drop: CrossAppDropController,
    canControl: Boolean,
    modifier: Modifier,
    composer: Composer,
) = composer.composeDefault { draggingDropDock(session, items, iconCache, highlightedIndex, drop, canControl, modifier) }
