/*
 * Coroutine body that copies the session's host status banner into a Compose state holder when one
 * is present; a null banner leaves the earlier value in place. invoke builds a fresh copy through
 * create and runs invokeSuspend at once, and the body finishes without suspending.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import app.remote.StatusMessage;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HostStatusBannerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionUiState $state;
    public final MutableState<StatusMessage> $bannerState;

    public HostStatusBannerEffect(SessionUiState state, MutableState bannerState, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.$bannerState = bannerState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only a non-null banner is written, so clearing the banner in the session state does not
        // clear $bannerState.
        if (this.$state.getHostStatusBanner() != null) {
            StatusMessage hostStatusBanner = this.$state.getHostStatusBanner();
            this.$bannerState.setValue(hostStatusBanner);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HostStatusBannerEffect(this.$state, this.$bannerState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets its own instance carrying the same captured state and holder, and Unit is
        // returned whatever the body does.
        HostStatusBannerEffect effect = (HostStatusBannerEffect) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }
}
