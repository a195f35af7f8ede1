package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

public final class ColoredContentLambda implements W1.e_2 {
    public final long $color;
    public final W.r_2 $modifier;
    public final int $flags;
    public final int $size;

    public ColoredContentLambda(long j, W.r_2 modifier, int i, int i2) {
        this.$color = j;
        this.$modifier = modifier;
        this.$flags = i;
        this.$size = i2;
    }

    @Override // W1.e_2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        PanelStateKt.showHoneycombHexGlyph(this.$color, this.$modifier, composer, this.$flags, this.$size);
        return J1.n_2.a;
    }
}
