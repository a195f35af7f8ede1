/*
 * Takes one untyped value from a settings control and casts it according to caseIndex. It then
 * pushes the value to the SessionController, copies it into the draft state and saves that draft.
 * Every branch follows the same order: controller first, then the in-memory draft, then storage. A
 * failing controller call therefore leaves both the draft and the store unchanged.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import app.crypto.ConnectionStore
import app.remote.ScreenMode
import com.quarivan.android.data.ConnectionDraft

// Applies one connection setting to the controller and persists it in the draft.
class DraftSettingUpdater(
    val controller: SessionController,
    val store: ConnectionStore,
    val draftState: MutableState<ConnectionDraft>,
    val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * The argument must match caseIndex: ScreenMode for 0, String for 3, and Boolean for 1, 2 and
     * any other value, negatives included. A mismatch throws ClassCastException before anything
     * changes.
     */
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                val mode = arg as ScreenMode
                controller.setScreenMode(mode)
                // copy builds a new draft from the current value, so settings that were changed
                // earlier are kept.
                val draft = draftState.value.copy(screenMode = mode)
                draftState.value = draft
                store.saveDraft(draft)
            }
            1 -> {
                val enabled = arg as Boolean
                controller.setPrivacyOnConnect(enabled)
                val draft = draftState.value.copy(privacyOnConnect = enabled)
                draftState.value = draft
                store.saveDraft(draft)
            }
            2 -> {
                val enabled = arg as Boolean
                controller.setLockOnDisconnect(enabled)
                val draft = draftState.value.copy(lockOnDisconnect = enabled)
                draftState.value = draft
                store.saveDraft(draft)
            }
            3 -> {
                val pref = arg as String
                controller.setOrientationPreference(pref)
                val draft = draftState.value.copy(orientationPreference = pref)
                draftState.value = draft
                store.saveDraft(draft)
            }
            else -> {
                val enabled = arg as Boolean
                controller.setLocalCursorEnabled(enabled)
                val draft = draftState.value.copy(localCursorEnabled = enabled)
                draftState.value = draft
                store.saveDraft(draft)
            }
        }
    }
}
