/*
 * This suspend lambda, once started, hands a new RectF to $updateHandler unless $skipUpdate is
 * set. It finishes without ever suspending.
 */
package com.quarivan.android.ui;

import android.graphics.RectF;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RectUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $skipUpdate;
    public final Function1 $updateHandler;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RectUpdateCoroutine(continuation, this.$updateHandler, this.$skipUpdate);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure Result; invoke always starts it with Unit, which
        // passes this check.
        ResultKt.throwOnFailure(obj);
        if (!this.$skipUpdate) {
            // new RectF() has all four edges at 0, so the handler receives an empty rectangle
            // whose width() and height() are both 0. A fresh object is created per run.
            this.$updateHandler.invoke(new RectF());
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RectUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RectUpdateCoroutine(Continuation continuation, Function1 function1, boolean z) {
        super(2, continuation);
        this.$skipUpdate = z;
        this.$updateHandler = function1;
    }
}
