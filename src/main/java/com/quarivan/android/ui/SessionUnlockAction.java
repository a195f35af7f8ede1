/*
 * Runs one of three unlock steps on the SessionController, chosen by kind, each of which needs the
 * FragmentActivity.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentActivity;

public final class SessionUnlockAction implements Function0 {

    public final int kind;
    public final FragmentActivity activity;
    public final SessionController controller;

    public SessionUnlockAction(FragmentActivity activity, SessionController controller, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // With an activity, the pending password save is confirmed; without one, it is
            // declined, so kind 0 calls one of the two controller methods on every run.
            case 0: {
                FragmentActivity activity = this.activity;
                SessionController controller = this.controller;
                if (activity != null) {
                    controller.confirmSavePendingUnlockPassword(activity);
                } else {
                    controller.declineSavePendingUnlockPassword();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Kind 1 and the default branch do nothing when activity is null. Kind 1 calls
                // triggerAutoBiometricUnlockIfEligible, and any other kind calls
                // unlockWithSavedPassword.
                if (activity != null) {
                    controller.triggerAutoBiometricUnlockIfEligible(activity);
                }
                return Unit.INSTANCE;
            default:
                if (activity != null) {
                    controller.unlockWithSavedPassword(activity);
                }
                return Unit.INSTANCE;
        }
    }
}
