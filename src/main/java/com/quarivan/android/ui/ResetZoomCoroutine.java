/*
 * A coroutine body that resets the viewport when it is zoomed in past scale 1 and then tells the
 * controller the scale is back to 1. It never suspends, so invoke runs it to completion at once
 * and returns Unit.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetZoomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionController $controller;
    public final MutableState<Viewport> $zoomState;

    public ResetZoomCoroutine(SessionController $controller, MutableState<Viewport> $zoomState, Continuation continuation) {
        super(2, continuation);
        this.$controller = $controller;
        this.$zoomState = $zoomState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance sharing the same controller and state; the value
        // argument is unused.
        return new ResetZoomCoroutine(this.$controller, this.$zoomState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetZoomCoroutine coroutine = (ResetZoomCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown before any state is touched.
        ResultKt.throwOnFailure($result);
        // Only a scale above 1.0 triggers the reset. For example, 2.5 resets, while 1.0 or 0.8
        // leaves both the state and the controller untouched.
        if (this.$zoomState.getValue().scale > 1.0F) {
            this.$zoomState.setValue(this.$zoomState.getValue().reset());
            // The controller receives the literal 1.0F, not a value read from the reset viewport.
            this.$controller.updateZoomScale(1.0F);
        }
        return Unit.INSTANCE;
    }
}
