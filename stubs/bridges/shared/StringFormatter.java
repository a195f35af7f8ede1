package shared;

import androidx.compose.runtime.Composer;

/** Stands in for R8 outlines: a composer group step, a data-class hash step and a toString tail. */
public final class StringFormatter {
    public static Object rememberGroup(Composer composer, int key) {
        return E.q_2.i(composer, key);
    }

    public static int mixHash(int hash, String value, int multiplier) {
        return E.q_2.e(hash, value, multiplier);
    }

    public static String appendAndFinish(StringBuilder builder, String a, String b) {
        return E.q_2.p(builder, a, b);
    }
}
