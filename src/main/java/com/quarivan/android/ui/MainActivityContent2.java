/*
 * Keeps the MainActivity and, on each composition, hands BrandKt's theme function a remembered
 * composable lambda that wraps MainActivityContent for that activity.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Root content set from MainActivity. It wraps the screen's content in QuariVanTheme.
 */
public final class MainActivityContent2 implements Function2 {
    public final MainActivity this$0;

    public MainActivityContent2(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i2) {
        // The body is skipped only when the changed bits report nothing new and the composer
        // allows skipping.
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(988026954, i2, -1, "com.quarivan.android.ui.MainActivity.onCreate.<anonymous> (MainActivity.kt:335)");
        }
        // The content lambda is remembered under a fixed key, so recompositions of this node reuse
        // the same lambda object instead of making a new one each time.
        BrandKt.QuariVanTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1519298226, true, new MainActivityContent(this.this$0), composer, 54), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
