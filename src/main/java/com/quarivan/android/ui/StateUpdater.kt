package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import com.quarivan.android.data.ConnectionDraft
import java.util.Locale

/**
 * The text setters that ActionClickHandler, HomeSettingsSheetContent and AccessCodeSheetContent build
 * under this name: the kinds of ClipboardCallback they pass (0, 1, 2, 6, 10, 15, 16), whose other
 * kinds wait for the home screen's draft fields. kind decides how value is cast and stored.
 */
@Suppress("UNCHECKED_CAST")
class StateUpdater(
    state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        when (kind) {
            // Line breaks are removed before truncating to 24 characters.
            0 -> state.value = (value as String).filterNot { it == '\n' || it == '\r' }.take(24)
            1 -> state.value = value as Boolean
            2 -> {
                val normalized = (value as String).trim()
                // Blank input leaves the previous value unchanged.
                if (normalized.isNotEmpty()) state.value = normalized.take(24)
            }
            6 -> {
                val extracted = extractHostFromClip(value as String)
                // A clip with no extractable host is ignored.
                if (extracted.isNotEmpty()) {
                    state.value = (state.value as ConnectionDraft).copy(directHost = normalizeHost(extracted))
                }
            }
            15 -> {
                var existing = state.value as String
                val spoken = (value as String).trim()
                if (spoken.isNotEmpty()) {
                    // A space goes between the text and the spoken words unless the text is empty or ends in white space.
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
                // An empty clip is ignored. With empty current text, the clip is stored as it is.
                if (clip.isNotEmpty()) {
                    val current = state.value as String
                    state.value = if (current.isNotEmpty()) current + clip else clip
                }
            }
            else -> state.value = value as String
        }
    }
}

/** The host of a pasted address ("http://10.0.0.5:9500/", "10.0.0.5:9500", "mac.local"), or "" when it holds none. */
internal fun extractHostFromClip(clip: String): String {
    val address = clip.trim().split(Regex("\\s+")).first().substringAfter("://").substringBefore('/')
    val host = if (address.count { it == ':' } == 1) address.substringBefore(':') else address
    return if (host.all { it.isLetterOrDigit() || it == '.' || it == '-' || it == ':' }) host else ""
}

/** A LAN host as the form keeps it: trimmed, lower case. */
internal fun normalizeHost(host: String): String = host.trim().lowercase(Locale.ROOT)
