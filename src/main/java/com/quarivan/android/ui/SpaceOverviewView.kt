@file:JvmName("SpaceOverviewViewKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.crypto.SessionCallback
import app.remote.DesktopState
import app.remote.RemoteSpaceInfo
import app.remote.RemoteSpaceWindowInfo
import app.remote.RemoteUiStrings
import app.remote.SpaceOverviewToast
import com.quarivan.android.ui.theme.UiColors

// Spaces overview: the host's desktop spaces as cards (thumbnail, title, current marker), the
// selected space's windows with their actions, and the result toast of the last space action.

/** The window's title, or its app's name when it has none. */
fun getCaptionOrName(window: RemoteSpaceWindowInfo): String =
    window.title?.takeIf { it.isNotBlank() } ?: window.appName

/**
 * The overview sheet. A tap selects a space, a second tap on the selected one switches to it.
 * The selected space's windows can be opened, minimised, closed or their app quit.
 */
@Composable
fun SpaceOverviewView(
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    onSelectSpace: (Long) -> Unit,
    onSwitchToSpace: (Long) -> Unit,
    onExitFullScreen: (RemoteSpaceInfo) -> Unit,
    onCreateSpace: () -> Unit,
    onRemoveSpace: (RemoteSpaceInfo) -> Unit,
    onOpenWindow: (RemoteSpaceInfo, RemoteSpaceWindowInfo) -> Unit,
    onMinimizeWindow: (RemoteSpaceWindowInfo) -> Unit,
    onCloseWindow: (RemoteSpaceWindowInfo) -> Unit,
    onQuitApp: (String) -> Unit,
    onShowFullDesktop: (Long?) -> Unit,
    onClearToast: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spaces = uiState.spaces.filterIsInstance<RemoteSpaceInfo>()
    val selected = uiState.findSelectedSpace()
    val stripState = rememberLazyListState()
    LaunchedEffect(uiState.selectedSpaceId, spaces.size) {
        ScrollToWindowEffect(uiState, stripState, uiState.selectedSpaceId)
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.55f))
            .clickable(onClick = onDismiss),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(UiColors.sheetBackground)
                // Taps on the panel stay on it.
                .pointerInput(Unit) { detectTapGestures { } }
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                strings.hostSpaceSummary(spaces.size, uiState.hostName),
                color = UiColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            if (spaces.isEmpty()) {
                SpaceOverviewEmptyView(strings)
            } else {
                LazyRow(state = stripState, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(spaces, key = { it.spaceID }) { space ->
                        SpaceCard(
                            space = space,
                            uiState = uiState,
                            strings = strings,
                            selected = space.spaceID == selected?.spaceID,
                            onClick = {
                                if (space.spaceID == selected?.spaceID) onSwitchToSpace(space.spaceID)
                                else onSelectSpace(space.spaceID)
                            },
                        )
                    }
                    if (uiState.supportsCreateRemove) {
                        item(key = "create") { CreateSpaceButton(strings, !uiState.actionInFlight, onCreateSpace) }
                    }
                }
            }
            if (selected != null) {
                SpaceActionRow(selected, uiState, strings, onSwitchToSpace, onExitFullScreen, onRemoveSpace, onShowFullDesktop)
                SpaceWindowList(selected, strings, onOpenWindow, onMinimizeWindow, onCloseWindow, onQuitApp)
            }
        }
        val toast = uiState.toast
        if (toast != null && toast.message.isNotEmpty()) {
            SpaceOverviewToastPill(
                toast,
                strings,
                SessionCallback(uiState, onClearToast, onShowFullDesktop, onDismiss, 2),
                Modifier.align(Alignment.TopCenter).padding(top = 24.dp),
            )
        }
    }
}

// A space's card: its thumbnail (16:10 in the card's width less padding) over its title.
@Composable
private fun SpaceCard(
    space: RemoteSpaceInfo,
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    selected: Boolean,
    onClick: () -> Unit,
    width: Float = 148f,
    layout: ThumbnailLayout = ThumbnailLayout.STRIP,
) {
    Column(
        modifier = Modifier
            .width(width.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(if (selected) 2.dp else 1.dp, if (selected) UiColors.infoColor else UiColors.divider, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        renderSpaceThumbnail(space, uiState, strings, width - 12f, (width - 12f) * 10f / 16f, layout)
        Text(uiState.describeSpace(space, strings), color = UiColors.textPrimary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The space's JPEG thumbnail from the host (empty until one arrives), with a dot on the current space. */
@Composable
fun renderSpaceThumbnail(space: RemoteSpaceInfo, uiState: SpaceOverviewUiState, strings: RemoteUiStrings, width: Float, height: Float, layout: ThumbnailLayout) {
    val thumbnail = uiState.spaceThumbnails[space.spaceID] as? Bitmap
    Box(
        modifier = Modifier.size(width.dp, height.dp).clip(RoundedCornerShape(layout.frameRadius.dp))
            .background(UiColors.menuBackgroundColor),
    ) {
        if (thumbnail != null) {
            Image(thumbnail.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        if (space.isCurrent) {
            Box(
                Modifier.align(Alignment.TopEnd).padding(5.dp).clip(CircleShape)
                    .background(UiColors.infoColor).padding(4.dp),
            )
        }
    }
}

// The strip card under the name its decompiled restart lambda (FileTransferLambda kind 1) calls.
@Composable
fun renderPortraitStripCard(space: RemoteSpaceInfo, uiState: SpaceOverviewUiState, strings: RemoteUiStrings, selected: Boolean, onClick: () -> Unit) {
    SpaceCard(space, uiState, strings, selected, onClick)
}

// The same card in the form SpaceOverviewItemContent calls, without $changed.
fun renderPortraitStripCardDefaults(space: RemoteSpaceInfo, uiState: SpaceOverviewUiState, strings: RemoteUiStrings, selected: Boolean, onClick: () -> Unit, composer: Composer) =
    composer.composeDefault { renderPortraitStripCard(space, uiState, strings, selected, onClick) }

/** A landscape grid cell: the space card in the grid's cell width. */
@Composable
fun renderLandscapeGridCard(space: RemoteSpaceInfo, uiState: SpaceOverviewUiState, strings: RemoteUiStrings, cellWidth: Float, selected: Boolean, onClick: () -> Unit) {
    SpaceCard(space, uiState, strings, selected, onClick, cellWidth, ThumbnailLayout.GRID)
}

// The grid card in the form LazyGridItemContent calls, without $changed.
fun renderLandscapeGridCardDefaults(space: RemoteSpaceInfo, uiState: SpaceOverviewUiState, strings: RemoteUiStrings, cellWidth: Float, selected: Boolean, onClick: () -> Unit, composer: Composer) =
    composer.composeDefault { renderLandscapeGridCard(space, uiState, strings, cellWidth, selected, onClick) }

@Composable
internal fun CreateSpaceButton(strings: RemoteUiStrings, enabled: Boolean, onCreateSpace: () -> Unit) {
    TextButton(onClick = onCreateSpace, enabled = enabled) {
        Text(if (strings.isChinese) "＋ 新建桌面" else "+ New Desktop", color = UiColors.infoColor)
    }
}

@Composable
private fun SpaceActionRow(
    space: RemoteSpaceInfo,
    uiState: SpaceOverviewUiState,
    strings: RemoteUiStrings,
    onSwitchToSpace: (Long) -> Unit,
    onExitFullScreen: (RemoteSpaceInfo) -> Unit,
    onRemoveSpace: (RemoteSpaceInfo) -> Unit,
    onShowFullDesktop: (Long?) -> Unit,
) {
    val zh = strings.isChinese
    val enabled = !uiState.actionInFlight
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onSwitchToSpace(space.spaceID) }, enabled = enabled) {
            Text(if (zh) "切换到这里" else "Switch here", color = UiColors.infoColor)
        }
        TextButton(onClick = { onShowFullDesktop(space.spaceID) }) {
            Text(if (zh) "看整个桌面" else "Full desktop", color = UiColors.textSecondary)
        }
        if (space.type == DesktopState.FULLSCREEN) {
            TextButton(onClick = { onExitFullScreen(space) }, enabled = enabled) {
                Text(if (zh) "退出全屏" else "Exit full screen", color = UiColors.textSecondary)
            }
        } else if (uiState.supportsCreateRemove) {
            TextButton(onClick = { onRemoveSpace(space) }, enabled = enabled) {
                Text(strings.closeDesktopLabel(), color = UiColors.disabledColor)
            }
        }
    }
}

@Composable
private fun SpaceWindowList(
    space: RemoteSpaceInfo,
    strings: RemoteUiStrings,
    onOpenWindow: (RemoteSpaceInfo, RemoteSpaceWindowInfo) -> Unit,
    onMinimizeWindow: (RemoteSpaceWindowInfo) -> Unit,
    onCloseWindow: (RemoteSpaceWindowInfo) -> Unit,
    onQuitApp: (String) -> Unit,
) {
    val windows = space.windows
    val zh = strings.isChinese
    Text(strings.windowsTapHint(windows.size), color = UiColors.textSecondary, fontSize = 12.sp)
    LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp)) {
        items(windows, key = { it.windowID }) { window ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onOpenWindow(space, window) }.padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WindowCaption(window, zh, Modifier.weight(1f))
                TextButton(onClick = { onMinimizeWindow(window) }) { Text(if (zh) "最小化" else "Minimize", color = UiColors.textSecondary, fontSize = 12.sp) }
                TextButton(onClick = { onCloseWindow(window) }) { Text(if (zh) "关闭" else "Close", color = UiColors.textSecondary, fontSize = 12.sp) }
                TextButton(onClick = { onQuitApp(window.appID) }) { Text(if (zh) "退出" else "Quit", color = UiColors.disabledColor, fontSize = 12.sp) }
            }
        }
    }
}

// A window's title over its app's name (and whether it is minimised).
@Composable
internal fun WindowCaption(window: RemoteSpaceWindowInfo, zh: Boolean, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(getCaptionOrName(window), color = UiColors.textPrimary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(
            if (window.isMinimized == true) window.appName + (if (zh) " · 已最小化" else " · Minimized") else window.appName,
            color = UiColors.textSecondary,
            fontSize = 11.sp,
            maxLines = 1,
        )
    }
}

/** The result of the last space action; with the full-desktop action it offers that switch. */
@Composable
fun SpaceOverviewToastPill(
    toast: SpaceOverviewToast,
    strings: RemoteUiStrings,
    onAction: (Long?) -> Any?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(UiColors.menuBackgroundColor.copy(alpha = 0.95f))
            .border(1.dp, UiColors.infoColor.copy(alpha = 0.45f), CircleShape)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(toast.message, color = UiColors.textPrimary, fontSize = 13.sp, maxLines = 2)
        if (toast.showsFullDesktopAction) {
            Spacer(Modifier.width(8.dp))
            TextButton(onClick = { onAction(toast.targetSpaceId) }) {
                Text(if (strings.isChinese) "看整个桌面" else "Full desktop", color = UiColors.infoColor, fontSize = 13.sp)
            }
        }
    }
}

/** Shown while the host has sent no spaces. */
@Composable
fun SpaceOverviewEmptyView(strings: RemoteUiStrings) {
    Text(
        if (strings.isChinese) "正在读取桌面空间…" else "Loading desktop spaces…",
        color = UiColors.textSecondary,
        fontSize = 13.sp,
        modifier = Modifier.padding(vertical = 24.dp),
    )
}

/** Shown in place of the overview while the phone screen mode hides the host's desktops. */
@Composable
fun SpaceOverviewMinimizedModePanel(strings: RemoteUiStrings) {
    Text(
        if (strings.isChinese) "手机专属屏模式下不显示桌面空间" else "Desktop spaces are hidden in phone screen mode",
        color = UiColors.textSecondary,
        fontSize = 13.sp,
        modifier = Modifier.padding(vertical = 24.dp),
    )
}
