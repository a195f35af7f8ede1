/*
 * Stateless singleton content block for a lazy list item that draws the short header label "App".
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontWeight;

public final class AppLabelContent implements Function3 {
    public static final AppLabelContent INSTANCE = new AppLabelContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Bridges the generic Function3 call by unboxing the third argument as the Compose change
        // flags, then returns Unit in place of any result.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the change flags mark the inputs as unchanged and the composer is skipping, the
        // previous output is kept and nothing is drawn again.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The tracing hooks run only while a composition trace is active; the key and the source
        // string serve only as trace labels.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-462353896, i, -1, "com.quarivan.android.ui.ComposableSingletons$RemoteAppsOverlayKt.lambda-10.<anonymous> (RemoteAppsOverlay.kt:1489)");
        }
        // Passes the label with the accent colour, 12 sp and semi-bold weight; the remaining
        // arguments are defaults selected by the trailing mask values.
        T.i3.Text__4IGK_g("App", androidx.compose.foundation.layout.b_2.o(Modifier.Companion, 0.0f, 8, 0.0f, 4, 5), UiColors.accentColor, TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
