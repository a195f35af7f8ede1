package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The prompt bar's close (kind 6, LivePromptBarContent): clears the bar's visible flag.
 */
public final class DelegatingComposable2 implements Function0 {
    public final MutableState state;
    public final int kind;

    public DelegatingComposable2(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
