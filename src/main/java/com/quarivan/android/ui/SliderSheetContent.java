/*
 * Replays one call to SessionSettingsAndDiagnosticsSheetsKt.RecomposeLatencyMetricRow as a Compose
 * restart function. It captures a label, three doubles, an enabled flag and the change and default
 * flags, then passes them back unchanged with the composer it receives.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderSheetContent implements Function2 {
    public final String label;
    public final double startValue;
    public final double endValue;
    public final double step;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * startValue, endValue and step are all doubles, so their order must match the row function's
     * parameters; nothing here checks their range.
     */
    public SliderSheetContent(String label, double startValue, double endValue, double step, boolean enabled,
            int changedFlags, int defaultFlags) {
        this.label = label;
        this.startValue = startValue;
        this.endValue = endValue;
        this.step = step;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        SessionSettingsAndDiagnosticsSheetsKt.RecomposeLatencyMetricRow(this.label, this.startValue, this.endValue, this.step, this.enabled, composer2, this.changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
