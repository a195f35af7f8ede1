/*
 * Holds the joined romanized spelling of a text and the first letters of its words, as built and
 * cached by PinyinMatcher.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class PinyinKeys {

    public final String full;

    public final String initials;

    public PinyinKeys(String full, String initials) {
        this.full = full;
        this.initials = initials;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PinyinKeys)) return false;
        PinyinKeys pinyinKeys = (PinyinKeys) other;
        return Intrinsics.areEqual(full, pinyinKeys.full) && Intrinsics.areEqual(initials, pinyinKeys.initials);
    }

    public final int hashCode() {
        // Computes full times 31 plus initials; both fields must be non-null here or this throws.
        return initials.hashCode() + (full.hashCode() * 31);
    }

    public final String toString() {
        return "PinyinKeys(full=" + full + ", initials=" + initials + ")";
    }
}
