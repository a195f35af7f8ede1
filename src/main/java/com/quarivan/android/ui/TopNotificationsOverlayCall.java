/*
 * Stores every argument of a SessionTopNotificationsOverlay call so the call can be repeated with
 * a new composer. Each invoke repeats it with the stored values and changes only the flags.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.remote.RemoteUiStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class TopNotificationsOverlayCall implements Function2 {
    public final RemoteUiStrings $item;
    public final Modifier $modifier;
    /**
     * Change flags from the original call, reused on every rerun.
     */
    public final int $$changed;
    public final SessionController $controller;
    public final SessionUiState $uiState;
    public final boolean $showNotifications;
    public final String $title;
    public final Function0 $onAction;
    /**
     * Mask of defaulted parameters, passed through unchanged.
     */
    public final int $defaultMask;
    public final boolean $enabled;

    public TopNotificationsOverlayCall(SessionController controller, SessionUiState sessionUiState, RemoteUiStrings itemModel, boolean showNotifications, boolean enabled, String title, Function0 onAction, Modifier modifier, int changed, int defaultMask) {
        this.$controller = controller; this.$uiState = sessionUiState; this.$item = itemModel; this.$showNotifications = showNotifications; this.$enabled = enabled; this.$title = title; this.$onAction = onAction; this.$modifier = modifier; this.$$changed = changed; this.$defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but not used; the flags come from the stored value
        // instead.
        Composer composer = (Composer)obj; ((Integer)obj2).intValue();
        // Sets the lowest bit on the stored flags before updateChangedFlags adjusts them, then
        // hands the result to the overlay call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SpaceOverviewViewKt.SessionTopNotificationsOverlay(this.$controller, this.$uiState, this.$item, this.$showNotifications, this.$enabled, this.$title, this.$onAction, this.$modifier, composer, updateChangedFlags, this.$defaultMask);
        return Unit.INSTANCE;
    }
}
