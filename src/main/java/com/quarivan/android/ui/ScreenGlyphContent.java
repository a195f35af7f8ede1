package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes ScreenGlyph with the arguments captured on its previous run.
 */
public final class ScreenGlyphContent implements Function2 {
    public final int $changed;
    public final int $default;
    public final boolean filled;
    public final Modifier modifier;
    public final float size;

    public ScreenGlyphContent(boolean filled, float size, Modifier modifier, int changed, int defaults) {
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
        return Unit.INSTANCE;
    }
}
