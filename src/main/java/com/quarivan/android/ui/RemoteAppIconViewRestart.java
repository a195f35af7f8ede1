/*
 * Replays RemoteAppIconView_WH_ejsw with arguments captured at construction when Compose restarts
 * its scope. invoke takes the Composer and a changed Integer, ignores the Integer's value, and
 * passes the stored icon source, size, name, id, corner radius and modifier through in the same
 * order.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.crypto.AppIconCache;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes RemoteAppIconView with the captured arguments.
public final class RemoteAppIconViewRestart implements Function2 {
    public final AppIconCache app;
    public final int iconSize;
    public final String appName;
    public final String appId;
    public final float cornerRadius;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    public RemoteAppIconViewRestart(AppIconCache app, int iconSize, String appName, String appId, float cornerRadius,
            Modifier modifier, int changedFlags, int extraFlags) {
        this.app = app;
        this.iconSize = iconSize;
        this.appName = appName;
        this.appId = appId;
        this.cornerRadius = cornerRadius;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Sets the lowest bit before updateChangedFlags, so changedFlags 4 becomes 5 and the
        // restarted call is forced rather than skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        RemoteAppsOverlayKt.RemoteAppIconView_WH_ejsw(app, iconSize, appName, appId, cornerRadius, modifier, composer,
                updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
