package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.data.RecentHostEntry
import app.hosts.DeviceRowState
import app.hosts.OnlineLan

internal fun connectRecentHost(
    entry: RecentHostEntry,
    sessionController: SessionController,
    rowState: DeviceRowState,
    onDraftChange: (ConnectionDraft) -> Unit,
    currentDraft: ConnectionDraft,
    onConnectResult: (String) -> Unit,
    connectingState: MutableState<Boolean>,
    statusMessage: MutableState<String>,
    errorMessage: MutableState<String?>,
    activeHostId: MutableState<String?>,
) {
    // The draft is first built from the entry; the LAN check below may replace its relay settings.
    var draft = applyRecentHostToDraft(currentDraft, entry, true)
    val trustStore = sessionController.trustStore
    val trusted = trustStore.isTrusted(entry.deviceID, entry.directHost, entry.useRelay)
    // A relay host that is visible on the LAN is reached directly when it can authenticate.
    if (entry.useRelay && rowState is OnlineLan && (draft.accessCode.isNotEmpty() || trusted)) {
        // A positional copy: these four values turn relay off and point at the LAN host and port.
        // Their order must match ConnectionDraft's first four properties.
        draft = draft.copy(false, entry.deviceID, rowState.host, rowState.controlPort.toString())
    }
    // The caller receives the final draft, including any LAN override, before the connection
    // starts.
    onDraftChange(draft)
    // The shown target is the LAN address when the row is OnlineLan and the draft goes there; a
    // relay host the draft keeps on relay shows the relay target.
    val target = if (rowState is OnlineLan && !draft.useRelay) {
        "${rowState.host}:${rowState.controlPort}"
    } else if (entry.useRelay) {
        relayDisplayTarget(entry.deviceID)
    } else {
        "${entry.directHost}:${entry.directPort}"
    }
    startHostConnection(
        sessionController,
        onConnectResult,
        connectingState,
        statusMessage,
        errorMessage,
        activeHostId,
        draft,
        entry.hostName,
        target,
        false,
        entry.id,
    )
}
