/*
 * Holds a remote modifier key and a KeyCode glyph in final fields, compared by reference equality
 * of both and usable as a hash key.
 */
package com.quarivan.android.ui;

public final class ModifierKeySpec implements UiMarker {
    public final app.remote.ModifierKey modifier;
    public final KeyCode glyph;

    public ModifierKeySpec(app.remote.ModifierKey modifier, KeyCode glyph) {
        this.modifier = modifier;
        this.glyph = glyph;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModifierKeySpec)) return false;
        ModifierKeySpec that = (ModifierKeySpec) other;
        return this.modifier == that.modifier && this.glyph == that.glyph;
    }

    @Override
    public final int hashCode() {
        // The hash is the glyph hash plus 31 times the modifier hash, which stays consistent with
        // equals. A null field throws NullPointerException here, even though equals accepts nulls.
        return this.glyph.hashCode() + (this.modifier.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ModifierKey(mod=" + this.modifier + ", glyph=" + this.glyph + ")";
    }
}
