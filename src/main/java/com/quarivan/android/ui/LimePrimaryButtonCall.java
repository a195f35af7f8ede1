/*
 * Captures the arguments of one BrandKt.LimePrimaryButton_hGBTI10 call and repeats that call when
 * invoked with a Composer. The integer second argument is unboxed but not used.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LimePrimaryButtonCall implements Function2 {
    public final Function3 $content;
    public final int $changed;
    public final int $default;
    public final boolean $enabled;
    public final float $height;
    public final Modifier $modifier;
    public final Function0 $onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function0 onClick = this.$onClick;
        Modifier modifier = this.$modifier;
        boolean z = this.$enabled;
        float f = this.$height;
        Function3 content = this.$content;
        int i = this.$changed;
        // Bit 0 of $changed is set before updateChangedFlags, so the repeated call recomposes
        // instead of skipping. For example, a stored $changed of 0 is passed on as
        // updateChangedFlags(1). $default is forwarded unchanged, so parameters that took defaults
        // in the first call take them again.
        BrandKt.LimePrimaryButton_hGBTI10(onClick, modifier, z, f, content, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$default);
        return Unit.INSTANCE;
    }

    public LimePrimaryButtonCall(Function0 onClick, Modifier modifier, boolean z, float f, Function3 content, int i, int i2) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$height = f;
        this.$content = content;
        this.$changed = i;
        this.$default = i2;
    }
}
