/*
 * One-shot coroutine body that, when the captured dismissed flag is true, clears two pieces of
 * screen state and releases the held modifier keys. It never suspends: invokeSuspend does its work
 * and returns Unit in a single pass.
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

public final class ResetToggleEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction; when it is false, invokeSuspend changes nothing.
     */
    public final boolean $dismissed;
    public final ModifierKeyState $viewModel;
    public final MutableState<Boolean> $visible;
    public final MutableState<Boolean> $pending;

    public ResetToggleEffect(boolean z, ModifierKeyState modifierKeyState, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$dismissed = z;
        this.$viewModel = modifierKeyState;
        this.$visible = mutableState;
        this.$pending = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured flag and states into a fresh instance bound to the new continuation,
        // so each launch runs with the values it was created with.
        return new ResetToggleEffect(this.$dismissed, this.$viewModel, this.$visible, this.$pending, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Uses the scope only for the cast and runs a fresh instance immediately.
        return ((ResetToggleEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered as the resumed result before any state is touched.
        ResultKt.throwOnFailure(obj);
        if (this.$dismissed && LiveSessionScreenKt.readActive(this.$visible)) {
            LiveSessionScreenKt.setDismissed(this.$visible, false);
        }
        // The keys are released first, and the pending state is set to false only afterwards; if
        // releaseAll throws, the pending state stays true.
        if (this.$dismissed && LiveSessionScreenKt.readToggle(this.$pending)) {
            this.$viewModel.releaseAll();
            LiveSessionScreenKt.setVisible(this.$pending, false);
        }
        return Unit.INSTANCE;
    }
}
