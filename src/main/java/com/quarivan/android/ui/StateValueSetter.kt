package com.quarivan.android.ui

import androidx.compose.runtime.MutableState

// The prompt bar's text setters (LivePromptBarContent, RemoteKeyboardBar): kind 14 sets the
// text; kinds 4 and 5 append a pasted (none when null) or dictated text.
class StateValueSetter(private val state: MutableState<String>, private val kind: Int) : (String?) -> Unit {
    override fun invoke(text: String?) {
        when (kind) {
            14 -> state.value = text.orEmpty()
            else -> if (text != null) state.value += text
        }
    }
}
