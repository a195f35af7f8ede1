/*
 * Turns a click into one of several callback calls, chosen by a fixed kind code given at
 * construction, so one class can serve many buttons. invoke reads or resets the shared
 * MutableState, then passes the callback either an updater built over that state, the state's
 * current value, null or a ScreenMode, and always returns Unit.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import app.remote.ScreenMode;

import com.quarivan.android.data.ConnectionDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ActionClickHandler implements Function0 {

    /**
     * Selects the branch in invoke; 0 to 9 have their own cases, and any other value, such as 10
     * or -1, takes the default branch and sends DESKTOP.
     */
    public final int kind;

    public final Function1 callback;

    /**
     * Must hold a ConnectionDraft for kind 1 and a String for kind 3, or the cast throws
     * ClassCastException; kinds 6 and up only write Boolean.FALSE into it.
     */
    public final MutableState state;

    public ActionClickHandler(Function1 oneArgAction, MutableState mutableState, int i) {
        this.kind = i;
        this.callback = oneArgAction;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 oneArgAction = this.callback;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 4 and 5 each pass a new StateUpdater over the same state, differing
                // only in the number handed to it (2, 6, 16 or 15).
                oneArgAction.invoke(new StateUpdater(mutableState, 2));
                return unit;
            case 1:
                oneArgAction.invoke((ConnectionDraft) mutableState.getValue());
                return unit;
            case 2:
                oneArgAction.invoke(new StateUpdater(mutableState, 6));
                return unit;
            case 3:
                // Only forward non-blank text
                if (!StringsKt.isBlank((String) mutableState.getValue())) {
                    oneArgAction.invoke((String) mutableState.getValue());
                }
                return unit;
            case 4:
                oneArgAction.invoke(new StateUpdater(mutableState, 16));
                return unit;
            case 5:
                oneArgAction.invoke(new StateUpdater(mutableState, 15));
                return unit;
            case 6:
                // The state is set to false before the callback runs, so the callback already sees
                // it false.
                mutableState.setValue(Boolean.FALSE);
                oneArgAction.invoke(ScreenMode.PHONE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                oneArgAction.invoke(ScreenMode.DESKTOP);
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                oneArgAction.invoke(null);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                oneArgAction.invoke(ScreenMode.PHONE);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                oneArgAction.invoke(ScreenMode.DESKTOP);
                return unit;
        }
    }
}
