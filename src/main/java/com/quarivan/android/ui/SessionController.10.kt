package com.quarivan.android.ui

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import androidx.fragment.app.FragmentActivity
import app.audio.AudioCapture
import app.audio.AudioDecoder
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.QuariVanConstants
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject
import app.remote.AppSwitchHud
import app.remote.ChallengeHandler
import app.remote.DesktopState
import app.remote.ModifierState
import app.remote.PerformSpaceAction
import app.remote.ScreenMode
import app.remote.SpaceActionRequest
import app.remote.SpaceActionType
import app.remote.SpaceController
import app.remote.StreamQualityProfile
import remote.buildItemList
import util.KeyframeThrottle

/**
 * 会话控制器。
 *
 * 管理远控会话的 UI 状态，并把用户操作转换成发往主机的指令。
 */
class SessionController(
    private val context: Context,
    private val scope: CoroutineScope,
) : TransportListener {
    private val uiState = MutableStateFlow(SessionUiState(connecting = true))
    private val audioPlayer = AudioDecoder()
    private val inputController = AudioCapture(context.applicationContext)
    private var connectParams: ConnectParams? = null
    private val requestCounter = AtomicInteger(1)
    private val sendPermits = Semaphore(128)

    private val pendingRequests2 = ConcurrentHashMap<String, CompletableDeferred<JSONObject>>()

    // 最近一次切换到完整桌面时指定的目标 space。
    @Volatile private var activeWindowId: Long? = null

    /**
     * Both the active-window and active-space getters read activeWindowId.
     */
    private val desktopManager = SpaceController(
        sendControlMessage = ::sendControlMessage,
        getUiState = { uiState.value },
        getScope = { scope },
        getAudioPlayer = { audioPlayer },
        getActiveWindowId = { activeWindowId },
        getActiveSpaceId = { activeWindowId },
        postNotice = { msg -> postNotice(msg) },
        clearWindowThumbnails = { _ -> },
        onNewSpaceCreated = { _ ->
            uiState.value = uiState.value.copy(screenMode = ScreenMode.DESKTOP)
        },
    )
    private var desktopJob: Job? = null

    private var keepAliveJob: Job? = null

    private val modifierState = ModifierState()
    private val authHandler = ChallengeHandler()
    @Volatile private var decoderStarted = false
    @Volatile private var activeHostId: String? = null

    private val pendingSequence = KeyframeThrottle()
    @Volatile private var colorMode: String? = null
    @Volatile private var dynamicRange: String? = null

    fun stepApp(direction: Int) {
        val apps = uiState.value.apps
        val list = buildItemList(apps)
        val nextAppID = if (list.size > 1) {
            val index = list.indexOfFirst { it.appID == apps.frontAppID }
            // Kotlin's % keeps the sign, so a negative step is wrapped by adding list.size.
            // Example: 4 items, front at index 0, direction -1 gives step -1, then (4 - 1) % 4 =
            // 3. An unknown front app counts as index 0.
            val step = ((if (index >= 0) index else 0) + direction) % list.size
            list[(list.size + step) % list.size].appID
        } else {
            null
        }
        if (nextAppID == null) return
        switchToApp(nextAppID, null)
    }

    @Throws(JSONException::class)
    fun switchDisplay(displayID: Long) {
        sendControlMessage("switchDisplay", JSONObject().put("displayID", displayID))
    }

    fun switchToApp(appID: String, windowID: Long?) {
        val snapshot = uiState.value
        val supported = snapshot.apps.supported
        val connected = snapshot.connected
        // Nothing is sent or changed unless app switching is supported and the session is
        // connected.
        if (!supported || !connected) {
            return
        }

        val isRunning = snapshot.apps.running.any { it.appId == appID }
        val action = if (isRunning) {
            if (windowID != null) "activateWindow" else "activate"
        } else {
            "launch"
        }
        val payload = JSONObject()
            .put("action", action)
            .put("appID", appID)
        if (windowID != null) {
            payload.put("windowID", windowID)
        }
        // The host message goes out first. The local state below is then updated optimistically,
        // with a 1200 ms pending window.
        sendControlMessage("appAction", payload)

        val appSurface = snapshot.apps
        val now = System.currentTimeMillis()
        // Removing before inserting keeps the app listed once, at the front of the dock.
        val nextDockOrder = appSurface.dockOrder.toMutableList().apply {
            remove(appID)
            add(0, appID)
        }
        val nextRunning = appSurface.running.toMutableList()
        val runningIndex = nextRunning.indexOfFirst { it.appId == appID }
        val runningApp = nextRunning.getOrNull(runningIndex)
        // Index 0 is already at the front and -1 means not running, so only a positive index
        // moves.
        if (runningIndex > 0) {
            nextRunning.add(0, nextRunning.removeAt(runningIndex))
        }

        // The requested window is used first, then the first non-minimized window, then any
        // window.
        val targetWindow = runningApp?.let { app ->
            app.windows.firstOrNull { it.windowID == windowID }
                ?: app.windows.firstOrNull { !it.minimized }
                ?: app.windows.firstOrNull()
        }
        val appTitle = runningApp?.name ?: appSurface.resolveAppID(appID)
        val windowTitle = targetWindow?.title?.takeIf { it.isNotBlank() }
        val hudTitle = when {
            windowTitle != null -> "$appTitle · $windowTitle"
            runningApp == null -> "正在打开 $appTitle…"
            else -> appTitle
        }
        uiState.value = snapshot.copy(
            apps = appSurface.copy(
                running = nextRunning,
                dockOrder = nextDockOrder,
                currentAppID = appID,
                frontAppID = runningApp?.appId ?: appSurface.frontAppID,
                frontWindowID = if (runningApp != null) targetWindow?.windowID else appSurface.frontWindowID,
                switchPendingUntilMs = now + 1200,
                appSwitchHud = AppSwitchHud(appID, hudTitle, now),
            ),
        )
    }

    fun switchToFullDesktop(targetSpaceID: Long?) {
        // The target is recorded even when disconnected or already in desktop mode.
        activeWindowId = targetSpaceID
        clearSessionSpaceToast()
        val value = uiState.value
        if (value.screenMode != ScreenMode.DESKTOP) {
            uiState.value = value.copy(screenMode = ScreenMode.DESKTOP, softwareProjection = false)
            if (value.connected) {
                // The pending desktop job is cancelled before the stream is reconfigured for the
                // new mode.
                desktopJob?.cancel()
                reconfigureStream(false)
            }
        } else if (value.connected) {
            reconfigureStream(false)
        }
    }

    fun switchToSpace(spaceID: Long) {
        val spaces = desktopManager
        if (!spaces.enabled) return
        val key = spaces.hostKey()
        val strings = spaces.strings()
        val target = spaces.spaces.firstOrNull { it.spaceID == spaceID }
        val toast = if (target != null) {
            val zh = strings.zh
            // A normal desktop is labelled by its position among NORMAL spaces only. Example:
            // [NORMAL, FULLSCREEN, NORMAL(target)] gives ordinal 2. The result is never below 1.
            val label = if (target.type != DesktopState.FULLSCREEN) {
                // 普通桌面按其在普通桌面中的次序命名。
                var normalCount = 0
                var ordinal = target.desktopOrdinal
                for (space in spaces.spaces) {
                    if (space.type == DesktopState.NORMAL) normalCount++
                    if (space.spaceID == target.spaceID) {
                        ordinal = maxOf(1, normalCount)
                        break
                    }
                }
                strings.desktopLabel(ordinal)
            } else {
                SpaceController.spaceLabel(target, strings) + (if (zh) " · 全屏" else " · Full Screen")
            }
            (if (zh) "已切换到" else "Switched to ") + label
        } else {
            if (strings.zh) "已切换桌面" else "Switched desktop"
        }
        // The toast is stored under the host key before the switch is dispatched.
        spaces.switchToasts[key] = toast
        spaces.dispatch(PerformSpaceAction(SpaceActionRequest(SpaceActionType.SWITCH_TO, spaceID, key = key)))
        spaces.onChanged()
    }

    /**
     * 向主机请求关键帧；400ms 内的重复请求会被限流，force 时跳过限流。
     */
    fun requestKeyframe(reason: String, force: Boolean = false) {
        if (!uiState.value.connected) return
        val now = QuariVanConstants.nowMicros()
        synchronized(pendingSequence) {
            // The check and the update share one lock, so two callers within 400_000 µs (400 ms)
            // cannot both pass. A forced request still resets the window.
            if (!force && now - pendingSequence.lastMicros < 400_000) return
            pendingSequence.lastMicros = now
        }
        sendControlMessage("requestKeyframe", JSONObject().put("reason", reason))
    }

    fun tapMacKey(macKeyCode: Int) {
        if (!uiState.value.connected) return
        // A key tap is a down event followed by an up event, both with no modifiers.
        sendKey(macKeyCode, true, 0)
        sendKey(macKeyCode, false, 0)
    }

    // 切换超清 (120Hz) 视频流开关与安全阈值
    fun toggle120Hz(): Int {
        // Without connect parameters nothing changes and the current target fps is returned.
        val params = connectParams ?: return uiState.value.targetFps
        // At or above 120 fps this goes to 60 fps at 12 Mbps, otherwise to 120 fps at 24 Mbps.
        val newFps = if (params.fps >= 120) 60 else 120
        val newBitrate = if (newFps >= 120) 24_000_000 else 12_000_000

        connectParams = params.copy(fps = newFps, bitrateBps = newBitrate)

        // Sync the local UI state
        val fps = newFps.coerceIn(15, 120)
        val bitrate = newBitrate.coerceAtLeast(1_000_000)
        // While the decoder has started, the UI targets are capped at 15 fps and 1.5 Mbps.
        // connectParams and the return value keep the uncapped values.
        val profile = if (decoderStarted) {
            StreamQualityProfile(
                targetFps = minOf(fps, 15),
                bitrateBps = minOf(bitrate, 1_500_000),
                currentBitrateBps = minOf(bitrate, 1_500_000),
                currentFps = minOf(fps, 15),
            )
        } else {
            StreamQualityProfile(
                targetFps = fps,
                bitrateBps = bitrate,
                currentBitrateBps = 0,
                currentFps = 0,
            )
        }

        uiState.value = uiState.value.copy(
            targetFps = profile.targetFps,
            targetBitrateBps = profile.bitrateBps,
            diagnostics = uiState.value.diagnostics.copy(
                targetFps = profile.targetFps,
            ),
        )

        if (uiState.value.connected) {
            appendDiagnostic("settings: targetFps=$newFps")
            reconfigureStream(false)
            postNotice(if (newFps >= 120) "已切换至 120Hz 高刷" else "已切换至 60Hz 标准帧率")
        }

        return newFps
    }

    // 切换色彩空间 (4:4:4 高清色彩 vs 4:2:0 标准色彩)
    fun toggleColorMode444() {
        val params = connectParams ?: return
        // A null or unknown mode is treated as 4:2:0, so the first toggle selects yuv444.
        val newColorMode = if (colorMode.equals("yuv444", ignoreCase = true)) "yuv420" else "yuv444"
        colorMode = newColorMode
        connectParams = params.copy(colorMode = newColorMode)

        uiState.value = uiState.value.copy(
            diagnostics = uiState.value.diagnostics.copy(
                colorMode = newColorMode,
            ),
        )

        if (uiState.value.connected) {
            appendDiagnostic("settings: colorMode=$newColorMode")
            reconfigureStream(false)
            postNotice(if (newColorMode == "yuv444") "已开启文字清晰模式 (4:4:4)" else "已切换至标准色彩 (4:2:0)")
        }
    }

    // 切换 HDR10 高动态范围
    fun toggleHDR10(): Boolean {
        val params = connectParams ?: return false
        // A null range counts as SDR, so the first toggle requests hdr10. The return value is true
        // when HDR was requested.
        val isHdr10 = dynamicRange.equals("hdr10", ignoreCase = true)
        val pendingHdr = !isHdr10
        val newDynamicRange = if (isHdr10) "sdr8" else "hdr10"
        dynamicRange = newDynamicRange

        connectParams = params.copy(dynamicRange = newDynamicRange)

        uiState.value = uiState.value.copy(
            diagnostics = uiState.value.diagnostics.copy(
                dynamicRange = newDynamicRange,
            ),
        )

        if (uiState.value.connected) {
            appendDiagnostic("settings: dynamicRange=$newDynamicRange")
            reconfigureStream(false)
            postNotice(if (pendingHdr) "已请求 HDR10 动态范围" else "已切换至 SDR")
        }
        return pendingHdr
    }

    fun toggleLoupe() {
        setLoupeEnabled(!uiState.value.loupeEnabled)
    }

    fun toggleMic(): Boolean {
        val currentMic = uiState.value.micEnabled
        var success = false
        if (!currentMic) {
            val capture = inputController
            // Locking on the capture keeps two concurrent toggles from opening two recorders. A
            // capture that is already running counts as success.
            synchronized(capture) {
                if (capture.running) {
                    success = true
                } else {
                    val minBufferSize = AudioRecord.getMinBufferSize(
                        48000,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                    )
                    // getMinBufferSize returns a negative error code when this rate or format is
                    // unsupported, so the mic stays off.
                    if (minBufferSize > 0) {
                        try {
                            val record = AudioRecord(
                                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                                48000,
                                AudioFormat.CHANNEL_IN_MONO,
                                AudioFormat.ENCODING_PCM_16BIT,
                                maxOf(minBufferSize * 2, 7680),
                            )
                            // The AudioRecord constructor does not throw on a failed init, so the
                            // state is checked and the native record is released.
                            if (record.state != AudioRecord.STATE_INITIALIZED) {
                                record.release()
                            } else {
                                // The effects bind to the record's audio session before recording
                                // starts. create() may return null, in which case that effect is
                                // left unset.
                                if (AcousticEchoCanceler.isAvailable()) {
                                    capture.echoCanceler = AcousticEchoCanceler.create(record.audioSessionId)
                                        ?.also { it.setEnabled(true) }
                                }
                                if (NoiseSuppressor.isAvailable()) {
                                    capture.noiseSuppressor = NoiseSuppressor.create(record.audioSessionId)
                                        ?.also { it.setEnabled(true) }
                                }
                                record.startRecording()
                                // The record and the running flag are published before the reader
                                // thread starts.
                                capture.record = record
                                capture.running = true
                                capture.onFormat?.invoke(
                                    JSONObject()
                                        .put("codec", "pcm16")
                                        .put("sampleRate", 48000.0)
                                        .put("channels", 1)
                                        .put("bitrate", 768000),
                                )
                                Thread({ capture.readLoop(record) }, "QuariVan-MicIn").start()
                                success = true
                            }
                        } catch (e: SecurityException) {
                            // 没有录音权限：保持关闭。
                        } catch (e: Exception) {
                            capture.release()
                        }
                    }
                }
            }
            uiState.value = uiState.value.copy(
                micEnabled = success,
                number = createNotice(if (success) "已开启双向语音麦克风 (AEC/NS)" else "需要麦克风录音权限"),
            )
            return success
        } else {
            inputController.release()
            uiState.value = uiState.value.copy(micEnabled = false, number = createNotice("已关闭麦克风"))
            return false
        }
    }

    fun toggleMute() {
        val newMute = !uiState.value.audioMuted
        audioPlayer.stopped = newMute
        uiState.value = uiState.value.copy(audioMuted = newMute)
    }

    fun togglePinApp(appID: String) {
        val currentSurface = uiState.value
        val appSurface = currentSurface.apps
        val newPinned = appSurface.pinnedAppIDs.toMutableList().apply {
            if (contains(appID)) {
                remove(appID)
            } else {
                add(appID)
            }
        }
        val prefs = context.getSharedPreferences("quarivan_prefs", Context.MODE_PRIVATE)
        // Pinned IDs are persisted as one newline-joined string.
        prefs.edit().putString(pinnedAppsKey(), newPinned.joinToString("\n")).apply()
        uiState.value = currentSurface.copy(apps = appSurface.copy(pinnedAppIDs = newPinned))
    }

    fun togglePrivacy() {
        val enabled = !uiState.value.privacyEnabled
        // Only the request is sent here. privacyEnabled is not changed locally.
        sendControlMessage("privacyScreen", JSONObject().put("enabled", enabled))
    }

    fun triggerAutoBiometricUnlockIfEligible(activity: FragmentActivity) {
        // Unlock state is refreshed first so the checks below see current values.
        refreshUnlockPasswordState()
        val state = uiState.value
        val canUnlock = state.connected && !state.viewOnly && state.canShowUnlockCard
        val canUseBiometric = state.deviceLockScreenSet && state.hasSavedUnlockPassword
        if (!canUnlock || !canUseBiometric || state.unlocking || state.unlockBiometricInFlight) return
        val modifier = modifierState
        if (modifier.pressed || modifier.triggered) return
        if (!modifier.armed) modifier.armed = true
        // Setting triggered before unlocking makes later calls return early until the flags are
        // reset.
        modifier.triggered = true
        unlockWithSavedPassword(activity)
    }
}
