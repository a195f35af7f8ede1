/*
 * Immutable record of a remap in progress: the key code actually emitted and, optionally, a shift
 * key code held back. It is not a KeyHoldState. Equality compares both fields, using
 * Intrinsics.areEqual so that two null shift codes match.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveSmartRemap {
    public final int emittedKeyCode;
    public final Integer suppressedShiftKeyCode;

    public ActiveSmartRemap(int emittedKeyCode, Integer suppressedShiftKeyCode) {
        this.emittedKeyCode = emittedKeyCode;
        this.suppressedShiftKeyCode = suppressedShiftKeyCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean sameKeyCode;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveSmartRemap)) {
            return false;
        }
        ActiveSmartRemap activeSmartRemap = (ActiveSmartRemap) obj;
        int otherKeyCode = activeSmartRemap.emittedKeyCode;
        int keyCode = this.emittedKeyCode;
        if (keyCode == otherKeyCode) {
            sameKeyCode = true;
        } else {
            sameKeyCode = false;
        }
        // areEqual treats null as equal only to null, so a null shift code never matches a boxed
        // 0.
        if (sameKeyCode && Intrinsics.areEqual(this.suppressedShiftKeyCode, activeSmartRemap.suppressedShiftKeyCode)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode;
        int keyCodeHash = Integer.hashCode(this.emittedKeyCode);
        Integer num = this.suppressedShiftKeyCode;
        // A null shift code hashes as 0, the same as a shift code of 0, so those two differ only
        // through equals. Example: emitted 4 with null gives 124; with 56 it gives 180.
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        return hashCode + (keyCodeHash * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActiveSmartRemap(emittedKeyCode=");
        sb.append(this.emittedKeyCode);
        sb.append(", suppressedShiftKeyCode=");
        sb.append(this.suppressedShiftKeyCode);
        sb.append(")");
        return sb.toString();
    }
}
