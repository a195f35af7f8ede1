/*
 * A no-argument action whose kind picks which pair of writes to make to two captured MutableState
 * objects. It returns Unit after each pair.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState stateA;
    public final MutableState stateB;

    /**
     * The constructor takes kind last but assigns it first. stateA and stateB must hold whatever
     * value types the chosen kind writes into them.
     */
    public StateResetAction(MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // Kinds 0, 3 and 5 all set stateA to false and mark stateB pending.
                this.stateA.setValue(Boolean.FALSE);
                LiveSessionScreenKt.setPending(this.stateB, true);
                return Unit.INSTANCE;
            case 1:
                {
                    // Kinds 1 and 2 clear stateA's pending mark and then flip stateB, reading its
                    // current value first, so a toggled state becomes untoggled and an untoggled
                    // one becomes toggled.
                    LiveSessionScreenKt.setPending(this.stateA, false);
                    MutableState mutableState = this.stateB;
                    mutableState.setValue(!LiveSessionScreenKt.isToggled(mutableState));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LiveSessionScreenKt.setPending(this.stateA, false);
                    MutableState mutableState = this.stateB;
                    mutableState.setValue(!LiveSessionScreenKt.isToggled(mutableState));
                    return Unit.INSTANCE;
                }
            case 3:
                this.stateA.setValue(Boolean.FALSE);
                LiveSessionScreenKt.setPending(this.stateB, true);
                return Unit.INSTANCE;
            case 4:
                this.stateA.setValue(Boolean.FALSE);
                LiveSessionScreenKt.setFlag(this.stateB, false);
                return Unit.INSTANCE;
            case 5:
                this.stateA.setValue(Boolean.FALSE);
                LiveSessionScreenKt.setPending(this.stateB, true);
                return Unit.INSTANCE;
            case 6:
                this.stateA.setValue(Boolean.FALSE);
                this.stateB.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 6 writes a String into stateA, so for those kinds stateA
                // must hold text. Kind 6, by contrast, writes false to both states.
                this.stateA.setValue("");
                this.stateB.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
