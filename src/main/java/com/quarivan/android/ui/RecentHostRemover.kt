/*
 * With caseIndex 0 it deletes a recent host by id from the stored list and publishes the remaining
 * list. Otherwise it sets keepScreenOn on the draft held in the same state and saves it.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import app.crypto.ConnectionStore
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.data.RecentHostEntry

class RecentHostRemover(
    val store: ConnectionStore,
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                val entry = arg as RecentHostEntry
                val id = entry.id
                // Every entry with that id is dropped. If no id matches, the unchanged list is
                // saved and published again.
                val remaining = store.loadRecentHosts().filter { it.id != id }
                store.saveRecentHosts(remaining)
                state.value = remaining
            }
            else -> {
                val enabled = arg as Boolean
                // state must already hold a ConnectionDraft here, or the cast throws.
                val draft = (state.value as ConnectionDraft).copy(keepScreenOn = enabled)
                state.value = draft
                store.saveDraft(draft)
            }
        }
    }
}
