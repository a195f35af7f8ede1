package com.quarivan.android.ui

import android.util.Log
import app.remote.ScreenMode
import app.remote.StreamQualityProfile
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.HostPlatformKind
import com.quarivan.android.protocol.HostShortcutAction
import com.quarivan.android.protocol.HostShortcuts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SessionController : TransportListener {
    val scope: CoroutineScope
    val uiState: MutableStateFlow<SessionUiState>
    var connectParams: ConnectParams? = null
    var desktopJob: Job? = null
    @Volatile
    var decoderStarted = false
    @Volatile
    private var onBeforeDisconnect: W1.a_2? = null
    @Volatile
    private var onSessionEnded: W1.a_2? = null
    private var onRemoteClipboardText: W1.c_2? = null
    private var onSessionConnected: W1.e_2? = null
    private var onHostWallpaper: W1.f_2? = null
    @Volatile
    var localCursorEnabled = false
        set(enabled) {
            // Returns only when both the field and the UI state already match, so a UI state that
            // has drifted from the field is still brought back in line.
            if (field == enabled && uiState.value.localCursorEnabled == enabled) return
            field = enabled
            connectParams = connectParams?.copy(localCursorEnabled = enabled)
            uiState.value = uiState.value.copy(localCursorEnabled = enabled)
            if (uiState.value.connected) {
                appendDiagnostic("settings: localCursor=${enabled}")
                // A running session gets the new cursor setting at once; otherwise it only takes
                // effect through connectParams.
                refreshStreamConfig(false)
            }
        }
    @Volatile
    var orientationPreference = "system"
        set(pref) {
            // Any value outside the three known ones is stored as "system".
            val value = pref.takeIf { it in arrayOf("system", "landscape", "portrait") } ?: "system"
            // Setting the same value again does not call applyOrientation.
            if (value == field) return
            field = value
            applyOrientation()
        }
    @Volatile
    var lockOnDisconnect = false
        set(enabled) {
            field = enabled
            connectParams = connectParams?.copy(lockOnDisconnect = enabled)
            if (uiState.value.connected) {
                refreshStreamConfig(false)
            }
        }
    @Volatile
    var privacyOnConnect = false
        set(enabled) {
            field = enabled
            // Stored for the next connect only; unlike lockOnDisconnect, a live session is not
            // reconfigured.
            connectParams = connectParams?.copy(privacyOnConnect = enabled)
        }

    fun sendFlagsChanged(macKeyCode: Int, flags: Long) {
        if (!uiState.value.connected || uiState.value.viewOnly) return
        sendControlMessage("input", JSONObject().put("kind", "flagsChanged").put("keyCode", macKeyCode).put("flags", flags).apply {
            if (uiState.value.activeDisplayID != 0L) put("screenID", uiState.value.activeDisplayID)
        })
    }

    fun sendFontZoomShortcut(larger: Boolean) {
        val shortcuts = HostShortcuts.windowsShortcuts
        val symbolKey = if (larger) 24 else 27
        executeHostAction(
            when (uiState.value.hostPlatformKind) {
            HostPlatformKind.WINDOWS, HostPlatformKind.LINUX -> HostShortcutAction.KeyCombo(symbolKey, control = true)
            else -> HostShortcutAction.KeyCombo(symbolKey, command = true)
            }
        )
    }

    @Throws(JSONException::class)
    fun sendGamepad(buttons: Int, lx: Float, ly: Float, rx: Float, ry: Float, lt: Float, rt: Float) {
        if (!uiState.value.connected) return
        sendControlMessage(
            "gamepad",
            JSONObject()
                .put("controllerIndex", 0)
                .put("buttons", buttons)
                .put("leftThumbX", lx)
                .put("leftThumbY", ly)
                .put("rightThumbX", rx)
                .put("rightThumbY", ry)
                .put("leftTrigger", lt)
                .put("rightTrigger", rt),
        )
    }

    fun sendKeyCombo(
        macKeyCode: Int,
        control: Boolean = false,
        option: Boolean = false,
        shift: Boolean = false,
        command: Boolean = false,
    ) {
        if (!uiState.value.connected) return
        // Pairs of a macOS modifier key code and its event flag mask.
        val modifiers = buildList {
            if (control) add(59 to 262144)
            if (option) add(58 to 524288)
            if (command) add(55 to 1048576)
            if (shift) add(56 to 131072)
        }
        // With no modifiers the key is simply tapped, with no flag events.
        if (modifiers.isEmpty()) {
            tapMacKey(macKeyCode)
            return
        }
        // Each modifier goes down carrying the flags of itself and every modifier pressed before
        // it. The key is then pressed and released with all flags set. Modifiers are released in
        // reverse order, each clearing its own bit first. For control plus shift: 59 down with
        // 262144, 56 down with 393216, the key down and up with 393216, 56 up with 262144, then 59
        // up with 0.
        var activeFlags = 0
        modifiers.forEach { (modifier, flag) ->
            activeFlags = activeFlags or flag
            sendKey(modifier, true, activeFlags)
        }
        sendKey(macKeyCode, true, activeFlags)
        sendKey(macKeyCode, false, activeFlags)
        modifiers.asReversed().forEach { (modifier, flag) ->
            activeFlags = activeFlags and flag.inv()
            sendKey(modifier, false, activeFlags)
        }
    }

    fun sendMacCommandShortcut(macKeyCode: Int) {
        sendKeyCombo(macKeyCode, command = true)
    }

    fun sendMouse(kind: String, nx: Double, ny: Double, button: Int?, flags: Long) {
        if (!uiState.value.connected || uiState.value.viewOnly) return
        // Coordinates are normalized to the screen, so values outside 0..1 are pinned to the edge,
        // and the pinned point is what gets recorded.
        val clampedX = nx.coerceIn(0.0, 1.0)
        val clampedY = ny.coerceIn(0.0, 1.0)
        uiState.value = uiState.value.copy(lastPointerX = clampedX, lastPointerY = clampedY)
        sendControlMessage("input", JSONObject()
            .put("kind", kind)
            .put("x", clampedX)
            .put("y", clampedY)
            .apply { button?.let { put("button", it) } }
            .apply { if (flags != 0L) put("flags", flags) }
            .apply { if (uiState.value.activeDisplayID != 0L) put("screenID", uiState.value.activeDisplayID) })
    }

    fun sendPen(kind: String, nx: Double, ny: Double, pressure: Double, tiltX: Double, tiltY: Double, isEraser: Boolean) {
        if (!uiState.value.connected) return
        val clampedX = nx.coerceIn(0.0, 1.0)
        val clampedY = ny.coerceIn(0.0, 1.0)
        uiState.value = uiState.value.copy(lastPointerX = clampedX, lastPointerY = clampedY)
        sendControlMessage("input", JSONObject()
            .put("kind", kind)
            .put("x", clampedX)
            .put("y", clampedY)
            .put("pressure", pressure.coerceIn(0.0, 1.0))
            .put("tiltX", tiltX.coerceIn(-1.0, 1.0))
            .put("tiltY", tiltY.coerceIn(-1.0, 1.0))
            .put("isEraser", isEraser)
            .apply { if (uiState.value.activeDisplayID != 0L) put("screenID", uiState.value.activeDisplayID) })
    }

    fun sendPromptText(raw: String, pressReturn: Boolean): Int {
        if (!uiState.value.connected || uiState.value.viewOnly) return 0
        var shiftReturnCount = 0
        var textSegmentCount = 0
        // CRLF must be replaced before a lone CR, or each CRLF would turn into two line breaks.
        val normalized = raw
            .replace("\r\n", "\n")
            .replace("\r", "\n")
        // Whitespace-only input sends nothing, not even the final Return.
        val plan = if (normalized.trim().isEmpty()) {
            listOf<PromptAction>()
        } else {
            val lines = normalized.split('\n')
            buildList {
                // Empty lines add no text but still add a Shift+Return. For "a\n\nb" with
                // pressReturn the plan is a, Shift+Return, Shift+Return, b, Return, and 5 is
                // returned.
                lines.forEachIndexed { lineIndex, line ->
                    if (line.isNotEmpty()) add(PromptAction.TextValue(line))
                    if (lineIndex < lines.lastIndex) add(PromptAction.ShiftEnterKey)
                }
                if (pressReturn) add(PromptAction.EnterKey)
            }
        }
        if (plan.isEmpty()) return 0
        plan.forEach { action ->
            when (action) {
                is PromptAction.TextValue -> {
                    textSegmentCount += 1
                    sendText(action.value)
                }
                PromptAction.ShiftEnterKey -> {
                    shiftReturnCount += 1
                    sendKeyCombo(36, shift = true)
                }
                PromptAction.EnterKey -> tapMacKey(36)
            }
        }
        Log.i("QuariVan", "sendPromptText: segments=$textSegmentCount shiftReturns=$shiftReturnCount pressReturn=$pressReturn")
        return plan.size
    }

    fun sendScroll(dx: Double, dy: Double, flags: Long) {
        if (!uiState.value.connected || uiState.value.viewOnly) return
        sendControlMessage("input", JSONObject()
            .put("kind", "scroll")
            .put("scrollX", dx)
            .put("scrollY", dy)
            .apply { if (flags != 0L) put("flags", flags) }
            .apply { if (uiState.value.activeDisplayID != 0L) put("screenID", uiState.value.activeDisplayID) })
    }

    fun sendSystemCommand(action: String) {
        val snapshot = uiState.value
        if (!snapshot.connected) return
        // sendSAS needs host support and a session that is not view-only. Other actions only need
        // the session not to be view-only.
        if (action == "sendSAS" && (!snapshot.hostStatus.supportsSendSAS || snapshot.viewOnly)) return
        if (action != "sendSAS" && snapshot.viewOnly) return
        sendControlMessage("systemCommand", JSONObject().put("action", action))
        if (action == "sendSAS") postNotice("\u5df2\u53d1\u9001 Ctrl+Alt+Del")
    }

    fun sendText(text: String) {
        // Empty text is never sent.
        if (!uiState.value.connected || uiState.value.viewOnly || text.isEmpty()) return
        sendControlMessage("input", JSONObject().put("kind", "text").put("text", text))
    }

    fun sendWakeOnLAN(mac: String, broadcast: String) {
        scope.launch {
        }
    }

    fun setHideMacMenuBar(hide: Boolean) {
        val snapshot = uiState.value
        // The UI flag changes even when disconnected. The stream is only reconfigured when
        // connected in PHONE mode on a host that supports the device screen.
        if (snapshot.hideMacMenuBar == hide) return
        uiState.value = snapshot.copy(hideMacMenuBar = hide)
        if (!snapshot.connected || snapshot.screenMode != ScreenMode.PHONE || !snapshot.hostSupportsDeviceScreen) return
        desktopJob?.cancel()
        refreshStreamConfig(false)
        postNotice(
            when (snapshot.hostPlatformKind) {
                HostPlatformKind.MACOS -> if (hide) "\u5df2\u5f00\u542f\u81ea\u52a8\u9690\u85cf Mac \u9876\u90e8\u83dc\u5355\u680f" else "\u5df2\u663e\u793a Mac \u9876\u90e8\u83dc\u5355\u680f"
                else -> if (hide) "\u5df2\u5f00\u542f\u81ea\u52a8\u9690\u85cf\u9876\u90e8\u83dc\u5355\u680f" else "\u5df2\u663e\u793a\u9876\u90e8\u83dc\u5355\u680f"
            },
        )
    }

    fun setLoupeEnabled(enabled: Boolean) {
        if (uiState.value.loupeEnabled == enabled) return
        uiState.value = uiState.value.copy(
            loupeEnabled = enabled,
            notice = createNotice(
                if (enabled) "\u5df2\u5f00\u542f\u5c40\u90e8\u7cbe\u51c6\u653e\u5927\u955c\uff1a\u6309\u4f4f\u7784\u51c6\uff0c\u677e\u624b\u7cbe\u51c6\u70b9\u51fb"
                else "\u5df2\u5207\u6362\u56de\u76f4\u63a5\u89e6\u63a7"
            ),
        )
    }

    fun setOnBeforeDisconnect(callback: W1.a_2?) {
        onBeforeDisconnect = callback
    }

    fun setOnHostWallpaper(callback: W1.f_2?) {
        onHostWallpaper = callback
    }

    fun setOnRemoteClipboardText(callback: W1.c_2?) {
        onRemoteClipboardText = callback
    }

    fun setOnSessionConnected(callback: W1.e_2?) {
        onSessionConnected = callback
    }

    fun setOnSessionEnded(callback: W1.a_2?) {
        onSessionEnded = callback
    }

    fun setPipMode(active: Boolean) {
        // Returns only when both the decoderStarted flag and the UI state already match active.
        if (decoderStarted == active && uiState.value.isInPipMode == active) return
        decoderStarted = active
        // Only the live stream target changes in picture-in-picture; the connect params keep their values.
        val baseFps = connectParams?.fps ?: 60
        val baseBitrate = connectParams?.bitrate ?: 14_000_000
        // FPS is kept in 15..120 and bitrate at no less than 1_000_000. This makes the
        // picture-in-picture FPS always 15. With the defaults of 60 and 14_000_000, it gets 15 FPS
        // and 1_500_000. With 30 and 800_000, it gets 15 FPS and 1_000_000.
        val targetFps = baseFps.coerceIn(15, 120)
        val targetBitrate = baseBitrate.coerceAtLeast(1_000_000)
        val action = if (active) {
            val pipFps = minOf(targetFps, 15)
            val pipBitrate = minOf(targetBitrate, 1_500_000)
            StreamQualityProfile(pipFps, pipBitrate, pipBitrate, pipFps)
        } else {
            StreamQualityProfile(targetFps, targetBitrate, 0, 0)
        }
        val nextFps = action.fps
        val nextBitrate = action.bitrate
        uiState.value = uiState.value.copy(isInPipMode = active, targetFPS = nextFps, targetBitrate = nextBitrate)
        if (uiState.value.connected) {
            Log.i("QuariVan", "pipMode: active=$active targetFPS=$nextFps targetBitrate=$nextBitrate")
            appendDiagnostic("pipMode: active=$active targetFPS=$nextFps targetBitrate=$nextBitrate")
            refreshStreamConfig(false)
            // On exit the QoS values passed are 0 and 0.
            applyQosLimits(action.qosBitrate, action.qosFps, 0.0)
            // A keyframe is requested only when leaving picture-in-picture.
            if (!active) requestKeyframe("pipExit", true)
        }
    }

    fun setScreenMode(mode: ScreenMode) {
        val snapshot = uiState.value
        if (snapshot.screenMode == mode) return
        uiState.value = snapshot.copy(screenMode = mode)
        // The new mode is kept even when disconnected. Only a live session is reconfigured, with
        // true passed only when switching to PHONE.
        if (!snapshot.connected) return
        desktopJob?.cancel()
        refreshStreamConfig(mode == ScreenMode.PHONE)
        postNotice(
            if (mode == ScreenMode.PHONE) "\u6b63\u5728\u5207\u6362\u81f3\u624b\u673a\u4e13\u5c5e\u5c4f\u2026"
            else "\u5df2\u5207\u6362\u56de\u5b8c\u6574\u7535\u8111\u684c\u9762"
        )
    }

    @Throws(JSONException::class)
    fun shareOnlyApp(appID: String) {
        val app = uiState.value.apps.items.firstOrNull { it.appId == appID } ?: return
        // Prefers the first window that is not minimized and falls back to the last window.
        // Without a matching app or any window, nothing is sent.
        val window = app.windows.firstOrNull { !it.minimized } ?: app.windows.lastOrNull() ?: return
        switchToApp(appID, window.windowID)
        selectShareWindow(window.windowID)
    }
}
