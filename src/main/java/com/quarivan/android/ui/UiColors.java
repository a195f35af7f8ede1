package com.quarivan.android.ui;

/**
 * Shared color and brush constants. The colors are computed once when the class loads, and the
 * getters return the same fields, so reading a field or its getter gives the same value.
 */
public abstract class UiColors {
    public static final long primaryColor = d0.S_2.d(4279045643L);
    public static final long secondaryColor = d0.S_2.d(4279703834L);
    public static final long errorColor = d0.S_2.d(4280493610L);
    public static final long outlineColor = d0.S_2.d(4280954150L);
    public static final long warningColor = d0.S_2.d(4294177516L);
    public static final long successColor = d0.S_2.d(4291414977L);
    public static final long accentColor = d0.S_2.d(4288322706L);
    public static final long dangerColor = d0.S_2.d(4283059524L);
    public static final long infoColor = d0.S_2.d(4291359034L);
    public static final long textColor = d0.S_2.d(4294948167L);
    public static final long disabledColor = d0.S_2.d(4294929239L);

    /**
     * The brushes are held in J1.k_2 holders and read through getValue in the getters below. The
     * casts there expect I0.p_2.
     */
    public static final J1.k_2 gradientBrushOne = Z1.a_2.E(new F1.d_2(8));
    public static final J1.k_2 gradientBrushTwo = Z1.a_2.E(new F1.d_2(9));

    // Two-stop brush from the base color at 11% and 3% alpha
    public static d0.I_2 getBackgroundBrush() {
        return F.e_2.p(K1.t_2.b0(new d0.w_2[]{new d0.w_2(d0.w_2.c(0.11F, d0.w_2.c)), new d0.w_2(d0.w_2.c(0.03F, d0.w_2.c))}));
    }

    public static long getInfoColor() {
        return infoColor;
    }

    public static long getDangerColor() {
        return dangerColor;
    }

    public static long getSuccessColor() {
        return successColor;
    }

    public static long getDisabledColor() {
        return disabledColor;
    }

    /**
     * Throws ClassCastException if the holder yields anything other than I0.p_2.
     */
    public static I0.p_2 getGradientBrushOne() {
        return (I0.p_2) gradientBrushOne.getValue();
    }

    public static I0.p_2 getGradientBrushTwo() {
        return (I0.p_2) gradientBrushTwo.getValue();
    }

    public static long getTextColor() {
        return textColor;
    }

    public static long getPrimaryColor() {
        return primaryColor;
    }

    public static long getAccentColor() {
        return accentColor;
    }

    public static long getSecondaryColor() {
        return secondaryColor;
    }

    public static long getOutlineColor() {
        return outlineColor;
    }

    public static long getWarningColor() {
        return warningColor;
    }

    public static long getErrorColor() {
        return errorColor;
    }
}
