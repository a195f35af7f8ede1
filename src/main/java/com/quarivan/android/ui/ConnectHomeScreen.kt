@file:JvmName("ConnectHomeScreenKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.VisualTransformation
import app.hosts.DeviceRowState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import app.crypto.BitmapDiskCache
import app.remote.AtomicFlagHolder
import app.crypto.Found
import app.crypto.StorageError
import app.crypto.UiCallback
import app.hosts.HostListBuilder
import app.hosts.LanDiscoveredHost
import app.hosts.NsdDiscovery
import app.hosts.OnlineLan
import app.hosts.Offline
import app.hosts.OnlineRelay
import app.remote.ScreenMode
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.data.RecentHostEntry
import com.quarivan.android.data.TrustedHostSummary
import com.quarivan.android.net.RelayConfig
import com.quarivan.android.protocol.QuariVanConstants
import app.crypto.TrustStore
import com.quarivan.android.net.RelayQueryGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/** The access-code sheet's target: the host it asks for and the draft the code goes into. */
internal typealias ConnectionMenuDialog = PendingConnectTarget

/** What the reconnect loop watches: the recent hosts whose online marks it refreshes. */
internal typealias AccessItem = RecentHostEntry

/** 9 digits, shown "123 456 789". */
internal fun formatWithSpaces(raw: String): String = NumberGrouping.formatWithSpaces(raw)

@JvmName("formatWithSpacesOf")
internal fun String.formatWithSpaces(): String = NumberGrouping.formatWithSpaces(this)

/** 9 digits, shown "123 · 456 · 789". */
internal fun formatGroupedDots(raw: String): String = NumberGrouping.formatGroupedDots(raw)

@JvmName("formatGroupedDotsOf")
internal fun String.formatGroupedDots(): String = NumberGrouping.formatGroupedDots(this)

internal fun cleanCode(raw: String): String = NumberGrouping.digitsOnly(raw)

/** The pending target as AccessCodePromptCoroutine builds it: a host name and address for a draft. */
internal fun PendingConnectTarget(displayName: String, detail: String, draft: ConnectionDraft): PendingConnectTarget =
    PendingConnectTarget(displayName, detail, draft, null, false, null)

/** The draft without a code to send: the prompt's names for rememberAccessCode and accessCode. */
internal fun ConnectionDraft.copy(rememberAuthCode: Boolean, authCode: String): ConnectionDraft =
    copy(rememberAccessCode = rememberAuthCode, accessCode = authCode)

internal fun TrustStore.isTrusted(deviceID: String, directHost: String, useRelay: Boolean): Boolean =
    isPinned(deviceID, directHost, useRelay)

/** The relay's presence answer for one group of device IDs (the body is QueryPresenceCoroutine's). */
@Suppress("UNCHECKED_CAST")
internal suspend fun QueryPresenceCoroutine(group: RelayQueryGroup): Map<String, Boolean>? = coroutineScope {
    (QueryPresenceCoroutine(group, null) as suspend CoroutineScope.() -> Map<String, Boolean>?).invoke(this)
}

/** Whether a LAN host takes a TCP connection on its port, by recent-host id (ReachabilityProbe's body). */
@Suppress("UNCHECKED_CAST")
internal suspend fun ReachabilityProbe(entry: RecentHostEntry): Pair<String, Boolean> = coroutineScope {
    (ReachabilityProbe(entry, null) as suspend CoroutineScope.() -> Pair<String, Boolean>).invoke(this)
}

internal fun relayDisplayTarget(deviceID: String): String = formatGroupedDots(deviceID)

/**
 * What the connect form and the recent-host rows hand to SessionController.connect: the relay (the
 * custom URL, or the built-in relays with their secret and pins) or the LAN host and port, with
 * media on the next port; the draft's stream settings; a saved access code before a typed one.
 */
internal fun connectParamsFor(
    draft: ConnectionDraft,
    forceAccessCode: Boolean = false,
    replacesTrustedDeviceID: String? = null,
): ConnectParams {
    val relay = RelayConfig.resolve(draft.customRelayUrl, draft.customRelaySecret)
    val port = draft.directPort.trim().toIntOrNull() ?: 9500
    return ConnectParams(
        useRelay = draft.useRelay,
        relayUrl = if (draft.useRelay) relay.endpoint.orEmpty() else "",
        deviceID = QuariVanConstants.normalizeDeviceID(draft.deviceID),
        relaySecret = if (draft.useRelay) relay.secret.orEmpty() else "",
        directHost = draft.directHost.trim(),
        directPort = port,
        directMediaPort = port + 1,
        accessCode = draft.savedAccessCode.ifEmpty { draft.accessCode }.trim(),
        codec = "auto",
        fps = draft.fps,
        bitrate = 14_000_000,
        colorMode = "yuv420",
        dynamicRange = if (draft.hdr10) "hdr10" else "sdr",
        viewOnly = draft.viewOnly,
        screenMode = draft.screenMode,
        hideMacMenuBar = draft.hideMacMenuBar,
        privacyOnConnect = draft.privacyOnConnect,
        lockOnDisconnect = draft.lockOnDisconnect,
        localCursorEnabled = draft.localCursorEnabled,
        orientationPreference = draft.orientationPreference,
        forceAccessCode = forceAccessCode,
        replacesTrustedDeviceID = replacesTrustedDeviceID,
        isCustomRelay = relay.isCustom,
        relaySpkiPins = relay.spkiPins,
    )
}

/** Whether the form names a target: nine digits through a relay, or a LAN host. */
internal fun draftHasTarget(draft: ConnectionDraft): Boolean =
    if (draft.useRelay) NumberGrouping.isNineDigits(draft.deviceID) else draft.directHost.isNotBlank()

/** The draft for a recent host: its route, relay and saved access code over the current draft. */
fun draftFromRecentHost(draft: ConnectionDraft, entry: RecentHostEntry, keepAccessCode: Boolean): ConnectionDraft =
    draft.copy(
        useRelay = entry.useRelay,
        deviceID = entry.deviceID,
        directHost = if (entry.useRelay) draft.directHost else entry.directHost,
        directPort = if (entry.useRelay) draft.directPort else entry.directPort.toString(),
        customRelayUrl = entry.customRelayUrl,
        customRelaySecret = entry.customRelaySecret,
        accessCode = if (keepAccessCode) draft.accessCode else "",
        hasSavedAccessCode = entry.hasSavedAccessCode,
        savedAccessCode = entry.savedAccessCode,
    )

internal fun applyRecentHostToDraft(draft: ConnectionDraft, entry: RecentHostEntry, keepAccessCode: Boolean): ConnectionDraft =
    draftFromRecentHost(draft, entry, keepAccessCode)

/**
 * A connect request from the form or a recent host: a target the form can't name is refused with a
 * status line; one that can start now connects; otherwise the access-code sheet opens for it.
 */
fun handleConnectRequest(
    controller: SessionController,
    onConnect: (ConnectionDraft) -> Unit,
    hostNameState: MutableState<String?>,
    statusState: MutableState<String?>,
    accessCodeState: MutableState<String?>,
    dialogState: MutableState<ConnectionMenuDialog?>,
    draft: ConnectionDraft,
    hostname: String,
    normalizedAddress: String,
    canStartImmediately: Boolean,
    replacesTrustedDeviceId: String?,
) {
    if (!draftHasTarget(draft)) {
        statusState.value = if (draft.useRelay) "请输入 9 位设备码" else "请输入电脑的局域网地址"
        return
    }
    if (canStartImmediately) {
        startConnection(
            onConnect, controller, hostNameState, statusState, accessCodeState, draft,
            draft.rememberAccessCode, replacesTrustedDeviceId, hostname, normalizedAddress,
        )
    } else {
        accessCodeState.value = null
        dialogState.value = PendingConnectTarget(hostname, normalizedAddress, draft, null, false, replacesTrustedDeviceId)
    }
}

/** Saves the draft through onConnect and starts the session with the ConnectParams it gives. */
fun startConnection(
    onConnect: (ConnectionDraft) -> Unit,
    controller: SessionController,
    hostNameState: MutableState<String?>,
    statusState: MutableState<String?>,
    errorState: MutableState<String?>,
    draft: ConnectionDraft,
    rememberAccessCode: Boolean,
    replacesTrustedDeviceId: String?,
    hostName: String,
    address: String,
) {
    // A code from the access-code sheet stands in savedAccessCode; it is kept when the sheet says so.
    val saved = draft.copy(
        rememberAccessCode = rememberAccessCode && (draft.hasSavedAccessCode || draft.rememberAccessCode),
        accessCode = draft.savedAccessCode.ifEmpty { draft.accessCode },
    )
    hostNameState.value = hostName
    statusState.value = "正在连接 $address…"
    errorState.value = null
    onConnect(saved)
    controller.connect(connectParamsFor(saved, forceAccessCode = replacesTrustedDeviceId != null, replacesTrustedDeviceID = replacesTrustedDeviceId))
}

/** A recent-host row: the draft it makes is shown, then the session starts at once. */
internal fun startHostConnection(
    controller: SessionController,
    onConnectResult: (String) -> Unit,
    connectingState: MutableState<Boolean>,
    status: MutableState<String>,
    error: MutableState<String?>,
    activeHostId: MutableState<String?>,
    draft: ConnectionDraft,
    hostName: String,
    target: String,
    forceAccessCode: Boolean,
    entryId: String,
) {
    connectingState.value = true
    status.value = "正在连接 $target…"
    error.value = null
    activeHostId.value = entryId
    onConnectResult(hostName)
    controller.connect(connectParamsFor(draft, forceAccessCode = forceAccessCode))
}

/** A LAN-discovered host: the form takes its address and submits the direct draft. */
internal fun onConnectClicked(
    controller: SessionController,
    onSubmit: (ConnectionDraft?) -> Unit,
    hostState: MutableState<String>,
    portState: MutableState<String>,
    busyState: MutableState<Boolean>,
    lanState: MutableState<LanDiscoveredHost?>,
    draft: ConnectionDraft,
    title: String,
    subtitle: String,
) {
    hostState.value = draft.directHost
    portState.value = draft.directPort
    busyState.value = false
    lanState.value = null
    onSubmit(draft)
}

/**
 * The paste button: reads the clipboard text off the main thread and hands it to [onResult]; a
 * paste still running ignores another tap.
 */
fun launchUserPasteAction(busy: AtomicFlagHolder, scope: CoroutineScope, context: Context, onResult: (String) -> Unit) {
    if (!busy.flag.compareAndSet(false, true)) return
    scope.launch(Dispatchers.IO) { ClipboardTextReader(context, busy, onResult) }
}

// The form its restart lambda (ConnectHomeScreenCall) calls: no handler after a re-trust.
@Composable
fun ConnectHomeScreen(
    controller: SessionController,
    uiState: SessionUiState,
    draft: ConnectionDraft,
    recentHosts: List<RecentHostEntry>,
    wallpaperCache: BitmapDiskCache,
    pendingUploadCount: Int,
    pendingUploadName: String? = null,
    onSendPendingUploads: () -> Unit,
    onConnect: (ConnectionDraft) -> Unit,
    onDraftChange: (ConnectionDraft) -> Unit,
    onDeleteHost: (RecentHostEntry) -> Unit,
    onTogglePin: (RecentHostEntry) -> Unit,
) = ConnectHomeScreen(
    controller, uiState, draft, recentHosts, wallpaperCache, pendingUploadCount, pendingUploadName, onSendPendingUploads,
    onConnect, onDraftChange, onDeleteHost, onTogglePin, {},
)

/**
 * The home screen: brand header, recent hosts with their online marks, hosts found on the LAN, the
 * add-device form, and the access-code, settings sheets. [onConnect] saves the draft the session
 * starts with; [onDraftChange] saves an edited draft; [onReTrusted] gets the pin key of a re-trusted host.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectHomeScreen(
    controller: SessionController,
    uiState: SessionUiState,
    draft: ConnectionDraft,
    recentHosts: List<RecentHostEntry>,
    wallpaperCache: BitmapDiskCache,
    pendingUploadCount: Int,
    pendingUploadName: String? = null,
    onSendPendingUploads: () -> Unit,
    onConnect: (ConnectionDraft) -> Unit,
    onDraftChange: (ConnectionDraft) -> Unit,
    onDeleteHost: (RecentHostEntry) -> Unit,
    onTogglePin: (RecentHostEntry) -> Unit,
    onReTrusted: (String) -> Unit,
) {
    val context = LocalContext.current
    val hostName = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf<String?>(null) }
    val codeError = remember { mutableStateOf<String?>(null) }
    val accessCodeTarget = remember { mutableStateOf<ConnectionMenuDialog?>(null) }
    val promptTarget = remember { mutableStateOf<PendingConnectTarget?>(null) }
    val promptVersion = remember { mutableIntStateOf(0) }
    val connecting = remember { mutableStateOf(false) }
    val connectStatus = remember { mutableStateOf("") }
    val activeHostId = remember { mutableStateOf<String?>(null) }
    var addDeviceOpen by remember { mutableStateOf(false) }
    var settingsOpen by remember { mutableStateOf(false) }
    var trustedHostsOpen by remember { mutableStateOf(false) }
    val formDraft = remember { mutableStateOf(draft) }
    LaunchedEffect(draft) { formDraft.value = draft }

    // The server asked for an access code: the sheet opens for the last target.
    LaunchedEffect(uiState.pendingAccessCodePrompt) {
        if (uiState.pendingAccessCodePrompt == null) return@LaunchedEffect
        accessCodePrompt(uiState, controller, draft, promptTarget, promptVersion, accessCodeTarget)
        promptTarget.value = accessCodeTarget.value
    }

    // The host refused the code: it is forgotten (recent hosts and draft, by the target's pin key),
    // so the next connect asks for one.
    LaunchedEffect(uiState.authRejected) {
        if (uiState.authRejected) onReTrusted(if (draft.useRelay) QuariVanConstants.normalizeDeviceID(draft.deviceID) else m0.c_2.V(draft.directHost))
    }

    // Once the attempt is over, "正在连接 …" gives way to the controller's status line.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(uiState) { (ClearConnectingStateCoroutine(uiState, status, null) as suspend CoroutineScope.() -> Any?).invoke(this) }

    // Online marks: relays answer queryPresence for their device IDs, LAN hosts are probed.
    val presence = remember { mutableStateOf<Map<String, Boolean>>(emptyMap()) }
    val onlineIds = remember { mutableStateOf<Set<String>>(emptySet()) }
    val offlineIds = remember { mutableStateOf<Set<String>>(emptySet()) }
    val probing = remember { mutableStateOf(false) }
    val retry = remember { mutableIntStateOf(0) }
    LaunchedEffect(recentHosts, uiState.connected, uiState.connecting, retry.intValue) {
        hostFilterTask(recentHosts, uiState, probing, presence, onlineIds, offlineIds)
    }
    LaunchedEffect(recentHosts, uiState.connected, uiState.connecting) {
        ReconnectLoop(recentHosts, uiState, retry).run(this)
    }

    // Hosts announced on the LAN (NSD), while the home screen shows.
    val discovery = remember { NsdDiscovery(context) }
    DisposableEffect(discovery) { UiCallback(discovery, 2).invoke(this) as androidx.compose.runtime.DisposableEffectResult }
    @Suppress("UNCHECKED_CAST")
    val lanHosts by (discovery.state as kotlinx.coroutines.flow.StateFlow<List<LanDiscoveredHost>>).collectAsState()

    // A connect to a new target: a later prompt is built for it, not for the target last asked.
    val submitForm = SubmitDraftHandler(
        { addDeviceOpen = false; promptTarget.value = null },
        recentHosts,
        remember { mutableStateOf(false) },
        controller,
        onConnect,
        hostName,
        status,
        codeError,
        accessCodeTarget,
    )

    Column(
        Modifier
            .fillMaxSize()
            .background(BrandBackground)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        showHomeBrandHeader(false, { settingsOpen = true }, { addDeviceOpen = true })
        val statusText = status.value ?: uiState.statusText.takeIf { uiState.connecting || it.startsWith("连接失败") }
        if (!statusText.isNullOrEmpty()) {
            Text(statusText, color = if (statusText.startsWith("连接失败") || statusText.startsWith("请输入")) BrandRed else BrandTextSecondary, fontSize = 14.sp, modifier = Modifier.testTag("home.status"))
        }
        // The reason for a refusal, the host's or the app's own, until the next attempt.
        if (uiState.authRejected || uiState.hostRefused) ErrorBannerCard(uiState.statusText)
        if (pendingUploadCount > 0) {
            Text(
                "待发送 $pendingUploadCount 个文件" + (pendingUploadName?.let { "：$it" } ?: ""),
                color = BrandAmber,
                fontSize = 13.sp,
                modifier = Modifier.clickable(onClick = onSendPendingUploads),
            )
        }
        if (recentHosts.isEmpty()) showFirstRunHintCard()
        recentHosts.forEach { entry ->
            // The route: on the LAN (announced or probed), online through its relay, offline, or not known yet.
            val route = HostListBuilder.resolveHostRoute(entry, lanHosts, onlineIds.value, offlineIds.value, presence.value)
            showDeviceWallpaperCard(
                entry, route, route is OnlineLan || route == OnlineRelay, null, false, true,
                {
                    connectRecentHost(
                        entry, controller, route, onConnect, draft, { hostName.value = it; promptTarget.value = null }, connecting, connectStatus, status, activeHostId,
                    )
                },
                { onTogglePin(entry) },
                { onDeleteHost(entry) },
            )
        }
        // Hosts on the LAN that no recent host already stands for.
        val newLanHosts = HostListBuilder.selectUncoveredLanHosts(recentHosts, lanHosts)
        if (newLanHosts.isNotEmpty()) {
            val onLanHost = LanDiscoveryHandler(
                draft, controller,
                { lanDraft -> lanDraft?.let { submitForm(it) } },
                remember { mutableStateOf("") }, remember { mutableStateOf("") }, remember { mutableStateOf(false) },
                remember { mutableStateOf<LanDiscoveredHost?>(null) }, 0,
            )
            showLanDiscoveredSection("局域网中的电脑", newLanHosts, true, { host -> onLanHost(host) })
        }
        showAddDeviceRowCard(true) { addDeviceOpen = true }
    }

    if (addDeviceOpen) {
        showAddDeviceBottomSheet(
            formDraft.value, uiState.connecting, false,
            { next -> formDraft.value = next; onDraftChange(next) },
            { addDeviceOpen = false },
            { submitForm(it) },
        )
    }
    val scope = rememberCoroutineScope()
    val paste = remember { ResultCallback(AtomicFlagHolder(), scope, context, 0) }
    accessCodeTarget.value?.let { target ->
        @Suppress("UNCHECKED_CAST")
        showAccessCodeBottomSheet(target, paste as ((String) -> Unit) -> Unit, { accessCodeTarget.value = null }) { code, remember ->
            accessCodeTarget.value = null
            AccessCodeSubmitHandler(target, codeError, onConnect, controller, hostName, status, codeError)(code, remember)
        }
    }
    if (settingsOpen) {
        // The send's outcome, as WakeOnLanSection shows it: the status line when it tells of WoL.
        val wakeStatus = controller.state.collectAsState().value.statusText
        showHomeSettingsBottomSheet(
            draft, true, if (wakeStatus.contains("WoL", ignoreCase = true)) wakeStatus else "",
            remember { ((controller.trustStore.listTrustedHosts() as? Found)?.value as? List<*>)?.size ?: 0 },
            { settingsOpen = false },
            onDraftChange,
            { mac -> scope.launch(Dispatchers.IO) { WakeOnLanTask(mac, "255.255.255.255", controller).run() } },
            {
                settingsOpen = false
                trustedHostsOpen = true
            },
        )
    }
    if (trustedHostsOpen) {
        var listing by remember { mutableStateOf(controller.trustStore.listTrustedHosts()) }
        @Suppress("UNCHECKED_CAST")
        val trusted = (listing as? Found)?.value as? List<TrustedHostSummary> ?: emptyList()
        TrustedHostsSheet(
            trusted,
            if (listing is StorageError) "本地信任存储读取或校验失败" else null,
            { summary ->
                controller.trustStore.removePin(summary.pin.pinKey)
                listing = controller.trustStore.listTrustedHosts()
            },
            { trustedHostsOpen = false },
        )
    }
    // The host presented another identity than the pinned one: cancel, or re-trust it, which drops
    // the old identity and its trusted-device credential and asks for the access code again.
    uiState.identityMismatch?.let { info ->
        HostIdentityMismatchDialog(
            info,
            onCancel = { controller.dismissIdentityMismatch() },
            onConfirmReTrust = { mismatch ->
                val result = controller.confirmReTrust(mismatch.pinKey)
                // The saved access codes for that host are forgotten whatever the result.
                onReTrusted(mismatch.pinKey)
                if (result !is StorageError) {
                    accessCodeTarget.value = PendingConnectTarget(
                        mismatch.hostName,
                        mismatch.pinKey,
                        draft.copy(rememberAccessCode = false, accessCode = ""),
                        "已清除旧身份与信任凭据，请重新输入访问码完成配对",
                        true,
                        null,
                    )
                }
            },
        )
    }
}

/** The first-run hint, while no computer has been connected yet. */
@Composable
fun showFirstRunHintCard() {
    Text("还没有连接过电脑。点「连接新电脑」，输入电脑上显示的 9 位设备码，或选择局域网地址。", color = BrandTextSecondary, fontSize = 14.sp)
}

/** The brand header: the glyph, the name, the settings button and, when [showAddDevice], an add button. */
@Composable
fun showHomeBrandHeader(showAddDevice: Boolean, onOpenSettings: () -> Unit, onAddDevice: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ScreenGlyph(filled = true, size = 30.dp)
        Spacer(Modifier.size(10.dp))
        Text("QuariVan", color = BrandText, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        if (showAddDevice) {
            TextButton(onClick = onAddDevice) { Text("添加", color = BrandLime) }
        }
        TextButton(onClick = onOpenSettings, modifier = Modifier.testTag("home.settings")) {
            Text("设置", color = BrandTextSecondary)
        }
    }
}

/** The button under the hosts that opens the add-device sheet. */
@Composable
fun showAddDeviceRowCard(enabled: Boolean, onClick: () -> Unit) {
    LimePrimaryButton(onClick = onClick, enabled = enabled, modifier = Modifier.testTag("home.addDevice")) {
        Text("连接新电脑", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * A recent host's card: its online mark (from [route]: on the LAN or through its relay, offline,
 * not known yet), name and target, over its wallpaper when there is one. The pin button calls
 * [onTogglePin] (the twin's long press).
 */
@Composable
fun showDeviceWallpaperCard(
    entry: RecentHostEntry,
    route: DeviceRowState,
    online: Boolean,
    wallpaper: Bitmap?,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onTogglePin: () -> Unit,
    onDelete: () -> Unit,
) {
    val mark = if (online) true else if (route == Offline) false else null
    Row(
        Modifier
            .brandCard(18.dp)
            .then(if (selected) Modifier.border(1.dp, BrandLime, RoundedCornerShape(18.dp)) else Modifier)
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp)
            .testTag("home.host.${entry.id}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(10.dp)
                .background(
                    when (mark) {
                        true -> BrandLime
                        false -> BrandRed
                        null -> BrandTextTertiary
                    },
                    CircleShape,
                )
                .testTag("home.host.${entry.id}.${if (mark == true) "online" else if (mark == false) "offline" else "unknown"}"),
        )
        Spacer(Modifier.size(12.dp))
        if (wallpaper != null) {
            Image(wallpaper.asImageBitmap(), null, Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
            Spacer(Modifier.size(12.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(entry.hostName, color = BrandText, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(
                if (entry.useRelay) relayDisplayTarget(entry.deviceID) else "${entry.directHost}:${entry.directPort}",
                color = BrandTextTertiary,
                fontSize = 13.sp,
            )
        }
        TextButton(onClick = onTogglePin) { Text("置顶", color = BrandTextSecondary, fontSize = 13.sp) }
        TextButton(onClick = onDelete) { Text("删除", color = BrandTextSecondary, fontSize = 13.sp) }
    }
}

/** The add-device sheet: [AddDeviceForm] in a bottom sheet; [onSubmit] gets the form's draft. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showAddDeviceBottomSheet(
    draft: ConnectionDraft,
    isSubmitting: Boolean,
    isConnecting: Boolean,
    onDraftChange: (ConnectionDraft) -> Unit,
    onDismiss: () -> Unit,
    onSubmit: (ConnectionDraft) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = BrandSurface) {
        AddDeviceForm(draft, isSubmitting || isConnecting, onDraftChange) { onSubmit(draft) }
    }
}

/** The route switch: through a relay by device ID, or on the LAN. */
@Composable
fun showConnectionModeDeck(useRelay: Boolean, onModeChange: (Boolean) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        showModePillSegment("设备码", useRelay, Modifier.testTag("add.relay")) { onModeChange(true) }
        showModePillSegment("局域网", !useRelay, Modifier.testTag("add.lan")) { onModeChange(false) }
    }
}

/** One segment of the route switch, lime while selected. */
@Composable
fun showModePillSegment(label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(label, color = if (selected) BrandLime else BrandTextTertiary)
    }
}

/**
 * The 9-digit device ID field: the keyboard's Go runs [onAction], Done runs [onSubmit], and the
 * clear button (while there is text) runs [onClear].
 */
@Composable
fun showDevicePairingCodeField(
    deviceID: String,
    label: String,
    onDeviceIdChange: (String) -> Unit,
    onAction: () -> Unit,
    onClear: () -> Unit,
    onSubmit: () -> Unit,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    OutlinedTextField(
        value = deviceID,
        onValueChange = onDeviceIdChange,
        label = { Text(label) },
        trailingIcon = if (deviceID.isEmpty()) null else {
            { IconButton(onClick = onClear) { Icon(Icons.Filled.Close, "清除", tint = BrandTextTertiary) } }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(onGo = { onAction() }, onDone = { onSubmit() }),
        singleLine = true,
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag("add.deviceId"),
    )
}

/** The custom relay's URL and secret; [onToggleSecret] shows or hides the secret. */
@Composable
fun showCustomRelayFields(
    url: String,
    secret: String,
    secretShown: Boolean,
    onToggleSecret: () -> Unit,
    onUrlChange: (String) -> Unit,
    onSecretChange: (String) -> Unit,
) = CustomRelay(url, secret, secretShown, onToggleSecret, onUrlChange, onSecretChange)

@Composable
fun CustomRelay(
    url: String,
    secret: String,
    secretShown: Boolean,
    onToggleSecret: () -> Unit,
    onUrlChange: (String) -> Unit,
    onSecretChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = url,
        onValueChange = onUrlChange,
        label = { Text("自定义中继地址（可选）") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().testTag("add.relayUrl"),
    )
    OutlinedTextField(
        value = secret,
        onValueChange = onSecretChange,
        label = { Text("中继密钥（可选）") },
        visualTransformation = if (secretShown) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            TextButton(onClick = onToggleSecret) { Text(if (secretShown) "隐藏" else "显示", color = BrandTextTertiary, fontSize = 13.sp) }
        },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().testTag("add.relaySecret"),
    )
}

/** The LAN target: the computer's address and its control port. */
@Composable
fun showLanDirectFieldsBlock(host: String, port: String, onHostChange: (String) -> Unit, onPortChange: (String) -> Unit) {
    OutlinedTextField(
        value = host,
        onValueChange = onHostChange,
        label = { Text("电脑地址") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().testTag("add.host"),
    )
    OutlinedTextField(
        value = port,
        onValueChange = onPortChange,
        label = { Text("端口") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        modifier = Modifier.fillMaxWidth().testTag("add.port"),
    )
}

/** The add-device sheet's button label (also ComposableLambdas.lambdaSeven, which the decompiled sheet uses). */
val addDeviceConnectLabel: @Composable RowScope.() -> Unit = {
    Text("连接", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}

// The route switch, device ID and LAN fields in the form AddDeviceBottomSheetContent calls, without $changed.
fun ConnectionMode(useRelay: Boolean, onModeChange: (Boolean) -> Unit, composer: Composer) =
    composer.composeDefault { showConnectionModeDeck(useRelay, onModeChange) }

fun DeviceCodeField(
    deviceID: String,
    onDeviceIdChange: (String) -> Unit,
    onAction: () -> Unit,
    onClear: () -> Unit,
    onSubmit: () -> Unit,
    focusRequester: FocusRequester,
    composer: Composer,
) = composer.composeDefault { showDevicePairingCodeField(deviceID, "9 位设备码", onDeviceIdChange, onAction, onClear, onSubmit, focusRequester) }

fun LanDirect(host: String, port: String, onHostChange: (String) -> Unit, onPortChange: (String) -> Unit, composer: Composer) =
    composer.composeDefault { showLanDirectFieldsBlock(host, port, onHostChange, onPortChange) }

/** The add-device form: relay device ID or LAN host and port; the button is on when the form names a target. */
@Composable
private fun AddDeviceForm(
    form: ConnectionDraft,
    submitting: Boolean,
    edit: (ConnectionDraft) -> Unit,
    onSubmit: () -> Unit,
) {
    var secretShown by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(22.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Text("连接新电脑", color = BrandText, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        showConnectionModeDeck(form.useRelay) { edit(form.copy(useRelay = it)) }
        if (form.useRelay) {
            val go = { if (draftHasTarget(form) && !submitting) onSubmit() }
            showDevicePairingCodeField(
                form.deviceID,
                "9 位设备码",
                { edit(form.copy(deviceID = it.filter(Char::isDigit).take(9))) },
                go,
                { edit(form.copy(deviceID = "")) },
                go,
            )
            val relay = RelayConfig.resolve(form.customRelayUrl, form.customRelaySecret)
            Text(
                when {
                    relay.isCustom -> "自定义中继：${form.customRelayUrl}"
                    relay.endpoint != null -> "已启用内置中继"
                    else -> "未配置中继服务器"
                },
                color = BrandTextTertiary,
                fontSize = 13.sp,
            )
            showCustomRelayFields(
                form.customRelayUrl,
                form.customRelaySecret,
                secretShown,
                { secretShown = !secretShown },
                { edit(form.copy(customRelayUrl = it.trim())) },
                { edit(form.copy(customRelaySecret = it)) },
            )
        } else {
            showLanDirectFieldsBlock(
                form.directHost,
                form.directPort,
                { edit(form.copy(directHost = it.trim())) },
                { edit(form.copy(directPort = it.filter(Char::isDigit).take(5))) },
            )
        }
        LimePrimaryButton(
            onClick = onSubmit,
            // Through a relay, one must be there: the built-in relays or a custom URL.
            enabled = draftHasTarget(form) && (!form.useRelay || RelayConfig.resolve(form.customRelayUrl, "").endpoint != null) && !submitting,
            modifier = Modifier.testTag("add.connect"),
            content = addDeviceConnectLabel,
        )
    }
}

/**
 * The first-run connect card, on the home screen itself: the hint, the route switch, the device ID
 * or LAN fields and the connect button, with a spinner while [isConnecting].
 */
@Composable
fun showInlineFirstRunConnectCard(
    draft: ConnectionDraft,
    isSubmitting: Boolean,
    isConnecting: Boolean,
    onDraftChange: (ConnectionDraft) -> Unit,
    onModeChange: (Boolean) -> Unit,
    onConnect: (ConnectionDraft) -> Unit,
) {
    Column(Modifier.brandCard(18.dp).fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        showFirstRunHintCard()
        showConnectionModeDeck(draft.useRelay, onModeChange)
        val go = { if (draftHasTarget(draft) && !isSubmitting) onConnect(draft) }
        if (draft.useRelay) {
            showDevicePairingCodeField(
                draft.deviceID,
                "9 位设备码",
                { onDraftChange(draft.copy(deviceID = it.filter(Char::isDigit).take(9))) },
                go,
                { onDraftChange(draft.copy(deviceID = "")) },
                go,
            )
        } else {
            showLanDirectFieldsBlock(
                draft.directHost,
                draft.directPort,
                { onDraftChange(draft.copy(directHost = it.trim())) },
                { onDraftChange(draft.copy(directPort = it.filter(Char::isDigit).take(5))) },
            )
        }
        @Suppress("UNCHECKED_CAST")
        LimePrimaryButton(
            onClick = go,
            enabled = draftHasTarget(draft) && !isSubmitting,
            content = ConnectButtonContent(isConnecting) as @Composable RowScope.() -> Unit,
        )
    }
}

/** The access-code sheet: [AccessCodeForm] in a bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showAccessCodeBottomSheet(
    target: PendingConnectTarget,
    onPaste: ((String) -> Unit) -> Unit,
    onDismiss: () -> Unit,
    onSubmit: (String, Boolean) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = BrandSurface) {
        AccessCodeForm(target, onPaste, onSubmit)
    }
}

/** The home settings sheet: [HomeSettingsForm] in a bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showHomeSettingsBottomSheet(
    draft: ConnectionDraft,
    crossNetworkEnabled: Boolean,
    wakeStatus: String,
    trustedHostCount: Int = 0,
    onDismiss: () -> Unit,
    onDraftChange: (ConnectionDraft) -> Unit,
    onWake: (String) -> Unit,
    onOpenTrustedHosts: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = BrandSurface) {
        HomeSettingsForm(draft, crossNetworkEnabled, wakeStatus, trustedHostCount, onDraftChange, onWake, onOpenTrustedHosts)
    }
}

/** The access-code sheet: the code the computer shows in its menu bar, and whether to keep it. */
@Composable
private fun AccessCodeForm(target: PendingConnectTarget, onPaste: ((String) -> Unit) -> Unit, onSubmit: (String, Boolean) -> Unit) {
    val codeState = remember(target) { mutableStateOf("") }
    var code by codeState
    var keep by remember(target) { mutableStateOf(target.draft.rememberAccessCode) }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(22.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ScreenGlyph(filled = true, size = 40.dp)
            Spacer(Modifier.size(12.dp))
            Column {
                Text(target.title, color = BrandText, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                Text(target.subtitle, color = BrandTextTertiary, fontSize = 13.sp)
            }
        }
        target.noticeReason?.let { Text(it, color = BrandAmber, fontSize = 13.sp) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("输入访问码 · 在电脑菜单栏里", color = BrandTextSecondary, fontSize = 14.sp, modifier = Modifier.weight(1f))
            TextButton(onClick = { onPaste(StateUpdater(codeState, 2)) }, modifier = Modifier.testTag("code.paste")) {
                Text("粘贴", color = BrandLime)
            }
        }
        OutlinedTextField(
            value = code,
            onValueChange = { code = it.trim().take(24) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { if (code.isNotEmpty()) onSubmit(code, keep) }),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("code.field"),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = keep, onCheckedChange = { keep = it }, modifier = Modifier.testTag("code.remember"))
            Text("记住访问码（本机加密保存）", color = BrandTextSecondary, fontSize = 14.sp)
        }
        @Suppress("UNCHECKED_CAST")
        LimePrimaryButton(
            onClick = { onSubmit(code, keep) },
            enabled = code.isNotEmpty(),
            modifier = Modifier.testTag("code.submit"),
            content = AccessCodeButtonContent(codeState) as @Composable RowScope.() -> Unit,
        )
    }
}

/** The home settings sheet: defaults the next session starts with. */
@Composable
private fun HomeSettingsForm(
    draft: ConnectionDraft,
    crossNetworkEnabled: Boolean,
    wakeStatus: String,
    trustedHostCount: Int,
    onDraftChange: (ConnectionDraft) -> Unit,
    onWake: (String) -> Unit,
    onOpenTrustedHosts: () -> Unit,
) {
    var wakeTarget by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(22.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("设置", color = BrandText, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        Text("跨网络连接", color = BrandTextTertiary, fontSize = 13.sp)
        OutlinedTextField(
            value = draft.customRelayUrl,
            onValueChange = DraftFieldUpdater(onDraftChange, draft, 5),
            label = { Text("自定义中继地址") },
            enabled = crossNetworkEnabled,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("settings.relayUrl"),
        )
        OutlinedTextField(
            value = draft.customRelaySecret,
            onValueChange = DraftFieldUpdater(onDraftChange, draft, 6),
            label = { Text("中继密钥") },
            visualTransformation = PasswordVisualTransformation(),
            enabled = crossNetworkEnabled,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("settings.relaySecret"),
        )
        Text("画面默认", color = BrandTextTertiary, fontSize = 13.sp)
        SettingSwitch("手机专属屏", draft.screenMode == ScreenMode.PHONE, "settings.phoneScreen", DraftFieldUpdater(onDraftChange, draft, 7))
        SettingSwitch("自动隐藏 Mac 菜单栏", draft.hideMacMenuBar, "settings.hideMenuBar", DraftFieldUpdater(onDraftChange, draft, 8))
        SettingSwitch("120 Hz", draft.fps >= 120, "settings.fps120", DraftFieldUpdater(onDraftChange, draft, 9))
        SettingSwitch("10-bit HDR10", draft.hdr10, "settings.hdr10", DraftFieldUpdater(onDraftChange, draft, 10))
        Text("外接键盘", color = BrandTextTertiary, fontSize = 13.sp)
        SettingSwitch("Mac 上 Ctrl 当作 ⌘", draft.mapCtrlToCommandOnMac, "settings.ctrlCmd", DraftFieldUpdater(onDraftChange, draft, 11))
        Text("控制权限", color = BrandTextTertiary, fontSize = 13.sp)
        SettingSwitch("仅观看", draft.viewOnly, "settings.viewOnly", DraftFieldUpdater(onDraftChange, draft, 12))
        Text("安全与信任", color = BrandTextTertiary, fontSize = 13.sp)
        TextButton(onClick = onOpenTrustedHosts, modifier = Modifier.testTag("settings.trustedHosts")) {
            Text(if (trustedHostCount > 0) "已信任的电脑（$trustedHostCount） ›" else "已信任的电脑 ›", color = BrandText)
        }
        Text("局域网远程开机", color = BrandTextTertiary, fontSize = 13.sp)
        OutlinedTextField(
            value = wakeTarget,
            onValueChange = { wakeTarget = it.trim() },
            label = { Text("电脑网卡 MAC 地址") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("settings.wakeMac"),
        )
        TextButton(
            onClick = { onWake(wakeTarget) },
            enabled = wakeTarget.isNotBlank(),
            modifier = Modifier.testTag("settings.wake"),
        ) {
            Text("发送唤醒魔术包", color = if (wakeTarget.isNotBlank()) BrandLime else BrandTextTertiary)
        }
        if (wakeStatus.isNotEmpty()) Text(wakeStatus, color = BrandTextTertiary, fontSize = 11.sp)
    }
}

@Composable
private fun SettingSwitch(title: String, checked: Boolean, tag: String, onChange: (Any?) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = BrandText, fontSize = 15.sp, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = { onChange(it) }, modifier = Modifier.testTag(tag))
    }
}

/** The LAN-discovered hosts section (ComposeLambdaDispatcher kind 0 restarts it): a title and one row per host. */
@Composable
fun showLanDiscoveredSection(title: String, hosts: List<LanDiscoveredHost>, enabled: Boolean, onSelect: (LanDiscoveredHost) -> Unit) {
    Text(title, color = BrandTextTertiary, fontSize = 13.sp)
    hosts.forEach { host ->
        Row(
            Modifier
                .brandCard(16.dp)
                .fillMaxWidth()
                .clickable(enabled = enabled) { onSelect(host) }
                .padding(16.dp)
                .testTag("home.lan.${host.host}"),
        ) {
            Column(Modifier.weight(1f)) {
                Text(host.name, color = BrandText, fontSize = 16.sp)
                Text("${host.host}:${host.controlPort}", color = BrandTextTertiary, fontSize = 13.sp)
            }
        }
    }
}
