package com.quarivan.android.ui

import android.util.Log
import com.quarivan.android.net.RelayTransport
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.QuariVanConstants
import java.io.File
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import json.JsonFields
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.audio.AudioCapture
import app.audio.AudioDecoder
import app.audio.VideoDecoder
import org.json.JSONArray
import org.json.JSONObject
import session.AccessState
import app.remote.CodecNegotiationResult
import session.DesktopManager
import session.DiagnosticsBuffer
import session.KeyRepeater
import session.PingTracker
import app.remote.SecureSessionChannel
import app.remote.SessionToken
import app.remote.TextFocusState
import session.applyAccessMode
import session.applyScreenStatus
import session.firstValidValue
import session.normalizeValue
import session.parseActionResult
import session.parseClipboardFiles
import session.parseSessionStatus
import session.parseSpacesState
import app.crypto.AppIconCache
import app.crypto.UnlockPasswordStore
import app.hosts.Accept
import app.hosts.Cancel
import app.hosts.Chunk
import app.hosts.FileTransfer
import app.hosts.TransferComplete
import app.hosts.TransferOffer

class SessionController(
    private val p2pClient: RelayTransport,
    private val videoDecoder: VideoDecoder,
    private val audioPlayer: AudioDecoder,
    private val inputController: AudioCapture,
    private val requestCounter: AtomicInteger,
    private val downloadCounter: AtomicInteger,
    private val cacheDir: File,
    private val sendPermits: Semaphore,
    private val fileTransfers: FileTransfer,
    private val appIconCache: AppIconCache,
    private val unlockPasswordStore: UnlockPasswordStore,
) : TransportListener {
    private val _state = MutableStateFlow(SessionUiState())
    val state: StateFlow<SessionUiState> = _state

    private var hostStatusJson: JSONObject? = null
    @Volatile
    private var codecConfig: CodecNegotiationResult? = null
    @Volatile
    private var activeHostId: String? = null

    @Volatile
    private var activeSessionToken: String? = null
    private var lockSession: Job? = null

    // Host-reported encoder telemetry, updated by hostTelemetry messages.
    @Volatile
    private var encodeP50Millis = 0.0
    @Volatile
    private var encodeP90Millis = 0.0
    @Volatile
    private var dropRate = 0.0
    @Volatile
    private var fecEnabled = false
    @Volatile
    private var nackRetransmits = 0L
    @Volatile
    private var defaultScale = 1.0
    @Volatile
    private var cryptoSession = SecureSessionChannel()
    @Volatile
    private var activeSession: SessionToken? = null
    @Volatile
    private var authenticated = false

    @Volatile
    private var codec = ""
    @Volatile
    private var colorMode = ""
    @Volatile
    private var dynamicRange = ""
    @Volatile
    private var activeViewerCount = 1

    private var frameAssembler = PingTracker()
    private val keyRepeater = KeyRepeater()
    private val desktopManager = DesktopManager()
    private val diagnosticsBuffer = DiagnosticsBuffer()

    /**
     * Frames arrive in either order of importance: a pending auth exchange is checked before any
     * decryption, because the auth response must be read as it was sent.
     */
    override fun onControlFrame(rawFrame: ByteArray) {
        // A pending session takes the next frame as its auth response.
        activeSession?.let { pendingSession ->
            activeSession = null
            handleAuthResponse(pendingSession, rawFrame)
            return
        }

        // Frames are decrypted once the session is authenticated; unreadable frames are dropped.
        val message = try {
            // Before authentication, or while the channel is not established, frames are parsed as
            // plaintext JSON.
            val decrypted = if (authenticated && cryptoSession.isEstablished()) {
                cryptoSession.decryptControl(rawFrame)
            } else {
                rawFrame
            }
            JSONObject(String(decrypted))
        } catch (e: Exception) {
            // Any decrypt or JSON failure drops the frame silently; no state changes and nothing
            // is sent back.
            return
        }
        // A missing "type" yields an empty string, and unknown types match no branch, so such
        // messages are ignored.
        val type = message.optString("type")
        when (type) {
            "hello" -> message.optJSONObject("payload")?.let { payload ->
                val capabilities = payload.optJSONObject("capabilities")
                val hostStatus = _state.value.hostStatus
                // Only a string platform is used; a number or object becomes null here.
                val platform = if (payload.has("platform") && !payload.isNull("platform")) {
                    payload.opt("platform") as? String
                } else {
                    null
                }
                val hostSupportsSendSAS = capabilities?.let { JsonFields(it).optBooleanOrNull("supportsSendSAS") }
                val normalizedPlatform = normalizeValue(platform)
                // Platform priority is hostInfo, then this hello, then the earlier challenge
                // value. challengeHostPlatform is always overwritten, even with null.
                val nextHostStatus = hostStatus.copy(
                    hostPlatform = firstValidValue(
                        hostStatus.hostInfo?.platform,
                        normalizedPlatform,
                        hostStatus.challengeHostPlatform,
                    ),
                    challengeHostPlatform = normalizedPlatform,
                    supportsSendSAS = hostSupportsSendSAS ?: hostStatus.supportsSendSAS,
                )
                // A present, non-null value that can't be read as a boolean becomes false rather
                // than keeping the previous value.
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
                // All capability flags and the host status are published in one copy, so observers
                // never see a partial hello.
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
                val active = payload.optBoolean("active", false)
                // A missing caret object or coordinate stays null; a non-numeric coordinate reads
                // as NaN through optDouble.
                val caretX = if (caretJson?.has("x") == true && !caretJson.isNull("x")) caretJson.optDouble("x") else null
                val caretY = if (caretJson?.has("y") == true && !caretJson.isNull("y")) caretJson.optDouble("y") else null
                val caretWidth = if (caretJson?.has("width") == true && !caretJson.isNull("width")) caretJson.optDouble("width") else null
                val caretHeight = if (caretJson?.has("height") == true && !caretJson.isNull("height")) caretJson.optDouble("height") else null
                val isSecure = payload.optBoolean("isSecure", false)
                // Null means the host did not say, which is kept apart from an explicit false.
                val clickedEditable = if (payload.has("clickedEditable") && !payload.isNull("clickedEditable")) payload.optBoolean("clickedEditable") else null
                val clickSeq = if (payload.has("clickSeq") && !payload.isNull("clickSeq")) payload.optLong("clickSeq") else null
                val textFocusState = TextFocusState(
                    active = active,
                    caretX = caretX,
                    caretY = caretY,
                    caretWidth = caretWidth,
                    caretHeight = caretHeight,
                    isSecure = isSecure,
                    clickedEditable = clickedEditable,
                    clickSeq = clickSeq,
                )
                _state.value = _state.value.copy(textFocus = textFocusState)
            }
            "resolutionStatus" -> message.optJSONObject("payload")?.let { payload ->
                val restored = payload.optBoolean("restored", false)
                val applied = payload.optBoolean("applied", false)
                val width = payload.optInt("width", 0)
                val height = payload.optInt("height", 0)
                // A host-supplied "message" wins. Without one, missing dimensions show in the
                // fallback text as 0x0.
                val text = payload.optString(
                    "message",
                    if (restored) {
                        "已还原主机原始分辨率"
                    } else {
                        "已适配 ${width}x${height}"
                    },
                )
                // A restore clears the adapted flag even when "applied" is true.
                _state.value = _state.value.copy(
                    resolutionAdapted = !restored && applied,
                    notice = createNotice(text),
                )
            }
            "cursorShape" -> message.optJSONObject("payload")?.let { handleCursorShape(it) }
            "clipboard" -> message.optJSONObject("payload")?.let { handleClipboardSet(it) }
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
                        transferID = payload.optString("transferID", ""),
                        fileName = payload.optString("fileName", "download"),
                        relativePath = payload.optString("relativePath", "").takeIf { it.isNotEmpty() },
                        fileSize = payload.optLong("fileSize", 0),
                        sha256Hex = payload.optString("sha256Hex", ""),
                        chunkSize = payload.optInt("chunkSize", 65_536),
                    ),
                )
            }
            "fileAccept" -> message.optJSONObject("payload")?.let { payload ->
                fileTransfers.onAccept(
                    Accept(
                        transferID = payload.optString("transferID", ""),
                        accepted = payload.optBoolean("accepted", false),
                        resumeOffset = payload.optLong("resumeOffset", 0),
                        reason = payload.optString("reason", "").takeIf { it.isNotEmpty() },
                    ),
                )
            }
            "fileCancel" -> message.optJSONObject("payload")?.let { payload ->
                fileTransfers.onCancel(
                    Cancel(
                        transferID = payload.optString("transferID", ""),
                        reason = payload.optString("reason", "cancelled"),
                    ),
                )
            }
            "fileChunk" -> message.optJSONObject("payload")?.let { payload ->
                fileTransfers.onChunk(
                    Chunk(
                        transferID = payload.optString("transferID", ""),
                        offset = payload.optLong("offset", 0),
                        data = payload.optString("data", ""),
                        isLast = payload.optBoolean("isLast", false),
                    ),
                )
            }
            "fileComplete" -> message.optJSONObject("payload")?.let { payload ->
                fileTransfers.onUploadComplete(
                    TransferComplete(
                        transferID = payload.optString("transferID", ""),
                        success = payload.optBoolean("success", false),
                        sha256Hex = payload.optString("sha256Hex", "").takeIf { it.isNotEmpty() },
                        savedPath = payload.optString("savedPath", "").takeIf { it.isNotEmpty() },
                        error = payload.optString("error", "").takeIf { it.isNotEmpty() },
                    ),
                )
            }
            "streamInfo" -> message.optJSONObject("payload")?.let { payload ->
                val width = payload.optInt("width", 0)
                val height = payload.optInt("height", 0)
                // Uppercased for display. An empty value keeps the last known codec, but the raw
                // empty string still goes into the summary and codec label.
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
                // An absent key keeps the previous count, and a non-numeric value falls back to it
                // as well. The result is never below 1, so 0 or -3 becomes 1.
                if (payload.has("activeViewerCount")) {
                    activeViewerCount = payload.optInt("activeViewerCount", activeViewerCount).coerceAtLeast(1)
                }
                // Null and blank access modes both reach applyAccessMode as null.
                val hostAccessMode = if (payload.has("accessMode") && !payload.isNull("accessMode")) {
                    payload.optString("accessMode", "").takeIf { it.isNotBlank() }
                } else {
                    null
                }
                val currentAccess = AccessState(_state.value.viewOnly, _state.value.viewOnlySource)
                val nextAccess = currentAccess.applyAccessMode(hostAccessMode)
                if (nextAccess.changed) {
                    appendDiagnostic("accessMode updated by host -> $hostAccessMode")
                }
                val hostStatusUpdate = _state.value.hostStatus.applyScreenStatus(JsonFields(payload))
                val nextHostStatus = hostStatusUpdate.status
                val summary = buildString {
                    // Each host-supplied reason is cut to 80 characters to bound the length of one
                    // diagnostic line.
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
                // These start from the current state, so only the fields a branch assigns actually
                // change.
                var nextUnlockPasswordNeedsReentry = _state.value.unlockPasswordNeedsReentry
                var nextPendingSaveUnlockPromptHostName = _state.value.pendingSaveUnlockPromptHostName
                var nextPendingSaveUnlockIsReplacing = _state.value.pendingSaveUnlockIsReplacing
                var nextUnlocking = _state.value.unlocking
                var nextDeviceLockScreenSet = _state.value.deviceLockScreenSet
                var nextHasSavedUnlockPassword = _state.value.hasSavedUnlockPassword
                // "changed" is tested before "becameLocked", so a transition that is both takes
                // this branch.
                if (hostStatusUpdate.lockTransition.changed) {
                    // Any running lock job is cancelled before the new lock state is evaluated.
                    lockSession?.cancel()
                    // consume() is called on every lock change, whether or not a prompt follows.
                    val shouldPrompt = diagnosticsBuffer.consume()
                    nextDeviceLockScreenSet = unlockPasswordStore.isDeviceSecure()
                    // The session token takes precedence over the account derived from
                    // lockAccount.
                    val account = activeSessionToken ?: currentUnlockAccountKey(nextHostStatus.lockAccount)
                    nextHasSavedUnlockPassword = account.isNotEmpty() && unlockPasswordStore.hasPassword(account)
                    // A save prompt needs all three: a consumed prompt request, a non-empty host
                    // id, and a secured device.
                    if (shouldPrompt && activeHostId.isNullOrEmpty().not() && nextDeviceLockScreenSet) {
                        // A blank host name falls back to a platform-based label.
                        nextPendingSaveUnlockPromptHostName = _state.value.hostName.takeIf { !it.isBlank() }
                            ?: if (nextHostStatus.isMacOrUnknownPlatform()) "Mac" else "电脑"
                        nextPendingSaveUnlockIsReplacing = nextHasSavedUnlockPassword
                        nextUnlocking = false
                        nextUnlockPasswordNeedsReentry = false
                    } else {
                        // Without a prompt, host id and session token are cleared, so a later
                        // transition can't reuse them.
                        activeHostId = null
                        activeSessionToken = null
                        nextUnlocking = false
                        nextUnlockPasswordNeedsReentry = false
                        nextPendingSaveUnlockIsReplacing = false
                    }
                } else if (hostStatusUpdate.lockTransition.becameLocked && nextHostStatus.screenLocked) {
                    nextDeviceLockScreenSet = unlockPasswordStore.isDeviceSecure()
                    val account = currentUnlockAccountKey(nextHostStatus.lockAccount)
                    nextHasSavedUnlockPassword = account.isNotEmpty() && unlockPasswordStore.hasPassword(account)
                    // Re-entry is required only while diagnosticsBuffer reports pressed at the
                    // moment of locking.
                    nextUnlockPasswordNeedsReentry = diagnosticsBuffer.isPressed
                }
                val access = nextAccess
                // A toast from the access change replaces the current notice; otherwise the
                // existing notice stays.
                val notice = access.toastMessage?.let(::createNotice) ?: _state.value.notice
                // Zero dimensions keep the previous video size, but the codec label uses the raw
                // values, so missing dimensions show as "0x0 H264".
                _state.value = _state.value.copy(
                    videoWidth = if (width > 0) width else _state.value.videoWidth,
                    videoHeight = if (height > 0) height else _state.value.videoHeight,
                    codec = "${width}x${height} $codecRaw",
                    viewOnly = access.next.viewOnly,
                    viewOnlySource = access.next.source,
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
                    dragSessionState = if (nextHostStatus.screenLocked || access.next.viewOnly) null else _state.value.dragSessionState,
                    privacyEnabled = payload.optBoolean("privacyScreenEnabled", _state.value.privacyEnabled),
                )
            }
            "videoConfig" -> message.optJSONObject("payload")?.let { payload ->
                hostStatusJson = payload
                val width = payload.optInt("width", 0)
                val height = payload.optInt("height", 0)
                // Lowercase is the lookup key for preferredDecoderNames, and uppercase is used for
                // display. Missing "codec" means h264.
                val selectedCodec = payload.optString("codec", "h264").lowercase()
                val codecName = selectedCodec.uppercase()
                if (codecName.isNotEmpty()) {
                    codec = codecName
                }
                // Null when no negotiation result exists or it names no decoder for this codec.
                val preferredDecoder = codecConfig?.preferredDecoderNames?.get(selectedCodec)
                // configure runs before the state copy, so decoderName and hardwareDecoder below
                // reflect the new configuration.
                videoDecoder.configure(payload, preferredDecoder)
                _state.value = _state.value.copy(
                    videoWidth = if (width > 0) width else _state.value.videoWidth,
                    videoHeight = if (height > 0) height else _state.value.videoHeight,
                    diagnostics = _state.value.diagnostics.copy(
                        codec = codec,
                        hardwareDecoder = videoDecoder.hardwareDecoder,
                        decoderName = videoDecoder.decoderName,
                    ),
                )
                appendDiagnostic(
                    "videoConfig: ${width}x$height $codecName decoder=${videoDecoder.decoderName} sw=${videoDecoder.hardwareDecoder}",
                )
            }
            "audioConfig" -> message.optJSONObject("payload")?.let {
                // sampleRate defaults to 48000 and is truncated to whole Hz, only for the log
                // line.
                appendDiagnostic("audioConfig: codec=${it.optString("codec")} rate=${it.optDouble("sampleRate", 48_000.0).toInt()}Hz")
                audioPlayer.configure(it)
            }
            "ping" -> message.optJSONObject("payload")?.let { payload ->
                sendControl(
                    "pong",
                    JSONObject()
                        .put("sequence", payload.optLong("sequence"))
                        .put("sentAtMicros", payload.optLong("sentAtMicros"))
                        .put("echoedAtMicros", QuariVanConstants.nowMicros()),
                )
            }
            "pong" -> message.optJSONObject("payload")?.let { payload ->
                val sentAt = payload.optLong("sentAtMicros", 0)
                val ackAt = QuariVanConstants.nowMicros()
                frameAssembler.update(
                    sentAtMicros = sentAt,
                    echoedAtMicros = if (payload.has("echoedAtMicros")) payload.optLong("echoedAtMicros") else null,
                    receivedAtMicros = ackAt,
                )
                // A round trip is recorded only with a real send time and a clock that did not go
                // backwards. Sent 1_000_000 µs and acked 1_012_500 µs gives 12.5 ms.
                if (sentAt > 0 && ackAt >= sentAt) {
                    val roundTripMillis = (ackAt - sentAt) / 1000.0
                    keyRepeater.recordRoundTrip(roundTripMillis)
                }
            }
            // Host-reported encode latency percentiles, resolution scale and transport stats.
            "hostTelemetry" -> message.optJSONObject("payload")?.let { payload ->
                encodeP50Millis = payload.optDouble("encodeP50Millis", encodeP50Millis)
                encodeP90Millis = payload.optDouble("encodeP90Millis", encodeP90Millis)
                dropRate = payload.optDouble("encodeP99Millis", dropRate)
                // Clamped to [0.25, 1.0]: 0.1 becomes 0.25 and 1.5 becomes 1.0.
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
                // Null when the host reports no active window, and that replaces any previous
                // selection.
                val nextActiveWindowId = if (payload.has("activeWindowID") && !payload.isNull("activeWindowID")) {
                    payload.optLong("activeWindowID")
                } else {
                    null
                }
                _state.value = _state.value.copy(
                    windows = items,
                    activeWindowId = nextActiveWindowId,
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
                // Only spaces with non-empty screenshot bytes count as thumbnails. thumbBytes sums
                // every screenshot size.
                val thumbSpaces = space.spaces.filter { it.screenshot?.isNotEmpty() == true }
                val thumbBytes = space.spaces.sumOf { it.screenshot?.size ?: 0 }
                Log.i(
                    "SpaceOverview",
                    "rx spaceList supported=${space.supported} spaces=${space.spaces.size} active=${space.active} thumbs=${thumbSpaces.size} thumbBytes=$thumbBytes",
                )
                appendDiagnostic("SpaceOverview: rx spaceList spaces=${space.spaces.size} thumbs=${thumbSpaces.size} bytes=$thumbBytes")
                desktopManager.applySpaceList(space)
            }
            "spaceActionResult" -> message.optJSONObject("payload")?.let { payload ->
                val result = parseActionResult(payload)
                // Results that parseActionResult cannot read are ignored without a log entry.
                if (result != null) {
                    Log.i(
                        "SpaceOverview",
                        "rx spaceActionResult action=${result.action.wireValue} success=${result.success} outcome=${result.outcome?.wireValue ?: "null"} spaceID=${result.spaceID()} desktop=${result.desktop()} placed=${result.placed() ?: "-"}",
                    )
                    appendDiagnostic("SpaceOverview: rx result action=${result.action.wireValue} ok=${result.success} outcome=${result.outcome?.wireValue ?: "null"}")
                    desktopManager.onSwitchResult(result)
                }
            }
            "displayList" -> message.optJSONObject("payload")?.let { payload ->
                handleDisplayList(payload)
            }
            "appIcon" -> message.optJSONObject("payload")?.let { payload ->
                saveAppIcon(payload)
            }
            "hostWallpaper" -> message.optJSONObject("payload")?.let { payload ->
                saveWallpaperImage(payload)
            }
            "crossAppDropFeedback" -> message.optJSONObject("payload")?.let { payload ->
                parseSessionStatus(payload)?.let { status ->
                    appendDiagnostic("CrossAppDrop: feedback status=${status.status.wireValue} files=${status.files}")
                    Log.i("CrossAppDrop", "feedback status=${status.status.wireValue} sid=${status.sessionID()} files=${status.files} msg=${status.message() ?: "-"}")
                    status.noticeText()?.let(::postNotice)
                }
            }
            "dragSessionState" -> message.optJSONObject("payload")?.let { payload ->
                parseClipboardFiles(payload)?.let { drag ->
                    if (_state.value.hostSupportsCrossAppDrop) {
                        appendDiagnostic("CrossAppDrop: dragSessionState active=${drag.active} files=${drag.files} source=${drag.source ?: "-"}")
                        Log.i("CrossAppDrop", "dragSessionState active=${drag.active} sid=${drag.sessionID()} files=${drag.files} source=${drag.source ?: "-"}")
                        _state.value = _state.value.copy(
                            dragSessionState = drag.takeIf { it.active },
                        )
                    }
                }
            }
            "error" -> {
                val payload = message.opt("payload")
                // A string payload is used as is. For an object, "message" is tried, then
                // "reason", then the whole JSON. Any other payload uses toString, and null becomes
                // an empty string.
                val error = (payload as? String)
                    ?: (payload as? JSONObject)?.let { it.optString("message", "").ifBlank { it.optString("reason", it.toString()) } }
                    ?: payload?.toString().orEmpty()
                // Errors that match a known host status value are not shown as errors, since the
                // status already covers them.
                if (!_state.value.hostStatus.matchesStatusValue(error)) {
                    _state.value = _state.value.copy(
                        error = "主机错误: $error",
                    )
                }
            }
            "privacyScreen" -> message.optJSONObject("payload")?.let { payload ->
                _state.value = _state.value.copy(
                    privacyEnabled = payload.optBoolean("enabled", false),
                )
            }
            "authChallenge" -> message.optJSONObject("payload")?.let { payload ->
                handleAuthChallengeV2(payload)
            }
            "authResult" -> message.optJSONObject("payload")?.let { payload ->
                handleAuthResult(payload)
            }
        }
    }

}
