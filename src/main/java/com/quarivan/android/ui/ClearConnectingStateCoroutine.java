/*
 * Runs a one-step coroutine body that clears a held connecting value to null once the captured
 * session state reports it is neither connecting nor connected. create copies the two captured
 * values into a fresh instance bound to the given continuation. invoke builds that instance and
 * runs invokeSuspend at once with Unit. The body has no suspension point, so it finishes in a
 * single call.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ClearConnectingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holder that is set to null when the session is idle; it is left untouched otherwise.
     */
    public final MutableState $connectingState;

    /**
     * Session state snapshot captured at construction; its flags are read once, when the body
     * runs.
     */
    public final SessionUiState $state;

    public ClearConnectingStateCoroutine(SessionUiState sessionUiState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$state = sessionUiState;
        this.$connectingState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearConnectingStateCoroutine(this.$state, this.$connectingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for each call, so runs never share a continuation.
        return ((ClearConnectingStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        SessionUiState sessionUiState = this.$state;
        // Both flags must be false, so connecting=true or connected=true leaves the holder
        // unchanged.
        if (!sessionUiState.getConnecting() && !sessionUiState.getConnected()) {
            this.$connectingState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
