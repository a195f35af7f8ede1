package com.quarivan.android.ui

import android.content.Context
import android.util.Log
import com.quarivan.android.net.FileTransferItem
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.QuariVanConstants
import app.crypto.UnlockPasswordStore
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import media.availableVideoDecoders
import org.json.JSONObject
import app.remote.AppSwitchHud
import app.remote.CodecNegotiationResult
import app.remote.CrossAppDropAction
import remote.CrossAppDropKind
import remote.DesktopKeyEvent
import remote.DeviceKind
import app.remote.DeviceScreenSpec
import app.remote.EmittedKeyboardInput
import remote.EmittedKeyboardInputKind
import app.remote.FlagsChanged
import app.remote.KeyDown
import app.remote.KeyUp
import app.remote.PerformSpaceAction
import app.remote.RemoteSpaceInfo
import remote.RemoteSpaceKind
import app.remote.ScreenMode
import app.remote.SpaceActionRequest
import app.remote.SpaceActionType
import app.remote.SpaceController
import remote.UnlockPreferences
import app.remote.VideoDecoderDescriptor
import app.remote.ViewportMetrics
import remote.decoderSupports
import remote.preferredVideoCodecs
import remote.thumbnailSizes
import remote.truncateText

/**
 * This caps the image bytes before Base64 encoding. At 4/3 growth, 1,048,576 bytes become about
 * 1,398,104 characters in the message.
 */
private const val hostClipboardMaxBytes = 1_048_576

class SessionController(
    private val context: Context,
) : TransportListener {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val _uiState = MutableStateFlow(SessionUiState())
    private val unlockPasswordStore = UnlockPasswordStore(context)
    private val unlockPreferences = UnlockPreferences(context)

    private var connectParams: ConnectParams? = null
    private val pendingRequests = ConcurrentHashMap<String, CompletableDeferred<JSONObject>>()
    private val requestCounter = AtomicInteger(0)

    @Volatile
    var viewportMetrics: ViewportMetrics? = null

    @Volatile
    private var codecConfig: CodecNegotiationResult? = null

    @Volatile
    private var activeHostId: String? = null

    @Volatile
    private var activeSessionToken: String? = null

    private val spaceOverview = SpaceController(
        strings = { currentAppStrings },
        newRequestID = { UUID.randomUUID().toString() },
        sendAction = { action -> sendSpaceAction(action) },
        onStateChanged = { syncSpaceUiState() },
    )

    private var lastClipboardHash: String? = null

    /** 将本地窗口选择器/桌面共享切换请求发给 host。*/
    fun selectShareWindow(windowID: Long?) {
        if (!_uiState.value.connected) return
        val payload = JSONObject()
        // A null windowID leaves the key out, which selects full desktop sharing. The UI state is
        // updated without waiting for the host.
        if (windowID != null) payload.put("windowID", windowID)
        sendControlMessage("selectShareWindow", payload)
        val text = if (windowID == null) {
            "已切换回完整桌面共享"
        } else {
            "已启用单窗口隐私共享模式"
        }
        _uiState.value = _uiState.value.copy(
            selectedShareWindowId = windowID,
            notice = createNotice(text),
        )
    }

    fun restoreHostResolution() {
        if (!_uiState.value.connected) return
        // Zero target sizes together with restoreOriginal ask for the host's original resolution.
        sendControlMessage("resolutionChange", JSONObject()
            .put("targetWidth", 0)
            .put("targetHeight", 0)
            .put("restoreOriginal", true))
    }

    /** 按顺序分发已生成的键盘事件。*/
    fun sendEmittedKeyboardEvents(events: List<EmittedKeyboardInput>) {
        // View-only or disconnected sessions send nothing. Otherwise events go out in list order,
        // and key-up events carry no text.
        if (!_uiState.value.connected || _uiState.value.viewOnly || events.isEmpty()) return
        for (event in events) {
            when (event.kind) {
                EmittedKeyboardInputKind.KEY_DOWN -> sendKey(
                    event.keyCode,
                    true,
                    event.flags,
                    event.text,
                )

                EmittedKeyboardInputKind.KEY_UP -> sendKey(
                    event.keyCode,
                    false,
                    event.flags,
                )

                EmittedKeyboardInputKind.FLAGS_CHANGED -> sendFlagsChanged(
                    event.keyCode,
                    event.flags,
                )
            }
        }
    }

    /** 把桌面键盘事件转发到 host。*/
    fun sendDesktopKeyEvent(event: DesktopKeyEvent) {
        if (!_uiState.value.connected || _uiState.value.viewOnly) return
        when (event) {
            is KeyDown -> sendKey(event.keyCode, isDown = true, flags = event.flags)
            is KeyUp -> sendKey(event.keyCode, isDown = false, flags = event.flags)
            is FlagsChanged -> sendFlagsChanged(macKeyCode = 0, flags = event.flags)
        }
    }

    fun pushClipboardText(text: String) {
        if (!_uiState.value.connected || text.isEmpty()) return
        val truncation = truncateText(text)
        val truncatedText = truncation.text
        if (truncatedText.isEmpty()) return
        val bytes = truncatedText.toByteArray(Charsets.UTF_8)
        // The hash covers the truncated UTF-8 bytes. Two texts that differ only past the
        // truncation point count as the same content.
        val hash = sha256Hex(bytes)
        if (hash == lastClipboardHash) return
        // The hash is recorded before the message goes out.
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
        if (!_uiState.value.connected) return
        if (rawBytes.isEmpty()) return
        val payload: Pair<ByteArray, Boolean>? = when {
            // Images within the limit are sent unchanged in their own MIME type and count as not
            // compressed.
            rawBytes.size <= hostClipboardMaxBytes -> rawBytes to false
            else -> {
                var compressed: Pair<ByteArray, Boolean>? = null
                // Steps run in thumbnailSizes order, and the first usable encoding wins. A null,
                // an empty result or one over the limit moves on to the next step. If every step
                // fails, payload stays null and the user is told to send a file instead.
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
        // Text and images share lastClipboardHash. Pushing the same content twice in a row sends
        // it once. Any different text or image pushed in between lets it be sent again.
        if (hash == lastClipboardHash) return
        lastClipboardHash = hash
        // Compressed output is always JPEG. A blank MIME type on an unchanged image is reported as
        // PNG.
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
        if (!_uiState.value.connected || _uiState.value.viewOnly) return
        sendControlMessage("systemCommand", JSONObject().put("action", "revealFile"))
        if (_uiState.value.apps.supported && _uiState.value.isMacHost) {
            scope.launch {
                // Finder is launched 150 ms after revealFile is sent, and only on macOS hosts with
                // app support.
                delay(150)
                launchFinderApp()
            }
        }
        postNotice("已在电脑打开接收目录")
    }

    /** 请求 host 在电脑上打开传输文件所在目录。*/
    fun revealRemoteTransfer(item: FileTransferItem) {
        if (!_uiState.value.connected || _uiState.value.viewOnly) return
        val payload = JSONObject().put("action", "revealFile")
        val savedPath = item.savedPath
        // With no saved path, the request matches openRemoteDownloadsFolder.
        if (!savedPath.isNullOrBlank()) payload.put("path", item.savedPath)
        sendControlMessage("systemCommand", payload)
        if (_uiState.value.apps.supported && _uiState.value.isMacHost) {
            scope.launch {
                delay(150)
                launchFinderApp()
            }
        }
        postNotice("已在电脑打开文件所在目录")
    }

    fun postNotice(message: String) {
        // A blank message leaves the current notice in place.
        if (message.isBlank()) return
        _uiState.value = _uiState.value.copy(notice = createNotice(message))
    }

    fun createNotice(message: String): NoticeState {
        // This only builds the next notice from the current one. postNotice is what installs it.
        return _uiState.value.notice.post(message, System.currentTimeMillis())
    }

    fun refreshUnlockPasswordState() {
        val supported = unlockPasswordStore.isSupported()
        val accountKey = currentUnlockAccountKey()
        // The store is queried only when unlock passwords are supported and the account key is
        // non-empty.
        val hasSaved = supported && accountKey.isNotEmpty() && unlockPasswordStore.hasPassword(accountKey)
        // When the store is unsupported, the active host, the session token and any pending save
        // prompt are all cleared.
        if (!supported) {
            activeHostId = null
            activeSessionToken = null
        }
        _uiState.value = _uiState.value.copy(
            unlockPasswordSupported = supported,
            hasSavedUnlockPassword = hasSaved,
            unlockSavePromptMode = unlockPreferences.savePromptMode,
            pendingSaveUnlockPromptHostName = if (supported) _uiState.value.pendingSaveUnlockPromptHostName else null,
            pendingSaveUnlockIsReplacing = if (supported) _uiState.value.pendingSaveUnlockIsReplacing else false,
        )
    }

    /** 按屏幕模式与本机硬件解码能力协商视频编码参数，并记为当前配置。*/
    fun negotiateCodecs(screenMode: ScreenMode, screenSpec: DeviceScreenSpec?): CodecNegotiationResult {
        val decoders = availableVideoDecoders
        val viewport = viewportMetrics
        // 可视区域扣除安全边距后至少 320，并取偶数
        val (viewWidth, viewHeight) = when (screenMode) {
            ScreenMode.MOBILE -> if (viewport != null && viewport.hasSize()) {
                val insetLeft = viewport.insetLeft.coerceAtLeast(0)
                val insetRight = viewport.insetRight.coerceAtLeast(0)
                // Insets are clamped to zero, and the remainder is floored at 1 and then at 320
                // before the low bit is cleared. For example, 1081 - 24 - 24 = 1033 becomes 1032,
                // and insets wider than the view give 320.
                val width = max(1, viewport.width - insetLeft - insetRight).coerceAtLeast(320) and 1.inv()
                val insetTop = viewport.insetTop.coerceAtLeast(0)
                val insetBottom = viewport.insetBottom.coerceAtLeast(0)
                // The height follows the same rule as the width. With a 2400 height and insets of
                // 80 and 63, the result is 2257, which becomes 2256.
                val height = max(1, viewport.height - insetTop - insetBottom).coerceAtLeast(320) and 1.inv()
                width to height
            } else {
                // Until the viewport has a size, a portrait phone view of 1080x1920 is assumed.
                1080 to 1920
            }

            ScreenMode.DESKTOP -> 2560 to 1440
        }
        val codecs = ArrayList<String>(2)
        val decoderNames = LinkedHashMap<String, String>(2)
        var primaryDecoder: VideoDecoderDescriptor? = null
        // Codecs are tried in preferredVideoCodecs order. Software-only decoders are skipped, and
        // a match must handle the view size at 60 fps. The first codec that matches supplies
        // primaryDecoder, and the LinkedHashMap keeps the names in the same order.
        for ((codec, codecMimeType) in preferredVideoCodecs) {
            val decoder = decoders.firstOrNull {
                !it.isSoftwareOnly && it.mimeType.equals(codecMimeType, ignoreCase = true) &&
                    decoderSupports(it, viewWidth, viewHeight, 60.0)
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
            val (maxWidth, maxHeight) = when (screenMode) {
                ScreenMode.MOBILE -> {
                    // Without a screen spec, a phone spec at the view size and 2.0 density is
                    // assumed, and only its orientation picks the cap.
                    val spec = screenSpec ?: DeviceScreenSpec(DeviceKind.PHONE, viewWidth, viewHeight, 2.0, true)
                    if (spec.isPortrait()) 2560 to 3840 else 3840 to 2560
                }

                ScreenMode.DESKTOP -> {
                    val decoder = primaryDecoder
                    // The 3840x2400 cap is used only when the primary decoder also handles
                    // 3840x2160 at 60 fps. Otherwise the cap is 2560x1600.
                    if (decoder != null && decoderSupports(decoder, 3840, 2160, 60.0)) 3840 to 2400 else 2560 to 1600
                }
            }
            CodecNegotiationResult(codecs, false, decoderNames, maxWidth, maxHeight, viewWidth, viewHeight, 60.0)
        } else {
            // 无可用硬件解码器时回落到 h264
            val portrait = screenSpec?.isPortrait() ?: (viewHeight >= viewWidth)
            val (maxWidth, maxHeight) = when (screenMode) {
                ScreenMode.MOBILE -> if (portrait) 900 to 1600 else 1600 to 900
                ScreenMode.DESKTOP -> 1280 to 720
            }
            // Here the result is plain h264 with the second flag set and no decoder names. The
            // caps are much smaller, at 900x1600, 1600x900 or 1280x720.
            CodecNegotiationResult(listOf("h264"), true, emptyMap(), maxWidth, maxHeight, viewWidth, viewHeight, 60.0)
        }
        codecConfig = result
        return result
    }

    fun pinnedAppsKey(): String {
        val params = connectParams
        return "ssr.pinnedApps." + when {
            params == null -> "default"
            // Relay keys use the normalized device ID, so spellings that normalize alike share
            // pinned apps. Direct keys use the host string as given, and the key is
            // "ssr.pinnedApps.default" without connect params.
            params.useRelay -> "relay:" + QuariVanConstants.normalizeDeviceID(params.deviceID)
            else -> "direct:" + params.directHost
        }
    }

    fun requestInstalledApps() {
        if (!_uiState.value.connected || !_uiState.value.apps.supported) return
        sendControlMessage(
            "requestAppList",
            JSONObject()
                .put("subscribe", true)
                .put("includeInstalled", true),
        )
    }

    /** 拉取 host 当前窗口列表。*/
    fun requestWindowList() {
        if (!_uiState.value.connected) return
        sendControlMessage("requestWindowList", null)
    }

    /** 发送应用动作（新建窗口/隐藏/退出等）。*/
    fun sendAppAction(action: String, appID: String, windowID: Long?) {
        val current = _uiState.value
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
        _uiState.value = current.copy(
            apps = current.apps.copy(hud = AppSwitchHud(appID, text, System.currentTimeMillis())),
        )
    }

    /**
     * 跨应用拖拽动作：向 host 投递 kind=directPaste，并记录诊断日志。
     */
    fun sendCrossAppDropAction(action: CrossAppDropAction) {
        val current = _uiState.value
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
        // The bundle ID is left out when null or empty. The logs show "-" in that case.
        if (!target.isNullOrEmpty()) payload.put("targetBundleID", target)
        val winID = action.targetWindowID
        if (winID != null) payload.put("targetWindowID", winID)
        sendControlMessage("crossAppDropAction", payload)
    }

    fun selectSpace(spaceID: Long) {
        val overview = spaceOverview
        val selected = overview.selectedSpaceID
        // State is changed and listeners are notified only when the selection actually differs.
        if (selected == null || selected != spaceID) {
            overview.selectedSpaceID = spaceID
            overview.onStateChanged()
        }
    }

    /** 关闭普通桌面；至少保留一个普通桌面，且同一时间只发起一个请求。*/
    fun removeSpace(space: RemoteSpaceInfo) {
        val overview = spaceOverview
        if (overview.isAvailable) {
            val spaces = overview.spaces
            if (overview.supportsRemove) {
                if (space.kind == RemoteSpaceKind.NORMAL) {
                    val normalCount = spaces.count { it.kind == RemoteSpaceKind.NORMAL }
                    // The removal is only sent while more than one normal desktop exists and no
                    // space action is in flight. pendingRequestID and actionInFlight are set
                    // before sending, so a second call is refused until both are cleared.
                    if (normalCount > 1 && !overview.actionInFlight) {
                        val requestID = overview.newRequestID()
                        overview.pendingRequestID = requestID
                        overview.actionInFlight = true
                        val strings = overview.strings()
                        // The notice text is picked in the current language now and kept under the
                        // request ID for later.
                        overview.pendingNotices[requestID] = if (strings.isChinese) {
                            "已关闭桌面，窗口会移到相邻桌面"
                        } else {
                            "Desktop closed; windows moved to adjacent desktop"
                        }
                        overview.sendAction(
                            PerformSpaceAction(SpaceActionRequest(SpaceActionType.REMOVE, space.id, requestID)),
                        )
                        overview.onStateChanged()
                    }
                }
            }
        }
    }

}
