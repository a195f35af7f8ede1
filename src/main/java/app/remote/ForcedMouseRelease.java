/*
 * Immutable record of a button number and two double coordinates, with equality over all three.
 */
package app.remote;

import org.jetbrains.annotations.NotNull;

public final class ForcedMouseRelease {
    public ForcedMouseRelease(int button, double nx, double ny) {
        this.button = button;
        this.nx = nx;
        this.ny = ny;
    }
    public final int  button;
    public final double nx;
    public final double ny;
    @NotNull
    public final String toString() {
        return "ForcedMouseRelease(button=" + this.button + ", nx=" + this.nx + ", ny=" + this.ny + ")";
    }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ForcedMouseRelease)) return false;
        ForcedMouseRelease that = (ForcedMouseRelease) other;
        if (this.button != that.button) return false;
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        // This keeps equals consistent with Double.hashCode.
        if (Double.compare(this.nx, that.nx) != 0) return false;
        if (Double.compare(this.ny, that.ny) != 0) return false;
        return true;
    }
    public final int hashCode() {
        // The hash of ny is added last to the mix of button and nx.
        return Double.hashCode(this.ny) + E.q_2.d(Integer.hashCode(this.button) * 31, 31, this.nx);
    }
}
