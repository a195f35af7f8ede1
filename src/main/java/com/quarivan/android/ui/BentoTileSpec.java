package com.quarivan.android.ui;

/**
 * Value type for one tile. Equality and hash cover all five fields, including onClick, so tiles
 * that differ only in their lambda are not equal.
 */
public final class BentoTileSpec {
    public final String id;
    public final String title;
    public final j0.e_2 icon;
    public final boolean isActive;
    public final W1.a_2 onClick;

    /**
     * isActive defaults to false.
     */
    public BentoTileSpec(String str, String str2, j0.e_2 icon, W1.a_2 noArgAction) {
        this(str, str2, icon, false, noArgAction);
    }

    public BentoTileSpec(String str, String str2, j0.e_2 icon, boolean z2, W1.a_2 noArgAction) {
        // Only onClick is checked for null. hashCode dereferences id and icon, so a null in either
        // fails when hashing.
        X1.k_2.e(noArgAction, "onClick");
        this.id = str;
        this.title = str2;
        this.icon = icon;
        this.isActive = z2;
        this.onClick = noArgAction;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BentoTileSpec)) {
            return false;
        }
        BentoTileSpec BentoTileSpec = (BentoTileSpec) obj;
        if (!X1.k_2.a(this.id, BentoTileSpec.id)) {
            return false;
        }
        if (!X1.k_2.a(this.title, BentoTileSpec.title)) {
            return false;
        }
        if (!X1.k_2.a(this.icon, BentoTileSpec.icon)) {
            return false;
        }
        if (this.isActive != BentoTileSpec.isActive) {
            return false;
        }
        return X1.k_2.a(this.onClick, BentoTileSpec.onClick);
    }

    public final int hashCode() {
        return this.onClick.hashCode() + s.Z_2.b((this.icon.hashCode() + E.q_2.e(this.id.hashCode() * 31, this.title, 31)) * 31, 31, this.isActive);
    }

    public final String toString() {
        return "BentoTileSpec(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ", isActive=" + this.isActive + ", onClick=" + this.onClick + ")";
    }
}
