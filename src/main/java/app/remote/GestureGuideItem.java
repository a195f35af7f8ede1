/*
 * Immutable value object holding an icon, a title and a detail string for one guide entry, with
 * equality, hashing and a readable toString built over all three fields in the order icon, title,
 * detail.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class GestureGuideItem {
    public final String detail;
    public final GestureIcon icon;
    public final String title;

    public GestureGuideItem(GestureIcon icon, String title, String detail) {
        this.icon = icon;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GestureGuideItem)) {
            return false;
        }
        GestureGuideItem gestureGuideItem = (GestureGuideItem) obj;
        // The icon is compared by reference, while title and detail go through
        // Intrinsics.areEqual, which also treats two nulls as equal.
        return this.icon == gestureGuideItem.icon && Intrinsics.areEqual(this.title, gestureGuideItem.title) && Intrinsics.areEqual(this.detail, gestureGuideItem.detail);
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode() + E.q_2.e(this.icon.hashCode() * 31, this.title, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GestureGuideItem(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", detail=");
        return E.q_2.p(sb, this.detail, ")");
    }
}
