/*
 * Emits one small rounded bar: a Box whose modifier chain receives the numbers 10, 38 and 4, is
 * clipped to CircleShape and is then wrapped by a final call taking a 0.24f-based value and a
 * rectangle shape. The class holds no state, so a single shared instance serves every composition.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class SheetDividerContent implements Function2 {
    /**
     * Stateless, so this one shared instance is the only one needed.
     */
    public static final SheetDividerContent INSTANCE = new SheetDividerContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips only when bit 1 is set, bit 0 is clear and the composer allows it. For example, i
        // = 2 may skip, while i = 0 or i = 3 always emits the box.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1373724961, i, -1, "com.quarivan.android.ui.ComposableSingletons$SessionSettingsAndDiagnosticsSheetsKt.lambda-13.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:709)");
        }
        // Order in the chain matters: the clip wraps everything built inside it, and the outermost
        // call is applied after the clip with a rectangle shape.
        BoxKt.Box(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.b_2.o(Modifier.Companion, 0.0f, 10, 0.0f, 4, 5), 38), 4), RoundedCornerShapeKt.getCircleShape()), d0.w_2.c(0.24f, d0.w_2.c), RectangleShapeKt.getRectangleShape()), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
