/*
 * Packages the twelve arguments of one RemoteAppsOverlayKt.AllRemoteAppsSheet call, plus two
 * bitmasks, into a Function2 of Composer and Int so that the same sheet call can be run again
 * later. The constructor only stores these values. Each invoke forwards them in constructor order
 * and derives the two trailing Int arguments from the stored masks, not from the changed argument
 * it receives.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.remote.RemoteAppsState;
import app.remote.ScreenMode;
import app.crypto.AppIconCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AllRemoteAppsSheetContent implements Function2 {

    public final RemoteAppsState session;

    public final AppIconCache settings;

    public final ScreenMode deviceInfo;

    public final boolean connected;

    public final boolean loading;

    public final Function0 onRefresh;

    public final Function1 onItemSelected;

    public final Function0 onClose;

    public final Function2 header;

    public final Function2 footer;

    public final Function3 itemContent;

    public final Function0 onDismiss;

    /**
     * Bitmask taken from the caller. invoke sets bit 0 on it before passing it through
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Second bitmask, passed through updateChangedFlags with no bits added.
     */
    public final int forceFlags;

    public AllRemoteAppsSheetContent(
        RemoteAppsState session,
        AppIconCache settings,
        ScreenMode deviceInfo,
        boolean connected,
        boolean loading,
        Function0 onRefresh,
        Function1 onItemSelected,
        Function0 onClose,
        Function2 header,
        Function2 footer,
        Function3 itemContent,
        Function0 onDismiss,
        int changedFlags,
        int forceFlags) {
        this.session = session;
        this.settings = settings;
        this.deviceInfo = deviceInfo;
        this.connected = connected;
        this.loading = loading;
        this.onRefresh = onRefresh;
        this.onItemSelected = onItemSelected;
        this.onClose = onClose;
        this.header = header;
        this.footer = footer;
        this.itemContent = itemContent;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.forceFlags = forceFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or these casts throw ClassCastException. The Unit
        // returned carries no result.
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The incoming changed value is not read. For example, a stored changedFlags of 6 becomes
        // 7 here.
        int changedWithSelf = changedFlags | 1;
        int force = forceFlags;
        Function0 dismiss = onDismiss;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedWithSelf);
        int updatedForce = RecomposeScopeImplKt.updateChangedFlags(force);
        // The argument order must match AllRemoteAppsSheet exactly. Several neighbouring arguments
        // share a type (three Function0 and two Function2), so a swap would still compile.
        RemoteAppsOverlayKt.AllRemoteAppsSheet(
            this.session,
            this.settings,
            this.deviceInfo,
            this.connected,
            this.loading,
            this.onRefresh,
            this.onItemSelected,
            this.onClose,
            this.header,
            this.footer,
            this.itemContent,
            dismiss,
            composer,
            updatedChanged,
            updatedForce
        );
    }
}
