/*
 * Wraps a plain action as a two-argument suspend lambda: invoke builds a fresh copy bound to the
 * given continuation and runs its body at once, and that body runs the action and returns Unit
 * without ever suspending.
 */
package com.quarivan.android.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public CallbackCoroutine(Function0 action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The first argument is ignored, and each call yields a new instance that shares the same
        // action, so one wrapper can be started more than once.
        return new CallbackCoroutine(action, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CallbackCoroutine w = (CallbackCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        w.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the action never runs after an
        // error.
        ResultKt.throwOnFailure(o);
        action.invoke();
        return Unit.INSTANCE;
    }
}
