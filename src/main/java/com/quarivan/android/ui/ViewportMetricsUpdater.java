/*
 * Coroutine body that reports the current viewport size, the four insets, the screen density and
 * the smallest screen width to SessionController.updateViewportMetrics. create copies every
 * captured value into a fresh instance bound to the new continuation, and invoke runs that copy's
 * invokeSuspend. The body contains no suspension point, so it completes in a single pass. The
 * report is sent only when both packed dimensions exceed 1.
 */
package com.quarivan.android.ui;

import android.content.res.Configuration;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.remote.ViewportMetrics;
import kotlin.ResultKt;
import androidx.compose.ui.unit.Density;

public final class ViewportMetricsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Configuration $configuration;
    public final Density $density;
    public final int $insetBottom;
    public final int $insetLeft;
    public final int $insetRight;
    public final int $insetTop;
    public final SessionController $controller;
    /**
     * Packed size state; the body reads it again for each test and each argument instead of
     * reusing one unpacked value.
     */
    public final MutableState $sizeState;

    public ViewportMetricsUpdater(SessionController sessionController, int i, int i2, int i3, int i4, Density densityScope, Configuration configuration, MutableState mutableState, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.$controller = sessionController;
        this.$insetLeft = i;
        this.$insetTop = i2;
        this.$insetRight = i3;
        this.$insetBottom = i4;
        this.$density = densityScope;
        this.$configuration = configuration;
        this.$sizeState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionController sessionController = this.$controller;
        int i = this.$insetLeft;
        int i2 = this.$insetTop;
        int i3 = this.$insetRight;
        int i4 = this.$insetBottom;
        Density densityScope = this.$density;
        Configuration configuration = this.$configuration;
        MutableState mutableState = this.$sizeState;
        return new ViewportMetricsUpdater(sessionController, i, i2, i3, i4, densityScope, configuration, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewportMetricsUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before any metrics work
        // begins.
        ResultKt.throwOnFailure(obj);
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        long longValue = P0.m_2.a(this.$sizeState.getValue());
        int DEFAULT_INDEX = LiveSessionScreenKt.DEFAULT_INDEX;
        // The mask 4294967295L keeps the low 32 bits. For example, a packed value with 1080 high
        // and 2400 low passes both tests, while 0 or 1 in either half skips the update entirely.
        if (((int) (longValue >> 32)) > 1 && ((int) (P0.m_2.a(this.$sizeState.getValue()) & 4294967295L)) > 1) {
            // The insets are sent as captured, and density and smallestScreenWidthDp are read at
            // run time from the captured Density and Configuration.
            this.$controller.updateViewportMetrics(new ViewportMetrics((int) (P0.m_2.a(this.$sizeState.getValue()) >> 32), (int) (P0.m_2.a(this.$sizeState.getValue()) & 4294967295L), this.$insetLeft, this.$insetTop, this.$insetRight, this.$insetBottom, this.$density.getDensity(), this.$configuration.smallestScreenWidthDp));
        }
        return Unit.INSTANCE;
    }
}
