package com.quarivan.android.ui;

public final class SwipeDismissAction implements W1.a_2 {
    public final X1.s_2 $offsetState;
    public final float $dismissThreshold;
    public final X1.s_2 $velocityState;
    public final W1.a_2 $onDismiss;
    public final float $flingThreshold;
    public final W1.c_2 $onFling;

    public SwipeDismissAction(X1.s_2 offsetState, float dismissThreshold, X1.s_2 velocityState, W1.a_2 onDismiss, float flingThreshold, W1.c_2 onFling) {
        this.$offsetState = offsetState;
        this.$dismissThreshold = dismissThreshold;
        this.$velocityState = velocityState;
        this.$onDismiss = onDismiss;
        this.$flingThreshold = flingThreshold;
        this.$onFling = onFling;
    }

    @Override
    public final Object invoke() {
        // Dismiss wins when the offset is beyond the negative threshold and larger in magnitude
        // than the velocity. For example, threshold 100, offset -150 and velocity 80 dismisses.
        if (this.$offsetState.d < (-this.$dismissThreshold) && Math.abs(this.$offsetState.d) > Math.abs(this.$velocityState.d)) {
            this.$onDismiss.invoke();
        } else if (Math.abs(this.$velocityState.d) > this.$flingThreshold && Math.abs(this.$velocityState.d) > Math.abs(this.$offsetState.d)) {
            this.$onFling.invoke(Integer.valueOf(this.$velocityState.d < 0.0f ? 1 : -1));
        }
        return J1.n_2.a;
    }
}
