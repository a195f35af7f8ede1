/*
 * Composable two-argument lambda that draws a fingerprint comparison card by passing the stored
 * expected and actual strings, their colors, the copy action and the stored flags to
 * SecurityV3Ui.FingerprintComparisonCardFlagged.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsRowContent2 implements Function2 {
    public final String expected;
    public final String actual;
    public final long expectedColor;
    public final long actualColor;
    public final Function0 onCopy;
    public final int flags;

    public SettingsRowContent2(String str, String str2, long j, long j2, Function0 noArgAction, int i) {
        this.expected = str;
        this.actual = str2;
        this.expectedColor = j;
        this.actualColor = j2;
        this.onCopy = noArgAction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Function0 noArgAction = this.onCopy;
        int i = this.flags;
        SecurityV3Ui.FingerprintComparisonCardFlagged(this.expected, this.actual, this.expectedColor, this.actualColor, noArgAction, composer, i);
        return Unit.INSTANCE;
    }
}
