/*
 * Wraps a caller-supplied Function0. Invoking the wrapper hands the HapticFeedback to k0.b_2.a
 * with the constant 9, then runs the action.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

/**
 * Performs haptic feedback, then runs the wrapped action.
 */
public final class ReportingAction implements Function0 {
    /**
     * Selects a branch of the switch in invoke. Every branch, default included, makes the same two
     * calls.
     */
    public final int variant;
    public final HapticFeedback hapticFeedback;
    /**
     * Runs after the feedback call on every invoke.
     */
    public final Function0 action;

    public ReportingAction(HapticFeedback hapticFeedback, Function0 action, int variant) {
        this.variant = variant;
        this.hapticFeedback = hapticFeedback;
        this.action = action;
    }

    /**
     * Returns Unit.INSTANCE after the action completes and discards the action's own return value.
     * If the action throws, the feedback call has already run.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    k0.b_2.a((HapticFeedback) hapticFeedback, 9);
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    k0.b_2.a((HapticFeedback) hapticFeedback, 9);
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    k0.b_2.a((HapticFeedback) hapticFeedback, 9);
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    k0.b_2.a((HapticFeedback) hapticFeedback, 9);
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    k0.b_2.a((HapticFeedback) hapticFeedback, 9);
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    k0.b_2.a((HapticFeedback) hapticFeedback, 9);
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
