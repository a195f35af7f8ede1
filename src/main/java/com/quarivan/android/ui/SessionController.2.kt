package com.quarivan.android.ui

import android.content.Context
import android.content.SharedPreferences
import app.crypto.ActionCallback
import app.crypto.AppIconCache
import app.crypto.StorageError
import app.crypto.TrustState
import app.crypto.TrustStore
import app.hosts.Cancel
import app.hosts.FileTransfer
import app.hosts.HolePunchTask
import app.json.JsonFields
import app.remote.AccessModeState
import app.remote.AccessModeTransition
import app.remote.AccessReason
import app.remote.LatencyTracker2
import app.remote.ModifierState
import app.remote.P2pAuthSession
import app.remote.RemoteAppsState
import app.remote.RequestSpaceList
import app.remote.SecureSessionChannel
import app.remote.SpaceController
import app.remote.SpaceListRequest
import app.remote.firstValidValue
import app.remote.normalizeValue
import com.quarivan.android.net.FileTransferItem
import com.quarivan.android.net.RelayTransport
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.HostInfo
import com.quarivan.android.protocol.HostMachineType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

class SessionController(
    private val context: Context,
    private val scope: CoroutineScope,
) : TransportListener {

    var onSessionConnected: ((ConnectParams, HostSessionMetadata) -> Unit)? = null
    private var connectParams: ConnectParams? = null
    private var lastHandshakeMs: Long = 0
    private var pendingJob: Job? = null
    private var spaceOverviewToastJob: Job? = null
    private var sessionSpaceToastJob: Job? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val p2pClient: RelayTransport
    private val requestCounter = AtomicInteger(0)
    private val semaphore: Semaphore
    private val fileTransfers: FileTransfer
    private val appIconCache: AppIconCache
    private val trustStore: TrustStore
    private val pendingRequests2 = ConcurrentHashMap<String, Any>()
    private val spaceController: SpaceController
    private val modifierState: ModifierState

    @Volatile
    private lateinit var cryptoSession: P2pAuthSession
    private val pendingRequests = LinkedHashSet<Pair<String, Int>>()
    private val comboRepeater: LatencyTracker2
    private val uiState = MutableStateFlow(SessionUiState())
    private val surfaceState: MutableStateFlow<*>

    /**
     * Applies the host's handshake reply. It updates UI state first, then installs the encrypted
     * channel (v3), notifies listeners, and requests app and space data.
     */
    fun onAuthenticated(message: JSONObject, isV3: Boolean, trustedGrant: Boolean) {
        // Each capability falls back to the current state when the host omits it.
        val capabilities = message.optJSONObject("hostCapabilities")
        // An absent or JSON-null capability keeps the current state value. A present value goes
        // through optBoolean, which yields false when it can't be read as a boolean.
        val supportsDeviceScreen =
            if (capabilities != null && capabilities.has("supportsDeviceScreen") && !capabilities.isNull("supportsDeviceScreen")) {
                capabilities.optBoolean("supportsDeviceScreen", false)
            } else {
                uiState.value.hostSupportsDeviceScreen
            }
        val supportsAppSwitcher =
            if (capabilities != null && capabilities.has("supportsAppSwitcher") && !capabilities.isNull("supportsAppSwitcher")) {
                capabilities.optBoolean("supportsAppSwitcher", false)
            } else {
                uiState.value.apps.supported
            }
        val supportsCrossAppDrop =
            if (capabilities != null && capabilities.has("supportsCrossAppDrop") && !capabilities.isNull("supportsCrossAppDrop")) {
                capabilities.optBoolean("supportsCrossAppDrop", false)
            } else {
                uiState.value.hostSupportsCrossAppDrop
            }
        val supportsSpaces =
            if (capabilities != null && capabilities.has("supportsSpaces") && !capabilities.isNull("supportsSpaces")) {
                capabilities.optBoolean("supportsSpaces", false)
            } else {
                uiState.value.hostSupportsSpaces
            }
        var hostStatus = uiState.value.hostStatus
        val capabilityFields = if (capabilities != null) JsonFields(capabilities) else null
        if (capabilityFields != null) {
            // Only when a capabilities object exists; then SAS support is true only if the host
            // sends true, and absent or null means false.
            hostStatus = hostStatus.copy(supportsSendSAS = capabilityFields.optionalBoolean("supportsSendSAS") == true)
        }
        val hostInfoJson = message.optJSONObject("hostInfo")
        if (hostInfoJson != null) {
            val fields = JsonFields(hostInfoJson)
            val platformValue = fields.optionalString("platform")?.trim() ?: ""
            val platform =
                if (platformValue.isEmpty() || platformValue.equals("unknown", ignoreCase = true)) null else platformValue
            val model = fields.optionalString("model")?.trim()?.takeIf { it.isNotEmpty() }
            val machineType = HostMachineType.fromWireValue(fields.optionalString("machineType"))
            val osVersion = fields.optionalString("osVersion")?.trim()?.takeIf { it.isNotEmpty() }
            val info = HostInfo(platform, model, machineType, osVersion)
            val title = firstValidValue(info.platform, hostStatus.primaryName, hostStatus.secondaryName)
            // The title uses the first valid value of platform, primaryName and secondaryName,
            // else the normalized current title.
            hostStatus = hostStatus.copy(title = title ?: normalizeValue(hostStatus.title), hostInfo = info)
        }
        lastHandshakeMs = System.currentTimeMillis()
        // Icon caches are emptied on every authentication, so icons are requested again for this
        // host.
        appIconCache.icons.clear()
        appIconCache.requested.clear()
        // A missing grantedAccess counts as full control.
        val grantedAccess = message.optString("grantedAccess", "fullControl")
        // With no connectParams, the client is treated as not view-only.
        val clientViewOnly = connectParams?.viewOnly == true
        // View-only applies if the host grants "viewOnly" (after trimming) or the client asked for
        // it. The client setting takes precedence as the reason.
        val transition = if (grantedAccess?.trim() != "viewOnly" && !clientViewOnly) {
            AccessModeTransition(AccessModeState(false, AccessReason.NONE), false, null)
        } else {
            val reason = if (clientViewOnly) AccessReason.CLIENT_SETTING else AccessReason.HOST_RESTRICTED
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
        val prefs: SharedPreferences = context.getSharedPreferences("quarivan_prefs", Context.MODE_PRIVATE)
        val stored = prefs.getString(appListPrefsKey(), "") ?: ""
        val pinnedApps: List<String> = if (stored.isBlank()) {
            emptyList()
        } else {
            // For example, "a\n b \n\n" yields ["a", "b"].
            stored.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
        }
        val current = uiState.value
        val apps = RemoteAppsState(supported = supportsAppSwitcher, pinnedAppIDs = pinnedApps)
        val accessState = transition.state
        val viewOnly = accessState.viewOnly
        val reason = accessState.reason
        // Without a transition message, the existing notice is kept.
        val notice = transition.message?.let { createNotice(it) } ?: uiState.value.notice
        // Transfers are read under the transfer lock in transferOrder; ids with no item are
        // skipped.
        val transfers: List<FileTransferItem> = synchronized(fileTransfers.lock) {
            fileTransfers.transferOrder.mapNotNull { fileTransfers.items[it] }
        }
        val protocolVersion = if (isV3) 3 else 2
        uiState.value = current.copy(
            connected = true,
            connecting = false,
            status = "\u7aef\u5230\u7aef\u52a0\u5bc6\u5df2\u8fde\u63a5",
            fileTransfers = transfers,
            viewOnly = viewOnly,
            viewOnlyReason = reason,
            notice = notice,
            hostSupportsDeviceScreen = supportsDeviceScreen,
            hostSupportsCrossAppDrop = supportsCrossAppDrop,
            hostSupportsSpaces = supportsSpaces,
            spacesEnabled = supportsSpaces,
            sessionSpaceToast = null,
            spaceSwitchHint = null,
            apps = apps,
            hostStatus = hostStatus,
            protocolVersion = protocolVersion,
        )
        // uiState is already marked connected at this point. Without connectParams, nothing below
        // runs: no channel, no callback, no setSessionActive.
        val params = connectParams ?: return
        if (isV3) {
            val session = cryptoSession
            // The key is copied while holding the session lock, so later use works on a stable
            // snapshot.
            val sessionKey = synchronized(session.lock) { session.sessionKey?.copyOf() }
            if (sessionKey != null) {
                val transport = p2pClient
                val sessionId = cryptoSession.sessionId
                val useRelay = params.useRelay
                // With encryption off, no channel or LAN hello is set up, but relay requests below
                // are still replayed.
                if (transport.encryptionEnabled) {
                    // Relay: nonce prefix from the relay token's hash; LAN: session id in the last 4 bytes.
                    val noncePrefix: ByteArray? = if (useRelay) {
                        transport.relayToken?.let { token ->
                            val digest = MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8))
                            // Relay nonce prefix is the first 16 of the 32 SHA-256 bytes of the
                            // UTF-8 token. With no relay token the prefix is null, and no channel
                            // is installed.
                            digest.copyOfRange(0, 16)
                        }
                    } else {
                        val prefix = ByteArray(16)
                        // LAN nonce prefix is 16 bytes, all zero except the last 4, which hold the
                        // low 32 bits of sessionId in big-endian order. For example, sessionId
                        // 0x1_0000_0002 gives bytes 12..15 = 00 00 00 02, because the high bits
                        // are masked off.
                        ByteBuffer.wrap(prefix, 12, 4).order(ByteOrder.BIG_ENDIAN).putInt((sessionId and 0xffffffffL).toInt())
                        prefix
                    }
                    if (noncePrefix != null) {
                        val channel = SecureSessionChannel(noncePrefix, sessionKey)
                        transport.channel = channel
                        if (!useRelay) {
                            val address = transport.lanAddress
                            if (address != null) {
                                val socket = transport.udpSocket
                                if (socket != null) {
                                    val label = RelayTransport.formatAddress(address)
                                    val task = HolePunchTask(transport, socket, channel, label, address)
                                    // The LAN hello runs on its own thread, only for LAN sessions
                                    // with both a LAN address and a UDP socket.
                                    Thread(task, "QuariVan-LAN-Hello").start()
                                }
                            }
                        }
                    }
                }
                if (params.useRelay) {
                    // The queue is snapshotted and cleared under the lock, then replayed outside
                    // it, so sending never holds the lock. Replay happens only for v3 relay
                    // sessions that have a session key.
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
            // v2 sessions drop queued requests without replaying them.
            synchronized(pendingRequests) {
                pendingRequests.clear()
            }
            if (!params.useRelay) {
                val transport = p2pClient
                // The peer is pointed at the LAN address only when no relay is active and no
                // encrypted channel is installed.
                if (!transport.relayActive && transport.channel == null) {
                    transport.peerAddress = transport.lanAddress
                }
            }
        }
        // An empty platform name is logged as "unknown" but passed to the callback as "".
        val platformName = hostStatus.platformName() ?: ""
        val hostInfo = hostStatus.hostInfo
        val version = if (isV3) 3 else 2
        val hostName = uiState.value.hostName
        val platformLabel = if (platformName.isEmpty()) "unknown" else platformName
        val machineTypeLabel = hostInfo?.machineType?.wireValue ?: "unknown"
        appendDiagnostic(
            "authenticated (v$version): host=$hostName platform=$platformLabel machineType=$machineTypeLabel" +
                " deviceScreen=$supportsDeviceScreen appSwitcher=$supportsAppSwitcher sendSAS=${hostStatus.supportsSendSAS}" +
                " trustedGrant=$trustedGrant"
        )
        val callback = onSessionConnected
        if (callback != null) {
            val connectedHostName = uiState.value.hostName
            val model = hostInfo?.model ?: ""
            // An "unknown" machine type reaches the callback as "".
            val machineType = hostInfo?.machineType?.wireValue?.takeIf { it != "unknown" } ?: ""
            val osVersion = hostInfo?.osVersion ?: ""
            callback(params, HostSessionMetadata(connectedHostName, platformName, model, machineType, osVersion))
        }
        setSessionActive(true)
        if (supportsAppSwitcher) {
            sendControlMessage("requestAppList", JSONObject().put("subscribe", true))
        }
        val spaces = spaceController
        spaces.spacesSupported = supportsSpaces
        spaces.overviewSupported = supportsSpaces
        val onChanged = spaces.onStateChanged
        if (!supportsSpaces) {
            spaces.reset()
            onChanged()
        } else {
            // Keep the overview request across the reset and re-request the space list.
            val overviewRequested = spaces.overviewRequested
            spaces.reset()
            spaces.overviewRequested = overviewRequested
            // Both request flags take the preserved overview value.
            spaces.dispatch(RequestSpaceList(SpaceListRequest(overviewRequested, overviewRequested)))
            onChanged()
        }
        // Relay sessions always ask the host for the TCP fallback media path.
        if (params.useRelay) {
            sendControlMessage(
                "mediaFallback",
                JSONObject().put("path", "tcpFallback").put("reason", "android_relay_stream")
            )
            updateMediaPath("tcpFallback", true)
        }
    }

    fun hostDisplayName(): String {
        val value = uiState.value
        // A blank name or the "Remote Host" placeholder counts as having no name.
        val hostName = value.hostName.takeUnless { it.isBlank() || it == "Remote Host" }
        return hostName ?: if (value.isMacHost) "Mac" else "\u7535\u8111"
    }

    fun cancelTransfer(transferID: String) {
        val transfers = fileTransfers
        // The id is removed from both maps, since it may be in either.
        val outgoing = transfers.outgoing.remove(transferID)
        if (outgoing != null) {
            outgoing.cancelled.set(true)
            // Outgoing source files are deleted only when flagged deleteOnCancel.
            if (outgoing.deleteOnCancel) {
                outgoing.file.delete()
            }
        }
        val incoming = transfers.incoming.remove(transferID)
        if (incoming != null) {
            incoming.cancelled.set(true)
            incoming.close(false)
            // Incoming partial and meta files are always deleted, so cancelling never leaves a
            // resumable transfer.
            incoming.partFile.delete()
            incoming.metaFile.delete()
        }
        transfers.log("fileTransfer local cancel: tid=$transferID preservePartial=false")
        // These run even when the id was in neither map.
        transfers.updateItem(ActionCallback(1), transferID)
        transfers.onEvent(Cancel(transferID, "user cancelled"))
        transfers.showToast("\u5df2\u53d6\u6d88\u4f20\u8f93")
    }

    fun clearAppSwitchHud(hudId: Long) {
        val value = uiState.value
        val hud = value.apps.switchHud
        // A clear carrying an older HUD id leaves a newer HUD in place.
        if (hud != null && hud.id == hudId) {
            uiState.value = value.copy(apps = value.apps.copy(switchHud = null))
        }
    }

    fun clearCompletedTransfers() {
        val transfers = fileTransfers
        val snapshot: List<FileTransferItem> = synchronized(transfers.lock) {
            // Only transfers that are still active survive; the rest are dropped from the item map too.
            transfers.transferOrder.removeAll { id ->
                val item = transfers.items[id]
                // Ids with no item are dropped as well.
                if (item != null && item.status.isActive) {
                    false
                } else {
                    transfers.items.remove(id)
                    true
                }
            }
            // The snapshot is taken inside the lock, so it matches the pruned order.
            transfers.transferOrder.mapNotNull { transfers.items[it] }
        }
        transfers.onTransfersChanged(snapshot)
    }

    fun clearSessionSpaceToast() {
        // The job is cancelled even when no toast is shown; state is written only if one is.
        sessionSpaceToastJob?.cancel()
        if (uiState.value.sessionSpaceToast != null) {
            uiState.value = uiState.value.copy(sessionSpaceToast = null)
        }
    }

    fun clearSpaceOverviewToast() {
        spaceOverviewToastJob?.cancel()
        val spaces = spaceController
        if (spaces.overviewToast != null) {
            spaces.overviewToast = null
            spaces.onStateChanged()
        }
    }

    fun closeRemoteWindow(appID: String, windowID: Long) {
        val value = uiState.value
        // Ignored unless connected and the host supports app switching.
        if (value.connected && value.apps.supported) {
            sendControlMessage(
                "appAction",
                JSONObject().put("action", "closeWindow").put("appID", appID).put("windowID", windowID)
            )
            val apps = value.apps
            // The window is removed locally right after sending, without waiting for a host reply.
            val updated = apps.items.map { app ->
                if (app.appID == appID) {
                    app.copy(windows = app.windows.filter { it.windowID != windowID })
                } else {
                    app
                }
            }
            uiState.value = value.copy(apps = apps.copy(items = updated))
        }
    }

    fun confirmReTrust(pinKey: String): TrustState {
        val result = trustStore.resetTrust(pinKey)
        // A StorageError selects a different status text; the re-trust prompt is cleared either
        // way.
        uiState.value = uiState.value.copy(
            status = if (result is StorageError) {
                "\u672c\u5730\u4fe1\u4efb\u5b58\u50a8\u8bfb\u53d6\u6216\u6821\u9a8c\u5931\u8d25\uff0c\u5df2\u963b\u6b62\u8fde\u63a5"
            } else {
                "\u5df2\u91cd\u7f6e\u4e3b\u673a\u4fe1\u4efb\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165\u8bbf\u95ee\u7801\u914d\u5bf9"
            },
            reTrustPrompt = null,
        )
        // The reset result is returned unchanged to the caller.
        return result
    }
}
