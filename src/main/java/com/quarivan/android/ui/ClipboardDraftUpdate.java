/*
 * A coroutine body that passes the captured text to the captured one-argument callback and
 * finishes without suspending. create copies both captured values into a fresh instance bound to
 * the given continuation, and invoke builds that instance and runs its body at once.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ClipboardDraftUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $applyClipboard;
    public final String $text;

    public ClipboardDraftUpdate(Function1 callback, String str, Continuation continuation) {
        // Arity 2 matches the two-argument invoke, which receives a coroutine scope and a
        // continuation.
        super(2, continuation);
        this.$applyClipboard = callback;
        this.$text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClipboardDraftUpdate(this.$applyClipboard, this.$text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance, so the body always runs on a fresh object that holds the
        // same callback and text.
        ClipboardDraftUpdate create = (ClipboardDraftUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure it is rethrown here, before the callback can
        // run.
        ResultKt.throwOnFailure(obj);
        this.$applyClipboard.invoke(this.$text);
        return Unit.INSTANCE;
    }
}
