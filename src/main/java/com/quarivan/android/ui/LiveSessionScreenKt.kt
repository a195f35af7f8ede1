/*
 * Composes the live remote-session screen: a zoomable video surface with loupe and local-cursor
 * layers, surrounded by toolbars, drawers, a dock, sheets, a keyboard bar, unlock prompts and an
 * invisible IME proxy view. LiveSessionScreen owns almost all UI state as remembered
 * MutableStates. It passes those states, or lambdas that flip them, to the child composables and
 * to LandscapeControlDrawerPanel, so one flag change moves visibility everywhere at once. Effects
 * keyed on SessionUiState fields close overlays when control is lost, reset the viewport when the
 * video size or orientation changes, and report overlay and bounds changes through callbacks.
 * updateKeyboardVisibility is the shared soft-keyboard toggle, and DockDragController keeps the
 * cross-app drop state in step with the host's drag session.
 */
@file:JvmName("LiveSessionScreenKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import android.content.res.Configuration
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.draw.shadow
import app.remote.RemoteUiStrings
import app.remote.StatusMessage
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.remote.DragSessionState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.quarivan.android.net.FileTransferItem
import kotlin.math.roundToInt
import app.remote.TextFocusState as RemoteTextFocus
import app.remote.ScreenMode
import app.remote.AppHelpers.localeSettings as createSessionStrings
import app.crypto.BitmapDiskCache
import app.crypto.ConnectionStore
import app.crypto.UnlockAction
import com.quarivan.android.data.ConnectionDraft
import android.view.KeyEvent
import androidx.compose.runtime.Composer
import android.view.PointerIcon as SystemPointerIcon

const val DEFAULT_INDEX: Int = 0

/**
 * Handles three cases in order. While the keyboard bar (isOpen) is showing, the call closes the
 * bar and hides the IME. Otherwise, with no proxy view, it does nothing. With a proxy, hide=true
 * hides the IME and hide=false focuses the proxy and shows the IME. Callers pass imeVisible as
 * hide, so the same tap closes a visible keyboard and opens a hidden one. Both proxy branches
 * clear pending, the flag the remote-text-focus effect sets when it raises the keyboard on its
 * own.
 */
fun updateKeyboardVisibility(
    hide: Boolean,
    focusRequester: FocusRequester,
    isOpen: MutableState<Boolean>,
    proxyRef: MutableState<RemoteImeProxyView?>,
    pending: MutableState<Boolean>,
) {
    // The bar branch is checked first, so with the bar open a tap only closes the bar and never
    // opens the IME, whatever hide says.
    if (isOpen.value) {
        isOpen.value = false
        proxyRef.value?.hideKeyboard()
    } else {
        // The proxy is null before the AndroidView factory has run and again after the screen's
        // dispose clears it; in both cases the call returns without touching pending.
        val proxy = proxyRef.value ?: return
        if (hide) {
            pending.value = false
            proxy.hideKeyboard()
        } else {
            pending.value = false
            // Focus moves to the 1 dp proxy view first so that the keyboard opened next is bound
            // to that view's input connection rather than to whatever held focus before.
            focusRequester.requestFocus()
            proxy.showKeyboard()
        }
    }
}

// The keyboard toggle under the name the decompiled lambdas call.
fun handleMenuAction(
    hide: Boolean,
    focusRequester: FocusRequester,
    isOpen: MutableState<Boolean>,
    proxyRef: MutableState<RemoteImeProxyView?>,
    pending: MutableState<Boolean>,
) = updateKeyboardVisibility(hide, focusRequester, isOpen, proxyRef, pending)

// Sets zoom and pan; the view and video sizes stay those of the current transform.
fun setViewportState(state: MutableState<ViewportTransform>, value: ViewportTransform) {
    // Builds a new Viewport instead of storing value, so callers can pass a default
    // ViewportTransform() to discard zoom and pan while keeping the measured container and video
    // sizes. For example, resetting a 1080x2000 container showing 1920x1080 video keeps both pairs
    // and takes only scale and offsets from the default transform.
    state.value = Viewport(state.value.width, state.value.height, value.scale, value.offsetX, value.offsetY, state.value.videoWidth, state.value.videoHeight)
}

/**
 * Called from the video box's onGloballyPositioned; the pointer input reads the result through
 * videoOriginState instead of restarting.
 */
fun setPointerOffset(state: MutableState<Offset>, value: Offset) {
    state.value = value
}

/**
 * Arguments are forwarded by position, so their order must match the QuariVanAndroidRoot parameter
 * list exactly.
 */
fun SessionRootWithDefaults(
    controller: SessionController,
    rootOptions: ConnectionStore,
    rootHandlers: BitmapDiskCache,
    release: List<*>,
    plan: Int,
    menuExpanded: Boolean,
    updateMenuExpanded: Boolean,
    showDisconnectConfirm: Boolean,
    onBack: () -> Unit,
    onOpenHost: (String) -> Unit,
    zoomable: Boolean,
    onAddHost: () -> Unit,
    onEditHost: (String) -> Unit,
    onDeleteHost: (String) -> Unit,
    onPairHost: (String) -> Unit,
    onConnectHost: (String) -> Unit,
    onCancelConnect: () -> Unit,
    onRetryConnect: () -> Unit,
    onOpenSettings: () -> Unit,
    onThemeChanged: (String) -> Unit,
    onCloseSettings: () -> Unit,
    onLanguageChanged: (String) -> Unit,
    onDiscoveryToggled: (String) -> Unit,
    onScanHosts: () -> Unit,
    onImportHosts: (String) -> Unit,
    onExportHosts: (String) -> Unit,
    onSortChanged: (String) -> Unit,
    onFilterChanged: (String) -> Unit,
    onHostPinned: (String) -> Unit,
    onHostRenamed: (String) -> Unit,
    onWakeHost: (String) -> Unit,
    onCopyAddress: (String) -> Unit,
    onShareHost: (String) -> Unit,
    onOpenHelp: () -> Unit,
    onLinkOpened: (String) -> Unit,
    composer: Composer,
) {
    // Composed through LiveSessionRoot's restart lambda, which holds the same arguments.
    SessionScreenContent(
        controller, rootOptions, rootHandlers, release, plan, menuExpanded, updateMenuExpanded,
        showDisconnectConfirm, onBack, onOpenHost, zoomable, onAddHost, onEditHost, onDeleteHost, onPairHost,
        onConnectHost, onCancelConnect, onRetryConnect, onOpenSettings, onThemeChanged, onCloseSettings,
        onLanguageChanged, onDiscoveryToggled, onScanHosts, onImportHosts, onExportHosts, onSortChanged,
        onFilterChanged, onHostPinned, onHostRenamed, onWakeHost, onCopyAddress, onShareHost, onOpenHelp,
        onLinkOpened, 0, 0, 0, 0,
    ).invoke(composer, 0)
}

/**
 * The caller supplies only the controller, a SessionUiState snapshot, flags and callbacks; every
 * drawer, sheet and overlay flag is created and reset here. Each recomposition derives the
 * overlay, chrome and dock flags from these states, and the effects below react when any of them
 * change.
 */
@Composable
fun LiveSessionScreen(
    controller: SessionController,
    state: SessionUiState,
    pointerMeta: Boolean,
    cursorMeta: Boolean,
    remoteHasKeyboard: Boolean,
    useRemoteCursor: Boolean,
    showDisconnectConfirm: Boolean,
    backLabel: String,
    showToolbar: Boolean,
    zoomEnabled: Boolean,
    menuOpen: Boolean,
    autoHideToolbar: Boolean,
    autoHideFullscreen: Boolean,
    toolbarScale: Int,
    onShowDrawer: () -> Unit,
    onRefreshDiagnostics: () -> Unit,
    onPointerDown: (Boolean) -> Unit,
    onPointerMove: (Boolean) -> Unit,
    onPointerUp: (Boolean) -> Unit,
    onScroll: (Boolean) -> Unit,
    onStartTextInput: (Boolean) -> Unit,
    onRendererBoundsChanged: (String) -> Unit,
    onMouseCursorPngChanged: () -> Unit,
    onProxyViewReady: () -> Unit,
    onFocusClipboardCancel: () -> Unit,
    onSoftBackspace: () -> Unit,
    onMenuToggle: () -> Unit,
    onTransferItemAction: (String) -> Unit,
    onShowDisconnectConfirm: () -> Unit,
    onRequestDisconnect: ((String?) -> Unit) -> Unit,
    onKeyboardToggle: ((String) -> Unit) -> Unit,
    onSwipePreviewChange: () -> Unit,
    onSwipeDeltaChange: (Boolean) -> Unit,
    onDismissPreview: (Boolean) -> Unit,
    onSaveScreenshot: (Boolean) -> Unit,
    onRecordToggle: (Rect) -> Unit,
    onCastFrame: (Rect?) -> Unit,
    revealToolbar: (Rect?) -> Unit,
    onMenuSelect: (Rect?) -> Unit,
    reportVideoRenderer: (ViewportTransform) -> Unit,
    reportResyncKeyframe: (KeyEvent) -> Boolean,
    imeProxyBox: () -> Boolean,
    sendZoomCmd: (Boolean) -> Unit,
    pinchZoom: (Boolean) -> Unit,
    reportVideoInset: () -> Unit,
    reportLocalFocusCursorSuppression: () -> Unit,
    showSwipeInput: () -> Unit,
    // The settings sheet's screen mode, local cursor, 120 Hz and HDR10 are kept in the root's draft too.
    connectionStore: ConnectionStore,
    connectionDraft: MutableState<ConnectionDraft>,
) {
    // Starts at 1x1 until onSizeChanged reports the measured video box; the refit effect keyed on
    // this value rebuilds the viewport with the real size each time it changes.
    val containerSize = remember { mutableStateOf(IntSize(1, 1)) }
    // These flags have no other owner, so every close path (back, auto-hide, loss of control) has
    // to reset the relevant ones here.
    val controlDrawerOpen = remember { mutableStateOf(false) }
    val currentAppDrawerOpen = remember { mutableStateOf(false) }
    val allAppsSheetOpen = remember { mutableStateOf(false) }
    val dockExpanded = remember { mutableStateOf(false) }
    val dragModeActive = remember { mutableStateOf(false) }
    // 0 is the idle value; every path that ends drag mode (back, cancel, loss of control, detach)
    // writes 0 back.
    val dragTargetIndex = remember { mutableIntStateOf(0) }
    // Remembered without keys, so the same controller lives for the whole composition; the
    // DisposableEffects below attach and detach it.
    val dragController = remember { DockDragController() }
    // Written by the outer box's onGloballyPositioned and read inside the pointer-input coroutine
    // through rootWidthState.
    val rootWidthPx = remember { mutableFloatStateOf(0.0f) }
    // Root-relative top-left corner of the video box, updated on every layout pass so touch points
    // can be translated into video space.
    val videoOrigin = remember { mutableStateOf(Offset.Zero) }
    val fileTransferSheetOpen = remember { mutableStateOf(false) }
    val settingsSheetOpen = remember { mutableStateOf(false) }
    val diagnosticsSheetOpen = remember { mutableStateOf(false) }
    val gestureGuideOpen = remember { mutableStateOf(false) }
    val keyboardBarVisible = remember { mutableStateOf(false) }

    // A new signal value (shared files started uploading) closes the drawers and opens the file
    // transfer sheet.
    LaunchedEffect(toolbarScale) {
        controlDrawerOpen.value = false
        currentAppDrawerOpen.value = false
        allAppsSheetOpen.value = false
        // Only a positive value opens the sheet. On entry with 0, the drawers close and the sheet
        // stays shut; a later change to 3 closes the drawers and opens the sheet, and a change
        // back to 0 closes it.
        fileTransferSheetOpen.value = toolbarScale > 0
    }

    // Held here rather than in the bar so a half-written prompt survives the bar being hidden and
    // shown again.
    val keyboardDraftText = remember { mutableStateOf("") }
    val hintReady = remember { mutableStateOf(false) }
    val showDrawerHint = remember { mutableStateOf(false) }
    // Reading the value here subscribes this composition scope to hintReady.
    hintReady.value
    LaunchedEffect(Unit) {
        // hintReady starts false, so the first run shows the hint and then marks it ready. The
        // hint goes away again through back, dismissDrawerHint or the drawer's hide callback.
        showDrawerHint.value = !hintReady.value
        hintReady.value = true
    }

    // Sizes stay unset until the refit effect below writes the container and video sizes into it.
    val viewport = remember { mutableStateOf(ViewportTransform()) }
    // A snapshot taken at composition time; BackHandler, the zoom chip and the drawers compare
    // against this value rather than reading the state again.
    val viewportScale = viewport.value.scale
    // Non-null while the loupe is shown; it also suppresses the local cursor image, so the two
    // never draw at once.
    val loupePosition = remember { mutableStateOf<Offset?>(null) }
    // Set by the proxy AndroidView factory and cleared on dispose; every show or hide of the soft
    // keyboard goes through this reference.
    val imeProxyView = remember { mutableStateOf<RemoteImeProxyView?>(null) }
    val imeFocusRequester = remember { FocusRequester() }
    val composingText = remember { mutableStateOf("") }
    val noticeText = remember { mutableStateOf("") }
    val unlockCardShown = remember { mutableStateOf(false) }
    val spacesOverlayOpen = remember { mutableStateOf(false) }
    val spacesKeyboardOpen = remember { mutableStateOf(false) }
    // Keyed on controller so a new controller gets a fresh ModifierKeyState; releaseAll is called
    // on every path that closes the desktop keyboard or drops control.
    val keyboardOverlayController = remember(controller) { ModifierKeyState(SessionCommandCallback(controller, 1)) }
    // Last remote focus seen, shown or not; compared against to detect a new focus.
    val lastTextFocus = remember { mutableStateOf<RemoteTextFocus?>(null) }
    // Last remote focus for which this screen actually raised the keyboard.
    val lastShownTextFocus = remember { mutableStateOf<RemoteTextFocus?>(null) }
    // Set when the keyboard was raised for a remote text focus; updateKeyboardVisibility clears it
    // on any manual toggle.
    val pendingImeShow = remember { mutableStateOf(false) }

    // Null when the context is not a FragmentActivity; it is passed on to the unlock card and the
    // save-password confirmation.
    val activity = LocalContext.current as? FragmentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on state.connected because the observer lambda captures that value. Without the key, a
    // false captured before connecting would keep blocking keyframe requests on resume afterwards.
    DisposableEffect(lifecycleOwner, state.connected) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && state.connected) {
                // Each resume while connected asks the host for a keyframe, so the video view gets
                // a full frame after the activity returns.
                controller.requestKeyframe()
            }
        }
        // Removed in onDispose, so a key change never leaves two observers registered.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Clearing the flag makes the blocking unlock card show again the next time the host allows
    // it, instead of only the chip.
    LaunchedEffect(state.canShowUnlockCard) {
        if (!state.canShowUnlockCard) {
            unlockCardShown.value = false
        }
    }
    // Auto-hide closes every drawer, sheet, overlay and drag state in one pass and hides the IME,
    // leaving only the video.
    LaunchedEffect(autoHideToolbar) {
        if (autoHideToolbar) {
            controlDrawerOpen.value = false
            currentAppDrawerOpen.value = false
            allAppsSheetOpen.value = false
            spacesOverlayOpen.value = false
            spacesKeyboardOpen.value = false
            dockExpanded.value = false
            dragModeActive.value = false
            dragTargetIndex.intValue = 0
            fileTransferSheetOpen.value = false
            settingsSheetOpen.value = false
            diagnosticsSheetOpen.value = false
            gestureGuideOpen.value = false
            keyboardBarVisible.value = false
            // Releases whatever the overlay keyboard still holds, because its sheet is being
            // closed without its own close action.
            keyboardOverlayController.releaseAll()
            dragController.cancel()
            imeProxyView.value?.hideKeyboard()
        }
    }

    val density = LocalDensity.current
    val haptics = LocalHapticFeedback.current
    val configuration = LocalConfiguration.current
    val sessionStrings = remember(configuration) { createSessionStrings() }
    // A square screen counts as portrait.
    val isPortrait = configuration.screenHeightDp >= configuration.screenWidthDp
    // The autoHideFullscreen flag forces true. Otherwise a hardware keyboard needs keys and must
    // not be hidden: KEYBOARD_QWERTY with HARDKEYBOARDHIDDEN_NO gives true, and KEYBOARD_NOKEYS
    // gives false whatever the hidden flag says.
    val hasHardwareKeyboard = if (!autoHideFullscreen) {
        configuration.keyboard != Configuration.KEYBOARD_NOKEYS &&
            configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
    } else {
        true
    }
    // IME inset in pixels; any value above 0 is treated as the soft keyboard being visible.
    val imeBottom = WindowInsets.ime.getBottom(density)
    val imeVisible = imeBottom > 0
    // The unlock card blocks only while the user has not yet dismissed it (unlockCardShown false)
    // and control is possible.
    val unlockCardBlocking = !autoHideToolbar && state.connected && !state.viewOnly &&
        state.canShowUnlockCard && !unlockCardShown.value
    // autoHideToolbar counts as an open overlay, so auto-hide also turns off the hidden pointer
    // icon and quiet IME focus.
    val anyOverlayOpen = autoHideToolbar || keyboardBarVisible.value || controlDrawerOpen.value ||
        currentAppDrawerOpen.value || allAppsSheetOpen.value || spacesOverlayOpen.value ||
        spacesKeyboardOpen.value || dockExpanded.value || settingsSheetOpen.value ||
        diagnosticsSheetOpen.value || gestureGuideOpen.value || fileTransferSheetOpen.value ||
        unlockCardBlocking || state.pendingSaveUnlockPromptHostName != null

    // Reports every change, including the first composition, so the callback always knows whether
    // an overlay covers the video.
    LaunchedEffect(anyOverlayOpen) {
        onSaveScreenshot(anyOverlayOpen)
    }
    // The whole transform is the key, so any scale, pan or size change is reported.
    LaunchedEffect(viewport.value) {
        reportVideoRenderer(viewport.value)
    }
    // With a hardware keyboard and nothing covering the video, the proxy takes focus without
    // raising the soft keyboard, so typed keys reach the host. The proxy reference is a key, so
    // this also runs once the factory stores it.
    LaunchedEffect(hasHardwareKeyboard, state.connected, state.viewOnly, anyOverlayOpen, imeProxyView.value) {
        if (hasHardwareKeyboard && state.connected && !state.viewOnly && !anyOverlayOpen && imeProxyView.value != null) {
            // The callback's result decides whether quiet focus is requested at all.
            if (imeProxyBox()) imeProxyView.value?.requestQuietImeFocus()
        }
    }
    // Brings up the soft keyboard when the remote side focuses a text field.
    LaunchedEffect(state.remoteTextFocus, hasHardwareKeyboard) {
        val focus = state.remoteTextFocus
        // Comparing with lastTextFocus keeps the same focus, reported again, from reopening a
        // keyboard the user closed. anyOverlayOpen and imeVisible are read from the current
        // composition but are not keys, so they count only when focus or keyboard presence
        // changes.
        if (focus != null && focus != lastTextFocus.value && !hasHardwareKeyboard && !anyOverlayOpen && !imeVisible) {
            pendingImeShow.value = true
            imeFocusRequester.requestFocus()
            imeProxyView.value?.showKeyboard()
            lastShownTextFocus.value = focus
        }
        // Updated even when the keyboard was not raised, so a null focus followed by the same
        // field again counts as a new focus.
        lastTextFocus.value = focus
    }

    // Union of system bars and display cutout; used to pad the phone-screen layout and the loading
    // corners.
    val safeInsets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    // The device screen counts as available only in PHONE mode, with host support and no
    // unavailability report.
    val deviceScreenAvailable = state.screenMode == ScreenMode.PHONE && state.hostSupportsDeviceScreen &&
        !state.deviceScreenUnavailable
    val phoneScreenShown = state.phoneScreenActive || deviceScreenAvailable
    // The video counts as ready only after the first frame and outside a phone-screen transition;
    // until then the loading overlay covers everything.
    val videoReady = state.hasFirstVideoFrame && !state.transitioningToPhoneScreen
    val canControl = state.connected && !state.viewOnly && !state.hostScreenLocked
    // Chrome needs a ready video and stays hidden under auto-hide and the spaces overlay.
    val chromeVisible = videoReady && !autoHideToolbar && !spacesOverlayOpen.value
    val hasApps = state.apps.hasApps()
    val phoneScreenActive = state.phoneScreenActive
    // A drag counts only when the host supports cross-app drop and reports an active session.
    val dragInProgress = state.hostSupportsCrossAppDrop && state.dragSessionState?.active == true
    val keyboardShown = imeVisible || spacesKeyboardOpen.value
    val keyboardBarShown = keyboardBarVisible.value
    val dockOpen = dockExpanded.value
    // In landscape the dock shows whenever chrome and apps are present. In portrait it also needs
    // the phone screen, the device screen or an active drag. A portrait desktop session with apps
    // and no drag therefore gets the recent-apps capsule instead.
    val showBottomDock = chromeVisible && hasApps &&
        (!isPortrait || phoneScreenActive || deviceScreenAvailable || dragInProgress)
    // The dock's controls hide under the IME, the desktop keyboard, the keyboard bar and the
    // blocking unlock card, while the dock itself may stay.
    val showDockControls = showBottomDock && !keyboardShown && !keyboardBarShown && !unlockCardBlocking
    // The capsule and the bottom dock never show together, and an expanded dock also hides the
    // capsule.
    val showRecentApps = chromeVisible && hasApps && !dockOpen && !showBottomDock
    val chromeLayout = SessionChromeLayout(showBottomDock, showDockControls, showRecentApps)

    // attach hands the drag controller the callback that mirrors drag mode into dragModeActive; on
    // dispose it is detached and the target index returns to 0.
    DisposableEffect(dragController, controller, haptics) {
        dragController.attach(controller, haptics) { active -> dragModeActive.value = active }
        onDispose {
            dragController.detach()
            dragTargetIndex.intValue = 0
        }
    }
    // A finger released over a drop-dock icon pastes into that app: the drop handler and haptics
    // stand on the drop controller while composed (UnlockAction kind 6) and come off on dispose.
    DisposableEffect(dragController, controller, haptics) {
        UnlockAction(dragController.drop, controller, dragModeActive, dragTargetIndex, haptics, 6).invoke(this) as DisposableEffectResult
    }
    // Any non-null drag session, active or not, expands the dock so drop targets are reachable.
    LaunchedEffect(state.dragSessionState) {
        dragController.sync(state.dragSessionState)
        if (state.dragSessionState != null) {
            dockExpanded.value = true
        }
    }
    // Keyed on the current app's id, so switching apps collapses the dock.
    LaunchedEffect(state.apps.currentApp()?.id) {
        dockExpanded.value = false
    }
    // Showing the IME closes the dock and the desktop keyboard and releases its keys, since both
    // sit where the IME appears.
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            dockExpanded.value = false
            spacesKeyboardOpen.value = false
            keyboardOverlayController.releaseAll()
        }
    }
    // Losing the connection, becoming view-only or the host locking its screen ends spaces, the
    // desktop keyboard, the dock and any drag, because none of them can act without control.
    LaunchedEffect(state.connected, state.viewOnly, state.hostScreenLocked) {
        if (!state.connected || state.viewOnly || state.hostScreenLocked) {
            spacesOverlayOpen.value = false
            spacesKeyboardOpen.value = false
            dockExpanded.value = false
            dragModeActive.value = false
            dragTargetIndex.intValue = 0
            keyboardOverlayController.releaseAll()
            dragController.cancel()
        }
    }
    // onCastFrame receives the brand top bar's bounds and revealToolbar the floating phone
    // controls' bounds. Each is sent null when its element is not composed, so no stale rectangle
    // is left behind.
    LaunchedEffect(phoneScreenShown, autoHideToolbar) {
        if (autoHideToolbar || phoneScreenShown) {
            onCastFrame(null)
        }
        if (autoHideToolbar || !phoneScreenShown) {
            revealToolbar(null)
        }
    }
    // Runs on each orientation change; the empty onDispose exists only because DisposableEffect
    // requires one.
    DisposableEffect(isPortrait) {
        sendZoomCmd(isPortrait)
        onDispose { }
    }
    // Reports whether the keyboard bar, the blocking unlock card, the save-password prompt or the
    // all-apps sheet covers the screen.
    LaunchedEffect(
        keyboardBarVisible.value,
        unlockCardBlocking,
        state.pendingSaveUnlockPromptHostName,
        allAppsSheetOpen.value,
    ) {
        onDismissPreview(
            keyboardBarVisible.value || unlockCardBlocking ||
                state.pendingSaveUnlockPromptHostName != null || allAppsSheetOpen.value,
        )
    }
    // Rebuilds the transform with the new container and video sizes, keeps scale and offsets, and
    // clamps the offsets so a smaller container cannot leave the video panned out of view.
    LaunchedEffect(containerSize.value, state.videoWidth, state.videoHeight) {
        val current = viewport.value
        viewport.value = Viewport(
            containerSize.value.width.toFloat(), containerSize.value.height.toFloat(), current.scale,
            current.offsetX, current.offsetY, state.videoWidth, state.videoHeight,
        ).clampOffsets()
    }
    // A new video size drops zoom and pan; setViewportState keeps the sizes the refit effect above
    // wrote.
    LaunchedEffect(state.videoWidth, state.videoHeight) {
        setViewportState(viewport, ViewportTransform())
    }
    // Rotation resets the zoom and asks for a keyframe, so the rotated layout starts with a full
    // frame.
    LaunchedEffect(isPortrait) {
        setViewportState(viewport, ViewportTransform())
        controller.requestKeyframe()
    }
    // Keyed on id and text, so a new notice with the same text still copies it again.
    LaunchedEffect(state.notice.id, state.notice.text) {
        noticeText.value = state.notice.text
    }
    // Back closes the topmost panel first, then resets the zoom, then disconnects.
    BackHandler {
        when {
            dockExpanded.value -> dockExpanded.value = false
            dragModeActive.value -> {
                dragModeActive.value = false
                dragTargetIndex.intValue = 0
            }
            fileTransferSheetOpen.value -> fileTransferSheetOpen.value = false
            allAppsSheetOpen.value -> allAppsSheetOpen.value = false
            currentAppDrawerOpen.value -> currentAppDrawerOpen.value = false
            controlDrawerOpen.value -> controlDrawerOpen.value = false
            keyboardBarVisible.value -> keyboardBarVisible.value = false
            // Dismissing the hint by back also marks hintReady, as dismissDrawerHint does.
            showDrawerHint.value -> {
                hintReady.value = true
                showDrawerHint.value = false
            }
            // Uses the composition-time scale, so at 1.0 or below back disconnects; for example,
            // at 1.8 the first back resets the zoom and the next back disconnects.
            viewportScale > 1.0f -> setViewportState(viewport, ViewportTransform())
            else -> controller.disconnect()
        }
    }
    // Leaving the screen drops the proxy reference and reports no composition through onSwipeDeltaChange.
    // After that, nothing holds the detached view.
    DisposableEffect(Unit) {
        onDispose {
            imeProxyView.value = null
            onSwipeDeltaChange(false)
        }
    }

    val context = LocalContext.current
    // The hidden pointer icon and the video view's focusability both depend on this flag.
    val pointerIconEnabled = state.connected && !state.viewOnly && !anyOverlayOpen
    // Remembered per context; applied over the video box only while pointerIconEnabled is true.
    val hiddenPointerIcon = remember(context) {
        val systemIcon = SystemPointerIcon.getSystemIcon(context, 0)
        PointerIcon(systemIcon)
    }
    // The pointerInput block below restarts only when loupeEnabled changes, so it reads these
    // State objects to see current values inside the running gesture coroutine.
    val dragDropEnabledState = rememberUpdatedState(
        dragModeActive.value && state.hostSupportsCrossAppDrop && canControl,
    )
    val viewOnlyState = rememberUpdatedState(state.viewOnly)
    val windowsHostState = rememberUpdatedState(state.isWindowsHost)
    val landscape = !isPortrait
    val landscapeState = rememberUpdatedState(landscape)
    val videoOriginState = rememberUpdatedState(videoOrigin.value)
    val rootWidthState = rememberUpdatedState(rootWidthPx.floatValue)
    val densityScaleState = rememberUpdatedState(density.density)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SessionBackground)
            .onGloballyPositioned { rootWidthPx.floatValue = it.size.width.toFloat() },
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(if (phoneScreenShown && !autoHideToolbar) Modifier.windowInsetsPadding(safeInsets) else Modifier)
                .then(if (pointerIconEnabled) Modifier.pointerHoverIcon(hiddenPointerIcon) else Modifier)
                .onGloballyPositioned { coordinates ->
                    setPointerOffset(videoOrigin, coordinates.positionInRoot())
                    onRecordToggle(coordinates.boundsInRoot())
                }
                .onSizeChanged { containerSize.value = it },
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(state.loupeEnabled) {
                        loupeEffect(
                            this, state, dragDropEnabledState, viewOnlyState, controller, haptics, dragController.drop,
                            landscapeState, densityScaleState, viewport, loupePosition, windowsHostState, dragTargetIndex,
                            videoOriginState, rootWidthState,
                        )
                    },
            ) {
                // Content size is the video fitted into the container before zoom; both sides are
                // rounded to pixels for the view's minimum size.
                val contentSize = viewport.value.contentSize()
                val contentWidthPx = contentSize.width.roundToInt()
                val contentHeightPx = contentSize.height.roundToInt()
                // Both sides must exceed 1 px. Before the sizes are known (the 1x1 start), the
                // view fills the box instead.
                val videoModifier = if (contentWidthPx > 1 && contentHeightPx > 1) {
                    Modifier.size(
                        with(density) { contentSize.width.toDp() },
                        with(density) { contentSize.height.toDp() },
                    )
                } else {
                    Modifier.fillMaxSize()
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer(
                            scaleX = viewport.value.scale,
                            scaleY = viewport.value.scale,
                            translationX = viewport.value.translationX(),
                            translationY = viewport.value.translationY(),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The factory runs once and captures pointerIconEnabled at that time; update
                    // reapplies focusability and minimum size on every recomposition so they
                    // follow later changes.
                    AndroidView(
                        factory = { viewContext -> controller.createVideoView(viewContext, pointerIconEnabled) },
                        modifier = videoModifier,
                        update = { view: View ->
                            view.isFocusable = pointerIconEnabled
                            view.minimumWidth = contentWidthPx
                            view.minimumHeight = contentHeightPx
                        },
                    )
                }
            }
            // The loupe follows the touch point. Its horizontal center sits on the finger and its
            // bottom edge on the finger's y. At density 2.0 the 104 dp circle is 208 px, so a
            // touch at (500, 900) puts the top-left corner at (396, 692).
            loupePosition.value?.let { position ->
                val loupeSize = 104.dp
                val loupeSizePx = with(density) { loupeSize.toPx() }
                Box(
                    modifier = Modifier
                        .offset {
                            IntOffset(
                                (position.x - loupeSizePx / 2f).roundToInt(),
                                (position.y - loupeSizePx).roundToInt(),
                            )
                        }
                        .size(loupeSize)
                        .clip(CircleShape)
                        .background(SessionBackground.copy(alpha = 0.84f))
                        .border(2.dp, SessionAccent, CircleShape),
                ) {
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        // Marks the exact point the release will tap, at the loupe's center.
                        drawCircle(color = SessionAccent, radius = 3.dp.toPx())
                    }
                    Text(
                        "\u677e\u624b\u70b9\u51fb",
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp),
                        color = SessionAccent,
                        fontSize = 10.sp,
                    )
                }
            }
            val cursorNormX = state.cursorNormX
            val cursorNormY = state.cursorNormY
            val cursor = state.cursor
            // The local cursor needs the local-cursor setting, a visible cursor with a bitmap, a
            // known normalized position and no loupe.
            if (cursor != null) {
                if (state.localCursorEnabled && !cursor.isHidden && cursor.bitmap != null &&
                    cursorNormX != null && cursorNormY != null && loupePosition.value == null
                ) {
                    // Normalized host coordinates are mapped through the current zoom and pan into
                    // screen pixels.
                    val (cursorX, cursorY) = viewport.value.mapNormalized(cursorNormX, cursorNormY)
                    // The size comes from the cursor's logical size and hot spot, scaled by the
                    // viewport and the display density.
                    val cursorSize = viewport.value.cursorSize(
                        cursor.logicalWidth,
                        cursor.logicalHeight,
                        cursor.hotSpotX,
                        cursor.hotSpotY,
                        density.density,
                    )
                    Image(
                        bitmap = cursor.bitmap!!.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .offset { IntOffset(cursorX.roundToInt(), cursorY.roundToInt()) }
                            .size(
                                with(density) { cursorSize.width.toDp() },
                                with(density) { cursorSize.height.toDp() },
                            ),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
        }

        // Covers the screen until the first frame arrives and during phone-screen transitions; it
        // fades in over 150 ms and out over 240 ms.
        AnimatedVisibility(
            visible = !videoReady,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(animationSpec = tween(150)),
            exit = fadeOut(animationSpec = tween(240)),
        ) {
            SessionLoadingOverlay(safeInsets, isPortrait, state, deviceScreenAvailable)
        }

        // With the phone screen shown, the floating controls replace the brand top bar; under
        // auto-hide neither branch draws.
        if (!autoHideToolbar && phoneScreenShown) {
            if (videoReady) {
                Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(safeInsets)) {
                    FloatingPhoneScreenControls(
                        state.apps,
                        controller.appIconCache,
                        containerSize.value.height,
                        imeBottom,
                        isPortrait,
                        controlDrawerOpen.value,
                        imeVisible,
                        keyboardBarVisible.value,
                        imeVisible || keyboardBarVisible.value,
                        chromeLayout.showDockControls,
                        {
                            controlDrawerOpen.value = !controlDrawerOpen.value
                            currentAppDrawerOpen.value = false
                        },
                        controller::launchApp,
                        {
                            controlDrawerOpen.value = false
                            currentAppDrawerOpen.value = false
                            allAppsSheetOpen.value = true
                        },
                        controller::closeApp,
                        {
                            currentAppDrawerOpen.value = !currentAppDrawerOpen.value
                            controlDrawerOpen.value = false
                        },
                        {
                            // imeVisible as hide makes this a toggle: it hides a visible IME and
                            // shows a hidden one.
                            updateKeyboardVisibility(
                                imeVisible, imeFocusRequester, keyboardBarVisible, imeProxyView, pendingImeShow,
                            )
                        },
                        {
                            // Closing the bar also hides the IME, since the bar's prompt field is
                            // what held it.
                            controlDrawerOpen.value = false
                            currentAppDrawerOpen.value = false
                            keyboardBarVisible.value = !keyboardBarVisible.value
                            if (!keyboardBarVisible.value) {
                                imeProxyView.value?.hideKeyboard()
                            }
                        },
                        Modifier.align(Alignment.TopEnd).onGloballyPositioned { revealToolbar(it.boundsInRoot()) },
                    )
                    // In view-only mode the badge's tap asks the host for control.
                    if (state.viewOnly) {
                        ReadOnlyModeBadge(
                            { controller.requestControl() },
                            Modifier.align(Alignment.TopStart).padding(start = 12.dp, top = 10.dp),
                        )
                    }
                    // Both limits are strict: 120 ms RTT alone, or 3.5 % loss alone, marks the
                    // network poor, while 90 ms with exactly 3.0 % loss does not.
                    val poorNetwork = state.rttMs > 90.0 || state.lossPct > 3.0
                    // A scale of exactly 1.05 shows no zoom chip; the row appears only for larger
                    // zoom or poor network.
                    if (viewportScale > 1.05f || poorNetwork) {
                        Row(
                            modifier = Modifier.align(Alignment.BottomStart).padding(start = 12.dp, bottom = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (viewportScale > 1.05f) {
                                Box(
                                    modifier = Modifier
                                        .height(26.dp)
                                        .clip(CircleShape)
                                        .background(SessionBackground.copy(alpha = 0.72f))
                                        .border(0.8.dp, SessionAccent.copy(alpha = 0.55f), CircleShape)
                                        .clickable { setViewportState(viewport, ViewportTransform()) }
                                        .padding(horizontal = 10.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        sessionStrings.zoomResetLabel(viewportScale),
                                        color = SessionAccent,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = MonoFontFamily,
                                    )
                                }
                            }
                            if (poorNetwork) {
                                Box(
                                    modifier = Modifier
                                        .height(26.dp)
                                        .clip(CircleShape)
                                        .background(SessionBackground.copy(alpha = 0.72f))
                                        .border(0.8.dp, SessionWarning.copy(alpha = 0.55f), CircleShape)
                                        .padding(horizontal = 10.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // RTT is rounded to whole ms and loss to one decimal, so 123.6
                                    // ms and 4.26 % read as "124 ms · 4.3%". String.format uses
                                    // the default locale, so the decimal separator can be a comma.
                                    Text(
                                        state.rttMs.roundToInt().toString() + " ms \u00b7 " +
                                            String.format("%.1f", state.lossPct) + "%",
                                        color = SessionWarning,
                                        fontSize = 11.sp,
                                        fontFamily = MonoFontFamily,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else if (!autoHideToolbar) {
            // The desktop layout's top bar; its keyboard, drawer and zoom actions change the same
            // state as the phone controls.
            SessionBrandTopBar(
                state,
                viewportScale,
                imeVisible,
                controlDrawerOpen.value,
                { setViewportState(viewport, ViewportTransform()) },
                { controller.requestControl() },
                {
                    updateKeyboardVisibility(
                        imeVisible, imeFocusRequester, keyboardBarVisible, imeProxyView, pendingImeShow,
                    )
                },
                {
                    currentAppDrawerOpen.value = !currentAppDrawerOpen.value
                    controlDrawerOpen.value = false
                },
                controller::disconnect,
                Modifier.align(Alignment.TopCenter).onGloballyPositioned { onCastFrame(it.boundsInRoot()) },
            )
            // Shown only when the bottom dock is not, per the chrome layout rules above.
            if (chromeLayout.showRecentApps) {
                Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(safeInsets)) {
                    RecentAppsFloatingCapsule(
                        state.apps,
                        controller.appIconCache,
                        imeVisible || keyboardBarVisible.value,
                        {
                            controlDrawerOpen.value = !controlDrawerOpen.value
                            currentAppDrawerOpen.value = false
                        },
                        controller::launchApp,
                        {
                            controlDrawerOpen.value = false
                            currentAppDrawerOpen.value = false
                            allAppsSheetOpen.value = true
                        },
                        controller::stepApp,
                        Modifier.align(Alignment.CenterEnd).padding(end = 10.dp),
                    )
                }
            }
        }

        if (!autoHideToolbar) {
            // Banners, notices and space toasts show in both layouts, but not under auto-hide.
            SessionTopNotificationsOverlay(
                controller,
                state,
                sessionStrings,
                phoneScreenShown,
                spacesOverlayOpen.value,
                noticeText.value,
                { fileTransferSheetOpen.value = true },
                Modifier.align(Alignment.TopCenter),
            )
        }

        // Fits the remote resolution to this screen in pixels, or restores the host's once it matches.
        val fitRemoteResolution = SessionStateCallback(state, controller, configuration, density, 2)
        // Shared by the portrait and landscape drawers so both reset the viewport in the same way.
        val resetZoom = { setViewportState(viewport, ViewportTransform()) }
        // Marks the hint as seen and hides it, matching back's hint branch.
        val dismissDrawerHint = {
            hintReady.value = true
            showDrawerHint.value = false
        }
        // Requests the opposite of the current orientation: in portrait it passes "landscape".
        val toggleOrientation = { onRendererBoundsChanged(if (isPortrait) "landscape" else "portrait") }

        // Portrait uses a bottom sheet; the landscape drawer below draws from the same flags.
        if (controlDrawerOpen.value && isPortrait) {
            PortraitControlDrawerSheet(
                state,
                viewportScale,
                isPortrait,
                imeVisible,
                spacesKeyboardOpen.value,
                keyboardBarVisible.value,
                false,
                showDrawerHint.value,
                { controlDrawerOpen.value = false },
                controller::disconnect,
                pinchZoom,
                reportVideoInset,
                { allAppsSheetOpen.value = true },
                {
                    // SpaceOverviewDismissAction: where the host has spaces, the overview opens and
                    // the desktop keyboard closes.
                    controlDrawerOpen.value = false
                    if (state.canShowSpaceOverview) {
                        imeProxyView.value?.hideKeyboard()
                        dockExpanded.value = false
                        // Keys are released only if the desktop keyboard was open, then the spaces
                        // overview opens.
                        if (spacesKeyboardOpen.value) {
                            keyboardOverlayController.releaseAll()
                            spacesKeyboardOpen.value = false
                        }
                        spacesOverlayOpen.value = true
                    }
                },
                {
                    // The bar toggle closes both drawers; turning the bar off also hides the IME.
                    keyboardBarVisible.value = !keyboardBarVisible.value
                    controlDrawerOpen.value = false
                    currentAppDrawerOpen.value = false
                    if (!keyboardBarVisible.value) {
                        imeProxyView.value?.hideKeyboard()
                    }
                },
                controller::setLoupeEnabled,
                { controller.sendFontZoomShortcut(false) },
                { controller.sendFontZoomShortcut(true) },
                resetZoom,
                {
                    updateKeyboardVisibility(
                        imeVisible, imeFocusRequester, keyboardBarVisible, imeProxyView, pendingImeShow,
                    )
                },
                {
                    // Closes every keyboard surface at once: the desktop keyboard with its held
                    // keys, the bar, the dock and the IME.
                    keyboardOverlayController.releaseAll()
                    spacesKeyboardOpen.value = false
                    keyboardBarVisible.value = false
                    dockExpanded.value = false
                    imeProxyView.value?.hideKeyboard()
                },
                controller::togglePrivacy,
                onShowDrawer,
                toggleOrientation,
                { settingsSheetOpen.value = true },
                { diagnosticsSheetOpen.value = true },
                controller::toggleMute,
                onSwipePreviewChange,
                { fileTransferSheetOpen.value = true },
                onShowDisconnectConfirm,
                fitRemoteResolution,
                controller::requestWindowList,
                controller::selectShareWindow,
                dismissDrawerHint,
                { showDrawerHint.value = false },
                { controller.sendSystemCommand("lockScreen") },
                { controller.sendSystemCommand("sendSAS") },
                controller::executeHostAction,
                onToggleDesktopKeyboard = {
                    spacesKeyboardOpen.value = !spacesKeyboardOpen.value
                    spacesOverlayOpen.value = false
                    dockExpanded.value = false
                    imeProxyView.value?.hideKeyboard()
                    if (!spacesKeyboardOpen.value) {
                        // Keys are released only when the toggle closed the desktop keyboard.
                        keyboardOverlayController.releaseAll()
                    }
                },
            )
        }

        // The dock gets the drag controller and both drag states so it can highlight drop targets
        // during a host drag.
        if (chromeLayout.showBottomDock) {
            BottomDockView(
                state.apps,
                controller.appIconCache,
                dragController,
                dockExpanded.value,
                { dockExpanded.value = it },
                dragModeActive.value,
                { dragModeActive.value = it },
                dragTargetIndex.intValue,
                {
                    // Ends the drag locally, then tells the host to cancel it.
                    dragModeActive.value = false
                    dragTargetIndex.intValue = 0
                    controller.cancelDrag()
                },
                state.dragSessionState,
                state.hostSupportsCrossAppDrop,
                canControl,
                landscape,
                controller::switchToApp,
                controller::launchApp,
                {
                    controlDrawerOpen.value = !controlDrawerOpen.value
                    currentAppDrawerOpen.value = false
                },
                {
                    controlDrawerOpen.value = false
                    currentAppDrawerOpen.value = false
                    allAppsSheetOpen.value = true
                },
                Modifier.fillMaxSize(),
                controller::dropOnApp,
                controller::pinApp,
                controller::unpinApp,
                controller::sendAppAction,
                controller::shareOnlyApp,
            )
        }

        // Needs portrait and at least one app; in landscape the same flag opens the side panel
        // instead.
        if (currentAppDrawerOpen.value && isPortrait && state.apps.hasApps()) {
            CurrentAppDrawerSheet(
                state.apps,
                controller.appIconCache,
                true,
                { currentAppDrawerOpen.value = false },
                controller::switchToWindow,
                controller::closeWindow,
                { appID, title, action -> controller.sendAppAction(action, appID, state.apps.running.firstOrNull { it.appId == appID }?.windows?.firstOrNull { it.title == title }?.windowID) },
                controller::shareOnlyApp,
                // The sheet sends no key combos.
                { _, _, _, _, _ -> },
                { allAppsSheetOpen.value = true },
            )
        }

        // && binds tighter than ||, so an open control drawer alone shows the panel, while the
        // current-app drawer also needs apps.
        val showLandscapeDrawer = !isPortrait &&
            (controlDrawerOpen.value || currentAppDrawerOpen.value && state.apps.hasApps())
        // Closes both drawers; the scrim tap, the panel's own close and closeThen all use it.
        val closeDrawers = {
            controlDrawerOpen.value = false
            currentAppDrawerOpen.value = false
        }
        // Dimmed scrim behind the landscape panel; tapping it closes the drawers.
        AnimatedVisibility(
            visible = showLandscapeDrawer,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(animationSpec = tween(180)),
            exit = fadeOut(animationSpec = tween(180)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SessionBackground.copy(alpha = 0.35f))
                    .clickable(onClick = closeDrawers),
            )
        }
        // The panel takes 48 % of the width at the right edge; the slide offset is the panel's
        // full width, so it enters from off-screen right.
        AnimatedVisibility(
            visible = showLandscapeDrawer,
            modifier = Modifier.align(Alignment.CenterEnd).fillMaxWidth(0.48f).fillMaxHeight(),
            enter = slideInHorizontally(animationSpec = tween(240)) { it },
            exit = slideOutHorizontally(animationSpec = tween(220)) { it },
        ) {
            // Receives the MutableStates themselves, so the panel's actions change this screen's
            // flags directly.
            LandscapeControlDrawerPanel(
                state, closeDrawers, viewportScale, isPortrait, imeVisible, controller, pinchZoom,
                reportVideoInset, keyboardOverlayController, resetZoom, onShowDrawer, toggleOrientation,
                onSwipePreviewChange, onShowDisconnectConfirm, fitRemoteResolution, dismissDrawerHint,
                currentAppDrawerOpen, allAppsSheetOpen, spacesKeyboardOpen, keyboardBarVisible, showDrawerHint,
                imeProxyView, dockExpanded, spacesOverlayOpen, controlDrawerOpen, imeFocusRequester,
                pendingImeShow, settingsSheetOpen, diagnosticsSheetOpen, fileTransferSheetOpen,
            )
        }

        // Draws the spaces overview and the desktop keyboard; its two close lambdas end each one,
        // releasing keys for the keyboard.
        SessionSpacesAndKeyboardOverlays(
            controller,
            state,
            sessionStrings,
            videoReady,
            canControl,
            autoHideToolbar,
            spacesKeyboardOpen.value,
            keyboardOverlayController,
            spacesOverlayOpen.value,
            {
                keyboardOverlayController.releaseAll()
                spacesKeyboardOpen.value = false
            },
            { spacesOverlayOpen.value = false },
        )

        // Needs apps; with none, the flag can stay true but nothing shows.
        if (allAppsSheetOpen.value && state.apps.hasApps()) {
            AllRemoteAppsSheet(
                state.apps,
                controller.appIconCache,
                state.screenMode,
                state.hostSupportsDeviceScreen,
                cursorMeta,
                showSwipeInput,
                controller::setScreenMode,
                controller::refreshApps,
                controller::launchAppOnScreen,
                controller::closeRemoteWindow,
                controller::openAppInWindow,
                { allAppsSheetOpen.value = false },
            )
        }

        if (fileTransferSheetOpen.value) {
            // Through its restart lambda: the Compose plugin would add a composer to the Java @Composable call.
            FileTransferSheetLambda(
                state.transfers,
                state.viewOnly,
                onSoftBackspace,
                onMenuToggle,
                controller::openRemoteDownloadsFolder,
                { id: Any? -> controller.cancelTransfer(id as String) },
                controller::clearCompletedTransfers,
                { item: Any? -> controller.revealRemoteTransfer(item as com.quarivan.android.net.FileTransferItem) },
                { path: Any? -> onTransferItemAction(path as String) },
                { fileTransferSheetOpen.value = false },
                0,
            ).invoke(currentComposer, 0)
        }

        // Settings changes go through the draft updaters, which also hold the connection store and
        // draft so saved settings follow the session.
        if (settingsSheetOpen.value) {
            SessionSettingsSheet(
                state,
                remoteHasKeyboard,
                useRemoteCursor,
                showDisconnectConfirm,
                backLabel,
                showToolbar,
                false,
                menuOpen,
                DraftSettingUpdater(controller, connectionStore, connectionDraft, 0),
                SessionStateCallback(controller, connectionStore, rememberUpdatedState(state), connectionDraft, 1),
                onScroll,
                onStartTextInput,
                onRendererBoundsChanged,
                fitRemoteResolution,
                HdrRefreshToggle(controller, connectionStore, connectionDraft, 1),
                controller::switchDisplay,
                controller::requestWindowList,
                controller::selectShareWindow,
                controller::togglePrivacy,
                onPointerUp,
                controller::setLoupeEnabled,
                DraftSettingUpdater(controller, connectionStore, connectionDraft, 4),
                pinchZoom,
                { gestureGuideOpen.value = true },
                controller::toggleMute,
                onSwipePreviewChange,
                onShowDisconnectConfirm,
                controller::toggleColorMode444,
                HdrRefreshToggle(controller, connectionStore, connectionDraft, 0),
                dismissDrawerHint,
                controller::createVirtualDisplay,
                controller::destroyVirtualDisplay,
                controller::forceKeyframe,
                { diagnosticsSheetOpen.value = true },
                controller::sendSystemCommand,
                controller::executeHostAction,
                { settingsSheetOpen.value = false },
            )
        }

        // The refresh callback comes from the caller; the sheet only closes itself.
        if (diagnosticsSheetOpen.value) {
            DiagnosticsSheet(state, onRefreshDiagnostics, { diagnosticsSheetOpen.value = false })
        }

        if (gestureGuideOpen.value) {
            GestureGuideSheet(state.loupeEnabled, phoneScreenShown, { gestureGuideOpen.value = false })
        }

        // The hint card needs a controllable Mac host, the toolbar off and zoom enabled.
        val showMacHint = !autoHideToolbar && state.connected && !state.viewOnly && state.isMacHost &&
            !showToolbar && zoomEnabled
        // When the card hides, its bounds are reported as null so the last rectangle does not
        // linger.
        LaunchedEffect(showMacHint) {
            if (!showMacHint) {
                onMenuSelect(null)
            }
        }
        AnimatedVisibility(
            visible = showMacHint,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 16.dp, top = if (phoneScreenShown) 14.dp else 64.dp, end = 16.dp)
                .onGloballyPositioned { onMenuSelect(it.boundsInRoot()) },
            enter = slideInVertically(animationSpec = tween(220)) { -it } + fadeIn(animationSpec = tween(180)),
            exit = slideOutVertically(animationSpec = tween(180)) { -it } + fadeOut(animationSpec = tween(150)),
        ) {
            MacControlHintCard(onMouseCursorPngChanged, pinchZoom)
        }

        // Hidden under auto-hide and until the video is ready, even if the bar flag is set.
        val showKeyboardBar = !autoHideToolbar && keyboardBarVisible.value && videoReady
        AnimatedVisibility(
            visible = showKeyboardBar,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(animationSpec = tween(150)) + slideInVertically(animationSpec = tween(200)) { it },
            exit = fadeOut(animationSpec = tween(130)) + slideOutVertically(animationSpec = tween(180)) { it },
        ) {
            RemoteKeyboardBar(
                pointerMeta, reportLocalFocusCursorSuppression, controller, onRequestDisconnect, onKeyboardToggle,
                keyboardDraftText, imeFocusRequester, keyboardBarVisible, imeProxyView,
            )
        }

        // The card rises above the IME and the navigation bar; it is shown exactly while
        // unlockCardBlocking holds.
        AnimatedVisibility(
            visible = unlockCardBlocking,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .imePadding()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            enter = slideInVertically(animationSpec = tween(220)) { it } + fadeIn(animationSpec = tween(180)),
            exit = slideOutVertically(animationSpec = tween(180)) { it } + fadeOut(animationSpec = tween(150)),
        ) {
            ScreenUnlockCard(state, controller, activity, unlockCardShown)
        }

        // Same conditions as the card except that the card was dismissed, so the card and the chip
        // are never shown together.
        val showUnlockChip = !autoHideToolbar && state.connected && !state.viewOnly && state.canShowUnlockCard &&
            unlockCardShown.value
        AnimatedVisibility(
            visible = showUnlockChip,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 18.dp),
            enter = fadeIn(animationSpec = tween(150)),
            exit = fadeOut(animationSpec = tween(150)),
        ) {
            ScreenUnlockChip(state, unlockCardShown)
        }

        // The host name is read into a local so the null check covers the dialog's use of it.
        val pendingSaveUnlockPromptHostName = state.pendingSaveUnlockPromptHostName
        if (pendingSaveUnlockPromptHostName != null) {
            // Confirming needs the activity, which may be null; declining needs nothing else.
            SaveUnlockPasswordDialog(
                pendingSaveUnlockPromptHostName,
                state.pendingSaveUnlockIsReplacing,
                { controller.confirmSavePendingUnlockPassword(activity) },
                controller::declineSavePendingUnlockPassword,
            )
        }

        // Invisible view that owns the soft keyboard connection for remote text input.
        AndroidView(
            factory = { viewContext ->
                RemoteImeProxyView(
                    viewContext,
                ).also {
                    // Typed text and keys go to the remote side; hardware keys outside a
                    // composition go to the activity first.
                    it.onSendText = { text -> controller.sendText(text) }
                    // Key code, direction and flags are forwarded to the host without change.
                    it.onSendKey = { keyCode, down, flags -> controller.sendKey(keyCode, down, flags) }
                    // Composing text drives the preview pill below and tells the caller whether a
                    // composition is in progress.
                    it.onComposingChanged = { text ->
                        composingText.value = text
                        onSwipeDeltaChange(text.isNotEmpty())
                    }
                    // Hardware keys the proxy does not handle go to this callback, which reports
                    // whether the key was consumed.
                    it.onUnhandledHardwareKey = reportResyncKeyframe
                    // The factory runs once per view, so this is the moment the reference becomes
                    // non-null and the quiet-focus effect keyed on it runs.
                    imeProxyView.value = it
                }
            },
            modifier = Modifier.size(1.dp).focusRequester(imeFocusRequester).focusable(),
        )

        // The pill shows only while the IME has uncommitted text and clears when the composition
        // ends.
        if (composingText.value.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .imePadding()
                    .padding(bottom = 12.dp)
                    .background(SessionSurface.copy(alpha = 0.94f), RoundedCornerShape(16.dp))
                    .border(1.dp, SessionAccent, RoundedCornerShape(16.dp))
                    .padding(horizontal = 14.dp, vertical = 6.dp),
            ) {
                Text(
                    "\u8f93\u5165\u4e2d: " + composingText.value,
                    color = SessionMutedText,
                    fontSize = 13.sp,
                    maxLines = 1,
                )
            }
        }
    }
}

// Body of LiveSessionLoadingContent: viewfinder corners and a card with a spinner and the status.
@Composable
fun SessionLoadingOverlay(
    insets: WindowInsets,
    compact: Boolean,
    state: SessionUiState,
    deviceScreenAvailable: Boolean,
) {
    // Covers the screen with the primary color at 0.9 alpha, so the video underneath is hidden
    // while it loads.
    Box(modifier = Modifier.fillMaxSize().background(uiColor(UiColors.primaryColor).copy(alpha = 0.9f), RectangleShape)) {
        // Portrait (compact) insets the corners by 28 dp, landscape by 20 dp, inside the safe
        // insets.
        ViewfinderCorners(Modifier.fillMaxSize().windowInsetsPadding(insets).padding(if (compact) 28.dp else 20.dp))
        Column(
            modifier = Modifier.align(Alignment.Center).brandCard(20.dp).padding(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(28.dp), color = uiColor(UiColors.infoColor), strokeWidth = 2.5.dp)
            // Chooses between two status lines depending on whether a phone-screen transition is
            // running or the device screen is available.
            Text(
                if (state.transitioningToPhoneScreen || deviceScreenAvailable) "正在展开手机专属屏…" else "正在加载画面…",
                color = uiColor(UiColors.warningColor),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

// Body of LivePromptBarContent, the prompt bar's AnimatedVisibility content: sent text clears the
// box; pasted and dictated text is appended.
@Composable
fun AnimatedVisibilityScope.RemoteKeyboardBar(
    promptAutoReturn: Boolean,
    onToggleAutoReturn: () -> Unit,
    controller: SessionController,
    readLocalClipboard: ((String?) -> Unit) -> Unit,
    launchVoiceDictation: ((String) -> Unit) -> Unit,
    draftText: MutableState<String>,
    focusRequester: FocusRequester,
    keyboardBarVisible: MutableState<Boolean>,
    imeProxyView: MutableState<RemoteImeProxyView?>,
) {
    // The bar edits draftText directly; sending, pasting and dictation all change the same state
    // the screen remembers.
    PromptComposerBar(
        draftText.value,
        promptAutoReturn,
        { draftText.value = it },
        onToggleAutoReturn,
        {
            // The draft clears only when the send reports a positive result, so an empty or failed
            // send keeps the typed text.
            if (controller.sendPromptText(draftText.value, promptAutoReturn) > 0) {
                draftText.value = ""
            }
        },
        { readLocalClipboard { text -> if (text != null) draftText.value += text } },
        { launchVoiceDictation { text -> draftText.value += text } },
        { controller.sendKeyCombo(8, true) },
        { controller.sendKeyCombo(48, shift = true) },
        {
            // Switching to the system keyboard closes the bar, then focuses the proxy and shows
            // the IME in the same order as updateKeyboardVisibility.
            keyboardBarVisible.value = false
            focusRequester.requestFocus()
            imeProxyView.value?.showKeyboard()
        },
        { keyboardBarVisible.value = false },
    )
}

// The dock's side of a cross-app drag: the drop controller and the session it reports to.
class DockDragController {
    /**
     * The cross-app drop controller the pointer input and the drop-dock effect read; sync, detach
     * and cancel reset it.
     */
    internal val drop = CrossAppDropController()
    /**
     * Set by attach and cleared by detach; while null, sync and cancel still reset the drop state
     * but report nothing.
     */
    private var onDragModeChange: ((Boolean) -> Unit)? = null

    /**
     * Stores only the drag-mode callback; calling it again replaces the earlier callback.
     */
    fun attach(controller: SessionController, haptics: HapticFeedback, onDragModeChange: (Boolean) -> Unit) {
        this.onDragModeChange = onDragModeChange
    }

    /**
     * Resets the drop state first, so a detached controller keeps no highlighted or armed target.
     */
    fun detach() {
        drop.reset()
        onDragModeChange = null
    }

    // Body of DragStateSyncEffect: a new drag session resets the drop targets; no active session
    // resets everything.
    fun sync(dragState: DragSessionState?) {
        // An active session with the same id leaves the targets untouched, so repeated syncs
        // during one drag keep the highlight. A new id clears paste arming, zone, bottom trigger
        // and highlight. For example, session a seen twice changes nothing, and then session b
        // clears all five.
        if (dragState != null && dragState.active) {
            if (drop.dragItemId != dragState.sessionID) {
                drop.dragItemId = dragState.sessionID
                drop.pasteArmed.value = false
                drop.inZone.value = false
                drop.nearBottomFired = false
                drop.highlightedId.value = null
                drop.highlightedLabel.value = null
            }
        } else {
            // A null or inactive session resets everything, and the callback below then reports
            // false.
            drop.reset()
        }
        // Reports true only for an active session, which keeps dragModeActive in step with the
        // host.
        onDragModeChange?.invoke(dragState?.active == true)
    }

    /**
     * Resets the drop state and turns drag mode off without contacting the host.
     */
    fun cancel() {
        drop.reset()
        onDragModeChange?.invoke(false)
    }
}

// Top notifications: the host status banner, the notice chip and the space toast. The bodies are
// those of SessionBannerOverlayContent, NotificationChip and SpaceToastOverlayContent.
@Composable
fun SessionTopNotificationsOverlay(
    controller: SessionController,
    state: SessionUiState,
    strings: RemoteUiStrings,
    phoneScreenShown: Boolean,
    spacesOverlayOpen: Boolean,
    noticeText: String,
    onOpenFiles: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // HostStatusBannerEffect: a banner stays until the host sends another one.
    val banner = remember { mutableStateOf<StatusMessage?>(null) }
    // The last banner is copied only when non-null, so the copy outlives the state clearing it.
    LaunchedEffect(state.hostStatusBanner) {
        if (state.hostStatusBanner != null) {
            banner.value = state.hostStatusBanner
        }
    }
    Column(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(start = 16.dp, top = if (phoneScreenShown) 14.dp else 64.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedVisibility(visible = state.hostStatusBanner != null) {
            // While the banner animates out, hostStatusBanner is already null, so the remembered
            // copy keeps the text on screen until the exit finishes.
            val message = state.hostStatusBanner ?: banner.value
            if (message != null) {
                val shape = RoundedCornerShape(16.dp)
                Row(
                    modifier = Modifier
                        .widthIn(max = 460.dp)
                        .shadow(12.dp, shape)
                        .clip(shape)
                        .background(uiColor(UiColors.secondaryColor).copy(alpha = 0.96f))
                        .border(0.9.dp, uiColor(UiColors.textColor).copy(alpha = 0.55f), shape)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        message.text,
                        color = uiColor(UiColors.warningColor),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2,
                    )
                }
            }
        }
        // Both the screen's copy and the live notice must be non-empty; tapping the chip dismisses
        // the notice by its id.
        AnimatedVisibility(visible = noticeText.isNotEmpty() && state.notice.text.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .widthIn(max = 320.dp)
                    .clip(CircleShape)
                    .background(uiColor(UiColors.secondaryColor).copy(alpha = 0.94f))
                    .border(0.9.dp, uiColor(UiColors.infoColor).copy(alpha = 0.42f), CircleShape)
                    .clickable { controller.dismissNotice(state.notice.id) }
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(noticeText, modifier = Modifier.weight(1f, fill = false), color = uiColor(UiColors.warningColor), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                Text("×", color = uiColor(UiColors.accentColor), fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
        // The toast is hidden while the spaces overview is open, since that overview covers the
        // same space.
        AnimatedVisibility(visible = !spacesOverlayOpen && state.sessionSpaceToast != null) {
            val toast = state.sessionSpaceToast
            if (toast != null) {
                SpaceOverviewToastPill(toast, strings, SessionActionHandler3(controller, 19))
            }
        }
    }
}

// Body of LiveSessionDrawerContent, the landscape drawers' AnimatedVisibility content: the
// current-app drawer when it is open, else the control drawer panel with the screen's states.
@Composable
fun LandscapeControlDrawerPanel(
    state: SessionUiState,
    onClose: () -> Unit,
    zoomScale: Float,
    isPortrait: Boolean,
    imeVisible: Boolean,
    controller: SessionController,
    onMapCtrlToCommandChange: (Boolean) -> Unit,
    onLockAndDisconnect: () -> Unit,
    keyboardOverlayController: ModifierKeyState,
    onResetZoom: () -> Unit,
    onEnterPip: () -> Unit,
    onToggleOrientation: () -> Unit,
    onToggleMic: () -> Unit,
    onPushClipboard: () -> Unit,
    onFitResolution: () -> Unit,
    onDismissDrawerHint: () -> Unit,
    currentAppDrawerOpen: MutableState<Boolean>,
    allAppsSheetOpen: MutableState<Boolean>,
    spacesKeyboardOpen: MutableState<Boolean>,
    keyboardBarVisible: MutableState<Boolean>,
    showDrawerHint: MutableState<Boolean>,
    imeProxyView: MutableState<RemoteImeProxyView?>,
    dockExpanded: MutableState<Boolean>,
    spacesOverlayOpen: MutableState<Boolean>,
    controlDrawerOpen: MutableState<Boolean>,
    imeFocusRequester: FocusRequester,
    pendingImeShow: MutableState<Boolean>,
    settingsSheetOpen: MutableState<Boolean>,
    diagnosticsSheetOpen: MutableState<Boolean>,
    fileTransferSheetOpen: MutableState<Boolean>,
) {
    // The current-app drawer takes precedence: when open with apps, it is the only content and the
    // function returns early.
    if (currentAppDrawerOpen.value && state.apps.hasApps()) {
        LandscapeRightDrawerShell(onClose) {
            CurrentAppDrawerContent(
                state.apps,
                controller.appIconCache,
                true,
                onClose,
                controller::switchToWindow,
                controller::closeWindow,
                { appID, title, action -> controller.sendAppAction(action, appID, state.apps.running.firstOrNull { it.appId == appID }?.windows?.firstOrNull { it.title == title }?.windowID) },
                SessionCommandCallback(controller, 24),
                // The drawer sends no key combos.
                { _, _, _, _, _ -> },
                {
                    onClose()
                    allAppsSheetOpen.value = true
                },
            )
        }
        return
    }
    // Makes an action that closes the drawers and then opens one sheet; for example,
    // closeThen(settingsSheetOpen) closes both drawers and then sets the settings flag.
    val closeThen = { open: MutableState<Boolean> ->
        {
            onClose()
            open.value = true
        }
    }
    // The drawer body in the landscape panel (LandscapeControlDrawerPanel's), with the desktop keyboard toggle.
    LandscapeRightDrawerShell(onClose) { SessionControlDrawer(
        state,
        zoomScale,
        isPortrait,
        imeVisible,
        spacesKeyboardOpen.value,
        keyboardBarVisible.value,
        false,
        showDrawerHint.value,
        true,
        onClose,
        controller::disconnect,
        onMapCtrlToCommandChange,
        onLockAndDisconnect,
        closeThen(allAppsSheetOpen),
        {
            // SpaceOverviewDismissAction, as in the portrait drawer.
            onClose()
            // The same spaces-overview steps as the portrait drawer, run after the drawer has
            // closed.
            if (state.canShowSpaceOverview) {
                imeProxyView.value?.hideKeyboard()
                dockExpanded.value = false
                if (spacesKeyboardOpen.value) {
                    keyboardOverlayController.releaseAll()
                    spacesKeyboardOpen.value = false
                }
                spacesOverlayOpen.value = true
            }
        },
        {
            // An open bar is just closed. Otherwise the IME is hidden and the bar opens, so the
            // bar and the soft keyboard are never both up.
            onClose()
            if (keyboardBarVisible.value) {
                keyboardBarVisible.value = false
            } else {
                // dismissKeyboard: the IME is hidden and both drawers close before the bar opens.
                imeProxyView.value?.hideKeyboard()
                // Both drawer flags are already cleared by onClose; they are set false again
                // before the bar opens.
                controlDrawerOpen.value = false
                currentAppDrawerOpen.value = false
                keyboardBarVisible.value = true
            }
        },
        controller::setLoupeEnabled,
        { controller.sendFontZoomShortcut(false) },
        { controller.sendFontZoomShortcut(true) },
        onResetZoom,
        { updateKeyboardVisibility(imeVisible, imeFocusRequester, keyboardBarVisible, imeProxyView, pendingImeShow) },
        {
            // Closes the drawer first, then every keyboard surface, as the portrait action does.
            onClose()
            keyboardOverlayController.releaseAll()
            spacesKeyboardOpen.value = false
            keyboardBarVisible.value = false
            dockExpanded.value = false
            imeProxyView.value?.hideKeyboard()
        },
        controller::togglePrivacy,
        {
            // The drawer closes before the picture-in-picture callback runs.
            onClose()
            onEnterPip()
        },
        {
            // The drawer closes before the orientation changes, so it does not stay open across
            // the rotation.
            onClose()
            onToggleOrientation()
        },
        closeThen(settingsSheetOpen),
        closeThen(diagnosticsSheetOpen),
        controller::toggleMute,
        onToggleMic,
        closeThen(fileTransferSheetOpen),
        onPushClipboard,
        onFitResolution,
        controller::requestWindowList,
        controller::selectShareWindow,
        onDismissDrawerHint,
        { showDrawerHint.value = false },
        { controller.sendSystemCommand("lockScreen") },
        { controller.sendSystemCommand("sendSAS") },
        controller::executeHostAction,
        // The desktop keyboard toggle, as in the portrait drawer, after the drawer closes.
        onToggleDesktopKeyboard = { SpaceOverviewDismissAction2(onClose, keyboardOverlayController, spacesKeyboardOpen, imeProxyView, dockExpanded, spacesOverlayOpen, 1).invoke() },
    ) }
}
