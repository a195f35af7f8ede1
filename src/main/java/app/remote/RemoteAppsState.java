/*
 * An immutable snapshot of a remote host's apps: running and installed lists, the front app and
 * window, the dock order, pinned IDs, an optimistic switch target with its deadline, and a HUD.
 * Updates go through the static copy, which builds a new instance, so holders compare snapshots
 * with the value-based equals and hashCode. Name lookups search running apps before installed
 * ones.
 */
package app.remote;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class RemoteAppsState {
    /**
     * When false, getLoading is always false, whatever the installed list holds.
     */
    public final boolean supported;
    public final List<RemoteAppInfo> running;
    public final List<RemoteAppInfo> installed;
    public final String frontAppID;
    /**
     * A boxed Long, so null can stand for no front window, unlike optimisticSwitchUntilMs, which
     * is a primitive that defaults to 0.
     */
    public final Long frontWindowID;
    public final List<String> dockOrder;
    public final List<String> pinnedAppIDs;

    /**
     * Target app ID of an optimistic app switch and its deadline in milliseconds.
     */
    public final String optimisticSwitchAppID;
    public final long optimisticSwitchUntilMs;

    public final AppSwitchHud hud;

    /**
     * Sets every list except pinnedAppIDs to an empty list and every nullable field to null, with
     * a deadline of 0. Mask bit 1 forces supported to false and bit 64 forces pinned IDs to empty.
     * With mask 65, both given values are ignored.
     */
    public RemoteAppsState(final boolean supported, final List<String> pinnedAppIDs, final int mask) {
        this((mask & 1) != 0 ? false : supported, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, (String) null, (Long) null, (List) EmptyList.INSTANCE, (mask & 64) != 0 ? (List) EmptyList.INSTANCE : pinnedAppIDs, (String) null, 0L, (AppSwitchHud) null);
    }

    public RemoteAppsState(final boolean supported, final List<RemoteAppInfo> running, final List<RemoteAppInfo> installed, final String frontAppID, final Long frontWindowID, final List<String> dockOrder, final List<String> pinnedAppIDs, final String
            optimisticSwitchAppID, final long optimisticSwitchUntilMs, final
            AppSwitchHud hud) {
        this.supported = supported;
        this.running = running;
        this.installed = installed;
        this.frontAppID = frontAppID;
        this.frontWindowID = frontWindowID;
        this.dockOrder = dockOrder;
        this.pinnedAppIDs = pinnedAppIDs;
        this.optimisticSwitchAppID = optimisticSwitchAppID;
        this.optimisticSwitchUntilMs = optimisticSwitchUntilMs;
        this.hud = hud;
    }

    /** Copies the state, taking each value whose bit is set in the mask from the given state. */
    public static RemoteAppsState copy(final RemoteAppsState state, final boolean supported, final List<RemoteAppInfo> running, final List<RemoteAppInfo> installed, final String frontAppID, final Long frontWindowID, final ArrayList<String> dockOrder, final ArrayList<String> pinnedAppIDs, final String optimisticSwitchAppID, final long optimisticSwitchUntilMs, final AppSwitchHud hud, final int mask) {
        boolean newSupported = (mask & 1) != 0 ? state.supported : supported;
        List<RemoteAppInfo> newRunning = (mask & 2) != 0 ? state.running : running;
        List<RemoteAppInfo> newInstalled = (mask & 4) != 0 ? state.installed : installed;
        String newFrontAppID = (mask & 8) != 0 ? state.frontAppID : frontAppID;
        Long newFrontWindowID = (mask & 16) != 0 ? state.frontWindowID : frontWindowID;
        List<String> newDockOrder = (mask & 32) != 0 ? state.dockOrder : dockOrder;
        List<String> newPinnedAppIDs = (mask & 64) != 0 ? state.pinnedAppIDs : pinnedAppIDs;
        String newOptimisticSwitchAppID = (mask & 128) != 0 ? state.optimisticSwitchAppID : optimisticSwitchAppID;
        long newOptimisticSwitchUntilMs = (mask & 256) != 0 ? state.optimisticSwitchUntilMs : optimisticSwitchUntilMs;
        AppSwitchHud newHud = (mask & 512) != 0 ? state.hud : hud;
        return new RemoteAppsState(newSupported, newRunning, newInstalled, newFrontAppID, newFrontWindowID, newDockOrder, newPinnedAppIDs, newOptimisticSwitchAppID, newOptimisticSwitchUntilMs, newHud);
    }

    public boolean isSupported() {
        return this.supported;
    }

    public List<RemoteAppInfo> getRunning() {
        return this.running;
    }

    public List<String> getDockOrder() {
        return this.dockOrder;
    }

    public AppSwitchHud getHud() {
        return this.hud;
    }

    /**
     * Looks only in the running list and returns the first app whose ID equals frontAppID, or null
     * if none does, even when the app is installed.
     */
    public RemoteAppInfo getFrontAppInfo() {
        for (RemoteAppInfo front : this.running) {
            if (Intrinsics.areEqual(front.appId, this.frontAppID)) {
                return front;
            }
        }
        return null;
    }

    /** Returns the name of the running or installed app with this ID, or the ID itself. */
    public String resolveAppID(final String appID) {
        // The running list is searched first, so a running entry's name wins over an installed
        // entry with the same ID.
        RemoteAppInfo running = null;
        for (RemoteAppInfo candidate : this.running) {
            if (Intrinsics.areEqual(candidate.appId, appID)) {
                running = candidate;
                break;
            }
        }
        RemoteAppInfo installed = running;
        if (installed == null) {
            for (RemoteAppInfo candidate : this.installed) {
                if (Intrinsics.areEqual(candidate.appId, appID)) {
                    installed = candidate;
                    break;
                }
            }
        }
        // The ID is returned both when no app matches and when the matching app has a null name.
        // For example, "x" with no entry gives "x".
        String name = installed != null ? installed.name : null;
        return name != null ? name : appID;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof RemoteAppsState) {
                RemoteAppsState that = (RemoteAppsState)other;
                // Fields are checked in declaration order, and Intrinsics.areEqual treats two
                // nulls as equal.
                if (this.supported != that.supported) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.running, that.running)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.installed, that.installed)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.frontAppID, that.frontAppID)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.frontWindowID, that.frontWindowID)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.dockOrder, that.dockOrder)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.pinnedAppIDs, that.pinnedAppIDs)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.optimisticSwitchAppID, that.optimisticSwitchAppID)) {
                    return false;
                }
                if (this.optimisticSwitchUntilMs != that.optimisticSwitchUntilMs) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.hud, that.hud)) {
                    return false;
                }
                return true;
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.supported);
        // The running, installed, dock order and pinned lists are dereferenced without null
        // checks, so they must be non-null or this throws.
        result = result * 31 + this.running.hashCode();
        result = result * 31 + this.installed.hashCode();
        result = result * 31 + (this.frontAppID == null ? 0 : this.frontAppID.hashCode());
        result = result * 31 + (this.frontWindowID == null ? 0 : this.frontWindowID.hashCode());
        result = result * 31 + this.dockOrder.hashCode();
        result = result * 31 + this.pinnedAppIDs.hashCode();
        result = result * 31 + (this.optimisticSwitchAppID == null ? 0 : this.optimisticSwitchAppID.hashCode());
        result = hashing.HashUtils.mixLong(result * 31, 31, this.optimisticSwitchUntilMs);
        result = result + (this.hud == null ? 0 : this.hud.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RemoteAppsState(supported=" + this.supported + ", running=" + this.running + ", installed=" + this.installed + ", frontAppID=" + this.frontAppID + ", frontWindowID=" + this.frontWindowID + ", dockOrder=" + this.dockOrder + ", pinnedAppIDs=" + this.pinnedAppIDs + ", optimisticSwitchAppID=" + this.optimisticSwitchAppID + ", optimisticSwitchUntilMs=" + this.optimisticSwitchUntilMs + ", hud=" + this.hud + ")";
    }

    /**
     * getRunning, getRunningApps and getApps all return the same running list.
     */
    public final List<RemoteAppInfo> getRunningApps() {
        return this.running;
    }

    public final List<RemoteAppInfo> getInstalledApps() {
        return this.installed;
    }

    // The installed list has not come yet.
    public final boolean getLoading() {
        // The result is true only while supported is true and the installed list is empty. For
        // example, an unsupported host with no installed apps gives false.
        return this.supported && this.installed.isEmpty();
    }

    public final RemoteAppInfo getFrontApp() {
        return getFrontAppInfo();
    }

    public final List<RemoteAppInfo> getApps() {
        return this.running;
    }
}
