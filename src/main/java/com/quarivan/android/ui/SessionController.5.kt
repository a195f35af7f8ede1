package com.quarivan.android.ui

import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import app.audio.AudioCapture
import app.audio.AudioDecoder
import app.crypto.AppIconCache
import app.crypto.TrustStore
import app.crypto.UnlockPasswordStore
import app.remote.AuthChallengeFields
import app.remote.AuthV3Target
import app.remote.ChallengeHandler
import app.remote.DeviceScreenSpec
import app.remote.IdentityMismatch
import app.remote.LegacyHostAuth
import app.remote.NeedsAccessCode
import app.remote.PendingV3Auth
import app.remote.Reject
import app.remote.ScreenMode
import app.remote.SecureSessionChannel
import app.remote.SendV3Response
import app.remote.SessionControlState
import app.remote.StreamSpec
import app.remote.firstValidValue
import app.remote.normalizeValue
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.QuariVanConstants
import com.quarivan.android.protocol.WireMessages
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Transport-driven session controller. Handles the host hello and the authentication reply,
 * and applies cursor, device-screen and display updates to the UI state.
 */
class SessionController(
    private val viewModelScope: CoroutineScope,
    private val audioDecoder: AudioDecoder,
    private val audioCapture: AudioCapture,
    val trustStore: TrustStore,
    private val cacheDir: File,
    val appIconCache: AppIconCache,
    val unlockPasswordStore: UnlockPasswordStore,
) : TransportListener {
    private val requestCounter = AtomicInteger(0)
    private val downloadCounter = AtomicInteger(0)
    private val pendingRequests = ConcurrentHashMap<String, CompletableDeferred<JSONObject>>()
    private val sessionControlState = SessionControlState()
    private val authHandler = ChallengeHandler()

    @Volatile
    private var cryptoSession = SecureSessionChannel()

    private val _state = MutableStateFlow(SessionUiState())
    val state: StateFlow<SessionUiState> = _state

    var onSessionConnected: ((hostAddress: String, port: Int) -> Unit)? = null
    var onHostWallpaper: ((bytes: ByteArray, width: Int, height: Int) -> Unit)? = null
    var onRemoteClipboardText: ((text: String) -> Unit)? = null

    @Volatile
    var onBeforeDisconnect: (() -> Unit)? = null

    @Volatile
    var onSessionEnded: (() -> Unit)? = null

    private var connectParams: ConnectParams? = null

    @Volatile
    private var activeAppId: String? = null

    @Volatile
    private var authenticated = false

    @Volatile
    private var pendingAuth: PendingV3Auth? = null

    @Volatile
    private var activeStream: StreamSpec? = null

    private var phoneScreenTransitionJob: Job? = null

    /**
     * These are filled by handleHello and read again by handleAuthResult for key derivation, so a
     * hello must arrive before the auth result.
     */
    private var hostNonce = ByteArray(0)
    private var hostPublicKey = ByteArray(0)

    // ── Hello / auth ────────────────────────────────────────────────────────────

    fun handleHello(json: JSONObject) {
        val name = json.optString("hostDeviceName", "Remote Host")
        hostNonce = QuariVanConstants.fromBase64(json.optString("nonce", ""))
        hostPublicKey = QuariVanConstants.fromBase64(json.optString("hostPublicKey", ""))
        val currentHostStatus = _state.value.hostStatus
        // The platform is taken only when the field is present, not null, and a string. A
        // non-string value gives null.
        val helloPlatform = if (json.has("hostPlatform") && !json.isNull("hostPlatform")) {
            json.opt("hostPlatform") as? String
        } else {
            null
        }
        val normalizedHelloPlatform = normalizeValue(helloPlatform)
        _state.value = _state.value.copy(
            deviceName = name,
            hostStatus = currentHostStatus.copy(
                platform = firstValidValue(currentHostStatus.hostInfo?.platform, currentHostStatus.statusPlatform, normalizedHelloPlatform),
                helloPlatform = normalizedHelloPlatform,
            ),
        )

        // The hello has already updated the device name and platform. Without connect parameters
        // the session is dropped and no auth reply is sent.
        val params = connectParams ?: run {
            disconnect()
            return
        }

        // ── ChallengeHandler round ─────────────────────────────────────
        val hostAuthVersion = if (json.has("authVersion") && !json.isNull("authVersion")) json.optInt("authVersion") else null
        val hostDeviceID = if (json.has("hostDeviceID") && !json.isNull("hostDeviceID")) (json.opt("hostDeviceID") as? String) else null
        if (hostDeviceID != null && !hostDeviceID.isBlank()) activeAppId = hostDeviceID
        // Malformed Base64 in the identity fields becomes null through runCatching, the same as an
        // absent field, rather than throwing.
        val hostIdentityKeyBytes = if (json.has("hostIdentityKey") && !json.isNull("hostIdentityKey")) {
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
            hostNonce = hostNonce,
            hostPublicKey = hostPublicKey,
            requiresAccessCode = json.optBoolean("requiresAccessCode", true),
            hostDeviceName = name,
            hostDeviceID = hostDeviceID,
            hostAuthVersion = hostAuthVersion,
            hostIdentityKey = hostIdentityKeyBytes,
            identitySignature = identitySignatureBytes,
        )
        val negotiation = computeStreamConfig(params.screenMode, null)
        val capabilities = WireMessages.capabilitiesJSON(negotiation.codecs)
        val target = AuthV3Target(
            useRelay = params.useRelay,
            controlRelayID = params.deviceID,
            controlDirectHost = params.directHost,
            controlDirectPort = params.directPort,
            accessCode = params.accessCode,
            forceAccessCode = params.forceAccessCode,
            replacesTrustedDeviceID = params.replacesTrustedDeviceID,
            requestedAccess = if (params.viewOnly) "viewOnly" else "fullControl",
            deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
        )
        val result = authHandler.handleChallenge(
            target = target,
            fields = fields,
            clientEphemeralKey = cryptoSession.keyPair.privateKey,
            clientPublicKey = cryptoSession.keyPair.publicKey,
            capabilitiesJSONString = capabilities.toString(),
            hostPlatform = _state.value.hostStatus.resolvePlatform() ?: "",
        )
        when (result) {
            is SendV3Response -> {
                // This is stored before the authResponse goes out, so it is already present when
                // the host answers.
                pendingAuth = result.pending
                // v3 supplies four keys and a seed; install them directly on the channel.
                synchronized(cryptoSession.sendLock) {
                    synchronized(cryptoSession.receiveLock) {
                        // Counters restart with the new keys. The first outgoing control message
                        // uses counter 1, and received control counters are measured from 0.
                        cryptoSession.sessionId = 0L
                        cryptoSession.sendCounter = 1L
                        cryptoSession.lastControlCounter = 0L
                        // The seed is copied, so later changes to the pending key material do not
                        // alter the channel's copy.
                        cryptoSession.cachedBytes = result.pending.keyMaterial.seed.copyOf()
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
                        // This is set last and still inside both locks, so it only becomes true
                        // once all four keys are in place.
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
                disconnect()
                // The state is assigned after disconnect(), so this fresh state is what remains.
                // Only the screen mode and menu-bar option carry over.
                _state.value = SessionUiState(
                    connectionError = "主机身份已变化，可能有人冒充",
                    screenMode = params.screenMode,
                    hideMacMenuBar = params.hideMacMenuBar,
                    trustedDeviceReplaceConfirmation = result.info,
                )
                return
            }
            is NeedsAccessCode -> {
                appendDiagnostic("auth v3 requires access code")
                disconnect()
                _state.value = SessionUiState(
                    connectionError = "请输入主机访问码",
                    screenMode = params.screenMode,
                    hideMacMenuBar = params.hideMacMenuBar,
                    accessCodePrompt = AccessCodeFallbackPrompt(
                        "请输入主机访问码",
                        result.trustedDeviceID,
                    ),
                )
                return
            }
            is Reject -> {
                appendDiagnostic("auth v3 rejected: code=${result.errorCode}")
                disconnect()
                _state.value = SessionUiState(
                    connectionError = result.reason,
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
        // The order is nonce, then client public key, then host public key. Both ends must
        // concatenate in this order for the proof to match.
        val transcript = nonce +
            cryptoSession.keyPair.publicKey +
            hostPublicKey
        // An empty access code is replaced by a single zero byte so the HMAC key is valid.
        val codeData = if (code.isEmpty()) {
            ByteArray(1)
        } else {
            code
        }
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(codeData, "HmacSHA256"))
        // HMAC-SHA256 always yields 32 bytes, which is 44 Base64 characters in the reply.
        val proof = mac.doFinal(transcript)
        val responseJson = JSONObject()
            .put("clientPublicKey", QuariVanConstants.toBase64(cryptoSession.keyPair.publicKey))
            .put("accessCodeProof", QuariVanConstants.toBase64(proof))
            .put("requestedAccess", if (params.viewOnly) "viewOnly" else "fullControl")
            .put("deviceName", "${Build.MANUFACTURER} ${Build.MODEL}")
            .put("platform", "Android")
            .put("capabilities", capabilities)
        appendDiagnostic("authResponse v2 sent (unpinned legacy host)")
        sendControlMessage("authResponse", responseJson)
    }

    fun handleAuthResult(json: JSONObject) {
        // A missing "accepted" flag counts as a rejection. The whole UI state is replaced with
        // just the error.
        if (!json.optBoolean("accepted", false)) {
            val reason = json.optString("reason", "访问密码错误或主机拒绝连接")
            disconnect()
            _state.value = SessionUiState(connectionError = reason)
            return
        }

        // Derive the v2 session keys from the host key, the nonce and the session ID.
        val sessionID = json.optLong("sessionID", 0L)
        try {
            cryptoSession.deriveSessionKeys(
                hostPublicKeyBytes = hostPublicKey,
                hostNonce = hostNonce,
                sessionId = sessionID,
            )
        } catch (e: Exception) {
            disconnect()
            _state.value = SessionUiState(connectionError = "密钥协商失败（无效的对端公钥），已拒绝连接")
            return
        }

        // This is set only after the v2 session keys have been derived.
        authenticated = true
        startAuthentication(json, false, false)
    }

    fun handleCursor(json: JSONObject) {
        val hidden = json.optBoolean("isHidden", false)
        val pngData = json.optString("pngData", "")
        // A hidden cursor skips decoding. Undecodable PNG data leaves the bitmap null, which also
        // falls back to 24.
        val bitmap = if (!hidden && pngData.isNotEmpty()) {
            val bytes = QuariVanConstants.fromBase64(pngData)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            null
        }
        val cursorW = json.optDouble("width", 0.0).toFloat()
        val cursorH = json.optDouble("height", 0.0).toFloat()
        // Size falls back from the host's positive width and height, to the bitmap's pixel size,
        // to 24. For example, width 0 with a 32×32 PNG gives 32×32, and a hidden cursor gives
        // 24×24.
        val fallbackSize = bitmap?.let { it.width.toFloat() } ?: 24f
        _state.value = _state.value.copy(cursorOverlay = CursorOverlay(
            bitmap = bitmap,
            widthPoints = if (cursorW > 0f) cursorW else fallbackSize,
            heightPoints = if (cursorH > 0f) cursorH else (bitmap?.let { it.height.toFloat() } ?: 24f),
            hotSpotX = json.optDouble("hotSpotX", 0.0).toFloat(),
            hotSpotY = json.optDouble("hotSpotY", 0.0).toFloat(),
            isHidden = hidden,
        ))
    }

    fun handleDeviceScreenStatus(json: JSONObject) {
        val active = json.optBoolean("active", false)
        // Absent or JSON-null fields become null rather than 0, so "not given" stays distinct from
        // a real zero.
        val displayID = if (!json.has("displayID") || json.isNull("displayID")) null else json.optLong("displayID")
        val message = json.optString("message", "").takeIf { it.isNotEmpty() }
        val spec = DeviceScreenSpec(
            active = active,
            displayID = displayID,
            widthPoints = if (!json.has("widthPoints") || json.isNull("widthPoints")) null else json.optInt("widthPoints"),
            heightPoints = if (!json.has("heightPoints") || json.isNull("heightPoints")) null else json.optInt("heightPoints"),
            placedAppID = json.optString("placedAppID", "").takeIf { it.isNotEmpty() },
            placedWindowID = if (!json.has("placedWindowID") || json.isNull("placedWindowID")) null else json.optLong("placedWindowID"),
            message = message,
        )
        Log.i("QuariVan", "deviceScreenStatus: active=$active id=$displayID size=${spec.widthPoints}x${spec.heightPoints} app=${spec.placedAppID} win=${spec.placedWindowID} msg=$message")
        val previousState = _state.value
        val streamSpec = activeStream
        // The frame must have nonzero dimensions and an orientation matching the stream, where
        // height ≥ width counts as portrait, so a square frame counts as portrait. With no active
        // stream, any nonzero frame qualifies.
        val hasFreshVideoForCurrentOrientation = previousState.videoWidth > 0
            && previousState.videoHeight > 0
            && (streamSpec == null || previousState.videoHeight >= previousState.videoWidth == streamSpec.isPortrait)
        // The transition ends when the screen is active and a matching frame is shown, when it is
        // inactive with a message, or when it is inactive in desktop mode. Otherwise the previous
        // flag is kept.
        val nextTransitioning = when {
            active && previousState.hasFirstVideoFrame && hasFreshVideoForCurrentOrientation -> false
            !active && message != null -> false
            !active && previousState.screenMode == ScreenMode.DESKTOP -> false
            else -> previousState.transitioningToPhoneScreen
        }
        // The pending transition job is cancelled whenever the flag clears, so it does not outlive
        // the flag.
        if (!nextTransitioning) {
            phoneScreenTransitionJob?.cancel()
        }
        _state.value = previousState.copy(
            activeDisplayID = if (active && displayID != null) displayID else previousState.activeDisplayID,
            notice = if (message != null) createNotice(message) else previousState.notice,
            deviceScreenSpec = spec,
            deviceScreenUnavailable = !active && message != null,
            transitioningToPhoneScreen = nextTransitioning,
        )
    }

    fun handleDisplays(json: JSONObject) {
        // A missing array yields an empty display list. An entry that is not an object makes
        // getJSONObject throw.
        val arr = json.optJSONArray("displays") ?: JSONArray()
        val out = mutableListOf<DisplayItem>()
        for (i in 0 until arr.length()) {
            val d = arr.getJSONObject(i)
            out += DisplayItem(
                id = d.optLong("displayID"),
                name = d.optString("name", "Display"),
                width = d.optInt("width", 1920),
                height = d.optInt("height", 1080),
                isVirtual = d.optBoolean("isVirtual", false),
            )
        }
        // Unlike the device-screen handler, an absent activeDisplayID here resets the value to 0
        // instead of keeping the previous one.
        _state.value = _state.value.copy(
            displays = out,
            activeDisplayID = json.optLong("activeDisplayID", 0L),
        )
    }
}
