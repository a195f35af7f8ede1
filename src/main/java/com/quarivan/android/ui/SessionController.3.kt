package com.quarivan.android.ui

import android.content.Context
import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.quarivan.android.net.RelayTransport
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.QuariVanConstants
import app.audio.AudioDecoder
import app.audio.AudioCapture
import app.audio.VideoDecoder
import app.common.PendingSequence
import app.crypto.AppIconCache
import app.crypto.CredentialSaveCallback
import app.crypto.EncryptingSaveCallback
import app.crypto.UnlockPasswordStore
import app.crypto.UnlockResult
import app.hosts.FileTransfer
import app.remote.ActiveSession
import app.remote.FragmentReassembler
import app.remote.LatencyTracker
import app.remote.RecentLog
import app.remote.Repeater
import app.remote.SecureSessionChannel
import app.remote.SessionDiagnosticsSnapshot
import app.remote.SpaceAction
import app.remote.SpaceActionEvent
import app.remote.SpaceActionRequest
import app.remote.SpaceController
import app.remote.SendThrottle
import app.remote.ModifierState
import app.remote.StreamInfo
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class SessionController : TransportListener {
    private val context: Context
    private val scope: CoroutineScope
    private val executor: ExecutorService
    private val connectionGeneration: AtomicLong
    private val p2pClient: RelayTransport
    private val videoDecoder: VideoDecoder
    private val audioPlayer: AudioDecoder
    private val inputController: AudioCapture
    private val audioController: FileTransfer
    private val appIconCache: AppIconCache
    private val unlockPasswordStore: UnlockPasswordStore
    private val desktopManager: SpaceController
    private val modifierState: ModifierState
    private val sendThrottle: SendThrottle
    private val pendingRequests: LinkedHashSet<Any>
    private val frameSequence: AtomicLong
    private val pendingSequence: PendingSequence
    private val diagnosticsLog: RecentLog
    private val keyRepeater: Repeater
    private val latencyTracker: Repeater
    private val scrollRepeater: Repeater
    private val gestureRepeater: Repeater
    private val comboRepeater: Repeater
    private val _uiState: MutableStateFlow<SessionUiState>

    @Volatile
    private var activeHostId: String? = null

    @Volatile
    private var activeSessionToken: String? = null

    @Volatile
    private var activeAppId: String? = null

    private var unlockSession: Job? = null

    @Volatile
    private var frameCount = 0

    @Volatile
    private var authenticated = false

    @Volatile
    private var activeSession: ActiveSession? = null

    private var connectParams: ConnectParams? = null
    private var hostStatusJson: JSONObject? = null
    private var connectStartedAt = 0L

    @Volatile
    private var decoderStarted = false

    @Volatile
    private var lastDroppedFrames = 0L

    @Volatile
    private var activeStream: StreamInfo? = null

    private var desktopJob: Job? = null
    private var heartbeatJob: Job? = null
    private var clipboardJob: Job? = null
    private var keepAliveJob: Job? = null
    private var reconnectJob: Job? = null

    @Volatile
    private var encodeP50Millis = 0.0

    @Volatile
    private var encodeP90Millis = 0.0

    @Volatile
    private var dropRate = 0.0

    @Volatile
    private var defaultScale = 0.0

    @Volatile
    private var fecEnabled = false

    @Volatile
    private var lastFrameId = 0L

    @Volatile
    private var activeWindowId: Long? = null

    @Volatile
    private var onBeforeDisconnect: (() -> Unit)? = null

    @Volatile
    private var lockOnDisconnect = false

    @Volatile
    private var privacyOnConnect = false

    @Volatile
    private var localCursorEnabled = false

    @Volatile
    private var orientationPreference: String? = null

    @Volatile
    private var cryptoSession: SecureSessionChannel? = null

    private var frameAssembler: FragmentReassembler? = null
    private var assemblerStats: LatencyTracker? = null

    @Volatile
    private var codec: String? = null

    @Volatile
    private var colorMode: String? = null

    @Volatile
    private var dynamicRange: String? = null

    @Volatile
    private var activeViewerCount = 0

    @Volatile
    private var connectionLabel: String? = null

    fun confirmSavePendingUnlockPassword(activity: FragmentActivity) {
        // All pending values are read before the prompt fields are cleared below.
        val password = activeHostId
        val accountKey = activeSessionToken ?: currentUnlockAccountKey()
        val hostName = _uiState.value.pendingSaveUnlockPromptHostName ?: defaultHostLabel()
        val isReplacement = _uiState.value.pendingSaveUnlockIsReplacing
        // The prompt is closed before any check, so the dialog disappears whatever the outcome.
        _uiState.value = _uiState.value.copy(
            pendingSaveUnlockPromptHostName = null,
            pendingSaveUnlockIsReplacing = false,
        )
        // With no password or account key, the pending values are discarded without any notice.
        if (password == null || password.isEmpty() || accountKey.isEmpty()) {
            activeHostId = null
            activeSessionToken = null
            return
        }
        // Saving requires a device lock screen. Without one, the user is told and nothing is
        // stored.
        if (!unlockPasswordStore.isDeviceSecure()) {
            activeHostId = null
            activeSessionToken = null
            refreshUnlockPasswordState()
            postNotice("手机未设置锁屏密码，无法保存")
            return
        }
        val store = unlockPasswordStore
        // Every outcome except Success clears the pending password and account key. Success keeps
        // them.
        val handleResult: (UnlockResult) -> Unit = { result ->
            when (result) {
                is UnlockResult.Success -> {
                    refreshUnlockPasswordState()
                    postNotice(if (isReplacement) "登录密码已更新\uD83D\uDD10" else "登录密码已保存到本机\uD83D\uDD10")
                }
                is UnlockResult.NoDeviceLock -> {
                    activeHostId = null
                    activeSessionToken = null
                    refreshUnlockPasswordState()
                    postNotice("手机未设置锁屏密码，无法保存")
                }
                is UnlockResult.Failure -> {
                    activeHostId = null
                    activeSessionToken = null
                    refreshUnlockPasswordState()
                    postNotice(result.message ?: "保存登录密码失败")
                }
            }
        }
        if (accountKey.isBlank() || password.isEmpty()) {
            handleResult(UnlockResult.Failure("无效的设备账户或密码"))
            return
        }
        if (!store.isDeviceSecure()) {
            handleResult(UnlockResult.NoDeviceLock)
            return
        }
        val promptInfo = UnlockPasswordStore.buildPromptInfo(
            "保存登录密码",
            "验证指纹或锁屏密码，将「$hostName」的登录密码加密保存在本机",
        )
        // On API 30 and later, an encrypt cipher is created first and handed to the prompt and to
        // EncryptingSaveCallback. Older releases prompt without a cipher and use
        // CredentialSaveCallback.
        if (Build.VERSION.SDK_INT >= 30) {
            val cipher: Cipher = try {
                UnlockPasswordStore.createEncryptCipher()
            } catch (e: KeyPermanentlyInvalidatedException) {
                // The key was invalidated (e.g. lock screen changed): recreate it and try once more.
                store.resetKey()
                // The cipher is retried exactly once after the key is reset. A second failure is
                // reported as a Failure and stops here.
                val retry = runCatching { UnlockPasswordStore.createEncryptCipher() }
                val error = retry.exceptionOrNull()
                if (error != null) {
                    Log.w("QuariVan", "unlockPassword encrypt cipher init failed after reset: ${error.javaClass.simpleName}")
                    handleResult(UnlockResult.Failure("无法初始化安全密钥库"))
                    return
                }
                // error is null at this point, so this returns the cipher.
                retry.getOrThrow()
            } catch (e: Exception) {
                Log.w("QuariVan", "unlockPassword encrypt cipher init failed: ${e.javaClass.simpleName}")
                handleResult(UnlockResult.Failure("无法初始化安全密钥库"))
                return
            }
            UnlockPasswordStore.authenticate(
                activity,
                promptInfo,
                androidx.fragment.app.Z_2(cipher),
                EncryptingSaveCallback(cipher, password, store, accountKey, handleResult),
                handleResult,
            )
        } else {
            UnlockPasswordStore.authenticate(
                activity,
                promptInfo,
                null,
                CredentialSaveCallback(store, password, accountKey, handleResult, 0),
                handleResult,
            )
        }
    }

    fun connect(params: ConnectParams) {
        disconnect()
        // disconnect() has already advanced the generation once; this second increment gives this
        // attempt its own value, and the coroutine below compares against it.
        val generation = connectionGeneration.incrementAndGet()

        desktopJob?.cancel()
        heartbeatJob?.cancel()
        clipboardJob?.cancel()
        keepAliveJob?.cancel()
        reconnectJob?.cancel()
        reconnectJob = null
        activeWindowId = null
        desktopManager.clear()
        // The throttle's last-send time is set to the smallest possible value, as if nothing had
        // been sent yet.
        sendThrottle.lastSentAt = Long.MIN_VALUE
        keyRepeater.clear()
        latencyTracker.clear()
        scrollRepeater.clear()
        gestureRepeater.clear()
        comboRepeater.clear()

        connectParams = params
        cryptoSession = SecureSessionChannel()
        frameAssembler = FragmentReassembler()
        assemblerStats = LatencyTracker()
        authenticated = false
        activeSession = null
        synchronized(pendingRequests) { pendingRequests.clear() }
        // This is reset under its own monitor, like pendingRequests and diagnosticsLog above.
        synchronized(pendingSequence) { pendingSequence.value = -4611686018427387904L }
        lastDroppedFrames = 0L
        activeStream = null
        decoderStarted = false
        frameSequence.set(0)
        synchronized(diagnosticsLog) { diagnosticsLog.entries.clear() }
        encodeP50Millis = 0.0
        encodeP90Millis = 0.0
        dropRate = 0.0
        defaultScale = 1.0
        fecEnabled = false
        lastFrameId = 0L
        // "auto" resolves to H265. Other values are upper-cased with Locale.ROOT, so "h264"
        // becomes "H264" regardless of the device locale.
        codec = if (params.codec == "auto") {
            "H265"
        } else {
            params.codec.uppercase(Locale.ROOT)
        }
        colorMode = params.colorMode
        dynamicRange = params.dynamicRange
        activeViewerCount = 1
        connectionLabel = if (params.useRelay) {
            "中继 TCP"
        } else {
            "直连 UDP"
        }
        lockOnDisconnect = params.lockOnDisconnect
        privacyOnConnect = params.privacyOnConnect
        localCursorEnabled = params.localCursorEnabled
        orientationPreference = params.orientationPreference
        appendDiagnostic("connect start: mode=${if (params.useRelay) "relay" else "direct"} fps=${params.fps} screenMode=${params.screenMode.wireValue}")
        connectStartedAt = System.currentTimeMillis()
        _uiState.value = SessionUiState(
            connecting = true,
            status = "正在建立加密通道...",
            targetFps = params.fps,
            targetBitrate = params.bitrate,
            screenMode = params.screenMode,
            hideMacMenuBar = params.hideMacMenuBar,
            localCursorEnabled = params.localCursorEnabled,
            diagnostics = SessionDiagnosticsSnapshot(
                fps = params.fps,
                codec = codec,
                colorMode = colorMode,
                dynamicRange = dynamicRange,
                connectionLabel = connectionLabel,
            ),
            diagnosticLines = diagnosticsLog.getRecentEntries(40),
        )

        scope.launch {
            try {
                val connected = if (params.useRelay) {
                    p2pClient.connectRelay(
                        relayHost = params.relayHost,
                        relayPort = params.relayPort,
                        deviceID = params.deviceID,
                        accessCode = params.accessCode,
                        expectedFingerprint = params.expectedFingerprint,
                    )
                } else {
                    p2pClient.connectDirect(
                        hostname = params.directHost,
                        port = params.directPort,
                        deviceID = params.deviceID,
                        accessCode = params.accessCode,
                        sessionToken = params.sessionToken,
                        deviceName = params.deviceName,
                        expectedFingerprint = params.expectedFingerprint,
                    )
                }
                // A false result, as opposed to an exception, also reopens the access-code prompt,
                // carrying the expected fingerprint.
                if (!connected) {
                    _uiState.value = _uiState.value.copy(
                        connecting = false,
                        pendingAccessCodePrompt = PendingAccessCodePrompt(
                            expectedFingerprint = params.expectedFingerprint,
                            message = "连接失败，请检查配对码、指纹或服务器状态。",
                        ),
                        status = "连接失败，请检查配对码、指纹或服务器状态。",
                    )
                    postNotice("连接失败\u274C")
                }
            } catch (error: Throwable) {
                // A failure from an attempt that a later connect() or disconnect() has replaced is
                // dropped, so it cannot overwrite the newer session's state or raise a stale
                // notice.
                if (generation != connectionGeneration.get()) return@launch
                val userMessage = error.sanitizedUserMessage()
                _uiState.value = _uiState.value.copy(
                    connecting = false,
                    pendingAccessCodePrompt = PendingAccessCodePrompt(
                        expectedFingerprint = params.expectedFingerprint,
                        message = userMessage,
                    ),
                    status = "连接失败：$userMessage",
                )
                postNotice("连接失败：$userMessage")
            }
        }
    }

    fun consumeAccessCodePrompt() {
        // The state is written only when a prompt is present, which avoids emitting an unchanged
        // value.
        if (_uiState.value.pendingAccessCodePrompt != null) {
            _uiState.value = _uiState.value.copy(pendingAccessCodePrompt = null)
        }
    }

    fun createSpace() {
        val controller = desktopManager
        // This is a no-op unless spaces are ready and supported and no switch is pending, so only
        // one switch is in flight at a time.
        if (!controller.ready || !controller.supported || controller.hasPendingSwitch) return
        val targetKey = controller.describeSpace()
        controller.pendingSpaceKey = targetKey
        // The switch is marked pending before the event is dispatched, which blocks a second
        // create until the result arrives.
        controller.hasPendingSwitch = true
        controller.pendingSwitchNames[targetKey] = if (controller.stringsSource().isChinese) "已新建桌面" else "New desktop created"
        controller.onSwitchResult(
            SpaceActionEvent(
                SpaceActionRequest(SpaceAction.CREATE, null, targetKey, 14),
            ),
        )
        controller.onStateChanged()
    }

    fun createVirtualDisplay(width: Int, height: Int, hiDPI: Boolean) {
        // Requests made while not connected are dropped silently.
        if (!_uiState.value.connected) return
        val payload = JSONObject()
            .put("action", "create")
            .put("width", width)
            .put("height", height)
            .put("refreshRate", _uiState.value.targetFps.coerceAtLeast(60))
            .put("hiDPI", hiDPI)
            .put("name", "QuariVan Virtual Display")
        appendDiagnostic(
            "virtualDisplay: create ${width}x$height hiDPI=$hiDPI",
        )
        sendControlMessage("virtualDisplay", payload)
        postNotice("正在创建虚拟显示器 (${width}×${height})…")
    }

    fun currentUnlockAccountKey(lockAccountOverride: String? = null): String {
        val params = connectParams
        val base = if (params != null) {
            if (params.useRelay) {
                "relay:" + QuariVanConstants.normalizeDeviceID(params.deviceID)
            } else {
                "direct:${params.directHost.trim()}:${params.directPort}"
            }
        } else {
            ""
        }
        // The appId comes from activeAppId first, then params.deviceID, both normalised. If that
        // is empty, the relay or direct base key is used instead.
        val appId = (activeAppId ?: params?.deviceID)
            ?.let { QuariVanConstants.normalizeDeviceID(it) }
            .orEmpty()
            .ifEmpty { base.trim() }
        // With neither connect params nor activeAppId, the key is empty. Callers treat an empty
        // key as no account.
        if (appId.isEmpty()) return ""
        val targetAccount = lockAccountOverride?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
        // For example, appId "X" with override " Admin " gives "X::admin". A blank override gives
        // just "X".
        return if (targetAccount != null) "${appId}::$targetAccount" else appId
    }

    fun declineSavePendingUnlockPassword() {
        // Declining discards the pending password and account key along with the prompt.
        activeHostId = null
        activeSessionToken = null
        _uiState.value = _uiState.value.copy(
            pendingSaveUnlockPromptHostName = null,
            pendingSaveUnlockIsReplacing = false,
        )
    }

    fun destroyVirtualDisplay() {
        if (!_uiState.value.connected) return
        val payload = JSONObject()
            .put("action", "destroy")
            .put("width", 1920).put("height", 1080).put("refreshRate", 60).put("hiDPI", true)
        appendDiagnostic("virtualDisplay: destroy")
        sendControlMessage("virtualDisplay", payload)
        postNotice("正在移除虚拟显示器…")
    }

    fun disconnect() {
        // The hook runs only while connected. Its exceptions are swallowed so teardown always
        // continues.
        if (_uiState.value.connected) {
            runCatching {
                onBeforeDisconnect?.invoke()
            }
        }
        // These values are read before the reset below clears them. The goodbye task on the
        // executor uses only these captured copies.
        val wasConnected = _uiState.value.connected
        val mode = _uiState.value.screenMode
        val hideMenuBar = _uiState.value.hideMacMenuBar
        val stream = cryptoSession
        val wasAuthenticated = authenticated
        // Advancing the generation here makes the catch block of any in-flight connect coroutine
        // ignore its failure.
        connectionGeneration.incrementAndGet()
        desktopJob?.cancel()
        heartbeatJob?.cancel()
        clipboardJob?.cancel()
        keepAliveJob?.cancel()
        reconnectJob?.cancel()
        reconnectJob = null
        activeWindowId = null
        desktopManager.clear()
        sendThrottle.lastSentAt = Long.MIN_VALUE
        unlockSession?.cancel()
        activeHostId = null
        activeSessionToken = null
        activeAppId = null
        frameCount = 0
        modifierState.commandDown = false
        modifierState.functionDown = false
        modifierState.shiftDown = false
        modifierState.controlDown = false
        modifierState.optionDown = false
        activeStream = null
        decoderStarted = false
        inputController.reset()
        // The decoder is released while holding its own lock, so this cannot interleave with other
        // code holding that lock.
        synchronized(videoDecoder.lock) {
            videoDecoder.release()
        }
        audioPlayer.release()
        unlockSession?.cancel()
        activeHostId = null
        activeSessionToken = null
        activeAppId = null
        frameCount = 0
        modifierState.commandDown = false
        modifierState.functionDown = false
        modifierState.shiftDown = false
        modifierState.controlDown = false
        modifierState.optionDown = false
        authenticated = false
        activeSession = null
        synchronized(pendingRequests) { pendingRequests.clear() }
        hostStatusJson = null
        audioController.stop()
        // The fresh state keeps only the status, screen mode and menu bar setting; every other
        // field returns to its default.
        _uiState.value = SessionUiState(
            status = "已断开连接",
            screenMode = mode,
            hideMacMenuBar = hideMenuBar,
        )
        // Network work runs on the executor, off the caller's thread, and runCatching discards any
        // failure. The DISCONNECT frame is sent only if the session had authenticated and a
        // channel existed; the transport is closed whenever the session was connected.
        executor.execute {
            runCatching {
                if (wasConnected) {
                    if (wasAuthenticated && stream != null) {
                        val goodbye = JSONObject().put(
                            QuariVanConstants.CONTROL_FIELD_TS,
                            System.currentTimeMillis(),
                        )
                        p2pClient.send(
                            QuariVanFrame.forControl(
                                frameType = QuariVanFrameType.DISCONNECT,
                                sequence = 0L,
                                payload = goodbye.toString(),
                                stream = stream,
                            ).encode(),
                        )
                    }
                    p2pClient.disconnect()
                }
            }
        }
    }

    fun dismissIdentityMismatch() {
        if (_uiState.value.identityMismatch != null) {
            _uiState.value = _uiState.value.copy(identityMismatch = null)
        }
    }

    fun dismissNotice(noticeId: Long? = null) {
        val latest = _uiState.value
        // A null id clears any notice, while a given id dismisses only the matching notice. State
        // is written only when the notice actually changes.
        val nextNotice = if (noticeId == null) latest.notice.clear() else latest.notice.dismissIfMatches(noticeId)
        if (nextNotice != latest.notice) {
            _uiState.value = latest.copy(notice = nextNotice)
        }
    }

    fun saveAppIcon(json: JSONObject) {
        val appId = json.optString("appID", "")
        val cleanId = appId.trim()
        val encoded = json.optString("png", "")
        if (cleanId.isEmpty() || encoded.isEmpty()) return
        // Invalid base64 or an empty decode is ignored without any notice.
        val png = runCatching { QuariVanConstants.fromBase64(encoded) }.getOrNull() ?: return
        if (png.isEmpty()) return
        val cache = appIconCache
        val key = cleanId.trim()
        if (key.isNotEmpty() && png.isNotEmpty()) {
            val target = cache.iconFile(key)
            val directory = cache.directory
            // The temp file sits in the same directory as the target, so the rename stays within
            // one directory.
            val temp = File(directory, target.name + ".tmp")
            // Write to a temporary file first and fall back to a direct write if the rename fails.
            val saved = runCatching {
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                temp.writeBytes(png)
                // If the rename fails, the bytes are written straight to the target and the temp
                // file is removed.
                if (!temp.renameTo(target)) {
                    target.writeBytes(png)
                    temp.delete()
                }
                true
            }.getOrDefault(false)
            if (saved) {
                val bitmap = runCatching { cache.decodeBitmap(png) }.getOrNull()
                if (bitmap != null) {
                    cache.bitmaps.put(key, bitmap)
                    // The key leaves requestedKeys only when decoding succeeds. After a failed
                    // decode, the file remains on disk and the key stays requested.
                    cache.requestedKeys.remove(key)
                }
                // The revision is bumped after every successful write, even if the bitmap could
                // not be decoded.
                cache.revision.value = cache.revision.value + 1
            }
        }
        // Window state is refreshed only once spaces are known.
        if (desktopManager.knownSpaces.isNotEmpty()) {
            refreshWindowState()
        }
    }
}
