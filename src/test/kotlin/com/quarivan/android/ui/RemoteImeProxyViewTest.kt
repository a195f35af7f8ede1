package com.quarivan.android.ui

import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteImeProxyViewTest {
    @Test
    fun typedTextIsSentOnCommitWithReturnForNewlines() {
        val view = RemoteImeProxyView(RuntimeEnvironment.getApplication())
        val sent = mutableListOf<String>()
        view.onSendText = { sent += "text:$it" }
        view.onSendKey = { key, down, _ -> sent += "key:$key:" + if (down) "down" else "up" }
        val connection = view.onCreateInputConnection(EditorInfo())

        // A composition stays local until the IME commits it.
        connection.setComposingText("ni", 1)
        assertEquals(emptyList<String>(), sent)
        connection.commitText("你好\nok", 1)

        assertEquals(listOf("text:你好", "key:36:down", "key:36:up", "text:ok"), sent)
    }
}
