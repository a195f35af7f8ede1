package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for R8 outlines: layout-node steps, a data-class hash step and string templates. */
public final class StringFormatter {
    public static void applyKeyHash(int hash, Composer composer, int key, Function2 setCompositeKeyHash) {
        E.q_2.u(hash, composer, key, setCompositeKeyHash);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int key, Function2 setCompositeKeyHash) {
        E.q_2.u(hash, composer, key, setCompositeKeyHash);
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, int key, Function2 setCompositeKeyHash) {
        E.q_2.u(hash, composer, key, setCompositeKeyHash);
    }

    public static void rememberNode(int hash, Composer composer, int key, Function2 setCompositeKeyHash) {
        E.q_2.u(hash, composer, key, setCompositeKeyHash);
    }

    public static Function2 applyPolicy(Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
        return E.q_2.s(composer, policy, localsComposer, locals);
    }

    public static int accumulateFloatHash(float value, int hash, int multiplier) {
        return E.q_2.c(value, hash, multiplier);
    }

    public static String concat(String a, int b, String c) {
        return E.q_2.k(a, b, c);
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return E.q_2.p(builder, a, b);
    }
}
