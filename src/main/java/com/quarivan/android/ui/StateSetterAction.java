/*
 * Function0 that writes a value chosen by caseId into the MutableState it was built with. Cases 0
 * and 6 write TRUE and case 1 writes FALSE. Cases 2 and 3 write "reboot" and "shutdown". Cases 4,
 * 5 and any unlisted id write null, and case 7 flips the current Boolean.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int caseId;
    public final MutableState state;

    public StateSetterAction(MutableState state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.caseId) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                state.setValue("reboot");
                return Unit.INSTANCE;
            case 3:
                state.setValue("shutdown");
                return Unit.INSTANCE;
            case 4:
                state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                // Case 7 needs the current value to be a non-null Boolean, so TRUE becomes FALSE.
                // A null value throws NullPointerException, and a string throws
                // ClassCastException.
                Object current = !((Boolean) state.getValue()).booleanValue();
                state.setValue(current);
                return Unit.INSTANCE;
            // Covers id 8 and any other value not listed.
            default:
                state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
