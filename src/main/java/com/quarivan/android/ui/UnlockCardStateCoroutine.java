/*
 * Coroutine body that hides the unlock prompt by setting promptVisible to false. Only when the UI
 * state reports that the unlock card can be shown does it then ask the session controller to
 * refresh the unlock password state. It completes with Unit without suspending, and invoke makes a
 * fresh instance via create for each start.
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

public final class UnlockCardStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionUiState uiState;
    public final SessionController sessionController;
    public final MutableState promptVisible;

    public UnlockCardStateCoroutine(SessionUiState sessionUiState, SessionController sessionController, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.uiState = sessionUiState;
        this.sessionController = sessionController;
        this.promptVisible = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UnlockCardStateCoroutine(this.uiState, this.sessionController, this.promptVisible, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UnlockCardStateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown before the prompt is touched.
        ResultKt.throwOnFailure(result);
        if (this.uiState.getCanShowUnlockCard()) {
            MutableState mutableState = this.promptVisible;
            // The prompt is cleared before the refresh call, so the refresh runs with it already
            // false.
            mutableState.setValue(Boolean.FALSE);
            this.sessionController.refreshUnlockPasswordState();
        } else {
            MutableState hiddenState = this.promptVisible;
            // Without the unlock card the prompt is still set to false, but no refresh happens.
            hiddenState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
