/*
 * A coroutine body that sets the panel's configured width to minWidth, but not below 80. It has no
 * suspension points, so it completes in one call.
 */
package com.quarivan.android.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PanelWidthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewportState panel;
    public final float minWidth;

    public PanelWidthCoroutine(ViewportState panel, float minWidth, Continuation continuation) {
        super(2, continuation);
        this.panel = panel;
        this.minWidth = minWidth;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PanelWidthCoroutine(this.panel, this.minWidth, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that instance and runs its body at once, returning Unit.
        PanelWidthCoroutine coroutine = (PanelWidthCoroutine) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any write happens. For example, minWidth 64
        // gives 80, and minWidth 120 gives 120.
        ResultKt.throwOnFailure(obj);
        // The panel never gets narrower than 80.
        this.panel.config.width = Math.max(80.0F, this.minWidth);
        return Unit.INSTANCE;
    }
}
