/*
 * Composes the remove action for one trusted host as a TextButton whose content is the shared
 * ComposableSingletons2.lambda7. The click callback is a DisplayItemClickLambda built from the
 * host, `$onRemove` and the pending-removal state. It is rebuilt only when the host or `$onRemove`
 * changes and is otherwise reused from the remembered slot.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.quarivan.android.data.TrustedHostSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ButtonKt;

public final class TrustedHostRemoveButton implements Function2 {
    public final TrustedHostSummary $host;
    public final Function1 $onRemove;
    public final MutableState<String> $pendingRemovalHostId;

    @Override
    public final Object invoke(Object composer, Object i) {
        invoke((Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // The only inputs are the composer and the flags. Skipping needs bit 1 set, bit 0 clear
        // and a skipping composer.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-941547162, $changed, -1, "com.quarivan.android.ui.TrustedHostsSheet.<anonymous>.<anonymous> (SecurityV3Ui.kt:554)");
            }
            $composer.startReplaceGroup(-551594192);
            // Both changed() calls must run on every pass, because each reads and updates its own
            // slot. The non-short-circuit | below keeps the second call from being bypassed when
            // the first returns true.
            boolean changed = $composer.changed($host);
            boolean changed2 = $composer.changed($onRemove);
            Object onClick = $composer.rememberedValue();
            // On the first composition the slot is empty, so the callback is created even though
            // neither key reports a change.
            if (changed | changed2 || onClick == Composer.Companion.getEmpty()) {
                onClick = new DisplayItemClickLambda($host, $onRemove, $pendingRemovalHostId, 13);
                $composer.updateRememberedValue(onClick);
            }
            $composer.endReplaceGroup();
            // Only the remembered click callback and the shared content are supplied. All other
            // TextButton parameters take their defaults.
            ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons2.lambda7, $composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public TrustedHostRemoveButton(TrustedHostSummary trustedHostSummary, Function1 onRemove, MutableState<String> mutableState) {
        $host = trustedHostSummary;
        $onRemove = onRemove;
        $pendingRemovalHostId = mutableState;
    }
}
