package com.quarivan.android.ui

import android.content.Context
import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.crypto.AppIconCache
import app.crypto.UnlockAction
import app.crypto.UnlockDecryptCallback
import app.crypto.UnlockLocked
import app.crypto.UnlockPasswordStore
import app.crypto.UnlockResult
import app.crypto.UnlockResultNoDeviceLock
import app.hosts.FileTransfer
import app.remote.DeviceScreenSpec
import app.remote.FragmentReassembler
import app.remote.ModifierState
import app.remote.ScreenMode
import app.remote.StreamQualityProfile
import app.remote.ViewportMetrics
import app.remote.computeDisplayLayout
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.WireMessages
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SessionController(private val appContext: Context) : TransportListener {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val connectionGeneration = AtomicLong(0)
    private val requestCounter = AtomicInteger(0)
    private val fileTransfers = FileTransfer(appContext)
    private val appIconCache = AppIconCache()
    private val diagnosticsBuffer = ModifierState()
    private var assemblerStats = FragmentReassembler(scope = null)
    private val unlockPasswordStore = UnlockPasswordStore(appContext)
    private val uiState = MutableStateFlow(SessionUiState())

    private var connectParams: ConnectParams? = null
    @Volatile
    private var decoderStarted = false
    @Volatile
    private var spaceState: ViewportMetrics? = null
    @Volatile
    private var activeStream: DeviceScreenSpec? = null
    @Volatile
    private var activeWindowId: Long? = null
    @Volatile
    private var lockOnDisconnect = false
    @Volatile
    private var privacyOnConnect = false
    @Volatile
    private var localCursorEnabled = false
    @Volatile
    private var colorMode: String? = null
    @Volatile
    private var dynamicRange: String? = null
    @Volatile
    private var deviceScreenPreset: String? = null
    /** 解锁成功后待保存到本机的密码；仅在可自动保存时设置。 */
    @Volatile
    private var activeHostId: String? = null
    @Volatile
    private var activeSessionToken: String? = null
    private var lockSession: Job? = null
    private var desktopJob: Job? = null
    private var autoSequenceJob: Job? = null

    @Throws(JSONException::class)
    fun requestAppIcons(appIds: List<String>) {
        // Icons are requested only after the app list has loaded on a live connection.
        if (!uiState.value.connected || !uiState.value.apps.loaded) return
        // 磁盘缓存已有的图标直接从磁盘加载，不请求主机端
        val cache = appIconCache
        val needFetch = ArrayList<String>()
        var loadedFromDisk = false
        for (rawId in appIds) {
            val id = rawId.trim()
            if (id.isEmpty()) continue
            if (cache.memoryCache.containsKey(id)) continue
            val file = cache.diskFile(id)
            if (file.isFile && file.length() > 0L) {
                val bytes = runCatching { file.readBytes() }.getOrNull()
                val bitmap = bytes?.let { runCatching { cache.decodeBitmap(it) }.getOrNull() }
                if (bitmap != null) {
                    cache.memoryCache[id] = bitmap
                    loadedFromDisk = true
                }
                continue
            }
            // 已在请求中的图标不重复请求
            if (cache.pendingIds.add(id)) needFetch.add(id)
        }
        // The version is bumped once per call, not per icon, so observers redraw once for a batch
        // of disk hits.
        if (loadedFromDisk) cache.version.value = cache.version.value + 1
        if (needFetch.isEmpty()) return
        Log.i("QuariVan", "requestAppIcons: fetching ${needFetch.size} uncached icons (disk cache hit for ${appIds.size - needFetch.size})")
        // Requests go out in batches of at most 24 ids. Example: 50 uncached ids produce messages
        // of 24, 24 and 2.
        needFetch.chunked(24).forEach { ids ->
            sendControlMessage("requestAppIcons", JSONObject()
                .put("appIDs", JSONArray().apply { ids.forEach { put(it) } }).put("size", 128))
        }
    }

    @Throws(JSONException::class)
    fun unlockHost(password: String, fromSavedPassword: Boolean) {
        val state = uiState.value
        // An empty password, or an unlock already in progress, makes the call a no-op.
        if (!state.connected || state.viewOnly || password.isEmpty() || state.unlocking) return
        val deviceSecure = unlockPasswordStore.isDeviceSecure()
        // 手动输入的密码且本机有安全锁屏时，记下密码与账号键，解锁成功后保存到本机。
        val autoSaveEligible = !fromSavedPassword && deviceSecure
        // The typed password and account key are kept only for a manual entry on a secure device.
        // Otherwise both are reset to null, so nothing left from an earlier attempt gets saved.
        activeHostId = if (autoSaveEligible) password else null
        activeSessionToken = if (autoSaveEligible) currentUnlockAccountKey() else null
        diagnosticsBuffer.isManualUnlockInFlight = fromSavedPassword
        diagnosticsBuffer.isUnlockOnConnectInjection = !fromSavedPassword && autoSaveEligible
        uiState.value = state.copy(unlocking = true, unlockDeviceSecure = deviceSecure)
        val isMacHost = state.isMacHost
        sendControlMessage("systemCommand", JSONObject().put("action", "wakeDisplay"))
        // The generation is read before launching so runUnlockSequence can compare it against
        // later values. Cancelling the previous job keeps a single unlock sequence running.
        val startVersion = connectionGeneration.get()
        lockSession?.cancel()
        lockSession = scope.launch {
            runUnlockSequence(startVersion, isMacHost, password)
        }
    }

    fun unlockWithSavedPassword(activity: FragmentActivity) {
        val state = uiState.value
        if (!state.connected || state.viewOnly || state.unlocking || state.unlockBiometricInFlight) return
        // 手动 Keystore 解锁也需 account 令牌；空令牌时不得解锁。
        val fp = currentUnlockAccountKey()
        // Without an account key there is nothing to look up, so the call returns without marking
        // a prompt in flight.
        if (fp.isEmpty()) return
        uiState.value = state.copy(unlockBiometricInFlight = true)
        val hostLabel = hostDisplayLabel()
        // Every path below ends in onResult, which clears unlockBiometricInFlight. A decrypted
        // password re-enters unlockHost with fromSavedPassword = true, so it is not queued for
        // saving again.
        val onResult: (UnlockResult) -> Unit = { result ->
            uiState.value = uiState.value.copy(unlockBiometricInFlight = false)
            if (result is UnlockAction) unlockHost(result.password, true)
        }
        val store = unlockPasswordStore
        if (fp.isBlank()) {
            onResult(UnlockLocked)
        } else if (!store.isDeviceSecure()) {
            store.removePassword(fp)
            onResult(UnlockResultNoDeviceLock)
        } else {
            // 存储格式：v1:<iv>:<密文>，两段均为 Base64
            val stored = store.prefs.getString(UnlockPasswordStore.entryKey(fp), null)
            // Entries look like v1:<iv>:<ciphertext>. Base64 never contains a colon, so a valid
            // entry splits into exactly three parts. Any other shape or a Base64 decode failure
            // yields null and ends as UnlockLocked.
            val parts = if (stored != null && stored.startsWith("v1:")) stored.split(":") else null
            val entry = if (parts != null && parts.size == 3) {
                runCatching {
                    Pair(Base64.decode(parts[1], Base64.NO_WRAP), Base64.decode(parts[2], Base64.NO_WRAP))
                }.getOrNull()
            } else null
            if (entry == null) {
                onResult(UnlockLocked)
            } else {
                val (iv, ciphertext) = entry
                val promptInfo = UnlockPasswordStore.promptInfo(
                    "解锁 $hostLabel",
                    "验证指纹或锁屏密码以填入已保存的电脑登录密码",
                )
                // On API 30 and up the cipher is initialised before the prompt, so a key
                // invalidated since saving surfaces here. An invalidated key makes every entry
                // unreadable, so all are cleared. Any other init failure drops only this account's
                // entry.
                if (Build.VERSION.SDK_INT >= 30) {
                    val cipher: Cipher = try {
                        UnlockPasswordStore.decryptCipher(iv)
                    } catch (e: KeyPermanentlyInvalidatedException) {
                        Log.w("QuariVan", "unlockPassword key invalidated; clearing stale entry")
                        store.clearAll()
                        onResult(UnlockLocked)
                        return
                    } catch (e: Exception) {
                        Log.w("QuariVan", "unlockPassword decrypt cipher init failed: " + e.javaClass.simpleName)
                        store.removePassword(fp)
                        onResult(UnlockLocked)
                        return
                    }
                    UnlockPasswordStore.authenticate(
                        activity, promptInfo, androidx.fragment.app.Z_2(cipher),
                        UnlockDecryptCallback(cipher, ciphertext, fp, onResult, store), onResult,
                    )
                } else {
                    // Below API 30 the prompt carries no cipher object, so the callback receives
                    // the store and IV and decrypts after authentication.
                    UnlockPasswordStore.authenticate(
                        activity, promptInfo, null,
                        UnlockDecryptCallback(store, iv, ciphertext, fp, onResult), onResult,
                    )
                }
            }
        }
    }

    fun updateViewportMetrics(metrics: ViewportMetrics) {
        // Invalid metrics are ignored, keeping the previous spaceState.
        if (!metrics.isValid()) return
        spaceState = metrics
        refreshPhoneScreen()
    }

    fun updateZoomScale(scale: Float) {
        // Example: 0.5 becomes 1 and 6 becomes 4.
        uiState.value = uiState.value.copy(zoomScale = scale.coerceIn(1f, 4f))
    }

    fun uploadFile(fileName: String, bytes: ByteArray, relativePath: String?) {
        if (!uiState.value.connected) return
        if (uiState.value.viewOnly) {
            postNotice("只读模式禁止传输文件")
            return
        }
        scope.launch { fileTransfers.saveBytes(fileName, bytes, relativePath) }
    }

    fun uploadStagedFile(stagedFile: File, fileName: String, relativePath: String?, deleteSourceOnFinish: Boolean): String? {
        if (!uiState.value.connected) return null
        if (uiState.value.viewOnly) {
            // In read-only mode the staged file is still deleted when the caller handed over
            // ownership, so it does not linger.
            if (deleteSourceOnFinish) stagedFile.delete()
            postNotice("只读模式禁止传输文件")
            return null
        }
        return fileTransfers.startUpload(stagedFile, fileName, relativePath, deleteSourceOnFinish)
    }

    fun refreshPhoneScreen() {
        val state = uiState.value
        if (state.connected && state.hostSupportsDeviceScreen && state.screenMode == ScreenMode.PHONE) {
            // Only the latest resize runs; a pending one is cancelled first.
            desktopJob?.cancel(); desktopJob = scope.launch { resizePhoneScreen() }
        }
    }

    @Throws(JSONException::class)
    fun sendHello() {
        val p = connectParams
        // The mode from connectParams takes precedence over the current UI mode.
        val mode = p?.screenMode ?: uiState.value.screenMode
        val streamConfig = computeStreamConfig(mode, null)
        val hello = JSONObject()
            .put("role", "controller")
            .put("deviceName", "${Build.MANUFACTURER} ${Build.MODEL}")
            .put("platform", "Android")
            .put("appVersion", "7.1.0")
            .put("capabilities", WireMessages.capabilitiesJSON(streamConfig.codecs))
        // mediaPort is sent only when useRelay is explicitly false. Null params, or a relay
        // connection, omit it. A missing port falls back to 9501.
        if (connectParams?.useRelay == false) {
            hello.put("mediaPort", connectParams?.directMediaPort ?: 9501)
        }
        sendControlMessage("hello", hello)
    }

    fun sendQos(targetBitrate: Int, requestedFrameRate: Int, receivedBytesPerSec: Double) {
        if (!uiState.value.connected) return
        val state = uiState.value
        val payload = JSONObject()
            .put("receivedFrames", assemblerStats.totalAccepted)
            .put("decodedFrames", assemblerStats.totalAccepted)
            .put("droppedFrames", assemblerStats.totalEvicted)
            .put("averageDecodeMillis", 0.0)
            .put("averageEndToEndMillis", state.rttMs)
            .put("roundTripMillis", state.rttMs)
            .put("bytesPerSecond", receivedBytesPerSec)
            .put("requestedBitrate", targetBitrate)
            .put("packetLossRate", (state.lossPct / 100.0).coerceIn(0.0, 1.0))
            .put("jitterMillis", state.jitterMs)
            .put("fecRecoveredCount", assemblerStats.totalAssembled)
        // A frame rate of zero or less is left out rather than sent.
        if (requestedFrameRate > 0) payload.put("requestedFrameRate", requestedFrameRate)
        sendControlMessage("qos", payload)
    }

    fun sendStartStream(isInitialRequest: Boolean) {
        val params = connectParams ?: return
        val state = uiState.value
        val fps = params.fps
        var bitrate = params.bitrate
        val swfb = decoderStarted
        // Example: fps 240 becomes 120 and fps 5 becomes 15. A bitrate of 500_000 is raised to
        // 1_000_000.
        val cappedFps = fps.coerceIn(15, 120)
        if (bitrate < 1_000_000) bitrate = 1_000_000
        // 软件解码回退时限制帧率与码率
        val quality = if (swfb) {
            // Example: 60 fps at 8 Mbps becomes 15 fps at 1.5 Mbps. Only this profile sets nonzero
            // targets.
            StreamQualityProfile(
                maxFrameRate = min(cappedFps, 15),
                maxBitrateBps = min(bitrate, 1_500_000),
                targetBitrateBps = min(bitrate, 1_500_000),
                targetFrameRate = min(cappedFps, 15),
            )
        } else StreamQualityProfile(
            maxFrameRate = cappedFps,
            maxBitrateBps = bitrate,
            targetBitrateBps = 0,
            targetFrameRate = 0,
        )
        // A device-screen spec is built only in PHONE mode on a host that supports it.
        val selectedSpec = if (state.hostSupportsDeviceScreen && state.screenMode == ScreenMode.PHONE) computeDisplayLayout(spaceState, state.hideMacMenuBar, deviceScreenPreset) else null
        // Records the spec actually requested; null when not streaming a phone screen.
        activeStream = selectedSpec
        val streamConfig = computeStreamConfig(state.screenMode, selectedSpec)
        val maxWidth = streamConfig.maxWidth
        val maxHeight = streamConfig.maxHeight
        val payload = JSONObject()
            .put("maxWidth", maxWidth)
            .put("maxHeight", maxHeight)
            .put("maxFrameRate", quality.maxFrameRate)
            .put("maxBitrate", quality.maxBitrateBps)
            .put("colorMode", colorMode)
            .put("dynamicRange", dynamicRange)
            .put("enableAudio", true)
            .put("clientRendersCursor", localCursorEnabled)
            .put("lockOnDisconnect", lockOnDisconnect)
        if (privacyOnConnect) payload.put("privacyOnConnect", true)
        // With "auto", software fallback forces h264; otherwise the first offered codec wins.
        // first() throws if codecs is empty.
        val preferredCodec = if (params.codec == "auto") {
            if (streamConfig.usingSoftwareFallback) "h264" else streamConfig.codecs.first()
        } else params.codec
        if (preferredCodec?.isNullOrBlank() == false) payload.put("preferredCodec", preferredCodec)
        selectedSpec?.let { payload.put("deviceScreen", JSONObject().put("kind", it.kind.wireValue).put("widthPoints", it.widthPoints).put("heightPoints", it.heightPoints).put("scale", it.scale).put("hideMenuBar", it.hideMenuBar)) }
        // The phone-screen transition starts only on the initial request while no phone screen is
        // active. A later request without a spec cancels a pending transition and clears its flag.
        if (selectedSpec != null && isInitialRequest && !state.phoneScreenActive) {
            uiState.value = uiState.value.copy(transitioningToPhoneScreen = true)
            autoSequenceJob?.cancel()
            autoSequenceJob = scope.launch { ensurePhoneScreen() }
        } else if (selectedSpec == null && state.transitioningToPhoneScreen) {
            autoSequenceJob?.cancel()
            uiState.value = uiState.value.copy(transitioningToPhoneScreen = false)
        }
        // activeWindowId is consumed by every start request, even outside DESKTOP mode, so a
        // target space applies to one request only. Zero or negative ids are not sent.
        val targetSpaceId = if (state.screenMode == ScreenMode.DESKTOP) activeWindowId else null
        activeWindowId = null
        if (targetSpaceId != null && targetSpaceId > 0L) payload.put("targetSpaceID", targetSpaceId) else payload.remove("targetSpaceID")

        Log.i("QuariVan", "sendStartStreamRequest: codecs=${streamConfig.codecs} swFallback=${streamConfig.usingSoftwareFallback} " +
            "max=${maxWidth}x${maxHeight} checked=${streamConfig.checkedWidth}x${streamConfig.checkedHeight}@${streamConfig.checkedFps.toInt()} " +
            "spec=${selectedSpec} targetSpaceID=$targetSpaceId isInitial=$isInitialRequest hostSupportsDS=${state.hostSupportsDeviceScreen}")
        val codecNote = "codecNegotiation: codecs=${streamConfig.codecs} swFallback=${streamConfig.usingSoftwareFallback} " +
            "cap=${maxWidth}x${maxHeight}${if (targetSpaceId != null) " targetSpaceID=$targetSpaceId" else ""}"
        appendDiagnostic(codecNote)
        sendControlMessage("startStream", payload)
    }

}
