package animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

/** Stands in for an R8 outline of a layout node's Updater steps. */
public final class HashUtils {
    public static Composer applyNode(Composer composer, MeasurePolicy policy, Function2 setMeasurePolicy, CompositionLocalMap locals, Function2 setLocals) {
        return s.Z_2.d(composer, policy, setMeasurePolicy, locals, setLocals);
    }
}
