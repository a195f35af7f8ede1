/*
 * Receives the picture-in-picture mute broadcast for a MainActivity, flips the session
 * controller's mute state, then refreshes the activity's picture-in-picture parameters.
 */
package com.quarivan.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class PipMuteReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public PipMuteReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which fails the match, so such broadcasts and all
        // other actions fall through untouched.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.quarivan.android.action.PIP_TOGGLE_MUTE")) {
            MainActivity mainActivity = this.activity;
            SessionController sessionController = mainActivity.controller;
            if (sessionController != null) {
                sessionController.toggleMute();
                // Runs after the toggle, so it sees the new mute state.
                mainActivity.updatePipParams();
                return;
            }
            // Reached only when controller is null: the helper throws an exception naming that
            // property, so the next line never runs.
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
    }
}
