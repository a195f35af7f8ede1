/*
 * Routes one callback value into a Compose state according to an integer kind fixed at
 * construction, so one class can serve many input fields. Some kinds replace the state outright,
 * some clean or cap the text first, and kinds 3 to 9 copy a ConnectionDraft held in the state with
 * one field changed. Every cast is unchecked, so the state's real type and the value's type must
 * match what the kind expects, or a ClassCastException is thrown.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import com.quarivan.android.data.ConnectionDraft

@Suppress("UNCHECKED_CAST")
internal class ClipboardCallback(
    state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The state is widened once so each branch can assign any value; the kind decides the real
     * type.
     */
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        when (kind) {
            // CR and LF characters are dropped before the 24-character cap, so "ab\ncd" becomes
            // "abcd".
            0 -> state.value = (value as String).filterNot { it == '\n' || it == '\r' }.take(24)
            1 -> state.value = value as Boolean
            2 -> {
                val normalized = (value as String).trim()
                // Whitespace-only input leaves the state unchanged; otherwise the trimmed text is
                // capped at 24 characters.
                if (normalized.isNotEmpty()) state.value = normalized.take(24)
            }
            3 -> state.value = (state.value as ConnectionDraft).copy(relayUrl = value as String)
            4 -> state.value = (state.value as ConnectionDraft).copy(relaySecret = value as String)
            5 -> state.value = (state.value as ConnectionDraft).copy(directPort = value as String)
            6 -> {
                // Only a non-empty extracted host replaces directHost, and it goes through
                // normalizeHost first.
                val extracted = extractHostFromClip(value as String)
                if (extracted.isNotEmpty()) {
                    state.value = (state.value as ConnectionDraft).copy(directHost = normalizeHost(extracted))
                }
            }
            7 -> state.value = (state.value as ConnectionDraft).copy(useRelay = value as Boolean)
            8 -> state.value = (state.value as ConnectionDraft).copy(directMediaPort = value as String)
            9 -> state.value = (state.value as ConnectionDraft).copy(directHost = value as String)
            10 -> state.value = value as String
            11 -> state.value = value
            12 -> applyPrimaryToggle(state, value as Boolean)
            13 -> applySecondaryToggle(state, value as Boolean)
            14 -> state.value = value as String
            15 -> {
                // Blank speech leaves the existing text unchanged and still writes it back.
                var existing = state.value as String
                val spoken = (value as String).trim()
                if (spoken.isNotEmpty()) {
                    // 已有文本末尾不是空白时补一个空格再追加
                    existing = if (existing.isEmpty()) {
                        spoken
                    } else if (!existing.endsWith(' ') && !existing.endsWith('\n') && !existing.endsWith('\t')) {
                        "$existing $spoken"
                    } else {
                        existing + spoken
                    }
                }
                state.value = existing
            }
            16 -> {
                val clip = value as String
                if (clip.isNotEmpty()) {
                    val current = state.value as String
                    // An empty clip is ignored; when the current text is empty, the clip is stored
                    // as is.
                    state.value = if (current.isNotEmpty()) E.q_2.l(current, clip) else clip
                }
            }
            17 -> state.value = (value as b0.q_2).a()
            18 -> state.value = value as String
            19 -> state.value = true
            else -> state.value = (value as String).filterNot { it == '\n' || it == '\r' }
        }
    }
}
