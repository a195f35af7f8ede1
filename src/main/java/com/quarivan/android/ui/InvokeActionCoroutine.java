/*
 * Wraps a plain action as a two-argument suspend lambda. create makes a fresh copy bound to the
 * given continuation, and invoke creates one and runs it at once. invokeSuspend calls the action
 * once, never suspends, and returns Unit.
 */
package com.quarivan.android.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onAction;

    public InvokeActionCoroutine(Function0 action, Continuation completion) {
        super(2, completion);
        onAction = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InvokeActionCoroutine(this.onAction, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeActionCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // rethrows if the coroutine was resumed with a failure
        ResultKt.throwOnFailure(result);
        // Any exception thrown by the action leaves invokeSuspend directly.
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
