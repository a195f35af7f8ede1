package com.quarivan.android.ui;

import app.remote.RemoteSpaceInfo;
import app.remote.RemoteSpaceWindowInfo;

public final class WindowStateHandler implements W1.e_2 {
    public final int variant;
    public final k0.a_2 $hapticFeedback;
    public final W1.e_2 $onWindowStateLongClick;

    public WindowStateHandler(k0.a_2 hapticFeedback, W1.e_2 onWindowStateLongClick, int variant) {
        this.variant = variant;
        this.$hapticFeedback = hapticFeedback;
        this.$onWindowStateLongClick = onWindowStateLongClick;
    }

    @Override
    public final Object invoke(Object window, Object space) {
        RemoteSpaceWindowInfo w = (RemoteSpaceWindowInfo) window;
        RemoteSpaceInfo s = (RemoteSpaceInfo) space;
        // Both variants do the same thing: check w and s, play haptic feedback 9, then pass the
        // window and space pair to the long-click callback. Feedback always comes before the
        // callback.
        switch (this.variant) {
            case 0:
                X1.k_2.e(w, "w");
                X1.k_2.e(s, "s");
                ((k0.b_2) this.$hapticFeedback).a(9);
                this.$onWindowStateLongClick.invoke(w, s);
                return J1.n_2.a;
            default:
                X1.k_2.e(w, "w");
                X1.k_2.e(s, "s");
                ((k0.b_2) this.$hapticFeedback).a(9);
                this.$onWindowStateLongClick.invoke(w, s);
                return J1.n_2.a;
        }
    }
}
