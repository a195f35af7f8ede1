/*
 * Stateless singleton content block for a button row. Given a Composer, it passes a fixed label, a
 * 15.5 sp size and the bold weight to T.i3.Text__4IGK_g, unless the changed bits let the whole
 * group be skipped. The RowScope argument is not read.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CancelConnectionButtonLabel implements Function3 {
    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final CancelConnectionButtonLabel INSTANCE = new CancelConnectionButtonLabel();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope buttonScope, Composer composer, int changed) {
        // With changed = 0x10 the masked value is 16, so if composer.getSkipping() is also true
        // the group is skipped and its previous output is kept. With 0x11 or 0 the body runs.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tracing calls run only while a trace is in progress and come as a start and end
            // pair around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1507278641,
                    changed,
                    -1,
                    "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-1.<anonymous> (SecurityV3Ui.kt:184)"
                );
            }
            String label = "取消连接";
            long resolved = TextUnitKt.getSp(15.5);
            FontWeight regular = FontWeight.Companion.getBold();
            T.i3.Text__4IGK_g(label, null, 0L, resolved, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131030);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
