/*
 * Immutable snapshot of text-input focus: whether it is active, an optional caret rectangle,
 * whether the field is secure, and an optional clickedEditable flag and clickSeq number. Every
 * boxed field may be null, and equality covers all eight fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class TextFocusState {
    public final boolean active;
    public final Double caretX;
    public final Double caretY;
    public final Double caretWidth;
    public final Double caretHeight;
    public final boolean isSecure;
    public final Boolean clickedEditable;
    public final Long clickSeq;

    /**
     * No argument is checked, so each caret value, clickedEditable and clickSeq may be null
     * independently, for example a caret with an x but no height.
     */
    public TextFocusState(boolean active, Double caretX, Double caretY, Double caretWidth, Double caretHeight, boolean isSecure, Boolean clickedEditable, Long clickSeq) {
        this.active = active;
        this.caretX = caretX;
        this.caretY = caretY;
        this.caretWidth = caretWidth;
        this.caretHeight = caretHeight;
        this.isSecure = isSecure;
        this.clickedEditable = clickedEditable;
        this.clickSeq = clickSeq;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextFocusState)) {
            return false;
        }
        TextFocusState textFocusState = (TextFocusState) o;
        // Boxed Double equality treats NaN as equal to NaN and 0.0 as different from -0.0.
        return this.active == textFocusState.active && Intrinsics.areEqual(this.caretX, textFocusState.caretX) && Intrinsics.areEqual(this.caretY, textFocusState.caretY) && Intrinsics.areEqual(this.caretWidth, textFocusState.caretWidth) && Intrinsics.areEqual(this.caretHeight, textFocusState.caretHeight) && this.isSecure == textFocusState.isSecure && Intrinsics.areEqual(this.clickedEditable, textFocusState.clickedEditable) && Intrinsics.areEqual(this.clickSeq, textFocusState.clickSeq);
    }

    public int hashCode() {
        // Folds active, then the four caret values, then isSecure, and each null adds 0.
        int hash = s.Z_2.b(((this.caretHeight == null ? 0 : this.caretHeight.hashCode()) + (((this.caretWidth == null ? 0 : this.caretWidth.hashCode()) + (((this.caretY == null ? 0 : this.caretY.hashCode()) + (((this.caretX == null ? 0 : this.caretX.hashCode()) + (Boolean.hashCode(this.active) * 31)) * 31)) * 31)) * 31)) * 31, 31, this.isSecure);
        // clickedEditable and clickSeq are folded in last, again with a null adding 0.
        return (this.clickSeq == null ? 0 : this.clickSeq.hashCode()) + ((hash + (this.clickedEditable == null ? 0 : this.clickedEditable.hashCode())) * 31);
    }

    public String toString() {
        return "TextFocusState(active=" + this.active + ", caretX=" + this.caretX + ", caretY=" + this.caretY + ", caretWidth=" + this.caretWidth + ", caretHeight=" + this.caretHeight + ", isSecure=" + this.isSecure + ", clickedEditable=" + this.clickedEditable + ", clickSeq=" + this.clickSeq + ")";
    }
}
