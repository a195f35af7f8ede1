/*
 * Supplies the fixed content of a confirm text button: one Text with a constant label in
 * UiColors.disabledColor and a semibold font weight. The other style arguments stay null, zero or
 * false. A single stateless INSTANCE is shared, and the generic three-argument invoke casts its
 * arguments and forwards them to the typed composable.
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
public final class ConfirmTextButtonContent implements Function3 {
    public static final ConfirmTextButtonContent INSTANCE = new ConfirmTextButtonContent();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // As with the cancel label, only a masked value of 16 with skipping allowed reuses the old
        // output; for example, $changed 16 skips, but 1 or 17 redraws.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(661930120, $changed, -1, "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-3.<anonymous> (SecurityV3Ui.kt:221)");
            }
            // Unlike the cancel label, this text sets FontWeight semibold and uses a different
            // colour, so the integer flags passed alongside also differ from those in
            // CancelTextButtonContent.
            T.i3.Text__4IGK_g("确认并输入访问码", null, UiColors.disabledColor, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
