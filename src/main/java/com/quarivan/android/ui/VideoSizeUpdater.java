/*
 * Coroutine body that copies the session's current video width and height into the viewport state
 * and clamps its offsets. It has no suspension point, so one run of invokeSuspend finishes the
 * update. Each launch goes through create, which builds a new instance that shares the same
 * uiState and state holder.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VideoSizeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionUiState $uiState;
    public final MutableState<Viewport> $videoState;

    public VideoSizeUpdater(SessionUiState sessionUiState, MutableState<Viewport> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$uiState = sessionUiState;
        this.$videoState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the continuation differs between instances.
        return new VideoSizeUpdater(this.$uiState, this.$videoState, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh instance at once and returns Unit without looking at invokeSuspend's
        // result, which is always Unit here.
        VideoSizeUpdater updater = (VideoSizeUpdater) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);
        int defaultIndex = LiveSessionScreenKt.DEFAULT_INDEX;
        MutableState<Viewport> mutableState = this.$videoState;
        Viewport value = mutableState.getValue();
        SessionUiState uiState = this.$uiState;
        int videoWidth = uiState.getVideoWidth();
        int videoHeight = uiState.getVideoHeight();
        // Mask 31 sets the low five bits, so the first five values come from the current viewport
        // and only the two size fields take the new width and height. The copy is then clamped
        // against those sizes.
        Viewport clamped = Viewport.copy$default(value, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, videoWidth, videoHeight, 31).clampOffsets();
        // Writing the state notifies readers of the viewport so that they pick up the new size and
        // clamped offsets.
        mutableState.setValue(clamped);
        return Unit.INSTANCE;
    }
}
