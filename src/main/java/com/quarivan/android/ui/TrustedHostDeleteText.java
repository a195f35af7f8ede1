/*
 * Composable title for confirming the removal of one trusted host, showing the host name from its
 * pin in bold.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.quarivan.android.data.TrustedHostSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontWeight;

public final class TrustedHostDeleteText implements Function2 {
    public final TrustedHostSummary $host;

    public TrustedHostDeleteText(TrustedHostSummary trustedHostSummary) {
        this.$host = trustedHostSummary;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // When the low two bits equal 2 and the composer allows skipping, the earlier text stays.
        // The host is fixed for each instance, so a skipped pass still shows the right name.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-217386390, $changed, -1, "com.quarivan.android.ui.TrustedHostsSheet.<anonymous>.<anonymous> (SecurityV3Ui.kt:549)");
        }
        // The text reads "Remove trust for «name»?" with the pinned host name placed inside the
        // brackets; bold weight is the only style set, and the colors and sizes are left at 0.
        T.i3.Text__4IGK_g(E.q_2.m("删除「", this.$host.getPin().getHostName(), "」的信任？"), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196608, 0, 131038);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
