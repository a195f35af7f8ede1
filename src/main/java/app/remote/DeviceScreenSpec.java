/*
 * Immutable description of a device screen: its DeviceKind, width and height in points, a scale
 * factor and whether the menu bar is hidden. isPortrait derives orientation from the two point
 * sizes, and equals and hashCode cover all five fields, so two specs match only when every value
 * agrees.
 */
package app.remote;

public final class DeviceScreenSpec {
    public final DeviceKind kind;
    public final double widthPoints;
    public final double heightPoints;
    public final double scale;
    public final boolean hideMenuBar;

    public DeviceScreenSpec(DeviceKind kind, double widthPoints, double heightPoints, double scale, boolean hideMenuBar) {
        this.kind = kind;
        this.widthPoints = widthPoints;
        this.heightPoints = heightPoints;
        this.scale = scale;
        this.hideMenuBar = hideMenuBar;
    }

    public final boolean isPortrait() {
        // Ties count as portrait: 390 by 844 and a square 1024 by 1024 both return true, while 844
        // by 390 returns false.
        return this.heightPoints >= this.widthPoints;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceScreenSpec)) {
            return false;
        }
        DeviceScreenSpec deviceScreenSpec = (DeviceScreenSpec) obj;
        if (this.kind != deviceScreenSpec.kind) {
            return false;
        }
        // Double.compare rather than == makes NaN match NaN and tells 0.0 apart from -0.0.
        if (Double.compare(this.widthPoints, deviceScreenSpec.widthPoints) != 0) {
            equals = false;
        } else {
            equals = true;
        }
        if (!equals) {
            return false;
        }
        if (Double.compare(this.heightPoints, deviceScreenSpec.heightPoints) != 0) {
            equals = false;
        } else {
            equals = true;
        }
        if (!equals) {
            return false;
        }
        if (Double.compare(this.scale, deviceScreenSpec.scale) != 0) {
            equals = false;
        } else {
            equals = true;
        }
        if (equals && this.hideMenuBar == deviceScreenSpec.hideMenuBar) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = E.q_2.d(E.q_2.d(E.q_2.d(this.kind.hashCode() * 31, 31, this.widthPoints), 31, this.heightPoints), 31, this.scale);
        // hideMenuBar enters the hash last, added to the value built from kind and the three
        // sizes, with kind's hash multiplied by 31 at the start.
        return Boolean.hashCode(this.hideMenuBar) + hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceScreenSpec(kind=");
        sb.append(this.kind);
        sb.append(", widthPoints=");
        sb.append(this.widthPoints);
        sb.append(", heightPoints=");
        sb.append(this.heightPoints);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", hideMenuBar=");
        sb.append(this.hideMenuBar);
        sb.append(")");
        return sb.toString();
    }
}
