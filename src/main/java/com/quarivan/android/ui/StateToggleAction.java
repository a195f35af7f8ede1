/*
 * Combines a no-argument action with a write to one MutableState; kind chooses the order and the
 * value. Kinds 0 and 1 set the state to false before the action. Kinds 2 to 8 run the action first
 * and then set true, either directly or through LiveSessionScreenKt setters. Kind 9 clears a
 * non-null WindowMarker instead of running the action. Kind 10 and any higher kind run the action
 * and then set false.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final int kind;
    public final Function0 onAction;
    public final MutableState state;

    public StateToggleAction(Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.onAction = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        Function0 noArgAction = this.onAction;
        switch (this.kind) {
            case 0:
                // Because false is written before the action, the action already sees the cleared
                // state.
                mutableState.setValue(Boolean.FALSE);
                noArgAction.invoke();
                break;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                noArgAction.invoke();
                break;
            case 2:
                noArgAction.invoke();
                // Kinds 2, 4, 5 and 6 write true through LiveSessionScreenKt helpers rather than
                // by calling setValue directly.
                LiveSessionScreenKt.setExpanded(mutableState, true);
                break;
            case 3:
                noArgAction.invoke();
                mutableState.setValue(Boolean.TRUE);
                break;
            case 4:
                noArgAction.invoke();
                LiveSessionScreenKt.setSelected(mutableState, true);
                break;
            case 5:
                noArgAction.invoke();
                LiveSessionScreenKt.setChecked(mutableState, true);
                break;
            case 6:
                noArgAction.invoke();
                LiveSessionScreenKt.setExpanded(mutableState, true);
                break;
            case 7:
                noArgAction.invoke();
                mutableState.setValue(Boolean.TRUE);
                break;
            case 8:
                noArgAction.invoke();
                mutableState.setValue(Boolean.TRUE);
                break;
            case 9:
                // With a marker present, only the marker is cleared, and the action runs only when
                // the state already holds null. For example, a first call clears a marker and a
                // second call runs the action.
                if (((WindowMarker) mutableState.getValue()) != null) {
                    mutableState.setValue(null);
                    break;
                } else {
                    noArgAction.invoke();
                    break;
                }
            case 10:
                noArgAction.invoke();
                mutableState.setValue(Boolean.FALSE);
                break;
            default:
                noArgAction.invoke();
                mutableState.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
