package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

/**
 * The state's value type depends on caseId: Boolean for 0, 1, 6 and 7, a string for 2 and 3, and
 * null for the rest.
 */
public final class StateSetterAction implements W1.a_2 {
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
                return J1.n_2.a;
            case 1:
                state.setValue(Boolean.FALSE);
                return J1.n_2.a;
            case 2:
                state.setValue("reboot");
                return J1.n_2.a;
            case 3:
                state.setValue("shutdown");
                return J1.n_2.a;
            case 4:
                state.setValue(null);
                return J1.n_2.a;
            case 5:
                state.setValue(null);
                return J1.n_2.a;
            case 6:
                state.setValue(Boolean.TRUE);
                return J1.n_2.a;
            case 7:
                // Needs a non-null Boolean in state. A null value throws NullPointerException, and
                // any other type throws ClassCastException.
                Object current = !((Boolean) state.getValue()).booleanValue();
                state.setValue(current);
                return J1.n_2.a;
            // Any other caseId, including negatives, clears the state to null.
            default:
                state.setValue(null);
                return J1.n_2.a;
        }
    }
}
