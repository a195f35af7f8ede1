/*
 * Routes one result object to a MainActivity handler chosen by kind: 0 gets the speech result, 1
 * the picked photos, 2 the picked files, and any other value the microphone permission answer.
 */
package com.quarivan.android.ui;

import java.util.List;

public final class MainActivityCallback implements e.b_2 {

    public final MainActivity activity;
    public final int kind;

    public MainActivityCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object result) {
        switch (this.kind) {
            case 0:
                MainActivity.onSpeechResult(this.activity, (e.a_2) result);
                break;
            case 1:
                MainActivity.onPhotoPicked(this.activity, (List) result);
                break;
            case 2:
                MainActivity.onFilePicked(this.activity, (List) result);
                break;
            default:
                // For this kind the result must be a non-null Boolean, since it is unboxed here.
                boolean granted = (Boolean) result;
                MainActivity.onMicPermissionResult(this.activity, granted);
                break;
        }
    }
}
