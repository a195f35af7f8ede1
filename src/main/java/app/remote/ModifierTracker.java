/*
 * Keeps a status per modifier key, plus pressed-key and timestamp collections, and derives the
 * combined modifier mask from those statuses. A key missing from modifierStates reads as OFF, so
 * absence and OFF behave the same.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ModifierTracker {
    public final double doubleTapWindow = 0.4;
    public final LinkedHashMap modifierStates;
    public final LinkedHashSet pressedKeys;
    public final LinkedHashMap keyTimestamps;

    public ModifierTracker() {
        this.modifierStates = new LinkedHashMap();
        this.pressedKeys = new LinkedHashSet();
        this.keyTimestamps = new LinkedHashMap();
    }

    /** Combines the masks of every modifier that is not off. */
    public final long getModifierMask() {
        long mask = 0;
        // Iterates in insertion order; an empty map yields 0, and each modifier whose status is
        // not OFF adds its mask, so masks 0x1 (not OFF) and 0x4 (OFF) give 0x1.
        for (Map.Entry entry : (Set<Map.Entry>) this.modifierStates.entrySet()) {
            ModifierKey modifierKey = (ModifierKey) entry.getKey();
            if (((ModifierStatus) entry.getValue()) != ModifierStatus.OFF) {
                mask |= modifierKey.mask;
            }
        }
        return mask;
    }

    public final ModifierStatus getModifierState(ModifierKey modifierKey) {
        Intrinsics.checkNotNullParameter(modifierKey, "modifier");
        ModifierStatus modifierStatus = (ModifierStatus) this.modifierStates.get(modifierKey);
        if (modifierStatus == null) {
            return ModifierStatus.OFF;
        }
        return modifierStatus;
    }
}
