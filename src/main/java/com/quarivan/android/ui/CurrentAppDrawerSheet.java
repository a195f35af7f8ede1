/*
 * Supplies the content of a modal bottom sheet as a three-argument Compose lambda with a
 * ColumnScope receiver. The ten values captured at construction are forwarded to
 * PanelStateKt.CurrentAppDrawerContent, together with a fixed false in the third position,
 * whenever the sheet content recomposes without skipping.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.crypto.AppIconCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.remote.RemoteAppsState;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class CurrentAppDrawerSheet implements Function3 {
    public final RemoteAppsState apps;
    public final AppIconCache drawerState;
    public final boolean loading;
    public final Function0 onDismiss;
    public final Function2 header;
    public final Function2 footer;
    public final Function3 onSelect;
    public final Function1 onRemove;
    public final Function5 onRefresh;
    public final Function0 onClose;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$ModalBottomSheet, Composer $composer, int $changed) {
        // Throws at once if a null receiver is passed, before any composer work starts.
        Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
        // Mask 17 tests bit 0 and bit 4: flags 16 let a skipping composer jump to the group end,
        // while 17 or 0 always recompose the drawer content.
        if ((($changed & 17) == 16 && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(708187003, $changed, -1, "com.quarivan.android.ui.CurrentAppDrawerSheet.<anonymous> (RemoteAppsOverlay.kt:414)");
            }
            // The third argument is always false and loading goes fourth; the trailing ints are
            // constants and are not derived from $changed.
            PanelStateKt.CurrentAppDrawerContent(this.apps, this.drawerState, false, this.loading, this.onDismiss, this.header, this.footer, this.onSelect, this.onRemove, this.onRefresh, this.onClose, $composer, 384, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Each argument goes into the field of the same name and is read again on every recomposition
     * of the sheet content.
     */
    public CurrentAppDrawerSheet(RemoteAppsState apps, AppIconCache drawerState, boolean loading, Function0 onDismiss, Function2 header, Function2 footer, Function3 onSelect, Function1 onRemove, Function5 onRefresh, Function0 onClose) {
        super();
        this.apps = apps;
        this.drawerState = drawerState;
        this.loading = loading;
        this.onDismiss = onDismiss;
        this.header = header;
        this.footer = footer;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onRefresh = onRefresh;
        this.onClose = onClose;
    }
}
