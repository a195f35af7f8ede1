/*
 * Turns local input into remote-control messages sent through controller: mouse and touchpad
 * events are mapped from window coordinates to 0..1 positions on the letterboxed video, stylus
 * events become pen messages, and hardware keys become key and modifier-change events via
 * keyboardSequencer. Held buttons live in externalPointerTracker, and held keys and modifier flags
 * live in keyboardSequencer. releaseAllExternalInputs replays their releases whenever pause, stop,
 * focus loss, picture-in-picture, cancel or disconnect could strand them. Shared and picked files
 * are staged in the cache on stageExecutor, then uploaded or queued. onCreate must run first,
 * since it creates controller and the stores the other methods read.
 */
package com.quarivan.android.ui

import android.Manifest
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Icon
import android.hardware.input.InputManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.OpenableColumns
import android.speech.RecognizerIntent
import android.util.Log
import android.util.Rational
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import app.crypto.BitmapDiskCache
import app.crypto.ConnectionStore
import app.crypto.SecretCipher
import app.crypto.SharedPrefsSource
import app.hosts.ExtractedSharePayload
import app.remote.AtomicFlagHolder
import app.remote.ActiveCommandKey
import app.remote.ActiveControlKey
import app.remote.ButtonEvent
import app.remote.ClipboardTrigger
import app.remote.CommandKeyMode
import app.remote.CommandModifier
import app.remote.ControlModifier
import app.remote.EmittedKeyboardInput
import app.remote.EmptyKeyState
import app.remote.ExternalInputDiagnostics
import app.remote.ForcedMouseRelease
import app.remote.IdleKeyState
import app.remote.KeyEventAction
import app.remote.KeyEventTranslator
import app.remote.KeyPressEvent
import app.remote.KeyRoute
import app.remote.ButtonEventKind as MouseAction
import app.remote.MouseButtonState
import app.remote.Pending
import app.remote.PendingControlKey
import app.remote.PipAspectRatio
import app.remote.ShortcutTracker
import app.remote.WheelSource
import app.remote.WireScrollDelta
import app.remote.RemoteUtilsKt.isPreviewableMime
import app.remote.RemoteUtilsKt.isPrimaryKind
import app.common.sanitizeFileName
import runtime.cacheKey as wallpaperCacheKey
import com.quarivan.android.net.RelayConfig

import kotlinx.coroutines.flow.MutableStateFlow

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.roundToInt

/**
 * 主界面：承载 Compose 界面，把外接鼠标、触控笔与实体键盘事件转发到远端，
 * 并处理分享上传、剪贴板同步与画中画。
 */
class MainActivity : FragmentActivity() {
    /**
     * Assigned in onCreate, so any method reached before that would throw. Almost every input path
     * reads controller.state.value (connected, viewOnly, host kind, video size) before sending
     * anything.
     */
    internal lateinit var controller: SessionController
    /**
     * Built in onCreate over a private SharedPreferences file. This class only reads its draft, to
     * seed autoPipOnBackground and mapCtrlToCommandOnMac.
     */
    internal lateinit var connectionStore: ConnectionStore
    /**
     * Lives under cacheDir/quarivan_wallpapers and is filled only by the onHostWallpaper callback
     * set up in onCreate.
     */
    internal lateinit var wallpaperCache: BitmapDiskCache

    // 键盘事件序列器：跟踪修饰键状态与已按下的按键
    internal val keyboardSequencer = KeyEventTranslator()
    
    // 实体键盘连接与 Meta 拦截提示状态
    @JvmField
    internal val hardwareKeyboardConnectedFlow = MutableStateFlow(false)
    /**
     * Set to true whenever metaInterceptionDetector reports a swallowed Meta key. It is cleared on
     * disconnect, on session end, and as soon as a key arrives carrying flag 0x100000, which shows
     * the modifier did reach the app.
     */
    @JvmField
    internal val showMetaInterceptHintFlow = MutableStateFlow(false)

    // Meta 拦截检测器：判断 Meta 键是否被系统拦截
    @JvmField
    internal val metaInterceptionDetector = ShortcutTracker()

    // 实体键盘热插拔监听
    private var inputManager: InputManager? = null

    // InputStage 的窗口坐标边界全量跟踪
    @Volatile internal var stageBoundsInWindow = RectF()

    /**
     * This bound and the two after it are hit-tested by isPointBlockedByLocalChrome. A rect that
     * is 1 px or smaller in either dimension is ignored, so an element that has not been measured
     * never blocks the pointer. They are volatile so a value stored from one thread is seen by the
     * dispatch methods.
     */
    @Volatile internal var localTopBarBoundsInWindow = RectF()

    @Volatile internal var localFloatingChromeBoundsInWindow = RectF()

    @Volatile internal var localHintBannerBoundsInWindow = RectF()

    /**
     * When both its width and height exceed 1, mapWindowPointerToRemote hands stage-local
     * coordinates straight to its toNormalized and skips the letterbox calculation.
     */
    @Volatile internal var stageViewport = Viewport()

    /**
     * While true, dispatchKeyEvent yields unmodified, non-modifier keys to the IME, and
     * isCjkHardwareImeActive returns true without asking the input method service.
     */
    @Volatile internal var imeComposing = false

    /**
     * This flag and localOverlayBlocking each make isPointBlockedByLocalChrome block every point,
     * and they send every key to the local UI in dispatchKeyEvent and dispatchKeyShortcutEvent.
     * They are also passed to metaInterceptionDetector.onEvent.
     */
    @Volatile internal var promptBarOpen = false
    @Volatile internal var localOverlayBlocking = false
    // macOS 主机上是否把 Ctrl 映射为 Command（从连接设置读取）
    @Volatile internal var mapCtrlToCommandOnMac: Boolean = false
    /**
     * states holds the pressed button indexes in press order, and pressedRatio and releasedRatio
     * hold the last normalized x and y. dirty marks that a position has been recorded. Forced
     * releases replay mouseUp at that stored position.
     */
    internal val externalPointerTracker = MouseButtonState()
    /**
     * Set when a mouse-tool ACTION_DOWN arrives with none of the low three button bits set. Later
     * moves are then sent as mouseDrag until an up, a cancel, a real button bit or any generic
     * button press or release clears it.
     */
    private var syntheticPrimaryDragActive = false
    /**
     * Counters for forwarded and forced input. Their summary is logged and the counters are reset
     * on disconnect and on session end.
     */
    private val externalInputDiagnostics = ExternalInputDiagnostics()

    /**
     * Registered on the main looper in onCreate and unregistered in onDestroy.
     */
    private val inputDeviceListener = HardwareKeyboardListener(this)
    /**
     * Holds only one pending dictation callback; a new launchVoiceDictation call replaces it.
     */
    private var speechResultCallback: ((String) -> Unit)? = null

    private val speechRecognizerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val callback = speechResultCallback
        speechResultCallback = null
        val recognized = if (result.resultCode == android.app.Activity.RESULT_OK) {
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.firstOrNull()
                ?.trim()
                ?.toString()
                .orEmpty()
        } else {
            ""
        }
        if (recognized.isNotEmpty()) {
            callback?.invoke(recognized)
        }
    }

    // 分享文件暂存与日志导出用的后台线程
    @JvmField
    internal val stageExecutor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "QuariVan-ShareStage").apply { isDaemon = true }
    }

    /**
     * A separate single thread, so a clipboard read does not wait behind a large file copy on
     * stageExecutor. Daemon threads do not keep the process alive, and onDestroy shuts this
     * executor down.
     */
    private val clipboardReadExecutor = Executors.newSingleThreadExecutor { r -> 
        Thread(r, "QuariVan-ClipboardRead").apply { isDaemon = true } 
    }

    // 单飞保护：确保同一时间只有一次剪贴板读取
    private val clipboardReadGuard = AtomicFlagHolder()

    // 未连接时暂存的待上传文件
    @JvmField
    internal val pendingSharedUploads = MutableStateFlow<List<StagedShareUpload>>(emptyList())

    // 递增以打开文件传输面板
    @JvmField
    internal val openFileTransferNonce = MutableStateFlow(0)

    // 画中画状态与自动进入设置
    @JvmField
    internal val inPipModeFlow = MutableStateFlow(false)
    /**
     * Loaded from the connection draft in onCreate. It gates auto-enter on Android 12 and later
     * through buildPipParams, and the manual entry in onUserLeaveHint below that.
     */
    @Volatile internal var autoPipOnBackground = true
    /**
     * Registered in onCreate as not exported, for ACTION_PIP_TOGGLE_MUTE, the same action the
     * picture-in-picture remote action broadcasts to this package. It is unregistered in
     * onDestroy.
     */
    private val pipActionReceiver = PipMuteReceiver(this)

    // 文件和相册挑选
    @JvmField
    internal val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
    ) { uris ->
        if (uris.isNotEmpty()) stageAndUploadUris(uris, openSheetOnStart = false)
    }
    /**
     * Both pickers stage with openSheetOnStart false, so picking files never bumps
     * openFileTransferNonce; an empty selection is ignored.
     */
    @JvmField
    internal val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments(),
    ) { uris ->
        if (uris.isNotEmpty()) stageAndUploadUris(uris, openSheetOnStart = false)
    }

    // 麦克风权限请求，授权后开启麦克风
    private val micPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) controller.toggleMic()
    }

    /**
     * The Ctrl-to-Command setting takes effect only while the connected host is a Mac; otherwise
     * false is passed to the sequencer.
     */
    private fun activeMapCtrlToCommandOnMac(): Boolean =
        controller.state.value.isMacHost && mapCtrlToCommandOnMac

    /**
     * Returns SMART only for a Windows host and null otherwise. emitPointerButtonEvents relies on
     * that null to choose its Mac branch.
     */
    private fun activeWindowsCommandKeyMode(): CommandKeyMode? =
        CommandKeyMode.SMART.takeIf { controller.state.value.isWindowsHost }

    // 设置方向策略的选择
    internal fun applyOrientationPreference(pref: String) {
        // Any other value, including an empty string, falls back to UNSPECIFIED and leaves
        // rotation to the system.
        requestedOrientation = when (pref) {
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private fun buildPipParams(): PictureInPictureParams {
        // Rebuilt on every call from the current state, so the aspect ratio, mute icon, source
        // hint and auto-enter flag always reflect the latest video size, mute state and
        // picture-in-picture status.
        val s = controller.state.value
        // 按电脑端画面分辨率计算宽高比，没有画面尺寸时使用 16:9
        val ratio = if (s.videoWidth > 0 && s.videoHeight > 0) {
            val widthRatio = s.videoWidth.toDouble() / s.videoHeight
            // 钳制在 2.35 与 0.43 范围内。
            val sysAllowed = widthRatio.coerceIn(0.43, 2.35)
            // Example: 1920x1080 gives 1.7778, which is inside the range; ×100 gives 177.78,
            // rounded to 178, so the ratio is 178/100. A 3840x1080 stream gives 3.56, which clamps
            // to 2.35 and becomes 235/100. The second coerceIn keeps the rounded integers within
            // the same bounds.
            PipAspectRatio((sysAllowed * 100).roundToInt().coerceIn(43, 235), 100)
        } else {
            PipAspectRatio(16, 9)
        }

        // 画中画里的静音快速操作
        val muteIntent = Intent(ACTION_PIP_TOGGLE_MUTE).setPackage(packageName)
        val muteFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // A fixed request code of 101 with FLAG_UPDATE_CURRENT means every rebuild reuses the same
        // PendingIntent instead of adding another. It is immutable because nothing needs to fill
        // it in.
        val mutePendingIntent = PendingIntent.getBroadcast(this, 101, muteIntent, muteFlags)

        val icon = Icon.createWithResource(
            this,
            if (s.audioMuted) android.R.drawable.ic_lock_silent_mode
            else android.R.drawable.ic_lock_silent_mode_off
        )
        // The label names the action a tap will perform, so it reads as the opposite of the
        // current mute state.
        val title = if (s.audioMuted) "取消静音" else "静音"

        val actions = listOf(
            RemoteAction(icon, title, title, mutePendingIntent),
        )
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(ratio.numerator, ratio.denominator))
            .setActions(actions)

        // The hint is given only once the stage has been measured larger than 1 px; it is rounded
        // to whole pixels.
        stageBoundsInWindow.takeIf { it.width() > 1f && it.height() > 1f }?.let { bounds ->
            builder.setSourceRectHint(
                Rect(
                    bounds.left.roundToInt(),
                    bounds.top.roundToInt(),
                    bounds.right.roundToInt(),
                    bounds.bottom.roundToInt(),
                ),
            )
        }

        // Android 12+ 可以在退到后台时自动进入画中画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Auto-enter is on only while connected, with the setting enabled, and when not
            // already in picture-in-picture. onPictureInPictureModeChanged calls updatePipParams
            // after inPipModeFlow changes, so this flag follows the mode.
            builder.setAutoEnterEnabled(s.connected && autoPipOnBackground && !inPipModeFlow.value)
            builder.setSeamlessResizeEnabled(true)
        }

        return builder.build()
    }

    @JvmName("isPipSupported")
    internal fun isPipSupported(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    // 把窗口坐标换算为远端 0.0~1.0 的相对坐标（按画面等比缩放后的显示区域）
    private fun mapWindowPointerToRemote(x: Float, y: Float, ui: SessionUiState): Pair<Double, Double> {
        // The window point is first made stage-local; an unmeasured stage uses origin 0. A usable
        // viewport wins outright. Otherwise the video is fitted, centered, into the stage or
        // decor-view box. Example: a 1000x500 box and 1920x1080 video give aspects of 2.0 versus
        // 1.778. The box is wider, so the content is 888.9 wide starting at x=55.6. Then x=500
        // maps to (500-55.6)/888.9 = 0.5, and a point in the side bars clamps to 0 or 1.
        val stageBounds = stageBoundsInWindow
        val stageOriginX = if (stageBounds.width() > 1f) stageBounds.left else 0f
        val stageOriginY = if (stageBounds.height() > 1f) stageBounds.top else 0f
        val localX = x - stageOriginX
        val localY = y - stageOriginY
        val viewport = stageViewport
        if (viewport.width > 1f && viewport.height > 1f) {
            return viewport.toNormalized(localX, localY)
        }

        val boxW = if (stageBounds.width() > 1f) {
            stageBounds.width()
        } else {
            window.decorView.width.coerceAtLeast(1).toFloat()
        }
        val boxH = if (stageBounds.height() > 1f) {
            stageBounds.height()
        } else {
            window.decorView.height.coerceAtLeast(1).toFloat()
        }

        val rect = when {
            boxW <= 0f || boxH <= 0f -> ContentRect(0f, 0f, 0f, 0f)
            ui.videoWidth > 0 && ui.videoHeight > 0 -> {
                val videoAspect = ui.videoWidth.toFloat() / ui.videoHeight.toFloat()
                val boxAspect = boxW / boxH
                if (boxAspect > videoAspect) {
                    val w = boxH * videoAspect
                    ContentRect((boxW - w) / 2f, 0f, w, boxH)
                } else {
                    val h = boxW / videoAspect
                    ContentRect(0f, (boxH - h) / 2f, boxW, h)
                }
            }
            else -> ContentRect(0f, 0f, boxW, boxH)
        }
        // coerceAtLeast(1f) keeps a zero-size rect from dividing by zero, and the clamp keeps
        // every result within 0.0..1.0.
        val nx = ((localX - rect.left) / rect.width.coerceAtLeast(1f)).toDouble().coerceIn(0.0, 1.0)
        val ny = ((localY - rect.top) / rect.height.coerceAtLeast(1f)).toDouble().coerceIn(0.0, 1.0)
        return Pair(nx, ny)
    }

    private fun isMousePointerEvent(event: MotionEvent): Boolean {
        // The tool type decides first: stylus, eraser and finger never count. Any other tool
        // counts when the source includes the mouse, relative-mouse or touchpad bits; for example,
        // TOOL_TYPE_UNKNOWN from SOURCE_TOUCHPAD returns true.
        if (event.pointerCount <= 0) return false
        return when (event.getToolType(0)) {
            MotionEvent.TOOL_TYPE_STYLUS, MotionEvent.TOOL_TYPE_ERASER -> false
            MotionEvent.TOOL_TYPE_MOUSE -> true
            MotionEvent.TOOL_TYPE_FINGER -> false
            else -> (
                (event.source and InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE ||
                    (event.source and InputDevice.SOURCE_MOUSE_RELATIVE) == InputDevice.SOURCE_MOUSE_RELATIVE ||
                    (event.source and InputDevice.SOURCE_TOUCHPAD) == InputDevice.SOURCE_TOUCHPAD
                ) && event.getToolType(0) != MotionEvent.TOOL_TYPE_FINGER
        }
    }

    private fun isPointInsideStage(x: Float, y: Float): Boolean {
        val b = stageBoundsInWindow
        // A stage that has not been measured treats every point as inside, so pointer input is not
        // dropped before layout.
        if (b.width() <= 1f || b.height() <= 1f) return true
        return b.contains(x, y)
    }

    private fun isPointBlockedByLocalChrome(x: Float, y: Float): Boolean {
        // An open overlay or prompt bar blocks the whole window. Callers consult this only while
        // no button is held, so a drag that began on the stage keeps forwarding when it crosses
        // local chrome.
        if (localOverlayBlocking || promptBarOpen) return true
        localTopBarBoundsInWindow.takeIf { it.width() > 1f && it.height() > 1f }
            ?.let { if (it.contains(x, y)) return true }
        localFloatingChromeBoundsInWindow.takeIf { it.width() > 1f && it.height() > 1f }
            ?.let { if (it.contains(x, y)) return true }
        localHintBannerBoundsInWindow.takeIf { it.width() > 1f && it.height() > 1f }
            ?.let { if (it.contains(x, y)) return true }
        return false
    }

    private fun emitPointerButtonEvents(events: List<ButtonEvent>, nx: Double, ny: Double) {
        // Events go out in list order at one position. If the list contains a mouseDown, a
        // modifier remap still pending is first committed and announced, so the remote gets the
        // modifier change before the click.
        if (events.isEmpty()) return

        // 鼠标按下时，把尚未确定的修饰键映射定为 Command / Control，并通知远端修饰键变化
        if (events.any { it.kind == MouseAction.MOUSE_DOWN }) {
            val sequencer = keyboardSequencer
            val mode = activeWindowsCommandKeyMode()
            val mapCtrlToCommand = activeMapCtrlToCommandOnMac()
            var releaseEvents: List<EmittedKeyboardInput> = emptyList()
            // mode is null exactly when the host is not Windows, and mapCtrlToCommand is true only
            // for a Mac host with the setting on. A PendingControlKey in macRemap becomes
            // ActiveControlKey(COMMAND), and unless suppressEmit is set, one FLAGS_CHANGED with
            // the remapped flags is queued.
            if (mode == null && mapCtrlToCommand) {
                val flags = sequencer.lastTimestamp
                val remap = sequencer.macRemap
                val pending = remap.state as? PendingControlKey
                if (pending != null) {
                    val pendingKeyCode = pending.ctrlKeyCode
                    remap.state = ActiveControlKey(pendingKeyCode, ControlModifier.COMMAND)
                    if (!remap.suppressEmit) {
                        val remappedFlags = remap.remapFlags(flags)
                        val keyCode = ControlModifier.COMMAND.toKeyCode(pendingKeyCode)
                        releaseEvents = listOf(
                            EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, keyCode, remappedFlags, null),
                        )
                    }
                }
            } else {
                val flags = sequencer.lastTimestamp
                val remap = sequencer.windowsRemap
                // For a Windows host, a Pending command key is committed as CONTROL, and unless
                // suppressEmit is set, a FLAGS_CHANGED for keycode 59 carrying remapFlags(flags,
                // false) is queued.
                if (mode == CommandKeyMode.SMART) {
                    val pending = remap.state as? Pending
                    if (pending != null) {
                        remap.state = ActiveCommandKey(pending.commandKeyCode, CommandModifier.CONTROL)
                        if (!remap.suppressEmit) {
                            val remappedFlags = remap.remapFlags(flags, false)
                            releaseEvents = listOf(
                                EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, 59, remappedFlags, null),
                            )
                        }
                    }
                }
            }
            if (releaseEvents.isNotEmpty()) {
                controller.sendEmittedKeyboardEvents(releaseEvents)
            }
        }

        events.forEach { event ->
            val button = event.button
            when (event.kind) {
                MouseAction.MOUSE_DOWN -> {
                    controller.sendMouse("mouseDown", nx, ny, button)
                    when (button) {
                        // Down counts are kept per index 0, 1 and 2; other indexes are only
                        // counted on release through recordButtonUp.
                        0 -> externalInputDiagnostics.leftDown += 1
                        1 -> externalInputDiagnostics.middleDown += 1
                        2 -> externalInputDiagnostics.rightDown += 1
                        else -> {}
                    }
                }
                MouseAction.MOUSE_UP -> {
                    controller.sendMouse("mouseUp", nx, ny, button)
                    externalInputDiagnostics.recordButtonUp(button)
                }
            }
        }
    }

    internal fun releaseAllExternalInputs(reason: String, logSummary: Boolean = false) {
        // Clears all local press state and, when the session can inject, sends the matching
        // releases. Mouse buttons go up in reverse press order at the last tracked position, then
        // keys go up in reverse order, then one modifier reset follows. Example: buttons pressed
        // as [0, 1] produce mouseUp 1, then mouseUp 0. The local state is cleared even when
        // nothing can be sent, so stale presses cannot resurface later.
        syntheticPrimaryDragActive = false
        val ui = controller.state.value
        val canInject = ui.connected && !ui.viewOnly

        // 按按下顺序的逆序收集需要补发的 mouseUp
        val tracker = externalPointerTracker
        val pressedButtons = tracker.states
        val pointerEvents: List<ForcedMouseRelease> = if (pressedButtons.isNotEmpty()) {
            // The release list is built from the tracked states before they are cleared, and each
            // entry takes the last stored x and y.
            val released = pressedButtons.asReversed().map { button ->
                ForcedMouseRelease(button, tracker.pressedRatio, tracker.releasedRatio)
            }
            pressedButtons.clear()
            released
        } else {
            emptyList()
        }

        // 逆序抬起所有仍按下的键，并复位修饰键映射状态
        val sequencer = keyboardSequencer
        val commandMode = activeWindowsCommandKeyMode()
        val mapCtrlToCommand = activeMapCtrlToCommandOnMac()
        val pressedKeys = sequencer.pressedKeys
        val keyboardEvents = ArrayList<EmittedKeyboardInput>(pressedKeys.size + 1)
        val pendingKeyUpCount = pressedKeys.size
        // Each held key is emitted as a release with flags 0, last pressed first, using the
        // current host's remap mode.
        for (index in pressedKeys.lastIndex downTo 0) {
            keyboardEvents.addAll(
                sequencer.emitKey(pressedKeys[index], false, 0L, commandMode, mapCtrlToCommand, null),
            )
        }
        pressedKeys.clear()
        val windowsRemap = sequencer.windowsRemap
        val macRemap = sequencer.macRemap
        // Worked out before the fields are reset below: it is true if any modifier flag is set,
        // the Windows remap is not EmptyKeyState or still holds keys, or the Mac remap is not
        // IdleKeyState. Computing it after the reset would always give false.
        val modifierReset = !(
            sequencer.lastTimestamp == 0L &&
                windowsRemap.state == EmptyKeyState &&
                windowsRemap.heldKeys.isEmpty() &&
                macRemap.state == IdleKeyState
            )
        // The same defaults are written in resetExternalInputStateAfterDrop; the two blocks must
        // stay identical so both paths leave the sequencer in the same starting state.
        sequencer.lastTimestamp = 0L
        windowsRemap.engaged = false
        windowsRemap.suppressEmit = false
        windowsRemap.leftHeld = false
        windowsRemap.rightHeld = false
        windowsRemap.commandKeyCode = 55
        windowsRemap.shiftKeyCode = 56
        windowsRemap.state = EmptyKeyState
        windowsRemap.heldKeys.clear()
        macRemap.engaged = false
        macRemap.suppressEmit = false
        macRemap.controlKeyCode = 59
        macRemap.state = IdleKeyState
        if (modifierReset) {
            // A trailing FLAGS_CHANGED for keycode 55 with flags 0 clears every modifier on the
            // remote after the key releases.
            keyboardEvents.add(EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, 55, 0L, null))
        }

        // 连接可注入时才把补发事件发给远端
        if (canInject) {
            // When disconnected or view-only, nothing is sent and no button-up is counted, but the
            // local state has already been cleared above.
            pointerEvents.forEach { event ->
                controller.sendMouse("mouseUp", event.nx, event.ny, event.button)
                externalInputDiagnostics.recordButtonUp(event.button)
            }
            if (keyboardEvents.isNotEmpty()) controller.sendEmittedKeyboardEvents(keyboardEvents)
        }
        if (pointerEvents.isNotEmpty() || pendingKeyUpCount > 0 || modifierReset) {
            if (pointerEvents.isNotEmpty() || pendingKeyUpCount > 0 || modifierReset) {
                // Counts one forced release per call that actually released something, plus the
                // number of mouse and key ups it produced.
                externalInputDiagnostics.forcedReleases += 1
                externalInputDiagnostics.forcedMouseUps += pointerEvents.size
                externalInputDiagnostics.forcedKeyUps += pendingKeyUpCount
                if (modifierReset) externalInputDiagnostics.modifierResets += 1
            }
            val summary = "ExternalInput forcedRelease($reason): mouseUp=${pointerEvents.size} keyUp=$pendingKeyUpCount modReset=$modifierReset"
            Log.i("QuariVanInput", summary)
            controller.appendExternalInputDiagnostic(summary)
        }
        if (logSummary) {
            // With logSummary set, as on disconnect, the accumulated counters are logged, appended
            // to the diagnostics and then reset.
            val summary = externalInputDiagnostics.summary()
            Log.i("QuariVanInput", summary)
            controller.appendExternalInputDiagnostic(summary)
            externalInputDiagnostics.reset()
        }
    }

    private fun resetExternalInputStateAfterDrop() {
        // Used after the session has ended, so it sends nothing. It clears button and key state,
        // puts the tracked position back to 0.5/0.5 with dirty off, resets both remaps, and then
        // always logs and resets the diagnostics summary.
        syntheticPrimaryDragActive = false
        val tracker = externalPointerTracker
        tracker.states.clear()
        tracker.dirty = false
        tracker.pressedRatio = 0.5
        tracker.releasedRatio = 0.5
        val sequencer = keyboardSequencer
        sequencer.pressedKeys.clear()
        sequencer.lastTimestamp = 0L
        val windowsRemap = sequencer.windowsRemap
        windowsRemap.engaged = false
        windowsRemap.suppressEmit = false
        windowsRemap.leftHeld = false
        windowsRemap.rightHeld = false
        windowsRemap.commandKeyCode = 55
        windowsRemap.shiftKeyCode = 56
        windowsRemap.state = EmptyKeyState
        windowsRemap.heldKeys.clear()
        val macRemap = sequencer.macRemap
        macRemap.engaged = false
        macRemap.suppressEmit = false
        macRemap.controlKeyCode = 59
        macRemap.state = IdleKeyState
        val summary = externalInputDiagnostics.summary()
        Log.i("QuariVanInput", summary)
        controller.appendExternalInputDiagnostic(summary)
        externalInputDiagnostics.reset()
    }

    internal fun refreshHardwareKeyboardState(fromHotplug: Boolean, config: Configuration = resources.configuration) {
        // Only changes seen through hotplug or configuration callbacks are counted; the first
        // check in onCreate passes false, so the startup state counts as neither attach nor
        // detach.
        val previous = hardwareKeyboardConnectedFlow.value
        val current = detectHardwareKeyboardConnected(config)
        hardwareKeyboardConnectedFlow.value = current
        if (fromHotplug && previous != current) {
            if (current) {
                externalInputDiagnostics.hotplugAttached += 1
            } else {
                externalInputDiagnostics.hotplugDetached += 1
            }
        }
    }

    private fun detectHardwareKeyboardConnected(config: Configuration = resources.configuration): Boolean {
        // The configuration answers first: a keyboard that is present and not hidden is enough.
        // Otherwise the method scans the input devices for a non-virtual, full alphabetic
        // keyboard. It returns false when inputManager is not yet set or the scan throws.
        val keyboardFromConfig = config.keyboard != Configuration.KEYBOARD_NOKEYS
        val visibleFromConfig = config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
        if (keyboardFromConfig && visibleFromConfig) return true

        val manager = inputManager ?: return false
        return runCatching {
            manager.inputDeviceIds.any { id ->
                val device = manager.getInputDevice(id)
                device != null &&
                    !device.isVirtual &&
                    (device.sources and InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD &&
                    device.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC
            }
        }.getOrDefault(false)
    }

    @JvmName("isCjkHardwareImeActive")
    internal fun isCjkHardwareImeActive(): Boolean {
        // Lowercased with Locale.ROOT. Example: a "zh-CN" language tag returns true, and so does
        // an "en-US" subtype whose extra value contains "pinyin". A missing manager or subtype, or
        // a failing lookup, returns false.
        if (imeComposing) return true
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return false
        val subtype = runCatching { manager.currentInputMethodSubtype }.getOrNull() ?: return false
        val tag = subtype.languageTag.orEmpty().lowercase(Locale.ROOT)
        val extra = subtype.extraValue.orEmpty().lowercase(Locale.ROOT)
        return tag.startsWith("zh") ||
            tag.startsWith("ja") ||
            tag.startsWith("ko") ||
            extra.contains("pinyin") ||
            extra.contains("zhuyin") ||
            extra.contains("wubi") ||
            extra.contains("cangjie")
    }

    @JvmName("pushLocalClipboard")
    internal fun pushLocalClipboard() {
        // Does nothing while disconnected, view-only, refused by isPrimaryKind, or while another
        // clipboard read holds the guard. The compareAndSet lets only one read run at a time, and
        // the finally block releases the guard on every early return.
        val ui = controller.state.value
        if (!ui.connected || ui.viewOnly) return
        if (!isPrimaryKind(ClipboardTrigger.USER_SYNC_BUTTON)) return
        if (!clipboardReadGuard.flag.compareAndSet(false, true)) return

        clipboardReadExecutor.execute {
            try {
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return@execute
                val types = primaryClipMimeTypes(cm)
                if (!isPreviewableMime(cm.hasPrimaryClip(), types, true)) return@execute
                val clip = cm.primaryClip
                if (clip == null || clip.itemCount <= 0) return@execute
                val item = clip.getItemAt(0) ?: return@execute
                
                val uri = item.uri
                val contentType = uri?.let { contentResolver.getType(it) }
                // Image clips are sent as bytes together with a re-encoder; everything else,
                // including an image clip without a content type, falls back to text.
                if (uri != null && contentType != null && contentType.startsWith("image/", ignoreCase = true)) {
                    val bytes = runCatching {
                        contentResolver.openInputStream(uri)?.use { stream ->
                            val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, stream.available()))
                            stream.copyTo(buffer, bufferSize = DEFAULT_BUFFER_SIZE)
                            buffer.toByteArray()
                        }
                    }.getOrNull() ?: return@execute
                    // The lambda decodes the original bytes again on each call and returns JPEG
                    // bytes, or null when decoding or encoding fails. Example: scale 0.5 on a
                    // 1000x800 image gives 500x400. A scale of 0.99 or more keeps the original
                    // size.
                    controller.pushClipboardImage(bytes, contentType) { scale: Float, quality: Int ->
                        scaleAndEncodeJpeg(this, bytes, scale, quality)
                    }
                } else {
                    // coerceToText turns non-text items into text where it can; an empty result
                    // sends nothing.
                    val text = item.coerceToText(this)?.toString().orEmpty()
                    if (text.isNotEmpty()) controller.pushClipboardText(text)
                }
            } finally {
                clipboardReadGuard.reset()
            }
        }
    }

    internal fun readLocalClipboardTextAsync(onResult: (String) -> Unit) {
        // onResult is never called when isPrimaryKind refuses or another read holds the guard.
        // Otherwise it runs on the UI thread with the clip's first item as text, or "" when there
        // is no readable clip or the read throws. The guard is released before the callback is
        // posted.
        if (!isPrimaryKind(ClipboardTrigger.USER_PASTE_BUTTON)) return
        if (!clipboardReadGuard.flag.compareAndSet(false, true)) return

        clipboardReadExecutor.execute {
            readClipboardTextInBackground(this, onResult)
        }
    }

    private fun primaryClipMimeTypes(cm: ClipboardManager): List<String> {
        // Returns an empty list when there is no primary clip description.
        val description = cm.primaryClipDescription ?: return emptyList()
        return List(description.mimeTypeCount) { index -> description.getMimeType(index) }
    }

    internal fun launchVoiceDictation(onResult: (String) -> Unit) {
        // The callback is stored before launching so the result handler can find it. Both failure
        // branches clear it again and post a notice, with a separate message when no recognizer
        // activity exists.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_PROMPT, "说出要发给电脑的指令")
        }
        speechResultCallback = onResult
        try {
            speechRecognizerLauncher.launch(intent)
        } catch (t: ActivityNotFoundException) {
            speechResultCallback = null
            controller.postNotice("当前设备未安装系统语音识别，可使用键盘麦克风语音输入")
        } catch (t: Exception) {
            speechResultCallback = null
            controller.postNotice("无法启动语音识别，请使用键盘麦克风语音输入")
        }
    }

    @JvmName("toggleMicWithPermission")
    internal fun toggleMicWithPermission() {
        // Turning the mic off needs no permission. Turning it on toggles at once if RECORD_AUDIO
        // is granted; otherwise it requests the permission, and the launcher toggles only when it
        // is granted.
        if (controller.state.value.micEnabled) {
            controller.toggleMic()
            return
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            controller.toggleMic()
        } else {
            micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    // --- 诊断日志与收到的文件 ---

    internal fun exportAndShareDiagnosticLogs(extraSecrets: List<String>) {
        // The export runs on stageExecutor, so it queues behind any file staging, and the notice
        // and chooser run on the UI thread. If the chooser cannot start, the file is still in the
        // cache and a notice says so. An export failure posts its message, or a generic text when
        // there is none.
        stageExecutor.execute {
            exportLogsInBackground(this, extraSecrets)
        }
    }

    // Posts a notice on the UI thread, from whichever thread calls it.
    internal fun showNoticeOnUi(message: String) {
        runOnUiThread { controller.postNotice(message) }
    }

    internal fun openOrShareReceivedFile(savedPath: String) {
        val file = File(savedPath)
        if (!file.isFile) {
            controller.postNotice("本地文件不存在或已被移除")
            return
        }
        try {
            val uri = FileProvider.getUriForFile(this, "com.quarivan.android.fileprovider", file)
            val extension = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, "打开或分享 " + file.name))
        } catch (t: Exception) {
            controller.postNotice("无法打开文件：" + file.name)
        }
    }

    // --- 分享接收与文件暂存上传 ---

    private fun handleShareIntent(intent: Intent?) {
        // Only SEND and SEND_MULTIPLE are handled. File URIs are gathered from the single stream
        // extra, the stream list and clipData, and the shared text is used only when no URI is
        // found.
        if (intent == null) return
        val action = intent.action
        if (action != Intent.ACTION_SEND && action != Intent.ACTION_SEND_MULTIPLE) return

        // Android 13 and later use the typed getParcelableExtra; older versions use the deprecated
        // untyped call.
        val streamUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }

        val streamUris: List<Uri> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java).orEmpty()
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM).orEmpty()
        }

        // clipData can carry URIs that are not in the extras, so its items are read as well.
        val clipUris = buildList {
            intent.clipData?.let { clip ->
                for (index in 0 until clip.itemCount) {
                    clip.getItemAt(index)?.uri?.let { add(it) }
                }
            }
        }

        val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
        val streamUriString = streamUri?.toString()
        val streamUriStrings = streamUris.map { it.toString() }
        val clipUriStrings = clipUris.map { it.toString() }

        // 去重收集所有文件 Uri；没有文件时退回分享的文本
        val extractedPayload = if (action != Intent.ACTION_SEND && action != Intent.ACTION_SEND_MULTIPLE) {
            ExtractedSharePayload(emptyList(), null, 0)
        } else {
            // LinkedHashSet keeps first-seen order and drops repeats. Example: stream A, stream
            // list [A, B] and clip [B] give [A, B].
            val uniqueUris = LinkedHashSet<String>()
            if (streamUriString != null && !streamUriString.isBlank()) uniqueUris.add(streamUriString)
            for (raw in streamUriStrings) {
                if (!raw.isBlank()) uniqueUris.add(raw)
            }
            for (raw in clipUriStrings) {
                if (!raw.isBlank()) uniqueUris.add(raw)
            }
            if (uniqueUris.isNotEmpty()) {
                ExtractedSharePayload(uniqueUris.toList(), null, 0)
            } else {
                // Text is trimmed, and blank text becomes null, so a share with neither files nor
                // text ends at the check below.
                ExtractedSharePayload(emptyList(), sharedText?.trim()?.takeIf { it.isNotEmpty() }, 0)
            }
        }
        
        // 把 action 改回 MAIN，避免同一分享被重复处理
        intent.action = Intent.ACTION_MAIN

        // The action has already been rewritten to MAIN above, so even a share with nothing usable
        // is not handled twice.
        if (extractedPayload.uris.isEmpty() && extractedPayload.fallbackText.isNullOrBlank()) return

        // 按字符串回查原始 Uri 对象
        val candidateMap = LinkedHashMap<String, Uri>()
        // Maps each string back to its original Uri object; equal strings keep the last one put.
        // Uri.parse is used only for a string with no original.
        streamUri?.let { candidateMap[it.toString()] = it }
        streamUris.forEach { candidateMap[it.toString()] = it }
        clipUris.forEach { candidateMap[it.toString()] = it }

        val resolvedUris = extractedPayload.uris.mapNotNull { raw ->
            candidateMap[raw] ?: runCatching { Uri.parse(raw) }.getOrNull()
        }

        if (resolvedUris.isNotEmpty()) {
            stageAndUploadUris(resolvedUris, openSheetOnStart = true)
        } else {
            val fallbackText = extractedPayload.fallbackText
            if (fallbackText.isNullOrBlank()) return
            // Shared text is written as a UTF-8 .txt named with a timestamp and prefixed with a
            // random UUID, then dispatched like a file. A failure posts a notice.
            stageExecutor.execute(MainActivityRunnable(this, fallbackText, 0))
        }
    }

    private fun stageAndUploadUris(uris: List<Uri>, openSheetOnStart: Boolean) {
        // All URIs are copied on stageExecutor, one after another. Those that fail are dropped,
        // and a notice appears only when none could be staged.
        stageExecutor.execute {
            val stagingDir = File(cacheDir, "upload_staging").apply { mkdirs() }
            val staged = uris.mapNotNull { stageSingleUri(it, stagingDir) }
            if (staged.isNotEmpty()) dispatchStagedUploads(staged, openSheetOnStart)
            else controller.postNotice("无法读取所选文件")
        }
    }

    private fun stageSingleUri(uri: Uri, stagingDir: File): StagedShareUpload? {
        return try {
            // The name defaults to upload_ plus the current milliseconds and is replaced by a
            // non-blank DISPLAY_NAME when the provider supplies one.
            var displayName = "upload_${System.currentTimeMillis()}"
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (idx >= 0) cursor.getString(idx)?.takeIf { it.isNotBlank() }?.let { displayName = it }
                }
            }
            
            // A name without a dot gets an extension from the MIME type. Example: "IMG_0001" with
            // image/jpeg becomes "IMG_0001.jpg".
            if (!displayName.contains('.')) {
                val mimeType = contentResolver.getType(uri)
                val ext = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                if (!ext.isNullOrBlank()) displayName = "$displayName.$ext"
            }
            val safeFileName = sanitizeFileName(displayName)
            // The UUID prefix keeps two uploads with the same name from overwriting each other in
            // the staging folder.
            val stagedFile = File(stagingDir, "${UUID.randomUUID()}_$safeFileName")

            // The content is copied in 64 KiB chunks. A null input stream returns null instead of
            // a staged entry.
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(stagedFile).use { output ->
                    val buf = ByteArray(65536)
                    var read: Int
                    while (input.read(buf).also { read = it } > 0) {
                        output.write(buf, 0, read)
                    }
                }
            } ?: return null
            StagedShareUpload(stagedFile, safeFileName)
        } catch (t: Exception) {
            null
        }
    }

    private fun dispatchStagedUploads(staged: List<StagedShareUpload>, openSheetOnStart: Boolean) {
        // When connected, each file is uploaded with deleteAfterSend, and openFileTransferNonce is
        // bumped when requested. When not connected, the files are appended to
        // pendingSharedUploads. This is called from stageExecutor, so the flows are updated from
        // that thread.
        if (controller.state.value.connected) {
            staged.forEach { controller.uploadStagedFile(it.stagedFile, it.displayName, deleteSourceOnFinish = true) }
            controller.postNotice("正在向电脑加密发送 ${staged.size} 个文件")
            if (openSheetOnStart) openFileTransferNonce.value = openFileTransferNonce.value + 1
        } else {
            pendingSharedUploads.value = pendingSharedUploads.value + staged
        }
    }

    // --- 画中画 ---

    @JvmName("enterPipModeNow")
    internal fun enterPipModeNow() {
        val s = controller.state.value
        // Does nothing while disconnected. The detector flags are set before the support check, so
        // they change even when picture-in-picture then turns out to be unsupported.
        if (!s.connected) return

        // 进入画中画时暂停 Meta 拦截判断
        metaInterceptionDetector.ignoreNext = true
        metaInterceptionDetector.holdPending = false

        if (!isPipSupported()) {
            controller.postNotice("当前系统不支持画中画模式")
            return
        }
        try {
            // A refusal from the system is shown as a notice with its message, or a fallback text
            // when there is none.
            enterPictureInPictureMode(buildPipParams())
        } catch (t: Exception) {
            controller.postNotice("无法进入画中画：" + (t.message ?: "权限受限"))
        }
    }

    fun updatePipParams() {
        // Failures from the system are ignored.
        if (!isPipSupported()) return
        try { setPictureInPictureParams(buildPipParams()) } catch (_: Exception) {}
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Android 12 以前没有自动进入，离开时手动进入画中画
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (controller.state.value.connected && autoPipOnBackground && !inPipModeFlow.value) {
                enterPipModeNow()
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Both the flow and the controller receive the new mode before anything else reacts to it.
        inPipModeFlow.value = isInPictureInPictureMode
        controller.setPipMode(isInPictureInPictureMode)

        if (isInPictureInPictureMode) {
            // Entering picture-in-picture releases every held button and key, since the small
            // window takes no input.
            releaseAllExternalInputs("pip")
        }

        // 退出画中画且 Activity 已不在 STARTED 状态时断开连接，否则刷新画中画参数
        val isStillActiveOrStarted = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        // Leaving picture-in-picture while below STARTED disconnects the session. Any other case
        // refreshes the parameters, which also updates the auto-enter flag now that inPipModeFlow
        // has changed.
        if (!isInPictureInPictureMode && !isStillActiveOrStarted) {
            controller.disconnect()
        } else {
            updatePipParams()
        }
    }

    // --- 生命周期 ---

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: controller and connectionStore must exist before the draft is read,
        // and inputManager must be set before refreshHardwareKeyboardState scans devices. The
        // callbacks are installed before setContent, and the launching share intent is handled
        // last, when everything it uses exists.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        RelayConfig.initializeManifestClient(applicationContext)
        controller = SessionController(applicationContext)
        val sharedPreferences = applicationContext.getSharedPreferences("quarivan_connection_prefs_v1", Context.MODE_PRIVATE)
        // The cipher and store wrap a private SharedPreferences file; only loadDraft is used here.
        connectionStore = ConnectionStore(SharedPrefsSource(sharedPreferences), SecretCipher(0))
        wallpaperCache = BitmapDiskCache(File(applicationContext.cacheDir, "quarivan_wallpapers"))
        val draft = connectionStore.loadDraft()
        autoPipOnBackground = draft.autoPipOnBackground
        mapCtrlToCommandOnMac = draft.mapCtrlToCommandOnMac
        inputManager = getSystemService(Context.INPUT_SERVICE) as? InputManager
        refreshHardwareKeyboardState(fromHotplug = false)
        // Hotplug events arrive on the main looper, the same thread as the dispatch methods that
        // read the keyboard flow.
        inputManager?.registerInputDeviceListener(inputDeviceListener, Handler(Looper.getMainLooper()))

        // Runs before the connection closes, so releaseAllExternalInputs can still send the
        // releases and log the summary. It then clears every detector field and hides the hint.
        controller.onBeforeDisconnect = {
            releaseAllExternalInputs("disconnect", true)
            metaInterceptionDetector.modifierHeld = false
            metaInterceptionDetector.sawTrigger = false
            metaInterceptionDetector.lastPressTime = null
            metaInterceptionDetector.lastReleaseTime = null
            metaInterceptionDetector.ignoreNext = false
            metaInterceptionDetector.holdPending = false
            showMetaInterceptHintFlow.value = false
        }
        // After the session has already ended, only local state is reset and nothing is sent; the
        // detector is cleared the same way as on disconnect.
        controller.onSessionEnded = {
            resetExternalInputStateAfterDrop()
            metaInterceptionDetector.modifierHeld = false
            metaInterceptionDetector.sawTrigger = false
            metaInterceptionDetector.lastPressTime = null
            metaInterceptionDetector.lastReleaseTime = null
            metaInterceptionDetector.ignoreNext = false
            metaInterceptionDetector.holdPending = false
            showMetaInterceptHintFlow.value = false
        }

        ContextCompat.registerReceiver(
            this,
            pipActionReceiver,
            IntentFilter(ACTION_PIP_TOGGLE_MUTE),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )

        // 缓存主机壁纸（内存与磁盘），内容有变化时递增版本号
        controller.onHostWallpaper = { jpegBytes: ByteArray, sha256: String, params: ConnectParams ->
            cacheWallpaper(this, jpegBytes, sha256, params)
        }
        // Remote text replaces the local primary clip on the UI thread under the label "QuariVan".
        controller.onRemoteClipboardText = { text: String ->
            runOnUiThread(MainActivityRunnable(this, text, 1))
        }

        setContent {
            MainScreen(this)
        }
        handleShareIntent(intent)
    }
    
    override fun onResume() {
        // While connected and interactive, ignoreNext is cleared and a pending hold is consumed
        // exactly once. The hint is shown only if canArm agrees for the current host, keyboard and
        // mapping setting.
        super.onResume()
        // 回到前台时，若有待确认的 Meta 拦截则重新判断是否提示
        val s = controller.state.value
        if (s.connected && !s.viewOnly) {
            metaInterceptionDetector.ignoreNext = false
            if (metaInterceptionDetector.holdPending) {
                metaInterceptionDetector.holdPending = false
                if (metaInterceptionDetector.canArm(
                        s.isMacHost,
                        hardwareKeyboardConnectedFlow.value,
                        mapCtrlToCommandOnMac,
                    )
                ) {
                    metaInterceptionDetector.sawTrigger = true
                    showMetaInterceptHintFlow.value = true
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // On focus loss, the detector is fed the current uptime, and all input is released even
        // when not connected; releaseAllExternalInputs then only clears local state. On focus
        // gain, the same pending-hold handling as in onResume runs.
        super.onWindowFocusChanged(hasFocus)
        val s = controller.state.value
        if (!hasFocus) {
            // 失去焦点：检查 Meta 是否被系统拦截，并释放所有外部输入
            if (s.connected && !s.viewOnly) {
                if (metaInterceptionDetector.onEvent(
                        SystemClock.uptimeMillis(),
                        s.isMacHost,
                        hardwareKeyboardConnectedFlow.value,
                        mapCtrlToCommandOnMac,
                        promptBarOpen || localOverlayBlocking,
                    )
                ) {
                    showMetaInterceptHintFlow.value = true
                }
            }
            releaseAllExternalInputs("focus_lost")
        } else {
            // 获得焦点：与 onResume 相同，处理待确认的 Meta 拦截
            if (s.connected && !s.viewOnly) {
                metaInterceptionDetector.ignoreNext = false
                if (metaInterceptionDetector.holdPending) {
                    metaInterceptionDetector.holdPending = false
                    if (metaInterceptionDetector.canArm(
                            s.isMacHost,
                            hardwareKeyboardConnectedFlow.value,
                            mapCtrlToCommandOnMac,
                        )
                    ) {
                        metaInterceptionDetector.sawTrigger = true
                        showMetaInterceptHintFlow.value = true
                    }
                }
            }
        }
    }

    override fun onStop() {
        // Releases are sent before super.onStop, while the activity can still reach the
        // controller.
        releaseAllExternalInputs("stop")
        super.onStop()
    }

    override fun onPause() {
        // The detector check runs before the release, and both run before super.onPause.
        val s = controller.state.value
        if (s.connected && !s.viewOnly) {
            if (metaInterceptionDetector.onEvent(
                    SystemClock.uptimeMillis(),
                    s.isMacHost,
                    hardwareKeyboardConnectedFlow.value,
                    mapCtrlToCommandOnMac,
                    promptBarOpen || localOverlayBlocking,
                )) {
                showMetaInterceptHintFlow.value = true
            }
        }
        releaseAllExternalInputs("pause")
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Keyboard and hidden-keyboard configuration changes are counted as hotplug attach or
        // detach.
        super.onConfigurationChanged(newConfig)
        refreshHardwareKeyboardState(fromHotplug = true, config = newConfig)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this one before it is handled.
        setIntent(intent)
        handleShareIntent(intent)
    }

    override fun onDestroy() {
        // Each teardown step is wrapped so a failure in one does not skip the next; the controller
        // then disconnects.
        runCatching { inputManager?.unregisterInputDeviceListener(inputDeviceListener) }
        runCatching { unregisterReceiver(pipActionReceiver) }
        runCatching { clipboardReadExecutor.shutdownNow() }
        runCatching { stageExecutor.shutdown() }
        controller.disconnect()
        super.onDestroy()
    }

    // --- 输入事件分发 ---

    override fun dispatchGenericMotionEvent(ev: MotionEvent): Boolean {
        val s = controller.state.value
        // Generic motion passes to the system while disconnected, view-only, in picture-in-picture
        // or not from a mouse. While no button is held, points over local chrome or outside the
        // stage also pass through; once a button is held, they are forwarded so a drag can leave
        // the stage.
        if (!s.connected || s.viewOnly || inPipModeFlow.value) return super.dispatchGenericMotionEvent(ev)
        if (!isMousePointerEvent(ev)) return super.dispatchGenericMotionEvent(ev)
        if (externalPointerTracker.states.isEmpty() && (isPointBlockedByLocalChrome(ev.x, ev.y) || !isPointInsideStage(ev.x, ev.y))) {
            return super.dispatchGenericMotionEvent(ev)
        }

        val (nx, ny) = mapWindowPointerToRemote(ev.x, ev.y, s)
        val tracker = externalPointerTracker
        // The previous position and the dirty flag are captured before being overwritten, so
        // scrolling can tell whether the pointer moved.
        val hadTrackedPosition = tracker.dirty
        val previousNx = tracker.pressedRatio
        val previousNy = tracker.releasedRatio
        tracker.pressedRatio = nx.coerceIn(0.0, 1.0)
        tracker.releasedRatio = ny.coerceIn(0.0, 1.0)
        tracker.dirty = true

        return when (ev.actionMasked) {
            MotionEvent.ACTION_HOVER_MOVE, MotionEvent.ACTION_HOVER_ENTER -> {
                controller.sendMouse("mouseMove", nx, ny)
                externalInputDiagnostics.mouseMove += 1
                true
            }
            MotionEvent.ACTION_SCROLL -> {
                // A mouseMove precedes the scroll only when no position was tracked before or
                // either axis moved more than 0.002. Example: 0.500 to 0.501 sends no move.
                if (hadTrackedPosition.not() || kotlin.math.abs(nx - previousNx) > 0.002 || kotlin.math.abs(ny - previousNy) > 0.002) {
                    controller.sendMouse("mouseMove", nx, ny)
                }
                val vScroll = ev.getAxisValue(MotionEvent.AXIS_VSCROLL).toDouble()
                val hScroll = ev.getAxisValue(MotionEvent.AXIS_HSCROLL).toDouble()
                val wheelSource = when {
                    (ev.source and InputDevice.SOURCE_TOUCHPAD) == InputDevice.SOURCE_TOUCHPAD -> WheelSource.TRACKPAD
                    else -> WheelSource.MOUSE_WHEEL
                }
                // Shift counts as held when the event's meta state has META_SHIFT_ON or the
                // sequencer's lastTimestamp has bit 0x20000.
                val isShiftHeld = (ev.metaState and KeyEvent.META_SHIFT_ON) != 0 || (
                    (keyboardSequencer.lastTimestamp and 0x20000L) != 0L
                    )
                // Each axis unit becomes 36, and horizontal is negated. Example: vScroll 1.0 gives
                // scrollY 36, and hScroll 1.0 gives scrollX -36.
                val scrollX = -hScroll * 36.0
                val scrollY = vScroll * 36.0
                // 鼠标滚轮按住 Shift 纵向滚动时，改为横向滚动并去掉 Shift
                val wireDelta = if (
                    wheelSource == WheelSource.MOUSE_WHEEL &&
                    isShiftHeld &&
                    kotlin.math.abs(vScroll) > 1e-6 &&
                    kotlin.math.abs(hScroll) <= 1e-6
                ) {
                    // Example: a wheel notch of vScroll -1 with Shift and no horizontal value
                    // becomes WireScrollDelta(-36, 0, true), so the vertical amount travels on the
                    // x axis. Touchpad scrolls never take this branch.
                    WireScrollDelta(scrollY, 0.0, true)
                } else {
                    WireScrollDelta(scrollX, scrollY, false)
                }
                var flags = ModifierFlags.convertFlags(ev.metaState) or keyboardSequencer.lastTimestamp
                if (wireDelta.strippedShift) {
                    // When the shift was folded into the axis swap, bits 0x20006 (0x20000, 0x4 and
                    // 0x2) are cleared from the sent flags.
                    flags = flags and 0x20006L.inv()
                }
                // A scroll with both deltas at zero is not sent or counted.
                if (wireDelta.scrollX != 0.0 || wireDelta.scrollY != 0.0) {
                    controller.sendScroll(wireDelta.scrollX, wireDelta.scrollY, flags)
                    externalInputDiagnostics.scroll += 1
                }
                true
            }
            MotionEvent.ACTION_BUTTON_PRESS -> {
                syntheticPrimaryDragActive = false
                // When syncButtons yields no events, actionButton is the fallback: PRIMARY 0,
                // SECONDARY 1, TERTIARY 2. The fallback adds a button only if it is not already
                // tracked, so a repeated press sends no second mouseDown.
                val buttonEvents = tracker.syncButtons(ev.buttonState, false)
                val fallbackButton = when (ev.actionButton) {
                    MotionEvent.BUTTON_PRIMARY -> 0
                    MotionEvent.BUTTON_SECONDARY -> 1
                    MotionEvent.BUTTON_TERTIARY -> 2
                    else -> null
                }
                val finalEvents = if (buttonEvents.isNotEmpty()) {
                    buttonEvents
                } else {
                    fallbackButton?.let {
                        if (it in 0..2 && !tracker.states.contains(it)) {
                            tracker.states.add(it)
                            listOf(ButtonEvent(MouseAction.MOUSE_DOWN, it))
                        } else emptyList()
                    } ?: emptyList()
                }
                emitPointerButtonEvents(finalEvents, nx, ny)
                true
            }
            MotionEvent.ACTION_BUTTON_RELEASE -> {
                syntheticPrimaryDragActive = false
                val buttonEvents = tracker.syncButtons(ev.buttonState, false)
                val fallbackButton = when (ev.actionButton) {
                    MotionEvent.BUTTON_PRIMARY -> 0
                    MotionEvent.BUTTON_SECONDARY -> 1
                    MotionEvent.BUTTON_TERTIARY -> 2
                    else -> null
                }
                // The release fallback fires only if remove actually found the button, so
                // releasing an untracked button sends nothing.
                val fallbackEvents = fallbackButton?.takeIf { buttonEvents.isEmpty() && tracker.states.remove(it) }?.let {
                    listOf(ButtonEvent(MouseAction.MOUSE_UP, it))
                }
                emitPointerButtonEvents(fallbackEvents ?: buttonEvents, nx, ny)
                true
            }
            else -> super.dispatchGenericMotionEvent(ev)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val s = controller.state.value
        // Finger touches always go to the local UI. Stylus and eraser become pen messages anywhere
        // in the window, with no stage or chrome check; other tools are forwarded only if they
        // pass isMousePointerEvent.
        if (!s.connected || s.viewOnly || inPipModeFlow.value || ev.pointerCount <= 0) return super.dispatchTouchEvent(ev)
        val toolType = ev.getToolType(0)
        if (toolType == MotionEvent.TOOL_TYPE_FINGER) return super.dispatchTouchEvent(ev)

        if (toolType == MotionEvent.TOOL_TYPE_STYLUS || toolType == MotionEvent.TOOL_TYPE_ERASER) {
            val (nx, ny) = mapWindowPointerToRemote(ev.x, ev.y, s)
            // tiltX = sin(tilt)·sin(orientation) and tiltY = sin(tilt)·cos(orientation). Example:
            // tilt 0 gives 0 and 0; tilt π/2 with orientation 0 gives tiltX 0 and tiltY 1.
            val tiltX = kotlin.math.sin(ev.getAxisValue(MotionEvent.AXIS_TILT).toDouble()) * kotlin.math.sin(ev.getAxisValue(MotionEvent.AXIS_ORIENTATION).toDouble())
            val tiltY = kotlin.math.sin(ev.getAxisValue(MotionEvent.AXIS_TILT).toDouble()) * kotlin.math.cos(ev.getAxisValue(MotionEvent.AXIS_ORIENTATION).toDouble())
            val isEraser = toolType == MotionEvent.TOOL_TYPE_ERASER
            val action = when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> "penDown"
                MotionEvent.ACTION_MOVE -> "penMove"
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> "penUp"
                else -> null
            }
            if (action != null) {
                // Pressure is clamped to 0..1 and forced to 0 on penUp. Actions such as
                // pointer-down fall through to the system.
                controller.sendPen(action, nx, ny, if (action == "penUp") 0.0 else ev.pressure.toDouble().coerceIn(0.0, 1.0), tiltX, tiltY, isEraser)
                return true
            }
            return super.dispatchTouchEvent(ev)
        }

        if (isMousePointerEvent(ev)) {
            // The same chrome and stage gating as for generic motion applies, and the tracked
            // position is updated before any button handling.
            if (externalPointerTracker.states.isEmpty() && (isPointBlockedByLocalChrome(ev.x, ev.y) || !isPointInsideStage(ev.x, ev.y))) {
                return super.dispatchTouchEvent(ev)
            }
            val (nx, ny) = mapWindowPointerToRemote(ev.x, ev.y, s)
            val tracker = externalPointerTracker
            tracker.pressedRatio = nx.coerceIn(0.0, 1.0)
            tracker.releasedRatio = ny.coerceIn(0.0, 1.0)
            tracker.dirty = true
            // 主键、次键、中键的按下状态
            val pressed = ev.buttonState and 7
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // A down with none of the low three button bits starts a synthetic drag, and
                    // pressed == 0 is passed as syncButtons' second argument.
                    syntheticPrimaryDragActive = pressed == 0
                    emitPointerButtonEvents(
                        events = tracker.syncButtons(ev.buttonState, pressed == 0),
                        nx = nx,
                        ny = ny,
                    )
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    syntheticPrimaryDragActive = false
                    emitPointerButtonEvents(
                        events = tracker.syncButtons(ev.buttonState, false),
                        nx = nx,
                        ny = ny,
                    )
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // During a synthetic drag with still no button bits, moves are sent as
                    // mouseDrag with the last tracked button, or 0 if none is tracked.
                    if (syntheticPrimaryDragActive && pressed == 0) {
                        val currentButton = tracker.states.lastOrNull() ?: 0
                        controller.sendMouse("mouseDrag", nx, ny, currentButton)
                        externalInputDiagnostics.drag += 1
                        return true
                    }
                    if (pressed != 0) {
                        // A real button bit ends synthetic mode, and the move is handled as an
                        // ordinary button sync.
                        syntheticPrimaryDragActive = false
                    }
                    emitPointerButtonEvents(
                        events = tracker.syncButtons(ev.buttonState, false),
                        nx = nx,
                        ny = ny,
                    )
                    // After syncing, a held button turns the move into mouseDrag with the most
                    // recently pressed button; otherwise it is a plain mouseMove.
                    val currentButton = tracker.states.lastOrNull()
                    if (currentButton != null) {
                        controller.sendMouse("mouseDrag", nx, ny, currentButton)
                        externalInputDiagnostics.drag += 1
                    } else {
                        controller.sendMouse("mouseMove", nx, ny)
                        externalInputDiagnostics.mouseMove += 1
                    }
                    return true
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancel releases every held button and key through the forced-release path.
                    syntheticPrimaryDragActive = false
                    externalInputDiagnostics.touchCancel += 1
                    releaseAllExternalInputs("touch_cancel")
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    internal fun forwardHardwareKeyEvent(event: KeyEvent): Boolean {
        // Returns false, leaving the event to the system, when disconnected, view-only, for
        // actions other than down or up, or when lookupTable has no entry for the keycode.
        // Otherwise it returns true, even if no event was emitted, such as a repeated non-repeat
        // down.
        val ui = controller.state.value
        if (!ui.connected || ui.viewOnly) return false
        if (event.action != KeyEvent.ACTION_DOWN && event.action != KeyEvent.ACTION_UP) return false

        val keyCode = ModifierFlags.lookupTable[event.keyCode] ?: return false
        val modifierFlags = ModifierFlags.convertFlags(event.metaState)
        val isDown = event.action == KeyEvent.ACTION_DOWN
        val now = SystemClock.uptimeMillis()
        metaInterceptionDetector.lastReleaseTime = now
        metaInterceptionDetector.ignoreNext = false

        // 记录 Meta 键的按下与被取消的抬起，用于判断 Meta 是否被系统拦截
        when {
            event.keyCode == KeyEvent.KEYCODE_META_LEFT ||
                event.keyCode == KeyEvent.KEYCODE_META_RIGHT -> {
                // A Meta down records the press time. A Meta up flagged FLAG_CANCELED arms the
                // hint if canArm allows it, and an ordinary Meta up just clears the press time.
                if (isDown) {
                    metaInterceptionDetector.lastPressTime = now
                    metaInterceptionDetector.lastReleaseTime = now
                    metaInterceptionDetector.ignoreNext = false
                } else if ((event.flags and KeyEvent.FLAG_CANCELED) != 0) {
                    metaInterceptionDetector.lastPressTime = null
                    if (metaInterceptionDetector.canArm(
                            ui.isMacHost,
                            hardwareKeyboardConnectedFlow.value,
                            mapCtrlToCommandOnMac,
                        )
                    ) {
                        metaInterceptionDetector.sawTrigger = true
                        showMetaInterceptHintFlow.value = true
                    }
                } else {
                    metaInterceptionDetector.lastPressTime = null
                }
            }

            (modifierFlags and 0x100000L) != 0L -> {
                // Any other key carrying flag 0x100000 shows the modifier got through, so the
                // pending hold is dropped and the hint hidden.
                metaInterceptionDetector.modifierHeld = true
                metaInterceptionDetector.lastPressTime = null
                metaInterceptionDetector.holdPending = false
                showMetaInterceptHintFlow.value = false
            }
        }

        // isRepeat is true only for a down whose repeatCount is above 0.
        val keyPress = KeyPressEvent(
            keyCode,
            modifierFlags,
            isDown && event.repeatCount > 0,
        )

        val commandMode = activeWindowsCommandKeyMode()
        val mapCtrlToCommand = activeMapCtrlToCommandOnMac()
        val sequencer = keyboardSequencer
        val presses = listOf(keyPress)
        var completeEvents: List<EmittedKeyboardInput> = emptyList()
        if (presses.isNotEmpty()) {
            val emitted = ArrayList<EmittedKeyboardInput>(presses.size * 2)
            completeEvents = emitted
            // 拆成修饰键（54..62）与普通键两组
            val modifierPresses = ArrayList<KeyPressEvent>()
            val otherPresses = ArrayList<KeyPressEvent>()
            for (press in presses) {
                // Keycodes 54..62 are handled as modifiers and everything else as ordinary keys.
                if (press.macKeyCode in 54..62) modifierPresses.add(press) else otherPresses.add(press)
            }
            if (isDown) {
                for (press in modifierPresses) {
                    if (!press.isRepeat) {
                        val modifierKeyCode = press.macKeyCode
                        // A non-repeat modifier down sets its own bit plus the event's bits within
                        // 0x1f0000, and emits only if those flags differ or its bit was not yet
                        // set. Example: lastTimestamp 0 and key 56 with event flag 0x20000 give
                        // 131072, which differs, so it is stored and emitted.
                        val modifierBit = when (modifierKeyCode) {
                            54, 55 -> 1048576L
                            56, 60 -> 131072L
                            57 -> 65536L
                            58, 61 -> 524288L
                            59, 62 -> 262144L
                            else -> 0L
                        }
                        val flags = (press.modifierFlags and 0x1f0000L) or modifierBit
                        val current = sequencer.lastTimestamp
                        if (flags != current || (current and modifierBit) == 0L) {
                            sequencer.lastTimestamp = flags
                            emitted.addAll(sequencer.emitModifierChange(modifierKeyCode, flags, commandMode, mapCtrlToCommand))
                        }
                    }
                }
                // 普通键要求的修饰键若尚未按下，先补发修饰键变化
                if (otherPresses.isNotEmpty()) {
                    var requiredFlags = 0L
                    for (press in otherPresses) {
                        requiredFlags = requiredFlags or (press.modifierFlags and 0x1f0000L)
                    }
                    // missingFlags holds the bits the key requires that are not yet set. Example:
                    // lastTimestamp 0x20000 and required 0x120000 leave 0x100000 missing, so a
                    // change for key 55 is emitted before the key itself.
                    val missingFlags = sequencer.lastTimestamp.inv() and requiredFlags
                    if (missingFlags != 0L) {
                        for (modifierBit in listOf(262144L, 524288L, 1048576L, 131072L, 65536L)) {
                            if ((missingFlags and modifierBit) != 0L) {
                                val modifierKeyCode = when (modifierBit) {
                                    131072L -> 56
                                    262144L -> 59
                                    524288L -> 58
                                    1048576L -> 55
                                    65536L -> 57
                                    else -> 55
                                }
                                // Each synthesized bit is added to lastTimestamp before emitting,
                                // so every change carries all the bits so far, in the fixed list
                                // order.
                                sequencer.lastTimestamp = sequencer.lastTimestamp or modifierBit
                                emitted.addAll(
                                    sequencer.emitModifierChange(modifierKeyCode, sequencer.lastTimestamp, commandMode, mapCtrlToCommand),
                                )
                            }
                        }
                    }
                }
                for (press in otherPresses) {
                    val flags = sequencer.lastTimestamp or (press.modifierFlags and 0x1f0000L)
                    val pressedKeys = sequencer.pressedKeys
                    val alreadyDown = pressedKeys.contains(press.macKeyCode)
                    // A second non-repeat down for a key already held is dropped; auto-repeats
                    // pass and are sent as downs again.
                    if (alreadyDown && !press.isRepeat) continue
                    if (!alreadyDown) pressedKeys.add(press.macKeyCode)
                    emitted.addAll(sequencer.emitKey(press.macKeyCode, true, flags, commandMode, mapCtrlToCommand, null))
                }
            } else {
                // On release, ordinary keys go up first, carrying the current flags, and then each
                // modifier clears its bit.
                for (press in otherPresses) {
                    sequencer.pressedKeys.remove(press.macKeyCode)
                    val flags = sequencer.lastTimestamp or (press.modifierFlags and 0x1f0000L)
                    emitted.addAll(sequencer.emitKey(press.macKeyCode, false, flags, commandMode, mapCtrlToCommand, null))
                }
                for (press in modifierPresses) {
                    val modifierKeyCode = press.macKeyCode
                    val modifierBit = when (modifierKeyCode) {
                        54, 55 -> 1048576L
                        56, 60 -> 131072L
                        57 -> 65536L
                        58, 61 -> 524288L
                        59, 62 -> 262144L
                        else -> 0L
                    }
                    val current = sequencer.lastTimestamp
                    // A modifier up emits only if its bit was set. Bits synthesized for earlier
                    // keys stay set until their own key is released or releaseAllExternalInputs
                    // runs.
                    val flags = modifierBit.inv() and current
                    if (flags != current) {
                        sequencer.lastTimestamp = flags
                        emitted.addAll(sequencer.emitModifierChange(modifierKeyCode, flags, commandMode, mapCtrlToCommand))
                    }
                }
            }
        }

        if (completeEvents.isNotEmpty()) {
            // Everything built for this event is sent in a single call, in the order it was built.
            controller.sendEmittedKeyboardEvents(completeEvents)
        }
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val ui = controller.state.value
        // isDown is true for both ACTION_DOWN and ACTION_UP, so presses and releases follow the
        // same routing.
        val isDown = event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP

        if (isDown) {
            val keyCode = ModifierFlags.lookupTable[event.keyCode]
            val modifierFlags = ModifierFlags.convertFlags(event.metaState)
            val unicodeChar = event.unicodeChar
            // hasUnicodeText is true only for a printable character that is not a combining
            // accent.
            val hasUnicodeText = unicodeChar != 0 &&
                !Character.isISOControl(unicodeChar) &&
                (unicodeChar and KeyCharacterMap.COMBINING_ACCENT) == 0
            val connected = ui.connected
            val viewOnly = ui.viewOnly
            val promptBlocked = promptBarOpen || localOverlayBlocking
            val imeComposing = this.imeComposing
            val cjkHardwareImeActive = hardwareKeyboardConnectedFlow.value && isCjkHardwareImeActive()

            // && binds tighter than ||: an active composition always yields to the IME, while a
            // CJK input method with a hardware keyboard takes only keys that produce text. A
            // mapped keycode otherwise goes to the remote.
            val cjkHwRoute = when {
                imeComposing || cjkHardwareImeActive && hasUnicodeText ->
                    KeyRoute.YIELD_TO_IME_COMPOSITION

                keyCode != null -> KeyRoute.FORWARD_TO_REMOTE
                else -> KeyRoute.YIELD_TO_LOCAL_UI
            }

            // Example: with a CJK input method active, an unmodified 'a' goes to the IME, but the
            // same key with flag 0x40000 goes to the remote. Any of bits 0x100000, 0x80000 or
            // 0x40000, or a modifier keycode in 54..62, forwards ahead of composition.
            val route = when {
                !connected ||
                    viewOnly ||
                    promptBlocked -> KeyRoute.YIELD_TO_LOCAL_UI

                (modifierFlags and 0x1c0000L) != 0L -> {
                    KeyRoute.FORWARD_TO_REMOTE
                }

                keyCode != null && keyCode in 54..62 -> KeyRoute.FORWARD_TO_REMOTE

                else -> cjkHwRoute
            }
            if (route == KeyRoute.FORWARD_TO_REMOTE) {
                // When forwarding declines, the event falls through to the normal dispatch.
                if (forwardHardwareKeyEvent(event)) {
                    return true
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val ui_state = controller.state.value
        val promptBlocked = promptBarOpen || localOverlayBlocking

        // Shortcut events skip the IME routing and are forwarded whenever the session is
        // connected, interactive and not blocked by local UI.
        if (ui_state.connected && !ui_state.viewOnly && !promptBlocked) {
            if (forwardHardwareKeyEvent(event)) {
                return true
            }
        }
        return super.dispatchKeyShortcutEvent(event)
    }

    companion object {
        /**
         * Shared by the mute PendingIntent and the receiver's IntentFilter; both must use the same
         * string.
         */
        private const val ACTION_PIP_TOGGLE_MUTE = "com.quarivan.android.action.PIP_TOGGLE_MUTE"

        @JvmStatic
        fun exportLogsInBackground(activity: MainActivity, extraSecrets: List<String>) {
            with(activity) {
                try {
                    val file = controller.exportSanitizedDiagnosticLog(extraSecrets)
                    runOnUiThread {
                        shareExportedFile(this, file)
                    }
                } catch (t: Exception) {
                    runOnUiThread {
                        showExportFailure(this, t)
                    }
                }
            }
        }

        @JvmStatic
        fun shareExportedFile(activity: MainActivity, file: File) {
            with(activity) {
                controller.postNotice("已生成脱敏诊断日志：" + file.name)
                try {
                    val uri = FileProvider.getUriForFile(this, "com.quarivan.android.fileprovider", file)
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, "QuariVan Android 诊断日志（已脱敏）")
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(Intent.createChooser(intent, "导出脱敏诊断日志"))
                } catch (t: Exception) {
                    controller.postNotice("已导出至缓存目录：" + file.name)
                }
            }
        }

        @JvmStatic
        fun showExportFailure(activity: MainActivity, t: Exception) {
            with(activity) {
                controller.postNotice("导出诊断日志失败：" + (t.message ?: "未知错误"))
            }
        }

        @JvmStatic
        fun readClipboardTextInBackground(activity: MainActivity, onResult: (String) -> Unit) {
            with(activity) {
                val text = try {
                    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    if (cm == null || !isPreviewableMime(cm.hasPrimaryClip(), primaryClipMimeTypes(cm), false)) {
                        ""
                    } else {
                        cm.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString().orEmpty()
                    }
                } catch (t: Exception) {
                    ""
                } finally {
                    clipboardReadGuard.reset()
                }
                // The result is dropped if the activity has been destroyed in the meantime.
                if (!isDestroyed) {
                    runOnUiThread { deliverClipboardText(onResult, text) }
                }
            }
        }

        @JvmStatic
        fun deliverClipboardText(onResult: (String) -> Unit, text: String) {
            onResult(text)
        }

        // Returns Unit as a value: FunctionAdapter, the decompiled onHostWallpaper callback, passes it on.
        @JvmStatic
        fun cacheWallpaper(activity: MainActivity, jpegBytes: ByteArray, sha256: String, params: ConnectParams): Any {
            with(activity) {
                val cache = wallpaperCache
                val deviceId = params.deviceID
                val host = if (params.useRelay) null else params.directHost
                if (jpegBytes.isNotEmpty()) {
                    // The bytes are stored under a device-id key and, for direct connections only,
                    // under a host key; keys that come back null are skipped, and duplicates collapse.
                    // Empty bytes store nothing.
                    val keys = LinkedHashSet<String>()
                    wallpaperCacheKey(deviceId, null)?.let { keys.add(it) }
                    wallpaperCacheKey(null, host)?.let { keys.add(it) }
                    if (keys.isNotEmpty()) {
                        var changed = false
                        for (key in keys) {
                            val storedSha = runCatching {
                                cache.hashFile(key).takeIf { it.isFile }?.readText(Charsets.UTF_8)
                            }.getOrNull()
                            val memory = cache.memory
                            // A key counts as unchanged only if its stored hash equals sha256 and the
                            // memory cache already holds it. Memory is always refreshed. Otherwise the
                            // image and its hash are written, disk errors are ignored, and the key
                            // still counts as changed. Example: the first wallpaper for a device is
                            // not in memory, so it is written and the version is bumped once.
                            val unchanged = storedSha != null && storedSha == sha256 && memory.containsKey(key)
                            memory[key] = jpegBytes
                            if (!unchanged) {
                                runCatching {
                                    cache.dir.mkdirs()
                                    cache.imageFile(key).writeBytes(jpegBytes)
                                    if (sha256.isNotEmpty()) {
                                        cache.hashFile(key).writeText(sha256, Charsets.UTF_8)
                                    }
                                }
                                changed = true
                            }
                        }
                        if (changed) {
                            // versionFlow gets the new value at most once per callback, however many
                            // keys changed.
                            cache.versionFlow.value = cache.version.incrementAndGet()
                        }
                    }
                }
            }
            return Unit
        }

        /** MainActivityAction case 0: the detector reset that runs before a disconnect (onBeforeDisconnect). */
        @JvmStatic
        fun clearMetaStateOnDisconnect(activity: MainActivity): Any = activity.controller.onBeforeDisconnect?.invoke() ?: Unit

        /** MainActivityAction case 1: the local reset after the session has ended (onSessionEnded). */
        @JvmStatic
        fun resetExternalInputAndMeta(activity: MainActivity): Any = activity.controller.onSessionEnded?.invoke() ?: Unit

        /** MainActivityRunnable kind 0, run on stageExecutor by handleShareIntent. */
        @JvmStatic
        fun stageSharedText(activity: MainActivity, fallbackText: String) {
            with(activity) {
                try {
                    val stagingDir = File(cacheDir, "upload_staging").apply { mkdirs() }
                    val fileName = "shared_text_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}.txt"
                    val stagedFile = File(stagingDir, "${UUID.randomUUID()}_$fileName")
                    stagedFile.writeText(fallbackText, Charsets.UTF_8)
                    dispatchStagedUploads(listOf(StagedShareUpload(stagedFile, fileName)), openSheetOnStart = true)
                } catch (_: Exception) {
                    showNoticeOnUi("无法暂存分享的文本")
                }
            }
        }

        /** MainActivityRunnable kind 1, posted to the UI thread by onRemoteClipboardText. */
        @JvmStatic
        fun setClipboardText(activity: MainActivity, text: String) {
            with(activity) {
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cm?.setPrimaryClip(ClipData.newPlainText("QuariVan", text))
            }
        }

        /** The clipboard image's re-encoder (ActionLambda2 kind 1): JPEG bytes, or null when decoding or encoding fails. */
        @JvmStatic
        fun scaleAndEncodeJpeg(activity: MainActivity, bytes: ByteArray, scale: Float, quality: Int): ByteArray? =
                        runCatching {
                            var bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                ?: return@runCatching null
                            if (scale < 0.99f) {
                                val w = (bitmap.width * scale).roundToInt().coerceAtLeast(1)
                                val h = (bitmap.height * scale).roundToInt().coerceAtLeast(1)
                                val scaled = Bitmap.createScaledBitmap(bitmap, w, h, true)
                                // createScaledBitmap can return the same instance, and recycling
                                // it in that case would destroy the bitmap that is about to be
                                // compressed.
                                if (scaled !== bitmap) {
                                    bitmap.recycle()
                                }
                                bitmap = scaled
                            }
                            try {
                                ByteArrayOutputStream().use { output ->
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                                    output.toByteArray()
                                }
                            } finally {
                                // The final bitmap is recycled whether or not compression
                                // succeeds.
                                bitmap.recycle()
                            }
                        }.getOrNull()
    }
}
