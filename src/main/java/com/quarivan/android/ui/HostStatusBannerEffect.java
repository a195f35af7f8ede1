package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import app.remote.StatusMessage;

/**
 * One-shot effect that copies the host status banner into the local banner state.
 */
public final class HostStatusBannerEffect extends P1.j_2 implements W1.e_2 {
    public final SessionUiState $state;
    public final MutableState<StatusMessage> $bannerState;

    public HostStatusBannerEffect(SessionUiState state, MutableState bannerState, N1.d_2 continuation) {
        super(2, continuation);
        this.$state = state;
        this.$bannerState = bannerState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        O1.a_2 suspended = O1.a_2.COROUTINE_SUSPENDED;
        a.a_2.S(result);
        // A null banner leaves the previous value in place, so this effect never clears a banner
        // that is already shown.
        if (this.$state.getHostStatusBanner() != null) {
            StatusMessage hostStatusBanner = this.$state.getHostStatusBanner();
            this.$bannerState.setValue(hostStatusBanner);
        }

        return J1.n_2.a;
    }

    @Override
    public final N1.d_2 create(Object value, N1.d_2 continuation) {
        return new HostStatusBannerEffect(this.$state, this.$bannerState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is created for each call and run straight through. The body never
        // suspends.
        HostStatusBannerEffect effect = (HostStatusBannerEffect) this.create((g2.z_2) scope, (N1.d_2) continuation);
        J1.n_2 unit = J1.n_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }
}
