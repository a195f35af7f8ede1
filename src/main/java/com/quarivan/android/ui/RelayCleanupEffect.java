/*
 * A coroutine body that asks the stored FocusRequester for focus when the current ConnectionDraft
 * has useRelay set, and otherwise does nothing. create builds a fresh instance with the same draft
 * state and requester and records the scope. invoke chains create with invokeSuspend, which
 * finishes in one step because the body never suspends.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import com.quarivan.android.data.ConnectionDraft;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;

public final class RelayCleanupEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState draftState;
    public final FocusRequester relayDisconnect;
    public Object scope;

    public RelayCleanupEffect(MutableState state, FocusRequester relayDisconnect, Continuation continuation) {
        super(2, continuation);
        this.draftState = state;
        this.relayDisconnect = relayDisconnect;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RelayCleanupEffect relayCleanupEffect = new RelayCleanupEffect(draftState, relayDisconnect, continuation);
        relayCleanupEffect.scope = obj;
        return relayCleanupEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RelayCleanupEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The draft is read when the coroutine runs, so the value that counts is the one current
        // at that moment, not at construction.
        if (((ConnectionDraft) this.draftState.getValue()).getUseRelay()) {
            FocusRequester relayDisconnect = this.relayDisconnect;
            try {
                relayDisconnect.requestFocus();
            } catch (Throwable th) {
                // Any Throwable from requestFocus is wrapped in a failure value and dropped, so it
                // does not propagate out of invokeSuspend.
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
