package com.quarivan.android.ui

import app.remote.AppSwitchHud
import app.remote.HostStatusState
import app.remote.RemoteAppInfo
import app.remote.RemoteAppsState
import app.remote.SessionDiagnosticsSnapshot
import com.quarivan.android.protocol.HostInfo
import com.quarivan.android.data.ConnectionDraft

// copy() of the session state classes that stand as decompiled Java, for the Kotlin that calls it
// with named arguments as on a data class.

fun SessionDiagnosticsSnapshot.copy(
    codec: String? = this.codec,
    colorMode: String? = this.colorMode,
    dynamicRange: String? = this.dynamicRange,
    usingSoftwareDecoder: Boolean = this.usingSoftwareDecoder,
    decoderName: String? = this.decoderName,
    targetFps: Int = this.targetFps,
    resolutionScale: Double = this.resolutionScale,
    fps: Double = this.fps,
    bitrateMbps: Double = this.bitrateMbps,
    lossPercent: Double = this.lossPercent,
    hostFecEnabled: Boolean = this.hostFecEnabled,
    fecRecovered: Long = this.fecRecovered,
    nackRetransmits: Long = this.nackRetransmits,
    activeViewerCount: Int = this.activeViewerCount,
    transportPath: String? = this.transportPath,
    encodeP50: Double = this.encodeP50,
    encodeP90: Double = this.encodeP90,
    encodeP99: Double = this.encodeP99,
    assemblyP50: Double = this.assemblyP50,
    assemblyP90: Double = this.assemblyP90,
    assemblyP99: Double = this.assemblyP99,
    decodeP50: Double = this.decodeP50,
    decodeP90: Double = this.decodeP90,
    decodeP99: Double = this.decodeP99,
    renderP50: Double = this.renderP50,
    renderP90: Double = this.renderP90,
    renderP99: Double = this.renderP99,
    rttP50: Double = this.rttP50,
    rttP90: Double = this.rttP90,
    rttP99: Double = this.rttP99,
    e2eP50: Double = this.e2eP50,
    e2eP90: Double = this.e2eP90,
    e2eP99: Double = this.e2eP99,
): SessionDiagnosticsSnapshot = SessionDiagnosticsSnapshot(
    codec, colorMode, dynamicRange, usingSoftwareDecoder, decoderName, targetFps, resolutionScale, fps, bitrateMbps, lossPercent, hostFecEnabled, fecRecovered, nackRetransmits, activeViewerCount, transportPath, encodeP50, encodeP90, encodeP99, assemblyP50, assemblyP90, assemblyP99, decodeP50, decodeP90, decodeP99, renderP50, renderP90, renderP99, rttP50, rttP90, rttP99, e2eP50, e2eP90, e2eP99,
)

fun RemoteAppsState.copy(
    supported: Boolean = this.supported,
    running: List<RemoteAppInfo>? = this.running,
    installed: List<RemoteAppInfo>? = this.installed,
    frontAppID: String? = this.frontAppID,
    frontWindowID: Long? = this.frontWindowID,
    dockOrder: List<String>? = this.dockOrder,
    pinnedAppIDs: List<String>? = this.pinnedAppIDs,
    optimisticSwitchAppID: String? = this.optimisticSwitchAppID,
    optimisticSwitchUntilMs: Long = this.optimisticSwitchUntilMs,
    hud: AppSwitchHud? = this.hud,
): RemoteAppsState = RemoteAppsState(
    supported, running, installed, frontAppID, frontWindowID, dockOrder, pinnedAppIDs, optimisticSwitchAppID, optimisticSwitchUntilMs, hud,
)

fun RemoteAppInfo.copy(
    appId: String? = this.appId,
    name: String? = this.name,
    pid: Int? = this.pid,
    running: Boolean = this.running,
    hidden: Boolean = this.hidden,
    category: String? = this.category,
    windows: List<*>? = this.windows,
): RemoteAppInfo = RemoteAppInfo(
    appId, name, pid, running, hidden, category, windows,
)

fun HostStatusState.copy(
    hostPlatform: String? = this.hostPlatform,
    helloPlatform: String? = this.helloPlatform,
    challengeHostPlatform: String? = this.challengeHostPlatform,
    hostInfo: HostInfo? = this.hostInfo,
    screenLocked: Boolean = this.screenLocked,
    lockReason: String? = this.lockReason,
    captureStatus: String? = this.captureStatus,
    inputBlockedReason: String? = this.inputBlockedReason,
    audioStatus: String? = this.audioStatus,
    lockAccount: String? = this.lockAccount,
    supportsSendSAS: Boolean = this.supportsSendSAS,
): HostStatusState = HostStatusState(
    hostPlatform, helloPlatform, challengeHostPlatform, hostInfo, screenLocked, lockReason, captureStatus, inputBlockedReason, audioStatus, lockAccount, supportsSendSAS,
)

fun PendingConnectTarget.copy(
    draft: ConnectionDraft = this.draft,
    reason: String? = this.noticeReason,
    replacesTrustedDeviceID: String? = this.replacesTrustedDeviceID,
): PendingConnectTarget = PendingConnectTarget.withAccessCode(this, draft, reason, replacesTrustedDeviceID)
