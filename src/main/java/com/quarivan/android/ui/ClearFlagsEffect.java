/*
 * Coroutine body for an effect that, when count is positive, clears one flag state and resets
 * three more: pending and expanded become false and checked becomes true. create copies the count
 * and all four states into a fresh instance for each launch. invoke builds that copy and runs
 * invokeSuspend on it straight away.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearFlagsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public final MutableState flag;
    public final MutableState pending;
    public final MutableState expanded;
    public final MutableState checked;

    public ClearFlagsEffect(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.count = i;
        this.flag = mutableState;
        this.pending = mutableState2;
        this.expanded = mutableState3;
        this.checked = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.flag;
        MutableState mutableState2 = this.expanded;
        MutableState mutableState3 = this.checked;
        return new ClearFlagsEffect(this.count, mutableState, this.pending, mutableState2, mutableState3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearFlagsEffect effect = (ClearFlagsEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    /**
     * The body has no suspension point, so it finishes on its first run and returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows an exception carried in the resumed result before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        // Zero or a negative count does nothing; for example count 3 runs all four updates, while
        // count 0 leaves every state as it was.
        if (this.count > 0) {
            LiveSessionScreenKt.clearFlag(this.flag);
            LiveSessionScreenKt.setPending(this.pending, false);
            LiveSessionScreenKt.setExpanded(this.expanded, false);
            LiveSessionScreenKt.setChecked(this.checked, true);
        }
        return Unit.INSTANCE;
    }
}
