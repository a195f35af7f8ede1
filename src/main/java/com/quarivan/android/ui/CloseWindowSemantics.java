package com.quarivan.android.ui;

/**
 * Stateless semantics block that applies one fixed string, so a single shared INSTANCE is enough.
 */
public final class CloseWindowSemantics implements W1.c_2 {
    public static final CloseWindowSemantics INSTANCE = new CloseWindowSemantics();

    @Override
    public final Object invoke(Object obj) {
        B0.i_2 semanticsReceiver = (B0.i_2) obj;
        X1.k_2.e(semanticsReceiver, "$this$semantics");
        B0.r_2.e(semanticsReceiver, "\u5173\u95ed\u8fd9\u4e2a\u7a97\u53e3");
        return J1.n_2.a;
    }
}
