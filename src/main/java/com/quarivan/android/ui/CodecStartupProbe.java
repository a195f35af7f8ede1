/*
 * Runs once as a coroutine body: it reads the shared list of video decoder descriptors, splits it
 * by the isSoftwareOnly flag into two groups, and writes both groups into a single info log line
 * tagged QuariVan. create builds a fresh instance bound to the given continuation. invoke then
 * runs that instance straight away with Unit. The body never suspends, so one call to invoke does
 * all the work and returns Unit.
 */
package com.quarivan.android.ui;

import android.util.Log;

import app.audio.CodecConstants;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.remote.VideoDecoderDescriptor;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;

public final class CodecStartupProbe extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is not stored, because the body reads everything it needs from
        // CodecConstants.
        return new CodecStartupProbe(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made on each call, so several invocations never share coroutine state.
        return ((CodecStartupProbe) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any
        // descriptor is read.
        ResultKt.throwOnFailure(obj);
        // getValue on the lazy holder computes the list on first access and returns the same list
        // on later calls.
        Iterable iterable = (List) CodecConstants.lazyCodecCapabilities.getValue();
        // Hardware and software decoders are logged as separate comma-separated lists.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : iterable) {
            // The two loops test opposite conditions, so each descriptor lands in exactly one of
            // the two lists.
            if (!((VideoDecoderDescriptor) obj2).isSoftwareOnly) {
                arrayList.add(obj2);
            }
        }
        String joinToString = K1.s_2.C0(arrayList, ",", null, null, new UiCallbackDispatcher(4), 30);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj3 : iterable) {
            if (((VideoDecoderDescriptor) obj3).isSoftwareOnly) {
                arrayList2.add(obj3);
            }
        }
        Log.i("QuariVan", "MediaCodecList startup probe: hw=[" + joinToString + "] sw=[" + K1.s_2.C0(arrayList2, ",", null, null, new UiCallbackDispatcher(5), 30) + "]");
        return Unit.INSTANCE;
    }

    public CodecStartupProbe(int i, Continuation continuation) {
        super(i, continuation);
    }
}
