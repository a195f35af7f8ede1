/*
 * Keeps the stored recent hosts and draft in step with UI state. Case 0 adopts a whole new draft
 * into both states and saves it. The other case takes a pin key and clears remembered access codes
 * from every stored recent host, and from the saved draft, that points at the same endpoint. It
 * then publishes the saved list and reloads the draft.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import app.crypto.ConnectionStore
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.data.RecentHostEntry
import com.quarivan.android.protocol.QuariVanConstants
import java.util.Locale

class RecentHostSync(
    val store: ConnectionStore,
    val targetState: MutableState<Any?>,
    val draftState: MutableState<ConnectionDraft>,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                val draft = arg as ConnectionDraft
                targetState.value = draft
                draftState.value = draft
                store.saveDraft(draft)
            }
            else -> {
                // A pin key is either "lan:<host>" for a direct host or a relay device ID.
                val pinKey = arg as String
                val key = pinKey.trim()
                // The prefix check is case-sensitive, because ignoreCase is false, but the host
                // part is lowercased. For example, " lan:MyHost " becomes "myhost", and it matches
                // a direct entry whose trimmed host lowercases to the same value.
                val lanHost = if (key.startsWith("lan:", false)) {
                    key.removePrefix("lan:").lowercase(Locale.ROOT)
                } else {
                    null
                }
                // Forget the saved access code of every recent host matching the key.
                val hosts = store.loadRecentHosts().map { entry ->
                    val matches = if (lanHost != null) {
                        !entry.useRelay && entry.directHost.trim().lowercase(Locale.ROOT) == lanHost
                    } else {
                        // The key is only trimmed, not normalized, so a relay key matches only if
                        // it already equals the normalized device ID.
                        entry.useRelay && QuariVanConstants.normalizeDeviceID(entry.deviceID) == key
                    }
                    if (matches && entry.savedAccessCode.length > 0) {
                        entry.copy(savedAccessCode = "")
                    } else {
                        entry
                    }
                }
                store.saveRecentHosts(hosts)
                val draft = store.loadDraft()
                val draftMatches = if (lanHost != null) {
                    !draft.useRelay && draft.directHost.trim().lowercase(Locale.ROOT) == lanHost
                } else {
                    draft.useRelay && QuariVanConstants.normalizeDeviceID(draft.deviceID) == key
                }
                // The draft is rewritten only when it matches and still remembers or holds a code.
                if (draftMatches && (draft.rememberAccessCode || draft.accessCode.length > 0)) {
                    store.saveDraft(draft.copy(rememberAccessCode = false, accessCode = ""))
                }
                targetState.value = hosts
                // The draft is read back from the store rather than reused, since it may have just
                // been rewritten.
                draftState.value = store.loadDraft()
            }
        }
    }
}
