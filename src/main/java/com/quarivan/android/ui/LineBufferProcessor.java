/*
 * Splits raw input text into typed runs, backspaces and line breaks, and reports each through one
 * of three callbacks in input order. feed collects ordinary characters in a buffer. It flushes the
 * buffer through onLine just before each backspace or newline callback and once at the end.
 */
package com.quarivan.android.ui;

public final class LineBufferProcessor {
    public final ImeProxyAction onBackspace;
    public final ImeTextHandler onLine;
    public final ImeProxyAction onNewline;

    public static final void flushLine(StringBuilder lineBuffer, LineBufferProcessor lineBufferProcessor) {
        // Empty buffers are not reported, so consecutive control characters produce only their own
        // callbacks. For example, "ab", a backspace, "c" and a newline produce onLine("ab"),
        // onBackspace, onLine("c"), onNewline.
        if (lineBuffer.length() > 0) {
            lineBufferProcessor.onLine.invoke(lineBuffer.toString());
            lineBuffer.setLength(0);
        }
    }

    /** Normalizes line endings, then emits text runs, backspaces and newlines in input order. */
    public final void feed(String raw) {
        // Empty input produces no callbacks at all.
        if (raw.length() == 0) {
            return;
        }
        String strReplaceLiteral = f2.q_2.J(raw, "\r\n", "\n");
        String strReplaceChars = f2.q_2.I(strReplaceLiteral, '\r', '\n');
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strReplaceChars.length(); i++) {
            char cCharAt = strReplaceChars.charAt(i);
            if (cCharAt == '\b') {
                flushLine(sb, this);
                this.onBackspace.invoke();
            } else if (cCharAt != '\n') {
                sb.append(cCharAt);
            } else {
                flushLine(sb, this);
                this.onNewline.invoke();
            }
        }
        // Reports trailing text that had no newline after it, without calling onNewline.
        flushLine(sb, this);
    }

    public LineBufferProcessor(ImeTextHandler onLine, ImeProxyAction onBackspace, ImeProxyAction onNewline, ImeTextHandler imeTextHandler) {
        this.onLine = onLine;
        this.onBackspace = onBackspace;
        this.onNewline = onNewline;
    }
}
