@file:JvmName("SpaceOverviewViewKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remote.DesktopState
import app.remote.RemoteSpaceInfo
import app.remote.RemoteSpaceWindowInfo
import app.remote.RemoteUiStrings
import com.quarivan.android.ui.theme.UiColors

// The spaces overview's pieces in the two-pane form its decompiled lambdas call: thumbnails, the
// large preview, the window list card, the action row and sheet, and the portrait and landscape layouts.

/** Sizes of a space thumbnail: the frame's corner, and each drawn window's corner and title bar (dp). */
enum class ThumbnailLayout(@JvmField val frameRadius: Float, @JvmField val cornerRadius: Float, @JvmField val padding: Float) {
    STRIP(8f, 2f, 3f),
    GRID(10f, 2f, 3f),
    LARGE_PORTRAIT(14f, 4f, 6f),
}

/** The space drawn from its window list: one box in the app's colour per shown window, cascading. */
@Composable
fun renderSpaceThumbnailGraphic(space: RemoteSpaceInfo, uiState: SpaceOverviewUiState, strings: RemoteUiStrings, width: Float, height: Float, layout: ThumbnailLayout) {
    val windows = ArrayList(space.windows.filter { it.isMinimized != true })
    val cells = List(minOf(windows.size, 6)) { i -> NormalizedRect(0.08f + i * 0.05f, 0.1f + i * 0.07f, 0.6f, 0.55f) }
    BoxWithConstraints(
        modifier = Modifier.size(width.dp, height.dp).clip(RoundedCornerShape(layout.frameRadius.dp))
            .background(UiColors.menuBackgroundColor),
        content = SpaceThumbnailBoxContent(windows, cells, layout).unchecked(),
    )
}

/** The selected space large: its thumbnail, framed in the accent colour when selected, over its title. */
@Composable
fun renderLargePreviewCard(
    space: RemoteSpaceInfo,
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    width: Float,
    height: Float,
    cornerRadius: Float,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier.width(width.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Box(
            Modifier.clip(RoundedCornerShape(cornerRadius.dp))
                .border(if (selected) 2.dp else 1.dp, if (selected) UiColors.infoColor else UiColors.divider, RoundedCornerShape(cornerRadius.dp)),
        ) {
            renderSpaceThumbnail(space, uiState, strings, width, height, ThumbnailLayout.LARGE_PORTRAIT)
        }
        Text(uiState.describeSpace(space, strings), color = UiColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

/** The space's windows as a card: a tap opens one, its ⋯ opens the window's action sheet. */
@Composable
fun renderPortraitWindowListCard(
    space: RemoteSpaceInfo,
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    onOpenWindow: (RemoteSpaceWindowInfo) -> Unit,
    onWindowActions: (RemoteSpaceWindowInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(UiColors.menuBackgroundColor).padding(12.dp)) {
        Text(strings.windowsTapHint(space.windows.size), color = UiColors.textSecondary, fontSize = 12.sp)
        for (window in space.windows) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onOpenWindow(window) }.padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WindowCaption(window, strings.isChinese, Modifier.weight(1f))
                TextButton(onClick = { onWindowActions(window) }, enabled = !uiState.actionInFlight) {
                    Text("⋯", color = UiColors.textSecondary)
                }
            }
        }
    }
}

/** Switch to the space, leave its full screen (a full-screen space), and ⋯ for its action sheet. */
@Composable
fun renderPortraitActionRow(
    space: RemoteSpaceInfo,
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    onSwitch: () -> Unit,
    onExitFullScreen: () -> Unit,
    onMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val zh = strings.isChinese
    val enabled = !uiState.actionInFlight
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onSwitch, enabled = enabled) {
            Text(if (zh) "切换到这里" else "Switch here", color = UiColors.infoColor)
        }
        if (space.type == DesktopState.FULLSCREEN) {
            TextButton(onClick = onExitFullScreen, enabled = enabled) {
                Text(if (zh) "退出全屏" else "Exit full screen", color = UiColors.textSecondary)
            }
        }
        TextButton(onClick = onMore, enabled = enabled) { Text("⋯", color = UiColors.textSecondary) }
    }
}

/** A round close button. */
@Composable
fun renderCloseCircleButton(onClick: () -> Unit) {
    Box(
        Modifier.size(32.dp).clip(CircleShape).background(UiColors.menuBackgroundColor).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Rounded.Close, contentDescription = null, tint = UiColors.textSecondary, modifier = Modifier.size(16.dp))
    }
}

/**
 * The actions of one window (open, minimise, close, quit its app) or one space (leave full screen,
 * close it): a card centred in landscape, at the bottom in portrait. A tap beside it dismisses it.
 */
@Composable
fun renderSpaceOverviewActionSheet(
    target: WindowMarker,
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    landscape: Boolean,
    edgePadding: Float,
    onOpenWindow: (RemoteSpaceWindowInfo) -> Unit,
    onMinimizeWindow: (RemoteSpaceWindowInfo) -> Unit,
    onCloseWindow: (RemoteSpaceWindowInfo) -> Unit,
    onQuitApp: (String) -> Unit,
    onExitFullScreen: (RemoteSpaceInfo) -> Unit,
    onRemoveSpace: (RemoteSpaceInfo) -> Unit,
    onDismiss: () -> Unit,
) {
    val zh = strings.isChinese
    val enabled = !uiState.actionInFlight
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable(onClick = onDismiss)) {
        Column(
            modifier = (if (landscape) Modifier.align(Alignment.Center).width(360.dp)
            else Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(bottom = edgePadding.dp))
                .padding(12.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(UiColors.sheetBackground)
                // Taps on the card stay on it.
                .pointerInput(Unit) { detectTapGestures { } }
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            when (target) {
                is WindowHolder -> {
                    val window = target.window
                    WindowCaption(window, zh)
                    SheetAction(if (zh) "打开" else "Open", UiColors.infoColor, enabled) { onOpenWindow(window) }
                    SheetAction(if (zh) "最小化" else "Minimize", UiColors.textPrimary, enabled) { onMinimizeWindow(window) }
                    SheetAction(if (zh) "关闭" else "Close", UiColors.textPrimary, enabled) { onCloseWindow(window) }
                    SheetAction(if (zh) "退出" else "Quit", UiColors.disabledColor, enabled) { onQuitApp(window.appID) }
                }
                is SpaceItem -> {
                    val space = target.space
                    Text(uiState.describeSpace(space, strings), color = UiColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    if (space.type == DesktopState.FULLSCREEN) {
                        SheetAction(if (zh) "退出全屏" else "Exit full screen", UiColors.textPrimary, enabled) { onExitFullScreen(space) }
                    } else if (uiState.supportsCreateRemove) {
                        SheetAction(strings.closeDesktopLabel(), UiColors.disabledColor, enabled) { onRemoveSpace(space) }
                    }
                }
            }
            SheetAction(if (zh) "取消" else "Cancel", UiColors.textSecondary, true, onDismiss)
        }
    }
}

@Composable
private fun SheetAction(label: String, color: Color, enabled: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        Text(label, color = color, fontSize = 14.sp, modifier = Modifier.fillMaxWidth())
    }
}

// The sheet in the form SpaceOverviewPanelContent calls, without $changed.
fun renderSpaceOverviewActionSheetDefaults(
    target: WindowMarker,
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    landscape: Boolean,
    edgePadding: Float,
    onOpenWindow: (RemoteSpaceWindowInfo) -> Unit,
    onMinimizeWindow: (RemoteSpaceWindowInfo) -> Unit,
    onCloseWindow: (RemoteSpaceWindowInfo) -> Unit,
    onQuitApp: (String) -> Unit,
    onExitFullScreen: (RemoteSpaceInfo) -> Unit,
    onRemoveSpace: (RemoteSpaceInfo) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
) = composer.composeDefault {
    renderSpaceOverviewActionSheet(
        target, uiState, strings, landscape, edgePadding, onOpenWindow, onMinimizeWindow, onCloseWindow,
        onQuitApp, onExitFullScreen, onRemoveSpace, onDismiss,
    )
}

// The title row both layouts start with: the host's space count and a close button.
@Composable
private fun OverviewHeader(uiState: SpaceOverviewUiState, strings: RemoteUiStrings, count: Int, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            strings.hostSpaceSummary(count, uiState.hostName),
            color = UiColors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )
        renderCloseCircleButton(onDismiss)
    }
}

// The selected space's preview, actions and windows, shared by both layouts. onOpenWindow takes (window, space),
// the order the decompiled callbacks (WindowStateHandler, CallbackAdapter2 kind 3) hand on.
@Composable
private fun SelectedSpacePane(
    space: RemoteSpaceInfo,
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    previewWidth: Float,
    onSwitchToSpace: (Long) -> Unit,
    onExitFullScreen: (RemoteSpaceInfo) -> Unit,
    onOpenWindow: (RemoteSpaceWindowInfo, RemoteSpaceInfo) -> Unit,
    onSpaceActions: (RemoteSpaceInfo) -> Unit,
    onWindowActions: (RemoteSpaceWindowInfo) -> Unit,
) {
    renderLargePreviewCard(space, uiState, strings, previewWidth, previewWidth * 10f / 16f, 14f, space.isCurrent)
    renderPortraitActionRow(
        space, uiState, strings,
        { onSwitchToSpace(space.spaceID) }, { onExitFullScreen(space) }, { onSpaceActions(space) },
    )
    renderPortraitWindowListCard(space, uiState, strings, { onOpenWindow(it, space) }, onWindowActions)
}

// A tap selects a space, a second tap on the selected one switches to it.
private fun spaceTap(space: RemoteSpaceInfo, selected: RemoteSpaceInfo?, onSelectSpace: (Long) -> Unit, onSwitchToSpace: (Long) -> Unit) {
    if (space.spaceID == selected?.spaceID) onSwitchToSpace(space.spaceID) else onSelectSpace(space.spaceID)
}

/** Portrait: the space strip, then the selected space's preview, actions and windows. */
@Composable
fun renderPortraitSpaceOverviewLayout(
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    maxHeight: Float,
    horizontalPadding: Float,
    bottomPadding: Float,
    onSelectSpace: (Long) -> Unit,
    onSwitchToSpace: (Long) -> Unit,
    onExitFullScreen: (RemoteSpaceInfo) -> Unit,
    onCreateSpace: () -> Unit,
    onOpenWindow: (RemoteSpaceWindowInfo, RemoteSpaceInfo) -> Unit,
    onSpaceActions: (RemoteSpaceInfo) -> Unit,
    onWindowActions: (RemoteSpaceWindowInfo) -> Unit,
    onDismiss: () -> Unit,
) {
    val spaces = uiState.spaces.filterIsInstance<RemoteSpaceInfo>()
    val selected = uiState.findSelectedSpace()
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(max = maxHeight.dp)
            .padding(start = horizontalPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OverviewHeader(uiState, strings, spaces.size, onDismiss)
        if (spaces.isEmpty()) SpaceOverviewEmptyView(strings)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            items(spaces, key = { it.spaceID }) { space ->
                renderPortraitStripCard(space, uiState, strings, space.spaceID == selected?.spaceID) {
                    spaceTap(space, selected, onSelectSpace, onSwitchToSpace)
                }
            }
            if (uiState.supportsCreateRemove) {
                item(key = "create") { CreateSpaceButton(strings, !uiState.actionInFlight, onCreateSpace) }
            }
        }
        if (selected != null) {
            SelectedSpacePane(selected, uiState, strings, 280f, onSwitchToSpace, onExitFullScreen, onOpenWindow, onSpaceActions, onWindowActions)
        }
    }
}

/** Landscape: the spaces as a grid beside the selected space's preview, actions and windows. */
@Composable
fun renderLandscapeSpaceOverviewLayout(
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    maxHeight: Float,
    horizontalPadding: Float,
    bottomPadding: Float,
    cellWidth: Float,
    paneWidth: Float,
    onSelectSpace: (Long) -> Unit,
    onSwitchToSpace: (Long) -> Unit,
    onExitFullScreen: (RemoteSpaceInfo) -> Unit,
    onCreateSpace: () -> Unit,
    onOpenWindow: (RemoteSpaceWindowInfo, RemoteSpaceInfo) -> Unit,
    onSpaceActions: (RemoteSpaceInfo) -> Unit,
    onWindowActions: (RemoteSpaceWindowInfo) -> Unit,
    onDismiss: () -> Unit,
) {
    val spaces = uiState.spaces.filterIsInstance<RemoteSpaceInfo>()
    val selected = uiState.findSelectedSpace()
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(max = maxHeight.dp)
            .padding(start = horizontalPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OverviewHeader(uiState, strings, spaces.size, onDismiss)
            if (spaces.isEmpty()) SpaceOverviewEmptyView(strings)
            LazyVerticalGrid(
                columns = GridCells.Adaptive(cellWidth.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                items(spaces, key = { it.spaceID }) { space ->
                    renderLandscapeGridCard(space, uiState, strings, cellWidth, space.spaceID == selected?.spaceID) {
                        spaceTap(space, selected, onSelectSpace, onSwitchToSpace)
                    }
                }
                if (uiState.supportsCreateRemove) {
                    item(key = "create_space_landscape") { CreateSpaceButton(strings, !uiState.actionInFlight, onCreateSpace) }
                }
            }
        }
        if (selected != null) {
            Column(Modifier.width(paneWidth.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SelectedSpacePane(selected, uiState, strings, paneWidth, onSwitchToSpace, onExitFullScreen, onOpenWindow, onSpaceActions, onWindowActions)
            }
        }
    }
}
