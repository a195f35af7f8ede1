/*
 * Captures the arguments for BrandKt.SLinkMark_Sk5a5R4 so it can be drawn later as a Function2
 * that takes a composer and a changed value.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkMarkComposable implements Function2 {
    public final float alpha;
    public final int changedFlags;
    public final int extraFlags;
    public final long startColor;
    public final long endColor;
    public final Modifier modifier;

    public LinkMarkComposable(float alpha, int changedFlags, int extraFlags, long startColor, long endColor, Modifier modifier) {
        this.alpha = alpha;
        this.startColor = startColor;
        this.endColor = endColor;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is set on the stored flags and the result goes through updateChangedFlags, while
        // extraFlags passes unchanged; stored changedFlags of 4 become 5, for example.
        int flags = this.changedFlags | 1;
        BrandKt.SLinkMark_Sk5a5R4(this.alpha, this.startColor, this.endColor, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags), this.extraFlags);
        return Unit.INSTANCE;
    }
}
