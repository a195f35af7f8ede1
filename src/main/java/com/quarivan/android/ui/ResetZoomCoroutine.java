package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

public final class ResetZoomCoroutine extends P1.j_2 implements W1.e_2 {
    public final SessionController $controller;
    public final MutableState<Viewport> $zoomState;

    public ResetZoomCoroutine(SessionController $controller, MutableState<Viewport> $zoomState, N1.d_2 continuation) {
        super(2, continuation);
        this.$controller = $controller;
        this.$zoomState = $zoomState;
    }

    @Override
    public final N1.d_2 create(Object value, N1.d_2 continuation) {
        return new ResetZoomCoroutine(this.$controller, this.$zoomState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance and runs the body at once. The body never suspends,
        // so invoke always returns directly.
        ResetZoomCoroutine coroutine = (ResetZoomCoroutine) create((g2.z_2) scope, (N1.d_2) continuation);
        J1.n_2 unit = J1.n_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a.a_2.S($result);
        // Acts only when zoomed in; a scale of 1 or below leaves both the state and the controller
        // untouched. The state is reset before the controller is told 1.0.
        if (this.$zoomState.getValue().scale > 1.0F) {
            this.$zoomState.setValue(this.$zoomState.getValue().reset());
            this.$controller.updateZoomScale(1.0F);
        }
        return J1.n_2.a;
    }
}
