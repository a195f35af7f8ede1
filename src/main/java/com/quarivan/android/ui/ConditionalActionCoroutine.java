/*
 * Coroutine body that runs a no-argument action once, and only when the enabled flag captured at
 * construction is true; it never suspends. invoke builds a fresh copy through create with the new
 * completion and starts it with Unit.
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

public final class ConditionalActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Function0 action;

    public ConditionalActionCoroutine(boolean enabled, Function0 noArgAction, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.action = noArgAction;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConditionalActionCoroutine(this.enabled, this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalActionCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown before the flag is checked.
        ResultKt.throwOnFailure(result);
        // When enabled is false the body does nothing and simply completes with Unit.
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
