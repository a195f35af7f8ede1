/*
 * Composable content lambda that draws one bottom-dock utility button. It captures an icon, label,
 * value, enabled and selected flags, a click action and a change mask, and forwards them all to
 * BottomDockViewKt.dockUtilityButton when composed.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    /**
     * Change mask captured from the enclosing composable and passed as the last int argument.
     */
    public final int $$dirty;
    public final boolean $enabled;
    public final String $label;
    public final Function0 $onClick;
    public final boolean $selected;
    public final ImageVector $this_apply;
    public final float $value;

    public ToolbarContent(ImageVector drawerModeItem, String str, float f, boolean z, boolean z2, Function0 noArgAction, int i) {
        this.$this_apply = drawerModeItem;
        this.$label = str;
        this.$value = f;
        this.$enabled = z;
        this.$selected = z2;
        this.$onClick = noArgAction;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second invoke argument is ignored; the captured mask is passed instead of the
        // caller's flags.
        BottomDockViewKt.dockUtilityButton(this.$this_apply, this.$label, this.$value, this.$enabled, this.$selected, this.$onClick, composer, this.$$dirty);
        return Unit.INSTANCE;
    }
}
