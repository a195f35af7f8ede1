/*
 * This suspend lambda checks the shared $lifecycleUpdateCounter once when started and calls
 * $onZeroSpan only if the counter reads exactly 0. It completes in a single step without
 * suspending.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ZeroCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState $lifecycleUpdateCounter;
    public final Function0 $onZeroSpan;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // create builds a new instance with the same callback and counter. The argument order here
        // (function, state, continuation) differs from RectUpdateCoroutine's and must match this
        // class's constructor.
        return new ZeroCounterCoroutine(this.$onZeroSpan, this.$lifecycleUpdateCounter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List appList = RemoteAppsOverlayKt.getAppList();
        // The counter is read when invokeSuspend runs, not when the coroutine is created. For
        // example, a value of 1 at that moment means no call, even if the counter was 0 at launch,
        // and any nonzero value, including negatives, skips the callback.
        if (this.$lifecycleUpdateCounter.getIntValue() == 0) {
            this.$onZeroSpan.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ZeroCounterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ZeroCounterCoroutine(Function0 function0, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.$onZeroSpan = function0;
        this.$lifecycleUpdateCounter = mutableIntState;
    }
}
