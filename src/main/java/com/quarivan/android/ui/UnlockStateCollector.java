/*
 * Computes once whether any unlock-related UI is pending and reports the Boolean through
 * `$onResult`. invoke makes a fresh instance through create and runs its body with Unit. The body
 * never suspends, so the callback has run by the time invoke returns.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UnlockStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onResult;
    public final boolean $locked;
    public final SessionUiState $state;
    public final MutableState<Boolean> $showUnlockPrompt;
    public final MutableState<Boolean> $showSaveUnlockDialog;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call gets its own instance bound to the given continuation. The coroutine scope
        // argument is cast but not kept.
        UnlockStateCollector collector = (UnlockStateCollector) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. The copy carries only the captured callback, flag,
        // session state and the two dialog states.
        return new UnlockStateCollector($onResult, $locked, $state, $showUnlockPrompt, $showSaveUnlockDialog, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed incoming result is rethrown before any state is read.
        ResultKt.throwOnFailure($result);
        int defaultIndex = LiveSessionScreenKt.DEFAULT_INDEX;
        // The operands are checked left to right and stop at the first true. For example, with
        // both dialogs hidden and `$locked` false, any non-null pending host name still gives
        // true. Only all four being false gives false.
        Boolean bl = (Boolean) $showUnlockPrompt.getValue() || $locked || $state.getPendingSaveUnlockPromptHostName() != null || (Boolean) $showSaveUnlockDialog.getValue();
        $onResult.invoke(bl);
        return Unit.INSTANCE;
    }

    public UnlockStateCollector(Function1 onResult, boolean bl, SessionUiState sessionUiState, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, Continuation continuation) {
        // Arity 2 matches the scope-and-continuation shape of invoke.
        super(2, continuation);
        $onResult = onResult;
        $locked = bl;
        $state = sessionUiState;
        $showUnlockPrompt = mutableState;
        $showSaveUnlockDialog = mutableState2;
    }
}
