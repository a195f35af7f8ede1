@file:JvmName("SessionControlDrawerKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.remote.HostShortcutItem
import com.quarivan.android.protocol.HostShortcutAction

// The drawer under the names its Java twins call (PortraitControlDrawerSheet, LandscapeDrawerPanel and
// the restart lambdas SessionControlDrawerRestart, PortraitControlDrawerSheetContent,
// LandscapeRightDrawerShellLambda). "Default" forms take the composer alone.
fun renderSessionControlDrawerDefault(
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
    composer: Composer,
) = composer.composeDefault {
    SessionControlDrawer(
        state, zoomScale, isPortrait, imeVisible, spacesKeyboardOpen, keyboardBarVisible, ctrlMapped,
        showDrawerHint, inPanel, onClose, onDisconnect, onMapCtrlToCommandChange, onLockAndDisconnect, onOpenAllApps,
        onOpenSpaces, onToggleKeyboardBar, onLoupeChange, onFontSmaller, onFontLarger, onResetZoom,
        onToggleIme, onHideKeyboards, onTogglePrivacy, onEnterPip, onToggleOrientation, onOpenSettings,
        onOpenDiagnostics, onToggleMute, onToggleMic, onOpenFiles, onPushClipboard, onFitResolution,
        onRefreshWindows, onSelectShareWindow, onDismissDrawerHint, onHideDrawerHint, onLockScreen, onSendSas,
        onHostAction,
    )
}

@JvmName("renderSessionControlDrawer")
fun restartSessionControlDrawer(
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
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
    default: Int,
    default1: Int,
) = composer.composeDefault {
    SessionControlDrawer(
        state, zoomScale, isPortrait, imeVisible, spacesKeyboardOpen, keyboardBarVisible, ctrlMapped,
        showDrawerHint, inPanel, onClose, onDisconnect, onMapCtrlToCommandChange, onLockAndDisconnect, onOpenAllApps,
        onOpenSpaces, onToggleKeyboardBar, onLoupeChange, onFontSmaller, onFontLarger, onResetZoom,
        onToggleIme, onHideKeyboards, onTogglePrivacy, onEnterPip, onToggleOrientation, onOpenSettings,
        onOpenDiagnostics, onToggleMute, onToggleMic, onOpenFiles, onPushClipboard, onFitResolution,
        onRefreshWindows, onSelectShareWindow, onDismissDrawerHint, onHideDrawerHint, onLockScreen, onSendSas,
        onHostAction,
    )
}

@JvmName("PortraitControlDrawerSheet")
fun restartPortraitControlDrawerSheet(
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
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
    default: Int,
    default1: Int,
) = composer.composeDefault {
    PortraitControlDrawerSheet(
        state, zoomScale, isPortrait, imeVisible, spacesKeyboardOpen, keyboardBarVisible, ctrlMapped,
        showDrawerHint, onClose, onDisconnect, onMapCtrlToCommandChange, onLockAndDisconnect, onOpenAllApps,
        onOpenSpaces, onToggleKeyboardBar, onLoupeChange, onFontSmaller, onFontLarger, onResetZoom,
        onToggleIme, onHideKeyboards, onTogglePrivacy, onEnterPip, onToggleOrientation, onOpenSettings,
        onOpenDiagnostics, onToggleMute, onToggleMic, onOpenFiles, onPushClipboard, onFitResolution,
        onRefreshWindows, onSelectShareWindow, onDismissDrawerHint, onHideDrawerHint, onLockScreen, onSendSas,
        onHostAction,
    )
}

@JvmName("LandscapeRightDrawerShell")
fun restartLandscapeRightDrawerShell(
    onClose: () -> Unit,
    modifier: Modifier?,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.composeDefault {
    LandscapeRightDrawerShell(onClose, modifier ?: Modifier) { content.unchecked<@Composable () -> Unit>()() }
}

// The drawer's tiles under the names their restart lambdas call (ComposeLambdaAdapter kind 0,
// DelegatingComposeLambda): a host shortcut as the drawer's system section draws it, a BentoTileSpec
// as a DrawerTile. DrawerTile has no counterpart of the flag that follows the item.
fun renderPlatformShortcutTile(item: HostShortcutItem, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    composer.composeDefault { DrawerTile(item.title, Icons.Filled.Bolt, false, onClick) }

fun renderBentoActionTile(spec: BentoTileSpec, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
    composer.composeDefault { DrawerTile(spec.title, spec.icon, spec.isActive, { spec.onClick.invoke() }) }
