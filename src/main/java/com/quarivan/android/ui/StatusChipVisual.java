/*
 * Value object for a status chip: a non-null text plus background and foreground colours stored as
 * longs, with equality, hash and text form covering all three.
 */
package com.quarivan.android.ui;

import kotlin.jvm.internal.Intrinsics;

public final class StatusChipVisual {
    public final String text;
    public final long backgroundColor;
    public final long foregroundColor;

    /**
     * Parameters arrive as background, text, foreground, unlike the field order. A null text fails
     * at once in checkNotNullParameter.
     */
    public StatusChipVisual(long backgroundColor, String text, long foregroundColor) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusChipVisual)) {
            return false;
        }
        StatusChipVisual chip = (StatusChipVisual) other;
        // All three members must match: text through areEqual, and each colour through d0.w_2.d
        // rather than a plain long comparison.
        return Intrinsics.areEqual(this.text, chip.text) &&
               d0.w_2.d(this.backgroundColor, chip.backgroundColor) &&
               d0.w_2.d(this.foregroundColor, chip.foregroundColor);
    }

    @Override
    public final int hashCode() {
        int i = d0.w_2.h;
        // The text hash times 31 starts the chain, backgroundColor is folded in through s.Z_2.a,
        // and foregroundColor's Long.hashCode is added last.
        return Long.hashCode(this.foregroundColor) +
            s.Z_2.a(this.text.hashCode() * 31, 31, this.backgroundColor);
    }

    @Override
    public final String toString() {
        String str = this.text;
        // Colours are printed through d0.w_2.j, under the labels bg and fg rather than the field
        // names.
        String str2 = "StatusChipVisual(text=" + str + ", bg=" + d0.w_2.j(this.backgroundColor) + ", fg=";
        return E.q_2.p(new StringBuilder(str2), d0.w_2.j(this.foregroundColor), ")");
    }
}
