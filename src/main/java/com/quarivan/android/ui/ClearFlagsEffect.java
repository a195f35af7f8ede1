package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

/**
 * One-shot effect body. When count is positive it clears flag and pending, collapses expanded and
 * sets checked.
 */
public final class ClearFlagsEffect extends P1.j_2 implements W1.e_2 {
    public final int count;
    public final MutableState flag;
    public final MutableState pending;
    public final MutableState expanded;
    public final MutableState checked;

    public ClearFlagsEffect(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, N1.d_2 continuation) {
        super(2, continuation);
        this.count = i;
        this.flag = mutableState;
        this.pending = mutableState2;
        this.expanded = mutableState3;
        this.checked = mutableState4;
    }

    @Override
    public final N1.d_2 create(Object obj, N1.d_2 continuation) {
        MutableState mutableState = this.flag;
        MutableState mutableState2 = this.expanded;
        MutableState mutableState3 = this.checked;
        // Fields are passed in constructor order: flag, pending, expanded, checked.
        return new ClearFlagsEffect(this.count, mutableState, this.pending, mutableState2, mutableState3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearFlagsEffect effect = (ClearFlagsEffect) create((g2.z_2) obj, (N1.d_2) obj2);
        J1.n_2 unit = J1.n_2.a;
        // invokeSuspend never suspends, so it runs to completion here and Unit is returned
        // directly.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O1.a_2 coroutineSingletons = O1.a_2.COROUTINE_SUSPENDED;
        a.a_2.S(obj);
        // A count of zero or less leaves all four states untouched.
        if (this.count > 0) {
            LiveSessionScreenKt.clearFlag(this.flag);
            LiveSessionScreenKt.setPending(this.pending, false);
            LiveSessionScreenKt.setExpanded(this.expanded, false);
            LiveSessionScreenKt.setChecked(this.checked, true);
        }
        return J1.n_2.a;
    }
}
