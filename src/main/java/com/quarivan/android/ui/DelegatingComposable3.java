/*
 * Packages one segment-composable call as a two-argument function that can be invoked later with a
 * Composer. The constructor captures the label, enabled flag, modifier, click handler and the two
 * Compose flag words. invoke then chooses the target composable from kind and passes the captured
 * values through, together with the Composer it receives.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable3 implements Function2 {
    public final int $changed;
    public final int $default;
    public final boolean $enabled;
    public final String $label;
    public final Modifier $modifier;
    public final Function0 $onClick;
    // Selects which segment composable this instance forwards to
    public final int kind;

    /**
     * The argument order differs from the field order: the last int becomes kind, and the two ints
     * before it become $changed and $default.
     */
    public DelegatingComposable3(String str, boolean z, Modifier modifier, Function0 onClick, int i, int i2, int i3) {
        this.kind = i3;
        this.$label = str;
        this.$enabled = z;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls showModePillSegment, kind 1 calls GestureModeSegmentUpdated, and any other
        // value, negative ones included, falls through to RecomposeSettingsSegmentChip. In each
        // branch the second argument is cast to Integer and null-checked, so a null or non-Integer
        // value throws, but the value itself is ignored. The stored $changed is forwarded as is,
        // with no force bit added.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                String str = this.$label;
                boolean z = this.$enabled;
                Modifier modifier = this.$modifier;
                Function0 onClick = this.$onClick;
                int i = this.$changed;
                int i2 = this.$default;
                ConnectHomeScreenKt.showModePillSegment(str, z, modifier, onClick, composer, i, i2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                String str2 = this.$label;
                boolean z2 = this.$enabled;
                Modifier modifier2 = this.$modifier;
                Function0 onClick2 = this.$onClick;
                int i3 = this.$changed;
                int i4 = this.$default;
                GestureGuideSheetKt.GestureModeSegmentUpdated(str2, z2, modifier2, onClick2, composer2, i3, i4);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                String str3 = this.$label;
                boolean z3 = this.$enabled;
                Modifier modifier3 = this.$modifier;
                Function0 onClick3 = this.$onClick;
                int i5 = this.$changed;
                int i6 = this.$default;
                SessionSettingsAndDiagnosticsSheetsKt.RecomposeSettingsSegmentChip(str3, z3, modifier3, onClick3, composer3, i5, i6);
                return Unit.INSTANCE;
        }
    }
}
