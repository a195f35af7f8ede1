package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-invokes LimePrimaryButton with the arguments captured at the last
 * composition.
 */
public final class LimePrimaryButtonCall implements W1.e_2 {
    public final W1.f_2 $content;
    public final int $changed;
    public final int $default;
    public final boolean $enabled;
    public final float $height;
    public final W.r_2 $modifier;
    public final W1.a_2 $onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        W1.a_2 onClick = this.$onClick;
        W.r_2 modifier = this.$modifier;
        boolean z = this.$enabled;
        float f = this.$height;
        W1.f_2 content = this.$content;
        int i = this.$changed;
        // OR-ing 1 sets the force bit so the restarted call recomposes instead of skipping. The
        // default mask passes through unchanged.
        BrandKt.LimePrimaryButton_hGBTI10(onClick, modifier, z, f, content, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$default);
        return J1.n_2.a;
    }

    public LimePrimaryButtonCall(W1.a_2 onClick, W.r_2 modifier, boolean z, float f, W1.f_2 content, int i, int i2) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$height = f;
        this.$content = content;
        this.$changed = i;
        this.$default = i2;
    }
}
