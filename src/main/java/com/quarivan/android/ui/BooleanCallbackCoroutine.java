/*
 * Wraps a one-argument callback as a coroutine body that, once started, calls it with a fixed
 * boolean and finishes without suspending. Each launch goes through invoke, which builds a fresh
 * copy via create bound to the new completion and runs invokeSuspend with Unit.
 */
package com.quarivan.android.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BooleanCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final boolean value;

    public BooleanCallbackCoroutine(Continuation continuation, Function1 oneArgAction, boolean value) {
        super(2, continuation);
        this.callback = oneArgAction;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BooleanCallbackCoroutine(completion, this.callback, this.value);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BooleanCallbackCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the callback runs only after a successful
        // start.
        ResultKt.throwOnFailure(result);
        // The boolean is boxed because Function1 takes an Object.
        this.callback.invoke(Boxing.boxBoolean(this.value));
        return Unit.INSTANCE;
    }
}
