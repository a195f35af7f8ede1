/*
 * Captures a title, a value and a flag word so a diagnostics row can be composed again with a new
 * Composer. Kind 0 calls RecomposeDiagnosticsStackedRow and every other kind calls
 * RecomposeDiagnosticsLabeledRow. Both receive the same title, value and unchanged flag word, and
 * the integer argument to invoke is ignored.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextPairComposable implements Function2 {

    /**
     * Flag word forwarded as it is, with no bit ORed in.
     */
    public final int $changed;

    // 0 renders the stacked row, any other value the labeled row
    public final int kind;

    public final String $title;

    public final String $value;

    /**
     * kind comes last, after the flag word, so one class serves both row layouts.
     */
    public TextPairComposable(String title, String value, int changed, int kind) {
        this.kind = kind;
        this.$title = title;
        this.$value = value;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same arguments as the labeled branch; only the called function differs.
                SessionSettingsAndDiagnosticsSheetsKt.RecomposeDiagnosticsStackedRow(this.$title, this.$value, composer, this.$changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SessionSettingsAndDiagnosticsSheetsKt.RecomposeDiagnosticsLabeledRow(this.$title, this.$value, composer2, this.$changed);
                return Unit.INSTANCE;
        }
    }
}
