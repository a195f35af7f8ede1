/*
 * Captures the arguments of a renderPortraitWindowListCard call so it can be made again with a new
 * Composer. invoke ignores its integer argument and forwards the theme, model, strings, the select
 * and action callbacks and the modifier. It passes the first flag word with bit 0 set and the
 * second word as stored.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.remote.RemoteUiStrings;
import app.remote.RemoteSpaceInfo;
import androidx.compose.ui.Modifier;

public final class PanelWithStateComposable implements Function2 {

    /**
     * First flag word. It is forwarded with bit 0 set, for example 0 becomes 1 and 6 becomes 7.
     */
    public final int $changed;

    /**
     * Second flag word, forwarded exactly as stored.
     */
    public final int $changed1;

    public final Modifier $modifier;

    public final RemoteUiStrings $config;

    /**
     * Callback forwarded as the fifth argument, after onSelect.
     */
    public final Function1 $onAction;

    /**
     * Callback forwarded as the fourth argument, ahead of onAction.
     */
    public final Function1 $onSelect;

    public final RemoteSpaceInfo $theme;

    public final SpaceOverviewUiState $model;

    /**
     * Takes the two callbacks with onSelect first, and the two flag words after the modifier.
     */
    public PanelWithStateComposable(RemoteSpaceInfo theme, SpaceOverviewUiState model, RemoteUiStrings config, Function1 onSelect, Function1 onAction, Modifier modifier, int changed, int changed1) {
        this.$theme = theme;
        this.$model = model;
        this.$config = config;
        this.$onSelect = onSelect;
        this.$onAction = onAction;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first flag word is forwarded with the forced bit set; neither word is
        // normalised.
        int $dirty = this.$changed | 1;
        // This word skips the bit-0 OR that the first word gets.
        int changed1 = this.$changed1;
        SpaceOverviewViewKt.renderPortraitWindowListCard(this.$theme, this.$model, this.$config, this.$onSelect, this.$onAction, this.$modifier, composer, $dirty, changed1);
        return Unit.INSTANCE;
    }
}
