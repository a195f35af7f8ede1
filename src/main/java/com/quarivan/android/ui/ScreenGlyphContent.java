package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that recomposes ScreenGlyph with the arguments captured on its previous run.
 */
public final class ScreenGlyphContent implements W1.e_2 {
    public final int $changed;
    public final int $default;
    public final boolean filled;
    public final W.r_2 modifier;
    public final float size;

    public ScreenGlyphContent(boolean filled, float size, W.r_2 modifier, int changed, int defaults) {
        this.filled = filled;
        this.size = size;
        this.modifier = modifier;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // ORing in 1 forces the call to run again on restart, even though the captured arguments
        // are unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        BrandKt.ScreenGlyph_uFdPcIQ(this.filled, this.size, this.modifier, composer, updateChangedFlags, this.$default);
        return J1.n_2.a;
    }
}
