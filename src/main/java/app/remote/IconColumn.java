/*
 * Ties an app id to an x range and a y range as an immutable value compared on all five fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class IconColumn {

    public final String appId;

    public final float maxX;

    public final float maxY;

    public final float minX;

    public final float minY;

    /**
     * The parameters come in minX, maxX, minY, maxY order, which differs from the order the fields
     * are declared in. Nothing checks that a minimum is at most its maximum.
     */
    public IconColumn(String appId, float minX, float maxX, float minY, float maxY) {
        Intrinsics.checkNotNullParameter(appId, "appID");
        this.appId = appId;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IconColumn)) {
            return false;
        }
        IconColumn iconColumn = (IconColumn) o;
        // Float.compare makes NaN bounds compare equal and 0.0 differ from -0.0.
        return Intrinsics.areEqual(this.appId, iconColumn.appId) && Float.compare(this.minX, iconColumn.minX) == 0 && Float.compare(this.maxX, iconColumn.maxX) == 0 && Float.compare(this.minY, iconColumn.minY) == 0 && Float.compare(this.maxY, iconColumn.maxY) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.maxY) + format.StringFormatter.hashFloat(this.minY, format.StringFormatter.hashFloat(this.maxX, format.StringFormatter.hashFloat(this.minX, this.appId.hashCode() * 31, 31), 31), 31);
    }

    public String toString() {
        return "IconColumn(appID=" + this.appId + ", minX=" + this.minX + ", maxX=" + this.maxX + ", minY=" + this.minY + ", maxY=" + this.maxY + ")";
    }
}
