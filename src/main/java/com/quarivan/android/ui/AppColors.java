/*
 * Holds fixed Compose color values and picks an accent color for a remote app from its id and
 * name. colorForApp lowercases the combined text once, then tests keywords in a fixed order so
 * that the first match wins. Text that matches no keyword falls back to a string hash that picks
 * one of six colors, so equal text always maps to the same color. The public getters return four
 * of the named constant fields.
 */
package com.quarivan.android.ui;

import java.util.List;
import java.util.Locale;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class AppColors {

    public static final long primaryBlue = ColorKt.Color(4279045643L);
    public static final long deepTeal = ColorKt.Color(4279703834L);
    public static final long mintGreen = ColorKt.Color(4280033058L);
    public static final long orange = ColorKt.Color(4280493610L);
    public static final long red = ColorKt.Color(4280954150L);
    public static final long purple = ColorKt.Color(4283059524L);
    public static final long cream = ColorKt.Color(4294177516L);
    public static final long sky = ColorKt.Color(4291414977L);
    public static final long slate = ColorKt.Color(4288322706L);
    public static final long sage = ColorKt.Color(4291359034L);
    public static final long butter = ColorKt.Color(4294948167L);
    public static final long sand = ColorKt.Color(4294929239L);

    /**
     * Five boxed colors kept as a list, separate from the named constants above and from the
     * fallback list inside colorForApp.
     */
    public static final List<Color> palette = CollectionsKt.listOf(
        d0.w_2.box(ColorKt.Color(4280431178L)),
        d0.w_2.box(ColorKt.Color(4281215550L)),
        d0.w_2.box(ColorKt.Color(4280498739L)),
        d0.w_2.box(ColorKt.Color(4281151810L)),
        d0.w_2.box(ColorKt.Color(4280169533L)));
    public static final long defaultColor = ColorKt.Color(4279244838L);

    public static long getPrimaryBlue() {
        return primaryBlue;
    }

    public static long getDeepTeal() {
        return deepTeal;
    }

    public static long getSlate() {
        return slate;
    }

    public static long getSky() {
        return sky;
    }

    /**
     * Returns an accent color for an app. Both arguments must be non-null, because the checks
     * below throw otherwise. Matching ignores case because only the lowercased text is searched.
     */
    public static long colorForApp(String appID, String appName) {
        Intrinsics.checkNotNullParameter(appID, "appID");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Locale ROOT = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(ROOT, "ROOT");
        // Locale.ROOT keeps lowercasing independent of the device language, so the keyword tests
        // behave the same in every locale. The text searched is whatever E.q_2.p returns for the
        // id and name.
        String lowerCase = E.q_2.p(new StringBuilder().append(appID), " ", appName).toLowerCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        long jA;
        // Keyword tests run from top to bottom and the first hit decides. Each match is a
        // substring anywhere in the text, so an id that contains a keyword matches even when the
        // name does not.
        if (StringsKt.contains(lowerCase, "safari", false)) {
            jA = ColorKt.Color(4282090230L);
        } else if (StringsKt.contains(lowerCase, "finder", false) || StringsKt.contains(lowerCase, "\u8bbf\u8fbe", false)) {
            jA = ColorKt.Color(4283404023L);
        } else if (!StringsKt.contains(lowerCase, "notes", false) && !StringsKt.contains(lowerCase, "\u5907\u5fd8\u5f55", false)) {
            if (StringsKt.contains(lowerCase, "terminal", false)) {
                jA = ColorKt.Color(4282006850L);
            } else if (StringsKt.contains(lowerCase, "\u7ec8\u7aef", false) || StringsKt.contains(lowerCase, "iterm", false) || StringsKt.contains(lowerCase, "ghostty", false)) {
                jA = ColorKt.Color(4282006850L);
            } else if (!StringsKt.contains(lowerCase, "preview", false) && !StringsKt.contains(lowerCase, "\u9884\u89c8", false)) {
                // xin matches as a bare substring, so any text that contains those three letters
                // lands here.
                if (StringsKt.contains(lowerCase, "wechat", false) || StringsKt.contains(lowerCase, "xin", false) || StringsKt.contains(lowerCase, "\u5fae\u4fe1", false)) {
                    jA = ColorKt.Color(4280460635L);
                } else if (StringsKt.contains(lowerCase, "xcode", false)) {
                    jA = ColorKt.Color(4280640491L);
                } else if (!StringsKt.contains(lowerCase, "code", false) && !StringsKt.contains(lowerCase, "cursor", false)) {
                    if (StringsKt.contains(lowerCase, "chrome", false)) {
                        jA = ColorKt.Color(4293542709L);
                    } else {
                        // Fallback list of six colors for text that hit no keyword.
                        List listB0 = CollectionsKt.listOf(
                            d0.w_2.box(ColorKt.Color(4282090230L)), 
                            d0.w_2.box(ColorKt.Color(4292453664L)), 
                            d0.w_2.box(ColorKt.Color(4280460635L)), 
                            d0.w_2.box(ColorKt.Color(4287323382L)), 
                            d0.w_2.box(ColorKt.Color(4293675161L)), 
                            d0.w_2.box(ColorKt.Color(4279548070L)));
                        int length = lowerCase.length();
                        int i = 0;
                        // Folds every char into an int with the multiplier 31, letting overflow
                        // wrap. For the text "ab" the sum is 98 + 97 * 31 = 3105, and 3105 % 6 = 3
                        // selects the fourth color. The absolute value of the sum, taken modulo
                        // the list size, gives the index.
                        for (int i2 = 0; i2 < length; i2++) {
                            i = lowerCase.charAt(i2) + (i * 31);
                        }
                        jA = d0.w_2.a(listB0.get(Math.abs(i) % listB0.size()));
                    }
                } else {
                    jA = ColorKt.Color(4279150057L);
                }
            } else {
                jA = ColorKt.Color(4283210728L);
            }
        } else {
            jA = ColorKt.Color(4292453664L);
        }
        return jA;
    }
}
