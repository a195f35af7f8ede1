/*
 * A focusable text-editing View that lets the soft keyboard attach and turns its input into
 * callbacks for a remote host. The InputConnection it builds edits one shared editableBuffer.
 * Composing text stays in that buffer and is reported through onComposingChanged. Committed text
 * is cut off the buffer and fed to the dispatcher, which holds handlers that call the companion
 * functions. Keys are mapped to Mac key codes and sent through onSendKey, either as press/release
 * pairs or as single down/up events with converted modifiers. showKeyboard or requestQuietImeFocus
 * must focus the view before the IME attaches, and hideKeyboard flushes pending text first.
 */
package com.quarivan.android.ui

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Editable IME proxy — lets the soft keyboard attach for input and forwards its text and keys to the remote Mac.
 */
class RemoteImeProxyView(context: Context) : View(context) {
    /** Raw host-facing text. */
    var onSendText: ((String) -> Unit)? = null

    /** Current composition string (mirrors [editableBuffer] / IME marked text), or empty when idle. */
    var onComposingChanged: ((String) -> Unit)? = null

    /** macKeyCode; isKeyDown; macModifierFlags. */
    var onSendKey: ((Int, Boolean, Int) -> Unit)? = null
    /**
     * Consulted by onKeyDown and onKeyUp only while nothing is composing; returning true consumes
     * the event, anything else lets the default View handling run.
     */
    var onUnhandledHardwareKey: ((KeyEvent) -> Boolean)? = null

    /**
     * Backing Editable for the InputConnection. It holds only text not yet sent, so a non-empty
     * buffer is exactly what isComposing reports, and each commit or flush removes the sent part.
     */
    private val editableBuffer = SpannableStringBuilder()

    // Callbacks in order: text, backspace tap, return tap, composing text
    private val dispatcher = LineBufferProcessor(
        ImeTextHandler(this, 0),
        ImeProxyAction(this, 1),
        ImeProxyAction(this, 0),
        ImeTextHandler(this, 1),
    )

    /**
     * The IME only connects to a focused view, and onCheckIsTextEditor below reports this one as
     * an editor.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    private fun imm(): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Treats whatever is still in the buffer as committed. The buffer is cleared and an empty
     * composition is reported before the text is fed on; an empty buffer does nothing.
     */
    private fun flushPendingBuffer() {
        if (editableBuffer.isEmpty()) return
        val out = editableBuffer.toString()
        editableBuffer.clear()
        onComposingChanged?.invoke("")
        dispatcher.feedInsertedText(out)
    }

    override fun onCheckIsTextEditor(): Boolean = true

    /**
     * Declares a plain text field with no extract or fullscreen UI, and puts the initial selection
     * at the buffer end so the IME's cursor matches the text it already holds.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
            EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_NONE
        outAttrs.initialSelStart = editableBuffer.length
        outAttrs.initialSelEnd = editableBuffer.length

        // With fullEditor set to true, BaseInputConnection edits the Editable returned by
        // getEditable, so every super call below changes editableBuffer directly.
        return object : BaseInputConnection(this, true) {
            override fun getEditable(): Editable = editableBuffer

            /**
             * Tells the IME that the selection is back at 0 with no composing region after the
             * buffer was emptied here rather than by the IME's own edits.
             */
            private fun syncSelectionEmpty() {
                imm()?.updateSelection(this@RemoteImeProxyView, 0, 0, -1, -1)
            }

            /**
             * Splits the buffer at the composing span start. Example: committed "ab" followed by
             * composing "cd" gives start 2, so "ab" is sent and "cd" stays and is reported. A
             * start of 0 means everything is still composing, so only the composition is reported.
             * A start of -1 means there is no span, so the whole buffer is sent and the selection
             * is reset.
             */
            private fun flushCommittedFromBuffer() {
                val composingStart = BaseInputConnection.getComposingSpanStart(editableBuffer)
                if (composingStart > 0) {
                    val committed = editableBuffer.subSequence(0, composingStart).toString()
                    editableBuffer.delete(0, composingStart)
                    onComposingChanged?.invoke(editableBuffer.toString())
                    dispatcher.feedInsertedText(committed)
                } else if (composingStart == 0) {
                    onComposingChanged?.invoke(editableBuffer.toString())
                } else if (editableBuffer.isNotEmpty()) {
                    val committed = editableBuffer.toString()
                    editableBuffer.clear()
                    onComposingChanged?.invoke("")
                    syncSelectionEmpty()
                    dispatcher.feedInsertedText(committed)
                }
            }

            /**
             * Super replaces the composing region inside the buffer; the whole buffer is then
             * reported as the composition and nothing is sent.
             */
            override fun setComposingText(text: CharSequence, newCursorPosition: Int): Boolean {
                val result = super.setComposingText(text, newCursorPosition)
                onComposingChanged?.invoke(editableBuffer.toString())
                return result
            }

            /**
             * Super removes the composing span, so the flush finds no span and sends everything in
             * the buffer.
             */
            override fun finishComposingText(): Boolean {
                val result = super.finishComposingText()
                flushCommittedFromBuffer()
                return result
            }

            /**
             * Super inserts the text in place of any composing region and drops the span, so the
             * flush then sends the whole buffer.
             */
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                val result = super.commitText(text, newCursorPosition)
                flushCommittedFromBuffer()
                return result
            }

            override fun sendKeyEvent(event: KeyEvent): Boolean {
                val action = event.action
                val keyCode = event.keyCode

                // When composing, let the IME own the keyboard
                if (editableBuffer.isNotEmpty()) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            if (action == KeyEvent.ACTION_DOWN) {
                                // The buffer is non-empty here, so length - 1 is at least 0.
                                // Deleting the only character leaves it empty, and later keys then
                                // take the non-composing path.
                                editableBuffer.delete(editableBuffer.length - 1, editableBuffer.length)
                                onComposingChanged?.invoke(editableBuffer.toString())
                            }
                            return true
                        }
                        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                            if (action == KeyEvent.ACTION_DOWN) {
                                // Commits the buffer first so its text is fed on before the return
                                // press reaches the host.
                                finishComposingText()
                                tapMacKey(MAC_KEY_RETURN)
                            }
                            return true
                        }
                        else -> { /* fall through — let IME handle */ }
                    }
                } else {
                    // Not composing — forward hardware keys directly
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            // Down and up are forwarded as separate events, with modifiers
                            // converted from the Android meta state. Other actions send nothing
                            // but are still consumed.
                            if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_UP) {
                                onSendKey?.invoke(
                                    MAC_KEY_BACKSPACE,
                                    action == KeyEvent.ACTION_DOWN,
                                    ModifierFlags.convertFlags(event.metaState).toInt(),
                                )
                            }
                            return true
                        }
                        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                            if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_UP) {
                                onSendKey?.invoke(
                                    MAC_KEY_RETURN,
                                    action == KeyEvent.ACTION_DOWN,
                                    ModifierFlags.convertFlags(event.metaState).toInt(),
                                )
                            }
                            return true
                        }
                        else -> {
                            if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_UP) {
                                // The Android key code is looked up in ModifierFlags.lookupTable.
                                // A hit is forwarded as that Mac code and consumed; a miss falls
                                // through to the super call.
                                val mac = (ModifierFlags.lookupTable as Map<*, *>)[keyCode] as Int?
                                if (mac != null) {
                                    onSendKey?.invoke(
                                        mac,
                                        action == KeyEvent.ACTION_DOWN,
                                        ModifierFlags.convertFlags(event.metaState).toInt(),
                                    )
                                    return true
                                }
                            }
                        }
                    }
                }
                // Reached for unmatched keys while composing and for unmapped keys otherwise.
                return super.sendKeyEvent(event)
            }

            /**
             * While composing, the deletion edits the buffer and the composition is reported
             * again. Otherwise there is nothing local to delete, so each requested character
             * becomes a backspace tap to the host, capped at 32: beforeLength 50 sends 32 taps,
             * and afterLength is ignored.
             */
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                if (editableBuffer.isNotEmpty()) {
                    val result = super.deleteSurroundingText(beforeLength, afterLength)
                    onComposingChanged?.invoke(editableBuffer.toString())
                    return result
                }
                // Not composing — send up to 32 backspace taps to the Mac
                if (beforeLength > 0) {
                    val n = minOf(beforeLength, 32)
                    repeat(n) { tapMacKey(MAC_KEY_BACKSPACE) }
                    return true
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }

            /**
             * Same rules as deleteSurroundingText, counted in code points.
             */
            override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
                if (editableBuffer.isNotEmpty()) {
                    val result = super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
                    onComposingChanged?.invoke(editableBuffer.toString())
                    return result
                }
                if (beforeLength > 0) {
                    val n = minOf(beforeLength, 32)
                    repeat(n) { tapMacKey(MAC_KEY_BACKSPACE) }
                    return true
                }
                return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
            }

            /**
             * Every action code is handled the same way: pending text is committed, then return is
             * tapped.
             */
            override fun performEditorAction(actionCode: Int): Boolean {
                finishComposingText()
                tapMacKey(MAC_KEY_RETURN)
                return true
            }
        }
    }

    /**
     * Send a Mac key press+release with no modifier flags.
     */
    private fun tapMacKey(macKeyCode: Int) {
        // Zero means no modifier flags on either event.
        val f = 0
        onSendKey?.invoke(macKeyCode, true, f)
        onSendKey?.invoke(macKeyCode, false, f)
    }

    /** Direct hardware key forwarding (IME not in composition). */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware keys that reach the view directly go to onUnhandledHardwareKey only while
        // nothing is composing.
        if (!isComposing && onUnhandledHardwareKey?.invoke(event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (!isComposing && onUnhandledHardwareKey?.invoke(event) == true) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Flushing first sends any composing text before the IME goes away. The IME is then hidden
     * through both the InputMethodManager and the insets controller.
     */
    fun hideKeyboard() {
        flushPendingBuffer()
        clearFocus()
        imm()?.hideSoftInputFromWindow(windowToken, 0)
        (context as? Activity)?.window?.let { w ->
            WindowInsetsControllerCompat(w, this).hide(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Takes focus without asking for the keyboard. The posted step retries focus on a later loop
     * pass and restarts input so the IME binds a fresh connection.
     */
    fun requestQuietImeFocus() {
        (parent as? ViewGroup)?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        isFocusable = true
        isFocusableInTouchMode = true
        if (!hasFocus()) requestFocus()
        post {
            if (!hasFocus()) requestFocus()
            imm()?.restartInput(this)
        }
    }

    val isComposing: Boolean
        get() = editableBuffer.isNotEmpty()

    /**
     * The parent must allow descendants to take focus. If showSoftInput does not return true, or
     * no manager exists, the insets controller is asked to show the IME instead.
     */
    fun showKeyboard() {
        (parent as? ViewGroup)?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocusFromTouch()
        post {
            if (!hasFocus()) requestFocus()
            val manager = imm()
            manager?.restartInput(this)
            if (manager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) != true) {
                (context as? Activity)?.window?.let { w ->
                    WindowInsetsControllerCompat(w, this).show(WindowInsetsCompat.Type.ime())
                }
            }
        }
    }

    companion object {
        /**
         * Mac key codes used by tapMacKey and by the hardware key paths in sendKeyEvent.
         */
        private const val MAC_KEY_BACKSPACE = 51
        private const val MAC_KEY_RETURN = 36

        // The line processor's callbacks (ImeTextHandler, ImeProxyAction) land here.
        @JvmStatic
        fun handleText(view: RemoteImeProxyView, text: String): Any {
            // Nothing is sent when no listener is set.
            view.onSendText?.invoke(text)
            return Unit
        }

        @JvmStatic
        fun handleComposingText(view: RemoteImeProxyView, text: String): Any {
            // Reports the given string as the current composition.
            view.onComposingChanged?.invoke(text)
            return Unit
        }

        @JvmStatic
        fun sendReturnKey(view: RemoteImeProxyView): Any {
            // Sends a full return press and release with no modifiers.
            view.tapMacKey(MAC_KEY_RETURN)
            return Unit
        }

        @JvmStatic
        fun sendBackspaceKey(view: RemoteImeProxyView): Any {
            // Sends a full backspace press and release with no modifiers.
            view.tapMacKey(MAC_KEY_BACKSPACE)
            return Unit
        }

        // The posted show/quiet-focus steps (ImeProxyRunnable kinds 0 and 1).
        @JvmStatic
        fun runShowKeyboard(view: RemoteImeProxyView) = view.showKeyboard()

        @JvmStatic
        fun runRequestQuietImeFocus(view: RemoteImeProxyView) = view.requestQuietImeFocus()
    }
}

/**
 * Every piece of committed or flushed buffer text passes through here into the processor's feed.
 */
internal fun LineBufferProcessor.feedInsertedText(text: String) = feed(text)
