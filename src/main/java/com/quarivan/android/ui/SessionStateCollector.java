package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

/**
 * Runs a single check that clears the dismissed flag on the shared visibility state when apps has
 * a result and visibility reads as active. create builds a fresh instance with the same captured
 * state for the given continuation, and invoke runs that new instance's invokeSuspend at once.
 */
public final class SessionStateCollector extends P1.j_2 implements W1.e_2 {
    public final SessionUiState $state;
    public final MutableState $visibility$delegate;

    public SessionStateCollector(SessionUiState state, MutableState visibility, N1.d_2 continuation) {
        super(2, continuation);
        this.$state = state;
        this.$visibility$delegate = visibility;
    }

    @Override
    public final N1.d_2 create(Object obj, N1.d_2 continuation) {
        return new SessionStateCollector(this.$state, this.$visibility$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionStateCollector) create((g2.z_2) obj, (N1.d_2) obj2)).invokeSuspend(J1.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.S(obj);
        // Both conditions must hold, and readActive is not called when apps has no result.
        if ((this.$state.getApps().result != null) && LiveSessionScreenKt.readActive(this.$visibility$delegate)) {
            LiveSessionScreenKt.setDismissed(this.$visibility$delegate, false);
        }
        return J1.n_2.a;
    }
}
