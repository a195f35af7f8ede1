/*
 * Draws the content inside an AnimatedVisibility: a Box with no children, whose modifier chain is
 * built from fixed values, an interaction source and a callback that wraps onDismiss. The untyped
 * invoke unboxes the Function3 arguments and delegates to the typed invoke, which does the
 * composition work. The callback object is rebuilt only when onDismiss changes or nothing is
 * stored yet, so recompositions that pass the same onDismiss reuse it.
 */
package com.quarivan.android.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class DockVisibilityContent implements Function3 {
    public final Function1 onDismiss;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int changed) {
        // A null scope throws before anything is composed.
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-461259684, changed, -1, "com.quarivan.android.ui.BottomDockView.<anonymous>.<anonymous> (BottomDockView.kt:489)");
        }
        Modifier modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, d0.w_2.c(0.24f, d0.w_2.b), RectangleShapeKt.getRectangleShape());
        // Each remembered slot sits in its own replace group with a fixed key, so the slot order
        // stays the same on every recomposition.
        composer.startReplaceGroup(-2049831320);
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = s.Z_2.c(composer);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-2049827971);
        Function1 oneArgAction = this.onDismiss;
        boolean changed1 = composer.changed(oneArgAction);
        Object rememberedValue2 = composer.rememberedValue();
        // composer.changed compares onDismiss with the value recorded on the last pass; a
        // different function instance forces a fresh CallbackDispatcher2, otherwise the stored one
        // is reused.
        if (changed1 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new CallbackDispatcher2(1, oneArgAction);
            composer.updateRememberedValue(rememberedValue2);
        }
        composer.endReplaceGroup();
        BoxKt.Box(androidx.compose.foundation.a_2.e(modifier, interactionSource, null, false, null, (Function0) rememberedValue2, 28), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public DockVisibilityContent(Function1 onDismiss) {
        this.onDismiss = onDismiss;
    }
}
