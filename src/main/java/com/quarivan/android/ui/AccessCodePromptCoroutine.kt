/*
 * Turns a pending access-code request from the session state into a prompt target. The request is
 * consumed, then a target is reused or rebuilt from the last connection draft, and the retry
 * counter is bumped before the prompt state is set.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.quarivan.android.data.ConnectionDraft

internal fun accessCodePrompt(
    uiState: SessionUiState,
    sessionController: SessionController,
    lastConnectDraft: ConnectionDraft,
    pendingConnectTarget: MutableState<PendingConnectTarget?>,
    accessCodePromptRetryVersion: MutableIntState,
    pendingAccessCodePrompt: MutableState<PendingConnectTarget?>
) {
    // The prompt is read before consumeAccessCodePrompt is called, so its reason and
    // replacesTrustedDeviceID are still available further down.
    val prompt = uiState.pendingAccessCodePrompt ?: return
    sessionController.consumeAccessCodePrompt()

    // Fallback target when none is pending: a relay draft is shown by its device ID, and a direct
    // draft by its trimmed host. For example, host " a " with a blank port gives the detail
    // "a:9500".
    val target = pendingConnectTarget.value ?: PendingConnectTarget(
        displayName = when {
            lastConnectDraft.useRelay -> {
                "设备 ${formatWithSpaces(lastConnectDraft.deviceID)}"
            }
            else -> lastConnectDraft.directHost.trim()
        },
        detail = when {
            lastConnectDraft.useRelay -> formatGroupedDots(lastConnectDraft.deviceID)
            else -> {
                val host = lastConnectDraft.directHost.trim()
                val port = lastConnectDraft.directPort
                "$host:${if (port.isBlank()) "9500" else port}"
            }
        },
        draft = lastConnectDraft.copy(rememberAuthCode = false, authCode = "")
    )

    // Whether the target is reused or rebuilt, the stored draft always has authCode cleared and
    // rememberAuthCode off.
    accessCodePromptRetryVersion.intValue += 1
    pendingAccessCodePrompt.value = target.copy(
        draft = target.draft.copy(rememberAuthCode = false, authCode = ""),
        reason = prompt.reason,
        replacesTrustedDeviceID = prompt.replacesTrustedDeviceID
    )
}
