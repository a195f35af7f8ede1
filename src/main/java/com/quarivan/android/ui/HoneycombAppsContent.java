package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.crypto.AppIconCache;

import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that calls WatchHoneycombAppsView again with its captured arguments on
 * recomposition.
 */
public final class HoneycombAppsContent implements Function2 {
    public final List apps;
    public final String query;
    public final AppIconCache selectedApp;
    public final int columns;
    public final String title;
    public final Function1 onAppSelected;
    public final Function3 onAction;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public HoneycombAppsContent(List apps, String query, AppIconCache selectedApp, int columns, String title,
                                Function1 onAppSelected, Function3 onAction,
                                Modifier modifier, int changedFlags, int changedFlags2) {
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
        // Only the first mask gets bit 0 and goes through updateChangedFlags. The second mask is
        // passed exactly as captured.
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
        return Unit.INSTANCE;
    }
}
