/*
 * Holds five descriptive strings about a connected host as an immutable value. It provides
 * field-wise equality, a matching hash and a readable text form. equals, hashCode and toString all
 * cover the same five fields, so two instances with equal strings behave the same as map or set
 * keys.
 */
package com.quarivan.android.ui;

import kotlin.jvm.internal.Intrinsics;
import shared.StringFormatter;

public final class HostSessionMetadata {
    public final String hostName;
    public final String platform;
    public final String model;
    public final String machineType;
    public final String osVersion;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HostSessionMetadata)) {
            return false;
        }
        HostSessionMetadata hostSessionMetadata = (HostSessionMetadata) other;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields without
        // throwing.
        return Intrinsics.areEqual(this.hostName, hostSessionMetadata.hostName) && Intrinsics.areEqual(this.platform, hostSessionMetadata.platform) && Intrinsics.areEqual(this.model, hostSessionMetadata.model) && Intrinsics.areEqual(this.machineType, hostSessionMetadata.machineType) && Intrinsics.areEqual(this.osVersion, hostSessionMetadata.osVersion);
    }

    @Override
    public int hashCode() {
        // hostName and osVersion are dereferenced directly, so hashCode throws
        // NullPointerException if either is null. platform, model and machineType go through
        // StringFormatter.mixHash, with 31 passed each time.
        int iHashCode = StringFormatter.mixHash(StringFormatter.mixHash(StringFormatter.mixHash(this.hostName.hashCode() * 31, this.platform, 31), this.model, 31), this.machineType, 31);
        return this.osVersion.hashCode() + iHashCode;
    }

    @Override
    public String toString() {
        // Builds text such as HostSessionMetadata(hostName=..., platform=..., ...). The last field
        // and the closing ')' are handed to StringFormatter.appendAndFinish.
        return StringFormatter.appendAndFinish(new StringBuilder("HostSessionMetadata(hostName=").append(this.hostName).append(", platform=").append(this.platform).append(", model=").append(this.model).append(", machineType=").append(this.machineType).append(", osVersion="), this.osVersion, ")");
    }

    public HostSessionMetadata(String hostName, String platform, String model, String machineType, String osVersion) {
        this.hostName = hostName;
        this.platform = platform;
        this.model = model;
        this.machineType = machineType;
        this.osVersion = osVersion;
    }
}
