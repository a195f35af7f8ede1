package B;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** Stands in for an R8 outline of ColumnScope.weight(modifier, 1f, fill = true). */
public final class C_2 {
    public static Modifier a(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
    }
}
