/*
 * Handles a submitted connection draft. It notifies onSubmitted, looks for a recent host with the
 * same target, and calls handleConnectRequest with a display name, an address, and a draft whose
 * saved access code comes only from that recent entry. A match that has a saved code sets
 * canStartImmediately to false, and any match passes its id as replacesTrustedDeviceId.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.data.RecentHostEntry
import com.quarivan.android.protocol.QuariVanConstants

internal class SubmitDraftHandler(
    private val onSubmitted: (ConnectionDraft) -> Unit,
    private val recentHosts: List<RecentHostEntry>,
    private val submittingState: MutableState<Boolean>,
    private val controller: SessionController,
    private val onConnect: (ConnectionDraft) -> Unit,
    private val hostNameState: MutableState<String?>,
    private val statusState: MutableState<String?>,
    private val accessCodeState: MutableState<String?>,
    private val dialogState: MutableState<ConnectionMenuDialog?>,
) : Function1<Any?, Unit> {
    override fun invoke(submittedDraft: Any?) {
        val draft = submittedDraft as ConnectionDraft
        submittingState.value = false
        onSubmitted(draft)
        // Relay drafts match on normalized device ID. Direct drafts match on trimmed host and on
        // port, where a blank or non-numeric port counts as 9500.
        val matchingRecent = recentHosts.firstOrNull { entry ->
            if (draft.useRelay) {
                entry.useRelay &&
                    QuariVanConstants.normalizeDeviceID(entry.deviceID) ==
                    QuariVanConstants.normalizeDeviceID(draft.deviceID)
            } else {
                !entry.useRelay &&
                    entry.directHost == draft.directHost.trim() &&
                    entry.directPort == (draft.directPort.toIntOrNull() ?: 9500)
            }
        }
        // A recent entry's hostName is used first. Otherwise relay drafts use a fixed prefix plus
        // the spaced device ID, and direct drafts use the trimmed host.
        val hostname = matchingRecent?.hostName ?: if (draft.useRelay) {
            "\u8bbe\u5907 ${draft.deviceID.formatWithSpaces()}"
        } else {
            draft.directHost.trim()
        }
        val normalizedAddress = if (draft.useRelay) {
            draft.deviceID.formatGroupedDots()
        } else {
            "${draft.directHost.trim()}:${draft.directPort.ifBlank { "9500" }}"
        }
        // Any access code in the submitted draft is replaced, so the request uses only a code
        // saved with the matching recent host.
        val updatedDraft = if (matchingRecent?.hasSavedAccessCode == true) {
            draft.copy(hasSavedAccessCode = true, savedAccessCode = matchingRecent.savedAccessCode)
        } else {
            draft.copy(hasSavedAccessCode = false, savedAccessCode = "")
        }
        val canStartImmediately = matchingRecent == null || !matchingRecent.hasSavedAccessCode
        handleConnectRequest(
            controller = controller,
            onConnect = onConnect,
            hostNameState = hostNameState,
            statusState = statusState,
            accessCodeState = accessCodeState,
            dialogState = dialogState,
            draft = updatedDraft,
            hostname = hostname,
            normalizedAddress = normalizedAddress,
            canStartImmediately = canStartImmediately,
            replacesTrustedDeviceId = matchingRecent?.id,
        )
    }
}
