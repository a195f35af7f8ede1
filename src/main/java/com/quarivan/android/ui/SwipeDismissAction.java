/*
 * Decides at the end of a gesture whether to dismiss or fling, using the accumulated offset and
 * velocity from shared float refs. Dismissal is checked first and wins when both conditions could
 * hold. If neither branch matches, nothing is called.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class SwipeDismissAction implements Function0 {
    public final Ref.FloatRef $offsetState;
    public final float $dismissThreshold;
    public final Ref.FloatRef $velocityState;
    public final Function0 $onDismiss;
    public final float $flingThreshold;
    public final Function1 $onFling;

    public SwipeDismissAction(Ref.FloatRef offsetState, float dismissThreshold, Ref.FloatRef velocityState, Function0 onDismiss, float flingThreshold, Function1 onFling) {
        this.$offsetState = offsetState;
        this.$dismissThreshold = dismissThreshold;
        this.$velocityState = velocityState;
        this.$onDismiss = onDismiss;
        this.$flingThreshold = flingThreshold;
        this.$onFling = onFling;
    }

    @Override
    public final Object invoke() {
        // Dismiss needs the offset past the negative threshold and larger in magnitude than the
        // velocity. For example, with threshold 100, offset -150 and velocity 40, -150 < -100 and
        // 150 > 40, so onDismiss runs.
        if (this.$offsetState.element < (-this.$dismissThreshold) && Math.abs(this.$offsetState.element) > Math.abs(this.$velocityState.element)) {
            this.$onDismiss.invoke();
        } else if (Math.abs(this.$velocityState.element) > this.$flingThreshold && Math.abs(this.$velocityState.element) > Math.abs(this.$offsetState.element)) {
            this.$onFling.invoke(Integer.valueOf(this.$velocityState.element < 0.0f ? 1 : -1));
        }
        return Unit.INSTANCE;
    }
}
