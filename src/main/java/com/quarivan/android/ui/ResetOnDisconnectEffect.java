/*
 * Coroutine body that resets interaction state when the session cannot be controlled, meaning it
 * is not connected, is view-only or has its host screen locked. In that case it clears several
 * flag holders, zeroes the retry counter and calls reset on $sessionController; releaseAll on
 * $connectionController runs first, but only if the flag read through readToggle was set. When the
 * session is controllable it changes nothing. invoke creates a fresh copy through create and runs
 * it at once without suspending.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetOnDisconnectEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionUiState $state;
    public final ModifierKeyState $connectionController;
    public final CrossAppDropController $sessionController;
    public final MutableState<Boolean> $connectedFlag;
    public final MutableState<Boolean> $disconnectDialogShown;
    public final MutableState<Boolean> $autoRetryFlag;
    public final MutableState<Boolean> $lockFlag;
    public final MutableIntState $retryCounter;

    public ResetOnDisconnectEffect(SessionUiState state, ModifierKeyState connectionController, CrossAppDropController sessionController, MutableState<Boolean> connectedFlag, MutableState<Boolean> disconnectDialogShown, MutableState<Boolean> autoRetryFlag, MutableState<Boolean> lockFlag, MutableIntState retryCounter, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.$connectionController = connectionController;
        this.$sessionController = sessionController;
        this.$connectedFlag = connectedFlag;
        this.$disconnectDialogShown = disconnectDialogShown;
        this.$autoRetryFlag = autoRetryFlag;
        this.$lockFlag = lockFlag;
        this.$retryCounter = retryCounter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Clear all interaction state once the session is no longer controllable
        if (!this.$state.getConnected() || this.$state.getViewOnly() || this.$state.getHostScreenLocked()) {
            LiveSessionScreenKt.setEnabled(this.$connectedFlag, false);
            // releaseAll runs only while this flag is true and before the flag is cleared, so a
            // later run with the flag already false skips it.
            if (LiveSessionScreenKt.readToggle(this.$disconnectDialogShown)) {
                this.$connectionController.releaseAll();
                LiveSessionScreenKt.setVisible(this.$disconnectDialogShown, false);
            }

            LiveSessionScreenKt.setDismissed(this.$autoRetryFlag, false);
            LiveSessionScreenKt.setActive(this.$lockFlag, false);
            // The counter is set straight to 0, so any number of recorded retries is discarded at
            // once.
            this.$retryCounter.setIntValue(0);
            // reset is called last, after every flag and the counter have been cleared.
            this.$sessionController.reset();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetOnDisconnectEffect(this.$state, this.$connectionController, this.$sessionController, this.$connectedFlag, this.$disconnectDialogShown, this.$autoRetryFlag, this.$lockFlag, this.$retryCounter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets its own instance with the same captured holders and controllers, and Unit
        // is returned regardless of the body.
        ResetOnDisconnectEffect effect = (ResetOnDisconnectEffect) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }
}
