/*
 * Holds shared colour constants and two plain float dimensions as static fields, each built once
 * at class load. Colours are stored as the packed longs that Compose's Color(long) returns.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    /**
     * Stored as a bare float rather than a Dp; the unit is applied where it is used.
     */
    public static final float panelWidth = 340;
    public static final long colorBackground = ColorKt.Color(4279045643L);
    public static final long colorSurface = ColorKt.Color(4279309073L);
    public static final long colorAccent = ColorKt.Color(4280954150L);
    public static final long colorPrimary = ColorKt.Color(4281019954L);
    public static final long colorSuccess = ColorKt.Color(4282599245L);
    public static final long colorWarning = ColorKt.Color(4280033058L);
    public static final long colorDanger = ColorKt.Color(4281151798L);
    public static final long colorInfo = ColorKt.Color(4279638038L);
    public static final long colorText = ColorKt.Color(4294177516L);
    public static final long colorMuted = ColorKt.Color(4291414977L);
    public static final long colorBorder = ColorKt.Color(4288322706L);
    public static final long colorDivider = ColorKt.Color(4291359034L);
    /**
     * Both overlay colours start from the same base colour as colorDivider. They pass it to
     * d0.w_2.c with the factors 0.14 and 0.12, so the two differ only in that factor.
     */
    public static final long colorOverlayStrong = d0.w_2.c(0.14f, ColorKt.Color(4291359034L));
    public static final long colorOverlay = d0.w_2.c(0.12f, ColorKt.Color(4291359034L));
    // KeyboardOverlayLayout's landscape rail width (dp).
    public static final float tinyContentPadding = 4;

}
