package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens (kind 0) or closes (kind 1) a dropdown menu held in a Boolean state.
 */
public final class MenuStateAction implements Function0 {
    public final MutableState menuState;
    public final int kind;

    public MenuStateAction(MutableState menuState, int kind) {
        this.menuState = menuState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.menuState.setValue(Boolean.valueOf(this.kind == 0));
        return Unit.INSTANCE;
    }
}
