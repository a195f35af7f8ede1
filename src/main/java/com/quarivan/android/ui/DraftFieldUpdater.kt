/*
 * One-argument callback that writes value into the ConnectionDraft field chosen by kind and hands
 * the copy to onChange. Each kind casts value with as to String or Boolean, so a value of the
 * wrong type throws ClassCastException. Any kind outside 0 to 11, negatives included, sets
 * viewOnly.
 */
package com.quarivan.android.ui

import app.remote.ScreenMode
import com.quarivan.android.data.ConnectionDraft

class DraftFieldUpdater(
    private val onChange: (ConnectionDraft) -> Unit,
    private val draft: ConnectionDraft,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onChange(draft.copy(deviceID = value as String))
            1 -> onChange(draft.copy(directHost = value as String))
            2 -> {
                val v = value as String
                val clean = cleanCode(v)
                // Input that cleans to empty clears the code, while kind 4 stores
                // the raw value.
                onChange(draft.copy(accessCode = if (clean.isNotEmpty()) formatWithSpaces(clean) else ""))
            }
            3 -> onChange(draft.copy(rememberAccessCode = value as Boolean))
            4 -> onChange(draft.copy(accessCode = value as String))
            5 -> onChange(draft.copy(customRelayUrl = value as String))
            6 -> onChange(draft.copy(customRelaySecret = value as String))
            // The Boolean picks the mode: true gives PHONE and false gives DESKTOP.
            7 -> onChange(draft.copy(screenMode = if (value as Boolean) ScreenMode.PHONE else ScreenMode.DESKTOP))
            8 -> onChange(draft.copy(hideMacMenuBar = value as Boolean))
            // The Boolean maps to a frame rate: true gives 120 and false gives 60.
            9 -> onChange(draft.copy(fps = if (value as Boolean) 120 else 60))
            10 -> onChange(draft.copy(hdr10 = value as Boolean))
            11 -> onChange(draft.copy(mapCtrlToCommandOnMac = value as Boolean))
            else -> onChange(draft.copy(viewOnly = value as Boolean))
        }
    }
}
