package com.quarivan.android.ui

import android.content.Context
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import app.audio.VideoDecoder
import app.crypto.TrustStore
import app.crypto.UnlockPasswordStore
import app.remote.ModifierState
import app.remote.PerformSpaceAction
import app.remote.RecentLog
import app.remote.RemoteAppInfo
import app.remote.RemoteSpaceInfo
import app.remote.ScreenMode
import app.remote.SensitiveDataRedactor
import app.remote.SpaceActionRequest
import app.remote.SpaceActionType
import app.remote.SpaceController
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.HostShortcutAction
import com.quarivan.android.util.CancellableJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Semaphore
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
internal class SessionController(
    context: Context,
    private val trustStore: TrustStore,
    private val unlockPasswordStore: UnlockPasswordStore,
    private val videoDecoder: VideoDecoder
) : TransportListener {
    /**
     * The application context is kept so the controller never holds on to an Activity.
     */
    private val context = context.applicationContext
    private val desktopManager = SpaceController(context)
    private val sendPermits = Semaphore(6)
    private val _state = MutableStateFlow(SessionUiState())

    @Volatile
    private var activeWindowStart: Long? = null
    private var reconnectJob: CancellableJob? = null
    private var keepAliveJob: CancellableJob? = null

    @Volatile
    private var activeSessionToken: String? = null

    @Volatile
    private var activeHostId: String? = null
    private val diagnosticsLog = RecentLog(250)
    private val diagnosticsBuffer = ModifierState()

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
    fun exitFullScreenSpace(space: RemoteSpaceInfo) {
        val manager = desktopManager
        // Only one space switch may be pending at a time; a second request while one is
        // outstanding is dropped.
        if (!manager.ready || manager.hasPendingSwitch) return
        val pendingKey = manager.throttle()
        manager.pendingSpaceKey = pendingKey
        manager.hasPendingSwitch = true
        val strings = manager.stringsSource()
        val name = SpaceController.describeSpace(space, strings)
        // The message shown when this request completes is stored under its pending key.
        manager.pendingSwitchNames[pendingKey] = name + if (strings.isChinese) " 已退出全屏" else " exited full screen"
        // The window is the space's first window; the app prefers the full-screen app and falls
        // back to that window's app.
        val request = SpaceActionRequest(SpaceActionType.EXIT_FULL_SCREEN, space.spaceID, space.windows.firstOrNull()?.windowID, space.fullScreenAppID ?: space.windows.firstOrNull()?.appID, pendingKey)
        manager.sendSpaces(PerformSpaceAction(request))
        manager.pushDesktopManagerState()
    }
    fun exportSanitizedDiagnosticLog(extraSecrets: Collection<String>): File {
        val directory = File(context.cacheDir, "diagnostic_logs").apply { mkdirs() }
        // Keep only the newest logs; older ones are removed.
        directory.listFiles()
            ?.sortedByDescending { it.lastModified() }
            ?.drop(4)
            ?.forEach { old -> runCatching { old.delete() } }
        // The file name uses local time, while the report header below uses UTC.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val output = File(directory, "quarivan-diagnostics-$timestamp.log")
        val snapshot = _state.value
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
        val events = diagnosticsLog.snapshot(250)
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
        report.append("Codec / Color  : " + diagnostics.codecSummary())
        report.append('\n')
        val decoderName = diagnostics.decoderName
        val decoderSuffix = if (!decoderName.isBlank()) " ($decoderName)" else ""
        report.append("Decoder        : " + (if (diagnostics.softwareDecoding) "软件解码" else "硬件解码") + decoderSuffix)
        report.append('\n')
        // renderScale 0.75 gives 75; 1.333 gives 133.
        val scalePercent = (diagnostics.renderScale * 100.0).roundToInt()
        report.append("Refresh / Scale: " + diagnostics.refreshRateHz + "Hz · " + scalePercent + "%")
        report.append('\n')
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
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
            "FEC / NACK     : FEC " + (if (diagnostics.fecEnabled) "ENABLED" else "STANDBY") + " (recovered " +
                diagnostics.fecRecovered + ") · NACK " + diagnostics.nackCount
        )
        report.append('\n')
        report.append("Active Viewers : " + diagnostics.activeViewers)
        report.append("\n\n[Pipeline Latency Breakdown (ms)]\n")
        report.append(String.format(Locale.US, "%-12s %8s %8s %8s", "Stage", "p50", "p90", "p99"))
        report.append('\n')
        SensitiveDataRedactor.appendLatencyRow(report, "Encode", diagnostics.encodeP50, diagnostics.encodeP90, diagnostics.encodeP99)
        SensitiveDataRedactor.appendLatencyRow(report, "Assembly", diagnostics.assemblyP50, diagnostics.assemblyP90, diagnostics.assemblyP99)
        SensitiveDataRedactor.appendLatencyRow(report, "Decode", diagnostics.decodeP50, diagnostics.decodeP90, diagnostics.decodeP99)
        SensitiveDataRedactor.appendLatencyRow(report, "Render", diagnostics.renderP50, diagnostics.renderP90, diagnostics.renderP99)
        SensitiveDataRedactor.appendLatencyRow(report, "Network RTT", diagnostics.rttP50, diagnostics.rttP90, diagnostics.rttP99)
        SensitiveDataRedactor.appendLatencyRow(report, "End-to-End", diagnostics.endToEndP50, diagnostics.endToEndP90, diagnostics.endToEndP99)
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
        // Redaction runs over the whole finished report, so secrets in recent events are masked
        // too.
        val text = SensitiveDataRedactor.redact(report.toString(), secrets)
        output.writeText(text, Charsets.UTF_8)
        appendDiagnostic("exported sanitized diagnostic log: ${output.name} (${text.length} bytes)")
        // Only the 40 newest entries go to the UI state, which now include the export line added
        // above.
        _state.value = _state.value.copy(
            recentDiagnostics = diagnosticsLog.snapshot(40)
        )
        return output
    }
    private fun handleAppList(message: JSONObject) {
        val running = parseAppList(message.optJSONArray("apps"))
        val installed = if (message.has("installed") && !message.isNull("installed")) parseAppList(message.optJSONArray("installed")) else null
        // An empty or missing frontAppID is treated as no front app.
        var frontAppID = message.optString("frontAppID", "").ifEmpty { null }
        // An absent or null frontWindowID becomes null instead of optLong's 0 default.
        val frontWindowID = if (message.has("frontWindowID") && !message.isNull("frontWindowID")) message.optLong("frontWindowID") else null
        val current = _state.value
        val previousApps = current.apps.copy(supported = true)

        val now = System.currentTimeMillis()
        val incomingIds = running.map(RemoteAppInfo::appId)
        val incomingSet = incomingIds.toHashSet()
        // Dock order is sticky: apps still running keep their previous positions, apps no longer
        // reported drop out, and newly seen apps go to the end in the host's order. With no
        // previous order, the host's order is used as is.
        val mergedDock = if (previousApps.dockOrder.isEmpty()) {
            incomingIds.toMutableList()
        } else {
            previousApps.dockOrder.filter { it in incomingSet }.toMutableList().apply {
                incomingIds.forEach { id -> if (id !in this) add(id) }
            }
        }

        var optimistic = previousApps.optimisticSwitchAppID
        var optimisticUntil = previousApps.optimisticSwitchUntilMs
        // A pending optimistic switch ends once the host reports that app in front or its deadline
        // passes; after that the host's front app is used again.
        if (optimistic != null && (frontAppID == optimistic || now >= optimisticUntil)) {
            optimistic = null
            optimisticUntil = 0L
        }
        // While the optimistic switch is pending and the app is still running, it overrides the
        // host's front app so the dock does not jump back before the host catches up.
        if (optimistic != null && optimistic in incomingSet) {
            frontAppID = optimistic
            mergedDock.remove(optimistic)
            mergedDock.add(0, optimistic)
        } else if (frontAppID != null && frontAppID in incomingSet) {
            // The front app is moved to the head of the dock only when it changed or is not
            // already first, so repeated reports leave the order untouched.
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
        // Icons are requested for running and installed apps; ids present in both lists appear
        // twice.
        requestIcons(running.map(RemoteAppInfo::appId) + installed.orEmpty().map(RemoteAppInfo::appId))
    }
    fun forceKeyframe() {
        if (!_state.value.connected) return
        appendDiagnostic("requestKeyframe: manual refresh")
        requestKeyframe("userManual", immediate = true)
        postNotice("已请求刷新画面关键帧")
    }

    fun forgetCurrentHostUnlockPassword() {
        val accountKey = currentUnlockAccountKey()
        // An empty account key means there is no stored password to delete.
        if (accountKey.isNotEmpty()) unlockPasswordStore.delete(accountKey)
        // Clearing the host id and session token, together with the unlock flags, keeps
        // auto-unlock from retrying with the removed password.
        activeHostId = null
        activeSessionToken = null
        diagnosticsBuffer.unlockAttempted = false
        diagnosticsBuffer.unlockInProgress = false
        diagnosticsBuffer.unlockRejected = false
        _state.value = _state.value.copy(
            hasStoredUnlockPassword = false,
            autoUnlockInProgress = false,
            autoUnlockMessage = null,
            autoUnlockFailed = false
        )
        postNotice("已删除本电脑保存的登录密码")
    }
}
