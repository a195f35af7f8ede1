/*
 * Coroutine body that hands the captured device list to a callback, but only if the session state
 * reports connected at run time and the list has at least one entry. invoke builds a fresh copy
 * through create and runs its body once, directly. The body has no suspension point, so it
 * finishes within that single call and returns Unit.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.List;

public final class ConnectedDevicesEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $devices;
    public final Function1 $onConnectedDevices;
    public final State $sessionState;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create copies the three captured values into a new instance bound to the given
        // continuation; the scope argument is not stored.
        ConnectedDevicesEffect effect = (ConnectedDevicesEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    public ConnectedDevicesEffect(List list, Function1 oneArgAction, State state, Continuation continuation) {
        super(2, continuation);
        this.$devices = list;
        this.$onConnectedDevices = oneArgAction;
        this.$sessionState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConnectedDevicesEffect(this.$devices, this.$onConnectedDevices, this.$sessionState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is read, so the callback never sees a
        // failed resume.
        ResultKt.throwOnFailure($result);
        // The state is read when the body runs, not when it was created, so a disconnect in
        // between suppresses the call; an empty list also produces no call.
        if (((SessionUiState) this.$sessionState.getValue()).getConnected()) {
            Collection devices = this.$devices;
            if (!devices.isEmpty()) {
                this.$onConnectedDevices.invoke(devices);
            }
        }
        return Unit.INSTANCE;
    }
}
