package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Coroutine body that submits the current query once, and only when it is non-empty.
 */
public final class SearchSubmitEffect extends P1.j_2 implements W1.e_2 {
    public final W1.a_2 onSubmit;
    public final MutableState queryState;

    public SearchSubmitEffect(W1.a_2 onSubmitParam, MutableState queryParam, N1.d_2 completion) {
        super(2, completion);
        onSubmit = onSubmitParam;
        queryState = queryParam;
    }

    @Override
    public final N1.d_2 create(Object obj, N1.d_2 completion) {
        return new SearchSubmitEffect(onSubmit, queryState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs its body directly; the body never suspends.
        SearchSubmitEffect searchEffect = (SearchSubmitEffect) create((g2.z_2) obj, (N1.d_2) obj2);
        J1.n_2 unit = J1.n_2.a;
        searchEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O1.a_2 suspended = O1.a_2.COROUTINE_SUSPENDED;
        a.a_2.S(obj);
        List appList = PanelStateKt.appList;
        // An empty query skips onSubmit; a null value would throw on length().
        if (((String) queryState.getValue()).length() > 0) {
            onSubmit.invoke();
        }
        return J1.n_2.a;
    }
}
