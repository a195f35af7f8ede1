/*
 * Builds the app's top-level screen from the controller's state flow, plus a connection draft and
 * recent-host list loaded from ConnectionStore. It keeps the controller told about the measured
 * screen size and safe-area insets, and pushes picture-in-picture, orientation and key-mapping
 * settings out through callbacks as they change. While the state reports connected, it shows
 * LiveSessionScreen and wires each settings toggle to update the in-memory draft and save it to
 * the store; some toggles also notify the controller. Otherwise it resets the window toggles and
 * shows ConnectHomeScreen. The draft and recent hosts live in MutableState and are written back to
 * the store on every edit and again on dispose.
 */
@file:JvmName("LiveSessionScreenKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import android.graphics.RectF
import android.view.KeyEvent
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.data.RecentHostEntry
import app.crypto.BitmapDiskCache
import app.crypto.ConnectionStore
import app.crypto.UnlockAction

// Root composable: holds the session state and the saved connection settings, keeps the
// controller told about the layout, then draws either the live session or the connect
// home screen.
@Composable
fun LiveSessionRoot(
    controller: SessionController,
    connectionStore: ConnectionStore,
    bitmapCache: BitmapDiskCache,
    pendingFileUploads: List<StagedShareUpload>,
    requestedOrientation: Int,
    isInPictureInPicture: Boolean,
    hasHardwareKeyboard: Boolean,
    isTablet: Boolean,
    onExitApp: () -> Unit,
    onMapCtrlToCommandChange: (Boolean) -> Unit,
    isLandscape: Boolean,
    onEnterPictureInPicture: () -> Unit,
    onAutoPipChange: (Boolean) -> Unit,
    onRequestedOrientationChange: (String?) -> Unit,
    onExportDiagnosticLogs: (List<String>) -> Unit,
    onSendSharedUploads: (List<StagedShareUpload>) -> Unit,
    onPickFiles: () -> Unit,
    onShowKeyboard: () -> Unit,
    onSendClipboard: () -> Unit,
    onSendText: (String) -> Unit,
    onSendCaptureScreenshot: () -> Unit,
    onCopyRemoteText: ((String?) -> Unit) -> Unit,
    onOpenUrl: ((String) -> Unit) -> Unit,
    onDismissKeyboard: () -> Unit,
    onFullscreenChange: (Boolean) -> Unit,
    onWakeLockChange: (Boolean) -> Unit,
    onSoftKeyboardVisibleChange: (Boolean) -> Unit,
    onVibrate: (RectF) -> Unit,
    onScrollHistoryVisibleChange: (RectF) -> Unit,
    onLockOnDisconnectVisibleChange: (RectF) -> Unit,
    onSecureWindowChange: (RectF) -> Unit,
    onShareFile: (Viewport) -> Unit,
    onSaveFile: (KeyEvent) -> Boolean,
    onRequestNotificationPermission: () -> Boolean,
    onAudioFocusChange: (Boolean) -> Unit,
) {
    // Recomposes whenever the controller's state flow emits; every uiState read below, including
    // the connected branch choice, follows the latest value.
    val uiState by controller.state.collectAsState()
    // remember has no keys, so the draft is read from the store once for this composition's
    // lifetime and is not reloaded if a different connectionStore is passed in later.
    val connectionDraft = remember { mutableStateOf(connectionStore.loadDraft()) }
    val recentHosts = remember { mutableStateOf(connectionStore.loadRecentHosts()) }
    // Only ever cleared in the shown code, on dispose and when the home screen submits a draft
    // through its second draft callback.
    val hostDiscoveryWarning = remember { mutableStateOf<String?>(null) }
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val configuration = LocalConfiguration.current
    // Starts at 0x0, so the first viewport update sees a zero size; onSizeChanged on the Box then
    // fills in the measured size, which restarts the effect below.
    val chromeScreenSize = remember { mutableStateOf(IntSize(0, 0)) }
    val systemBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    // Insets in pixels: the larger of the system bars and the display cutout on each side.
    val contentPaddingStart = maxOf(
        systemBars.getLeft(density, layoutDirection),
        displayCutout.getLeft(density, layoutDirection),
    )
    val contentPaddingTop = maxOf(
        systemBars.getTop(density),
        displayCutout.getTop(density),
    )
    val contentPaddingEnd = maxOf(
        systemBars.getRight(density, layoutDirection),
        displayCutout.getRight(density, layoutDirection),
    )
    val contentPaddingBottom = maxOf(
        systemBars.getBottom(density),
        displayCutout.getBottom(density),
    )
    // Restarts only when one of these keys changes, such as a resize, an inset change, a
    // font-scale change or a smallest-width change; other density or configuration changes alone
    // do not resend the viewport.
    LaunchedEffect(
        chromeScreenSize.value,
        contentPaddingStart,
        contentPaddingTop,
        contentPaddingEnd,
        contentPaddingBottom,
        density.fontScale,
        configuration.smallestScreenWidthDp,
    ) {
        controller.updateViewport(
            chromeScreenSize.value,
            contentPaddingStart,
            contentPaddingTop,
            contentPaddingEnd,
            contentPaddingBottom,
            density,
            configuration,
        )
    }
    // When this leaves composition, or the controller or store changes, the current draft and
    // recent hosts are saved. The home screen stops its own host discovery.
    DisposableEffect(controller, connectionStore) {
        // When the keys change, this runs with the previously captured store, so the current draft
        // and hosts are flushed to the old store before the new effect starts.
        onDispose {
            hostDiscoveryWarning.value = null
            connectionStore.saveDraft(connectionDraft.value)
            connectionStore.saveRecentHosts(recentHosts.value)
        }
    }
    // While composed, each host the controller connects to is recorded at the top of the recent
    // hosts (UnlockAction kind 4: RecentHostRecorder as onSessionConnected, cleared on dispose).
    DisposableEffect(controller, connectionStore) {
        UnlockAction(controller, connectionStore, connectionDraft, connectionDraft, recentHosts, 4).invoke(this) as DisposableEffectResult
    }
    // Only autoPipOnBackground is passed, but the call is repeated whenever connection, video
    // size, mute or PiP mode changes, so the receiver is re-told the setting at each of those
    // moments.
    LaunchedEffect(
        uiState.connected,
        uiState.videoWidth,
        uiState.videoHeight,
        uiState.audioMuted,
        connectionDraft.value.autoPipOnBackground,
        isInPictureInPicture,
    ) {
        onAutoPipChange(connectionDraft.value.autoPipOnBackground)
    }
    // The orientation preference applies only while connected. When disconnected, "system" is
    // passed so the requested orientation is released.
    LaunchedEffect(uiState.connected, connectionDraft.value.orientationPreference) {
        if (uiState.connected) {
            val preference = connectionDraft.value.orientationPreference
            // The controller receives the preference before the window callback, so both agree
            // once the requested orientation is applied.
            controller.setOrientationPreference(preference)
            onRequestedOrientationChange(preference)
        } else {
            onRequestedOrientationChange("system")
        }
    }
    // Re-sent each time the saved Ctrl-to-Command setting changes, including once on first
    // composition.
    LaunchedEffect(connectionDraft.value.mapCtrlToCommandOnMac) {
        onMapCtrlToCommandChange(connectionDraft.value.mapCtrlToCommandOnMac)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { chromeScreenSize.value = it },
    ) {
        if (uiState.connected) {
            // This effect sits inside the connected branch, so it starts each time the session
            // screen enters composition and sends the staged uploads whenever that list is
            // non-empty, including again after a reconnect if the list is still the same.
            LaunchedEffect(uiState.connected, pendingFileUploads) {
                if (uiState.connected && pendingFileUploads.isNotEmpty()) {
                    onSendSharedUploads(pendingFileUploads)
                }
            }
            LiveSessionScreen(
                controller,
                uiState,
                connectionDraft.value.promptAutoReturn,
                connectionDraft.value.allAppsHoneycomb,
                connectionDraft.value.autoPipOnBackground,
                connectionDraft.value.privacyOnConnect,
                connectionDraft.value.lockOnDisconnect,
                connectionDraft.value.orientationPreference,
                connectionDraft.value.mapCtrlToCommandOnMac,
                isTablet,
                isLandscape,
                isInPictureInPicture,
                hasHardwareKeyboard,
                requestedOrientation,
                onEnterPictureInPicture,
                {
                    // Saved access codes and relay secrets are blanked out of the exported log.
                    onExportDiagnosticLogs((recentHosts.value.filterIsInstance<RecentHostEntry>().flatMap { listOf(it.savedAccessCode, it.customRelaySecret) } + connectionDraft.value.accessCode + connectionDraft.value.customRelaySecret).filter { it.isNotBlank() })
                },
                { enabled ->
                    val updated = connectionDraft.value.copy(promptAutoReturn = enabled)
                    // Pattern used by the setters below: copy the draft with one field changed,
                    // publish it to state for recomposition, then persist the same object.
                    connectionDraft.value = updated
                    connectionStore.saveDraft(updated)
                },
                { enabled ->
                    val updated = connectionDraft.value.copy(allAppsHoneycomb = enabled)
                    connectionDraft.value = updated
                    connectionStore.saveDraft(updated)
                },
                { enabled ->
                    val updated = connectionDraft.value.copy(autoPipOnBackground = enabled)
                    connectionDraft.value = updated
                    connectionStore.saveDraft(updated)
                },
                { enabled ->
                    val updated = connectionDraft.value.copy(privacyOnConnect = enabled)
                    connectionDraft.value = updated
                    connectionStore.saveDraft(updated)
                    // Besides saving, the controller is told the new value so it applies to the
                    // running session.
                    controller.setPrivacyOnConnect(enabled)
                },
                { enabled ->
                    val updated = connectionDraft.value.copy(lockOnDisconnect = enabled)
                    connectionDraft.value = updated
                    connectionStore.saveDraft(updated)
                    controller.setLockOnDisconnect(enabled)
                },
                { preference ->
                    val updated = connectionDraft.value.copy(orientationPreference = preference)
                    connectionDraft.value = updated
                    connectionStore.saveDraft(updated)
                    // The controller updates at once; the orientation effect above then also
                    // fires, because the preference is one of its keys.
                    controller.setOrientationPreference(preference)
                },
                onExitApp,
                {
                    // The draft is saved first so the reconnect starts from the settings now on
                    // screen.
                    connectionStore.saveDraft(connectionDraft.value)
                    controller.reconnect()
                },
                {
                    connectionStore.saveDraft(connectionDraft.value)
                    // The restart receives the whole current draft, not only the changed fields.
                    controller.restartStream(connectionDraft.value)
                },
                onShowKeyboard,
                onSendClipboard,
                onSendText,
                onSendCaptureScreenshot,
                onCopyRemoteText,
                onOpenUrl,
                onDismissKeyboard,
                onFullscreenChange,
                onWakeLockChange,
                onSoftKeyboardVisibleChange,
                { bounds: Rect -> onVibrate(bounds.toAndroidRectF()) },
                { bounds: Rect? -> onScrollHistoryVisibleChange(bounds?.toAndroidRectF() ?: RectF()) },
                { bounds: Rect? -> onLockOnDisconnectVisibleChange(bounds?.toAndroidRectF() ?: RectF()) },
                { bounds: Rect? -> onSecureWindowChange(bounds?.toAndroidRectF() ?: RectF()) },
                onShareFile,
                onSaveFile,
                onRequestNotificationPermission,
                onAudioFocusChange,
                { enabled ->
                    val updated = connectionDraft.value.copy(mapCtrlToCommandOnMac = enabled)
                    connectionDraft.value = updated
                    connectionStore.saveDraft(updated)
                },
                {
                    // The lock command goes out before disconnect, while the session can still
                    // carry it; it is skipped unless lockOnDisconnect is set.
                    if (uiState.connected && connectionDraft.value.lockOnDisconnect) {
                        controller.sendSystemCommand("lockScreen")
                    }
                    connectionStore.saveDraft(connectionDraft.value)
                    controller.disconnect()
                },
                {
                    // A flip of the current value rather than a setter; it saves the same way as
                    // the setter for promptAutoReturn above.
                    val updated = connectionDraft.value.copy(promptAutoReturn = !connectionDraft.value.promptAutoReturn)
                    connectionDraft.value = updated
                    connectionStore.saveDraft(updated)
                },
                {
                    // This flips allAppsHoneycomb and persists it. The controller is not called
                    // here.
                    val updated = connectionDraft.value.copy(
                        allAppsHoneycomb = !connectionDraft.value.allAppsHoneycomb,
                    )
                    connectionDraft.value = updated
                    connectionStore.saveDraft(updated)
                },
                connectionStore,
                connectionDraft,
            )
        } else {
            // Back on the home screen: reset the live session's window and UI toggles.
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) inside this branch runs once each time the home screen
                // enters composition, including at app start before any session.
                onFullscreenChange(false)
                onWakeLockChange(false)
                onSoftKeyboardVisibleChange(false)
                onScrollHistoryVisibleChange(RectF())
                onLockOnDisconnectVisibleChange(RectF())
                onSecureWindowChange(RectF())
                onAudioFocusChange(false)
            }
            // The staged uploads are shown only as a count and the display name of the last one,
            // or null when the list is empty.
            ConnectHomeScreen(
                controller,
                uiState,
                connectionDraft.value,
                recentHosts.value,
                bitmapCache,
                pendingFileUploads.size,
                pendingFileUploads.lastOrNull()?.displayName,
                onPickFiles,
                { draft ->
                    connectionDraft.value = draft
                    // This draft callback saves only; the next one also clears the discovery
                    // warning before saving.
                    connectionStore.saveDraft(draft)
                },
                { draft ->
                    hostDiscoveryWarning.value = null
                    connectionDraft.value = draft
                    connectionStore.saveDraft(draft)
                },
                { host ->
                    connectionStore.deleteRecentHost(host)
                    // The list is reloaded from the store rather than edited in memory, so the UI
                    // shows exactly what the store now holds.
                    recentHosts.value = connectionStore.loadRecentHosts()
                },
                { host ->
                    connectionStore.togglePinnedRecentHost(host)
                    recentHosts.value = connectionStore.loadRecentHosts()
                    // The draft is reloaded as well, so both in-memory copies match the store
                    // after the pin toggle.
                    connectionDraft.value = connectionStore.loadDraft()
                },
                // After a re-trust, the saved access codes of that host are forgotten (recent hosts and draft).
                @Suppress("UNCHECKED_CAST")
                RecentHostSync(connectionStore, recentHosts as MutableState<Any?>, connectionDraft, 1),
            )
        }
    }
}
