/*
 * Decides, each time it runs, whether to show or hide the local soft keyboard in response to the
 * remote text focus held in SessionUiState. It compares the new focus with the last one kept in
 * $lastFocus, and the click sequence with the last one handled in $lastFocusId. It then writes
 * back the handled sequence and whether the keyboard counts as shown, and acts through the proxy
 * view in $imeProxyRef. The body never suspends, so a run completes in a single pass.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.remote.AutoKeyboardDecision;
import app.remote.KeyboardAction;
import app.remote.TextFocusState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.NoWhenBranchMatchedException;

/**
 * The MutableState objects are shared with the caller and carry memory between runs. The boolean
 * flags are fixed for each instance.
 */
public final class RemoteTextFocusEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $imeProxyRef;
    public final FocusRequester $keyboardHelper;
    public final MutableState $keyboardVisible;
    public final MutableState $lastFocus;
    public final MutableState $lastFocusId;
    public final boolean $ignoreKeyboard;
    public final boolean $isLoading;
    public final boolean $isPaused;
    public final SessionUiState $state;

    public RemoteTextFocusEffect(SessionUiState sessionUiState, boolean z2, boolean z3, boolean z4, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$state = sessionUiState;
        this.$ignoreKeyboard = z2;
        this.$isLoading = z3;
        this.$isPaused = z4;
        this.$lastFocus = mutableState;
        this.$lastFocusId = mutableState2;
        this.$keyboardVisible = mutableState3;
        this.$imeProxyRef = mutableState4;
        this.$keyboardHelper = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.$imeProxyRef;
        FocusRequester focusRequester = this.$keyboardHelper;
        RemoteTextFocusEffect remoteTextFocusEffect = new RemoteTextFocusEffect(
            this.$state, 
            this.$ignoreKeyboard, 
            this.$isLoading, this.$isPaused, 
            this.$lastFocus, 
            this.$lastFocusId, 
            this.$keyboardVisible, mutableState, 
            focusRequester, 
            continuation
        );
        return remoteTextFocusEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on the new copy and returns Unit, ignoring whatever invokeSuspend
        // returns.
        RemoteTextFocusEffect remoteTextFocusEffect = (RemoteTextFocusEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        remoteTextFocusEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AutoKeyboardDecision autoKeyboardDecision;
        int i = 0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any state is touched.
        ResultKt.throwOnFailure(obj);
        TextFocusState remoteTextFocus = this.$state.getRemoteTextFocus();
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$keyboardVisible;
        MutableState mutableState2 = this.$lastFocusId;
        MutableState mutableState3 = this.$lastFocus;
        // With no remote focus, all three remembered values are reset and no keyboard call is
        // made, even if the keyboard is showing.
        if (remoteTextFocus == null) {
            int i3 = LiveSessionScreenKt.DEFAULT_INDEX;
            mutableState3.setValue(null);
            mutableState2.setValue(null);
            mutableState.setValue(Boolean.FALSE);
            return unit;
        }
        int i4 = LiveSessionScreenKt.DEFAULT_INDEX;
        // A focus equal to the last one, by TextFocusState equality, leaves everything unchanged.
        // Repeated runs with the same focus therefore do not trigger the keyboard again.
        if (remoteTextFocus.equals((TextFocusState) mutableState3.getValue())) {
            return unit;
        }
        // The previous focus is read before $lastFocus is overwritten, because it is needed below
        // to tell whether focus was already active.
        TextFocusState focusState = (TextFocusState) mutableState3.getValue();
        mutableState3.setValue(remoteTextFocus);
        Long previousId = (Long) mutableState2.getValue();
        boolean viewOnly = this.$state.getViewOnly();
        boolean hostScreenLocked = this.$state.getHostScreenLocked();
        boolean keyboardVisibleNow = (Boolean) mutableState.getValue();
        Long focusId = remoteTextFocus.clickSeq;
        boolean clickChanged = false;
        // A new click is one whose clickSeq is present and differs from the stored id. When
        // clickSeq is null, the stored id is carried forward and clickChanged stays false. For
        // example, a stored id of 5 and a clickSeq of 6 give a new click with focusId 6.
        if (focusId != null) {
            if (!Intrinsics.areEqual(previousId, focusId)) {
                clickChanged = true;
            }
        } else {
            focusId = previousId;
        }
        // View-only mode, a locked host screen, loading or pause each force NONE and keep the
        // current visible flag.
        if (!viewOnly && !hostScreenLocked && !this.$isLoading && !this.$isPaused) {
            // A new click on an editable field shows the keyboard unless $ignoreKeyboard is set.
            // With a stored id of 5, clickSeq 6 and clickedEditable true, the result is
            // SHOW_KEYBOARD with shown set to true, and 6 is saved.
            if (!clickChanged || !Intrinsics.areEqual(remoteTextFocus.clickedEditable, Boolean.TRUE)) {
                if (focusState != null && focusState.active) {
                    i = 1;
                }
                boolean nowActive = remoteTextFocus.active;
                // Otherwise the change in the active flag decides. Becoming active shows the
                // keyboard unless it is ignored, and becoming inactive hides it only when it is
                // currently marked visible. Anything else keeps the visible flag as it is.
                if (nowActive && i == 0 && !this.$ignoreKeyboard) {
                    autoKeyboardDecision = new AutoKeyboardDecision(KeyboardAction.SHOW_KEYBOARD, true, focusId);
                } else if (!nowActive && i != 0 && keyboardVisibleNow) {
                    autoKeyboardDecision = new AutoKeyboardDecision(KeyboardAction.HIDE_KEYBOARD, false, focusId);
                } else {
                    autoKeyboardDecision = new AutoKeyboardDecision(KeyboardAction.NONE, keyboardVisibleNow, focusId);
                }
            } else if (!this.$ignoreKeyboard) {
                autoKeyboardDecision = new AutoKeyboardDecision(KeyboardAction.SHOW_KEYBOARD, true, focusId);
            } else {
                autoKeyboardDecision = new AutoKeyboardDecision(KeyboardAction.NONE, keyboardVisibleNow, focusId);
            }
        } else {
            autoKeyboardDecision = new AutoKeyboardDecision(KeyboardAction.NONE, keyboardVisibleNow, focusId);
        }
        // The handled sequence and the visible flag are stored before any keyboard call, so they
        // change even when no proxy view is present.
        mutableState2.setValue(autoKeyboardDecision.handledClickSeq);
        mutableState.setValue(autoKeyboardDecision.keyboardAutoShown);
        // Ordinal 0 makes no call, 1 requests focus through $keyboardHelper and then shows the
        // keyboard, and 2 hides it. Any other ordinal throws.
        int iOrdinal = autoKeyboardDecision.action.ordinal();
        if (iOrdinal != 0) {
            State mutableState4 = this.$imeProxyRef;
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                RemoteImeProxyView remoteImeProxyView = (RemoteImeProxyView) mutableState4.getValue();
                if (remoteImeProxyView != null) {
                    remoteImeProxyView.hideKeyboard();
                }
            } else {
                RemoteImeProxyView remoteImeProxyView2 = (RemoteImeProxyView) mutableState4.getValue();
                if (remoteImeProxyView2 != null) {
                    this.$keyboardHelper.requestFocus();
                    remoteImeProxyView2.showKeyboard();
                }
            }
        }
        return unit;
    }
}
