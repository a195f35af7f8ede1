/*
 * Immutable description of one app on the remote host: its ID, name, optional pid, running and
 * hidden flags, optional category and list of windows. equals compares all seven fields, with
 * windows compared as lists, element by element and in order. The extra getters expose the same
 * data under other names: getId and getCommand both return the app ID, getFrequent returns the
 * running flag, and getProcessId renders the pid as text.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class RemoteAppInfo {
    public final String appId;
    public final String category;
    public final boolean hidden;
    public final String name;
    public final Integer pid;
    public final boolean running;
    public final List<RemoteWindowInfo> windows;

    public RemoteAppInfo(String appId, String name, Integer pid, boolean running, boolean hidden, String category, List windows) {
        // Only appId is checked, with the label appID in the exception message. windows is not
        // checked, but hashCode calls windows.hashCode, so a null list makes hashing throw.
        Intrinsics.checkNotNullParameter(appId, "appID");
        this.appId = appId;
        this.name = name;
        this.pid = pid;
        this.running = running;
        this.hidden = hidden;
        this.category = category;
        this.windows = windows;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final List getWindows() {
        return this.windows;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteAppInfo)) {
            return false;
        }
        RemoteAppInfo remoteAppInfo = (RemoteAppInfo) obj;
        if (!Intrinsics.areEqual(this.appId, remoteAppInfo.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, remoteAppInfo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pid, remoteAppInfo.pid)) {
            return false;
        }
        if (this.running != remoteAppInfo.running) {
            return false;
        }
        if (this.hidden != remoteAppInfo.hidden) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, remoteAppInfo.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windows, remoteAppInfo.windows)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int nameHash = E.q_2.e(this.appId.hashCode() * 31, this.name, 31);
        Integer pidValue = this.pid;
        int flagsHash = s.Z_2.b(s.Z_2.b((nameHash + (pidValue == null ? 0 : pidValue.hashCode())) * 31, 31, this.running), 31, this.hidden);
        String categoryValue = this.category;
        // The fields are folded in constructor order, multiplying by 31 at each step, with windows
        // added last. A null pid or category contributes 0.
        return this.windows.hashCode() + ((flagsHash + (categoryValue != null ? categoryValue.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "RemoteAppInfo(appID=" + this.appId + ", name=" + this.name + ", pid=" + this.pid + ", isRunning=" + this.running + ", isHidden=" + this.hidden + ", category=" + this.category + ", windows=" + this.windows + ")";
    }

    public final String getId() {
        return this.appId;
    }

    // An app the user has switched to: one that is running.
    public final boolean getFrequent() {
        return this.running;
    }

    public final String getProcessId() {
        // A null pid gives null rather than a string, and pid 4120 gives "4120".
        return this.pid == null ? null : String.valueOf(this.pid);
    }

    // The host names an app by its ID.
    public final String getCommand() {
        return this.appId;
    }
}
