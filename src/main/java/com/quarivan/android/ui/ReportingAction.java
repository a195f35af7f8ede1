package com.quarivan.android.ui;

/**
 * Performs haptic feedback, then runs the wrapped action.
 */
public final class ReportingAction implements W1.a_2 {
    public final int variant;
    public final k0.a_2 hapticFeedback;
    public final W1.a_2 action;

    public ReportingAction(k0.a_2 hapticFeedback, W1.a_2 action, int variant) {
        this.variant = variant;
        this.hapticFeedback = hapticFeedback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every variant, including any unknown value, does the same thing: feedback type 9, then
        // the action. The feedback comes first, so it fires even if the action throws.
        switch (variant) {
            case 0:
                {
                    ((k0.b_2) hapticFeedback).a(9);
                    action.invoke();
                    return J1.n_2.a;
                }
            case 1:
                {
                    ((k0.b_2) hapticFeedback).a(9);
                    action.invoke();
                    return J1.n_2.a;
                }
            case 2:
                {
                    ((k0.b_2) hapticFeedback).a(9);
                    action.invoke();
                    return J1.n_2.a;
                }
            case 3:
                {
                    ((k0.b_2) hapticFeedback).a(9);
                    action.invoke();
                    return J1.n_2.a;
                }
            case 4:
                {
                    ((k0.b_2) hapticFeedback).a(9);
                    action.invoke();
                    return J1.n_2.a;
                }
            default:
                {
                    ((k0.b_2) hapticFeedback).a(9);
                    action.invoke();
                    return J1.n_2.a;
                }
        }
    }
}
