/*
 * Acts as the two-argument callback that receives an entered access code and a remember flag,
 * builds a connection draft carrying that code, and starts the connection for the pending target
 * it was created with.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import com.quarivan.android.data.ConnectionDraft

internal class AccessCodeSubmitHandler(
    private val sourceDraft: PendingConnectTarget,
    private val codeState: MutableState<String?>,
    private val onConnect: (ConnectionDraft) -> Unit,
    private val controller: SessionController,
    private val hostNameState: MutableState<String?>,
    private val statusState: MutableState<String?>,
    private val errorState: MutableState<String?>,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(rawCode: Any?, rawRemember: Any?) {
        // Both arguments are cast without checks, so a caller passing anything but a String and a
        // Boolean gets a ClassCastException.
        val code = rawCode as String
        val remember = rawRemember as Boolean
        // The remember flag goes into hasSavedAccessCode, while the code itself is stored in
        // savedAccessCode either way.
        val draft = sourceDraft.draft.copy(
            hasSavedAccessCode = remember,
            savedAccessCode = code,
        )
        codeState.value = null
        startConnection(
            onConnect = onConnect,
            controller = controller,
            hostNameState = hostNameState,
            statusState = statusState,
            errorState = errorState,
            draft = draft,
            rememberAccessCode = true,
            replacesTrustedDeviceId = sourceDraft.replacesTrustedDeviceID,
            hostName = sourceDraft.title,
            address = sourceDraft.subtitle,
        )
    }
}
