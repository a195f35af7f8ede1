package com.quarivan.android.ui;

/**
 * Holds only constants and cannot be instantiated directly.
 */
public abstract class ColorPalette {
    public static final float panelWidth = 340;
    public static final long colorBackground = d0.S_2.d(4279045643L);
    public static final long colorSurface = d0.S_2.d(4279309073L);
    public static final long colorAccent = d0.S_2.d(4280954150L);
    public static final long colorPrimary = d0.S_2.d(4281019954L);
    public static final long colorSuccess = d0.S_2.d(4282599245L);
    public static final long colorWarning = d0.S_2.d(4280033058L);
    public static final long colorDanger = d0.S_2.d(4281151798L);
    public static final long colorInfo = d0.S_2.d(4279638038L);
    public static final long colorText = d0.S_2.d(4294177516L);
    public static final long colorMuted = d0.S_2.d(4291414977L);
    public static final long colorBorder = d0.S_2.d(4288322706L);
    public static final long colorDivider = d0.S_2.d(4291359034L);
    /**
     * Both overlay colors start from the same value as colorDivider. They differ only in the first
     * argument, 0.14 versus 0.12.
     */
    public static final long colorOverlayStrong = d0.w_2.c(0.14f, d0.S_2.d(4291359034L));
    public static final long colorOverlay = d0.w_2.c(0.12f, d0.S_2.d(4291359034L));

}
