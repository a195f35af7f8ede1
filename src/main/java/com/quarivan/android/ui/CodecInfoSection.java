/*
 * Renders a diagnostics block as a column of labeled rows split by dividers, every value read from
 * the one SessionDiagnosticsSnapshot given at construction. The three-argument invoke unpacks the
 * column scope, composer and change flags and hands them to the composable invoke. That method
 * emits the rows top to bottom: summary, decoder kind and name, target refresh rate with scale,
 * measured fps with bitrate and loss, FEC and NACK counts, transport path and viewer count.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Arrays;
import java.util.Locale;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class CodecInfoSection implements Function3 {
    public final app.remote.SessionDiagnosticsSnapshot diagnostics;

    public CodecInfoSection(app.remote.SessionDiagnosticsSnapshot diagnosticsState) {
        this.diagnostics = diagnosticsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope sectionScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(sectionScope, "$this$SettingsSectionBlock");
        // When the flags masked with 17 equal 16 and the composer allows skipping, the group is
        // skipped and the rows from the last composition stay.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1764792876, i, -1, "com.quarivan.android.ui.DiagnosticsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:794)");
        }
        SessionSettingsAndDiagnosticsSheets.DefaultDiagnosticsLabeledRow("编码", this.diagnostics.summary(), composer);
        SessionSettingsAndDiagnosticsSheets.DefaultSettingsDivider(composer);
        app.remote.SessionDiagnosticsSnapshot diagnosticsState = this.diagnostics;
        // The decoder label and the decoder row's boolean both come from usingSoftwareDecoder, so
        // the two always agree.
        SessionSettingsAndDiagnosticsSheets.DefaultDiagnosticsDecoderRow(diagnosticsState.usingSoftwareDecoder ? "软件解码" : "硬件解码", diagnosticsState.decoderName, diagnosticsState.usingSoftwareDecoder, composer);
        SessionSettingsAndDiagnosticsSheets.DefaultSettingsDivider(composer);
        // Scale is shown as a whole percent; for example 0.667 becomes 66.7 and rounds to 67,
        // giving a row such as 60Hz · 67%.
        int scalePercent = MathKt.roundToInt(this.diagnostics.resolutionScale * 100.0d);
        SessionSettingsAndDiagnosticsSheets.DefaultDiagnosticsLabeledRow("刷新率 / 缩放", this.diagnostics.targetFps + "Hz · " + scalePercent + "%", composer);
        SessionSettingsAndDiagnosticsSheets.DefaultSettingsDivider(composer);
        // Locale.US keeps a dot as the decimal mark on any device; fps 59.94, bitrate 12.31 and
        // loss 0.42 format as 59.9 fps · 12.3 Mbps · 0.4%.
        SessionSettingsAndDiagnosticsSheets.DefaultDiagnosticsLabeledRow("帧率 / 码率 / 丢包", String.format(Locale.US, "%.1f fps · %.1f Mbps · %.1f%%", Arrays.copyOf(new Object[]{Double.valueOf(this.diagnostics.fps), Double.valueOf(this.diagnostics.bitrateMbps), Double.valueOf(this.diagnostics.lossPercent)}, 3)), composer);
        SessionSettingsAndDiagnosticsSheets.DefaultSettingsDivider(composer);
        app.remote.SessionDiagnosticsSnapshot diagnosticsState2 = this.diagnostics;
        long nackCount = diagnosticsState2.nackRetransmits;
        long fecRecovered = diagnosticsState2.fecRecovered;
        // Only the label prefix depends on hostFecEnabled; both branches show the same recovered
        // and NACK counts, so 5 recovered and 2 NACKs appear in either text.
        SessionSettingsAndDiagnosticsSheets.DefaultDiagnosticsStackedRow(composer, diagnosticsState2.hostFecEnabled ? "FEC 开启（恢复 " + fecRecovered + "）· NACK " + nackCount : "FEC 待机（恢复 " + fecRecovered + "）· NACK " + nackCount);
        SessionSettingsAndDiagnosticsSheets.DefaultSettingsDivider(composer);
        SessionSettingsAndDiagnosticsSheets.DefaultDiagnosticsLabeledRow("传输路径", this.diagnostics.transportPath, composer);
        SessionSettingsAndDiagnosticsSheets.DefaultSettingsDivider(composer);
        SessionSettingsAndDiagnosticsSheets.DefaultDiagnosticsLabeledRow("在线观看端", this.diagnostics.activeViewerCount + " 台", composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
