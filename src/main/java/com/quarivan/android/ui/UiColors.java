package com.quarivan.android.ui;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Shared color and brush constants. The colors are computed once when the class loads, and the
 * getters return the same fields, so reading a field or its getter gives the same value.
 */
public abstract class UiColors {
    public static final long primaryColor = ColorKt.Color(4279045643L);
    public static final long secondaryColor = ColorKt.Color(4279703834L);
    public static final long errorColor = ColorKt.Color(4280493610L);
    public static final long outlineColor = ColorKt.Color(4280954150L);
    public static final long warningColor = ColorKt.Color(4294177516L);
    public static final long successColor = ColorKt.Color(4291414977L);
    public static final long accentColor = ColorKt.Color(4288322706L);
    public static final long dangerColor = ColorKt.Color(4283059524L);
    public static final long infoColor = ColorKt.Color(4291359034L);
    public static final long textColor = ColorKt.Color(4294948167L);
    public static final long disabledColor = ColorKt.Color(4294929239L);

    /**
     * The brushes are held in J1.k_2 holders and read through getValue in the getters below. The
     * casts there expect I0.p_2.
     */
    public static final Lazy gradientBrushOne = LazyKt.lazy(new app.crypto.ValueSupplier(8));
    public static final Lazy gradientBrushTwo = LazyKt.lazy(new app.crypto.ValueSupplier(9));

    // Two-stop brush from the base color at 11% and 3% alpha
    public static androidx.compose.ui.graphics.Brush getBackgroundBrush() {
        return F.e_2.p(d0.w_2.c(0.11F, d0.w_2.c), d0.w_2.c(0.03F, d0.w_2.c));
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
    public static FontFamily getGradientBrushOne() {
        return (FontFamily) gradientBrushOne.getValue();
    }

    public static FontFamily getGradientBrushTwo() {
        return (FontFamily) gradientBrushTwo.getValue();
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

    // The names the session sheets read, on the palette above.
    public static final long accent = infoColor;
    public static final long accentSecondary = textColor;
    public static final long textPrimary = warningColor;
    public static final long textSecondary = successColor;
    public static final long iconMuted = accentColor;
    public static final long danger = disabledColor;
    public static final long menuBackgroundColor = secondaryColor;
    public static final long cardBackground = secondaryColor;
    public static final long sheetBackground = primaryColor;
    public static final long primaryText = warningColor;
    public static final long secondaryText = successColor;
    public static final long dividerColor = outlineColor;
    public static final long surfaceMuted = outlineColor;
    public static final long outline = outlineColor;
    public static final long titleColor = warningColor;
    public static final Lazy palette = gradientBrushOne;
    public static final Lazy extraPalette = gradientBrushOne;

    public static long outline() {
        return outlineColor;
    }

    public static FontFamily detailFontFamily() {
        return getGradientBrushTwo();
    }

    // The placeholder palette of app icons, read before a label is drawn.
    public static final Lazy lazyPalette = LazyKt.lazyOf(RemoteAppsOverlayKt.getAppList());

    // The muted ink of placeholders.
    public static final long inkColor = accentColor;

    // The home screen's spinner is the lime accent.
    public static final long progressIndicator = infoColor;

    // The version footer's face: the monospace family.
    public static FontFamily getFontFamily() {
        return getGradientBrushTwo();
    }

    // Read before the unlock card's labels are drawn.
    public static final Lazy holder = gradientBrushOne;
    public static final Lazy labelStyle = gradientBrushOne;

    // The names the host-identity mismatch body reads (HostIdentityMismatchBody): red alert, surface and text.
    public static final long alertColor = disabledColor;
    public static final long surfaceColor = secondaryColor;
    public static final long textPrimaryColor = warningColor;
    public static final long textSecondaryColor = successColor;

    // The names the window grid's cells read (AppGridItemContent): border, badge/close ink, caption.
    public static final long borderColor = outlineColor;
    public static final long contentColor = warningColor;
    public static final long subtitleColor = successColor;

    // The names the home settings sheet reads (HomeSettingsSheetContent): its title and the done chip, as the
    // apps sheet draws its done chip (surface, outline, text).
    public static final long titleText = warningColor;
    public static final long doneBackground = secondaryColor;
    public static final long doneBorder = outlineColor;
    public static final long doneText = warningColor;

    // The names the trusted-hosts sheet reads (TrustedHostsSheetBody): its done chip, the fingerprint box as
    // FingerprintComparisonCard draws it, the red of removal, the tertiary text.
    public static final long chipBackground = secondaryColor;

    public static long fingerprintColor() {
        return warningColor;
    }

    public static long fingerprintBackground() {
        return primaryColor;
    }

    public static long fingerprintBorder() {
        return outlineColor;
    }

    public static long dangerColor() {
        return danger;
    }

    public static long textTertiary() {
        return accentColor;
    }

    // The names the access-code sheet reads (AccessCodeSheetContent), as the home screen's AccessCodeForm colours
    // them: amber notice, body text, the close and paste chips' surface, the checkmark on the lime box.
    public static final long notice = textColor;
    public static final long textBody = successColor;
    public static final long surface = secondaryColor;
    public static final long onAccent = primaryColor;

    // The subtitle's face (the host address): the monospace family.
    public static FontFamily fontFamily() {
        return getGradientBrushTwo();
    }
}
