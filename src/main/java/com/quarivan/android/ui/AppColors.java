package com.quarivan.android.ui;

import java.util.List;
import java.util.Locale;

public abstract class AppColors {

    public static final long primaryBlue = d0.S_2.d(4279045643L);
    public static final long deepTeal = d0.S_2.d(4279703834L);
    public static final long mintGreen = d0.S_2.d(4280033058L);
    public static final long orange = d0.S_2.d(4280493610L);
    public static final long red = d0.S_2.d(4280954150L);
    public static final long purple = d0.S_2.d(4283059524L);
    public static final long cream = d0.S_2.d(4294177516L);
    public static final long sky = d0.S_2.d(4291414977L);
    public static final long slate = d0.S_2.d(4288322706L);
    public static final long sage = d0.S_2.d(4291359034L);
    public static final long butter = d0.S_2.d(4294948167L);
    public static final long sand = d0.S_2.d(4294929239L);

    public static final List<d0.w_2> palette = K1.t_2.b0(
        new d0.w_2(d0.S_2.d(4280431178L)),
        new d0.w_2(d0.S_2.d(4281215550L)),
        new d0.w_2(d0.S_2.d(4280498739L)),
        new d0.w_2(d0.S_2.d(4281151810L)),
        new d0.w_2(d0.S_2.d(4280169533L)));
    public static final long defaultColor = d0.S_2.d(4279244838L);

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
     * Picks a color for an app by substring matching on its id and name, joined with a space.
     */
    public static long colorForApp(String appID, String appName) {
        X1.k_2.e(appID, "appID");
        X1.k_2.e(appName, "appName");
        Locale ROOT = Locale.ROOT;
        X1.k_2.d(ROOT, "ROOT");
        // Lower-casing with Locale.ROOT keeps the matching independent of the device locale.
        String lowerCase = E.q_2.p(new StringBuilder().append(appID), " ", appName).toLowerCase(ROOT);
        X1.k_2.d(lowerCase, "toLowerCase(...)");
        long jA;
        // Earlier checks win. "xcode" is tested before "code", because "code" also matches any
        // text that contains "xcode".
        if (f2.j_2.N(lowerCase, "safari", false)) {
            jA = d0.S_2.d(4282090230L);
        } else if (f2.j_2.N(lowerCase, "finder", false) || f2.j_2.N(lowerCase, "\u8bbf\u8fbe", false)) {
            jA = d0.S_2.d(4283404023L);
        } else if (!f2.j_2.N(lowerCase, "notes", false) && !f2.j_2.N(lowerCase, "\u5907\u5fd8\u5f55", false)) {
            if (f2.j_2.N(lowerCase, "terminal", false)) {
                jA = d0.S_2.d(4282006850L);
            } else if (f2.j_2.N(lowerCase, "\u7ec8\u7aef", false) || f2.j_2.N(lowerCase, "iterm", false) || f2.j_2.N(lowerCase, "ghostty", false)) {
                jA = d0.S_2.d(4282006850L);
            } else if (!f2.j_2.N(lowerCase, "preview", false) && !f2.j_2.N(lowerCase, "\u9884\u89c8", false)) {
                // "xin" matches any id or name that merely contains those letters.
                if (f2.j_2.N(lowerCase, "wechat", false) || f2.j_2.N(lowerCase, "xin", false) || f2.j_2.N(lowerCase, "\u5fae\u4fe1", false)) {
                    jA = d0.S_2.d(4280460635L);
                } else if (f2.j_2.N(lowerCase, "xcode", false)) {
                    jA = d0.S_2.d(4280640491L);
                } else if (!f2.j_2.N(lowerCase, "code", false) && !f2.j_2.N(lowerCase, "cursor", false)) {
                    if (f2.j_2.N(lowerCase, "chrome", false)) {
                        jA = d0.S_2.d(4293542709L);
                    } else {
                        List listB0 = K1.t_2.b0(
                            new d0.w_2(d0.S_2.d(4282090230L)), 
                            new d0.w_2(d0.S_2.d(4292453664L)), 
                            new d0.w_2(d0.S_2.d(4280460635L)), 
                            new d0.w_2(d0.S_2.d(4287323382L)), 
                            new d0.w_2(d0.S_2.d(4293675161L)), 
                            new d0.w_2(d0.S_2.d(4279548070L)));
                        // The fallback uses the same 31-multiplier hash as String.hashCode, with
                        // int overflow wrapping. For example, if both inputs are empty the text is
                        // " ", which hashes to 32, and 32 % 6 gives index 2.
                        int length = lowerCase.length();
                        int i = 0;
                        for (int i2 = 0; i2 < length; i2++) {
                            i = lowerCase.charAt(i2) + (i * 31);
                        }
                        jA = ((d0.w_2) listB0.get(Math.abs(i) % listB0.size())).a;
                    }
                } else {
                    jA = d0.S_2.d(4279150057L);
                }
            } else {
                jA = d0.S_2.d(4283210728L);
            }
        } else {
            jA = d0.S_2.d(4292453664L);
        }
        return jA;
    }
}
