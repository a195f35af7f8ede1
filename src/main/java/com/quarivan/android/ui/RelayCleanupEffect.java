package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import com.quarivan.android.data.ConnectionDraft;

/**
 * Coroutine body that calls b() on relayDisconnect once, but only when the current draft has
 * useRelay set.
 */
public final class RelayCleanupEffect extends P1.j_2 implements W1.e_2 {
    public final MutableState draftState;
    public final b0.n_2 relayDisconnect;
    public Object scope;

    public RelayCleanupEffect(MutableState state, b0.n_2 relayDisconnect, N1.d_2 continuation) {
        super(2, continuation);
        this.draftState = state;
        this.relayDisconnect = relayDisconnect;
    }

    @Override
    public final N1.d_2 create(Object obj, N1.d_2 continuation) {
        RelayCleanupEffect relayCleanupEffect = new RelayCleanupEffect(draftState, relayDisconnect, continuation);
        relayCleanupEffect.scope = obj;
        return relayCleanupEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RelayCleanupEffect) create((g2.z_2) obj, (N1.d_2) obj2)).invokeSuspend(J1.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O1.a_2 coroutineSingletons = O1.a_2.COROUTINE_SUSPENDED;
        a.a_2.S(obj);
        g2.z_2 scope = (g2.z_2) this.scope;
        // The draft is read when the body runs, not when the effect was created, so the latest
        // toggle decides.
        if (((ConnectionDraft) this.draftState.getValue()).getUseRelay()) {
            b0.n_2 relayDisconnect = this.relayDisconnect;
            try {
                relayDisconnect.b();
            } catch (Throwable th) {
                a.a_2.q(th);
            }
        }
        return J1.n_2.a;
    }
}
