/*
 * Coroutine body that sets passwordReentry to false when the UI state reports that the unlock
 * password needs reentry, and otherwise leaves it untouched. It never suspends, and each start
 * goes through invoke, which creates a fresh instance bound to the new completion.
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

public final class UnlockPasswordResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionUiState uiState;
    public final MutableState passwordReentry;

    public UnlockPasswordResetCoroutine(SessionUiState sessionUiState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.uiState = sessionUiState;
        this.passwordReentry = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UnlockPasswordResetCoroutine(this.uiState, this.passwordReentry, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UnlockPasswordResetCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown here before the UI state is read.
        ResultKt.throwOnFailure(result);
        // The condition is read once per run, so a later change to the reentry flag needs another
        // launch to clear the state again.
        if (this.uiState.getUnlockPasswordNeedsReentry()) {
            MutableState mutableState = this.passwordReentry;
            Boolean off = Boolean.FALSE;
            mutableState.setValue(off);
        }
        return Unit.INSTANCE;
    }
}
