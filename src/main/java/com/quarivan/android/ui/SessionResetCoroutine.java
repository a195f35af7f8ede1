/*
 * Coroutine body that, when the session is connected, returns a set of live-session UI states to
 * their off values, releases held keys if the unlock flag is set, resets the cross-app drop
 * controller and hides the remote keyboard. When connected is false it does nothing. All the state
 * holders are captured at construction and copied into each new instance by create, so every
 * launch works on the same holders.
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

public final class SessionResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Connection flag as it was at construction; the reset runs only when it is true.
     */
    public final boolean connected;
    public final ModifierKeyState sessionController;
    public final CrossAppDropController session;
    public final MutableState flagState;
    public final MutableState pendingState;
    public final MutableState expandedState;
    public final MutableState enabledState;
    /**
     * Read through readToggle; when set, it triggers releaseAll on the modifier key state before
     * it is cleared.
     */
    public final MutableState unlockPending;
    public final MutableState dismissedState;
    public final MutableState activeState;
    public final MutableIntState counter;
    public final MutableState checkedState;
    public final MutableState visibleState;
    public final MutableState selectedState;
    public final MutableState shownState;
    public final MutableState booleanState;
    /**
     * Holds a RemoteImeProxyView or null; only a non-null view is asked to hide its keyboard.
     */
    public final MutableState keyboardProxy;

    /**
     * Takes seventeen state holders and controllers plus the completion, and create must pass them
     * in this same order to rebuild an equivalent instance.
     */
    public SessionResetCoroutine(boolean connected, ModifierKeyState modifierKeyState, CrossAppDropController crossAppDropController, MutableState flagState, MutableState pendingState, MutableState expandedState, MutableState enabledState, MutableState unlockPending, MutableState dismissedState, MutableState activeState, MutableIntState counter, MutableState checkedState, MutableState visibleState, MutableState selectedState, MutableState shownState, MutableState booleanState, MutableState keyboardProxy, Continuation continuation) {
        super(2, continuation);
        this.connected = connected;
        this.sessionController = modifierKeyState;
        this.session = crossAppDropController;
        this.flagState = flagState;
        this.pendingState = pendingState;
        this.expandedState = expandedState;
        this.enabledState = enabledState;
        this.unlockPending = unlockPending;
        this.dismissedState = dismissedState;
        this.activeState = activeState;
        this.counter = counter;
        this.checkedState = checkedState;
        this.visibleState = visibleState;
        this.selectedState = selectedState;
        this.shownState = shownState;
        this.booleanState = booleanState;
        this.keyboardProxy = keyboardProxy;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionResetCoroutine(this.connected, this.sessionController, this.session, this.flagState, this.pendingState, this.expandedState, this.enabledState, this.unlockPending, this.dismissedState, this.activeState, this.counter, this.checkedState, this.visibleState, this.selectedState, this.shownState, this.booleanState, this.keyboardProxy, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionResetCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown before any state changes.
        ResultKt.throwOnFailure(result);
        if (this.connected) {
            LiveSessionScreenKt.clearFlag(this.flagState);
            MutableState pending = this.pendingState;
            LiveSessionScreenKt.setPending(pending, false);
            LiveSessionScreenKt.setExpanded(this.expandedState, false);
            LiveSessionScreenKt.setEnabled(this.enabledState, false);
            MutableState unlock = this.unlockPending;
            // releaseAll runs before the flag is set to FALSE, so a second run with the flag
            // already false skips the release.
            if (LiveSessionScreenKt.readToggle(unlock)) {
                this.sessionController.releaseAll();
                unlock.setValue(Boolean.FALSE);
            }
            LiveSessionScreenKt.setDismissed(this.dismissedState, false);
            LiveSessionScreenKt.setActive(this.activeState, false);
            this.counter.setIntValue(0);
            this.session.reset();
            LiveSessionScreenKt.setChecked(this.checkedState, false);
            Boolean off = Boolean.FALSE;
            // visibleState and shownState are set to FALSE directly rather than through a
            // LiveSessionScreenKt helper.
            this.visibleState.setValue(off);
            LiveSessionScreenKt.setSelected(this.selectedState, false);
            this.shownState.setValue(off);
            LiveSessionScreenKt.setBoolean(this.booleanState, false);
            // The view is read from the state at this point, so the keyboard proxy present when
            // the coroutine runs is the one hidden.
            RemoteImeProxyView remoteImeProxyView = (RemoteImeProxyView) this.keyboardProxy.getValue();
            if (remoteImeProxyView != null) {
                remoteImeProxyView.hideKeyboard();
            }
        }
        return Unit.INSTANCE;
    }
}
