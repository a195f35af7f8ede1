/*
 * Runs as a coroutine body that reads the connection draft held in Compose state and hands its
 * auto-PiP-on-background flag to a one-argument callback. invoke builds a fresh copy through
 * create and runs invokeSuspend once. The body never suspends, so the callback fires during that
 * call.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import com.quarivan.android.data.ConnectionDraft;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Passes the draft's auto-PiP-on-background setting to the callback.
public final class AutoPipCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<ConnectionDraft> $draftState;
    public final Function1 $onAutoPipChanged;

    public AutoPipCollector(Function1 oneArgAction, MutableState<ConnectionDraft> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$onAutoPipChanged = oneArgAction;
        this.$draftState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The value argument is ignored, and each copy shares this instance's callback and state
        // holder.
        return new AutoPipCollector(this.$onAutoPipChanged, this.$draftState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs on a new instance and discards its result, so invoke always returns Unit.
        AutoPipCollector collector = (AutoPipCollector) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        collector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        // The draft is read when the body runs, not when the lambda was built, so the callback
        // sees the latest value.
        Boolean autoPip = this.$draftState.getValue().getAutoPipOnBackground();
        this.$onAutoPipChanged.invoke(autoPip);
        return Unit.INSTANCE;
    }
}
