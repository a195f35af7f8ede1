/*
 * Coroutine body that calls one stored no-argument action and completes with Unit without
 * suspending. Each start goes through invoke, which makes a fresh instance with create, bound to
 * the new completion, before running invokeSuspend.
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

public final class RunActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public RunActionCoroutine(Function0 noArgAction, Continuation continuation) {
        super(2, continuation);
        this.action = noArgAction;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RunActionCoroutine(this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RunActionCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown here, so the action runs only after a successful
        // start; an exception from the action itself propagates out.
        ResultKt.throwOnFailure(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
