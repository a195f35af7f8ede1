package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

// Coroutine body that resets both states to false.
public final class ClearSessionFlagsEffect extends P1.j_2 implements W1.e_2 {
    public final MutableState visibleState;
    public final MutableState flagState;

    public ClearSessionFlagsEffect(MutableState visibleState, MutableState flagState, N1.d_2 continuation) {
        super(2, continuation);
        this.visibleState = visibleState;
        this.flagState = flagState;
    }

    @Override
    public final N1.d_2 create(Object o, N1.d_2 continuation) {
        // The receiver argument is ignored. Each run gets a fresh instance bound to the new
        // continuation.
        return new ClearSessionFlagsEffect(visibleState, flagState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ClearSessionFlagsEffect effect = (ClearSessionFlagsEffect) create((g2.z_2) o, (N1.d_2) o1);
        J1.n_2 unit = J1.n_2.a;
        // invokeSuspend is called directly and its result discarded. Its body never suspends, so
        // both states are already cleared when invoke returns.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        O1.a_2 suspended = O1.a_2.COROUTINE_SUSPENDED;
        a.a_2.S(o);
        MutableState visible = this.visibleState;
        int marker = LiveSessionScreenKt.initMarker;
        // visibleState is written before flagState, with no suspension point between the two
        // writes.
        visible.setValue(Boolean.FALSE);
        LiveSessionScreenKt.setFlag(flagState, false);
        return J1.n_2.a;
    }
}
