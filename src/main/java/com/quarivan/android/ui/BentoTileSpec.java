/*
 * Immutable description of one tile: an id, a title, an icon, an active flag and a click callback.
 * Equality, hashing and the text form all cover these five fields.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BentoTileSpec {
    public final String id;
    public final String title;
    public final ImageVector icon;
    public final boolean isActive;
    public final Function0 onClick;

    /**
     * Shorthand that creates an inactive tile.
     */
    public BentoTileSpec(String str, String str2, ImageVector icon, Function0 noArgAction) {
        this(str, str2, icon, false, noArgAction);
    }

    public BentoTileSpec(String str, String str2, ImageVector icon, boolean z2, Function0 noArgAction) {
        // Only onClick is checked for null here. The other values are stored exactly as given.
        Intrinsics.checkNotNullParameter(noArgAction, "onClick");
        this.id = str;
        this.title = str2;
        this.icon = icon;
        this.isActive = z2;
        this.onClick = noArgAction;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Two specs are equal only when all five fields match, including the onClick callback, which
     * is compared through its own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BentoTileSpec)) {
            return false;
        }
        BentoTileSpec BentoTileSpec = (BentoTileSpec) obj;
        if (!Intrinsics.areEqual(this.id, BentoTileSpec.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, BentoTileSpec.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, BentoTileSpec.icon)) {
            return false;
        }
        if (this.isActive != BentoTileSpec.isActive) {
            return false;
        }
        return Intrinsics.areEqual(this.onClick, BentoTileSpec.onClick);
    }

    /**
     * Mixes in the same five fields that equals compares, using the multiplier 31 together with
     * the helpers shown.
     */
    public final int hashCode() {
        return this.onClick.hashCode() + s.Z_2.b((this.icon.hashCode() + E.q_2.e(this.id.hashCode() * 31, this.title, 31)) * 31, 31, this.isActive);
    }

    public final String toString() {
        return "BentoTileSpec(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ", isActive=" + this.isActive + ", onClick=" + this.onClick + ")";
    }
}
