/*
 * Immutable record of one key event: an action kind, a key code, long flags and optional text,
 * with equality over all four fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmittedKeyboardInput {
    public EmittedKeyboardInput(KeyEventAction kind, int keyCode, long flags, String text) {
        this.kind = kind;
        this.keyCode = keyCode;
        this.flags = flags;
        this.text = text;
    }
    public final KeyEventAction kind;
    public final int keyCode;
    public final long flags;
    /**
     * This is null when the event carries no text. hashCode treats null as 0 and equals uses the
     * null-safe areEqual, so two null texts match.
     */
    @Nullable  public final String text;
    @NotNull public final String toString() { return "EmittedKeyboardInput(kind=" + this.kind + ", keyCode=" + this.keyCode + ", flags=" + this.flags + ", text=" + this.text + ")"; }
    /**
     * kind and keyCode are mixed first, then flags, and the text hash is added last.
     */
    public final int hashCode() { return ((this.text == null ? 0 : this.text.hashCode()) + hashing.HashUtils.mixLong(hashing.HashUtil.mixInt(this.keyCode, this.kind.hashCode() * 31, 31), 31, this.flags)); }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmittedKeyboardInput)) return false;
        EmittedKeyboardInput that = (EmittedKeyboardInput) other;
        if (this.kind != that.kind) return false;
        if (this.keyCode != that.keyCode) return false;
        if (this.flags != that.flags) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        return true;
    }
}
