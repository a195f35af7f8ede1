@file:JvmName("LandscapeControlDrawerKt")

package com.quarivan.android.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quarivan.android.protocol.HostShortcutAction

// The landscape control drawer panel under the facade its restart lambda
// (LandscapeControlDrawerPanelWrapper) calls.
@JvmName("LandscapeControlDrawerPanel")
fun restartLandscapeControlDrawerPanel(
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
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
    default: Int,
    default1: Int,
) = composer.composeDefault {
    LandscapeControlDrawerPanel(
        state, zoomScale, isPortrait, imeVisible, spacesKeyboardOpen, keyboardBarVisible, ctrlMapped,
        showDrawerHint, onClose, onDisconnect, onMapCtrlToCommandChange, onLockAndDisconnect, onOpenAllApps,
        onOpenSpaces, onToggleKeyboardBar, onLoupeChange, onFontSmaller, onFontLarger, onResetZoom,
        onToggleIme, onHideKeyboards, onTogglePrivacy, onEnterPip, onToggleOrientation, onOpenSettings,
        onOpenDiagnostics, onToggleMute, onToggleMic, onOpenFiles, onPushClipboard, onFitResolution,
        onRefreshWindows, onSelectShareWindow, onDismissDrawerHint, onHideDrawerHint, onLockScreen, onSendSas,
        onHostAction, modifier ?: Modifier,
    )
}
