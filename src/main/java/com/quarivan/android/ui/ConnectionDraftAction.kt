/*
 * No-argument callback: kind 0 passes the draft to onUpdate with accessCode cleared, and any other
 * kind passes it unchanged.
 */
package com.quarivan.android.ui

import com.quarivan.android.data.ConnectionDraft

class ConnectionDraftAction(
    private val onUpdate: (ConnectionDraft) -> Unit,
    private val draft: ConnectionDraft,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onUpdate(draft.copy(accessCode = ""))
            else -> onUpdate(draft)
        }
    }
}
