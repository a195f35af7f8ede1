/*
 * Captures every argument of one drawer mode segment call, so that segment can be composed again
 * later with identical inputs through renderDrawerModeSegment.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class DrawerModeSegmentLambda implements Function2 {
    public final Modifier $modifier;
    public final ImageVector $item;
    public final String $name;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    public DrawerModeSegmentLambda(String name, ImageVector item, boolean enabled, Modifier modifier, Function0 onClick, int changed, int defaults) {
        this.$name = name;
        this.$item = item;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * The incoming change flags are ignored. The stored $$changed and $$default are replayed
     * instead, so the call receives the same flags as the original one.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        DrawerModeSegments.renderDrawerModeSegment(this.$name, this.$item, this.$enabled, this.$modifier, this.$onClick, composer2, this.$$changed, this.$$default);
        return Unit.INSTANCE;
    }
}
