package compose;

import androidx.compose.runtime.Composer;

/** Stands in for an R8 outline: endReplaceGroup, startReplaceGroup(key), changedInstance(value). */
public final class ComposerGroups {
    public static boolean changedInstanceInGroup(Composer composer, int key, Object value) {
        return E.q_2.y(composer, key, value);
    }
}
