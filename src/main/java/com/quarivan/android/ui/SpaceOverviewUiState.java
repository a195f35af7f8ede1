/*
 * Immutable value holding a host's space overview: host name, the list of spaces, an optional
 * selected id, a create/remove capability flag, a busy flag, thumbnail and icon maps and an
 * optional toast. findSelectedSpace decides which space to focus, and indexOfSpace and
 * describeSpace turn a space into a display label using RemoteUiStrings. The static spaceTitle
 * chooses a name from app and window data for fullscreen spaces. equals, hashCode and toString
 * cover all eight fields, so two snapshots with equal contents compare equal.
 */
package com.quarivan.android.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.remote.DesktopState;
import app.remote.RemoteSpaceInfo;
import app.remote.RemoteSpaceWindowInfo;
import app.remote.RemoteUiStrings;
import app.remote.SpaceOverviewToast;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SpaceOverviewUiState {
    public final Map appIcons;
    public final boolean actionInFlight;
    public final String hostName;
    /**
     * Null means no explicit choice; an id matching no entry in spaces is treated the same way by
     * findSelectedSpace.
     */
    public final Long selectedSpaceId;
    public final Map spaceThumbnails;
    public final List spaces;
    public final boolean supportsCreateRemove;
    /**
     * Optional; null contributes 0 to hashCode and prints as null in toString.
     */
    public final SpaceOverviewToast toast;

    /**
     * Host name, the spaces list and both maps are checked for null and throw if missing, while
     * the selected id and the toast may be null.
     */
    public SpaceOverviewUiState(String hostName, List spaces, Long l, boolean z, boolean z2, Map spaceThumbnails, Map appIcons, SpaceOverviewToast spaceOverviewToast) {
        Intrinsics.checkNotNullParameter(hostName, "hostName");
        Intrinsics.checkNotNullParameter(spaces, "spaces");
        Intrinsics.checkNotNullParameter(spaceThumbnails, "spaceThumbnails");
        Intrinsics.checkNotNullParameter(appIcons, "appIcons");
        this.hostName = hostName;
        this.spaces = spaces;
        this.selectedSpaceId = l;
        this.supportsCreateRemove = z;
        this.actionInFlight = z2;
        this.spaceThumbnails = spaceThumbnails;
        this.appIcons = appIcons;
        this.toast = spaceOverviewToast;
    }

    /**
     * Tries three sources in order and skips each one that is null or blank: the fullscreen app
     * name, the first window's app name, then that window's title. If none qualifies, it returns a
     * fixed fallback. For example, an app name of "  " with no windows yields the fallback.
     */
    public static String spaceTitle(RemoteSpaceInfo space, RemoteUiStrings strings) {
        Intrinsics.checkNotNullParameter(space, "space");
        Intrinsics.checkNotNullParameter(strings, "strings");
        String str = space.fullScreenAppName;
        if (str != null) {
            if (StringsKt.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                return str;
            }
        }
        // firstOrNull yields null for an empty windows list, which jumps straight to the fallback.
        RemoteSpaceWindowInfo remoteSpaceWindowInfo = (RemoteSpaceWindowInfo) CollectionsKt.firstOrNull(space.windows);
        if (remoteSpaceWindowInfo != null) {
            String str2 = remoteSpaceWindowInfo.appName;
            if (str2 != null) {
                if (StringsKt.isBlank(str2)) {
                    str2 = null;
                }
                if (str2 != null) {
                    return str2;
                }
            }
            if (!StringsKt.isBlank(remoteSpaceWindowInfo.title)) {
                return remoteSpaceWindowInfo.title;
            }
        }
        // The fallback is picked by strings.isChinese: the escaped string when true, "Fullscreen
        // App" when false.
        return strings.isChinese ? "\u5168\u5c4f\u5e94\u7528" : "Fullscreen App";
    }

    public final Map getAppIcons() {
        return this.appIcons;
    }

    public final String getHostName() {
        return this.hostName;
    }

    public final boolean getSupportsCreateRemove() {
        return this.supportsCreateRemove;
    }

    // Picks the explicitly selected space, else the current one, else the first.
    public final RemoteSpaceInfo findSelectedSpace() {
        List list = this.spaces;
        Long l = this.selectedSpaceId;
        RemoteSpaceInfo remoteSpaceInfo;
        // Example: selectedSpaceId 7 with no space of id 7 makes the search below end with next
        // set to null, so resolution falls through to the current-space scan.
        if (l != null) {
            long longValue = l.longValue();
            Iterator it = list.iterator();
            Object next;
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (((RemoteSpaceInfo) next).spaceID != longValue);
            remoteSpaceInfo = (RemoteSpaceInfo) next;
            if (remoteSpaceInfo != null) {
                return remoteSpaceInfo;
            }
        }
        // The first space with isCurrent set wins; later current entries are ignored.
        Object current = null;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (((RemoteSpaceInfo) next).isCurrent) {
                current = next;
                break;
            }
        }
        RemoteSpaceInfo remoteSpaceInfo2 = (RemoteSpaceInfo) current;
        // With an empty list, both searches find nothing and firstOrNull returns null, so callers
        // must handle a null result.
        return remoteSpaceInfo2 == null ? (RemoteSpaceInfo) CollectionsKt.firstOrNull(list) : remoteSpaceInfo2;
    }

    // One-based position of the space among normal desktops.
    public final int indexOfSpace(RemoteSpaceInfo space) {
        Intrinsics.checkNotNullParameter(space, "space");
        // Example: for [FULLSCREEN a, NORMAL b, NORMAL c], looking up c counts 2 and returns 2.
        // Looking up a stops with a count of 0, which max raises to 1.
        int i = 0;
        for (RemoteSpaceInfo remoteSpaceInfo : (List<RemoteSpaceInfo>) this.spaces) {
            if (remoteSpaceInfo.type == DesktopState.NORMAL) {
                i++;
            }
            if (remoteSpaceInfo.spaceID == space.spaceID) {
                // The count includes the matching space itself when that space is NORMAL, and it
                // is clamped so the result is never below 1.
                return Math.max(1, i);
            }
        }
        // A space absent from the list falls back to its own index field, which is not clamped.
        return space.index;
    }

    public final String describeSpace(RemoteSpaceInfo space, RemoteUiStrings strings) {
        Intrinsics.checkNotNullParameter(space, "space");
        Intrinsics.checkNotNullParameter(strings, "strings");
        // Fullscreen spaces get their title plus a fixed suffix chosen by language. Every other
        // type is named through desktopName using the one-based normal-desktop position.
        if (space.type == DesktopState.FULLSCREEN) {
            return spaceTitle(space, strings) + (strings.isChinese ? " \u00b7 \u5168\u5c4f" : " \u00b7 Full Screen");
        }
        return strings.desktopName(indexOfSpace(space));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceOverviewUiState)) {
            return false;
        }
        SpaceOverviewUiState spaceOverviewUiState = (SpaceOverviewUiState) obj;
        // The list and the maps compare by their own equals, and both nullable fields go through
        // areEqual, so two nulls count as equal.
        if (Intrinsics.areEqual(this.hostName, spaceOverviewUiState.hostName) && Intrinsics.areEqual(this.spaces, spaceOverviewUiState.spaces) && Intrinsics.areEqual(this.selectedSpaceId, spaceOverviewUiState.selectedSpaceId) && this.supportsCreateRemove == spaceOverviewUiState.supportsCreateRemove && this.actionInFlight == spaceOverviewUiState.actionInFlight && Intrinsics.areEqual(this.spaceThumbnails, spaceOverviewUiState.spaceThumbnails) && Intrinsics.areEqual(this.appIcons, spaceOverviewUiState.appIcons) && Intrinsics.areEqual(this.toast, spaceOverviewUiState.toast)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the same order that equals checks them, each step multiplied by 31;
        // a null selectedSpaceId or toast contributes 0.
        int hashCode = (this.spaces.hashCode() + (this.hostName.hashCode() * 31)) * 31;
        Long l = this.selectedSpaceId;
        int b = s.Z_2.b(s.Z_2.b((hashCode + (l == null ? 0 : l.hashCode())) * 31, 31, this.supportsCreateRemove), 31, this.actionInFlight);
        SpaceOverviewToast spaceOverviewToast = this.toast;
        return (spaceOverviewToast != null ? spaceOverviewToast.hashCode() : 0) + ((this.appIcons.hashCode() + ((this.spaceThumbnails.hashCode() + b) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The label prints selectedSpaceID, spelled differently from the field name.
        return "SpaceOverviewUiState(hostName=" + this.hostName + ", spaces=" + this.spaces + ", selectedSpaceID=" + this.selectedSpaceId + ", supportsCreateRemove=" + this.supportsCreateRemove + ", actionInFlight=" + this.actionInFlight + ", spaceThumbnails=" + this.spaceThumbnails + ", appIcons=" + this.appIcons + ", toast=" + this.toast + ")";
    }
}
