/*
 * Captures a BentoTileSpec, an enabled flag and two bitmasks. On each invoke it passes them, with
 * the given Composer, to SessionControlDrawerKt.renderBentoActionTile.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposeLambda implements Function2 {
    public final BentoTileSpec settings;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public DelegatingComposeLambda(BentoTileSpec settings, boolean enabled, int changedFlags, int defaultFlags) {
        this.settings = settings;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is not read. The stored flags go through unchanged, with no bit-0 or
        // updateChangedFlags step.
        Composer composer = (Composer) p1;
        int changed = changedFlags;
        int defaults = defaultFlags;

        SessionControlDrawerKt.renderBentoActionTile(settings, enabled, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
