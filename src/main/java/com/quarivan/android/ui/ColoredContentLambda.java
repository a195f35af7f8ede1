/*
 * Wraps a fixed color, modifier and two ints as a two-argument function; when the composer calls
 * it, it forwards everything to PanelStateKt.showHoneycombHexGlyph and ignores its second
 * argument.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredContentLambda implements Function2 {
    public final long $color;
    public final Modifier $modifier;
    public final int $flags;
    public final int $size;

    public ColoredContentLambda(long j, Modifier modifier, int i, int i2) {
        this.$color = j;
        this.$modifier = modifier;
        this.$flags = i;
        this.$size = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags and size come from construction, not from the call, so every call replays the
        // values captured when the wrapper was built.
        PanelStateKt.showHoneycombHexGlyph(this.$color, this.$modifier, composer, this.$flags, this.$size);
        return Unit.INSTANCE;
    }
}
