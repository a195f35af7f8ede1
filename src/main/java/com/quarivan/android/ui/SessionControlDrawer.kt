@file:JvmName("SessionControlDrawerKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import app.crypto.AppIconCache
import app.remote.RemoteAppsState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.DesktopWindows
import androidx.compose.material.icons.filled.FitScreen
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.PictureInPicture
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.TextDecrease
import androidx.compose.material.icons.filled.TextIncrease
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material.icons.filled.ZoomOutMap
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import app.remote.HostShortcutItem
import com.quarivan.android.protocol.HostShortcutAction
import com.quarivan.android.protocol.HostShortcuts

// Shown on the phone screen while the session is view-only; a tap tells where control is
// switched on.
@Composable
fun ReadOnlyModeBadge(onRequestControl: () -> Unit, modifier: Modifier = Modifier) {
    val accent = uiColor(UiColors.infoColor)
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(uiColor(UiColors.primaryColor).copy(alpha = 0.72f))
            .border(0.8.dp, accent.copy(alpha = 0.55f), CircleShape)
            .clickable(onClick = onRequestControl)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Visibility, contentDescription = null, tint = accent, modifier = Modifier.size(14.dp))
        Text("只读模式", color = accent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
}

// Phone-screen mode's floating controls: the drawer, the front app (tap for its drawer, × to quit
// it), the next running app, all apps, and the two keyboard toggles. The app row yields to the
// bottom dock when that shows its own controls.
@Composable
fun FloatingPhoneScreenControls(
    apps: RemoteAppsState,
    iconCache: AppIconCache,
    containerHeightPx: Int,
    imeBottomPx: Int,
    isPortrait: Boolean,
    drawerOpen: Boolean,
    imeVisible: Boolean,
    keyboardBarVisible: Boolean,
    keyboardShown: Boolean,
    showDockControls: Boolean,
    onToggleDrawer: () -> Unit,
    onLaunchApp: (String) -> Unit,
    onOpenAllApps: () -> Unit,
    onCloseApp: (String) -> Unit,
    onToggleCurrentAppDrawer: () -> Unit,
    onToggleKeyboard: () -> Unit,
    onToggleKeyboardBar: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val accent = uiColor(UiColors.infoColor)
    val text = uiColor(UiColors.warningColor)
    Column(
        modifier = modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End,
    ) {
        FloatingControlButton(Icons.Filled.Menu, if (drawerOpen) accent else text, onToggleDrawer)
        if (!showDockControls && apps.hasApps()) {
            val front = apps.currentApp()
            if (front != null) {
                Row(
                    modifier = Modifier
                        .widthIn(max = 180.dp)
                        .clip(CircleShape)
                        .background(uiColor(UiColors.secondaryColor).copy(alpha = 0.94f))
                        .clickable(onClick = onToggleCurrentAppDrawer)
                        .padding(start = 12.dp, end = 6.dp, top = 6.dp, bottom = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(front.name, color = text, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = null,
                        tint = uiColor(UiColors.accentColor),
                        modifier = Modifier.size(16.dp).clip(CircleShape).clickable { onCloseApp(front.appId) },
                    )
                }
            }
            val next = apps.running.firstOrNull { it.appId != front?.appId && !it.hidden }
            if (next != null) {
                Box(
                    modifier = Modifier
                        .widthIn(max = 180.dp)
                        .clip(CircleShape)
                        .border(0.8.dp, accent.copy(alpha = 0.45f), CircleShape)
                        .clickable { onLaunchApp(next.appId) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                ) {
                    Text(next.name, color = uiColor(UiColors.accentColor), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            FloatingControlButton(Icons.Filled.Apps, text, onOpenAllApps)
        }
        FloatingControlButton(Icons.Filled.Keyboard, if (imeVisible || keyboardShown) accent else text, onToggleKeyboard)
        FloatingControlButton(Icons.Filled.Keyboard, if (keyboardBarVisible) accent else uiColor(UiColors.accentColor), onToggleKeyboardBar)
    }
}

@Composable
private fun FloatingControlButton(icon: ImageVector, tint: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(uiColor(UiColors.primaryColor).copy(alpha = 0.78f))
            .border(0.8.dp, tint.copy(alpha = 0.5f), CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
    }
}

// The portrait control drawer: a bottom sheet around the drawer body.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PortraitControlDrawerSheet(
    state: SessionUiState,
    zoomScale: Float,
    isPortrait: Boolean,
    imeVisible: Boolean,
    spacesKeyboardOpen: Boolean,
    keyboardBarVisible: Boolean,
    ctrlMapped: Boolean,
    showDrawerHint: Boolean,
    onClose: () -> Unit,
    onDisconnect: () -> Unit,
    onMapCtrlToCommandChange: (Boolean) -> Unit,
    onLockAndDisconnect: () -> Unit,
    onOpenAllApps: () -> Unit,
    onOpenSpaces: () -> Unit,
    onToggleKeyboardBar: () -> Unit,
    onLoupeChange: (Boolean) -> Unit,
    onFontSmaller: () -> Unit,
    onFontLarger: () -> Unit,
    onResetZoom: () -> Unit,
    onToggleIme: () -> Unit,
    onHideKeyboards: () -> Unit,
    onTogglePrivacy: () -> Unit,
    onEnterPip: () -> Unit,
    onToggleOrientation: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenDiagnostics: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleMic: () -> Unit,
    onOpenFiles: () -> Unit,
    onPushClipboard: () -> Unit,
    onFitResolution: () -> Unit,
    onRefreshWindows: () -> Unit,
    onSelectShareWindow: (Long?) -> Unit,
    onDismissDrawerHint: () -> Unit,
    onHideDrawerHint: () -> Unit,
    onLockScreen: () -> Unit,
    onSendSas: () -> Unit,
    onHostAction: (HostShortcutAction) -> Unit,
    onToggleDesktopKeyboard: () -> Unit = {},
) {
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = uiColor(UiColors.secondaryColor),
        dragHandle = { DrawerHandle() },
    ) {
        SessionControlDrawer(
            state, zoomScale, isPortrait, imeVisible, spacesKeyboardOpen, keyboardBarVisible, ctrlMapped,
            showDrawerHint, false, onClose, onDisconnect, onMapCtrlToCommandChange, onLockAndDisconnect, onOpenAllApps,
            onOpenSpaces, onToggleKeyboardBar, onLoupeChange, onFontSmaller, onFontLarger, onResetZoom,
            onToggleIme, onHideKeyboards, onTogglePrivacy, onEnterPip, onToggleOrientation, onOpenSettings,
            onOpenDiagnostics, onToggleMute, onToggleMic, onOpenFiles, onPushClipboard, onFitResolution,
            onRefreshWindows, onSelectShareWindow, onDismissDrawerHint, onHideDrawerHint, onLockScreen, onSendSas,
            onHostAction, onToggleDesktopKeyboard,
        )
    }
}

// The landscape control drawer: the same body in the right-hand panel.
@Composable
fun LandscapeControlDrawerPanel(
    state: SessionUiState,
    zoomScale: Float,
    isPortrait: Boolean,
    imeVisible: Boolean,
    spacesKeyboardOpen: Boolean,
    keyboardBarVisible: Boolean,
    ctrlMapped: Boolean,
    showDrawerHint: Boolean,
    onClose: () -> Unit,
    onDisconnect: () -> Unit,
    onMapCtrlToCommandChange: (Boolean) -> Unit,
    onLockAndDisconnect: () -> Unit,
    onOpenAllApps: () -> Unit,
    onOpenSpaces: () -> Unit,
    onToggleKeyboardBar: () -> Unit,
    onLoupeChange: (Boolean) -> Unit,
    onFontSmaller: () -> Unit,
    onFontLarger: () -> Unit,
    onResetZoom: () -> Unit,
    onToggleIme: () -> Unit,
    onHideKeyboards: () -> Unit,
    onTogglePrivacy: () -> Unit,
    onEnterPip: () -> Unit,
    onToggleOrientation: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenDiagnostics: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleMic: () -> Unit,
    onOpenFiles: () -> Unit,
    onPushClipboard: () -> Unit,
    onFitResolution: () -> Unit,
    onRefreshWindows: () -> Unit,
    onSelectShareWindow: (Long?) -> Unit,
    onDismissDrawerHint: () -> Unit,
    onHideDrawerHint: () -> Unit,
    onLockScreen: () -> Unit,
    onSendSas: () -> Unit,
    onHostAction: (HostShortcutAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    LandscapeRightDrawerShell(onClose, modifier) {
        SessionControlDrawer(
            state, zoomScale, isPortrait, imeVisible, spacesKeyboardOpen, keyboardBarVisible, ctrlMapped,
            showDrawerHint, true, onClose, onDisconnect, onMapCtrlToCommandChange, onLockAndDisconnect, onOpenAllApps,
            onOpenSpaces, onToggleKeyboardBar, onLoupeChange, onFontSmaller, onFontLarger, onResetZoom,
            onToggleIme, onHideKeyboards, onTogglePrivacy, onEnterPip, onToggleOrientation, onOpenSettings,
            onOpenDiagnostics, onToggleMute, onToggleMic, onOpenFiles, onPushClipboard, onFitResolution,
            onRefreshWindows, onSelectShareWindow, onDismissDrawerHint, onHideDrawerHint, onLockScreen, onSendSas,
            onHostAction,
        )
    }
}

// The right-hand panel of the landscape drawers: full height, a close button on top.
@Composable
fun LandscapeRightDrawerShell(onClose: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp)
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clip(shape)
            .background(uiColor(UiColors.secondaryColor), shape)
            .border(1.dp, uiColor(UiColors.outlineColor), shape),
    ) {
        Box(modifier = Modifier.fillMaxWidth().padding(top = 8.dp, end = 8.dp), contentAlignment = Alignment.CenterEnd) {
            FloatingControlButton(Icons.Filled.Close, uiColor(UiColors.warningColor), onClose)
        }
        content()
    }
}

@Composable
private fun DrawerHandle() {
    Box(
        modifier = Modifier
            .padding(top = 10.dp, bottom = 4.dp)
            .size(width = 38.dp, height = 4.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.24f)),
    )
}

// The drawer body shared by the portrait sheet and the landscape panel: the first-use hint,
// session tiles, keyboard and view tiles, the host's shortcuts and system commands, the shared
// window choice, and disconnect.
@OptIn(ExperimentalLayoutApi::class)
@JvmName("renderSessionControlDrawer")
@Composable
fun SessionControlDrawer(
    state: SessionUiState,
    zoomScale: Float,
    isPortrait: Boolean,
    imeVisible: Boolean,
    spacesKeyboardOpen: Boolean,
    keyboardBarVisible: Boolean,
    ctrlMapped: Boolean,
    showDrawerHint: Boolean,
    inPanel: Boolean,
    onClose: () -> Unit,
    onDisconnect: () -> Unit,
    onMapCtrlToCommandChange: (Boolean) -> Unit,
    onLockAndDisconnect: () -> Unit,
    onOpenAllApps: () -> Unit,
    onOpenSpaces: () -> Unit,
    onToggleKeyboardBar: () -> Unit,
    onLoupeChange: (Boolean) -> Unit,
    onFontSmaller: () -> Unit,
    onFontLarger: () -> Unit,
    onResetZoom: () -> Unit,
    onToggleIme: () -> Unit,
    onHideKeyboards: () -> Unit,
    onTogglePrivacy: () -> Unit,
    onEnterPip: () -> Unit,
    onToggleOrientation: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenDiagnostics: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleMic: () -> Unit,
    onOpenFiles: () -> Unit,
    onPushClipboard: () -> Unit,
    onFitResolution: () -> Unit,
    onRefreshWindows: () -> Unit,
    onSelectShareWindow: (Long?) -> Unit,
    onDismissDrawerHint: () -> Unit,
    onHideDrawerHint: () -> Unit,
    onLockScreen: () -> Unit,
    onSendSas: () -> Unit,
    onHostAction: (HostShortcutAction) -> Unit,
    onToggleDesktopKeyboard: () -> Unit = {},
) {
    val text = uiColor(UiColors.warningColor)
    val muted = uiColor(UiColors.accentColor)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = if (inPanel) 4.dp else 8.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text("控制中心", color = text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Text(
                listOf(state.hostName, state.resolutionText, "${state.fps} fps").filter { it.isNotBlank() }.joinToString(" · "),
                color = muted,
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (showDrawerHint) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(uiColor(UiColors.infoColor).copy(alpha = 0.14f))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("从屏幕边缘的按钮随时打开控制中心", color = text, fontSize = 12.sp, modifier = Modifier.weight(1f))
                Text("知道了", color = uiColor(UiColors.infoColor), fontSize = 12.sp, modifier = Modifier.clickable(onClick = onDismissDrawerHint))
                Icon(Icons.Filled.Close, contentDescription = null, tint = muted, modifier = Modifier.size(16.dp).clickable(onClick = onHideDrawerHint))
            }
        }
        DrawerSection("会话") {
            DrawerTile("全部应用", Icons.Filled.Apps, false, onOpenAllApps)
            if (state.canShowSpaceOverview) {
                DrawerTile("桌面空间", Icons.Filled.GridView, false, onOpenSpaces)
            }
            DrawerTile("文件传输", Icons.Filled.Folder, false, onOpenFiles)
            DrawerTile("推送剪贴板", Icons.Filled.ContentPaste, false, onPushClipboard)
            DrawerTile(if (state.audioMuted) "取消静音" else "静音", if (state.audioMuted) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp, state.audioMuted, onToggleMute)
            DrawerTile("麦克风", if (state.micEnabled) Icons.Filled.Mic else Icons.Filled.MicOff, state.micEnabled, onToggleMic)
            DrawerTile("隐私屏", Icons.Filled.VisibilityOff, state.privacyEnabled, onTogglePrivacy)
            DrawerTile("画中画", Icons.Filled.PictureInPicture, false, onEnterPip)
            DrawerTile("设置", Icons.Filled.Settings, false, onOpenSettings)
            DrawerTile("诊断", Icons.Filled.BugReport, false, onOpenDiagnostics)
        }
        DrawerSection("键盘与视图") {
            DrawerTile("软键盘", Icons.Filled.Keyboard, imeVisible, onToggleIme)
            DrawerTile("输入栏", Icons.Filled.Keyboard, keyboardBarVisible, onToggleKeyboardBar)
            DrawerTile("电脑键盘", Icons.Filled.Keyboard, spacesKeyboardOpen, onToggleDesktopKeyboard)
            DrawerTile("收起键盘", Icons.Filled.KeyboardHide, spacesKeyboardOpen || keyboardBarVisible || imeVisible, onHideKeyboards)
            DrawerTile("放大镜", Icons.Filled.Search, state.loupeEnabled, { onLoupeChange(!state.loupeEnabled) })
            DrawerTile(if (zoomScale > 1.01f) "复位 %.1fx".format(zoomScale) else "复位缩放", Icons.Filled.ZoomOutMap, false, onResetZoom)
            DrawerTile("字体缩小", Icons.Filled.TextDecrease, false, onFontSmaller)
            DrawerTile("字体放大", Icons.Filled.TextIncrease, false, onFontLarger)
            DrawerTile("适配分辨率", Icons.Filled.FitScreen, state.autoResolutionMatched, onFitResolution)
            DrawerTile(if (isPortrait) "横屏" else "竖屏", Icons.Filled.ScreenRotation, false, onToggleOrientation)
            if (state.isMacHost) {
                DrawerTile("Ctrl 当作 ⌘", Icons.Filled.Keyboard, ctrlMapped, { onMapCtrlToCommandChange(!ctrlMapped) })
            }
        }
        val shortcuts = HostShortcuts.shortcutsFor(state.hostPlatformKind, state.phoneScreenActive) as List<HostShortcutItem>
        DrawerSection("系统") {
            for (item in shortcuts) {
                DrawerTile(item.title, Icons.Filled.Bolt, false, { onHostAction(item.action) })
            }
            DrawerTile("锁屏", Icons.Filled.Lock, false, onLockScreen)
            if (state.hostSupportsSendSAS) {
                DrawerTile("Ctrl+Alt+Del", Icons.Filled.Security, false, onSendSas)
            }
        }
        DrawerSection("共享窗口") {
            DrawerTile("整个屏幕", Icons.Filled.DesktopWindows, state.activeSharedWindowID == null, { onSelectShareWindow(null) })
            for (window in state.shareableWindows) {
                DrawerTile(window.title.ifBlank { window.appName }, Icons.Filled.DesktopWindows, state.activeSharedWindowID == window.windowID, { onSelectShareWindow(window.windowID) })
            }
            DrawerTile("刷新窗口", Icons.Filled.Refresh, false, onRefreshWindows)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            DrawerWideButton("断开连接", Icons.Filled.PowerSettingsNew, uiColor(UiColors.disabledColor), onDisconnect, Modifier.weight(1f))
            DrawerWideButton("锁屏并断开", Icons.Filled.Lock, uiColor(UiColors.textColor), onLockAndDisconnect, Modifier.weight(1f))
        }
        Spacer(Modifier.height(8.dp))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DrawerSection(title: String, tiles: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, color = uiColor(UiColors.accentColor), fontSize = 12.sp)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            tiles()
        }
    }
}

@Composable
internal fun DrawerTile(title: String, icon: ImageVector, active: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    val tint = if (active) uiColor(UiColors.infoColor) else uiColor(UiColors.warningColor)
    Column(
        modifier = Modifier
            .width(76.dp)
            .clip(shape)
            .background(uiColor(UiColors.errorColor), shape)
            .border(0.8.dp, if (active) tint.copy(alpha = 0.6f) else uiColor(UiColors.outlineColor), shape)
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp, horizontal = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
        Text(title, color = tint, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
private fun DrawerWideButton(title: String, icon: ImageVector, tint: Color, onClick: () -> Unit, modifier: Modifier) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = modifier
            .clip(shape)
            .border(1.dp, tint.copy(alpha = 0.6f), shape)
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(title, color = tint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}
