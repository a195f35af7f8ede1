/*
 * Captures every argument of one SessionBrandTopBar call so Compose can repeat that call later
 * with the same values. invoke casts its first argument to the Composer and ignores the second. It
 * then forwards the captured values together with adjusted changed flags and the unchanged default
 * mask.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SessionBrandTopBarContent implements Function2 {
    public final SessionUiState $uiState;
    public final float $topBarHeight;
    public final boolean $showBack;
    public final boolean $showMenu;
    public final Function0 $onBack;
    public final Function0 $onMenu;
    public final Function0 $onSettings;
    public final Function0 $onDisconnect;
    public final Function0 $onFullscreen;
    public final Modifier $modifier;
    /**
     * These are the changed and default bit masks from the captured call. $$default is forwarded
     * unchanged.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * The parameters are positional and follow SessionBrandTopBar's order. The five Function0
     * callbacks share one type, so swapping two of them would still compile.
     */
    public SessionBrandTopBarContent(SessionUiState sessionUiState, float f, boolean z, boolean z2, Function0 noArgAction, Function0 noArgAction2, Function0 noArgAction3, Function0 noArgAction4, Function0 noArgAction5, Modifier modifier, int i, int i2) {
        this.$uiState = sessionUiState;
        this.$topBarHeight = f;
        this.$showBack = z;
        this.$showMenu = z2;
        this.$onBack = noArgAction;
        this.$onMenu = noArgAction2;
        this.$onSettings = noArgAction3;
        this.$onDisconnect = noArgAction4;
        this.$onFullscreen = noArgAction5;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets bit 0 of the captured changed flags, the bit Compose uses to force a repeated call
        // to run rather than skip, before updateChangedFlags adjusts them.
        SessionBrandTopBarKt.SessionBrandTopBar(this.$uiState, this.$topBarHeight, this.$showBack, this.$showMenu, this.$onBack, this.$onMenu, this.$onSettings, this.$onDisconnect, this.$onFullscreen, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
