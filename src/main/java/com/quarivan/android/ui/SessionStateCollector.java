package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body; create makes a fresh instance per launch with the same state and visibility
 * holder.
 */
public final class SessionStateCollector extends SuspendLambda implements Function2 {
    public final SessionUiState $state;
    public final MutableState $visibility$delegate;

    public SessionStateCollector(SessionUiState state, MutableState visibility, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.$visibility$delegate = visibility;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionStateCollector(this.$state, this.$visibility$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Clears the dismissed flag only when the apps result is present and readActive is true;
        // otherwise it is left unchanged.
        if ((this.$state.getApps().result != null) && LiveSessionScreenKt.readActive(this.$visibility$delegate)) {
            LiveSessionScreenKt.setDismissed(this.$visibility$delegate, false);
        }
        return Unit.INSTANCE;
    }
}
