/*
 * Coroutine body that, when launched, turns off two pieces of Compose state in one step without
 * suspending. create makes a fresh instance with the same two states for each launch. invoke
 * builds one and runs invokeSuspend directly. invokeSuspend writes false to visibleState and
 * passes flagState with false to LiveSessionScreenKt.setFlag.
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

// Coroutine body that resets both states to false.
public final class ClearSessionFlagsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visibleState;
    public final MutableState flagState;

    public ClearSessionFlagsEffect(MutableState visibleState, MutableState flagState, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.visibleState = visibleState;
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ClearSessionFlagsEffect(visibleState, flagState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ClearSessionFlagsEffect effect = (ClearSessionFlagsEffect) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, so neither state is written in that case.
        ResultKt.throwOnFailure(o);
        MutableState visible = this.visibleState;
        int marker = LiveSessionScreenKt.initMarker;
        visible.setValue(Boolean.FALSE);
        LiveSessionScreenKt.setFlag(flagState, false);
        return Unit.INSTANCE;
    }
}
