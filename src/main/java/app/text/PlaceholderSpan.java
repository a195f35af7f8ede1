/*
 * A replacement span that draws nothing and reports zero width. getSize sets laidOut and stores
 * the paint's font metrics, so it must run before getAscentHeight or getFontMetrics, which throw
 * otherwise. It also copies those metrics into the line's metrics.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public int ascentHeight;
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;
    public int width;

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    public final int getAscentHeight() {
        if (!this.laidOut) {
            throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        }
        return this.ascentHeight;
    }

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        throw null;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        this.laidOut = true;
        paint.getTextSize();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        this.fontMetrics = metrics;
        // Throws when descent is not below ascent, that is, when the line height would be zero or
        // negative.
        if (metrics.descent <= metrics.ascent) {
            throw new IllegalArgumentException("Invalid fontMetrics: line height can not be negative.");
        }
        // Both values are rounded up from 0, so width and ascentHeight are 0.
        this.width = (int) ((float) Math.ceil((double) 0.0f));
        this.ascentHeight = (int) ((float) Math.ceil((double) 0.0f));
        if (fm != null) {
            fm.ascent = getFontMetrics().ascent;
            fm.descent = getFontMetrics().descent;
            fm.leading = getFontMetrics().leading;
            int ascent = fm.ascent;
            // With ascentHeight 0, only a positive ascent is clamped to 0; a normal ascent of -30
            // stays, because -30 > 0 is false.
            if (ascent > -getAscentHeight()) {
                fm.ascent = -getAscentHeight();
            }
            // top and bottom are widened to cover ascent and descent; for example, top -35 with
            // ascent -30 stays -35.
            fm.top = Math.min(getFontMetrics().top, fm.ascent);
            fm.bottom = Math.max(getFontMetrics().bottom, fm.descent);
        }
        if (!this.laidOut) {
            throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        }
        return this.width;
    }
}
