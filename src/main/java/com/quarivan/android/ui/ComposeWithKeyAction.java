/*
 * Holds a $$changed value and a selector as a two-argument function. When it is invoked with a
 * composer, it renders one of two parameterless composables and passes along the stored $$changed
 * value instead of the caller's second argument.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeWithKeyAction implements Function2 {
    // Selects which composable this shared lambda class renders.
    public final int classId;
    public final int $$changed;

    /**
     * The order is reversed from the fields: the first int becomes $$changed and the second
     * becomes classId.
     */
    public ComposeWithKeyAction(int i, int i2) {
        this.classId = i2;
        this.$$changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.$$changed;
        switch (this.classId) {
            case 0:
                ConnectHomeScreenKt.showFirstRunHintCard(composer, i);
                return Unit.INSTANCE;
            // Every classId other than 0 lands here, not just one specific value.
            default:
                SessionSettingsAndDiagnosticsSheetsKt.RecomposeSettingsDivider(composer, i);
                return Unit.INSTANCE;
        }
    }
}
