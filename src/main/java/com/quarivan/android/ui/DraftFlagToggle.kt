/*
 * A no-argument callback that inverts one boolean in the draft held by draftState, picked by
 * caseIndex, and then writes the new draft to the store.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import app.crypto.ConnectionStore
import com.quarivan.android.data.ConnectionDraft

// Flips a boolean flag of the connection draft and persists it.
class DraftFlagToggle(
    val store: ConnectionStore,
    val draftState: MutableState<ConnectionDraft>,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // copy keeps every other draft field. Any caseIndex other than 0 flips
                // allAppsHoneycomb instead. The state is set before saving, so the UI shows the
                // change even if saveDraft throws.
                val draft = draftState.value.copy(promptAutoReturn = !draftState.value.promptAutoReturn)
                draftState.value = draft
                store.saveDraft(draft)
            }
            else -> {
                val draft = draftState.value.copy(allAppsHoneycomb = !draftState.value.allAppsHoneycomb)
                draftState.value = draft
                store.saveDraft(draft)
            }
        }
    }
}
