/*
 * Stores every argument of one RemoteAppsOverlayKt.CurrentAppDrawerSheet call so that call can be
 * replayed later as a Compose restart lambda taking (Composer, Integer). The constructor only
 * stores values. invoke unwraps the composer, ignores the incoming changed integer and forwards
 * the stored arguments unchanged, except that the change flags are adjusted.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.crypto.AppIconCache;
import app.remote.RemoteAppsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class CurrentAppDrawerSheetCall implements Function2 {
    public final RemoteAppsState $sheetState;
    public final AppIconCache $listState;
    public final boolean $isOpen;
    public final Function0 $onDismiss;
    public final Function2 $onSelect;
    public final Function2 $onLongPress;
    public final Function3 $onAction;
    public final Function1 $onHostSelected;
    public final Function5 $content;
    public final Function0 $onRetry;
    /**
     * Change and default bitmasks from the original call; $$default is passed through as it was
     * captured.
     */
    public final int $$changed;
    public final int $$default;

    public CurrentAppDrawerSheetCall(RemoteAppsState $sheetState, AppIconCache $listState, boolean $isOpen, Function0 $onDismiss, Function2 $onSelect, Function2 $onLongPress, Function3 $onAction, Function1 $onHostSelected, Function5 $content, Function0 $onRetry, int $changed, int $default) {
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
        // Bit 0 is ORed into the stored flags before updateChangedFlags, which forces the replayed
        // call to recompose instead of skipping. The second invoke argument is discarded because
        // the stored masks already describe the stored arguments.
        RemoteAppsOverlayKt.CurrentAppDrawerSheet(this.$sheetState, this.$listState, this.$isOpen, this.$onDismiss, this.$onSelect, this.$onLongPress, this.$onAction, this.$onHostSelected, this.$content, this.$onRetry, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
