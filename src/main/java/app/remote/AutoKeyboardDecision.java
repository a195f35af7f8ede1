/*
 * Immutable value holding a KeyboardAction, a keyboard-shown flag and an optional click sequence
 * number. Two decisions are equal only when all three match, and a null sequence matches only
 * null.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class AutoKeyboardDecision {
    public final KeyboardAction action;
    public final boolean keyboardAutoShown;
    public final Long handledClickSeq;

    public AutoKeyboardDecision(KeyboardAction keyboardAction, boolean keyboardAutoShown, Long handledClickSeq) {
        this.action = keyboardAction;
        this.keyboardAutoShown = keyboardAutoShown;
        this.handledClickSeq = handledClickSeq;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoKeyboardDecision)) {
            return false;
        }
        AutoKeyboardDecision autoKeyboardDecision = (AutoKeyboardDecision) obj;
        if (this.action != autoKeyboardDecision.action) {
            return false;
        }
        if (this.keyboardAutoShown != autoKeyboardDecision.keyboardAutoShown) {
            return false;
        }
        if (Intrinsics.areEqual(this.handledClickSeq, autoKeyboardDecision.handledClickSeq)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hash = s.Z_2.b(this.action.hashCode() * 31, 31, this.keyboardAutoShown);
        Long seq = this.handledClickSeq;
        // A null handledClickSeq adds 0, so two decisions that are equal with null sequences also
        // hash alike.
        return hash + (seq == null ? 0 : seq.hashCode());
    }

    public final String toString() {
        // The labels read nextKeyboardAutoShown and nextHandledClickSeq, not the field names, so
        // text searches over logged decisions must use those labels.
        return "AutoKeyboardDecision(action=" + this.action + ", nextKeyboardAutoShown=" + this.keyboardAutoShown + ", nextHandledClickSeq=" + this.handledClickSeq + ")";
    }
}
