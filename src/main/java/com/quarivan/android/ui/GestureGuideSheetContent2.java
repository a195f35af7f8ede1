/*
 * Re-runs GestureGuideSheet with the visibility, full-screen flag and dismiss callback captured at
 * construction. It takes the composer from the first argument and ignores the second.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GestureGuideSheetContent2 implements Function2 {
    public final boolean $visible;
    public final boolean $fullScreen;
    public final Function0 $onDismiss;
    public final int $$changed;

    public GestureGuideSheetContent2(boolean visible, boolean fullScreen, Function0 onDismiss, int changed) {
        this.$visible = visible;
        this.$fullScreen = fullScreen;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in 1 sets the lowest changed bit, which tells Compose to force this call instead
        // of skipping it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        GestureGuideSheetKt.GestureGuideSheet(this.$visible, this.$fullScreen, this.$onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
