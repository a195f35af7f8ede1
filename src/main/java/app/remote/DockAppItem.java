/*
 * Immutable dock entry for one app: its id, display name, running and front flags, and the list of
 * its windows. Equality and hashing cover all five fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class DockAppItem {
    public final String appId;
    public final String name;
    public final boolean running;
    public final boolean front;
    public final List windows;

    /**
     * Only appId is null-checked, so name may be null. The windows list is stored as the given
     * reference, so later changes the caller makes to it show through here and alter hashCode.
     */
    public DockAppItem(String appId, String name, boolean running, boolean front, List windows) {
        Intrinsics.checkNotNullParameter(appId, "appID");
        this.appId = appId;
        this.name = name;
        this.running = running;
        this.front = front;
        this.windows = windows;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final boolean isFront() {
        return this.front;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DockAppItem)) {
            return false;
        }
        DockAppItem dockAppItem = (DockAppItem) o;
        // windows uses its own equals, while appId and name go through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.appId, dockAppItem.appId) && Intrinsics.areEqual(this.name, dockAppItem.name) && this.running == dockAppItem.running && this.front == dockAppItem.front && this.windows.equals(dockAppItem.windows);
    }

    public int hashCode() {
        // windows is dereferenced without a null test, so it must be non-null for hashCode and
        // equals to work.
        return this.windows.hashCode() + s.Z_2.b(s.Z_2.b(E.q_2.e(this.appId.hashCode() * 31, this.name, 31), 31, this.running), 31, this.front);
    }

    public String toString() {
        return "DockAppItem(appID=" + this.appId + ", name=" + this.name + ", isRunning=" + this.running + ", isFront=" + this.front + ", windows=" + this.windows + ")";
    }
}
