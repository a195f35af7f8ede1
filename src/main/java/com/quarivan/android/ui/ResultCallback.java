package com.quarivan.android.ui;

import android.content.Context;

/**
 * Every kind does the same thing. It starts the paste action with the captured request, service
 * and context, and hands back the given callback.
 */
public final class ResultCallback implements W1.c_2 {

    public final int kind;
    public final I1.AtomicFlagHolder request;
    public final g2.z_2 service;
    public final Context context;

    public ResultCallback(I1.AtomicFlagHolder request, g2.z_2 service, Context context, int kind) {
        this.kind = kind;
        this.request = request;
        this.service = service;
        this.context = context;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                // The argument must be a W1.c_2 callback. Any other type fails here with a
                // ClassCastException.
                W1.c_2 onResult = (W1.c_2) result;
                X1.k_2.e(onResult, "onResult");
                ConnectHomeScreenKt.launchUserPasteAction(this.request, this.service, this.context, onResult);
                return J1.n_2.a;
            case 1:
                W1.c_2 onResult2 = (W1.c_2) result;
                X1.k_2.e(onResult2, "onResult");
                ConnectHomeScreenKt.launchUserPasteAction(this.request, this.service, this.context, onResult2);
                return J1.n_2.a;
            default:
                W1.c_2 onResult3 = (W1.c_2) result;
                X1.k_2.e(onResult3, "onResult");
                ConnectHomeScreenKt.launchUserPasteAction(this.request, this.service, this.context, onResult3);
                return J1.n_2.a;
        }
    }
}
