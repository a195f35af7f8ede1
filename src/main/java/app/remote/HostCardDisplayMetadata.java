/*
 * Immutable value carrying a platform label, platform kind, machine type and optional model
 * summary, compared field by field. Only the label is checked for null at construction. Kind and
 * machine type are compared by reference in equals and dereferenced in hashCode, so they must be
 * non-null for hashing.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import com.quarivan.android.protocol.HostMachineType;
import com.quarivan.android.protocol.HostPlatformKind;

public final class HostCardDisplayMetadata {
    public final HostMachineType machineType;
    public final String modelSummary;
    public final String platformLabel;
    public final HostPlatformKind platformKind;

    public HostCardDisplayMetadata(String platformLabel, HostPlatformKind hostPlatformKind, HostMachineType hostMachineType, String modelSummary) {
        Intrinsics.checkNotNullParameter(platformLabel, "platformLabel");
        this.platformLabel = platformLabel;
        this.platformKind = hostPlatformKind;
        this.machineType = hostMachineType;
        this.modelSummary = modelSummary;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostCardDisplayMetadata)) {
            return false;
        }
        HostCardDisplayMetadata hostCardDisplayMetadata = (HostCardDisplayMetadata) obj;
        if (!Intrinsics.areEqual(this.platformLabel, hostCardDisplayMetadata.platformLabel)) {
            return false;
        }
        if (this.platformKind != hostCardDisplayMetadata.platformKind) {
            return false;
        }
        if (this.machineType != hostCardDisplayMetadata.machineType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelSummary, hostCardDisplayMetadata.modelSummary)) {
            return false;
        }
        return true;
    }

    /**
     * The fields are folded as label*31^3 + kind*31^2 + machine*31 + summary. Example: if every
     * part hashes to 1, the result is 29791 + 961 + 31 + 1 = 30784.
     */
    public final int hashCode() {
        int hashCode = (this.machineType.hashCode() + ((this.platformKind.hashCode() + (this.platformLabel.hashCode() * 31)) * 31)) * 31;
        String summary = this.modelSummary;
        // A null modelSummary adds 0, which keeps two equal values with no summary hashing alike.
        return hashCode + (summary == null ? 0 : summary.hashCode());
    }

    public final String toString() {
        return "HostCardDisplayMetadata(platformLabel=" + this.platformLabel + ", platformKind=" + this.platformKind + ", machineType=" + this.machineType + ", modelSummary=" + this.modelSummary + ")";
    }
}
