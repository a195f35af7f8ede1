/*
 * Button row label that passes one of two captions to T.i3.Text__4IGK_g with a semibold font
 * weight. The choice between the captions depends on a flag fixed at construction.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontWeight;

public final class PasswordButtonLabel implements Function3 {
    /**
     * True picks 替换密码 (replace password) and false picks 记住密码 (remember password).
     */
    public final boolean $changePassword;

    public PasswordButtonLabel(boolean z2) {
        this.$changePassword = z2;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope Button, Composer composer, int i2) {
        // The row-scope receiver must be non-null, but the body does not otherwise use it.
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Skipping needs both the changed bits showing no change and a composer that is currently
        // skipping.
        if ((i2 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1980156261, i2, -1, "com.quarivan.android.ui.SaveUnlockPasswordDialog.<anonymous>.<anonymous> (UnlockCardOverlay.kt:450)");
        }
        FontWeight weight = FontWeight.Companion.getSemiBold();
        // The semibold weight goes in the sixth argument slot. The caption comes from the flag
        // alone, so the label changes only when a new instance is built with the other value.
        T.i3.Text__4IGK_g(this.$changePassword ? "替换密码" : "记住密码", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
