package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

public final class DrawerModeSegmentLambda implements W1.e_2 {
    public final W.r_2 $modifier;
    public final j0.e_2 $item;
    public final String $name;
    public final boolean $enabled;
    public final W1.a_2 $onClick;
    public final int $$changed;
    public final int $$default;

    /**
     * This captures every argument of renderDrawerModeSegment so the segment can be drawn again
     * later from a two-argument composable call.
     */
    public DrawerModeSegmentLambda(String name, j0.e_2 item, boolean enabled, W.r_2 modifier, W1.a_2 onClick, int changed, int defaults) {
        this.$name = name;
        this.$item = item;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The incoming changed argument is ignored. The captured $$changed and $$default are
        // passed through unchanged.
        DrawerModeSegments.renderDrawerModeSegment(this.$name, this.$item, this.$enabled, this.$modifier, this.$onClick, composer2, this.$$changed, this.$$default);
        return J1.n_2.a;
    }
}
