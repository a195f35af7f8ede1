package support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

/** Stands in for R8 outlines: a layout node's Updater steps and a string template. */
public final class HashUtils {
    public static Composer initNode(Composer composer, MeasurePolicy policy, Function2 setMeasurePolicy, CompositionLocalMap locals, Function2 setLocals) {
        return s.Z_2.d(composer, policy, setMeasurePolicy, locals, setLocals);
    }

    public static String concat(String a, String b) {
        return E.q_2.l(a, b);
    }
}
