/*
 * Coroutine body that quietly asks the remote IME proxy view for input-method focus once, when a
 * chain of connection and permission checks passes. invoke builds a fresh copy through create and
 * runs it at once; it never suspends and always ends with Unit.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImeFocusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final SessionUiState uiState;
    public final boolean viewOnly;
    public final Function0 canFocus;
    public final MutableState imeViewState;

    public ImeFocusCoroutine(boolean enabled, SessionUiState uiState, boolean viewOnly, Function0 canFocus, MutableState imeViewState, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.uiState = uiState;
        this.viewOnly = viewOnly;
        this.canFocus = canFocus;
        this.imeViewState = imeViewState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Function0 noArgAction = this.canFocus;
        MutableState mutableState = this.imeViewState;
        return new ImeFocusCoroutine(this.enabled, this.uiState, this.viewOnly, noArgAction, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImeFocusCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries an exception, before any check runs.
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            SessionUiState sessionUiState = this.uiState;
            // Checks run left to right and stop at the first failure, so canFocus is called only
            // when the session is connected and neither uiState nor the viewOnly field marks
            // view-only; it must return a Boolean.
            if (sessionUiState.getConnected() && !sessionUiState.getViewOnly() && !this.viewOnly && ((Boolean) this.canFocus.invoke()).booleanValue()) {
                RemoteImeProxyView remoteImeProxyView = (RemoteImeProxyView) this.imeViewState.getValue();
                // The state may still hold no view, in which case nothing is requested.
                if (remoteImeProxyView != null) {
                    remoteImeProxyView.requestQuietImeFocus();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
