/*
 * A no-argument callback that asks the controller to toggle HDR10 or 120 Hz. It stores whatever
 * value the controller returns in the draft and then saves it.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import app.crypto.ConnectionStore
import com.quarivan.android.data.ConnectionDraft

// Toggles HDR10 (case 0) or the 120 Hz mode and persists the updated draft.
class HdrRefreshToggle(
    val controller: SessionController,
    val store: ConnectionStore,
    val draftState: MutableState<ConnectionDraft>,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val hdr10 = controller.toggleHDR10()
                val draft = draftState.value.copy(hdr10 = hdr10)
                draftState.value = draft
                store.saveDraft(draft)
            }
            else -> {
                // The controller's return value goes into the draft's fps field. The draft
                // therefore holds the rate the controller reports, not a flag computed here.
                val refreshRate = controller.toggle120Hz()
                val draft = draftState.value.copy(fps = refreshRate)
                draftState.value = draft
                store.saveDraft(draft)
            }
        }
    }
}
