/*
 * Immutable value describing one key press: a key code, a modifier bitmask and whether it is a
 * repeat. equals and hashCode work over those three fields only, and toString reports its text as
 * null.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class KeyPressEvent {
    public final int macKeyCode;
    public final boolean isRepeat;
    public final long modifierFlags;

    public KeyPressEvent(int macKeyCode, long modifierFlags, boolean isRepeat) {
        this.macKeyCode = macKeyCode;
        this.modifierFlags = modifierFlags;
        this.isRepeat = isRepeat;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyPressEvent)) return false;
        KeyPressEvent that = (KeyPressEvent) other;
        if (this.macKeyCode != that.macKeyCode) return false;
        if (this.modifierFlags != that.modifierFlags) return false;
        if (this.isRepeat != that.isRepeat) return false;
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The key code seeds the hash, then modifierFlags and isRepeat follow in that order, so
        // reordering the calls changes every hash code.
        int result = Integer.hashCode(this.macKeyCode);
        result = hashing.HashUtils.mixLong(result * 31, 31, this.modifierFlags);
        result = s.Z_2.b(result, 31, this.isRepeat);
        return result;
    }

    @Override
    public final String toString() {
        return "KeyPress(macKeyCode=" + this.macKeyCode + ", modifierFlags=" + this.modifierFlags + ", isRepeat=" + this.isRepeat + ", text=" + ((String) null) + ")";
    }
}
