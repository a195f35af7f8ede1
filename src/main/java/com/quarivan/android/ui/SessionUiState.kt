/*
 * Holds one immutable snapshot of a remote session's screen state: connection and video
 * statistics, display and window choices, input and view-only flags, the unlock flow, and
 * host-status data. Callers replace it with copy() instead of changing it. The computed properties
 * below derive what the UI shows (the status banner, platform checks, view-only texts) from the
 * stored fields on every read, so they never go stale against the data. The defaults describe a
 * session that is not connected and has no video yet.
 */
package com.quarivan.android.ui

import com.quarivan.android.net.FileTransferItem
import com.quarivan.android.protocol.HostIdentityMismatchInfo
import com.quarivan.android.protocol.HostPlatformKind
import app.remote.AccessReason
import app.remote.RemoteAppsState
import app.remote.AudioStatus
import app.remote.CaptureStatus
import app.remote.DeviceScreenState
import app.remote.SessionDiagnosticsSnapshot
import app.remote.DragSessionState
import app.remote.HostStatusState
import app.remote.InputBlocked
import app.remote.LockReason
import app.remote.ScreenMode
import app.remote.SpaceOverviewToast
import app.remote.StatusMessage
import app.remote.TextFocusState

/**
 * Being a data class, equality covers every constructor field, lists and nested states included,
 * so any changed field makes a new snapshot unequal to the old one.
 */
data class SessionUiState(
    val connected: Boolean = false,
    val connecting: Boolean = false,
    val hasFirstVideoFrame: Boolean = false,
    val statusText: String = "未连接",
    val hostName: String = "",
    val resolutionText: String = "—",
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    val fps: Int = 0,
    val targetFps: Int = 60,
    val targetBitrateBps: Int = 14_000_000,
    val bitrateMbps: Double = 0.0,
    val isInPipMode: Boolean = false,
    val rttMs: Double = 0.0,
    val jitterMs: Double = 0.0,
    val lossPct: Double = 0.0,
    val fecRecovered: Long = 0,
    val displays: List<DisplayItem> = emptyList(),
    val activeDisplayID: Long = 0,
    val shareableWindows: List<ShareableWindowItem> = emptyList(),
    val activeSharedWindowID: Long? = null,
    val autoResolutionMatched: Boolean = false,
    val loupeEnabled: Boolean = false,
    val zoomScale: Float = 1.0f,
    val privacyEnabled: Boolean = false,
    val audioMuted: Boolean = false,
    val micEnabled: Boolean = false,
    val cursor: CursorOverlay? = null,
    val cursorNormX: Double? = null,
    val cursorNormY: Double? = null,
    val transfers: List<FileTransferItem> = emptyList(),
    val viewOnly: Boolean = false,
    val viewOnlySource: AccessReason = AccessReason.NONE,
    val notice: NoticeState = NoticeState(),
    val screenMode: ScreenMode = ScreenMode.PHONE,
    val hideMacMenuBar: Boolean = true,
    val hostSupportsDeviceScreen: Boolean = false,
    val hostSupportsCrossAppDrop: Boolean = false,
    val hostSupportsSpaces: Boolean = false,
    val spaceRuntimeSupported: Boolean = true,
    val spaceOverview: SpaceOverviewUiState = SpaceOverviewUiState(
        "MacBook Pro", emptyList<Any>(), null, false, false, emptyMap<Any, Any>(), emptyMap<Any, Any>(), null
    ),
    val spaceOverviewVisible: Boolean = false,
    val sessionSpaceToast: SpaceOverviewToast? = null,
    val dragSessionState: DragSessionState? = null,
    val deviceScreen: DeviceScreenState = DeviceScreenState(false, null, null, null, null, null, null),
    val deviceScreenUnavailable: Boolean = false,
    val transitioningToPhoneScreen: Boolean = false,
    val localCursorEnabled: Boolean = true,
    val virtualDisplayActive: Boolean = false,
    val diagnostics: SessionDiagnosticsSnapshot = SessionDiagnosticsSnapshot(0, -1, null, null, null, null),
    val recentLogs: List<String> = emptyList(),
    val apps: RemoteAppsState = RemoteAppsState(false, null, 65),
    val hostStatus: HostStatusState = HostStatusState(
        null, null, null, null, false, null, null, null, null, null, false
    ),
    val remoteTextFocus: TextFocusState? = null,
    val unlocking: Boolean = false,
    val unlockBiometricInFlight: Boolean = false,
    val unlockPromptPending: Boolean = false,
    val unlockPromptRequested: Boolean = false,
    val unlockPromptQueued: Boolean = false,
    val deviceLockScreenSet: Boolean = false,
    val hasSavedUnlockPassword: Boolean = false,
    val unlockPasswordNeedsReentry: Boolean = false,
    val pendingSaveUnlockPromptHostName: String? = null,
    val pendingSaveUnlockIsReplacing: Boolean = false,
    val identityMismatch: HostIdentityMismatchInfo? = null,
    val pendingAccessCodePrompt: AccessCodeFallbackPrompt? = null,
    val authVersionUsed: Int = 2,
    // The authentication was refused (the host said no); the reason stands in statusText.
    val authRejected: Boolean = false,
    // The app refused the host (its identity, key or the trust store); the reason stands in statusText.
    val hostRefused: Boolean = false,
) {
    // Reads the text from notice, so notice stays the only place the text is stored.
    val noticeText: String
        get() = notice.text

    // All four conditions must hold. For example, a Mac host that supports spaces but is in
    // view-only mode gives false.
    val canShowSpaceOverview: Boolean
        get() = isMacHost && !viewOnly && hostSupportsSpaces && spaceRuntimeSupported

    // True only while the host is locked and reports no lock reason. When a reason is present,
    // hostStatusBanner shows it as a LockReason instead.
    val canShowUnlockCard: Boolean
        get() = hostStatus.screenLocked && hostStatus.lockReason == null

    // Parses hostStatus.resolvePlatform() again on each read rather than caching the result.
    val hostPlatformKind: HostPlatformKind
        get() = HostPlatformKind.fromPlatformString(hostStatus.resolvePlatform())

    // Comes from a hostStatus flag, not from hostPlatformKind, so it can disagree with
    // isWindowsHost, which compares the parsed kind.
    val isMacHost: Boolean
        get() = hostStatus.isMacOrUnknownPlatform

    val isWindowsHost: Boolean
        get() = hostPlatformKind == HostPlatformKind.WINDOWS

    val hostScreenLocked: Boolean
        get() = hostStatus.screenLocked

    // Picks at most one message. A lock reason wins over everything else. Next comes a capture
    // status that matches neither the input-blocked reason nor the audio status, then input
    // blocked, then audio.
    val hostStatusBanner: StatusMessage?
        get() {
            val lockReason = hostStatus.lockReason
            if (lockReason != null) {
                return LockReason(lockReason)
            }
            val audioStatus = hostStatus.audioStatus
            var visibleCaptureStatus = hostStatus.captureStatus
            // Capture status is shown first only when it differs from the other messages
            if (visibleCaptureStatus == hostStatus.inputBlockedReason || visibleCaptureStatus == audioStatus) {
                visibleCaptureStatus = null
            }
            visibleCaptureStatus?.let { return CaptureStatus(it) }
            hostStatus.inputBlockedReason?.let { return InputBlocked(it) }
            audioStatus?.let { return AudioStatus(it) }
            hostStatus.captureStatus?.let { return CaptureStatus(it) }
            return null
        }

    // Delegates to deviceScreen, so the flag follows whatever deviceScreen state was last copied
    // in.
    val phoneScreenActive: Boolean get() = deviceScreen.active

    val hostSupportsSendSAS: Boolean get() = hostStatus.supportsSendSAS

    // The when covers every AccessReason value. NONE uses the same text as HOST_RESTRICTED, so
    // only a client setting gives a different subtitle.
    val viewOnlyBannerSubtitle: String
        get() = when (viewOnlySource) {
            AccessReason.HOST_RESTRICTED -> "可在电脑菜单栏切换为可控"
            AccessReason.CLIENT_SETTING -> "已开启只看不控，可在连接设置中关闭"
            AccessReason.NONE -> "可在电脑菜单栏切换为可控"
        }

    // Follows the same mapping as viewOnlyBannerSubtitle. Its host-side texts differ from the
    // subtitle, while the CLIENT_SETTING text is identical in both.
    val viewOnlyHintMessage: String
        get() = when (viewOnlySource) {
            AccessReason.HOST_RESTRICTED -> "当前为只读模式，请在电脑菜单栏切换为可控"
            AccessReason.CLIENT_SETTING -> "已开启只看不控，可在连接设置中关闭"
            AccessReason.NONE -> "当前为只读模式，请在电脑菜单栏切换为可控"
        }
}
