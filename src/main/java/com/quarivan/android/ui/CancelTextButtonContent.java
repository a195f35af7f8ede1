/*
 * Supplies the fixed content of a text button: a single Text with a constant label in
 * UiColors.accentColor and every other style argument left null, zero or false. One shared
 * INSTANCE serves every caller, since the object holds no state. The three-argument invoke unboxes
 * the generic call and forwards it to the typed composable one.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.font.FontWeight;

/* compiled from: SecurityV3Ui.kt */
public final class CancelTextButtonContent implements Function3 {
    public static final CancelTextButtonContent INSTANCE = new CancelTextButtonContent();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // Skipping happens only when bits 0 and 4 of $changed mask to 16 and the composer allows
        // it: 16 skips, while 17 or 0 redraws the label.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1533298746, $changed, -1, "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-4.<anonymous> (SecurityV3Ui.kt:226)");
            }
            T.i3.Text__4IGK_g("取消", null, UiColors.accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
