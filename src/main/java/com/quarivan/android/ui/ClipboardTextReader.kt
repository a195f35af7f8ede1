/*
 * Reads the first primary clipboard item as text, but only when isPreviewableMime accepts the
 * clip's MIME types, then passes the text to onText on the main dispatcher. Any exception or
 * rejection leaves the text empty, and onDone is reset in finally before delivery.
 */
package com.quarivan.android.ui

import android.content.ClipboardManager
import android.content.Context
import app.remote.AtomicFlagHolder
import app.remote.RemoteUtilsKt.isPreviewableMime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClipboardTextReader(context: Context, onDone: AtomicFlagHolder, onText: (String) -> Unit) {
    var result = ""
    try {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (cm != null) {
            val desc = cm.primaryClipDescription
            // A missing clip description gives an empty MIME list, and the check still runs.
            val mimes = desc?.let { d -> buildList { for (i in 0 until d.mimeTypeCount) add(d.getMimeType(i)) } } ?: emptyList()
            val previewable = isPreviewableMime(cm.hasPrimaryClip(), mimes, false)
            if (previewable) {
                val clip = cm.primaryClip
                if (clip != null && clip.itemCount > 0) {
                    // coerceToText turns a non-text item into text, and a null item gives an empty
                    // string.
                    result = clip.getItemAt(0)?.coerceToText(context)?.toString().orEmpty()
                }
            }
        }
    } catch (e: Exception) {
        // Ignored; the result stays empty.
    } finally {
        onDone.reset()
    }
    withContext(Dispatchers.Main) { onText(result) }
}
