package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens or closes a settings menu held in a Boolean state: kinds 24, 26 and 28 open the
 * screen-mode, orientation and display menus, 25, 27 and 29 close them.
 */
public final class StateSetterAction2 implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateSetterAction2(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 24:
            case 26:
            case 28:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
