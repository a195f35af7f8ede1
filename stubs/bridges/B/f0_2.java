package B;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Stands in for an R8 outline of RowScope.weight(Modifier, weight, fill = true) on an empty Modifier. */
public final class f0_2 {
    public static Modifier a(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
