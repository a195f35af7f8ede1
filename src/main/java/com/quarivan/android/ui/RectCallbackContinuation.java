/*
 * A coroutine body that hands newly created empty RectF objects to one or both of two callbacks,
 * chosen by two flags captured at construction. create copies the flags and callbacks into a new
 * instance bound to a continuation. invoke builds such an instance and runs its body directly.
 */
package com.quarivan.android.ui;

import android.graphics.RectF;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RectCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $resultCallback;
    public final boolean $perTile;
    public final Function1 $singleCallback;
    public final boolean $resultOnly;

    public RectCallbackContinuation(boolean perTile, Function1 resultCallback, Function1 singleCallback, boolean resultOnly, Continuation continuation) {
        // An arity of 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.$perTile = perTile;
        this.$resultCallback = resultCallback;
        this.$singleCallback = singleCallback;
        this.$resultOnly = resultOnly;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 resultCallback = this.$resultCallback;
        Function1 singleCallback = this.$singleCallback;
        return new RectCallbackContinuation(this.$perTile, resultCallback, singleCallback, this.$resultOnly, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RectCallbackContinuation lambda = (RectCallbackContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body contains no suspension point, so it completes inside this call before Unit is
        // returned.
        lambda.invokeSuspend(unit);
        return unit;
    }

    // Passes an empty rect to both callbacks, or to only the one selected.
    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, the exception is rethrown here and
        // no callback runs.
        ResultKt.throwOnFailure(obj);
        // $perTile takes precedence: when it is true, $resultOnly is never read. Each callback
        // receives its own new RectF, so changes made by one callback are not seen by the other.
        if (this.$perTile) {
            this.$resultCallback.invoke(new RectF());
            this.$singleCallback.invoke(new RectF());
        } else if (this.$resultOnly) {
            this.$resultCallback.invoke(new RectF());
        } else {
            this.$singleCallback.invoke(new RectF());
        }
        return Unit.INSTANCE;
    }
}
