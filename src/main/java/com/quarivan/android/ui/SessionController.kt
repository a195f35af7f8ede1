/*
 * Runs one remote-desktop session on the Android side. It opens a control transport, direct LAN or
 * relay, through RelayTransport and answers the host's hello or authChallenge with a v3 or legacy
 * v2 auth response. Once authenticated, it starts the stream and forwards input, clipboard, file
 * transfers, app actions and space actions to the host. Incoming control frames arrive through
 * onControlFrame, are handled one at a time under controlFrameLock, are decrypted once the secure
 * channel is ready and are then dispatched by type. Media datagrams are decrypted and split into
 * audio and video, and video fragments are reassembled, with Reed–Solomon repair, before decoding.
 * All UI state lives in the single _state flow, and connectionGeneration is bumped by every
 * connect and disconnect so that captured values mark work from an older attempt.
 */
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
import app.audio.TaskDispatcher
import app.audio.VideoDecoder
import org.json.JSONArray
import org.json.JSONObject
import app.remote.RemoteAppInfo
import app.remote.ChallengeHandler
import app.remote.CodecNegotiationResult
import app.remote.DecodedAuthResult
import app.remote.FragmentReassembler
import app.remote.FragmentBuffer
import app.remote.ReedSolomon
import app.remote.VideoPacket
import app.remote.VideoPacketHeader
import app.remote.LatencyTracker2
import app.remote.SensitiveDataRedactor
import app.remote.RecentLog
import app.remote.SecureSessionChannel
import app.remote.SendThrottle
import app.remote.SpaceController
import app.remote.RemoteWindowInfo
import app.remote.LatencyTracker
import app.remote.SessionToken
import app.remote.ViewportMetrics
import app.remote.NormalizedRect
import app.crypto.AppIconCache
import app.crypto.SharedPrefsSource
import app.crypto.TrustStore
import app.crypto.UnlockPasswordStore
import app.hosts.FileTransfer

import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.crypto.ActionCallback
import app.crypto.CredentialSaveCallback
import app.crypto.EncryptingSaveCallback
import app.crypto.Found
import app.crypto.NotFound
import app.crypto.SecretCipher
import app.crypto.Snapshot
import app.crypto.StorageError
import app.crypto.Failure2
import app.crypto.Success2
import app.crypto.TrustState
import app.crypto.UnlockDecryptCallback
import app.crypto.UnlockLocked
import app.crypto.UnlockResult
import app.crypto.UnlockResultNoDeviceLock
import app.hosts.Accept
import app.hosts.Cancel
import app.hosts.Chunk
import app.hosts.HolePunchTask
import app.hosts.IncomingJob
import app.hosts.NamedThreadFactory
import app.hosts.OutgoingJob
import app.hosts.TransferComplete
import app.hosts.TransferOffer
import app.json.JsonFields
import app.remote.Accepted
import app.remote.AccessModeState
import app.remote.AccessModeTransition
import app.remote.AccessReason
import app.remote.AppSwitchHud
import app.remote.AuthChallengeFields
import app.remote.AuthParseResult
import app.remote.AuthV3Target
import app.remote.CrossAppDropAction
import app.remote.CrossAppDropKind
import app.remote.CryptoParams
import app.remote.DesktopState
import app.remote.DeviceKind
import app.remote.DeviceScreenSpec
import app.remote.DeviceScreenState
import app.remote.DockAppItem
import app.remote.EmittedKeyboardInput
import app.remote.FlagsChanged
import app.remote.HostIdentity
import app.remote.IdentityMismatch
import app.remote.KeyDown
import app.remote.KeyUp
import app.remote.KeyboardEvent
import app.remote.KeyEventAction
import app.remote.LegacyHostAuth
import app.remote.ModifierState
import app.remote.NeedsAccessCode
import app.remote.P2pAuthSession
import app.remote.PerformSpaceAction
import app.remote.ProtocolHelpersKt
import app.remote.ProtocolHelpersKt.applyAccessMode
import app.remote.ProtocolHelpersKt.applyScreenStatus
import app.remote.ProtocolHelpersKt.buildItemList
import app.remote.ProtocolHelpersKt.computeDisplayLayout
import app.remote.ProtocolHelpersKt.decryptAesGcm
import app.remote.ProtocolHelpersKt.firstValidValue
import app.remote.ProtocolHelpersKt.normalizeValue
import app.remote.ProtocolHelpersKt.parseActionResult
import app.remote.ProtocolHelpersKt.parseClipboardFiles
import app.remote.ProtocolHelpersKt.parseSessionStatus
import app.remote.ProtocolHelpersKt.parseSpacesState
import app.remote.Reject
import app.remote.Rejected
import app.remote.RemoteAppsState
import app.remote.RemoteSpaceInfo
import app.remote.RemoteUiStrings
import app.remote.RemoteUtilsKt.thumbnailSizes
import app.remote.RemoteUtilsKt.truncateText
import app.remote.RequestSpaceList
import app.remote.RevokedFallbackToAccessCode
import app.remote.ScreenMode
import app.remote.SendV3Response
import app.remote.SessionDiagnosticsSnapshot
import app.remote.SpaceActionRequest
import app.remote.SpaceActionType
import app.remote.SpaceListRequest
import app.remote.StreamQualityProfile
import app.remote.TextFocusState
import app.remote.VideoDecoderDescriptor
import com.quarivan.android.data.HostIdentityPin
import com.quarivan.android.data.TrustedDeviceCredential
import com.quarivan.android.net.FileTransferItem
import com.quarivan.android.net.RelayConfig
import com.quarivan.android.protocol.HostInfo
import com.quarivan.android.protocol.HostMachineType
import com.quarivan.android.protocol.HostPlatformKind
import com.quarivan.android.protocol.HostShortcutAction
import com.quarivan.android.protocol.HostShortcuts
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Base64
import java.util.LinkedHashMap
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import app.audio.CodecConstants
import org.json.JSONException

/**
 * Upper bound of 1 MiB (1_048_576 bytes) for a clipboard image sent by pushClipboardImage. A raw
 * image above it is re-encoded as JPEG step by step until one result fits.
 */
private const val hostClipboardMaxBytes = 1_048_576

// Codec names and their MIME types in the order negotiateCodecs offers them to the host.
private val preferredVideoCodecs = listOf("h265" to "video/hevc", "h264" to "video/avc")

/**
 * Implements TransportListener, so p2pClient calls back into this instance for connection, relay
 * pairing, control frames and media datagrams. One instance serves many sessions: connect resets
 * the per-session fields and replaces the channel and reassembler, while the caches, stores, scope
 * and executor are kept.
 */
class SessionController(context: Context) : TransportListener {
    // Account key captured by unlockHost for a typed password that may be saved after unlocking.
    // confirmSavePendingUnlockPassword and streamInfo prefer it over a freshly computed key. It is
    // cleared together with activeHostId whenever saving is declined or fails, and when the
    // session ends.
    @Volatile
    @JvmField var activeSessionToken: String? = null

    var onHostDisplays: ((Any?, Any?) -> Unit)? = null

    @Volatile
    var hostFingerprint: String? = null

    // Receives the decoded JPEG bytes, the host's sha256 string (possibly empty) and the current
    // connect params, but only when a hostWallpaper message carries data that decodes to a
    // non-empty array.
    var onHostWallpaper: ((ByteArray, String, ConnectParams) -> Unit)? = null

    // Cancelled on every connect and disconnect.
    var keepAliveJob: Job? = null

    @Volatile
    var frameCount: Int = 0

    // Set to true once authentication succeeds: v2 after the session keys are derived, v3 after an
    // accepted authResult. Until then, handleControlFrame reads frames as plain JSON and accepts
    // only handshake types. sendControlMessage captures the flag at call time, so each queued
    // message carries the state it was made in.
    @Volatile
    var secureChannelReady: Boolean = false

    // The v3 handshake left pending by handleHello once its auth response is queued.
    // handleControlFrame gives the very next raw frame, whatever it holds, to handleAuthResponse
    // and clears this field first, so the reply is handled once.
    @Volatile
    var handshakeResult: SessionToken? = null

    // Parameters of the current or last connect. The setters of lockOnDisconnect, privacyOnConnect
    // and localCursorEnabled, and the toggles, copy their changes into it. disconnect keeps it,
    // which is what reconnect relies on to connect again with the same settings.
    var connectParams: ConnectParams? = null

    // The last videoConfig payload. When a new surface arrives, attachSurface reconfigures the
    // decoder from it. It is cleared on disconnect, so a surface attached before the next
    // videoConfig configures nothing.
    var streamConfig: JSONObject? = null

    var lastSendTimeMs: Long = 0L

    var frameTimeMs: Long = 0L

    @Volatile
    var latencyMeasured: Boolean = false

    // The drop count that checkAssemblerDrops has already acted on. It is reset to 0 on connect
    // together with the new reassembler, whose count starts again from zero.
    @Volatile
    var lastDroppedFrames: Long = 0L

    // The last valid viewport passed to updateViewportMetrics. negotiateCodecs sizes the
    // phone-screen request from it and uses 1080x1920 while it is null.
    @Volatile
    var viewportMetrics: ViewportMetrics? = null

    // Result of the latest negotiateCodecs call. Its preferredDecoderNames map, keyed by lowercase
    // codec name, picks the decoder in attachSurface and on videoConfig.
    @Volatile
    var codecConfig: CodecNegotiationResult? = null

    // Cancelled and cleared on every connect and disconnect.
    var reconnectJob: Job? = null

    var latencyProbeJob: Job? = null

    @Volatile
    var lastLatencyMs: Double = 0.0

    // Encode latency percentiles reported by hostTelemetry. Each one keeps its value when the host
    // omits the field, and all three are zeroed on connect.
    @Volatile
    var encodeP50Millis: Double = 0.0

    @Volatile
    var encodeP90Millis: Double = 0.0

    // FEC state reported by hostTelemetry; reset to false on connect.
    @Volatile
    var fecEnabled: Boolean = false

    // Wall-clock time at which the last completed video frame was handed to the decoder. It is
    // also written through udpProbeStartMs to restart the UDP liveness wait, and zeroed on
    // connect.
    @Volatile
    var lastFrameAtMs: Long = 0L

    // Holds the space ID set by switchToFullDesktop. The next sendStartStream in desktop mode
    // sends it as targetSpaceID and clears it, so it applies to one request only. It is also
    // cleared on connect and disconnect.
    @Volatile
    var activeWindowId: Long? = null

    // The pending dismissal that publishSpaceOverview launched for the current space toast.
    var spaceOverviewJob: Job? = null

    @Volatile
    var applySurfaceRotation: (() -> Unit)? = null

    var clipboardJob: Job? = null

    @Volatile
    var onBitrateChanged: (() -> Unit)? = null

    var remoteAppsJob: Job? = null

    @Volatile
    var touchSimulationEnabled: Boolean = false

    // Whether the client draws the cursor itself. The value is sent as clientRendersCursor with
    // every startStream.
    @Volatile
    var localCursorEnabled: Boolean = false
        set(enabled) {
            // Returns early only when both the field and the published state already hold the
            // value. A state replaced wholesale with a different value is therefore still brought
            // back in line.
            if (field == enabled && _state.value.localCursorEnabled == enabled) return
            field = enabled
            connectParams = connectParams?.copy(localCursorEnabled = enabled)
            _state.value = _state.value.copy(localCursorEnabled = enabled)
            if (_state.value.connected) {
                appendDiagnostic("settings: localCursor=${enabled}")
                // While connected, the stream request is repeated, not as an initial request, so
                // the host picks up the new cursor setting.
                sendStartStream(false)
            }
        }

    @Volatile
    var encodeP99Millis: Double = 0.0

    @Volatile
    var statusText: String? = null

    // Receives host clipboard text after truncation and duplicate-hash filtering in
    // handleRemoteClipboard.
    var onRemoteClipboardText: ((String) -> Unit)? = null

    val appContext: Context = context.applicationContext

    // A supervisor scope on the IO dispatcher, so a failing child, such as a connect attempt, does
    // not cancel the heartbeat, the NACK sweeper or other coroutines launched here.
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // A single thread, so control messages and the close task run one at a time, in the order they
    // were submitted.
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(5))

    // Incremented by connect and by disconnect. A captured value that no longer matches marks work
    // from an older attempt. connect increments it twice, once inside disconnect and once itself,
    // and keeps the second value.
    @JvmField val connectionGeneration: AtomicLong = AtomicLong(0L)

    // The transport that owns the control socket, the relay pairing and UDP media. Passing this
    // controller makes it the transport's listener.
    @JvmField val p2pClient: RelayTransport = RelayTransport(this)

    val videoDecoder: VideoDecoder = VideoDecoder()

    val audioPlayer: AudioDecoder = AudioDecoder()

    val audioCapture: AudioCapture = AudioCapture()

    val requestCounter: AtomicInteger = AtomicInteger(0)

    val decodedFrames: AtomicInteger = AtomicInteger(0)

    // Subdirectory of the cache, created when the controller is constructed.
    val uploadStagingDir: File = File(context.cacheDir, "upload_staging").also { it.mkdirs() }

    val uploadPermits: Semaphore = Semaphore(4)

    // Downloads are written under QuariVanDownloads in the app's external files directory. The two
    // lambdas convert chunk data to and from base64 through QuariVanConstants.
    @JvmField val fileTransfers: FileTransfer = FileTransfer(
        File(context.getExternalFilesDir(null), "QuariVanDownloads"),
        SessionCommandCallback(this, 28),
        SessionActionHandler3(this, 0),
        SessionActionHandler3(this, 1),
        SessionActionHandler3(this, 2),
        { bytes: ByteArray -> QuariVanConstants.toBase64(bytes) },
        { text: String -> QuariVanConstants.fromBase64(text) }
    )

    // Holds PNG files under remote_app_icons in the cache, an in-memory bitmap map, a pendingIds
    // set of icons already requested from the host, and a revision counter that is bumped whenever
    // icons change.
    val appIconCache: AppIconCache = AppIconCache(File(context.cacheDir, "remote_app_icons"))

    // Stores host pins and trusted-device credentials in the quarivan_security_v3 preferences.
    // handleAuthResponse reads and writes it under its lock.
    val trustStore: TrustStore = TrustStore(
        SharedPrefsSource(context.getSharedPreferences("quarivan_security_v3", 0)),
        SecretCipher(1)
    )

    // Stores host login passwords per account key in the quarivan_unlock_passwords_v1 preferences,
    // as v1:<iv>:<ciphertext> entries. The cipher is built through a Keystore key and unlocked by
    // a biometric or device-credential prompt.
    val unlockPasswordStore: UnlockPasswordStore = context.applicationContext.let { secureContext ->
        UnlockPasswordStore(
            secureContext,
            secureContext.getSharedPreferences("quarivan_unlock_passwords_v1", 0)
        )
    }

    // A copy of this map goes into every published overview, so later changes to the live map
    // don't alter what the UI already holds.
    val spaceThumbnails: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()

    // Space (desktop) controller. It reports through the callbacks given here and is reset with
    // clearState on every connect, disconnect and authentication.
    val desktopManager: SpaceController = SpaceController(
        SessionActionHandler3(this, 3),
        SessionActionHandler3(this, 4),
        SessionActionHandler3(this, 5),
        SessionActionHandler2(this, 6),
        SessionActionHandler3(this, 8),
        SessionActionHandler3(this, 9),
        SessionActionHandler(this, 9),
        SessionUiAction(this, 4),
        SessionUiAction(this, 5)
    )

    // Its lastSentAt is reset to Long.MIN_VALUE on every connect and disconnect.
    val sendThrottle: SendThrottle = SendThrottle()

    // Builds the v3 auth response from the challenge fields and checks the host against the pins
    // in trustStore.
    val authHandler: ChallengeHandler = ChallengeHandler(trustStore)

    // Replaced with a fresh channel on each connect, which gives the handshake a new key pair.
    // disconnect hands the old channel to the close task, so the goodbye uses the keys of the
    // session that is ending.
    @Volatile
    var cryptoSession: SecureSessionChannel = SecureSessionChannel()

    // Fed by pong messages with the sent, echoed and acknowledged timestamps; replaced on connect.
    var frameAssembler: LatencyTracker = LatencyTracker()

    // Video fragment reassembler. acceptFragment locks on it. Replacing it on connect keeps a new
    // session's frame IDs from being compared against the old session's highest completed frame.
    var assemblerStats: FragmentReassembler = FragmentReassembler()

    // Relay peer candidates, as (host, port), that arrived before authentication. They are
    // replayed through p2pClient after a v3 relay authentication. Every access synchronizes on
    // this set.
    val pendingRequests: LinkedHashSet<Pair<String, Int>> = LinkedHashSet()

    // The host's nonce from the hello. It feeds the legacy v2 HMAC transcript and the v2 key
    // derivation in handleAuthResult.
    var hostNonce: ByteArray = ByteArray(0)

    // The host's public key from the hello. It is used the same way as hostNonce and also goes to
    // the v3 challenge handler.
    var hostPublicKey: ByteArray = ByteArray(0)

    val keyframeRequests: AtomicInteger = AtomicInteger(0)

    // Running count of media bytes received; reset to 0 on connect.
    val receivedBytes: AtomicLong = AtomicLong(0L)

    // SHA-256 hex of the last clipboard content sent or received. Both directions share it, so
    // text just received from the host is not pushed back, and pushing the same content twice
    // sends it once.
    var lastClipboardHash: String = ""

    // Starts at a sentinel value meaning "not set yet".
    val monotonicClock: Ref.LongRef = Ref.LongRef().apply { element = -4611686018427387904L }

    // Bounded event log written by appendDiagnostic. It holds at most 250 entries, dropping the
    // oldest first, and is cleared on connect.
    val diagnosticsLog: RecentLog = RecentLog()

    // Percentile trackers for each pipeline stage, all cleared on connect. This one records the
    // round trips measured from pong messages.
    val rttTracker: LatencyTracker2 = LatencyTracker2()

    val renderTracker: LatencyTracker2 = LatencyTracker2()

    val endToEndTracker: LatencyTracker2 = LatencyTracker2()

    val decodeTracker: LatencyTracker2 = LatencyTracker2()

    val assemblyTracker: LatencyTracker2 = LatencyTracker2()

    // Resolution scale reported by hostTelemetry, clamped to 0.25..1.0; reset to 1.0 on connect.
    @Volatile
    var defaultScale: Double = 1.0

    // Upper-case codec label shown in diagnostics. connect sets it from the params, with auto
    // shown as H265, and streamInfo and videoConfig overwrite it.
    @Volatile
    var codec: String = "H265"

    // Requested chroma format, sent with each startStream. The host's streamInfo overwrites it,
    // and toggleColorMode444 flips it.
    @Volatile
    var colorMode: String = "yuv420"

    @Volatile
    var dynamicRange: String = "sdr"

    // Number of viewers the host reports, never below 1; reset to 1 on connect.
    @Volatile
    var activeViewerCount: Int = 1

    // Transport label for diagnostics, chosen by useRelay on connect.
    @Volatile
    var connectionLabel: String = "直连 UDP"

    @Volatile
    var autoReconnect: Boolean = true

    // Requested phone-screen orientation. computeDisplayLayout reads it in sendStartStream.
    @Volatile
    var orientationPreference: String = "system"
        set(pref) {
            // Any value other than the three accepted ones, e.g. "upside", becomes "system". An
            // unchanged value returns before refreshPhoneScreen, so repeating a value does not
            // restart the layout job.
            val value = pref.takeIf { it in arrayOf("system", "landscape", "portrait") } ?: "system"
            if (value == field) return
            field = value
            refreshPhoneScreen()
        }

    // Single source of UI state. Every update reads the current value and writes back a whole
    // modified copy; state exposes the same flow read-only.
    val _state: MutableStateFlow<SessionUiState> = MutableStateFlow(SessionUiState())

    val state: StateFlow<SessionUiState> = _state

    // Control frames are handled one at a time, and disconnect's reset waits for the frame in hand:
    // a frame read before a disconnect can't write its copy of the connected state back after it.
    private val controlFrameLock = Any()

    // Called once per authentication with the connect params and host metadata, and only when
    // connectParams is set.
    var onSessionConnected: ((ConnectParams, HostSessionMetadata) -> Unit)? = null

    // Run by disconnect before any teardown, and only while connected. Any exception from it is
    // swallowed.
    @Volatile
    var onBeforeDisconnect: (() -> Unit)? = null

    // Called by onDisconnected after the teardown, when the transport reports that the session is
    // gone. A local disconnect alone does not call it.
    @Volatile
    var onSessionEnded: (() -> Unit)? = null

    private var lastHandshakeMs: Long = 0
    private var spaceOverviewToastJob: Job? = null
    // Dismiss timer for the session space toast, exposed as toastJob. clearSessionSpaceToast
    // cancels it.
    private var sessionSpaceToastJob: Job? = null
    val pendingRequests2 = ConcurrentHashMap<String, CompletableDeferred<JSONObject>>()
    val downloadCounter = AtomicInteger(0)
    // Holds the modifier key-down flags that disconnect clears, the screen-lock and unlock flags
    // that streamInfo reads and writes, and the trigger flags of the automatic unlock. It is also
    // exposed as unlockPromptState.
    val diagnosticsBuffer = ModifierState()

    /** 解锁成功后待保存到本机的密码；仅在可自动保存时设置。 */
    @Volatile
    @JvmField var activeHostId: String? = null

    // Host device ID from the hello. currentUnlockAccountKey prefers it over the configured device
    // ID. It is cleared on disconnect.
    @Volatile
    var activeAppId: String? = null

    // The running autoUnlockSequence coroutine. A new unlock, a screen-lock change or disconnect
    // cancels it.
    var lockSession: Job? = null

    // Wall-clock time of the last connect call; it is the lower bound of udpProbeStartMs.
    var connectStartedAt = 0L

    // Set by setPipMode to the picture-in-picture state and cleared on connect and disconnect.
    // While it is true, sendStartStream and toggle120Hz cap the requested rate at 15 fps and 1.5
    // Mbps.
    @Volatile
    var decoderStarted = false

    // Device-screen layout of the last startStream, null outside phone mode.
    // handleDeviceScreenStatus checks its orientation against the size of the received video.
    @Volatile
    var activeStream: DeviceScreenSpec? = null

    // The phone-screen resize job from refreshPhoneScreen. Mode changes cancel it before
    // requesting the stream again.
    var desktopJob: Job? = null

    // The timer launched by sendStartStream when a phone-screen transition starts. It is cancelled
    // once deviceScreenStatus ends the transition or the mode leaves the phone screen.
    var phoneScreenTransitionJob: Job? = null

    // NACK retransmit count reported by hostTelemetry.
    @Volatile
    var nackRetransmits = 0L

    @Volatile
    var lockOnDisconnect = false
        set(enabled) {
            field = enabled
            connectParams = connectParams?.copy(lockOnDisconnect = enabled)
            // The value goes out with every startStream, so while connected the stream request is
            // repeated to deliver it.
            if (_state.value.connected) {
                sendStartStream(false)
            }
        }
    @Volatile
    var privacyOnConnect = false
        set(enabled) {
            // Only copied into connectParams. It takes effect with the next startStream, which
            // includes privacyOnConnect only when it is true.
            field = enabled
            connectParams = connectParams?.copy(privacyOnConnect = enabled)
        }

    // Wires the decoder, player and capture callbacks before any session exists, then launches the
    // heartbeat, the NACK sweeper and a codec probe in scope.
    init {
        videoDecoder.onFrameDecoded = SessionUiAction(this, 2)
        videoDecoder.onTiming = SessionActionHandler(this, 7)
        videoDecoder.onError = SessionCommandCallback(this, 26)
        audioPlayer.errorListener = SessionCommandCallback(this, 27)
        audioCapture.onError = SessionCommandCallback(this, 29)
        audioCapture.onAudio = SessionActionHandler(this, 8)
        scope.launch { SessionHeartbeat(this@SessionController, this).run() }
        scope.launch { NackSweeper(this@SessionController, this).run() }
        scope.launch(block = CodecStartupProbe(2, null) as suspend CoroutineScope.() -> Unit)
    }

    // Convenience overload that widens the flags and sends no text.
    fun sendKey(macKeyCode: Int, isDown: Boolean, flags: Int = 0) {
        sendKey(macKeyCode, isDown, flags.toLong(), null)
    }

    // Dropped unless connected and not view-only. Text is attached only to a key-down and only
    // when non-empty. screenID is added only when the active display is not 0, so 0 means no
    // particular screen.
    fun sendKey(macKeyCode: Int, isDown: Boolean, flags: Long, text: String? = null) {
        val state = _state
        if (state.value.connected && !state.value.viewOnly) {
            val payload = JSONObject().put("kind", if (isDown) "keyDown" else "keyUp")
                .put("keyCode", macKeyCode).put("flags", flags)
            if (isDown && text != null && text.length != 0) {
                payload.put("text", text)
            }
            if (state.value.activeDisplayID != 0L) {
                payload.put("screenID", state.value.activeDisplayID)
            }
            sendControlMessage("input", payload)
        }
    }

    // Asks for a fresh keyframe when the assembler reports newly dropped frames.
    fun checkAssemblerDrops() {
        val dropped = assemblerStats.droppedCount
        // Compared with the count already acted on, so each increase triggers one non-forced
        // request, which requestKeyframe may still throttle within 400 ms.
        if (dropped > lastDroppedFrames) {
            lastDroppedFrames = dropped
            requestKeyframe("frameDropped", false)
        }
    }

    // Rebuilds the overview state from desktopManager and the icon cache and publishes it, and
    // schedules the toast dismissal. Icons come only from memory, so icons not yet loaded are
    // missing until saveAppIcon publishes again.
    fun publishSpaceOverview() {
        val state = _state
        val current = state.value
        val desktopManager = this.desktopManager
        val snapshot = desktopManager.pendingToast
        // A dismissal is scheduled only when the pending toast differs from the one already
        // published. Any pending dismissal is cancelled, so at most one is outstanding.
        if (snapshot != null && snapshot != current.spaceOverview.toast) {
            spaceOverviewJob?.cancel()
            // A toast with the full-desktop action stays longer.
            val delayMs = if (snapshot.showsFullDesktopAction) 5000L else 2000L
            spaceOverviewJob = scope.launch { delayedSessionRelease(delayMs, this@SessionController, snapshot) }
        }
        // Collects icons for each space's fullscreen app and for every window's app, from the
        // memory cache only. A missing bitmap is simply left out.
        val icons = HashMap<String, Bitmap>()
        for (app in desktopManager.spaces as List<RemoteSpaceInfo>) {
            val iconKey = app.fullScreenAppID
            val iconCache = appIconCache
            if (iconKey != null) {
                val bitmap = iconCache.getBitmap(iconKey)
                if (bitmap != null) {
                    icons[iconKey] = bitmap
                }
            }
            for (window in app.windows) {
                val bitmap = iconCache.getBitmap(window.appID)
                if (bitmap != null) {
                    icons[window.appID] = bitmap
                }
            }
        }
        val overviewVisible = desktopManager.overviewVisible
        val hostName = current.hostName
        // A blank host name is titled "Mac".
        val title = if (hostName.isBlank()) "Mac" else hostName
        val apps = desktopManager.spaces as List<*>
        val selectedWindowId = desktopManager.selectedSpaceId
        val fullDesktop = desktopManager.supportsCreateRemove
        val switching = desktopManager.actionInFlight
        // Copies the thumbnail map so the published state doesn't hold the live concurrent map.
        val thumbnails = HashMap(spaceThumbnails)
        state.value = current.copy(
            spaceOverviewVisible = overviewVisible,
            spaceOverview = SpaceOverviewUiState(title, apps, selectedWindowId, fullDesktop, switching, thumbnails, icons, snapshot)
        )
    }

    // Each message is flattened to one line and trimmed, then redacted of the current access code,
    // relay secrets, built-in secret and transport session token, and prefixed with a time stamp.
    // A message that is empty after this is dropped. Secrets are collected before the log's lock
    // is taken, and the log keeps at most 250 entries.
    fun appendDiagnostic(message: String) {
        val log = diagnosticsLog
        val secrets = buildSecretCandidates(emptyList())
        val now = System.currentTimeMillis()
        synchronized(log) {
            val sanitized = SensitiveDataRedactor.redact(message.replace('\n', ' ').trim(), secrets)
            if (sanitized.length != 0) {
                val timestamp = log.timeFormat.format(Date(now))
                if (log.entries.size >= 250) {
                    log.entries.removeFirst()
                }
                log.entries.addLast("$timestamp  $sanitized")
            }
        }
    }

    // What a failure says to the user, with any secret in it redacted.
    private fun Throwable.sanitizedUserMessage(): String =
        SensitiveDataRedactor.redact(message?.takeIf { it.isNotBlank() } ?: javaClass.simpleName, buildSecretCandidates(emptyList()))

    // Uses the same redaction and 250-entry cap as every other entry.
    fun appendExternalInputDiagnostic(summary: String) {
        appendDiagnostic(summary)
    }

    // Gives the decoder its surface under the decoder's state lock; null detaches it. With a
    // surface and a known videoConfig, the decoder is configured again, the diagnostics show the
    // codec and decoder name, and a forced keyframe is requested so that decoding can start on the
    // new surface.
    fun attachSurface(surface: Surface?) {
        val decoder = videoDecoder
        synchronized(decoder.stateLock) {
            decoder.surface = surface
        }
        if (surface != null) {
            val config = streamConfig
            if (config != null) {
                // The codec key is lowercased, e.g. "H265" becomes "h265", to match
                // negotiateCodecs' map keys. A config without a codec counts as h264.
                val codecKey = config.optString("codec", "h264").lowercase(Locale.ROOT)
                val negotiated = codecConfig
                val decoderName = (negotiated?.preferredDecoderNames as Map<*, *>?)?.get(codecKey) as String?
                videoDecoder.configure(config, decoderName)
                val state = _state
                val current = state.value
                val diagnostics = _state.value.diagnostics
                val activeDecoderName = videoDecoder.decoderName
                state.value = current.copy(
                    diagnostics = diagnostics.copy(codec = codecKey, decoderName = activeDecoderName)
                )
                requestKeyframe("surfaceRebind", true)
            }
        }
    }

    // Punches toward the candidate only in a live session whose channel supports P2P; otherwise
    // the candidate is dropped here. punchPeer takes the port first.
    fun attemptP2PUpgrade(host: String, port: Int) {
        if (_state.value.connected && cryptoSession.supportsP2P) {
            p2pClient.punchPeer(port, host)
        }
    }

    // Delegates to the companion function, which captures the generation, the readiness flag and
    // the channel now and queues the send on the executor.
    fun sendControlMessage(type: String, payload: Any?) {
        sendControlMessage(this, type, payload)
    }

    // The space controller publishes its overview only while a session is live.
    fun setSessionActive(active: Boolean) {
        desktopManager.sessionActive = active
    }

    // Records the media path the stream now takes, in the log and the diagnostics.
    fun updateMediaPath(path: String, fromClient: Boolean) {
        appendDiagnostic("mediaPath: $path (${if (fromClient) "client" else "host"})")
        _state.value = _state.value.copy(diagnostics = _state.value.diagnostics.copy(transportPath = path))
    }

    // LAN: the control socket is up, so the handshake starts with the hello.
    fun onDirectConnected() {
        sendHello()
    }

    // Relay: the host has joined the pairing. Its name stands until the hello reply brings the
    // host's own.
    override fun onRelayPeerJoined(sessionToken: String, peerName: String) {
        _state.value = _state.value.copy(hostName = peerName)
        sendHello()
    }

    override fun onRelayPeerCandidate(host: String, port: Int) {
        // Before the session is up, the candidate waits in pendingRequests for the replay after
        // authentication; the check is under the lock that the replay's snapshot takes.
        synchronized(pendingRequests) {
            if (!_state.value.connected) {
                pendingRequests.add(host to port)
                return
            }
        }
        // Reached only when already connected, outside the lock: the candidate goes straight to
        // the punch attempt.
        attemptP2PUpgrade(host, port)
    }

    // The remote end or the relay dropped the session: tear down as disconnect() does, keep the
    // reason as the status, then tell the owner.
    override fun onDisconnected(reason: String) {
        appendDiagnostic("transport closed: $reason")
        disconnect()
        // Written after disconnect's reset, so the transport's reason replaces the generic
        // disconnected status.
        _state.value = _state.value.copy(statusText = reason)
        onSessionEnded?.invoke()
    }

    // Media path: decrypt, parse the frame header, send audio straight to the player, and pass
    // video fragments through acceptFragment. Only a completed frame reaches the video decoder.
    override fun onMediaDatagram(datagram: ByteArray) {
        // Bytes are counted as they arrive; the heartbeat turns each second's count into Mbps.
        receivedBytes.addAndGet(datagram.size.toLong())
        // A datagram that fails authentication, or a plain one in a v3 session, is dropped.
        val packet = try {
            cryptoSession.decryptMedia(datagram)
        } catch (e: Exception) {
            return
        }
        // Anything that doesn't parse as a frame header is dropped without a log.
        val header = ProtocolHelpersKt.parseFrameHeader(packet) ?: return
        val payload = packet.copyOfRange(header.headerLen, packet.size)
        // Audio packets skip reassembly and are decoded one by one with their own timestamps.
        if (header.flags and QuariVanConstants.FLAG_AUDIO != 0) {
            audioPlayer.decode(payload, header.timestampMicros)
            return
        }
        val frame = acceptFragment(header, payload) ?: return
        // Marks video as alive for udpProbeStartMs before the frame is decoded.
        lastFrameAtMs = System.currentTimeMillis()
        videoDecoder.decode(frame.payload, frame.timestampMicros, frame.keyframe)
    }

    /**
     * Files one video fragment under its frame and returns the frame once every chunk is in. RS
     * parity fills the missing chunks when data and parity together reach the chunk count; what
     * is still missing after that is left to NackSweeper.
     */
    private fun acceptFragment(header: VideoPacketHeader, payload: ByteArray): VideoPacket? {
        val stats = assemblerStats
        val nowMicros = QuariVanConstants.nowMicros()
        // onMediaDatagram is reached both from the transport and from mediaTunnel control frames,
        // so all buffer bookkeeping is serialized on the reassembler's monitor.
        synchronized(stats) {
            // A frame at or before the last completed one can no longer be shown.
            if (header.frameID <= stats.highestSequence) return null
            // A chunk count of 0 or less is treated as 1, so such a header still forms a one-chunk
            // frame.
            val count = header.chunkCount.coerceAtLeast(1)
            @Suppress("UNCHECKED_CAST")
            val pending = stats.pending as java.util.HashMap<Long, FragmentBuffer>
            // The first fragment of a frame, data or parity, creates its buffer and counts a
            // started frame. The keyframe flag and timestamp are taken from that first header.
            val buffer = pending.getOrPut(header.frameID) {
                stats.startedCount++
                val keyframe = header.flags and QuariVanConstants.FLAG_KEYFRAME != 0
                FragmentBuffer(header.frameID, keyframe, header.timestampMicros, count, nowMicros)
            }
            if (header.flags and QuariVanConstants.FLAG_RS_FEC_PARITY != 0) {
                // Parity is keyed by its index, so a repeated parity index overwrites the earlier
                // one instead of counting twice.
                buffer.metadata[header.chunkIndex] = payload
            } else if (header.chunkIndex < buffer.chunks.size && buffer.chunks[header.chunkIndex] == null) {
                buffer.chunks[header.chunkIndex] = payload
                buffer.receivedCount++
                buffer.receivedBytes += payload.size
            }
            // Refreshed on every fragment, ignored duplicates included.
            buffer.lastTime = nowMicros
            val dataCount = buffer.chunks.size
            var recovered = false
            // Recovery runs only while data is missing, parity exists, and data plus parity reach
            // the data count. With 8 data chunks, 6 received plus 2 parity attempts it; 6 received
            // plus 1 parity waits.
            if (buffer.receivedCount < dataCount && buffer.metadata.isNotEmpty() &&
                buffer.receivedCount + buffer.metadata.size >= dataCount
            ) {
                @Suppress("UNCHECKED_CAST")
                val parity = buffer.metadata as java.util.HashMap<Int, ByteArray>
                // The shard size is read from the first parity shard in the map's iteration order.
                val shardSize = parity.values.first().size
                // Data shards are zero-padded to the parity size for the decode.
                val present = Array(dataCount) { buffer.chunks[it]?.copyOf(shardSize) }
                val rebuilt = ReedSolomon.reconstructShards(present, parity, shardSize)
                // A null result leaves the frame incomplete, so it waits for further chunks.
                if (rebuilt != null) {
                    for (i in 0 until dataCount) {
                        if (buffer.chunks[i] == null) buffer.chunks[i] = rebuilt[i]
                    }
                    buffer.receivedCount = dataCount
                    recovered = true
                }
            }
            if (buffer.receivedCount < dataCount) return null
            // The reassembler builds the frame and is told whether parity filled the gaps.
            return stats.assemble(buffer, recovered)
        }
    }


    // Completes a session after v2 or v3 authentication. It merges host capabilities and info into
    // the state and marks it connected with the granted access mode. It then sets up the P2P auth
    // session and replays queued relay candidates for v3, notifies onSessionConnected, resets the
    // space controller, and finally requests the stream.
    fun onAuthenticated(message: JSONObject, isV3: Boolean, trustedGrant: Boolean) {
        // Each capability falls back to the current state when the host omits it.
        val capabilities = message.optJSONObject("hostCapabilities")
        val supportsDeviceScreen =
            if (capabilities != null && capabilities.has("supportsDeviceScreen") && !capabilities.isNull("supportsDeviceScreen")) {
                capabilities.optBoolean("supportsDeviceScreen", false)
            } else {
                _state.value.hostSupportsDeviceScreen
            }
        val supportsAppSwitcher =
            if (capabilities != null && capabilities.has("supportsAppSwitcher") && !capabilities.isNull("supportsAppSwitcher")) {
                capabilities.optBoolean("supportsAppSwitcher", false)
            } else {
                _state.value.apps.supported
            }
        val supportsCrossAppDrop =
            if (capabilities != null && capabilities.has("supportsCrossAppDrop") && !capabilities.isNull("supportsCrossAppDrop")) {
                capabilities.optBoolean("supportsCrossAppDrop", false)
            } else {
                _state.value.hostSupportsCrossAppDrop
            }
        val supportsSpaces =
            if (capabilities != null && capabilities.has("supportsSpaces") && !capabilities.isNull("supportsSpaces")) {
                capabilities.optBoolean("supportsSpaces", false)
            } else {
                _state.value.hostSupportsSpaces
            }
        var hostStatus = _state.value.hostStatus
        val capabilityFields = if (capabilities != null) JsonFields(capabilities) else null
        if (capabilityFields != null) {
            // When a capabilities object is present but lacks supportsSendSAS, the flag becomes
            // false; without the object, the flag keeps its current value.
            hostStatus = hostStatus.copy(supportsSendSAS = capabilityFields.optBoolean("supportsSendSAS") == true)
        }
        val hostInfoJson = message.optJSONObject("hostInfo")
        if (hostInfoJson != null) {
            val fields = JsonFields(hostInfoJson)
            val platformValue = fields.optString("platform")?.trim() ?: ""
            val platform =
                if (platformValue.isEmpty() || platformValue.equals("unknown", ignoreCase = true)) null else platformValue
            val model = fields.optString("model")?.trim()?.takeIf { it.isNotEmpty() }
            val machineType = HostMachineType.fromWire(fields.optString("machineType"))
            val osVersion = fields.optString("osVersion")?.trim()?.takeIf { it.isNotEmpty() }
            val info = HostInfo(platform, model, machineType, osVersion)
            val title = firstValidValue(info.platform, hostStatus.helloPlatform, hostStatus.challengeHostPlatform)
            // The platform is the first valid value of hostInfo's, hello's and challenge's,
            // else the normalized current one.
            hostStatus = hostStatus.copy(hostPlatform = title ?: normalizeValue(hostStatus.hostPlatform), hostInfo = info)
        }
        lastHandshakeMs = System.currentTimeMillis()
        // Clears the in-memory icons and the pending requests. PNG files on disk stay, and
        // requestAppIcons reloads them.
        appIconCache.memory.clear()
        appIconCache.pendingIds.clear()
        // A missing grantedAccess counts as full control. View-only applies when the host grants
        // view-only or the connect params ask for it, and the client setting takes precedence as
        // the reason.
        val grantedAccess = message.optString("grantedAccess", "fullControl")
        val clientViewOnly = connectParams?.viewOnly == true
        val transition = if (grantedAccess?.trim() != "viewOnly" && !clientViewOnly) {
            AccessModeTransition(AccessModeState(false, AccessReason.NONE), false, null)
        } else {
            val reason = if (clientViewOnly) AccessReason.CLIENT_SETTING else AccessReason.HOST_RESTRICTED
            // reason is always CLIENT_SETTING or HOST_RESTRICTED here; the NONE branch only
            // completes the when.
            val hint = when (reason) {
                AccessReason.NONE ->
                    "\u5f53\u524d\u4e3a\u53ea\u8bfb\u6a21\u5f0f\uff0c\u8bf7\u5728\u7535\u8111\u83dc\u5355\u680f\u5207\u6362\u4e3a\u53ef\u63a7"
                AccessReason.CLIENT_SETTING ->
                    "\u5df2\u5f00\u542f\u53ea\u770b\u4e0d\u63a7\uff0c\u53ef\u5728\u8fde\u63a5\u8bbe\u7f6e\u4e2d\u5173\u95ed"
                AccessReason.HOST_RESTRICTED ->
                    "\u5f53\u524d\u4e3a\u53ea\u8bfb\u6a21\u5f0f\uff0c\u8bf7\u5728\u7535\u8111\u83dc\u5355\u680f\u5207\u6362\u4e3a\u53ef\u63a7"
            }
            AccessModeTransition(AccessModeState(true, reason), true, hint)
        }
        // Pinned app IDs are stored newline-separated.
        val prefs: SharedPreferences = appContext.getSharedPreferences("quarivan_prefs", Context.MODE_PRIVATE)
        val stored = prefs.getString(pinnedAppsKey(), "") ?: ""
        val pinnedApps: List<String> = if (stored.isBlank()) {
            emptyList()
        } else {
            stored.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
        }
        val current = _state.value
        val apps = RemoteAppsState(supportsAppSwitcher, pinnedApps, 0)
        val accessState = transition.state
        val viewOnly = accessState.viewOnly
        val reason = accessState.source
        val notice = transition.toastMessage?.let { createNotice(it) } ?: _state.value.notice
        // Transfers are read under the transfer lock in itemOrder; ids with no item are
        // skipped.
        val transfers: List<FileTransferItem> = synchronized(fileTransfers.lock) {
            fileTransfers.itemOrder.mapNotNull { fileTransfers.items[it] as FileTransferItem? }
        }
        val protocolVersion = if (isV3) 3 else 2
        // Connected flag, status text, capabilities, access mode, transfers and host status are
        // published together in one write, and the space toast is cleared.
        _state.value = current.copy(
            connected = true,
            connecting = false,
            statusText = "\u7aef\u5230\u7aef\u52a0\u5bc6\u5df2\u8fde\u63a5",
            transfers = transfers,
            viewOnly = viewOnly,
            viewOnlySource = reason,
            notice = notice,
            hostSupportsDeviceScreen = supportsDeviceScreen,
            hostSupportsCrossAppDrop = supportsCrossAppDrop,
            hostSupportsSpaces = supportsSpaces,
            spaceRuntimeSupported = supportsSpaces,
            sessionSpaceToast = null,
            apps = apps,
            hostStatus = hostStatus,
            authVersionUsed = protocolVersion,
        )
        // _state is already marked connected at this point. Without connectParams, nothing below
        // runs: no channel, no callback, no setSessionActive.
        val params = connectParams ?: return
        if (isV3) {
            val session = cryptoSession
            // The P2P auth key is copied under sendLock, so the P2P session gets its own array.
            val sessionKey = synchronized(session.sendLock) { session.cachedBytes?.copyOf() }
            if (sessionKey != null) {
                val transport = p2pClient
                val sessionId = cryptoSession.sessionId
                val useRelay = params.useRelay
                // Only a transport with encryption on gets a P2P auth session, built from a
                // 16-byte nonce prefix and the copied key.
                if (transport.encryptionEnabled) {
                    // Relay: nonce prefix from the relay token's hash; LAN: session id in the last 4 bytes.
                    val noncePrefix: ByteArray? = if (useRelay) {
                        transport.sessionToken?.let { token ->
                            val digest = MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8))
                            digest.copyOfRange(0, 16)
                        }
                    } else {
                        val prefix = ByteArray(16)
                        // For example, session ID 0x1_0000_0002 is masked to 2, so prefix bytes
                        // 12..15 become 00 00 00 02 and bytes 0..11 stay zero.
                        ByteBuffer.wrap(prefix, 12, 4).order(ByteOrder.BIG_ENDIAN).putInt((sessionId and 0xffffffffL).toInt())
                        prefix
                    }
                    // A relay transport without a session token yields no prefix, so no P2P
                    // session is installed.
                    if (noncePrefix != null) {
                        val channel = P2pAuthSession(noncePrefix, sessionKey)
                        transport.punchState = channel
                        if (!useRelay) {
                            val address = transport.udpRemote
                            if (address != null) {
                                val socket = transport.udpSocket
                                if (socket != null) {
                                    val label = RelayTransport.formatEndpoint(address)
                                    // On LAN, a hole-punch hello runs on its own thread toward the
                                    // UDP remote that is already known, using the new auth
                                    // session.
                                    val task = HolePunchTask(transport, socket, channel, label, address)
                                    Thread(task, "QuariVan-LAN-Hello").start()
                                }
                            }
                        }
                    }
                }
                if (params.useRelay) {
                    // Queued candidates are taken and cleared in one step under the lock, then
                    // replayed outside it.
                    val pending = synchronized(pendingRequests) {
                        val snapshot = pendingRequests.toList()
                        pendingRequests.clear()
                        snapshot
                    }
                    for ((requestKey, sequence) in pending) {
                        p2pClient.replayRequest(sequence, requestKey)
                    }
                }
            }
        } else {
            // A v2 session doesn't replay candidates; the queue is simply emptied.
            synchronized(pendingRequests) {
                pendingRequests.clear()
            }
            // On a direct v2 link without a punch session, the known UDP remote is adopted as the
            // punched address.
            if (!params.useRelay) {
                val transport = p2pClient
                if (!transport.relayMode && transport.punchState == null) {
                    transport.punchedAddress = transport.udpRemote
                }
            }
        }
        // Platform name for the diagnostic and the callback; empty when it can't be resolved.
        val platformName = hostStatus.resolvePlatform() ?: ""
        val hostInfo = hostStatus.hostInfo
        val version = if (isV3) 3 else 2
        val hostName = _state.value.hostName
        val platformLabel = if (platformName.isEmpty()) "unknown" else platformName
        val machineTypeLabel = hostInfo?.machineType?.wireValue ?: "unknown"
        appendDiagnostic(
            "authenticated (v$version): host=$hostName platform=$platformLabel machineType=$machineTypeLabel" +
                " deviceScreen=$supportsDeviceScreen appSwitcher=$supportsAppSwitcher sendSAS=${hostStatus.supportsSendSAS}" +
                " trustedGrant=$trustedGrant"
        )
        val callback = onSessionConnected
        if (callback != null) {
            val connectedHostName = _state.value.hostName
            val model = hostInfo?.model ?: ""
            // A machine type of "unknown" reaches the callback as an empty string.
            val machineType = hostInfo?.machineType?.wireValue?.takeIf { it != "unknown" } ?: ""
            val osVersion = hostInfo?.osVersion ?: ""
            callback(params, HostSessionMetadata(connectedHostName, platformName, model, machineType, osVersion))
        }
        setSessionActive(true)
        // Hosts with an app switcher get a subscription to app list updates.
        if (supportsAppSwitcher) {
            sendControlMessage("requestAppList", JSONObject().put("subscribe", true))
        }
        val spaces = desktopManager
        spaces.spacesSupported = supportsSpaces
        val onChanged = spaces.onChanged
        // Without spaces, the controller is just cleared and republished.
        if (!supportsSpaces) {
            spaces.clearState()
            onChanged()
        } else {
            // Keep the overview request across the reset and re-request the space list.
            val overviewRequested = spaces.overviewVisible
            spaces.clearState()
            spaces.overviewVisible = overviewRequested
            spaces.onSpaces(RequestSpaceList(SpaceListRequest(overviewRequested, overviewRequested)))
            onChanged()
        }
        // Relay sessions tell the host to send media over the TCP fallback and record that path in
        // diagnostics.
        if (params.useRelay) {
            sendControlMessage(
                "mediaFallback",
                JSONObject().put("path", "tcpFallback").put("reason", "android_relay_stream")
            )
            updateMediaPath("tcpFallback", true)
        }
        // The stream starts once the session is up; a session opening on the phone screen makes the
        // initial device-screen request.
        sendStartStream(_state.value.screenMode == ScreenMode.PHONE)
    }

    // Name used in UI text: the host name unless it is blank or the default "Remote Host".
    // Otherwise it is "Mac" for a Mac host and a fixed label for any other host.
    fun hostDisplayName(): String {
        val value = _state.value
        val hostName = value.hostName.takeUnless { it.isBlank() || it == "Remote Host" }
        return hostName ?: if (value.isMacHost) "Mac" else "\u7535\u8111"
    }

    // Cancels a transfer in either direction by ID; both maps are checked, since the ID may be in
    // one or in neither. A partial download loses its temp and meta files. The item is updated and
    // a Cancel is sent to the host even when no local job matched.
    fun cancelTransfer(transferID: String) {
        val transfers = fileTransfers
        val outgoing = transfers.uploads.remove(transferID) as OutgoingJob?
        if (outgoing != null) {
            outgoing.cancelled.set(true)
            // Outgoing source files are deleted only when flagged deleteSourceOnFinish.
            if (outgoing.deleteSourceOnFinish) {
                outgoing.file.delete()
            }
        }
        val incoming = transfers.downloads.remove(transferID) as IncomingJob?
        if (incoming != null) {
            incoming.cancelled.set(true)
            incoming.closeFile(false)
            incoming.tempFile.delete()
            incoming.metaFile.delete()
        }
        transfers.onLog("fileTransfer local cancel: tid=$transferID preservePartial=false")
        transfers.updateItem(ActionCallback(1), transferID)
        transfers.sender(Cancel(transferID, "user cancelled"))
        transfers.onStatus("\u5df2\u53d6\u6d88\u4f20\u8f93")
    }

    // Clears the HUD only while it is still the one with this ID, so a late clear doesn't remove a
    // newer HUD.
    fun clearAppSwitchHud(hudId: Long) {
        val value = _state.value
        val hud = value.apps.hud
        if (hud != null && hud.id == hudId) {
            _state.value = value.copy(apps = value.apps.copy(hud = null))
        }
    }

    fun clearCompletedTransfers() {
        val transfers = fileTransfers
        val snapshot: List<FileTransferItem> = synchronized(transfers.lock) {
            // Only transfers that are still active survive; the rest are dropped from the item map too.
            transfers.itemOrder.removeAll { id ->
                val item = transfers.items[id] as FileTransferItem?
                if (item != null && item.status.isActive()) {
                    false
                } else {
                    transfers.items.remove(id)
                    true
                }
            }
            transfers.itemOrder.mapNotNull { transfers.items[it] as FileTransferItem? }
        }
        // The listener receives the surviving items outside the lock, in their original order.
        transfers.onFilesChanged(snapshot)
    }

    // Cancels the dismiss timer and clears the toast at once.
    fun clearSessionSpaceToast() {
        sessionSpaceToastJob?.cancel()
        if (_state.value.sessionSpaceToast != null) {
            _state.value = _state.value.copy(sessionSpaceToast = null)
        }
    }

    // The space controller's toast is cleared and republished only when one is pending.
    fun clearSpaceOverviewToast() {
        spaceOverviewToastJob?.cancel()
        val spaces = desktopManager
        if (spaces.pendingToast != null) {
            spaces.pendingToast = null
            spaces.onChanged()
        }
    }

    // Sends closeWindow and removes the window from the local app list at once; the host's next
    // appList replaces the list anyway.
    fun closeRemoteWindow(appID: String, windowID: Long) {
        val value = _state.value
        if (value.connected && value.apps.supported) {
            sendControlMessage(
                "appAction",
                JSONObject().put("action", "closeWindow").put("appID", appID).put("windowID", windowID)
            )
            val apps = value.apps
            val updated = apps.running.map { app ->
                if (app.appId == appID) {
                    app.copy(windows = (app.windows as List<RemoteWindowInfo>).filter { it.windowID != windowID })
                } else {
                    app
                }
            }
            _state.value = value.copy(apps = apps.copy(running = updated))
        }
    }

    // Removes the host's pin so that the next connect pairs again by access code; a storage error
    // sets a blocking status instead. The identity-mismatch prompt is dismissed either way, and
    // the store's result is returned to the caller.
    fun confirmReTrust(pinKey: String): TrustState {
        val result = trustStore.removePin(pinKey)
        _state.value = _state.value.copy(
            statusText = if (result is StorageError) {
                "\u672c\u5730\u4fe1\u4efb\u5b58\u50a8\u8bfb\u53d6\u6216\u6821\u9a8c\u5931\u8d25\uff0c\u5df2\u963b\u6b62\u8fde\u63a5"
            } else {
                "\u5df2\u91cd\u7f6e\u4e3b\u673a\u4fe1\u4efb\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165\u8bbf\u95ee\u7801\u914d\u5bf9"
            },
            identityMismatch = null,
        )
        return result
    }


    // Saves the password captured by unlockHost (held in activeHostId) under the captured account
    // key, after a biometric or device-credential prompt. The prompt flags are cleared first, so
    // the save dialog is not raised again. A missing password or account, or a device without a
    // secure lock screen, discards the captured values. From API 30 the save goes through a
    // Keystore cipher in a CryptoObject; below it, the callback saves without one.
    fun confirmSavePendingUnlockPassword(activity: FragmentActivity) {
        val password = activeHostId
        val accountKey = activeSessionToken ?: currentUnlockAccountKey()
        val hostName = _state.value.pendingSaveUnlockPromptHostName ?: hostDisplayName()
        val isReplacement = _state.value.pendingSaveUnlockIsReplacing
        _state.value = _state.value.copy(
            pendingSaveUnlockPromptHostName = null,
            pendingSaveUnlockIsReplacing = false,
        )
        if (password == null || password.isEmpty() || accountKey.isEmpty()) {
            activeHostId = null
            activeSessionToken = null
            return
        }
        if (!unlockPasswordStore.isDeviceSecure()) {
            activeHostId = null
            activeSessionToken = null
            refreshUnlockPasswordState()
            postNotice("手机未设置锁屏密码，无法保存")
            return
        }
        val store = unlockPasswordStore
        // Every failure path forgets the captured password and account key. Success keeps them and
        // refreshes hasSavedUnlockPassword.
        val handleResult: (UnlockResult) -> Unit = { result ->
            when (result) {
                is Success2 -> {
                    refreshUnlockPasswordState()
                    postNotice(if (isReplacement) "登录密码已更新\uD83D\uDD10" else "登录密码已保存到本机\uD83D\uDD10")
                }
                is UnlockResultNoDeviceLock -> {
                    activeHostId = null
                    activeSessionToken = null
                    refreshUnlockPasswordState()
                    postNotice("手机未设置锁屏密码，无法保存")
                }
                is Failure2 -> {
                    activeHostId = null
                    activeSessionToken = null
                    refreshUnlockPasswordState()
                    postNotice(result.message ?: "保存登录密码失败")
                }
            }
        }
        // Catches an account key made only of whitespace, which passed the isEmpty check above,
        // and reports it through handleResult as a notice.
        if (accountKey.isBlank() || password.isEmpty()) {
            handleResult(Failure2("无效的设备账户或密码"))
            return
        }
        if (!store.isDeviceSecure()) {
            handleResult(UnlockResultNoDeviceLock)
            return
        }
        val promptInfo = UnlockPasswordStore.buildPromptInfo(
            "保存登录密码",
            "验证指纹或锁屏密码，将「$hostName」的登录密码加密保存在本机",
        )
        if (Build.VERSION.SDK_INT >= 30) {
            val cipher: Cipher = try {
                UnlockPasswordStore.createEncryptCipher()
            } catch (e: KeyPermanentlyInvalidatedException) {
                // The key was invalidated (e.g. lock screen changed): recreate it and try once more.
                store.resetKey()
                val retry = runCatching { UnlockPasswordStore.createEncryptCipher() }
                val error = retry.exceptionOrNull()
                if (error != null) {
                    Log.w("QuariVan", "unlockPassword encrypt cipher init failed after reset: ${error.javaClass.simpleName}")
                    handleResult(Failure2("无法初始化安全密钥库"))
                    return
                }
                // The retried cipher becomes the value of the try expression.
                retry.getOrThrow()
            } catch (e: Exception) {
                Log.w("QuariVan", "unlockPassword encrypt cipher init failed: ${e.javaClass.simpleName}")
                handleResult(Failure2("无法初始化安全密钥库"))
                return
            }
            UnlockPasswordStore.authenticate(
                activity,
                promptInfo,
                BiometricPrompt.CryptoObject(cipher),
                EncryptingSaveCallback(cipher, password, store, accountKey, handleResult),
                handleResult,
            )
        } else {
            UnlockPasswordStore.authenticate(
                activity,
                promptInfo,
                null,
                CredentialSaveCallback(store, password, accountKey, handleResult),
                handleResult,
            )
        }
    }

    // Starts a new attempt. It tears down any session, takes a new generation, resets every
    // per-session field and tracker, replaces the channel and reassembler, and publishes a
    // connecting state. The transport work runs in a coroutine whose outcome is reported only
    // while this attempt is still current. The job cancels and space reset that disconnect
    // performs are repeated here after the generation bump.
    fun connect(params: ConnectParams) {
        // disconnect also publishes a disconnected state, which the connecting state below
        // replaces.
        disconnect()
        // Taken after disconnect's own increment, so only a later connect or disconnect makes this
        // attempt stale.
        val generation = connectionGeneration.incrementAndGet()

        desktopJob?.cancel()
        phoneScreenTransitionJob?.cancel()
        clipboardJob?.cancel()
        keepAliveJob?.cancel()
        reconnectJob?.cancel()
        reconnectJob = null
        activeWindowId = null
        desktopManager.clearState()
        sendThrottle.lastSentAt = Long.MIN_VALUE
        rttTracker.clear()
        assemblyTracker.clear()
        decodeTracker.clear()
        renderTracker.clear()
        endToEndTracker.clear()

        connectParams = params
        // A fresh channel per attempt means fresh keys; disconnect has already handed the old
        // channel to the close task.
        cryptoSession = SecureSessionChannel()
        frameAssembler = LatencyTracker()
        assemblerStats = FragmentReassembler()
        secureChannelReady = false
        handshakeResult = null
        synchronized(pendingRequests) { pendingRequests.clear() }
        // Resetting the keyframe clock lets the session's first non-forced request pass the 400 ms
        // throttle.
        synchronized(monotonicClock) { monotonicClock.element = -4611686018427387904L }
        lastDroppedFrames = 0L
        activeStream = null
        decoderStarted = false
        receivedBytes.set(0)
        synchronized(diagnosticsLog) { diagnosticsLog.entries.clear() }
        encodeP50Millis = 0.0
        encodeP90Millis = 0.0
        encodeP99Millis = 0.0
        defaultScale = 1.0
        fecEnabled = false
        lastFrameAtMs = 0L
        // auto is shown as H265 until the host's streamInfo or videoConfig names the actual codec.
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
        // These assignments go through the property setters. Because the state is disconnected at
        // this point, none of them sends a stream request or restarts the phone-screen layout.
        lockOnDisconnect = params.lockOnDisconnect
        privacyOnConnect = params.privacyOnConnect
        localCursorEnabled = params.localCursorEnabled
        orientationPreference = params.orientationPreference
        appendDiagnostic("connect start: mode=${if (params.useRelay) "relay" else "direct"} fps=${params.fps} screenMode=${params.screenMode.rawValue}")
        connectStartedAt = System.currentTimeMillis()
        // The state is rebuilt from defaults, so anything not listed here, such as host name,
        // capabilities or notices, starts empty.
        _state.value = SessionUiState(
            connecting = true,
            statusText = "正在建立加密通道...",
            targetFps = params.fps,
            targetBitrateBps = params.bitrate,
            screenMode = params.screenMode,
            hideMacMenuBar = params.hideMacMenuBar,
            localCursorEnabled = params.localCursorEnabled,
            diagnostics = SessionDiagnosticsSnapshot(
                params.fps,
                0,
                codec,
                colorMode,
                dynamicRange,
                connectionLabel,
            ),
            recentLogs = diagnosticsLog.getRecentEntries(40) as List<String>,
        )

        scope.launch {
            try {
                ConnectJob(this@SessionController, generation, params).run()
                // A superseded attempt reports nothing; otherwise a control channel that is not up
                // means the attempt failed.
                val connected = p2pClient.connected || generation != connectionGeneration.get()
                if (!connected) {
                    _state.value = _state.value.copy(
                        connecting = false,
                        pendingAccessCodePrompt = AccessCodeFallbackPrompt(
                            reason = "连接失败，请检查配对码、指纹或服务器状态。",
                            replacesTrustedDeviceID = params.replacesTrustedDeviceID,
                        ),
                        statusText = "连接失败，请检查配对码、指纹或服务器状态。",
                    )
                    postNotice("连接失败\u274C")
                }
            } catch (error: Throwable) {
                // A failure from a superseded attempt is ignored, so it can't overwrite the newer
                // attempt's state.
                if (generation != connectionGeneration.get()) return@launch
                // The message is redacted before it reaches the state and the notice.
                val userMessage = error.sanitizedUserMessage()
                _state.value = _state.value.copy(
                    connecting = false,
                    pendingAccessCodePrompt = AccessCodeFallbackPrompt(
                        reason = userMessage,
                        replacesTrustedDeviceID = params.replacesTrustedDeviceID,
                    ),
                    statusText = "连接失败：$userMessage",
                )
                postNotice("连接失败：$userMessage")
            }
        }
    }

    fun consumeAccessCodePrompt() {
        if (_state.value.pendingAccessCodePrompt != null) {
            _state.value = _state.value.copy(pendingAccessCodePrompt = null)
        }
    }

    // Ignored unless the controller is ready, supports spaces and has no action in flight, so only
    // one space action runs at a time. The request ID from valueProvider keys both the pending
    // request and the message stored for it.
    fun createSpace() {
        val controller = desktopManager
        if (!controller.ready || !controller.supported || controller.actionInFlight) return
        val targetKey = controller.valueProvider() as String
        controller.pendingRequestId = targetKey
        controller.actionInFlight = true
        controller.pendingActionMessages[targetKey] = if ((controller.stringsProvider() as RemoteUiStrings).isChinese) "已新建桌面" else "New desktop created"
        controller.onSpaces(
            PerformSpaceAction(
                SpaceActionRequest(SpaceActionType.CREATE, null, targetKey, 14),
            ),
        )
        controller.onChanged()
    }

    // Asks the host for a virtual display of the given size. The refresh rate is the target fps
    // but at least 60, e.g. 30 fps asks for 60 Hz and 120 fps for 120 Hz. The state changes only
    // when virtualDisplayStatus arrives.
    fun createVirtualDisplay(width: Int, height: Int, hiDPI: Boolean) {
        if (!_state.value.connected) return
        val payload = JSONObject()
            .put("action", "create")
            .put("width", width)
            .put("height", height)
            .put("refreshRate", _state.value.targetFps.coerceAtLeast(60))
            .put("hiDPI", hiDPI)
            .put("name", "QuariVan Virtual Display")
        appendDiagnostic(
            "virtualDisplay: create ${width}x$height hiDPI=$hiDPI",
        )
        sendControlMessage("virtualDisplay", payload)
        postNotice("正在创建虚拟显示器 (${width}×${height})…")
    }

    // Key under which a host's login password is saved: the host device ID from the hello if
    // known, else the configured device ID, both normalized. If that is empty, the key falls back
    // to a relay or direct address key. An optional lock account is appended after "::", trimmed
    // and lowercased, e.g. " Alice " gives "<id>::alice". Returns empty when nothing identifies
    // the host, and callers treat that as no account.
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
        val appId = (activeAppId ?: params?.deviceID)
            ?.let { QuariVanConstants.normalizeDeviceID(it) }
            .orEmpty()
            .ifEmpty { base.trim() }
        if (appId.isEmpty()) return ""
        val targetAccount = lockAccountOverride?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
        return if (targetAccount != null) "${appId}::$targetAccount" else appId
    }

    // Forgets the captured password and account key and clears the save prompt.
    fun declineSavePendingUnlockPassword() {
        activeHostId = null
        activeSessionToken = null
        _state.value = _state.value.copy(
            pendingSaveUnlockPromptHostName = null,
            pendingSaveUnlockIsReplacing = false,
        )
    }

    // Sends a destroy action; the size fields are fixed values, not those of the display being
    // removed.
    fun destroyVirtualDisplay() {
        if (!_state.value.connected) return
        val payload = JSONObject()
            .put("action", "destroy")
            .put("width", 1920).put("height", 1080).put("refreshRate", 60).put("hiDPI", true)
        appendDiagnostic("virtualDisplay: destroy")
        sendControlMessage("virtualDisplay", payload)
        postNotice("正在移除虚拟显示器…")
    }

    // Tears the session down locally and publishes a fresh disconnected state that keeps only the
    // screen mode and the menu-bar setting. The generation is bumped early among the resets, so
    // queued sends and coroutines of this session see it as stale. connectParams is kept for
    // reconnect. The method also runs when not connected, in which case onBeforeDisconnect is
    // skipped.
    fun disconnect() {
        if (_state.value.connected) {
            runCatching {
                onBeforeDisconnect?.invoke()
            }
        }
        // Snapshots taken before the reset: whether the session was up and authenticated, and
        // which channel it used, decide what the close task sends.
        val wasConnected = _state.value.connected
        val mode = _state.value.screenMode
        val hideMenuBar = _state.value.hideMacMenuBar
        val stream = cryptoSession
        val wasAuthenticated = secureChannelReady
        connectionGeneration.incrementAndGet()
        desktopJob?.cancel()
        phoneScreenTransitionJob?.cancel()
        clipboardJob?.cancel()
        keepAliveJob?.cancel()
        reconnectJob?.cancel()
        reconnectJob = null
        activeWindowId = null
        desktopManager.clearState()
        sendThrottle.lastSentAt = Long.MIN_VALUE
        lockSession?.cancel()
        activeHostId = null
        activeSessionToken = null
        activeAppId = null
        frameCount = 0
        diagnosticsBuffer.commandDown = false
        diagnosticsBuffer.functionDown = false
        diagnosticsBuffer.shiftDown = false
        diagnosticsBuffer.controlDown = false
        diagnosticsBuffer.optionDown = false
        activeStream = null
        decoderStarted = false
        audioCapture.release()
        // Released under the decoder's state lock, so attachSurface can't reconfigure it at the
        // same moment.
        synchronized(videoDecoder.stateLock) {
            videoDecoder.release()
        }
        audioPlayer.reset()
        lockSession?.cancel()
        activeHostId = null
        activeSessionToken = null
        activeAppId = null
        frameCount = 0
        diagnosticsBuffer.commandDown = false
        diagnosticsBuffer.functionDown = false
        diagnosticsBuffer.shiftDown = false
        diagnosticsBuffer.controlDown = false
        diagnosticsBuffer.optionDown = false
        secureChannelReady = false
        handshakeResult = null
        synchronized(pendingRequests) { pendingRequests.clear() }
        streamConfig = null
        // Transfers are paused, not cancelled.
        fileTransfers.pauseAllForReconnect()
        synchronized(controlFrameLock) {
            _state.value = SessionUiState(
                statusText = "已断开连接",
                screenMode = mode,
                hideMacMenuBar = hideMenuBar,
            )
        }
        // Network work runs on the executor, off the caller's thread. The goodbye (sessionClosed)
        // is sent only if the session was connected, encrypted once secureChannelReady; the
        // transport is closed either way, even when the send fails.
        executor.execute(SessionCloseRunnable(wasConnected, this, wasAuthenticated, stream))
    }

    fun dismissIdentityMismatch() {
        if (_state.value.identityMismatch != null) {
            _state.value = _state.value.copy(identityMismatch = null)
        }
    }

    // Without an ID, every notice is cleared; with an ID, only a matching notice is cleared, so
    // dismissing an old notice leaves a newer one shown.
    fun dismissNotice(noticeId: Long? = null) {
        val latest = _state.value
        val nextNotice = if (noticeId == null) latest.notice.clear() else latest.notice.dismissIfMatches(noticeId)
        if (nextNotice != latest.notice) {
            _state.value = latest.copy(notice = nextNotice)
        }
    }

    // Stores a host-sent PNG icon on disk and in memory, bumps the cache revision, and republishes
    // the space overview when spaces exist so that its icons refresh. An entry with no app ID, no
    // data, bad base64 or zero decoded bytes is dropped.
    fun saveAppIcon(json: JSONObject) {
        val appId = json.optString("appID", "")
        val cleanId = appId.trim()
        val encoded = json.optString("png", "")
        if (cleanId.isEmpty() || encoded.isEmpty()) return
        val png = runCatching { QuariVanConstants.fromBase64(encoded) }.getOrNull() ?: return
        if (png.isEmpty()) return
        val cache = appIconCache
        val key = cleanId.trim()
        if (key.isNotEmpty() && png.isNotEmpty()) {
            val target = cache.pngFile(key)
            val directory = cache.cacheDir
            val temp = File(directory, target.name + ".tmp")
            // Write to a temporary file first and fall back to a direct write if the rename fails.
            val saved = runCatching {
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                temp.writeBytes(png)
                if (!temp.renameTo(target)) {
                    target.writeBytes(png)
                    temp.delete()
                }
                true
            }.getOrDefault(false)
            if (saved) {
                val bitmap = runCatching { cache.decoder.invoke(png) as Bitmap? }.getOrNull()
                if (bitmap != null) {
                    cache.memory.put(key, bitmap)
                    // The key leaves pendingIds only when decoding succeeds. After a failed
                    // decode, the file remains on disk and the key stays requested.
                    cache.pendingIds.remove(key)
                }
                // The revision is bumped after any successful write, even when decoding the bitmap
                // failed.
                cache.revision.value = (cache.revision.value as Int) + 1
            }
        }
        if ((desktopManager.spaces as List<*>).isNotEmpty()) {
            publishSpaceOverview()
        }
    }


    // Keys are sent only with control access. System commands go to sendSystemCommand, which
    // checks view-only itself.
    fun executeHostAction(action: HostShortcutAction) {
        val snapshot = _state.value
        if (!snapshot.connected) return
        when (action) {
            is HostShortcutAction.TapKey -> {
                if (!snapshot.viewOnly) tapMacKey(action.macKeyCode)
            }

            is HostShortcutAction.KeyCombo -> {
                if (!snapshot.viewOnly) {
                    sendKeyCombo(
                        macKeyCode = action.macKeyCode,
                        control = action.control,
                        option = action.option,
                        shift = action.shift,
                        command = action.command
                    )
                }
            }

            is HostShortcutAction.SystemCommand -> sendSystemCommand(action.action)
        }
    }
    // Exits a fullscreen space, naming its first window. The app ID falls back to that window's
    // app when the space has no fullscreen app ID. It needs a ready controller with no action in
    // flight.
    fun exitFullScreenSpace(space: RemoteSpaceInfo) {
        val manager = desktopManager
        if (!manager.ready || manager.actionInFlight) return
        val pendingKey = manager.valueProvider() as String
        manager.pendingRequestId = pendingKey
        manager.actionInFlight = true
        val strings = manager.stringsProvider() as RemoteUiStrings
        val name = SpaceController.fullscreenAppTitle(space, strings)
        manager.pendingActionMessages[pendingKey] = name + if (strings.isChinese) " 已退出全屏" else " exited full screen"
        val request = SpaceActionRequest(SpaceActionType.EXIT_FULL_SCREEN, space.spaceID, space.windows.firstOrNull()?.windowID, space.fullScreenAppID ?: space.windows.firstOrNull()?.appID, pendingKey)
        manager.onSpaces(PerformSpaceAction(request))
        manager.onChanged()
    }
    // Writes a redacted report of the live session (state, latency percentiles and the last 250
    // events) to a new file in diagnostic_logs and returns that file; write errors propagate to
    // the caller. The whole report is redacted again with the caller's extra secrets added, since
    // events were redacted only against the secrets known when they were logged.
    fun exportSanitizedDiagnosticLog(extraSecrets: Collection<String>): File {
        val directory = File(appContext.cacheDir, "diagnostic_logs").apply { mkdirs() }
        // Keep only the newest logs; older ones are removed.
        directory.listFiles()
            ?.sortedByDescending { it.lastModified() }
            ?.drop(4)
            ?.forEach { old -> runCatching { old.delete() } }
        // Pruning ran before this file is created, so after the export up to five logs exist: the
        // four kept plus this one.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val output = File(directory, "quarivan-diagnostics-$timestamp.log")
        val snapshot = _state.value
        // A phone screen that is requested but not yet active is labelled as in transition.
        val modeText = when {
            snapshot.phoneScreenActive -> "手机专属屏"
            snapshot.screenMode == ScreenMode.PHONE -> "手机专属屏（过渡中）"
            else -> "完整桌面"
        }
        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
        val androidRelease = Build.VERSION.RELEASE ?: Build.VERSION.SDK_INT.toString()
        val hostName = snapshot.hostName
        val resolutionText = snapshot.resolutionText
        val diagnostics = snapshot.diagnostics
        val events = diagnosticsLog.getRecentEntries(250)
        val secrets = buildSecretCandidates(extraSecrets)
        val now = System.currentTimeMillis()
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val report = StringBuilder(4096)
        report.append("====================================================\nQuariVan Android Diagnostic Report (Sanitized)\n====================================================\n")
        report.append("Generated (UTC): " + utcFormat.format(Date(now)))
        report.append("\nApp Version    : 1.0.6 (Protocol 7.1.0)\n")
        report.append("Device         : $deviceModel (Android $androidRelease)")
        report.append("\nPrivacy Guard  : Sensitive fields redacted (access codes, relay secrets, tokens, auth proofs)\n\n[Live Session Status]\n")
        report.append("Host           : " + (if (hostName.isBlank()) "Unknown" else hostName))
        report.append('\n')
        report.append("Transport Path : " + diagnostics.transportPath)
        report.append('\n')
        report.append("Screen Mode    : $modeText ($resolutionText)")
        report.append('\n')
        report.append("Codec / Color  : " + diagnostics.summary())
        report.append('\n')
        val decoderName = diagnostics.decoderName
        val decoderSuffix = if (!decoderName.isBlank()) " ($decoderName)" else ""
        report.append("Decoder        : " + (if (diagnostics.usingSoftwareDecoder) "软件解码" else "硬件解码") + decoderSuffix)
        report.append('\n')
        // For example, a scale of 0.75 prints as 75%.
        val scalePercent = (diagnostics.resolutionScale * 100.0).roundToInt()
        report.append("Refresh / Scale: " + diagnostics.targetFps + "Hz · " + scalePercent + "%")
        report.append('\n')
        report.append(
            String.format(
                Locale.US,
                "Rate / Loss    : %.1f fps · %.2f Mbps · %.1f%% loss",
                diagnostics.fps,
                diagnostics.bitrateMbps,
                diagnostics.lossPercent
            )
        )
        report.append('\n')
        report.append(
            "FEC / NACK     : FEC " + (if (diagnostics.hostFecEnabled) "ENABLED" else "STANDBY") + " (recovered " +
                diagnostics.fecRecovered + ") · NACK " + diagnostics.nackRetransmits
        )
        report.append('\n')
        report.append("Active Viewers : " + diagnostics.activeViewerCount)
        report.append("\n\n[Pipeline Latency Breakdown (ms)]\n")
        report.append(String.format(Locale.US, "%-12s %8s %8s %8s", "Stage", "p50", "p90", "p99"))
        report.append('\n')
        SensitiveDataRedactor.appendLatencyRow(report, "Encode", diagnostics.encodeP50, diagnostics.encodeP90, diagnostics.encodeP99)
        SensitiveDataRedactor.appendLatencyRow(report, "Assembly", diagnostics.assemblyP50, diagnostics.assemblyP90, diagnostics.assemblyP99)
        SensitiveDataRedactor.appendLatencyRow(report, "Decode", diagnostics.decodeP50, diagnostics.decodeP90, diagnostics.decodeP99)
        SensitiveDataRedactor.appendLatencyRow(report, "Render", diagnostics.renderP50, diagnostics.renderP90, diagnostics.renderP99)
        SensitiveDataRedactor.appendLatencyRow(report, "Network RTT", diagnostics.rttP50, diagnostics.rttP90, diagnostics.rttP99)
        SensitiveDataRedactor.appendLatencyRow(report, "End-to-End", diagnostics.e2eP50, diagnostics.e2eP90, diagnostics.e2eP99)
        report.append('\n')
        report.append("[Recent Events (" + events.size + ")]")
        report.append('\n')
        if (events.isEmpty()) {
            report.append("(no recent events)")
            report.append('\n')
        } else {
            for (event in events) {
                report.append(event)
                report.append('\n')
            }
        }
        val text = SensitiveDataRedactor.redact(report.toString(), secrets)
        output.writeText(text, Charsets.UTF_8)
        appendDiagnostic("exported sanitized diagnostic log: ${output.name} (${text.length} bytes)")
        // Republishes the recent logs so that the export entry appears.
        _state.value = _state.value.copy(
            recentLogs = diagnosticsLog.getRecentEntries(40) as List<String>
        )
        return output
    }
    // Merges a host app list into the apps state. The user's dock order is kept for apps still
    // running, new apps are appended, and the front app moves to the head. A recent local switch
    // (optimisticSwitchAppID) takes precedence over the host's front app until the host reports
    // that app in front or its deadline passes. Icons are requested at the end.
    private fun handleAppList(message: JSONObject) {
        val running = parseApps(message.optJSONArray("apps"))
        val installed = if (message.has("installed") && !message.isNull("installed")) parseApps(message.optJSONArray("installed")) else null
        // An empty frontAppID counts as none.
        var frontAppID = message.optString("frontAppID", "").ifEmpty { null }
        val frontWindowID = if (message.has("frontWindowID") && !message.isNull("frontWindowID")) message.optLong("frontWindowID") else null
        val current = _state.value
        val previousApps = current.apps.copy(supported = true)

        val now = System.currentTimeMillis()
        val incomingIds = running.map(RemoteAppInfo::appId)
        val incomingSet = incomingIds.toHashSet()
        // For example, dock [A, B, C] with incoming [C, D, A] gives [A, C, D]: B is dropped and D
        // appended.
        val mergedDock = if (previousApps.dockOrder.isEmpty()) {
            incomingIds.toMutableList()
        } else {
            previousApps.dockOrder.filter { it in incomingSet }.toMutableList().apply {
                incomingIds.forEach { id -> if (id !in this) add(id) }
            }
        }

        var optimistic = previousApps.optimisticSwitchAppID
        var optimisticUntil = previousApps.optimisticSwitchUntilMs
        if (optimistic != null && (frontAppID == optimistic || now >= optimisticUntil)) {
            optimistic = null
            optimisticUntil = 0L
        }
        // The optimistic app is honoured only while it is still in the incoming list.
        if (optimistic != null && optimistic in incomingSet) {
            frontAppID = optimistic
            mergedDock.remove(optimistic)
            mergedDock.add(0, optimistic)
        } else if (frontAppID != null && frontAppID in incomingSet) {
            // The front app is moved to the head only when it changed or isn't already first.
            if (frontAppID != previousApps.frontAppID || mergedDock.firstOrNull() != frontAppID) {
                mergedDock.remove(frontAppID)
                mergedDock.add(0, frontAppID)
            }
        }

        val nextApps = previousApps.copy(
            running = running,
            installed = installed ?: previousApps.installed,
            frontAppID = frontAppID,
            frontWindowID = frontWindowID,
            dockOrder = mergedDock,
            optimisticSwitchAppID = optimistic,
            optimisticSwitchUntilMs = optimisticUntil
        )
        _state.value = current.copy(apps = nextApps)
        // Requests icons of running and installed apps; requestAppIcons filters out those that are
        // cached or already pending.
        requestAppIcons(running.map(RemoteAppInfo::appId) + installed.orEmpty().map(RemoteAppInfo::appId))
    }
    // A manual refresh bypasses the 400 ms throttle.
    fun forceKeyframe() {
        if (!_state.value.connected) return
        appendDiagnostic("requestKeyframe: manual refresh")
        requestKeyframe("userManual", force = true)
        postNotice("已请求刷新画面关键帧")
    }

    // Deletes the saved password for the current account key and resets all unlock flags and
    // state, including any captured password waiting to be saved.
    fun forgetCurrentHostUnlockPassword() {
        val accountKey = currentUnlockAccountKey()
        if (accountKey.isNotEmpty()) unlockPasswordStore.deletePassword(accountKey)
        activeHostId = null
        activeSessionToken = null
        diagnosticsBuffer.unlockAttempted = false
        diagnosticsBuffer.unlockInProgress = false
        diagnosticsBuffer.unlockRejected = false
        _state.value = _state.value.copy(
            hasSavedUnlockPassword = false,
            unlocking = false,
            unlockPasswordNeedsReentry = false
        )
        postNotice("已删除本电脑保存的登录密码")
    }


    // ── Hello / auth ────────────────────────────────────────────────────────────

    fun handleHello(json: JSONObject) {
        // Handles both the hello and the authChallenge payload. It records the host name, nonce,
        // key and platform, then answers. ChallengeHandler picks the outcome: v3 with keys
        // installed at once, a block on identity change, a request for an access code, a
        // rejection, or the legacy v2 HMAC proof.
        val name = json.optString("hostDeviceName", "Remote Host")
        hostNonce = QuariVanConstants.fromBase64(json.optString("nonce", ""))
        hostPublicKey = QuariVanConstants.fromBase64(json.optString("hostPublicKey", ""))
        val currentHostStatus = _state.value.hostStatus
        val helloPlatform = if (json.has("hostPlatform") && !json.isNull("hostPlatform")) {
            json.opt("hostPlatform") as? String
        } else {
            null
        }
        val normalizedHelloPlatform = normalizeValue(helloPlatform)
        _state.value = _state.value.copy(
            hostName = name,
            hostStatus = currentHostStatus.copy(
                hostPlatform = firstValidValue(currentHostStatus.hostInfo?.platform, currentHostStatus.helloPlatform, normalizedHelloPlatform),
                challengeHostPlatform = normalizedHelloPlatform,
            ),
        )

        // Without connect params there is nothing to authenticate with, so the session is closed.
        val params = connectParams ?: run {
            disconnect()
            return
        }

        // ── ChallengeHandler round ─────────────────────────────────────
        val hostAuthVersion = if (json.has("authVersion") && !json.isNull("authVersion")) json.optInt("authVersion") else null
        val hostDeviceID = if (json.has("hostDeviceID") && !json.isNull("hostDeviceID")) (json.opt("hostDeviceID") as? String) else null
        // A non-blank host device ID becomes the device part of the account key for saved unlock
        // passwords.
        if (hostDeviceID != null && !hostDeviceID.isBlank()) activeAppId = hostDeviceID
        val hostIdentityKeyBytes = if (json.has("hostIdentityKey") && !json.isNull("hostIdentityKey")) {
            // Identity key and signature are optional, and malformed base64 counts as absent.
            runCatching { QuariVanConstants.fromBase64(json.optString("hostIdentityKey", "")) }.getOrNull()
        } else {
            null
        }
        val identitySignatureBytes = if (json.has("identitySignature") && !json.isNull("identitySignature")) {
            runCatching { QuariVanConstants.fromBase64(json.optString("identitySignature", "")) }.getOrNull()
        } else {
            null
        }
        val fields = AuthChallengeFields(
            hostNonce,
            hostPublicKey,
            json.optBoolean("requiresAccessCode", true),
            name,
            hostDeviceID,
            hostAuthVersion,
            hostIdentityKeyBytes,
            identitySignatureBytes,
        )
        // The negotiation also records codecConfig; its codecs go into the capabilities sent with
        // the response.
        val negotiation = negotiateCodecs(params.screenMode, null)
        val capabilities = WireMessages.capabilitiesJSON(negotiation.codecs as List<String>)
        val target = AuthV3Target(
            params.useRelay,
            params.deviceID,
            params.directHost,
            params.directPort,
            params.accessCode,
            params.forceAccessCode,
            params.replacesTrustedDeviceID,
            if (params.viewOnly) "viewOnly" else "fullControl",
            "${Build.MANUFACTURER} ${Build.MODEL}",
        )
        val result = authHandler.handleChallenge(
            target,
            fields,
            cryptoSession.keyPair.first as ByteArray,
            cryptoSession.keyPair.second as ByteArray,
            capabilities.toString(),
            _state.value.hostStatus.resolvePlatform() ?: "",
        )
        when (result) {
            is SendV3Response -> {
                // Stored so that handleControlFrame treats the next frame as the auth reply.
                handshakeResult = result.pending
                // v3 supplies four keys and a seed; install them directly on the channel.
                synchronized(cryptoSession.sendLock) {
                    synchronized(cryptoSession.receiveLock) {
                        // Counters restart for the new keys: sending starts at 1, receiving at 0.
                        // Both locks are held, so no send or receive sees a half-installed key
                        // set.
                        cryptoSession.sessionId = 0L
                        cryptoSession.sendCounter = 1L
                        cryptoSession.lastControlCounter = 0L
                        cryptoSession.cachedBytes = result.pending.keyMaterial.p2pAuth.copyOf()
                        // From here on, unencrypted media datagrams are refused.
                        cryptoSession.rejectPlainMedia = true
                        // Which key sends and which receives depends on the channel's role.
                        if (cryptoSession.role == "controlled") {
                            cryptoSession.controlSendKey = SecretKeySpec(result.pending.keyMaterial.keyA, "AES")
                            cryptoSession.controlRecvKey = SecretKeySpec(result.pending.keyMaterial.keyB, "AES")
                            cryptoSession.mediaSendKey = SecretKeySpec(result.pending.keyMaterial.keyC, "AES")
                            cryptoSession.mediaRecvKey = SecretKeySpec(result.pending.keyMaterial.keyD, "AES")
                        } else {
                            cryptoSession.controlSendKey = SecretKeySpec(result.pending.keyMaterial.keyB, "AES")
                            cryptoSession.controlRecvKey = SecretKeySpec(result.pending.keyMaterial.keyA, "AES")
                            cryptoSession.mediaSendKey = SecretKeySpec(result.pending.keyMaterial.keyD, "AES")
                            cryptoSession.mediaRecvKey = SecretKeySpec(result.pending.keyMaterial.keyC, "AES")
                        }
                        cryptoSession.established = true
                    }
                }
                val responseJson = JSONObject()
                    .put("authVersion", 3)
                    .put("clientPublicKey", result.clientPublicKeyB64)
                    .put("encryptedAuth", result.encryptedAuthB64)
                appendDiagnostic("authResponse v3 sent: method=${result.pending.authMethod}")
                sendControlMessage("authResponse", responseJson)
                return
            }
            is IdentityMismatch -> {
                appendDiagnostic("auth v3 blocked: host identity changed for ${result.info.pinKey}")
                // Each blocking outcome disconnects first and then replaces the state with a fresh
                // one that holds the reason and the screen settings, overwriting disconnect's
                // generic status.
                disconnect()
                _state.value = SessionUiState(
                    statusText = "主机身份已变化，可能有人冒充",
                    screenMode = params.screenMode,
                    hideMacMenuBar = params.hideMacMenuBar,
                    identityMismatch = result.info,
                )
                return
            }
            is NeedsAccessCode -> {
                appendDiagnostic("auth v3 requires access code")
                disconnect()
                _state.value = SessionUiState(
                    statusText = "请输入主机访问码",
                    screenMode = params.screenMode,
                    hideMacMenuBar = params.hideMacMenuBar,
                    pendingAccessCodePrompt = AccessCodeFallbackPrompt(
                        "请输入主机访问码",
                        result.trustedDeviceId,
                    ),
                )
                return
            }
            is Reject -> {
                appendDiagnostic("auth v3 rejected: code=${result.errorCode}")
                disconnect()
                _state.value = SessionUiState(
                    statusText = result.reason,
                    hostRefused = true,
                    screenMode = params.screenMode,
                    hideMacMenuBar = params.hideMacMenuBar,
                )
                return
            }
            is LegacyHostAuth -> {
                // Fall through to legacy v2 path.
            }
        }

        // ── Legacy v2 path ─────────────────────────────────────────────
        val code = params.accessCode.toByteArray(Charsets.UTF_8)
        val nonce = hostNonce
        val transcript = nonce +
            (cryptoSession.keyPair.second as ByteArray) +
            hostPublicKey
        // An empty access code is replaced by a single zero byte so the HMAC key is valid.
        val codeData = if (code.isEmpty()) {
            ByteArray(1)
        } else {
            code
        }
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(codeData, "HmacSHA256"))
        val proof = mac.doFinal(transcript)
        val responseJson = JSONObject()
            .put("clientPublicKey", QuariVanConstants.toBase64(cryptoSession.keyPair.second as ByteArray))
            .put("accessCodeProof", QuariVanConstants.toBase64(proof))
            .put("requestedAccess", if (params.viewOnly) "viewOnly" else "fullControl")
            .put("deviceName", "${Build.MANUFACTURER} ${Build.MODEL}")
            .put("platform", "Android")
            .put("capabilities", capabilities)
        appendDiagnostic("authResponse v2 sent (unpinned legacy host)")
        sendControlMessage("authResponse", responseJson)
    }

    // Handles the legacy v2 result. A rejection disconnects and shows the host's reason. On
    // acceptance, session keys are derived from the hello's key and nonce plus the session ID, and
    // only then is the channel marked ready and authentication completed. A failed derivation is
    // treated as a refused host.
    fun handleAuthResult(json: JSONObject) {
        if (!json.optBoolean("accepted", false)) {
            val reason = json.optString("reason", "访问密码错误或主机拒绝连接")
            disconnect()
            _state.value = SessionUiState(statusText = reason, authRejected = true)
            return
        }

        // Derive the v2 session keys from the host key, the nonce and the session ID.
        val sessionID = json.optLong("sessionID", 0L)
        try {
            cryptoSession.deriveSessionKeys(
                hostPublicKey,
                hostNonce,
                sessionID,
            )
        } catch (e: Exception) {
            disconnect()
            _state.value = SessionUiState(statusText = "密钥协商失败（无效的对端公钥），已拒绝连接", hostRefused = true)
            return
        }

        secureChannelReady = true
        onAuthenticated(json, false, false)
    }

    // Builds the cursor overlay. A hidden cursor, empty data or an undecodable image gives no
    // bitmap. When the host sends a size of 0 or less, the logical size falls back to the bitmap's
    // pixel size, or to 24 without a bitmap.
    fun handleCursor(json: JSONObject) {
        val hidden = json.optBoolean("isHidden", false)
        val pngData = json.optString("pngData", "")
        val bitmap = if (!hidden && pngData.isNotEmpty()) {
            val bytes = QuariVanConstants.fromBase64(pngData)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            null
        }
        val cursorW = json.optDouble("width", 0.0).toFloat()
        val cursorH = json.optDouble("height", 0.0).toFloat()
        val fallbackSize = bitmap?.let { it.width.toFloat() } ?: 24f
        _state.value = _state.value.copy(cursor = CursorOverlay(
            bitmap = bitmap,
            logicalWidth = if (cursorW > 0f) cursorW else fallbackSize,
            logicalHeight = if (cursorH > 0f) cursorH else (bitmap?.let { it.height.toFloat() } ?: 24f),
            hotSpotX = json.optDouble("hotSpotX", 0.0).toFloat(),
            hotSpotY = json.optDouble("hotSpotY", 0.0).toFloat(),
            isHidden = hidden,
        ))
    }

    // Applies the host's phone-screen status and decides whether the transition overlay stays. It
    // ends when the screen is active and a first frame in the expected orientation has arrived,
    // when an inactive status carries a message, or when the screen goes inactive in desktop mode.
    // Otherwise it is unchanged.
    fun handleDeviceScreenStatus(json: JSONObject) {
        val active = json.optBoolean("active", false)
        val displayID = if (!json.has("displayID") || json.isNull("displayID")) null else json.optLong("displayID")
        val message = json.optString("message", "").takeIf { it.isNotEmpty() }
        val spec = DeviceScreenState(
            active,
            displayID,
            if (!json.has("widthPoints") || json.isNull("widthPoints")) null else json.optInt("widthPoints"),
            if (!json.has("heightPoints") || json.isNull("heightPoints")) null else json.optInt("heightPoints"),
            json.optString("placedAppID", "").takeIf { it.isNotEmpty() },
            if (!json.has("placedWindowID") || json.isNull("placedWindowID")) null else json.optLong("placedWindowID"),
            message,
        )
        Log.i("QuariVan", "deviceScreenStatus: active=$active id=$displayID size=${spec.widthPoints}x${spec.heightPoints} app=${spec.placedAppId} win=${spec.placedWindowId} msg=$message")
        val previousState = _state.value
        val streamSpec = activeStream
        // Video counts as fresh when its size is known and its portrait orientation matches the
        // requested layout, e.g. 1080x1920 video fits a portrait spec. With no spec, any known
        // size counts.
        val hasFreshVideoForCurrentOrientation = previousState.videoWidth > 0
            && previousState.videoHeight > 0
            && (streamSpec == null || previousState.videoHeight >= previousState.videoWidth == streamSpec.isPortrait)
        val nextTransitioning = when {
            active && previousState.hasFirstVideoFrame && hasFreshVideoForCurrentOrientation -> false
            !active && message != null -> false
            !active && previousState.screenMode == ScreenMode.DESKTOP -> false
            else -> previousState.transitioningToPhoneScreen
        }
        if (!nextTransitioning) {
            phoneScreenTransitionJob?.cancel()
        }
        // The active display changes only for an active screen with an ID. An inactive status with
        // a message marks the phone screen unavailable and shows the message.
        _state.value = previousState.copy(
            activeDisplayID = if (active && displayID != null) displayID else previousState.activeDisplayID,
            notice = if (message != null) createNotice(message) else previousState.notice,
            deviceScreen = spec,
            deviceScreenUnavailable = !active && message != null,
            transitioningToPhoneScreen = nextTransitioning,
        )
    }

    // Replaces the display list; missing fields default to a 1920x1080 display named "Display".
    // activeDisplayID falls back to 0, for which input messages carry no screenID.
    fun handleDisplays(json: JSONObject) {
        val arr = json.optJSONArray("displays") ?: JSONArray()
        val out = mutableListOf<DisplayItem>()
        for (i in 0 until arr.length()) {
            val d = arr.getJSONObject(i)
            out += DisplayItem(
                displayID = d.optLong("displayID"),
                name = d.optString("name", "Display"),
                width = d.optInt("width", 1920),
                height = d.optInt("height", 1080),
                isVirtual = d.optBoolean("isVirtual", false),
            )
        }
        _state.value = _state.value.copy(
            displays = out,
            activeDisplayID = json.optLong("activeDisplayID", 0L),
        )
    }


    // Forwards the host wallpaper JPEG to onHostWallpaper. It is ignored without connect params,
    // without data, or when the base64 is malformed.
    fun handleJpegFrame(json: JSONObject) {
        val params = connectParams ?: return
        val base64 = json.optString("jpegData", "")
        if (base64.isEmpty()) return
        val jpeg = try {
            QuariVanConstants.fromBase64(base64)
        } catch (e: Exception) {
            return
        }
        if (jpeg.isEmpty()) return
        val sha = json.optString("sha256", "")
        onHostWallpaper?.invoke(jpeg, sha, params)
    }

    // Takes host clipboard text. A hash equal to the last one is skipped, and the text is
    // truncated by truncateText. The host's hash is kept when sent, else the hash of the truncated
    // text. Storing it means that a later pushClipboardText hashing to the same value is not sent
    // back.
    fun handleRemoteClipboard(json: JSONObject) {
        val hash = json.optString("sha256Hex", "")
        if (hash.isNotEmpty() && hash == lastClipboardHash) return
        val text = json.optString("text", "")
        if (text.isEmpty()) return
        val truncated = truncateText(text).text
        val resolvedHash = if (hash.isEmpty()) {
            sha256Hex(truncated.toByteArray(Charsets.UTF_8))
        } else hash
        lastClipboardHash = resolvedHash
        onRemoteClipboardText?.invoke(truncated)
        postNotice("已收到远端剪贴板 (${truncated.length} 字符)")
    }

    // Asks the host to match the client size, at least 640x480, e.g. 600x400 is raised to 640x480.
    fun matchClientResolution(width: Int, height: Int, scale: Double) {
        if (!_state.value.connected) return
        val targetWidth = maxOf(640, width)
        val targetHeight = maxOf(480, height)
        sendControlMessage(
            "resolutionChange",
            JSONObject().put("targetWidth", targetWidth).put("targetHeight", targetHeight).put("targetScale", scale)
                .put("restoreOriginal", false)
        )
        postNotice("正在请求主机适配 ${targetWidth}x${targetHeight} 分辨率...")
    }

    // Handles the v3 host reply to the auth response sent by handleHello. A plain JSON envelope
    // carries an encrypted rejection, decrypted with the handshake token's key; any other frame is
    // decrypted with the new session keys. Acceptance pins the host identity and stores or
    // refreshes the trusted-device credential before the session completes. Revocation removes the
    // credentials and falls back to the access code, and every other outcome disconnects with a
    // reason.
    fun handleAuthResponse(token: SessionToken, rawFrame: ByteArray) {
        val params = connectParams
        val handler = authHandler
        val session = cryptoSession!!
        val readRejectionCiphertext: (String) -> String? = { text ->
            runCatching { JSONObject(text).optString("ciphertext", "") }.getOrNull()?.takeIf { it.isNotEmpty() }
        }
        val decodeAuthFrame: (String) -> Pair<String, DecodedAuthResult>? = { text ->
            runCatching {
                val frame = JSONObject(text)
                Pair(frame.optString("type", ""), parseAuthResult(frame.optJSONObject("payload") ?: JSONObject()))
            }.getOrNull()
        }
        val now = Instant.now()

        val parseResult: AuthParseResult = run {
            if (rawFrame.isEmpty()) {
                // An empty frame fits neither form and is rejected.
                return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)
            }
            // A frame starting with '{' is a plaintext JSON envelope rather than a session-encrypted frame.
            if (rawFrame[0] == '{'.code.toByte()) {
                val envelopeText = try {
                    String(rawFrame, Charsets.UTF_8)
                } catch (e: Exception) {
                    return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)
                }
                val ciphertextBase64 = readRejectionCiphertext(envelopeText)
                    ?: return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)
                val ciphertext = try {
                    Base64.getDecoder().decode(ciphertextBase64)
                } catch (e: Exception) {
                    return@run Rejected("主机认证响应格式无效，已拒绝连接", "cryptoError", null)
                }
                val plaintext = try {
                    decryptAesGcm(token.key, ciphertext, token.aad)
                } catch (e: Exception) {
                    return@run Rejected("主机认证响应格式无效，已拒绝连接", "cryptoError", null)
                }
                val plaintextJson = String(plaintext, Charsets.UTF_8)
                val rejection = runCatching { parseAuthResult(JSONObject(plaintextJson)) }.getOrNull()
                    ?: return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)

                // Revocation is honoured only when this attempt used the trusted-device method.
                if (rejection.errorCode == "trustedDeviceRevoked" && token.authMethod == "trustedDevice") {
                    val store = handler.trustStore
                    val hostId = token.hostId
                    // Drops every trusted-device credential pinned to this host and reports the first revoked id.
                    val revokeState: TrustState = synchronized(store.lock) {
                        val loaded = store.readState()
                        when {
                            loaded is StorageError -> loaded
                            // With no stored state there is nothing to remove, and the revoked ID
                            // then comes from the token.
                            loaded is NotFound -> Found(null)
                            else -> {
                                val snapshot = (loaded as Found).value as Snapshot
                                val revoked = snapshot.trustedDevices.entries.filter { it.value.pinKey == hostId }
                                val revokedId = revoked.firstOrNull()?.value?.trustedDeviceID
                                if (revoked.isNotEmpty()) {
                                    for (entry in revoked) {
                                        snapshot.trustedDevices.remove(entry.key)
                                    }
                                    val saved = store.writeState(snapshot)
                                    // A failed write leaves the locked block with the storage
                                    // error, which becomes a trust-store rejection below.
                                    if (saved is StorageError) return@synchronized saved
                                }
                                Found(revokedId)
                            }
                        }
                    }
                    val revokedTrustedDeviceId = when (revokeState) {
                        is Found -> revokeState.value as String? ?: token.trustedDeviceId
                        is NotFound -> token.trustedDeviceId
                        else -> return@run Rejected(
                            "本地信任存储读取或校验失败，已阻止连接",
                            "trustStoreError",
                            null
                        )
                    }
                    val message = rejection.reason?.takeIf { !it.isBlank() }
                        ?: "主机已撤销本设备的信任，请重新输入访问码"
                    return@run RevokedFallbackToAccessCode(message, revokedTrustedDeviceId)
                }

                val reason = StringBuilder()
                reason.append(rejection.reason?.takeIf { !it.isBlank() } ?: "主机拒绝连接")
                val retryAfter = rejection.retryAfterSeconds
                // The retry hint is appended only when the reason doesn't already contain the
                // seconds. With 30 seconds, "try later" gets the hint and "wait 30s" does not.
                if (rejection.errorCode == "throttled" && retryAfter != null && retryAfter > 0 &&
                    !reason.contains(retryAfter.toString(), false)
                ) {
                    reason.append("（请 $retryAfter 秒后重试）")
                }
                return@run Rejected(reason.toString(), rejection.errorCode, rejection.retryAfterSeconds)
            }

            val decrypted = try {
                // A frame that is not an envelope must decrypt under the freshly installed control
                // receive key.
                session.decryptControl(rawFrame)
            } catch (e: Exception) {
                return@run Rejected("认证响应解密失败（访问码错误或密钥不匹配）", "cryptoError", null)
            }
            val frameJson = String(decrypted, Charsets.UTF_8)
            val (frameType, authResult) = decodeAuthFrame(frameJson)
                ?: return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)

            // Only an accepted authResult frame goes on; any other frame type, or a refusal,
            // becomes a rejection.
            if (frameType == "authResult" && authResult.accepted) {
                // The host sets the session ID, masked to an unsigned 32-bit value,
                // e.g. -1 becomes 4294967295.
                synchronized(session.sendLock) {
                    session.sessionId = authResult.sessionID and 0xffffffffL
                }
                val grantDeviceId = authResult.trustedDeviceGrantId
                val grantSecret = authResult.trustedDeviceGrantSecret
                // A new grant is kept only after access-code authentication, with a device ID that
                // matches the handler's pattern and a 32-byte secret; otherwise it is ignored.
                val newGrant = if (token.authMethod == "accessCode" && grantDeviceId != null &&
                    ChallengeHandler.deviceIdPattern.matches(grantDeviceId) &&
                    grantSecret != null && grantSecret.size == 32
                ) {
                    Pair(grantDeviceId, grantSecret)
                } else {
                    null
                }

                val store = handler.trustStore
                val hostId = token.hostId
                val hostIdentityKey = token.hostIdentityKey
                val lanAddress = token.lanAddress
                val lanCryptoParams = token.hostDeviceId
                val isTrustedDeviceAuth = token.authMethod == "trustedDevice"
                // Pins the host identity and stores or refreshes the trusted-device credential.
                val saveState: TrustState = synchronized(store.lock) {
                    // An identity key that isn't 65 bytes starting with 0x04 throws
                    // IllegalArgumentException out of the locked block and out of this method.
                    require(hostIdentityKey.size == 65 && hostIdentityKey[0] == 4.toByte()) {
                        "hostIdentityKey must be 65-byte uncompressed X9.63"
                    }
                    val loaded = store.readState()
                    if (loaded is StorageError) {
                        loaded
                    } else {
                        val snapshot = if (loaded is NotFound) Snapshot() else (loaded as Found).value as Snapshot
                        val nowText = now.toString()
                        val keyBase64 = Base64.getEncoder().encodeToString(hostIdentityKey)
                        val fingerprint = HostIdentity.fingerprint(hostIdentityKey)
                        // An existing pin keeps its first pinned time and supplies name and
                        // platform when the token's are blank. A blank name with no pin falls back
                        // to the host ID.
                        val existingPin = snapshot.pins[hostId]
                        val hostName = token.hostName.trim().ifEmpty { existingPin?.hostName ?: hostId }
                        val platform = token.platform.trim().ifEmpty { existingPin?.platform ?: "" }
                        snapshot.pins[hostId] = HostIdentityPin(
                            hostId,
                            keyBase64,
                            fingerprint,
                            hostName,
                            platform,
                            existingPin?.pinnedAtUtc ?: nowText,
                            nowText
                        )
                        // The host's device id is stored only when both address and id are
                        // non-blank, keyed by the normalized address.
                        if (lanAddress != null && !lanAddress.isBlank() &&
                            lanCryptoParams != null && !lanCryptoParams.isBlank()
                        ) {
                            snapshot.lanAddressToDeviceId[TrustStore.normalizeAddress(lanAddress)] =
                                CryptoParams.formatNumericCode(lanCryptoParams)
                        }
                        val credentialKey = TrustStore.credentialKey(fingerprint, hostId)
                        if (newGrant != null) {
                            val deviceId = newGrant.first
                            val secret = newGrant.second
                            // Checked again against the store's own device ID pattern before
                            // saving.
                            if (TrustStore.DEVICE_ID_PATTERN.matches(deviceId) && secret.size == 32) {
                                snapshot.trustedDevices[credentialKey] = TrustedDeviceCredential(
                                    hostId,
                                    keyBase64,
                                    fingerprint,
                                    deviceId,
                                    Base64.getEncoder().encodeToString(secret),
                                    nowText,
                                    nowText
                                )
                            }
                        } else if (isTrustedDeviceAuth) {
                            val credential = snapshot.trustedDevices[credentialKey]
                            if (credential != null) {
                                snapshot.trustedDevices[credentialKey] = credential.copy(lastUsedAtUtc = nowText)
                            }
                        }
                        // The write's result becomes the block's result, so a failed save blocks
                        // the connection below.
                        store.writeState(snapshot)
                    }
                }
                if (saveState is StorageError) {
                    Rejected("本地信任存储读取或校验失败，已阻止连接", "trustStoreError", null)
                } else {
                    Accepted(authResult, frameJson, newGrant != null)
                }
            } else {
                val reason = authResult.reason?.takeIf { !it.isBlank() }
                    ?: "主机认证响应格式无效，已拒绝连接"
                Rejected(reason, authResult.errorCode ?: "protocolError", authResult.retryAfterSeconds)
            }
        }

        when (parseResult) {
            is Accepted -> {
                // Set before onAuthenticated so work it starts sees the session as secureChannelReady.
                secureChannelReady = true
                val innerPayload = runCatching {
                    JSONObject(parseResult.decryptedFrameJson).optJSONObject("payload")
                }.getOrNull()
                // The inner payload of the decrypted frame carries the capabilities and host info.
                // The last flag says whether a new grant was stored.
                onAuthenticated(innerPayload ?: JSONObject(), true, parseResult.storedTrustedDeviceGrant)
            }
            is Rejected -> {
                appendDiagnostic("auth v3 rejected by host: code=${parseResult.errorCode}")
                disconnect()
                _state.value = SessionUiState(
                    statusText = parseResult.reason,
                    authRejected = true,
                    screenMode = params?.screenMode ?: _state.value.screenMode,
                    hideMacMenuBar = params?.hideMacMenuBar ?: _state.value.hideMacMenuBar
                )
            }
            is RevokedFallbackToAccessCode -> {
                appendDiagnostic("auth v3 trustedDevice revoked -> falling back to accessCode")
                disconnect()
                _state.value = SessionUiState(
                    statusText = parseResult.reason,
                    pendingAccessCodePrompt = AccessCodeFallbackPrompt(
                        parseResult.reason,
                        parseResult.revokedTrustedDeviceId
                    ),
                    screenMode = params?.screenMode ?: _state.value.screenMode,
                    hideMacMenuBar = params?.hideMacMenuBar ?: _state.value.hideMacMenuBar
                )
            }
        }
    }

    // Collects the strings to redact from logs: the access code, the relay secret, the built-in
    // relay secret, the transport session token and the caller's extras, skipping blank ones.
    fun buildSecretCandidates(legacyCandidates: Collection<String>): ArrayList<String> {
        val candidates = ArrayList<String>(legacyCandidates.size + 6).apply {
            connectParams?.accessCode?.takeIf { !it.isBlank() }?.let { add(it) }
            connectParams?.relaySecret?.takeIf { !it.isBlank() }?.let { add(it) }
            RelayConfig.builtInSecret?.takeIf { !it.isBlank() }?.let { add(it) }
            p2pClient.sessionToken?.takeIf { !it.isBlank() }?.let { add(it) }
            addAll(legacyCandidates.filter { !it.isBlank() })
        }
        return candidates
    }


    override fun onControlFrame(rawFrame: ByteArray) = synchronized(controlFrameLock) { handleControlFrame(rawFrame) }

    // Dispatches one control frame by its type, and unknown types are ignored. It runs under
    // controlFrameLock; the handlers here call disconnect, which takes the same lock, and this
    // works because JVM monitors are reentrant.
    private fun handleControlFrame(rawFrame: ByteArray) {
        // A pending session takes the next frame as its auth response.
        handshakeResult?.let { pendingSession ->
            handshakeResult = null
            handleAuthResponse(pendingSession, rawFrame)
            return
        }

        // Frames are decrypted once the session is secureChannelReady; unreadable frames are dropped.
        val message = try {
            val decrypted = if (secureChannelReady && cryptoSession.isEstablished()) {
                cryptoSession.decryptControl(rawFrame)
            } else {
                rawFrame
            }
            // String(ByteArray) uses the platform default charset, which is UTF-8 on Android.
            JSONObject(String(decrypted))
        } catch (e: Exception) {
            return
        }
        val type = message.optString("type")
        // Until the session is authenticated, only the handshake messages are handled.
        if (!secureChannelReady && type != "hello" && type != "authChallenge" && type != "authResult" && type != "error") return
        when (type) {
            "hello" -> message.optJSONObject("payload")?.let { payload ->
                val capabilities = payload.optJSONObject("capabilities")
                val hostStatus = _state.value.hostStatus
                val platform = if (payload.has("platform") && !payload.isNull("platform")) {
                    payload.opt("platform") as? String
                } else {
                    null
                }
                val hostSupportsSendSAS = capabilities?.let { JsonFields(it).optBoolean("supportsSendSAS") }
                val normalizedPlatform = normalizeValue(platform)
                // Platform priority is hostInfo, then this hello, then the earlier challenge
                // value. helloPlatform is always overwritten, even with null.
                val nextHostStatus = hostStatus.copy(
                    hostPlatform = firstValidValue(
                        hostStatus.hostInfo?.platform,
                        normalizedPlatform,
                        hostStatus.challengeHostPlatform,
                    ),
                    helloPlatform = normalizedPlatform,
                    supportsSendSAS = hostSupportsSendSAS ?: hostStatus.supportsSendSAS,
                )
                val hostSupportsDesktop = if (capabilities != null && capabilities.has("supportsDeviceScreen") && !capabilities.isNull("supportsDeviceScreen")) {
                    capabilities.optBoolean("supportsDeviceScreen", false)
                } else {
                    _state.value.hostSupportsDeviceScreen
                }
                // Hosts that don't advertise the capability keep the current value.
                val hostSupportsAppSwitcher = if (capabilities != null && capabilities.has("supportsAppSwitcher") && !capabilities.isNull("supportsAppSwitcher")) {
                    capabilities.optBoolean("supportsAppSwitcher", false)
                } else {
                    _state.value.apps.supported
                }
                val hostSupportsCrossAppDrop = if (capabilities != null && capabilities.has("supportsCrossAppDrop") && !capabilities.isNull("supportsCrossAppDrop")) {
                    capabilities.optBoolean("supportsCrossAppDrop", false)
                } else {
                    _state.value.hostSupportsCrossAppDrop
                }
                val hostSupportsVirtualDisplay = if (capabilities != null && capabilities.has("supportsSpaces") && !capabilities.isNull("supportsSpaces")) {
                    capabilities.optBoolean("supportsSpaces", false)
                } else {
                    _state.value.hostSupportsSpaces
                }
                _state.value = _state.value.copy(
                    hostSupportsDeviceScreen = hostSupportsDesktop,
                    hostSupportsCrossAppDrop = hostSupportsCrossAppDrop,
                    hostSupportsSpaces = hostSupportsVirtualDisplay,
                    hostStatus = nextHostStatus,
                    apps = _state.value.apps.copy(supported = hostSupportsAppSwitcher),
                )
            }
            "textFocus" -> message.optJSONObject("payload")?.let { payload ->
                val caretJson = payload.optJSONObject("caret")
                // Caret fields stay null when absent or JSON null, instead of becoming 0.
                val active = payload.optBoolean("active", false)
                val caretX = if (caretJson?.has("x") == true && !caretJson.isNull("x")) caretJson.optDouble("x") else null
                val caretY = if (caretJson?.has("y") == true && !caretJson.isNull("y")) caretJson.optDouble("y") else null
                val caretWidth = if (caretJson?.has("width") == true && !caretJson.isNull("width")) caretJson.optDouble("width") else null
                val caretHeight = if (caretJson?.has("height") == true && !caretJson.isNull("height")) caretJson.optDouble("height") else null
                val isSecure = payload.optBoolean("isSecure", false)
                val clickedEditable = if (payload.has("clickedEditable") && !payload.isNull("clickedEditable")) payload.optBoolean("clickedEditable") else null
                val clickSeq = if (payload.has("clickSeq") && !payload.isNull("clickSeq")) payload.optLong("clickSeq") else null
                val textFocusState = TextFocusState(
                    active,
                    caretX,
                    caretY,
                    caretWidth,
                    caretHeight,
                    isSecure,
                    clickedEditable,
                    clickSeq,
                )
                _state.value = _state.value.copy(remoteTextFocus = textFocusState)
            }
            "resolutionStatus" -> message.optJSONObject("payload")?.let { payload ->
                val restored = payload.optBoolean("restored", false)
                val applied = payload.optBoolean("applied", false)
                val width = payload.optInt("width", 0)
                val height = payload.optInt("height", 0)
                // A host message takes precedence; otherwise the text says whether the size was
                // restored or applied.
                val text = payload.optString(
                    "message",
                    if (restored) {
                        "已还原主机原始分辨率"
                    } else {
                        "已适配 ${width}x${height}"
                    },
                )
                // autoResolutionMatched is set only when the host applied a size and did not
                // restore the original.
                _state.value = _state.value.copy(
                    autoResolutionMatched = !restored && applied,
                    notice = createNotice(text),
                )
            }
            "cursorShape" -> message.optJSONObject("payload")?.let { handleCursor(it) }
            "clipboard" -> message.optJSONObject("payload")?.let { handleRemoteClipboard(it) }
            "deviceScreenStatus" -> message.optJSONObject("payload")?.let { handleDeviceScreenStatus(it) }
            "printJobResult" -> message.optJSONObject("payload")?.let { payload ->
                postNotice(
                    (if (payload.optBoolean("accepted", false)) "远端打印成功: " else "远端打印失败: ") +
                        payload.optString("message", ""),
                )
            }
            // Media datagrams carried over the control channel as base64.
            "mediaTunnel" -> (message.opt("payload") as? String)?.let { tunnelled ->
                onMediaDatagram(QuariVanConstants.fromBase64(tunnelled))
            }
            "fileOffer" -> message.optJSONObject("payload")?.let { payload ->
                fileTransfers.onDownloadOffer(
                    TransferOffer(
                        payload.optString("transferID", ""),
                        payload.optString("fileName", "download"),
                        payload.optString("relativePath", "").takeIf { it.isNotEmpty() },
                        payload.optLong("fileSize", 0),
                        payload.optString("sha256Hex", ""),
                        payload.optInt("chunkSize", 65_536),
                    ),
                )
            }
            "fileAccept" -> message.optJSONObject("payload")?.let { payload ->
                fileTransfers.onAccept(
                    Accept(
                        payload.optLong("resumeOffset", 0),
                        payload.optString("transferID", ""),
                        payload.optString("reason", "").takeIf { it.isNotEmpty() },
                        payload.optBoolean("accepted", false),
                    ),
                )
            }
            "fileCancel" -> message.optJSONObject("payload")?.let { payload ->
                fileTransfers.onCancel(
                    Cancel(
                        payload.optString("transferID", ""),
                        payload.optString("reason", "cancelled"),
                    ),
                )
            }
            "fileChunk" -> message.optJSONObject("payload")?.let { payload ->
                fileTransfers.onChunk(
                    Chunk(
                        payload.optLong("offset", 0),
                        payload.optString("transferID", ""),
                        payload.optString("data", ""),
                        payload.optBoolean("isLast", false),
                    ),
                )
            }
            "fileComplete" -> message.optJSONObject("payload")?.let { payload ->
                fileTransfers.onUploadComplete(
                    TransferComplete(
                        payload.optString("transferID", ""),
                        payload.optBoolean("success", false),
                        payload.optString("sha256Hex", "").takeIf { it.isNotEmpty() },
                        payload.optString("savedPath", "").takeIf { it.isNotEmpty() },
                        payload.optString("error", "").takeIf { it.isNotEmpty() },
                    ),
                )
            }
            "streamInfo" -> message.optJSONObject("payload")?.let { payload ->
                val width = payload.optInt("width", 0)
                // streamInfo updates codec, color, dynamic range, viewer count, access mode, host
                // screen status and the unlock flow. Empty fields keep the current values.
                val height = payload.optInt("height", 0)
                val codecRaw = payload.optString("codec", "").uppercase()
                if (codecRaw.isNotEmpty()) {
                    codec = codecRaw
                }
                val colorModeRaw = payload.optString("colorMode", "")
                if (colorModeRaw.isNotEmpty()) {
                    colorMode = colorModeRaw
                }
                val drRaw = payload.optString("dynamicRange", "")
                if (drRaw.isNotEmpty()) {
                    dynamicRange = drRaw
                }
                if (payload.has("activeViewerCount")) {
                    // A count below 1 is raised to 1.
                    activeViewerCount = payload.optInt("activeViewerCount", activeViewerCount).coerceAtLeast(1)
                }
                val hostAccessMode = if (payload.has("accessMode") && !payload.isNull("accessMode")) {
                    payload.optString("accessMode", "").takeIf { it.isNotBlank() }
                } else {
                    null
                }
                val currentAccess = AccessModeState(_state.value.viewOnly, _state.value.viewOnlySource)
                val nextAccess = applyAccessMode(currentAccess, hostAccessMode)
                if (nextAccess.changed) {
                    appendDiagnostic("accessMode updated by host -> $hostAccessMode")
                }
                val hostStatusUpdate = applyScreenStatus(_state.value.hostStatus, JsonFields(payload))
                val nextHostStatus = hostStatusUpdate.state
                val summary = buildString {
                    append("streamInfo: ${width}x$height $codecRaw color=$colorMode dr=$dynamicRange")
                    if (nextHostStatus.screenLocked) append(" locked=true")
                    nextHostStatus.lockReason?.let { append(" lockReason=${it.take(80)}") }
                    nextHostStatus.captureStatus?.let { append(" captureStatus=${it.take(80)}") }
                    nextHostStatus.inputBlockedReason?.let { append(" inputBlocked=${it.take(80)}") }
                    nextHostStatus.audioStatus?.let { append(" audioStatus=${it.take(80)}") }
                }
                appendDiagnostic(summary)
                diagnosticsBuffer.apply {
                    isLocked = nextHostStatus.screenLocked
                }
                var nextUnlockPasswordNeedsReentry = _state.value.unlockPasswordNeedsReentry
                var nextPendingSaveUnlockPromptHostName = _state.value.pendingSaveUnlockPromptHostName
                var nextPendingSaveUnlockIsReplacing = _state.value.pendingSaveUnlockIsReplacing
                var nextUnlocking = _state.value.unlocking
                var nextDeviceLockScreenSet = _state.value.deviceLockScreenSet
                var nextHasSavedUnlockPassword = _state.value.hasSavedUnlockPassword
                // When the lock state changes, any running unlock sequence is cancelled. If
                // diagnosticsBuffer.consume() allows it, a password is captured and the device has
                // a secure lock screen, the save prompt is raised, marked as a replacement when a
                // password is saved already. Otherwise the captured password and account are
                // forgotten.
                if (hostStatusUpdate.transition.screenLockChanged) {
                    lockSession?.cancel()
                    val shouldPrompt = diagnosticsBuffer.consume()
                    nextDeviceLockScreenSet = unlockPasswordStore.isDeviceSecure()
                    // The account captured at unlock time is preferred over one computed from the
                    // host's lock account.
                    val account = activeSessionToken ?: currentUnlockAccountKey(nextHostStatus.lockAccount)
                    nextHasSavedUnlockPassword = account.isNotEmpty() && unlockPasswordStore.hasPassword(account)
                    if (shouldPrompt && activeHostId.isNullOrEmpty().not() && nextDeviceLockScreenSet) {
                        nextPendingSaveUnlockPromptHostName = _state.value.hostName.takeIf { !it.isBlank() }
                            ?: if (nextHostStatus.isMacOrUnknownPlatform()) "Mac" else "电脑"
                        nextPendingSaveUnlockIsReplacing = nextHasSavedUnlockPassword
                        nextUnlocking = false
                        nextUnlockPasswordNeedsReentry = false
                    } else {
                        activeHostId = null
                        activeSessionToken = null
                        nextUnlocking = false
                        nextUnlockPasswordNeedsReentry = false
                        nextPendingSaveUnlockIsReplacing = false
                    }
                } else if (hostStatusUpdate.transition.becameLocked && nextHostStatus.screenLocked) {
                    nextDeviceLockScreenSet = unlockPasswordStore.isDeviceSecure()
                    val account = currentUnlockAccountKey(nextHostStatus.lockAccount)
                    nextHasSavedUnlockPassword = account.isNotEmpty() && unlockPasswordStore.hasPassword(account)
                    nextUnlockPasswordNeedsReentry = diagnosticsBuffer.isPressed
                }
                val access = nextAccess
                val notice = access.toastMessage?.let(::createNotice) ?: _state.value.notice
                // Width and height replace the video size only when positive, though the
                // resolution text shows them as sent. A drag session ends when the screen locks or
                // access turns view-only.
                _state.value = _state.value.copy(
                    videoWidth = if (width > 0) width else _state.value.videoWidth,
                    videoHeight = if (height > 0) height else _state.value.videoHeight,
                    resolutionText = "${width}x${height} $codecRaw",
                    viewOnly = access.state.viewOnly,
                    viewOnlySource = access.state.source,
                    notice = notice,
                    diagnostics = _state.value.diagnostics.copy(
                        codec = codec,
                        colorMode = colorMode,
                        dynamicRange = dynamicRange,
                        activeViewerCount = activeViewerCount,
                    ),
                    hostStatus = nextHostStatus,
                    unlocking = nextUnlocking,
                    deviceLockScreenSet = nextDeviceLockScreenSet,
                    hasSavedUnlockPassword = nextHasSavedUnlockPassword,
                    unlockPasswordNeedsReentry = nextUnlockPasswordNeedsReentry,
                    pendingSaveUnlockPromptHostName = nextPendingSaveUnlockPromptHostName,
                    pendingSaveUnlockIsReplacing = nextPendingSaveUnlockIsReplacing,
                    dragSessionState = if (nextHostStatus.screenLocked || access.state.viewOnly) null else _state.value.dragSessionState,
                    privacyEnabled = payload.optBoolean("privacyScreenEnabled", _state.value.privacyEnabled),
                )
            }
            "videoConfig" -> message.optJSONObject("payload")?.let { payload ->
                streamConfig = payload
                // Kept in streamConfig so attachSurface can configure a new surface with the same
                // parameters.
                val width = payload.optInt("width", 0)
                val height = payload.optInt("height", 0)
                // The codec is lowercased to look up the preferred decoder, e.g. "H265" looks up
                // "h265"; a missing codec means h264.
                val selectedCodec = payload.optString("codec", "h264").lowercase()
                val codecName = selectedCodec.uppercase()
                if (codecName.isNotEmpty()) {
                    codec = codecName
                }
                val preferredDecoder = (codecConfig?.preferredDecoderNames as Map<*, *>?)?.get(selectedCodec) as String?
                videoDecoder.configure(payload, preferredDecoder)
                _state.value = _state.value.copy(
                    videoWidth = if (width > 0) width else _state.value.videoWidth,
                    videoHeight = if (height > 0) height else _state.value.videoHeight,
                    diagnostics = _state.value.diagnostics.copy(
                        codec = codec,
                        usingSoftwareDecoder = !videoDecoder.hardwareDecoder,
                        decoderName = videoDecoder.decoderName,
                    ),
                )
                appendDiagnostic(
                    "videoConfig: ${width}x$height $codecName decoder=${videoDecoder.decoderName} sw=${videoDecoder.hardwareDecoder}",
                )
            }
            "audioConfig" -> message.optJSONObject("payload")?.let {
                // The 48 kHz default applies only to the log line; the player gets the payload as
                // it came.
                appendDiagnostic("audioConfig: codec=${it.optString("codec")} rate=${it.optDouble("sampleRate", 48_000.0).toInt()}Hz")
                audioPlayer.configure(it)
            }
            "ping" -> message.optJSONObject("payload")?.let { payload ->
                sendControlMessage(
                    "pong",
                    JSONObject()
                        .put("sequence", payload.optLong("sequence"))
                        .put("sentAtMicros", payload.optLong("sentAtMicros"))
                        .put("echoedAtMicros", QuariVanConstants.nowMicros()),
                )
            }
            "pong" -> message.optJSONObject("payload")?.let { payload ->
                val sentAt = payload.optLong("sentAtMicros", 0)
                // The round trip in ms is measured from the micros this client sent, e.g. sent
                // 1_000_000 and now 1_045_000 gives 45.0. A zero or future send time is not
                // recorded.
                val ackAt = QuariVanConstants.nowMicros()
                frameAssembler.update(
                    sentAt,
                    if (payload.has("echoedAtMicros")) payload.optLong("echoedAtMicros") else null,
                    ackAt,
                )
                if (sentAt > 0 && ackAt >= sentAt) {
                    val roundTripMillis = (ackAt - sentAt) / 1000.0
                    rttTracker.record(roundTripMillis)
                }
            }
            // Host-reported encode latency percentiles, resolution scale and transport stats.
            "hostTelemetry" -> message.optJSONObject("payload")?.let { payload ->
                encodeP50Millis = payload.optDouble("encodeP50Millis", encodeP50Millis)
                encodeP90Millis = payload.optDouble("encodeP90Millis", encodeP90Millis)
                encodeP99Millis = payload.optDouble("encodeP99Millis", encodeP99Millis)
                // Clamped, so 1.5 becomes 1.0 and 0.1 becomes 0.25.
                defaultScale = payload.optDouble("resolutionScale", defaultScale).coerceIn(0.25, 1.0)
                fecEnabled = payload.optBoolean("fecEnabled", fecEnabled)
                nackRetransmits = payload.optLong("nackRetransmits", nackRetransmits)
            }
            "windowList" -> message.optJSONObject("payload")?.let { payload ->
                val list = payload.optJSONArray("windows") ?: JSONArray()
                val items = mutableListOf<ShareableWindowItem>()
                for (index in 0 until list.length()) {
                    val item = list.getJSONObject(index)
                    items.add(
                        ShareableWindowItem(
                            windowID = item.optLong("windowID"),
                            title = item.optString("title", "Untitled"),
                            appName = item.optString("appName", "App"),
                            width = item.optInt("width", 0),
                            height = item.optInt("height", 0),
                        ),
                    )
                }
                // Absent or null means no single window is being shared.
                val nextActiveWindowId = if (payload.has("activeWindowID") && !payload.isNull("activeWindowID")) {
                    payload.optLong("activeWindowID")
                } else {
                    null
                }
                _state.value = _state.value.copy(
                    shareableWindows = items,
                    activeSharedWindowID = nextActiveWindowId,
                )
            }
            "appList" -> message.optJSONObject("payload")?.let { handleAppList(it) }
            "virtualDisplayStatus" -> message.optJSONObject("payload")?.let { payload ->
                val active = payload.optBoolean("active", false)
                val error = payload.optString("error", "")
                appendDiagnostic("virtualDisplayStatus: active=$active err=$error")
                _state.value = _state.value.copy(
                    virtualDisplayActive = active,
                    notice = if (error.isNotEmpty()) {
                        createNotice("虚拟显示器错误: $error")
                    } else {
                        _state.value.notice
                    },
                )
            }
            "spaceList" -> message.optJSONObject("payload")?.let { payload ->
                val space = parseSpacesState(payload)
                // Thumbnail counts are only logged; the controller receives the whole parsed
                // state.
                val thumbSpaces = (space.spaces as List<RemoteSpaceInfo>).filter { it.thumbnailJPEG?.isNotEmpty() == true }
                val thumbBytes = (space.spaces as List<RemoteSpaceInfo>).sumOf { it.thumbnailJPEG?.size ?: 0 }
                Log.i(
                    "SpaceOverview",
                    "rx spaceList supported=${space.supported} spaces=${space.spaces.size} active=${space.activeSpaceId} thumbs=${thumbSpaces.size} thumbBytes=$thumbBytes",
                )
                appendDiagnostic("SpaceOverview: rx spaceList spaces=${space.spaces.size} thumbs=${thumbSpaces.size} bytes=$thumbBytes")
                desktopManager.onSpaceList(space)
            }
            "spaceActionResult" -> message.optJSONObject("payload")?.let { payload ->
                val result = parseActionResult(payload)
                // Results that don't parse are dropped without a log.
                if (result != null) {
                    Log.i(
                        "SpaceOverview",
                        "rx spaceActionResult action=${result.action.value} success=${result.success} outcome=${result.phoneScreenOutcome?.value ?: "null"} spaceID=${result.spaceID} desktop=${result.desktopNumber} placed=${result.placedAppName ?: "-"}",
                    )
                    appendDiagnostic("SpaceOverview: rx result action=${result.action.value} ok=${result.success} outcome=${result.phoneScreenOutcome?.value ?: "null"}")
                    desktopManager.onActionResult(result)
                }
            }
            "displayList" -> message.optJSONObject("payload")?.let { payload ->
                handleDisplays(payload)
            }
            "appIcon" -> message.optJSONObject("payload")?.let { payload ->
                saveAppIcon(payload)
            }
            "hostWallpaper" -> message.optJSONObject("payload")?.let { payload ->
                handleJpegFrame(payload)
            }
            "crossAppDropFeedback" -> message.optJSONObject("payload")?.let { payload ->
                parseSessionStatus(payload)?.let { status ->
                    appendDiagnostic("CrossAppDrop: feedback status=${status.status.value} files=${status.fileCount}")
                    Log.i("CrossAppDrop", "feedback status=${status.status.value} sid=${status.sessionID} files=${status.fileCount} msg=${status.userMessage ?: "-"}")
                    // A notice appears only when the status has a display message.
                    status.displayMessage()?.let(::postNotice)
                }
            }
            "dragSessionState" -> message.optJSONObject("payload")?.let { payload ->
                parseClipboardFiles(payload)?.let { drag ->
                    if (_state.value.hostSupportsCrossAppDrop) {
                        // Reached only when the host supports cross-app drop. An inactive drag
                        // clears the state.
                        appendDiagnostic("CrossAppDrop: dragSessionState active=${drag.active} files=${drag.fileCount} source=${drag.sourceBundleID ?: "-"}")
                        Log.i("CrossAppDrop", "dragSessionState active=${drag.active} sid=${drag.sessionID} files=${drag.fileCount} source=${drag.sourceBundleID ?: "-"}")
                        _state.value = _state.value.copy(
                            dragSessionState = drag.takeIf { it.active },
                        )
                    }
                }
            }
            "error" -> {
                val payload = message.opt("payload")
                // The error text is a string payload, else the object's message, else its reason,
                // else the object as text.
                val error = (payload as? String)
                    ?: (payload as? JSONObject)?.let { it.optString("message", "").ifBlank { it.optString("reason", it.toString()) } }
                    ?: payload?.toString().orEmpty()
                // An error that matches the host status already shown is not repeated in the
                // status text.
                if (!_state.value.hostStatus.matchesStatusValue(error)) {
                    _state.value = _state.value.copy(
                        statusText = "主机错误: $error",
                    )
                }
            }
            "privacyScreen" -> message.optJSONObject("payload")?.let { payload ->
                _state.value = _state.value.copy(
                    privacyEnabled = payload.optBoolean("enabled", false),
                )
            }
            "authChallenge" -> message.optJSONObject("payload")?.let { payload ->
                handleHello(payload)
            }
            "authResult" -> message.optJSONObject("payload")?.let { payload ->
                handleAuthResult(payload)
            }
        }
    }


    /** 将本地窗口选择器/桌面共享切换请求发给 host。*/
    fun selectShareWindow(windowID: Long?) {
        if (!_state.value.connected) return
        val payload = JSONObject()
        // A null ID sends an empty payload, which returns to full-desktop sharing. The state
        // changes at once, without waiting for windowList.
        if (windowID != null) payload.put("windowID", windowID)
        sendControlMessage("selectShareWindow", payload)
        val text = if (windowID == null) {
            "已切换回完整桌面共享"
        } else {
            "已启用单窗口隐私共享模式"
        }
        _state.value = _state.value.copy(
            activeSharedWindowID = windowID,
            notice = createNotice(text),
        )
    }

    // A zero target size together with restoreOriginal asks for the host's original resolution;
    // the answer arrives as resolutionStatus.
    fun restoreHostResolution() {
        if (!_state.value.connected) return
        sendControlMessage("resolutionChange", JSONObject()
            .put("targetWidth", 0)
            .put("targetHeight", 0)
            .put("restoreOriginal", true))
    }

    /** 按顺序分发已生成的键盘事件。*/
    fun sendEmittedKeyboardEvents(events: List<EmittedKeyboardInput>) {
        if (!_state.value.connected || _state.value.viewOnly || events.isEmpty()) return
        for (event in events) {
            when (event.kind) {
                KeyEventAction.KEY_DOWN -> sendKey(
                    event.keyCode,
                    true,
                    event.flags,
                    event.text,
                )

                // Key-up events carry no text.
                KeyEventAction.KEY_UP -> sendKey(
                    event.keyCode,
                    false,
                    event.flags,
                )

                KeyEventAction.FLAGS_CHANGED -> sendFlagsChanged(
                    event.keyCode,
                    event.flags,
                )
            }
        }
    }

    /** 把桌面键盘事件转发到 host。*/
    fun sendDesktopKeyEvent(event: KeyboardEvent) {
        if (!_state.value.connected || _state.value.viewOnly) return
        // A FlagsChanged event is sent with key code 0.
        when (event) {
            is KeyDown -> sendKey(event.keyCode, isDown = true, flags = event.flags)
            is KeyUp -> sendKey(event.keyCode, isDown = false, flags = event.flags)
            is FlagsChanged -> sendFlagsChanged(macKeyCode = 0, flags = event.flags)
        }
    }

    // Sends local clipboard text once: the text is truncated, hashed as UTF-8, and skipped when
    // the hash matches the last one sent or received. A notice says whether truncation happened.
    fun pushClipboardText(text: String) {
        if (!_state.value.connected || text.isEmpty()) return
        val truncation = truncateText(text)
        val truncatedText = truncation.text
        if (truncatedText.isEmpty()) return
        val bytes = truncatedText.toByteArray(Charsets.UTF_8)
        val hash = sha256Hex(bytes)
        if (hash == lastClipboardHash) return
        lastClipboardHash = hash
        sendControlMessage(
            "clipboard",
            JSONObject()
                .put("kind", "text")
                .put("text", truncatedText)
                .put("sha256Hex", hash)
                .put("sourceRole", "controller")
                .put("timestampMicros", QuariVanConstants.nowMicros()),
        )
        val notice = if (truncation.truncated) "剪贴板文本超过 1 MB，已截断同步至远端"
        else "已同步本地剪贴板至远端"
        postNotice(notice)
    }

    /**
     * 同步本地剪贴板图片到远端。原始字节 ≤ 1 MB 时直接发送；超过 1 MB 时按 [thumbnailSizes]
     * 逐级重新编码为 JPEG，直到结果 ≤ 1 MB。仍失败时提示改用传文件。
     */
    fun pushClipboardImage(
        rawBytes: ByteArray,
        mimeType: String,
        reencodeJpeg: (scale: Float, quality: Int) -> ByteArray?,
    ) {
        if (!_state.value.connected) return
        if (rawBytes.isEmpty()) return
        val payload: Pair<ByteArray, Boolean>? = when {
            // A 600 KB PNG is sent as it is, with its own MIME type. A 3 MB image is re-encoded
            // through thumbnailSizes in order, and the first non-empty result of at most 1 MiB is
            // sent as JPEG.
            rawBytes.size <= hostClipboardMaxBytes -> rawBytes to false
            else -> {
                var compressed: Pair<ByteArray, Boolean>? = null
                for (step in thumbnailSizes) {
                    val encoded = reencodeJpeg(step.scale, step.quality) ?: continue
                    if (encoded.isEmpty() || encoded.size > hostClipboardMaxBytes) {
                        continue
                    }
                    compressed = encoded to true
                    break
                }
                compressed
            }
        }
        val resolved = payload
        if (resolved == null) {
            postNotice("剪贴板图片超过 1 MB 无法压缩，请使用「传文件」发送")
            return
        }
        val (payloadBytes, wasCompressed) = resolved
        val hash = sha256Hex(payloadBytes)
        if (hash == lastClipboardHash) return
        lastClipboardHash = hash
        // An image sent as it is, with a blank MIME type, is labelled image/png.
        val payloadMimeType = if (wasCompressed) {
            "image/jpeg"
        } else if (mimeType.isBlank()) {
            "image/png"
        } else {
            mimeType
        }
        sendControlMessage(
            "clipboard",
            JSONObject()
                .put("kind", "image")
                .put("mimeType", payloadMimeType)
                .put("imageData", QuariVanConstants.toBase64(payloadBytes))
                .put("sha256Hex", hash)
                .put("sourceRole", "controller")
                .put("timestampMicros", QuariVanConstants.nowMicros()),
        )
        val notice = if (wasCompressed) {
            "已压缩剪贴板图片至 1 MB 以内并同步至远端"
        } else {
            "已同步本地剪贴板图片至远端"
        }
        postNotice(notice)
    }

    /** 请求 host 在电脑上打开接收目录。*/
    fun openRemoteDownloadsFolder() {
        // Sends revealFile without a path. On a Mac host with the app switcher, Finder is brought
        // to the front 150 ms later.
        if (!_state.value.connected || _state.value.viewOnly) return
        sendControlMessage("systemCommand", JSONObject().put("action", "revealFile"))
        if (_state.value.apps.supported && _state.value.isMacHost) {
            scope.launch {
                delay(150)
                switchToApp("com.apple.finder")
            }
        }
        postNotice("已在电脑打开接收目录")
    }

    /** 请求 host 在电脑上打开传输文件所在目录。*/
    fun revealRemoteTransfer(item: FileTransferItem) {
        // Adds the saved path when known, so the host reveals that particular file.
        if (!_state.value.connected || _state.value.viewOnly) return
        val payload = JSONObject().put("action", "revealFile")
        val savedPath = item.savedPath
        if (!savedPath.isNullOrBlank()) payload.put("path", item.savedPath)
        sendControlMessage("systemCommand", payload)
        if (_state.value.apps.supported && _state.value.isMacHost) {
            scope.launch {
                delay(150)
                switchToApp("com.apple.finder")
            }
        }
        postNotice("已在电脑打开文件所在目录")
    }

    // Blank messages are ignored.
    fun postNotice(message: String) {
        if (message.isBlank()) return
        _state.value = _state.value.copy(notice = createNotice(message))
    }

    // Builds the next notice from the current one and the time; callers put it into their own
    // state copy.
    fun createNotice(message: String): NoticeState {
        return _state.value.notice.post(message, System.currentTimeMillis())
    }

    // Recomputes whether the device has a secure lock screen and whether a password is saved for
    // the current account. Without a secure lock screen, the captured password and the save prompt
    // are dropped.
    fun refreshUnlockPasswordState() {
        val supported = unlockPasswordStore.isDeviceSecure()
        val accountKey = currentUnlockAccountKey()
        val hasSaved = supported && accountKey.isNotEmpty() && unlockPasswordStore.hasPassword(accountKey)
        if (!supported) {
            activeHostId = null
            activeSessionToken = null
        }
        _state.value = _state.value.copy(
            deviceLockScreenSet = supported,
            hasSavedUnlockPassword = hasSaved,
            pendingSaveUnlockPromptHostName = if (supported) _state.value.pendingSaveUnlockPromptHostName else null,
            pendingSaveUnlockIsReplacing = if (supported) _state.value.pendingSaveUnlockIsReplacing else false,
        )
    }

    /** 按屏幕模式与本机硬件解码能力协商视频编码参数，并记为当前配置。*/
    fun negotiateCodecs(screenMode: ScreenMode, screenSpec: DeviceScreenSpec?): CodecNegotiationResult {
        val decoders = CodecConstants.lazyCodecCapabilities.value as List<VideoDecoderDescriptor>
        val viewport = viewportMetrics
        // 可视区域扣除安全边距后至少 320，并取偶数
        val (viewWidth, viewHeight) = when (screenMode) {
            ScreenMode.PHONE -> if (viewport != null && viewport.isValid()) {
                val insetLeft = viewport.insetLeftPx.coerceAtLeast(0)
                val insetRight = viewport.insetRightPx.coerceAtLeast(0)
                // For example, a 1080x2400 viewport with no side insets gives width 1080; a 300 px
                // width is raised to 320; an odd 1081 becomes 1080 when the lowest bit is cleared.
                val width = max(1, viewport.widthPx - insetLeft - insetRight).coerceAtLeast(320) and 1.inv()
                val insetTop = viewport.insetTopPx.coerceAtLeast(0)
                val insetBottom = viewport.insetBottomPx.coerceAtLeast(0)
                val height = max(1, viewport.heightPx - insetTop - insetBottom).coerceAtLeast(320) and 1.inv()
                width to height
            } else {
                1080 to 1920
            }

            ScreenMode.DESKTOP, ScreenMode.FULL -> 2560 to 1440
        }
        val codecs = ArrayList<String>(2)
        val decoderNames = LinkedHashMap<String, String>(2)
        var primaryDecoder: VideoDecoderDescriptor? = null
        // A codec is offered only when a hardware decoder for its MIME type handles the view size
        // at 60 fps. The first such decoder found becomes primary, so h265 wins when both match.
        for ((codec, codecMimeType) in preferredVideoCodecs) {
            val decoder = decoders.firstOrNull {
                !it.isSoftwareOnly && it.mimeType.equals(codecMimeType, ignoreCase = true) &&
                    it.supportsSizeAndRate.invoke(viewWidth, viewHeight, 60.0) == true
            }
            if (decoder != null) {
                codecs.add(codec)
                decoderNames[codec] = decoder.name
                if (primaryDecoder == null) {
                    primaryDecoder = decoder
                }
            }
        }
        val result = if (codecs.isNotEmpty()) {
            // Phone mode caps the size at 2560x3840 or 3840x2560 by orientation. Desktop caps it
            // at 3840x2400 when the primary decoder handles 3840x2160 at 60 fps, and at 2560x1600
            // otherwise.
            val (maxWidth, maxHeight) = when (screenMode) {
                ScreenMode.PHONE -> {
                    // Without a spec, orientation comes from a default phone spec of the view size
                    // at scale 2.
                    val spec = screenSpec ?: DeviceScreenSpec(DeviceKind.PHONE, viewWidth.toDouble(), viewHeight.toDouble(), 2.0, true)
                    if (spec.isPortrait()) 2560 to 3840 else 3840 to 2560
                }

                ScreenMode.DESKTOP, ScreenMode.FULL -> {
                    val decoder = primaryDecoder
                    if (decoder != null && decoder.supportsSizeAndRate.invoke(3840, 2160, 60.0) == true) 3840 to 2400 else 2560 to 1600
                }
            }
            CodecNegotiationResult(codecs, false, decoderNames, maxWidth, maxHeight, viewWidth, viewHeight, 60.0)
        } else {
            // 无可用硬件解码器时回落到 h264
            val portrait = screenSpec?.isPortrait() ?: (viewHeight >= viewWidth)
            // Software fallback caps: 900x1600 or 1600x900 on the phone screen, 1280x720 on the
            // desktop.
            val (maxWidth, maxHeight) = when (screenMode) {
                ScreenMode.PHONE -> if (portrait) 900 to 1600 else 1600 to 900
                ScreenMode.DESKTOP, ScreenMode.FULL -> 1280 to 720
            }
            CodecNegotiationResult(listOf("h264"), true, emptyMap<String, String>(), maxWidth, maxHeight, viewWidth, viewHeight, 60.0)
        }
        // Every call overwrites codecConfig, including the calls from sendHello and handleHello.
        codecConfig = result
        return result
    }

    // Preference key for pinned apps per host: relay hosts by normalized device ID, direct hosts
    // by address without the port, and "default" without params.
    fun pinnedAppsKey(): String {
        val params = connectParams
        return "ssr.pinnedApps." + when {
            params == null -> "default"
            params.useRelay -> "relay:" + QuariVanConstants.normalizeDeviceID(params.deviceID)
            else -> "direct:" + params.directHost
        }
    }

    // Same subscription as at authentication, also asking for installed apps.
    fun requestInstalledApps() {
        if (!_state.value.connected || !_state.value.apps.supported) return
        sendControlMessage(
            "requestAppList",
            JSONObject()
                .put("subscribe", true)
                .put("includeInstalled", true),
        )
    }

    /** 拉取 host 当前窗口列表。*/
    fun requestWindowList() {
        if (!_state.value.connected) return
        sendControlMessage("requestWindowList", null)
    }

    /** 发送应用动作（新建窗口/隐藏/退出等）。*/
    fun sendAppAction(action: String, appID: String, windowID: Long?) {
        val current = _state.value
        if (!current.connected || !current.apps.supported) return
        val payload = JSONObject()
            .put("action", action)
            .put("appID", appID)
        if (windowID != null) payload.put("windowID", windowID)
        sendControlMessage("appAction", payload)
        val appName = current.apps.resolveAppID(appID)
        val text = when (action) {
            "newWindow" -> "$appName：新建窗口"
            "hide" -> "已隐藏 $appName"
            "quit" -> "正在退出 $appName"
            "toggleSidebar" -> "已切换侧边栏"
            "ideTogglePanel" -> "已切换底部面板"
            "ideToggleAuxSidebar" -> "已切换辅助侧栏"
            "forceQuit" -> "已强制退出 $appName"
            else -> appName
        }
        // 不更新 notice，改用应用 HUD 提示。
        _state.value = current.copy(
            apps = current.apps.copy(hud = AppSwitchHud(appID, text, System.currentTimeMillis())),
        )
    }

    /**
     * 跨应用拖拽动作：向 host 投递 kind=directPaste，并记录诊断日志。
     */
    fun sendCrossAppDropAction(action: CrossAppDropAction) {
        val current = _state.value
        if (!current.connected || current.viewOnly) return
        if (!current.hostSupportsCrossAppDrop) return
        val kindRaw = CrossAppDropKind.DIRECT_PASTE
        val target = action.targetBundleID
        appendDiagnostic(
            "CrossAppDrop: sendAction kind=directPaste target=" + (target ?: "-"),
        )
        Log.i(
            "CrossAppDrop",
            "sendAction kind=directPaste sid=" + action.sessionID + " target=" + (target ?: "-"),
        )
        val payload = JSONObject()
            .put("sessionID", action.sessionID)
            .put("kind", "directPaste")
        // Target bundle and window are optional fields.
        if (!target.isNullOrEmpty()) payload.put("targetBundleID", target)
        val winID = action.targetWindowID
        if (winID != null) payload.put("targetWindowID", winID)
        sendControlMessage("crossAppDropAction", payload)
    }

    // Selection is local, and the controller republishes only when it changes.
    fun selectSpace(spaceID: Long) {
        val overview = desktopManager
        val selected = overview.selectedSpaceId
        if (selected == null || selected != spaceID) {
            overview.selectedSpaceId = spaceID
            overview.onChanged()
        }
    }

    /** 关闭普通桌面；至少保留一个普通桌面，且同一时间只发起一个请求。*/
    fun removeSpace(space: RemoteSpaceInfo) {
        // All conditions are nested: ready, create/remove supported, a normal desktop, more than
        // one normal desktop, and no action in flight. If any fails, nothing happens.
        val overview = desktopManager
        if (overview.ready) {
            val spaces = overview.spaces as List<RemoteSpaceInfo>
            if (overview.supportsCreateRemove) {
                if (space.type == DesktopState.NORMAL) {
                    val normalCount = spaces.count { it.type == DesktopState.NORMAL }
                    if (normalCount > 1 && !overview.actionInFlight) {
                        val requestID = overview.valueProvider() as String
                        overview.pendingRequestId = requestID
                        overview.actionInFlight = true
                        val strings = overview.stringsProvider() as RemoteUiStrings
                        overview.pendingActionMessages[requestID] = if (strings.isChinese) {
                            "已关闭桌面，窗口会移到相邻桌面"
                        } else {
                            "Desktop closed; windows moved to adjacent desktop"
                        }
                        overview.onSpaces(
                            PerformSpaceAction(SpaceActionRequest(SpaceActionType.REMOVE, space.spaceID, requestID, 12)),
                        )
                        overview.onChanged()
                    }
                }
            }
        }
    }


    // A modifier-only change; screenID follows the same rule as sendKey.
    fun sendFlagsChanged(macKeyCode: Int, flags: Long) {
        if (!_state.value.connected || _state.value.viewOnly) return
        sendControlMessage("input", JSONObject().put("kind", "flagsChanged").put("keyCode", macKeyCode).put("flags", flags).apply {
            if (_state.value.activeDisplayID != 0L) put("screenID", _state.value.activeDisplayID)
        })
    }

    // Windows and Linux hosts use Control, other hosts use Command, with key 24 to enlarge and key
    // 27 to shrink.
    fun sendFontZoomShortcut(larger: Boolean) {
        val shortcuts = HostShortcuts.windowsShortcuts
        val symbolKey = if (larger) 24 else 27
        executeHostAction(
            when (_state.value.hostPlatformKind) {
            HostPlatformKind.WINDOWS, HostPlatformKind.LINUX -> HostShortcutAction.KeyCombo(symbolKey, control = true)
            else -> HostShortcutAction.KeyCombo(symbolKey, command = true)
            }
        )
    }

    // A single controller at index 0; values are sent as given, without clamping.
    @Throws(JSONException::class)
    fun sendGamepad(buttons: Int, lx: Float, ly: Float, rx: Float, ry: Float, lt: Float, rt: Float) {
        if (!_state.value.connected) return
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

    // Presses the modifiers in order, taps the key, then releases the modifiers in reverse, each
    // event carrying the flags held at that moment. For control+shift: down 59 (262144), down 56
    // (393216), key down and up with 393216, up 56 (262144), up 59 (0). Without modifiers it is a
    // plain tap.
    fun sendKeyCombo(
        macKeyCode: Int,
        control: Boolean = false,
        option: Boolean = false,
        shift: Boolean = false,
        command: Boolean = false,
    ) {
        if (!_state.value.connected) return
        // Pairs of a macOS modifier key code and its event flag mask.
        val modifiers = buildList {
            if (control) add(59 to 262144)
            if (option) add(58 to 524288)
            if (command) add(55 to 1048576)
            if (shift) add(56 to 131072)
        }
        if (modifiers.isEmpty()) {
            tapMacKey(macKeyCode)
            return
        }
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

    // Normalized coordinates are clamped to 0..1 and also stored as the local cursor position.
    // Button and flags are sent only when given.
    fun sendMouse(kind: String, nx: Double, ny: Double, button: Int? = null, flags: Long = 0L) {
        if (!_state.value.connected || _state.value.viewOnly) return
        val clampedX = nx.coerceIn(0.0, 1.0)
        val clampedY = ny.coerceIn(0.0, 1.0)
        _state.value = _state.value.copy(cursorNormX = clampedX, cursorNormY = clampedY)
        sendControlMessage("input", JSONObject()
            .put("kind", kind)
            .put("x", clampedX)
            .put("y", clampedY)
            .apply { button?.let { put("button", it) } }
            .apply { if (flags != 0L) put("flags", flags) }
            .apply { if (_state.value.activeDisplayID != 0L) put("screenID", _state.value.activeDisplayID) })
    }

    // Pressure is clamped to 0..1 and tilt to -1..1; the position is stored as in sendMouse.
    fun sendPen(kind: String, nx: Double, ny: Double, pressure: Double, tiltX: Double, tiltY: Double, isEraser: Boolean) {
        if (!_state.value.connected) return
        val clampedX = nx.coerceIn(0.0, 1.0)
        val clampedY = ny.coerceIn(0.0, 1.0)
        _state.value = _state.value.copy(cursorNormX = clampedX, cursorNormY = clampedY)
        sendControlMessage("input", JSONObject()
            .put("kind", kind)
            .put("x", clampedX)
            .put("y", clampedY)
            .put("pressure", pressure.coerceIn(0.0, 1.0))
            .put("tiltX", tiltX.coerceIn(-1.0, 1.0))
            .put("tiltY", tiltY.coerceIn(-1.0, 1.0))
            .put("isEraser", isEraser)
            .apply { if (_state.value.activeDisplayID != 0L) put("screenID", _state.value.activeDisplayID) })
    }

    // Types text line by line, joining lines with Shift+Return and adding a final Return if asked,
    // and returns the number of actions sent. For example, "a\n\nb" with pressReturn gives text a,
    // Shift+Return, Shift+Return, text b, Return: 5. Whitespace-only input sends nothing, even
    // with pressReturn.
    fun sendPromptText(raw: String, pressReturn: Boolean): Int {
        if (!_state.value.connected || _state.value.viewOnly) return 0
        var shiftReturnCount = 0
        var textSegmentCount = 0
        val normalized = raw
            .replace("\r\n", "\n")
            .replace("\r", "\n")
        val plan = if (normalized.trim().isEmpty()) {
            listOf<PromptAction>()
        } else {
            val lines = normalized.split('\n')
            buildList {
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

    // Deltas are sent as given.
    fun sendScroll(dx: Double, dy: Double, flags: Long) {
        if (!_state.value.connected || _state.value.viewOnly) return
        sendControlMessage("input", JSONObject()
            .put("kind", "scroll")
            .put("scrollX", dx)
            .put("scrollY", dy)
            .apply { if (flags != 0L) put("flags", flags) }
            .apply { if (_state.value.activeDisplayID != 0L) put("screenID", _state.value.activeDisplayID) })
    }

    // sendSAS also needs host support, and every command is refused in view-only mode.
    fun sendSystemCommand(action: String) {
        val snapshot = _state.value
        if (!snapshot.connected) return
        if (action == "sendSAS" && (!snapshot.hostStatus.supportsSendSAS || snapshot.viewOnly)) return
        if (action != "sendSAS" && snapshot.viewOnly) return
        sendControlMessage("systemCommand", JSONObject().put("action", action))
        if (action == "sendSAS") postNotice("\u5df2\u53d1\u9001 Ctrl+Alt+Del")
    }

    fun sendText(text: String) {
        if (!_state.value.connected || _state.value.viewOnly || text.isEmpty()) return
        sendControlMessage("input", JSONObject().put("kind", "text").put("text", text))
    }

    fun sendWakeOnLAN(mac: String, broadcast: String = "255.255.255.255") {
        scope.launch {
            WakeOnLanTask(mac, broadcast, this@SessionController).run()
        }
    }

    // Saved in the state even when offline. The stream is requested again only in a connected
    // phone-screen session on a host that supports it.
    fun setHideMacMenuBar(hide: Boolean) {
        val snapshot = _state.value
        if (snapshot.hideMacMenuBar == hide) return
        _state.value = snapshot.copy(hideMacMenuBar = hide)
        if (!snapshot.connected || snapshot.screenMode != ScreenMode.PHONE || !snapshot.hostSupportsDeviceScreen) return
        desktopJob?.cancel()
        sendStartStream(false)
        postNotice(
            when (snapshot.hostPlatformKind) {
                HostPlatformKind.MACOS -> if (hide) "\u5df2\u5f00\u542f\u81ea\u52a8\u9690\u85cf Mac \u9876\u90e8\u83dc\u5355\u680f" else "\u5df2\u663e\u793a Mac \u9876\u90e8\u83dc\u5355\u680f"
                else -> if (hide) "\u5df2\u5f00\u542f\u81ea\u52a8\u9690\u85cf\u9876\u90e8\u83dc\u5355\u680f" else "\u5df2\u663e\u793a\u9876\u90e8\u83dc\u5355\u680f"
            },
        )
    }

    fun setLoupeEnabled(enabled: Boolean) {
        if (_state.value.loupeEnabled == enabled) return
        _state.value = _state.value.copy(
            loupeEnabled = enabled,
            notice = createNotice(
                if (enabled) "\u5df2\u5f00\u542f\u5c40\u90e8\u7cbe\u51c6\u653e\u5927\u955c\uff1a\u6309\u4f4f\u7784\u51c6\uff0c\u677e\u624b\u7cbe\u51c6\u70b9\u51fb"
                else "\u5df2\u5207\u6362\u56de\u76f4\u63a5\u89e6\u63a7"
            ),
        )
    }



    // For example, 60 fps at 14 Mbps becomes 15 fps at 1.5 Mbps in PiP, and the QoS request asks
    // for the same. Leaving PiP asks for full values, with QoS fields of 0, and forces a keyframe.
    fun setPipMode(active: Boolean) {
        if (decoderStarted == active && _state.value.isInPipMode == active) return
        decoderStarted = active
        // Only the live stream target changes in picture-in-picture; the connect params keep their values.
        val baseFps = connectParams?.fps ?: 60
        val baseBitrate = connectParams?.bitrate ?: 14_000_000
        val targetFps = baseFps.coerceIn(15, 120)
        val targetBitrate = baseBitrate.coerceAtLeast(1_000_000)
        val action = if (active) {
            val pipFps = minOf(targetFps, 15)
            val pipBitrate = minOf(targetBitrate, 1_500_000)
            StreamQualityProfile(pipFps, pipBitrate, pipBitrate, pipFps)
        } else {
            StreamQualityProfile(targetFps, targetBitrate, 0, 0)
        }
        val nextFps = action.maxFrameRate
        val nextBitrate = action.maxBitrateBps
        _state.value = _state.value.copy(isInPipMode = active, targetFps = nextFps, targetBitrateBps = nextBitrate)
        if (_state.value.connected) {
            Log.i("QuariVan", "pipMode: active=$active targetFPS=$nextFps targetBitrate=$nextBitrate")
            appendDiagnostic("pipMode: active=$active targetFPS=$nextFps targetBitrate=$nextBitrate")
            sendStartStream(false)
            sendQos(action.qosRequestedBitrate, action.qosRequestedFrameRate, 0.0)
            if (!active) requestKeyframe("pipExit", true)
        }
    }

    // Switching to the phone screen makes the request an initial one, which starts the transition
    // overlay.
    fun setScreenMode(mode: ScreenMode) {
        val snapshot = _state.value
        if (snapshot.screenMode == mode) return
        _state.value = snapshot.copy(screenMode = mode)
        if (!snapshot.connected) return
        desktopJob?.cancel()
        sendStartStream(mode == ScreenMode.PHONE)
        postNotice(
            if (mode == ScreenMode.PHONE) "\u6b63\u5728\u5207\u6362\u81f3\u624b\u673a\u4e13\u5c5e\u5c4f\u2026"
            else "\u5df2\u5207\u6362\u56de\u5b8c\u6574\u7535\u8111\u684c\u9762"
        )
    }

    // Picks the first window that isn't minimized, else the last window, brings it forward and
    // shares only it.
    @Throws(JSONException::class)
    fun shareOnlyApp(appID: String) {
        val app = _state.value.apps.running.firstOrNull { it.appId == appID } ?: return
        val window = (app.windows as List<RemoteWindowInfo>).firstOrNull { !it.minimized } ?: (app.windows as List<RemoteWindowInfo>).lastOrNull() ?: return
        switchToApp(appID, window.windowID)
        selectShareWindow(window.windowID)
    }


    // Cycles through the dock items from the front app in the given direction, wrapping around.
    // With 4 items, the front app at 0 and direction -1, the step is -1 and the index is 3. With
    // fewer than 2 items nothing happens.
    fun stepApp(direction: Int) {
        val apps = _state.value.apps
        val list = buildItemList(apps) as List<DockAppItem>
        val nextAppID = if (list.size > 1) {
            val index = list.indexOfFirst { it.appId == apps.frontAppID }
            val step = ((if (index >= 0) index else 0) + direction) % list.size
            list[(list.size + step) % list.size].appId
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

    // Sends activate, activateWindow or launch, then updates the local app state at once. The app
    // moves to the front of the dock and the running list, becomes the optimistic front app for
    // 1.2 s, and the HUD names the app and the window. handleAppList keeps this choice until the
    // host agrees or the time runs out.
    fun switchToApp(appID: String, windowID: Long? = null) {
        val snapshot = _state.value
        val supported = snapshot.apps.supported
        val connected = snapshot.connected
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
        sendControlMessage("appAction", payload)

        val appSurface = snapshot.apps
        val now = System.currentTimeMillis()
        val nextDockOrder = appSurface.dockOrder.toMutableList().apply {
            remove(appID)
            add(0, appID)
        }
        val nextRunning = appSurface.running.toMutableList()
        val runningIndex = nextRunning.indexOfFirst { it.appId == appID }
        val runningApp = nextRunning.getOrNull(runningIndex)
        // Index 0 is already first, and -1 (not running) leaves the list as it is.
        if (runningIndex > 0) {
            nextRunning.add(0, nextRunning.removeAt(runningIndex))
        }

        val targetWindow = runningApp?.let { app ->
            (app.windows as List<RemoteWindowInfo>).firstOrNull { it.windowID == windowID }
                ?: (app.windows as List<RemoteWindowInfo>).firstOrNull { !it.minimized }
                ?: (app.windows as List<RemoteWindowInfo>).firstOrNull()
        }
        val appTitle = runningApp?.name ?: appSurface.resolveAppID(appID)
        val windowTitle = targetWindow?.title?.takeIf { it.isNotBlank() }
        val hudTitle = when {
            windowTitle != null -> "$appTitle · $windowTitle"
            runningApp == null -> "正在打开 $appTitle…"
            else -> appTitle
        }
        _state.value = snapshot.copy(
            apps = appSurface.copy(
                running = nextRunning,
                dockOrder = nextDockOrder,
                optimisticSwitchAppID = appID,
                frontAppID = runningApp?.appId ?: appSurface.frontAppID,
                frontWindowID = if (runningApp != null) targetWindow?.windowID else appSurface.frontWindowID,
                optimisticSwitchUntilMs = now + 1200,
                hud = AppSwitchHud(appID, hudTitle, now),
            ),
        )
    }

    // Stores the target space for the next startStream, switches to desktop mode, turning off the
    // virtual display flag, and requests the stream again when connected.
    fun switchToFullDesktop(targetSpaceID: Long?) {
        activeWindowId = targetSpaceID
        clearSessionSpaceToast()
        val value = _state.value
        if (value.screenMode != ScreenMode.DESKTOP) {
            _state.value = value.copy(screenMode = ScreenMode.DESKTOP, virtualDisplayActive = false)
            if (value.connected) {
                desktopJob?.cancel()
                sendStartStream(false)
            }
        } else if (value.connected) {
            sendStartStream(false)
        }
    }

    // Asks for a switch and prepares its toast. A normal desktop is named by its position among
    // normal desktops, so a third space that is the second normal one is named as desktop 2.
    fun switchToSpace(spaceID: Long) {
        val spaces = desktopManager
        if (!spaces.ready) return
        val key = spaces.valueProvider() as String
        val strings = spaces.stringsProvider() as RemoteUiStrings
        val target = (spaces.spaces as List<RemoteSpaceInfo>).firstOrNull { it.spaceID == spaceID }
        val toast = if (target != null) {
            val zh = strings.isChinese
            val label = if (target.type != DesktopState.FULLSCREEN) {
                // 普通桌面按其在普通桌面中的次序命名。
                var normalCount = 0
                var ordinal = target.index
                for (space in spaces.spaces as List<RemoteSpaceInfo>) {
                    if (space.type == DesktopState.NORMAL) normalCount++
                    if (space.spaceID == target.spaceID) {
                        ordinal = maxOf(1, normalCount)
                        break
                    }
                }
                strings.desktopName(ordinal)
            } else {
                SpaceController.fullscreenAppTitle(target, strings) + (if (zh) " · 全屏" else " · Full Screen")
            }
            (if (zh) "已切换到" else "Switched to ") + label
        } else {
            if (strings.isChinese) "已切换桌面" else "Switched desktop"
        }
        spaces.pendingActionMessages[key] = toast
        spaces.onSpaces(PerformSpaceAction(SpaceActionRequest(SpaceActionType.SWITCH_TO, spaceID, key, 12)))
        spaces.onChanged()
    }

    /**
     * 向主机请求关键帧；400ms 内的重复请求会被限流，force 时跳过限流。
     */
    fun requestKeyframe(reason: String, force: Boolean = false) {
        if (!_state.value.connected) return
        val now = QuariVanConstants.nowMicros()
        synchronized(monotonicClock) {
            // The check and the update happen together under the lock, so two concurrent callers
            // can't both pass within 400 ms.
            if (!force && now - monotonicClock.element < 400_000) return
            monotonicClock.element = now
        }
        sendControlMessage("requestKeyframe", JSONObject().put("reason", reason))
    }

    // Key down, then key up, with no flags.
    fun tapMacKey(macKeyCode: Int) {
        if (!_state.value.connected) return
        sendKey(macKeyCode, true, 0)
        sendKey(macKeyCode, false, 0)
    }

    // 切换超清 (120Hz) 视频流开关与安全阈值
    fun toggle120Hz(): Int {
        val params = connectParams ?: return _state.value.targetFps
        val newFps = if (params.fps >= 120) 60 else 120
        val newBitrate = if (newFps >= 120) 24_000_000 else 12_000_000

        connectParams = params.copy(fps = newFps, bitrate = newBitrate)

        // Sync the local UI state
        val fps = newFps.coerceIn(15, 120)
        val bitrate = newBitrate.coerceAtLeast(1_000_000)
        val profile = if (decoderStarted) {
            StreamQualityProfile(
                minOf(fps, 15),
                minOf(bitrate, 1_500_000),
                minOf(bitrate, 1_500_000),
                minOf(fps, 15),
            )
        } else {
            StreamQualityProfile(
                fps,
                bitrate,
                0,
                0,
            )
        }

        _state.value = _state.value.copy(
            targetFps = profile.maxFrameRate,
            targetBitrateBps = profile.maxBitrateBps,
            diagnostics = _state.value.diagnostics.copy(
                targetFps = profile.maxFrameRate,
            ),
        )

        if (_state.value.connected) {
            appendDiagnostic("settings: targetFps=$newFps")
            sendStartStream(false)
            postNotice(if (newFps >= 120) "已切换至 120Hz 高刷" else "已切换至 60Hz 标准帧率")
        }

        return newFps
    }

    // 切换色彩空间 (4:4:4 高清色彩 vs 4:2:0 标准色彩)
    fun toggleColorMode444() {
        val params = connectParams ?: return
        val newColorMode = if (colorMode.equals("yuv444", ignoreCase = true)) "yuv420" else "yuv444"
        colorMode = newColorMode
        connectParams = params.copy(colorMode = newColorMode)

        _state.value = _state.value.copy(
            diagnostics = _state.value.diagnostics.copy(
                colorMode = newColorMode,
            ),
        )

        if (_state.value.connected) {
            appendDiagnostic("settings: colorMode=$newColorMode")
            sendStartStream(false)
            postNotice(if (newColorMode == "yuv444") "已开启文字清晰模式 (4:4:4)" else "已切换至标准色彩 (4:2:0)")
        }
    }

    // 切换 HDR10 高动态范围
    fun toggleHDR10(): Boolean {
        val params = connectParams ?: return false
        val isHdr10 = dynamicRange.equals("hdr10", ignoreCase = true)
        val pendingHdr = !isHdr10
        val newDynamicRange = if (isHdr10) "sdr8" else "hdr10"
        dynamicRange = newDynamicRange

        connectParams = params.copy(dynamicRange = newDynamicRange)

        _state.value = _state.value.copy(
            diagnostics = _state.value.diagnostics.copy(
                dynamicRange = newDynamicRange,
            ),
        )

        if (_state.value.connected) {
            appendDiagnostic("settings: dynamicRange=$newDynamicRange")
            sendStartStream(false)
            postNotice(if (pendingHdr) "已请求 HDR10 动态范围" else "已切换至 SDR")
        }
        return pendingHdr
    }

    fun toggleLoupe() {
        setLoupeEnabled(!_state.value.loupeEnabled)
    }

    // Starts 48 kHz mono 16-bit voice capture on a dedicated thread, enabling echo cancellation
    // and noise suppression when available. The buffer is twice the minimum, but at least 7680
    // bytes. Returns whether the mic is on; a missing permission or a failed initialization leaves
    // it off.
    fun toggleMic(): Boolean {
        val currentMic = _state.value.micEnabled
        var success = false
        if (!currentMic) {
            val capture = audioCapture
            // Synchronized on the capture, so two toggles can't start two recorders.
            synchronized(capture) {
                if (capture.running) {
                    success = true
                } else {
                    val minBufferSize = AudioRecord.getMinBufferSize(
                        48000,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                    )
                    if (minBufferSize > 0) {
                        try {
                            val record = AudioRecord(
                                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                                48000,
                                AudioFormat.CHANNEL_IN_MONO,
                                AudioFormat.ENCODING_PCM_16BIT,
                                maxOf(minBufferSize * 2, 7680),
                            )
                            if (record.state != AudioRecord.STATE_INITIALIZED) {
                                record.release()
                            } else {
                                if (AcousticEchoCanceler.isAvailable()) {
                                    capture.echoCanceler = AcousticEchoCanceler.create(record.audioSessionId)
                                        ?.also { it.setEnabled(true) }
                                }
                                if (NoiseSuppressor.isAvailable()) {
                                    capture.noiseSuppressor = NoiseSuppressor.create(record.audioSessionId)
                                        ?.also { it.setEnabled(true) }
                                }
                                record.startRecording()
                                capture.recorder = record
                                capture.running = true
                                capture.onError?.invoke(
                                    JSONObject()
                                        .put("codec", "pcm16")
                                        .put("sampleRate", 48000.0)
                                        .put("channels", 1)
                                        .put("bitrate", 768000),
                                )
                                Thread(TaskDispatcher(0, capture, record), "QuariVan-MicIn").start()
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
            _state.value = _state.value.copy(
                micEnabled = success,
                notice = createNotice(if (success) "已开启双向语音麦克风 (AEC/NS)" else "需要麦克风录音权限"),
            )
            return success
        } else {
            audioCapture.release()
            _state.value = _state.value.copy(micEnabled = false, notice = createNotice("已关闭麦克风"))
            return false
        }
    }

    // Flips the player's stopped flag and the mute state together.
    fun toggleMute() {
        val newMute = !_state.value.audioMuted
        audioPlayer.stopped = newMute
        _state.value = _state.value.copy(audioMuted = newMute)
    }

    // Pins are stored newline-joined under pinnedAppsKey, the format onAuthenticated reads back.
    fun togglePinApp(appID: String) {
        val currentSurface = _state.value
        val appSurface = currentSurface.apps
        val newPinned = appSurface.pinnedAppIDs.toMutableList().apply {
            if (contains(appID)) {
                remove(appID)
            } else {
                add(appID)
            }
        }
        val prefs = appContext.getSharedPreferences("quarivan_prefs", Context.MODE_PRIVATE)
        prefs.edit().putString(pinnedAppsKey(), newPinned.joinToString("\n")).apply()
        _state.value = currentSurface.copy(apps = appSurface.copy(pinnedAppIDs = newPinned))
    }

    // Only asks the host; privacyEnabled changes when the host answers with privacyScreen or
    // streamInfo.
    fun togglePrivacy() {
        val enabled = !_state.value.privacyEnabled
        sendControlMessage("privacyScreen", JSONObject().put("enabled", enabled))
    }

    // Starts the saved-password unlock when the session can show the unlock card, a password is
    // saved and no unlock is running. The triggered flag in diagnosticsBuffer stops further
    // automatic attempts until it is cleared.
    fun triggerAutoBiometricUnlockIfEligible(activity: FragmentActivity) {
        refreshUnlockPasswordState()
        val state = _state.value
        val canUnlock = state.connected && !state.viewOnly && state.canShowUnlockCard
        val canUseBiometric = state.deviceLockScreenSet && state.hasSavedUnlockPassword
        if (!canUnlock || !canUseBiometric || state.unlocking || state.unlockBiometricInFlight) return
        val modifier = diagnosticsBuffer
        if (modifier.pressed || modifier.triggered) return
        if (!modifier.armed) modifier.armed = true
        modifier.triggered = true
        unlockWithSavedPassword(activity)
    }


    @Throws(JSONException::class)
    fun requestAppIcons(appIds: List<String>) {
        if (!_state.value.connected || !_state.value.apps.supported) return
        // 磁盘缓存已有的图标直接从磁盘加载，不请求主机端
        val cache = appIconCache
        val needFetch = ArrayList<String>()
        var loadedFromDisk = false
        for (rawId in appIds) {
            val id = rawId.trim()
            if (id.isEmpty()) continue
            if (cache.memory.containsKey(id)) continue
            val file = cache.pngFile(id)
            if (file.isFile && file.length() > 0L) {
                val bytes = runCatching { file.readBytes() }.getOrNull()
                val bitmap = bytes?.let { runCatching { cache.decoder.invoke(it) as Bitmap? }.getOrNull() }
                if (bitmap != null) {
                    cache.memory[id] = bitmap
                    loadedFromDisk = true
                }
                continue
            }
            // 已在请求中的图标不重复请求
            if (cache.pendingIds.add(id)) needFetch.add(id)
        }
        if (loadedFromDisk) cache.revision.value = (cache.revision.value as Int) + 1
        if (needFetch.isEmpty()) return
        Log.i("QuariVan", "requestAppIcons: fetching ${needFetch.size} uncached icons (disk cache hit for ${appIds.size - needFetch.size})")
        // For example, 50 missing icons go out as three messages of 24, 24 and 2.
        needFetch.chunked(24).forEach { ids ->
            sendControlMessage("requestAppIcons", JSONObject()
                .put("appIDs", JSONArray().apply { ids.forEach { put(it) } }).put("size", 128))
        }
    }

    // Wakes the display and types the host login password through autoUnlockSequence. A password
    // typed by hand on a device with a secure lock screen is captured for a later save prompt.
    @Throws(JSONException::class)
    fun unlockHost(password: String, fromSavedPassword: Boolean) {
        val state = _state.value
        if (!state.connected || state.viewOnly || password.isEmpty() || state.unlocking) return
        val deviceSecure = unlockPasswordStore.isDeviceSecure()
        // 手动输入的密码且本机有安全锁屏时，记下密码与账号键，解锁成功后保存到本机。
        val autoSaveEligible = !fromSavedPassword && deviceSecure
        activeHostId = if (autoSaveEligible) password else null
        activeSessionToken = if (autoSaveEligible) currentUnlockAccountKey() else null
        diagnosticsBuffer.isManualUnlockInFlight = fromSavedPassword
        diagnosticsBuffer.isUnlockOnConnectInjection = !fromSavedPassword && autoSaveEligible
        _state.value = state.copy(unlocking = true, deviceLockScreenSet = deviceSecure)
        val isMacHost = state.isMacHost
        sendControlMessage("systemCommand", JSONObject().put("action", "wakeDisplay"))
        // The generation is read before launching so autoUnlockSequence can compare it against
        // later values. Cancelling the previous job keeps a single unlock sequence running.
        val startVersion = connectionGeneration.get()
        lockSession?.cancel()
        lockSession = scope.launch {
            autoUnlockSequence(this@SessionController, startVersion, !isMacHost, password)
        }
    }

    // Decrypts the saved password behind a biometric or device-credential prompt and, on success,
    // types it through unlockHost as a saved password. unlockBiometricInFlight blocks overlapping
    // prompts, and every result clears it. A device that is no longer secure deletes the password,
    // and an invalidated key clears the whole store.
    fun unlockWithSavedPassword(activity: FragmentActivity) {
        val state = _state.value
        if (!state.connected || state.viewOnly || state.unlocking || state.unlockBiometricInFlight) return
        // 手动 Keystore 解锁也需 account 令牌；空令牌时不得解锁。
        val fp = currentUnlockAccountKey()
        if (fp.isEmpty()) return
        _state.value = state.copy(unlockBiometricInFlight = true)
        val hostLabel = hostDisplayName()
        val onResult: (UnlockResult) -> Unit = { result ->
            _state.value = _state.value.copy(unlockBiometricInFlight = false)
            if (result is Success2) unlockHost(result.value as String, true)
        }
        val store = unlockPasswordStore
        // Can only be true for a whitespace-only key, since the empty case returned above.
        if (fp.isBlank()) {
            onResult(UnlockLocked)
        } else if (!store.isDeviceSecure()) {
            store.deletePassword(fp)
            onResult(UnlockResultNoDeviceLock)
        } else {
            // 存储格式：v1:<iv>:<密文>，两段均为 Base64
            val stored = store.prefs.getString(UnlockPasswordStore.prefKeyFor(fp), null)
            val parts = if (stored != null && stored.startsWith("v1:")) stored.split(":") else null
            // Anything not in that format, or with bad base64, is treated as locked.
            val entry = if (parts != null && parts.size == 3) {
                runCatching {
                    Pair(android.util.Base64.decode(parts[1], android.util.Base64.NO_WRAP), android.util.Base64.decode(parts[2], android.util.Base64.NO_WRAP))
                }.getOrNull()
            } else null
            if (entry == null) {
                onResult(UnlockLocked)
            } else {
                val (iv, ciphertext) = entry
                val promptInfo = UnlockPasswordStore.buildPromptInfo(
                    "解锁 $hostLabel",
                    "验证指纹或锁屏密码以填入已保存的电脑登录密码",
                )
                if (Build.VERSION.SDK_INT >= 30) {
                    val cipher: Cipher = try {
                        UnlockPasswordStore.createDecryptCipher(iv)
                    } catch (e: KeyPermanentlyInvalidatedException) {
                        Log.w("QuariVan", "unlockPassword key invalidated; clearing stale entry")
                        store.clearAll()
                        onResult(UnlockLocked)
                        return
                    } catch (e: Exception) {
                        Log.w("QuariVan", "unlockPassword decrypt cipher init failed: " + e.javaClass.simpleName)
                        store.deletePassword(fp)
                        onResult(UnlockLocked)
                        return
                    }
                    UnlockPasswordStore.authenticate(
                        activity, promptInfo, BiometricPrompt.CryptoObject(cipher),
                        UnlockDecryptCallback(cipher, ciphertext, fp, onResult, store), onResult,
                    )
                } else {
                    UnlockPasswordStore.authenticate(
                        activity, promptInfo, null,
                        UnlockDecryptCallback(store, iv, ciphertext, fp, onResult), onResult,
                    )
                }
            }
        }
    }

    fun updateViewportMetrics(metrics: ViewportMetrics) {
        // Invalid metrics are ignored, keeping the previous viewportMetrics.
        if (!metrics.isValid()) return
        viewportMetrics = metrics
        // A new viewport lays out the phone screen again when that mode is active.
        refreshPhoneScreen()
    }

    // Clamped to 1..4.
    fun updateZoomScale(scale: Float) {
        _state.value = _state.value.copy(zoomScale = scale.coerceIn(1f, 4f))
    }

    // Hands the bytes to an upload coroutine; view-only mode refuses with a notice.
    fun uploadFile(fileName: String, bytes: ByteArray, relativePath: String?) {
        if (!_state.value.connected) return
        if (_state.value.viewOnly) {
            postNotice("只读模式禁止传输文件")
            return
        }
        scope.launch(block = SaveBytesCoroutine(this, fileName, bytes, relativePath, null) as suspend CoroutineScope.() -> Unit)
    }

    // Returns the transfer ID, or null when refused. A refused staged file marked for deletion is
    // deleted at once.
    fun uploadStagedFile(stagedFile: File, fileName: String, relativePath: String? = null, deleteSourceOnFinish: Boolean): String? {
        if (!_state.value.connected) return null
        if (_state.value.viewOnly) {
            if (deleteSourceOnFinish) stagedFile.delete()
            postNotice("只读模式禁止传输文件")
            return null
        }
        return fileTransfers.startUpload(stagedFile, fileName, relativePath, deleteSourceOnFinish)
    }

    // Restarts the resize job only in a connected phone-screen session on a host that supports it,
    // cancelling the previous job first.
    fun refreshPhoneScreen() {
        val state = _state.value
        if (state.connected && state.hostSupportsDeviceScreen && state.screenMode == ScreenMode.PHONE) {
            desktopJob?.cancel(); desktopJob = scope.launch { ScreenResizeJob(this@SessionController).run() }
        }
    }

    @Throws(JSONException::class)
    fun sendHello() {
        val p = connectParams
        val mode = p?.screenMode ?: _state.value.screenMode
        val streamConfig = negotiateCodecs(mode, null)
        val hello = JSONObject()
            .put("role", "controller")
            .put("deviceName", "${Build.MANUFACTURER} ${Build.MODEL}")
            .put("platform", "Android")
            .put("appVersion", "7.1.0")
            .put("capabilities", WireMessages.capabilitiesJSON(streamConfig.codecs as List<String>))
        if (connectParams?.useRelay == false) {
            hello.put("mediaPort", connectParams?.directMediaPort ?: 9501)
        }
        sendControlMessage("hello", hello)
    }

    // Reports reception statistics with the requested bitrate. Loss in percent becomes a 0..1
    // rate, e.g. 2.5 becomes 0.025. A requested frame rate of 0 is left out.
    fun sendQos(targetBitrate: Int, requestedFrameRate: Int, receivedBytesPerSec: Double) {
        if (!_state.value.connected) return
        val state = _state.value
        val payload = JSONObject()
            .put("receivedFrames", assemblerStats.startedCount)
            .put("decodedFrames", assemblerStats.startedCount)
            .put("droppedFrames", assemblerStats.droppedCount)
            .put("averageDecodeMillis", 0.0)
            .put("averageEndToEndMillis", state.rttMs)
            .put("roundTripMillis", state.rttMs)
            .put("bytesPerSecond", receivedBytesPerSec)
            .put("requestedBitrate", targetBitrate)
            .put("packetLossRate", (state.lossPct / 100.0).coerceIn(0.0, 1.0))
            .put("jitterMillis", state.jitterMs)
            .put("fecRecoveredCount", assemblerStats.completedCount)
        if (requestedFrameRate > 0) payload.put("requestedFrameRate", requestedFrameRate)
        sendControlMessage("qos", payload)
    }

    // Builds the stream request from the connect params, the current mode and the negotiated codec
    // limits. In phone mode on a supporting host, a device-screen layout is computed and sent; an
    // initial request starts the transition overlay unless the phone screen is already active. In
    // desktop mode, a pending target space is sent once.
    fun sendStartStream(isInitialRequest: Boolean) {
        val params = connectParams ?: return
        val state = _state.value
        val fps = params.fps
        var bitrate = params.bitrate
        val swfb = decoderStarted
        // For example, 240 fps is sent as 120, and 500 kbps as 1 Mbps.
        val cappedFps = fps.coerceIn(15, 120)
        if (bitrate < 1_000_000) bitrate = 1_000_000
        // 软件解码回退时限制帧率与码率
        val quality = if (swfb) {
            StreamQualityProfile(
                min(cappedFps, 15),
                min(bitrate, 1_500_000),
                min(bitrate, 1_500_000),
                min(cappedFps, 15),
            )
        } else StreamQualityProfile(
            cappedFps,
            bitrate,
            0,
            0,
        )
        val selectedSpec = if (state.hostSupportsDeviceScreen && state.screenMode == ScreenMode.PHONE) computeDisplayLayout(viewportMetrics, state.hideMacMenuBar, orientationPreference) else null
        activeStream = selectedSpec
        val streamConfig = negotiateCodecs(state.screenMode, selectedSpec)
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
        val preferredCodec = if (params.codec == "auto") {
            // auto picks the first hardware codec, or h264 on software fallback.
            if (streamConfig.usingSoftwareFallback) "h264" else streamConfig.codecs.first() as String
        } else params.codec
        if (preferredCodec?.isNullOrBlank() == false) payload.put("preferredCodec", preferredCodec)
        selectedSpec?.let { payload.put("deviceScreen", JSONObject().put("kind", it.kind.wireValue).put("widthPoints", it.widthPoints).put("heightPoints", it.heightPoints).put("scale", it.scale).put("hideMenuBar", it.hideMenuBar)) }
        if (selectedSpec != null && isInitialRequest && !state.phoneScreenActive) {
            _state.value = _state.value.copy(transitioningToPhoneScreen = true)
            phoneScreenTransitionJob?.cancel()
            phoneScreenTransitionJob = scope.launch { PhoneScreenTransitionReset(this@SessionController).run(this) }
        } else if (selectedSpec == null && state.transitioningToPhoneScreen) {
            phoneScreenTransitionJob?.cancel()
            _state.value = _state.value.copy(transitioningToPhoneScreen = false)
        }
        val targetSpaceId = if (state.screenMode == ScreenMode.DESKTOP) activeWindowId else null
        activeWindowId = null
        // Only positive space IDs are sent.
        if (targetSpaceId != null && targetSpaceId > 0L) payload.put("targetSpaceID", targetSpaceId) else payload.remove("targetSpaceID")

        Log.i("QuariVan", "sendStartStreamRequest: codecs=${streamConfig.codecs} swFallback=${streamConfig.usingSoftwareFallback} " +
            "max=${maxWidth}x${maxHeight} checked=${streamConfig.checkedWidth}x${streamConfig.checkedHeight}@${streamConfig.checkedFps.toInt()} " +
            "spec=${selectedSpec} targetSpaceID=$targetSpaceId isInitial=$isInitialRequest hostSupportsDS=${state.hostSupportsDeviceScreen}")
        val codecNote = "codecNegotiation: codecs=${streamConfig.codecs} swFallback=${streamConfig.usingSoftwareFallback} " +
            "cap=${maxWidth}x${maxHeight}${if (targetSpaceId != null) " targetSpaceID=$targetSpaceId" else ""}"
        appendDiagnostic(codecNote)
        sendControlMessage("startStream", payload)
    }

    /**
     * The direct UDP path counts as alive from the connect start or the last video frame, whichever
     * is later. SessionHeartbeat falls back to TCP media after 2.5 s without one and restarts the
     * wait by setting this.
     */
    var udpProbeStartMs: Long
        get() = max(connectStartedAt, lastFrameAtMs)
        set(value) {
            lastFrameAtMs = value
        }

    val connectionState: MutableStateFlow<SessionUiState>
        get() = _state

    // The dismiss timer of the session's space toast.
    var toastJob: Job?
        get() = sessionSpaceToastJob
        set(value) {
            sessionSpaceToastJob = value
        }

    // The unlock prompt's flags are the ones diagnosticsBuffer holds.
    val unlockPromptState: ModifierState
        get() = diagnosticsBuffer

    // The overview sheet subscribes to the space list with thumbnails while it is shown.
    fun onSpaceOverviewOpened() {
        val spaces = desktopManager
        spaces.overviewVisible = true
        spaces.onSpaces(RequestSpaceList(SpaceListRequest(true, true)))
        spaces.onChanged()
    }

    // Unsubscribes from the space list and cancels pending thumbnail retries.
    fun onSpaceOverviewClosed() {
        val spaces = desktopManager
        spaces.overviewVisible = false
        spaces.cancelThumbnailRetry()
        spaces.onSpaces(RequestSpaceList(SpaceListRequest(false, false)))
        spaces.onChanged()
    }

    // Calls the live-session screen makes under its own names.
    fun updateViewport(
        size: androidx.compose.ui.unit.IntSize,
        insetLeft: Int,
        insetTop: Int,
        insetRight: Int,
        insetBottom: Int,
        density: androidx.compose.ui.unit.Density,
        configuration: android.content.res.Configuration,
    ) {
        // An unmeasured 0x0 or 1x1 size is never sent.
        if (size.width > 1 && size.height > 1) {
            updateViewportMetrics(
                ViewportMetrics(size.width, size.height, insetLeft, insetTop, insetRight, insetBottom, density.density, configuration.smallestScreenWidthDp),
            )
        }
    }

    // The JvmName keeps these functions from clashing with the JVM setters of the properties of
    // the same name.
    @JvmName("applyOrientationPreference")
    fun setOrientationPreference(preference: String) {
        orientationPreference = preference
    }

    @JvmName("applyPrivacyOnConnect")
    fun setPrivacyOnConnect(enabled: Boolean) {
        privacyOnConnect = enabled
    }

    @JvmName("applyLockOnDisconnect")
    fun setLockOnDisconnect(enabled: Boolean) {
        lockOnDisconnect = enabled
    }

    // Connects again with the parameters of the last connect.
    fun reconnect() {
        val params = connectParams ?: return
        connect(params)
    }

    // Reconnects with the stream settings of the draft.
    fun restartStream(draft: com.quarivan.android.data.ConnectionDraft) {
        val params = connectParams ?: return
        connect(
            params.copy(
                fps = draft.fps,
                screenMode = draft.screenMode,
                hideMacMenuBar = draft.hideMacMenuBar,
                privacyOnConnect = draft.privacyOnConnect,
                lockOnDisconnect = draft.lockOnDisconnect,
                localCursorEnabled = draft.localCursorEnabled,
                orientationPreference = draft.orientationPreference,
            ),
        )
    }

    // Not forced, so it is subject to the 400 ms throttle.
    fun requestKeyframe() {
        requestKeyframe("ui")
    }

    // The video view; its surface feeds the decoder.
    fun createVideoView(context: Context, focusable: Boolean): android.view.View =
        android.view.SurfaceView(context).apply {
            holder.addCallback(SurfaceCallback(this@SessionController))
            isFocusable = focusable
        }

    // In view-only mode control is switched on the computer; the hint says where.
    fun requestControl() {
        postNotice(_state.value.viewOnlyHintMessage)
    }

    fun onViewOnlyCanvasTapped() {
        postNotice(_state.value.viewOnlyHintMessage)
    }

    // Esc cancels a cross-app drag on the Mac.
    fun cancelDrag() {
        tapMacKey(53)
    }

    // App actions of the dock, the capsule and the floating phone-screen controls.
    fun launchApp(appID: String) {
        switchToApp(appID)
    }

    fun closeApp(appID: String) {
        sendAppAction("quit", appID, null)
    }

    fun pinApp(appID: String) {
        if (appID !in _state.value.apps.pinnedAppIDs) togglePinApp(appID)
    }

    fun unpinApp(appID: String) {
        if (appID in _state.value.apps.pinnedAppIDs) togglePinApp(appID)
    }

    // A file dragged on the Mac, dropped on a dock app: pasted straight into that app.
    fun dropOnApp(sessionID: String, appID: String) {
        sendCrossAppDropAction(CrossAppDropAction(sessionID, appID))
    }

    // DraftSettingUpdater's local-cursor case: the property under the setter name it calls.
    @JvmName("applyLocalCursorEnabled")
    fun setLocalCursorEnabled(enabled: Boolean) {
        localCursorEnabled = enabled
    }

    // The app overlays' callbacks, under the names the session screen passes them by.
    fun refreshApps() {
        requestInstalledApps()
    }

    /** From the all-apps sheet, where a window ID of -1 names no particular window. */
    fun launchAppOnScreen(appID: String, windowID: Long) {
        switchToApp(appID, windowID.takeIf { it >= 0 })
    }

    /** From the all-apps sheet outside the full screen mode: the window ID comes as text, or null. */
    fun openAppInWindow(appID: String, name: String, windowID: String?) {
        switchToApp(appID, windowID?.toLongOrNull())
    }

    /** From the current-app drawer, which names the window by its title. */
    fun switchToWindow(appID: String, title: String) {
        val app = _state.value.apps.running.firstOrNull { it.appId == appID }
        switchToApp(appID, app?.windows?.firstOrNull { it.title == title }?.windowID)
    }

    /** From the current-app drawer, which names the window by its ID as text. */
    fun closeWindow(appID: String, windowID: String) {
        val id = windowID.toLongOrNull() ?: return
        closeRemoteWindow(appID, id)
    }

    companion object {
        /**
         * Lowercase hex of the SHA-256 digest, two digits per byte, 64 characters in all.
         */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun sha256Hex(bytes: ByteArray): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
            return digest.joinToString("") { "%02x".format(it) }
        }

        /**
         * Decodes an auth result payload. Missing fields become null, grantedAccess defaults to
         * viewOnly and accepted to false. A grant secret with bad base64 becomes null, so
         * handleAuthResponse ignores the grant.
         */
        @JvmStatic
        fun parseAuthResult(json: JSONObject): DecodedAuthResult {
            val grant = json.optJSONObject("trustedDeviceGrant")
            val trustedDeviceId = grant?.optString("trustedDeviceID", "")?.takeIf { it.length > 0 }
            val deviceSecret = grant?.optString("deviceSecret", "")?.takeIf { it.length > 0 }?.let { secret ->
                runCatching { QuariVanConstants.fromBase64(secret) }.getOrNull()
            }
            val reason = if (json.has("reason") && !json.isNull("reason")) json.opt("reason") as? String else null
            val errorCode =
                if (json.has("errorCode") && !json.isNull("errorCode")) json.opt("errorCode") as? String else null
            val retryAfterSeconds = if (json.has("retryAfterSeconds") && !json.isNull("retryAfterSeconds")) {
                json.optInt("retryAfterSeconds")
            } else {
                null
            }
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

        /**
         * Parses an app array, skipping entries that aren't objects or have a blank app ID. A
         * blank name falls back to the ID, and an app counts as running unless the host says
         * otherwise.
         */
        @JvmStatic
        fun parseApps(array: JSONArray?): List<RemoteAppInfo> {
            if (array == null) {
                return emptyList()
            }
            val apps = ArrayList<RemoteAppInfo>(array.length())
            for (index in 0 until array.length()) {
                val app = array.optJSONObject(index) ?: continue
                val appId = app.optString("appID", "").trim()
                if (appId.length == 0) {
                    continue
                }
                val rawName = app.optString("name", appId)
                val name = if (rawName.isBlank()) appId else rawName
                val pid = if (app.has("pid") && !app.isNull("pid")) app.optInt("pid") else null
                val isRunning = app.optBoolean("isRunning", true)
                val isHidden = app.optBoolean("isHidden", false)
                val category = app.optString("category", "").takeIf { it.length > 0 }
                val windowsJson = app.optJSONArray("windows")
                val windows = ArrayList<RemoteWindowInfo>(windowsJson?.length() ?: 0)
                if (windowsJson != null) {
                    for (windowIndex in 0 until windowsJson.length()) {
                        val window = windowsJson.optJSONObject(windowIndex) ?: continue
                        val frameJson = window.optJSONObject("frame")
                        val frame = if (frameJson != null) {
                            NormalizedRect(
                                frameJson.optDouble("x", 0.0),
                                frameJson.optDouble("y", 0.0),
                                frameJson.optDouble("width", 0.0),
                                frameJson.optDouble("height", 0.0)
                            )
                        } else {
                            null
                        }
                        windows.add(
                            RemoteWindowInfo(
                                window.optLong("windowID", 0L),
                                window.optString("title", ""),
                                frame,
                                window.optBoolean("isMinimized", false)
                            )
                        )
                    }
                }
                apps.add(RemoteAppInfo(appId, name, pid, isRunning, isHidden, category, windows))
            }
            return apps
        }

        /**
         * Captures the generation, channel readiness and channel on the caller's thread, then
         * queues the send. PayloadSendTask thus gets the session a message was made for, even if a
         * disconnect runs first.
         */
        @JvmStatic
        fun sendControlMessage(controller: SessionController, type: String, payload: Any?) {
            val generation = controller.connectionGeneration.get()
            val message = WireMessages.control(type, payload)
            val secure = controller.secureChannelReady
            val session = controller.cryptoSession
            controller.executor.execute(PayloadSendTask(controller, generation, secure, session, message, null))
        }
    }
}

// One step of sendPromptText: a line of text, a Shift+Return between lines, or the final Return.
private sealed interface PromptAction {
    data class TextValue(val value: String) : PromptAction
    object ShiftEnterKey : PromptAction
    object EnterKey : PromptAction
}
