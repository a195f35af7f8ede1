/*
 * Wraps one RemoteSpaceWindowInfo as a WindowMarker value. Equality, hash and string form all
 * delegate to the wrapped window, so two holders are equal exactly when their windows are equal.
 */
package com.quarivan.android.ui;

import app.remote.RemoteSpaceWindowInfo;
import kotlin.jvm.internal.Intrinsics;

public final class WindowHolder implements WindowMarker {
    public final RemoteSpaceWindowInfo window;

    public WindowHolder(RemoteSpaceWindowInfo remoteSpaceInfo) {
        // A null window is rejected here, which lets hashCode and equals use the field without a
        // null check.
        Intrinsics.checkNotNullParameter(remoteSpaceInfo, "window");
        this.window = remoteSpaceInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowHolder)) {
            return false;
        }
        WindowHolder window = (WindowHolder) obj;
        return Intrinsics.areEqual(this.window, window.window);
    }

    @Override
    public final int hashCode() {
        return this.window.hashCode();
    }

    @Override
    public final String toString() {
        return "Window(window=" + this.window + ")";
    }
}
