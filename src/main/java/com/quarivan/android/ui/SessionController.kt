package com.quarivan.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.Surface
import com.quarivan.android.net.RelayTransport
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.QuariVanConstants
import com.quarivan.android.protocol.WireMessages
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.audio.AudioCapture
import app.audio.AudioDecoder
import app.audio.VideoDecoder
import org.json.JSONArray
import org.json.JSONObject
import session.AppEntry
import session.AppInfo
import app.remote.ChallengeHandler
import session.ClipboardState
import app.remote.CodecNegotiationResult
import app.remote.DecodedAuthResult
import session.FrameAssembler
import session.InputRepeater
import session.LogSanitizer
import session.OverlayFrame
import app.remote.RecentLog
import app.remote.SecureSessionChannel
import app.remote.SendThrottle
import app.remote.SpaceController
import session.SpaceWindowInfo
import session.StreamStats
import session.UdpHandshakeResult
import app.remote.ViewportMetrics
import session.WindowFrame
import app.crypto.AppIconCache
import storage.SecurityPreferences
import app.crypto.TrustStore
import app.crypto.UnlockPasswordStore
import app.hosts.FileTransfer

class SessionController(context: Context) : TransportListener {
    @Volatile
    var activeSessionToken: String? = null

    var onHostDisplays: W1.e_2? = null

    @Volatile
    var hostFingerprint: String? = null

    var onHostWallpaper: W1.f_2? = null

    var keepAliveJob: Job? = null

    @Volatile
    var frameCount: Int = 0

    @Volatile
    var secureChannelReady: Boolean = false

    @Volatile
    var handshakeResult: UdpHandshakeResult? = null

    var connectParams: ConnectParams? = null

    var streamConfig: JSONObject? = null

    var lastSendTimeMs: Long = 0L

    var frameTimeMs: Long = 0L

    @Volatile
    var latencyMeasured: Boolean = false

    @Volatile
    var lastDroppedFrames: Long = 0L

    @Volatile
    var viewportMetrics: ViewportMetrics? = null

    @Volatile
    var displayRect: OverlayFrame? = null

    @Volatile
    var codecConfig: CodecNegotiationResult? = null

    var reconnectJob: Job? = null

    var latencyProbeJob: Job? = null

    @Volatile
    var lastLatencyMs: Double = 0.0

    @Volatile
    var encodeP50Millis: Double = 0.0

    @Volatile
    var encodeP90Millis: Double = 0.0

    @Volatile
    var fecEnabled: Boolean = false

    @Volatile
    var lastFrameAtMs: Long = 0L

    @Volatile
    var activeWindowId: Long? = null

    var spaceOverviewJob: Job? = null

    @Volatile
    var applySurfaceRotation: W1.a_2? = null

    var clipboardJob: Job? = null

    @Volatile
    var onBitrateChanged: W1.a_2? = null

    var remoteAppsJob: Job? = null

    @Volatile
    var touchSimulationEnabled: Boolean = false

    @Volatile
    var localCursorEnabled: Boolean = false

    @Volatile
    var dropRate: Double = 0.0

    @Volatile
    var statusText: String? = null

    var onRemoteClipboardText: W1.c_2? = null

    /**
     * Holding the application context keeps the controller from retaining an Activity.
     */
    val appContext: Context = context.applicationContext

    /**
     * SupervisorJob stops one failed coroutine from cancelling the others or the scope.
     * Dispatchers.IO keeps the work off the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * One worker thread keeps queued sends in submission order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor(transfer.a_2(5))

    val connectionGeneration: AtomicLong = AtomicLong(0L)

    val p2pClient: RelayTransport = RelayTransport(this)

    val videoDecoder: VideoDecoder = VideoDecoder()

    val audioPlayer: AudioDecoder = AudioDecoder()

    val audioCapture: AudioCapture = AudioCapture()

    val requestCounter: AtomicInteger = AtomicInteger(0)

    val activeStreams: AtomicInteger = AtomicInteger(0)

    val uploadStagingDir: File = File(context.cacheDir, "upload_staging").also { it.mkdirs() }

    val uploadPermits: Semaphore = Semaphore(4)

    val fileTransfers: FileTransfer = FileTransfer(
        File(context.getExternalFilesDir(null), "QuariVanDownloads"),
        N1_2(this, 28),
        X6(this, 0),
        X6(this, 1),
        X6(this, 2),
        W6(1),
        W6(2)
    )

    val appIconCache: AppIconCache = AppIconCache(File(context.cacheDir, "remote_app_icons"))

    val trustStore: TrustStore = TrustStore(
        SecurityPreferences(context.getSharedPreferences("quarivan_security_v3", 0)),
        storage.a_2(1)
    )

    val unlockPasswordStore: UnlockPasswordStore = context.applicationContext.let { secureContext ->
        UnlockPasswordStore(
            secureContext,
            secureContext.getSharedPreferences("quarivan_unlock_passwords_v1", 0)
        )
    }

    val spaceThumbnails: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()

    val desktopManager: SpaceController = SpaceController(
        X6(this, 3),
        X6(this, 4),
        X6(this, 5),
        V3(this, 6),
        X6(this, 8),
        X6(this, 9),
        U3(this, 9),
        U4(this, 4),
        U4(this, 5)
    )

    val sendThrottle: SendThrottle = SendThrottle()

    val authHandler: ChallengeHandler = ChallengeHandler(trustStore)

    val clipboardState: ClipboardState = ClipboardState()

    @Volatile
    var cryptoSession: SecureSessionChannel = SecureSessionChannel()

    var frameAssembler: FrameAssembler = FrameAssembler()

    var streamStats: StreamStats = StreamStats()

    val pendingRequests: LinkedHashSet<Any> = LinkedHashSet()

    var clientKeyBytes: ByteArray = ByteArray(0)

    var hostKeyBytes: ByteArray = ByteArray(0)

    val keyframeRequests: AtomicInteger = AtomicInteger(0)

    val frameSequence: AtomicLong = AtomicLong(0L)

    var lastClipboardHash: String = ""

    // Starts at a sentinel value meaning "not set yet".
    val monotonicClock: E.a_2 = E.a_2().apply { a = -4611686018427387904L }

    val diagnosticsLog: RecentLog = RecentLog()

    val keyRepeater: InputRepeater = InputRepeater()

    val gestureRepeater: InputRepeater = InputRepeater()

    val comboRepeater: InputRepeater = InputRepeater()

    val scrollRepeater: InputRepeater = InputRepeater()

    val mouseRepeater: InputRepeater = InputRepeater()

    @Volatile
    var defaultScale: Double = 1.0

    @Volatile
    var codec: String = "H265"

    @Volatile
    var colorMode: String = "yuv420"

    @Volatile
    var dynamicRange: String = "sdr"

    @Volatile
    var activeViewerCount: Int = 1

    @Volatile
    var connectionLabel: String = "直连 UDP"

    @Volatile
    var autoReconnect: Boolean = true

    @Volatile
    var orientationPreference: String = "system"

    private val _state: MutableStateFlow<SessionUiState> = MutableStateFlow(SessionUiState())

    val state: StateFlow<SessionUiState> = _state

    init {
        videoDecoder.onOutputFormat = U4(this, 2)
        videoDecoder.onFrameDecoded = U3(this, 7)
        videoDecoder.onDecoderError = N1_2(this, 26)
        audioPlayer.onPlaybackError = N1_2(this, 27)
        audioCapture.onAudioFrame = N1_2(this, 29)
        audioCapture.onCaptureError = U3(this, 8)
        scope.launch(block = l7(this, null))
        scope.launch(block = m7(this, null))
        scope.launch(block = a7(2, null))
    }

    fun sendKey(macKeyCode: Int, isDown: Boolean, flags: Int = 0) {
        // The Int flags are widened to Long, and no text is sent.
        sendKey(macKeyCode, isDown, flags.toLong(), null)
    }

    fun sendKey(macKeyCode: Int, isDown: Boolean, flags: Long, text: String? = null) {
        val state = _state
        // Input is dropped silently while disconnected or in view-only mode.
        if (state.value.connected && !state.value.viewOnly) {
            val payload = JSONObject().put("kind", if (isDown) "keyDown" else "keyUp")
                .put("keyCode", macKeyCode).put("flags", flags)
            // Text is attached only to key-down events, and only when it is non-empty.
            if (isDown && text != null && text.length != 0) {
                payload.put("text", text)
            }
            // A display ID of 0 leaves screenID out of the payload.
            if (state.value.activeDisplayID != 0L) {
                payload.put("screenID", state.value.activeDisplayID)
            }
            sendControl(this, "input", payload)
        }
    }

    // Asks for a fresh keyframe when the assembler reports newly dropped frames.
    private fun checkAssemblerDrops() {
        val dropped = frameAssembler.droppedFrames
        // A request goes out only when the drop count rises, and the new count is stored first, so
        // each increase asks once. A count that falls below the stored value triggers nothing
        // until it climbs past it again.
        if (dropped > lastDroppedFrames) {
            lastDroppedFrames = dropped
            requestKeyframe("frameDropped", false)
        }
    }

    fun publishSpaceOverview() {
        val state = _state
        val current = state.value
        val desktopManager = this.desktopManager
        val snapshot = desktopManager.activeSpace
        // A refresh is scheduled only when the active space differs from the one already
        // published. Any pending refresh is cancelled, so at most one is outstanding.
        if (snapshot != null && snapshot != current.spaceOverview.snapshot) {
            spaceOverviewJob?.cancel()
            // Re-check later; transitions take longer to settle.
            val delayMs = if (snapshot.isTransitioning) 5000L else 2000L
            spaceOverviewJob = scope.launch(block = n7(delayMs, this, snapshot, null))
        }
        val icons = HashMap<String, Bitmap>()
        for (app in desktopManager.apps as List<AppEntry>) {
            val iconKey = app.iconKey
            val iconCache = appIconCache
            // Icons come only from the cache. Keys with no cached bitmap are left out of the map
            // rather than failing.
            if (iconKey != null) {
                val bitmap = iconCache.get(iconKey)
                if (bitmap != null) {
                    icons[iconKey] = bitmap
                }
            }
            for (window in app.windows) {
                val bitmap = iconCache.get(window.iconKey)
                if (bitmap != null) {
                    icons[window.iconKey] = bitmap
                }
            }
        }
        val overviewVisible = desktopManager.spaceOverviewVisible
        val hostName = current.hostName
        // A blank host name falls back to a fixed title.
        val title = if (hostName.isBlank()) "Mac" else hostName
        val apps = desktopManager.apps
        val selectedWindowId = desktopManager.selectedWindowId
        val fullDesktop = desktopManager.fullDesktop
        val switching = desktopManager.switching
        // The concurrent map is copied so the published state does not change as thumbnails arrive
        // later.
        val thumbnails = HashMap(spaceThumbnails)
        state.value = current.copy(
            spaceOverviewVisible = overviewVisible,
            spaceOverview = SpaceOverview(title, apps, selectedWindowId, fullDesktop, switching, thumbnails, icons, snapshot)
        )
    }

    fun appendDiagnostic(message: String) {
        val log = diagnosticsLog
        // Secrets are gathered and the time is taken before entering the lock, so the lock covers
        // only sanitizing and the list update.
        val secrets = collectSecrets(emptyList())
        val now = System.currentTimeMillis()
        synchronized(log) {
            // Newlines become spaces so each entry stays on one line. A message that sanitizes to
            // empty is dropped.
            val sanitized = LogSanitizer.sanitize(message.replace('\n', ' ').trim(), secrets)
            if (sanitized.length != 0) {
                val timestamp = log.formatter.format(Date(now))
                // The log is capped at 250 entries. The oldest is evicted before the new one is
                // appended.
                if (log.entries.size >= 250) {
                    log.entries.removeFirst()
                }
                log.entries.addLast("$timestamp  $sanitized")
            }
        }
    }

    fun appendExternalInputDiagnostic(summary: String) {
        appendDiagnostic(summary)
    }

    fun attachSurface(surface: Surface?) {
        val decoder = videoDecoder
        // The surface is swapped under the decoder's lock. A null surface only detaches it and
        // skips reconfiguration.
        synchronized(decoder.surfaceLock) {
            decoder.surface = surface
        }
        if (surface != null) {
            val config = streamConfig
            // Without a stream config there is nothing to configure yet, so only the surface is
            // stored.
            if (config != null) {
                // Locale.ROOT keeps lowercasing independent of the device locale. A config without
                // a codec is treated as h264.
                val codecKey = config.optString("codec", "h264").lowercase(Locale.ROOT)
                val negotiated = codecConfig
                // This is null when nothing was negotiated or the codec has no entry, and
                // configure receives that null.
                val decoderName = negotiated?.decoderByCodec?.get(codecKey) as String?
                videoDecoder.configure(config, decoderName)
                val state = _state
                val current = state.value
                val diagnostics = _state.value.diagnostics
                val activeDecoderName = videoDecoder.decoderName
                state.value = current.copy(
                    diagnostics = diagnostics.copy(codec = videoDecoder.activeCodec, decoder = activeDecoderName)
                )
                // A freshly configured decoder cannot show anything until it gets a keyframe.
                requestKeyframe("surfaceRebind", true)
            }
        }
    }

    fun attemptP2PUpgrade(host: String, port: Int) {
        // The upgrade is attempted only on a live connection whose secure channel supports P2P.
        // Note that the port is passed before the host.
        if (_state.value.connected && cryptoSession.supportsP2P) {
            p2pClient.attemptUpgrade(port, host)
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun sha256String(bytes: ByteArray): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
            return K1.q_2.k0(digest, W6(0))
        }

        @JvmStatic
        fun parseAuthResult(json: JSONObject): DecodedAuthResult {
            val grant = json.optJSONObject("trustedDeviceGrant")
            // Empty or missing grant fields become null, so callers see either a value or nothing.
            val trustedDeviceId = grant?.optString("trustedDeviceID", "")?.takeIf { it.length > 0 }
            val deviceSecret = grant?.optString("deviceSecret", "")?.takeIf { it.length > 0 }?.let { secret ->
                runCatching { QuariVanConstants.fromBase64(secret) }.getOrNull()
            }
            // The has/isNull checks make an absent field or JSON null yield null. A non-string
            // reason also yields null.
            val reason = if (json.has("reason") && !json.isNull("reason")) json.opt("reason") as? String else null
            val errorCode =
                if (json.has("errorCode") && !json.isNull("errorCode")) json.opt("errorCode") as? String else null
            val retryAfterSeconds = if (json.has("retryAfterSeconds") && !json.isNull("retryAfterSeconds")) {
                // optInt returns 0 when the value is present but not numeric.
                json.optInt("retryAfterSeconds")
            } else {
                null
            }
            // Missing fields take defaults: not accepted, view-only access, session ID 0.
            val accepted = json.optBoolean("accepted", false)
            val grantedAccess = json.optString("grantedAccess", "viewOnly")
            val sessionID = json.optLong("sessionID", 0L)
            return DecodedAuthResult(
                accepted,
                grantedAccess,
                sessionID,
                reason,
                errorCode,
                retryAfterSeconds,
                trustedDeviceId,
                deviceSecret
            )
        }

        @JvmStatic
        fun parseApps(array: JSONArray?): List<AppInfo> {
            // A null array gives an empty list, not an error.
            if (array == null) {
                return emptyList()
            }
            val apps = ArrayList<AppInfo>(array.length())
            for (index in 0 until array.length()) {
                val app = array.optJSONObject(index) ?: continue
                val appId = app.optString("appID", "").trim()
                // Non-object entries and entries whose appID is blank after trimming are skipped.
                if (appId.length == 0) {
                    continue
                }
                val rawName = app.optString("name", appId)
                // A missing or blank name falls back to the appID.
                val name = if (rawName.isBlank()) appId else rawName
                val pid = if (app.has("pid") && !app.isNull("pid")) app.optInt("pid") else null
                // An app is treated as running unless the host says otherwise.
                val isRunning = app.optBoolean("isRunning", true)
                val isHidden = app.optBoolean("isHidden", false)
                val category = app.optString("category", "").takeIf { it.length > 0 }
                val windowsJson = app.optJSONArray("windows")
                val windows = ArrayList<SpaceWindowInfo>(windowsJson?.length() ?: 0)
                if (windowsJson != null) {
                    for (windowIndex in 0 until windowsJson.length()) {
                        val window = windowsJson.optJSONObject(windowIndex) ?: continue
                        val frameJson = window.optJSONObject("frame")
                        // A window without a frame keeps a null frame. Missing coordinates inside
                        // a frame default to 0.
                        val frame = if (frameJson != null) {
                            WindowFrame(
                                frameJson.optDouble("x", 0.0),
                                frameJson.optDouble("y", 0.0),
                                frameJson.optDouble("width", 0.0),
                                frameJson.optDouble("height", 0.0)
                            )
                        } else {
                            null
                        }
                        windows.add(
                            SpaceWindowInfo(
                                window.optLong("windowID", 0L),
                                window.optString("title", ""),
                                frame,
                                window.optBoolean("isMinimized", false)
                            )
                        )
                    }
                }
                apps.add(AppInfo(appId, name, pid, isRunning, isHidden, category, windows))
            }
            return apps
        }

        /**
         * The generation, channel-ready flag and crypto session are read here on the calling
         * thread, so the queued task carries the connection state from when the message was sent,
         * not from when it runs.
         */
        @JvmStatic
        fun sendControl(controller: SessionController, type: String, payload: Any) {
            val generation = controller.connectionGeneration.get()
            val message = WireMessages.control(type, payload)
            val secure = controller.secureChannelReady
            val session = controller.cryptoSession
            // The executor has a single thread, so control messages go out in the order this
            // method was called.
            controller.executor.execute(Z6(controller, generation, secure, session, message, null))
        }
    }
}
