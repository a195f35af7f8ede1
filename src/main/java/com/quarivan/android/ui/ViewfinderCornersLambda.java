/*
 * Calls BrandKt.ViewfinderCorners_WMci_g0 again with the modifier, sizes and flags captured when
 * it was built, using the composer Compose passes in.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewfinderCornersLambda implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final int changedBits;
    public final int defaultBits;

    public ViewfinderCornersLambda(Modifier modifier, float width, float height, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The incoming int is ignored. Bit 0 is set on the saved change flags before
        // updateChangedFlags adjusts them, and the default mask passes through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        BrandKt.ViewfinderCorners_WMci_g0(modifier, width, height, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
