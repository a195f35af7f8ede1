package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import domain.AppListState;
import app.remote.ScreenMode;
import icons.AppIconInfo;

/**
 * Restart lambda for AllRemoteAppsSheet. It holds every argument of the original call.
 */
public final class AllRemoteAppsSheetContent implements W1.e_2 {

    public final AppListState session;

    public final AppIconInfo settings;

    public final ScreenMode deviceInfo;

    public final boolean connected;

    public final boolean loading;

    public final W1.a_2 onRefresh;

    public final W1.c_2 onItemSelected;

    public final W1.a_2 onClose;

    public final W1.e_2 header;

    public final W1.e_2 footer;

    public final W1.f_2 itemContent;

    public final W1.a_2 onDismiss;

    public final int changedFlags;

    public final int forceFlags;

    public AllRemoteAppsSheetContent(
        AppListState session,
        AppIconInfo settings,
        ScreenMode deviceInfo,
        boolean connected,
        boolean loading,
        W1.a_2 onRefresh,
        W1.c_2 onItemSelected,
        W1.a_2 onClose,
        W1.e_2 header,
        W1.e_2 footer,
        W1.f_2 itemContent,
        W1.a_2 onDismiss,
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
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return J1.n_2.a;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 1 is forced on before updateChangedFlags, while the force flags are updated without
        // it. The incoming changed value is not used.
        int changedWithSelf = changedFlags | 1;
        int force = forceFlags;
        W1.a_2 dismiss = onDismiss;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedWithSelf);
        int updatedForce = RecomposeScopeImplKt.updateChangedFlags(force);
        // Arguments must keep the same order as AllRemoteAppsSheet's parameters. Several share the
        // types W1.a_2 and W1.e_2, so a swap would still compile.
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
