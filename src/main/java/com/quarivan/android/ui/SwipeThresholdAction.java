/*
 * Runs action at most once per call, only when the shared progress offset is past threshold and
 * larger in magnitude than the other offset.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class SwipeThresholdAction implements Function0 {
	/**
	 * Both FloatRefs are shared with the gesture code and read afresh on each invoke, so this
	 * object can be created once and called repeatedly.
	 */
	public final Ref.FloatRef progress;
	public final float threshold;
	public final Ref.FloatRef other;
	public final Function0 action;

	public SwipeThresholdAction(final Ref.FloatRef progress, final float threshold, final Ref.FloatRef other, final Function0 action) {
		this.progress = progress;
		this.threshold = threshold;
		this.other = other;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		// With progress 120, threshold 80 and other -50 the action runs. With other -150 it does
		// not, and a large negative progress never passes a positive threshold.
		final float d = progress.element;
		// Fires only past the threshold and when this offset outweighs the other one
		if (d > threshold &&
			Math.abs(d) > Math.abs(other.element)) {
			action.invoke();
		}
		return Unit.INSTANCE;
	}
}
