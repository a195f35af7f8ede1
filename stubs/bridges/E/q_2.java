package E;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.jvm.functions.Function2;

/** Stands in for R8 outlines: composer group and key-hash steps, a path start, data-class hash and string steps. */
public final class q_2 {
    public static void u(int hash, Composer composer, int key, Function2 setCompositeKeyHash) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(key), setCompositeKeyHash);
    }

    public static Function2 s(Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
        compose.Updater.set_impl_2(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
        compose.Updater.set_impl_2(localsComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Object i(Composer composer, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static boolean y(Composer composer, int key, Object value) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changedInstance(value);
    }

    public static X1.y_2 g(float x, float y) {
        return new X1.y_2(x, y);
    }

    public static int c(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int d(int hash, int multiplier, double value) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int e(int hash, String value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String k(String a, int b, String c) {
        return a + b + c;
    }

    public static String l(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    public static String p(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    // The larger of a Dp built from value and min (RangesKt.coerceAtLeast on the boxed Dp).
    public static Object h(float value, Object min) {
        return kotlin.ranges.RangesKt.coerceAtLeast(P0.g_2.box(value), (androidx.compose.ui.unit.Dp) min);
    }
}
