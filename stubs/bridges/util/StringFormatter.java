package util;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stands in for R8 outlines: composer group and key-hash steps and a string template. */
public final class StringFormatter {
    public static void apply(int hash, Composer composer, int key, Function2 setCompositeKeyHash) {
        E.q_2.u(hash, composer, key, setCompositeKeyHash);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int key, Function2 setCompositeKeyHash) {
        E.q_2.u(hash, composer, key, setCompositeKeyHash);
    }

    public static boolean changedInstanceInGroup(Composer composer, int key, Object value) {
        return E.q_2.y(composer, key, value);
    }

    public static Object rememberedValueInGroup(Composer composer, int key) {
        return E.q_2.i(composer, key);
    }

    public static String appendSuffix(String a, String b) {
        return E.q_2.l(a, b);
    }
}
