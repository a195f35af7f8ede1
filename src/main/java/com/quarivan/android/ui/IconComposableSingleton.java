/*
 * A shared composable lambda that emits one icon: the vector from P0.b_2.n(), tinted
 * UiColors.infoColor, with a null content description and the value 16 passed alongside
 * Modifier.Companion. The boxed invoke unboxes the change mask and delegates to the typed
 * overload.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposableSingleton implements Function2 {

    /**
     * One instance is enough because the lambda captures no state; every caller shares it.
     */
    public static final IconComposableSingleton instance = new IconComposableSingleton();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer permits skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1044203670, changed, -1,
                    "com.quarivan.android.ui.ComposableSingletons$SessionSettingsAndDiagnosticsSheetsKt.lambda-5.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:242)");
        }
        ImageVector infoIcon = P0.b_2.n();
        long tintColor = UiColors.infoColor;
        int iconSize = 16;
        T.B0_2.Icon_ww6aTOc(
                infoIcon,
                null,
                androidx.compose.foundation.layout.c_2.m(Modifier.Companion, iconSize),
                tintColor,
                composer,
                0x1B0,
                0
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
