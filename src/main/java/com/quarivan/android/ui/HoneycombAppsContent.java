/*
 * Holds every argument of one WatchHoneycombAppsView call so the call can be replayed with a fresh
 * Composer, which is how Compose re-enters a composable on recomposition. invoke takes the
 * Composer and a boxed int, ignores the int, and re-issues the call with the stored values in
 * their original order.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.crypto.AppIconCache;

import java.util.List;

public final class HoneycombAppsContent implements W1.e_2 {
    public final List apps;
    public final String query;
    public final AppIconCache selectedApp;
    public final int columns;
    public final String title;
    public final W1.c_2 onAppSelected;
    public final W1.f_2 onAction;
    public final W.r_2 modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public HoneycombAppsContent(List apps, String query, AppIconCache selectedApp, int columns, String title,
                                W1.c_2 onAppSelected, W1.f_2 onAction,
                                W.r_2 modifier, int changedFlags, int changedFlags2) {
        this.apps = apps;
        this.query = query;
        this.selectedApp = selectedApp;
        this.columns = columns;
        this.title = title;
        this.onAppSelected = onAppSelected;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the first mask before updateChangedFlags, and passes changedFlags2 exactly
        // as captured. The boxed int argument is unboxed only to be dropped, so a null or
        // non-Integer there throws.
        WatchHoneycombAppsViewKt.WatchHoneycombAppsView(
                this.apps,
                this.query,
                this.selectedApp,
                this.columns,
                this.title,
                this.onAppSelected,
                this.onAction,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2
        );
        return J1.n_2.a;
    }
}
