/*
 * Fills a diagnostics column with a latency table built from one SessionDiagnosticsSnapshot. It
 * draws a header row, then six stage rows, each separated from the one above by a divider. Rows
 * appear in call order: encode, framing, decode, render, network RTT and end-to-end. The
 * three-argument invoke unboxes the flags and delegates to the typed overload, which receives the
 * ColumnScope receiver.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.remote.SessionDiagnosticsSnapshot;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSectionBlock implements Function3 {
    /**
     * The snapshot whose percentile fields feed every metric row; it is read again on each
     * composition.
     */
    public final SessionDiagnosticsSnapshot $this_buildDefaultDiagnosticsSections;

    public SettingsSectionBlock(SessionDiagnosticsSnapshot stats) {
        $this_buildDefaultDiagnosticsSections = stats;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope SettingsSectionBlock, Composer composer, int i) {
        // The receiver must be non-null, and the check throws before anything is emitted.
        Intrinsics.checkNotNullParameter(SettingsSectionBlock, "$this$SettingsSectionBlock");
        // Mask 17 tests the low bit and bit 4 together. A result of 16 with skipping allowed means
        // the inputs are unchanged, so the group is skipped.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1366827147, i, -1, "com.quarivan.android.ui.DiagnosticsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:826)");
        }
        // The header row and one divider precede the first metric row, so the dividers come before
        // every row except the header.
        SessionSettingsAndDiagnosticsSheetsKt.DefaultLatencyTableRow(composer);
        SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
        // Each stage row takes its label and the three matching fields in P50, P90, P99 order.
        // Passing fields from another stage or in another order would show wrong numbers under
        // that label.
        SessionSettingsAndDiagnosticsSheetsKt.ForwardLatencyMetricRow("编码", $this_buildDefaultDiagnosticsSections.encodeP50, $this_buildDefaultDiagnosticsSections.encodeP90, $this_buildDefaultDiagnosticsSections.encodeP99, false, composer, 6, 16);
        SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
        SessionSettingsAndDiagnosticsSheetsKt.ForwardLatencyMetricRow("组帧", $this_buildDefaultDiagnosticsSections.assemblyP50, $this_buildDefaultDiagnosticsSections.assemblyP90, $this_buildDefaultDiagnosticsSections.assemblyP99, false, composer, 6, 16);
        SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
        SessionSettingsAndDiagnosticsSheetsKt.ForwardLatencyMetricRow("解码", $this_buildDefaultDiagnosticsSections.decodeP50, $this_buildDefaultDiagnosticsSections.decodeP90, $this_buildDefaultDiagnosticsSections.decodeP99, false, composer, 6, 16);
        SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
        SessionSettingsAndDiagnosticsSheetsKt.ForwardLatencyMetricRow("渲染", $this_buildDefaultDiagnosticsSections.renderP50, $this_buildDefaultDiagnosticsSections.renderP90, $this_buildDefaultDiagnosticsSections.renderP99, false, composer, 6, 16);
        SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
        SessionSettingsAndDiagnosticsSheetsKt.ForwardLatencyMetricRow("网络 RTT", $this_buildDefaultDiagnosticsSections.rttP50, $this_buildDefaultDiagnosticsSections.rttP90, $this_buildDefaultDiagnosticsSections.rttP99, false, composer, 6, 16);
        SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
        // Only this last row passes true and different trailing flags, which sets it apart from
        // the five stage rows above, and no divider follows it.
        SessionSettingsAndDiagnosticsSheetsKt.ForwardLatencyMetricRow("端到端", $this_buildDefaultDiagnosticsSections.e2eP50, $this_buildDefaultDiagnosticsSections.e2eP90, $this_buildDefaultDiagnosticsSections.e2eP99, true, composer, 24582, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
