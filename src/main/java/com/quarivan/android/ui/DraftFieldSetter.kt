package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import com.quarivan.android.data.ConnectionDraft

/**
 * Sets one field of the add-device sheet's draft (AddDeviceBottomSheetContent), cleaned as the home
 * screen's form cleans it: 3 relay URL, 4 relay secret, 5 LAN host, 7 relay route, 8 port, else device ID.
 */
class DraftFieldSetter(private val state: MutableState<ConnectionDraft>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val draft = state.value
        state.value = when (kind) {
            3 -> draft.copy(customRelayUrl = (value as String).trim())
            4 -> draft.copy(customRelaySecret = value as String)
            5 -> draft.copy(directHost = (value as String).trim())
            7 -> draft.copy(useRelay = value as Boolean)
            8 -> draft.copy(directPort = (value as String).filter(Char::isDigit).take(5))
            else -> draft.copy(deviceID = (value as String).filter(Char::isDigit).take(9))
        }
    }
}

/** Hands the sheet's current draft to [callback] (connect from the device ID field, or the connect button). */
class DraftCallbackAction(
    private val callback: (ConnectionDraft) -> Unit,
    private val state: MutableState<ConnectionDraft>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = callback(state.value)
}
