/*
 * A stateless lazy-list item that draws one fixed header label in 12sp semibold text, in the
 * secondary text colour. ComposableSingletons wraps its single instance as lambda9, which is also
 * exposed as windowsHeader.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class WindowLabelLambda implements Function3 {
    /**
     * It holds no state, so this one shared object serves every use.
     */
    public static final WindowLabelLambda INSTANCE = new WindowLabelLambda();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        // Skips re-emitting the text when the change bits report no change and the composer allows
        // skipping.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals lambda9's group key in ComposableSingletons.
                ComposerKt.traceEventStart(-291131089, $changed, -1, "com.quarivan.android.ui.ComposableSingletons$RemoteAppsOverlayKt.lambda-9.<anonymous> (RemoteAppsOverlay.kt:1464)");
            }
            long sp = TextUnitKt.getSp(12);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            long j = UiColors.textSecondary;
            T.i3.Text__4IGK_g("\u7a97\u53e3", androidx.compose.foundation.layout.b_2.m(Modifier.Companion, 0.0f, 4, 1), j, sp, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199734, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
