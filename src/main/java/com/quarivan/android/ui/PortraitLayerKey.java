/*
 * Immutable pair of a label and a KeyboardLayer target whose equals, hashCode and toString depend
 * only on those two fields.
 */
package com.quarivan.android.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PortraitLayerKey implements UiMarker {
    public final String label;
    public final KeyboardLayer target;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PortraitLayerKey)) {
            return false;
        }
        PortraitLayerKey portraitLayerKey = (PortraitLayerKey) other;
        // Labels are compared by content through Intrinsics.areEqual, which accepts null; targets
        // are compared by reference.
        return Intrinsics.areEqual(this.label, portraitLayerKey.label) && this.target == portraitLayerKey.target;
    }

    @Override
    public final int hashCode() {
        // For example, label "A" hashes to 65, which gives 65 * 31 = 2015 plus the target's hash.
        return (this.label.hashCode() * 31) + this.target.hashCode();
    }

    @Override
    public final String toString() {
        return "PortraitLayerKey(label=" + this.label + ", target=" + this.target + ")";
    }

    public PortraitLayerKey(String label, KeyboardLayer target) {
        this.label = label;
        this.target = target;
    }
}
