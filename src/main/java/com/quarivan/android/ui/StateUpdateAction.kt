/*
 * Acts as a no-argument function that writes a fixed value into a `MutableState` chosen by `kind`.
 * Depending on the kind, it sets false, true or null, toggles a Boolean, clears a draft's second
 * field, or picks a `GestureMode`. Unknown kinds fall back to writing false.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import com.quarivan.android.data.ConnectionDraft
import app.remote.GestureMode

class StateUpdateAction(
    private val state: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val mutableState = state as MutableState<Any?>
        // Kinds with identical bodies, such as 0, 2 and 4, behave identically here.
        when (kind) {
            0 -> { mutableState.value = false }
            1 -> { mutableState.value = true }
            2 -> { mutableState.value = false }
            3 -> { mutableState.value = true }
            4 -> { mutableState.value = false }
            5 -> { mutableState.value = null }
            6 -> { mutableState.value = false }
            7 -> { mutableState.value = false }
            8 -> { mutableState.value = true }
            9 -> { mutableState.value = true }
            // Toggles need a non-null Boolean, and any other value makes the cast throw.
            10 -> { mutableState.value = !(mutableState.value as Boolean) }
            11 -> { mutableState.value = !(mutableState.value as Boolean) }
            12 -> {
                // A value that is not a `ConnectionDraft` throws here before anything is written.
                val prevDraft = mutableState.value as ConnectionDraft
                // 只清空第二个字段，其余字段保持原值
                mutableState.value = prevDraft.copy(prevDraft.component1(), "")
            }
            13 -> { mutableState.value = !(mutableState.value as Boolean) }
            14 -> { mutableState.value = !(mutableState.value as Boolean) }
            15 -> { mutableState.value = !(mutableState.value as Boolean) }
            // Kinds 16 and 17 expect a state holding a `GestureMode`, and nothing here checks
            // that.
            16 -> { mutableState.value = GestureMode.DIRECT }
            17 -> { mutableState.value = GestureMode.LOUPE }
            18 -> { mutableState.value = false }
            19 -> { mutableState.value = false }
            20 -> { mutableState.value = true }
            21 -> { mutableState.value = true }
            22 -> { mutableState.value = true }
            23 -> { mutableState.value = false }
            24 -> { mutableState.value = true }
            25 -> { mutableState.value = true }
            26 -> { mutableState.value = true }
            27 -> { mutableState.value = true }
            28 -> { mutableState.value = !(mutableState.value as Boolean) }
            else -> { mutableState.value = false }
        }
    }
}
