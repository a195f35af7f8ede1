/*
 * Calls onSubmit once when the text held in queryState is non-empty at the moment the body runs.
 * The body never suspends, so invoke can run it directly and return.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SearchSubmitEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onSubmit;
    public final MutableState queryState;

    public SearchSubmitEffect(Function0 onSubmitParam, MutableState queryParam, Continuation completion) {
        super(2, completion);
        onSubmit = onSubmitParam;
        queryState = queryParam;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Builds a fresh instance carrying the same captured callback and state, because each
        // coroutine start needs its own continuation object.
        return new SearchSubmitEffect(onSubmit, queryState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on the new instance and returns Unit without checking the body's
        // result; this depends on invokeSuspend never returning COROUTINE_SUSPENDED.
        SearchSubmitEffect searchEffect = (SearchSubmitEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        List appList = RemoteAppsOverlayKt.getAppList();
        // The state must hold a non-null String; an empty query does nothing, and any text of
        // length 1 or more triggers onSubmit.
        if (((String) queryState.getValue()).length() > 0) {
            onSubmit.invoke();
        }
        return Unit.INSTANCE;
    }
}
