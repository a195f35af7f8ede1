/*
 * A leading-margin span that reserves no margin. When the layout's last line is ellipsized, it
 * shifts the canvas by the sum of that line's left and right ellipsis padding, computed by the
 * Compose helpers.
 */
package app.text;

import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout == null || paint == null) {
            return;
        }
        int lineForOffset = layout.getLineForOffset(start);
        // Lines other than the last, and a last line without ellipsis, are drawn with no shift.
        if (lineForOffset == layout.getLineCount() - 1) {
            if (layout.getEllipsisCount(lineForOffset) <= 0) {
                return;
            }
            float fLineLeft = IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, lineForOffset, paint);
            float fEllipsisWidth = IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, lineForOffset, paint) + fLineLeft;
            // A zero sum leaves the canvas untouched.
            if (fEllipsisWidth == 0.0f) {
                return;
            }
            Intrinsics.checkNotNull(canvas);
            canvas.translate(fEllipsisWidth, 0.0f);
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // A zero margin keeps text placement unchanged; the span only affects drawing.
        return 0;
    }
}
