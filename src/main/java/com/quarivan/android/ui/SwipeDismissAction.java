package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwipeDismissAction implements Function0 {
    public final X1.s_2 $offsetState;
    public final float $dismissThreshold;
    public final X1.s_2 $velocityState;
    public final Function0 $onDismiss;
    public final float $flingThreshold;
    public final Function1 $onFling;

    public SwipeDismissAction(X1.s_2 offsetState, float dismissThreshold, X1.s_2 velocityState, Function0 onDismiss, float flingThreshold, Function1 onFling) {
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
        return Unit.INSTANCE;
    }
}
