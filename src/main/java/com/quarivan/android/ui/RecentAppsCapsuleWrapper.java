/*
 * Stores the arguments of one RecentAppsFloatingCapsule call, including its change and default
 * masks. invoke calls that composable again with the stored values and the composer it is given,
 * and ignores the int argument.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.crypto.AppIconCache;
import app.remote.RemoteAppsState;
import androidx.compose.ui.Modifier;

public final class RecentAppsCapsuleWrapper implements Function2 {
    public final RemoteAppsState $screenState;
    public final AppIconCache $hostState;
    public final boolean $visible;
    public final Function0 $onClose;
    public final Function1 $onOpenApp;
    public final Function0 $onRefresh;
    public final Function1 $onRecentSelected;
    public final Modifier $modifier;
    /**
     * These are the change and default bit masks from the original call. Only `$$changed` is
     * altered before reuse; `$$default` is passed through as stored.
     */
    public final int $$changed;
    public final int $$default;

    public RecentAppsCapsuleWrapper(RemoteAppsState screenState, AppIconCache hostState, boolean visible, Function0 onClose, Function1 onOpenApp, Function0 onRefresh, Function1 onRecentSelected, Modifier modifier, int i, int i2) {
        $screenState = screenState;
        $hostState = hostState;
        $visible = visible;
        $onClose = onClose;
        $onOpenApp = onOpenApp;
        $onRefresh = onRefresh;
        $onRecentSelected = onRecentSelected;
        $modifier = modifier;
        $$changed = i;
        $$default = i2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        ((Number) arg1).intValue();
        // OR-ing with 1 sets bit 0, so the re-run cannot skip. The result then goes through
        // updateChangedFlags before being handed to the composable.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PanelStateKt.RecentAppsFloatingCapsule($screenState, $hostState, $visible, $onClose, $onOpenApp, $onRefresh, $onRecentSelected, $modifier, $composer, i, $$default);
        return Unit.INSTANCE;
    }
}
