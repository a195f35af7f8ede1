/*
 * Composable content that emits a single childless Box. Its modifier chain applies fixed spacing
 * and size values, a circular clip and a translucent fill. The shared instance lets every caller
 * reuse one lambda.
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

public final class DrawerHandleLambda implements Function2 {
    public static final DrawerHandleLambda instance = new DrawerHandleLambda();

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Unboxes the change flags and forwards them to the typed overload; the Unit return
        // satisfies Function2.
        invoke((Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two change bits equal 2 and the composer allows skipping, nothing has
        // changed since the last composition, so the whole group is skipped.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start runs only while a trace is in progress and is paired with the end
            // below under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1103971928, i, -1, "com.quarivan.android.ui.ComposableSingletons$SessionControlDrawerKt.lambda-1.<anonymous> (SessionControlDrawer.kt:515)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            float spacing;
            // Both spacing and paddingTop hold 4 and are passed to different steps of the chain.
            float paddingTop = spacing = 4;
            // ClipKt.clip with the circle shape wraps the inner sizing steps, so the clip applies
            // to their result. Reordering the calls changes what is clipped.
            BoxKt.Box(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.b_2.o(modifier, 0.0F, 10, 0.0F, spacing, 5), 38), paddingTop), RoundedCornerShapeKt.getCircleShape()), d0.w_2.c(0.24F, d0.w_2.c), RectangleShapeKt.getRectangleShape()), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
