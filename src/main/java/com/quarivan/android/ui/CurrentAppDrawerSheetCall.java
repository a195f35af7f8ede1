package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.crypto.AppIconCache;
import app.remote.RemoteAppsState;

/**
 * Re-invokes the drawer sheet with arguments captured at construction. It is used to repeat the
 * call on recomposition.
 */
public final class CurrentAppDrawerSheetCall implements W1.e_2 {
    public final RemoteAppsState $sheetState;
    public final AppIconCache $listState;
    public final boolean $isOpen;
    public final W1.a_2 $onDismiss;
    public final W1.e_2 $onSelect;
    public final W1.e_2 $onLongPress;
    public final W1.f_2 $onAction;
    public final W1.c_2 $onHostSelected;
    public final W1.h_2 $content;
    public final W1.a_2 $onRetry;
    public final int $$changed;
    public final int $$default;

    public CurrentAppDrawerSheetCall(RemoteAppsState $sheetState, AppIconCache $listState, boolean $isOpen, W1.a_2 $onDismiss, W1.e_2 $onSelect, W1.e_2 $onLongPress, W1.f_2 $onAction, W1.c_2 $onHostSelected, W1.h_2 $content, W1.a_2 $onRetry, int $changed, int $default) {
        this.$sheetState = $sheetState;
        this.$listState = $listState;
        this.$isOpen = $isOpen;
        this.$onDismiss = $onDismiss;
        this.$onSelect = $onSelect;
        this.$onLongPress = $onLongPress;
        this.$onAction = $onAction;
        this.$onHostSelected = $onHostSelected;
        this.$content = $content;
        this.$onRetry = $onRetry;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming change value is ignored. The captured flags have their lowest bit set
        // before updateChangedFlags, and the captured defaults mask is passed unchanged, so
        // defaulted parameters stay defaulted.
        PanelStateKt.CurrentAppDrawerSheet(this.$sheetState, this.$listState, this.$isOpen, this.$onDismiss, this.$onSelect, this.$onLongPress, this.$onAction, this.$onHostSelected, this.$content, this.$onRetry, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return J1.n_2.a;
    }
}
