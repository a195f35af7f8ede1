package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine body that writes the current video size into the viewport state and then clamps its
 * offsets.
 */
public final class VideoSizeUpdater extends P1.j_2 implements W1.e_2 {
    public final SessionUiState $uiState;
    public final MutableState<Viewport> $videoState;

    public VideoSizeUpdater(SessionUiState sessionUiState, MutableState<Viewport> mutableState, N1.d_2 continuation) {
        super(2, continuation);
        this.$uiState = sessionUiState;
        this.$videoState = mutableState;
    }

    @Override
    public final N1.d_2 create(Object obj, N1.d_2 continuation) {
        return new VideoSizeUpdater(this.$uiState, this.$videoState, continuation);
    }

    @Override // W1.e_2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a fresh instance. It never suspends, so the unit value is returned
        // directly.
        VideoSizeUpdater updater = (VideoSizeUpdater) create(obj, (N1.d_2) obj2);
        J1.n_2 unit = J1.n_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        O1.a_2 coroutineSingletons = O1.a_2.COROUTINE_SUSPENDED;
        a.a_2.S($result);
        int defaultIndex = LiveSessionScreenKt.DEFAULT_INDEX;
        MutableState<Viewport> mutableState = this.$videoState;
        Viewport value = mutableState.getValue();
        SessionUiState uiState = this.$uiState;
        int videoWidth = uiState.getVideoWidth();
        int videoHeight = uiState.getVideoHeight();
        // Only the width and height change. Mask 31 keeps the first five float fields from the
        // current value.
        Viewport clamped = Viewport.copy$default(value, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, videoWidth, videoHeight, 31).clampOffsets();
        mutableState.setValue(clamped);
        return J1.n_2.a;
    }
}
