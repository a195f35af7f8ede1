/*
 * Captures the arguments of one ConnectionFormKt.renderConnectionForm call so the form can be
 * drawn later through a two-argument Compose lambda. The constructor stores thirteen values by
 * position. invoke passes them, the supplied Composer and the two captured flag words straight to
 * renderConnectionForm.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import app.crypto.AppIconCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.remote.RemoteAppsState;
import app.remote.DockAppItem;
import kotlin.jvm.functions.Function1;

public final class ConnectionFormLambda implements Function2 {
    public final DockAppItem state;
    public final RemoteAppsState draft;
    public final AppIconCache icon;
    public final int count;
    public final float weightDp;
    public final boolean enabled;
    public final Function0 onSubmit;
    public final Function2 bodyContent;
    public final Function3 onSelect;
    public final Function1 onChange;
    public final Function1 onHelp;
    /**
     * Both flag words are forwarded unchanged on every invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        // Order matters: onChange and onHelp share the type Function1, so swapping them would
        // compile yet wire each handler into the other's slot.
        ConnectionFormKt.renderConnectionForm(this.state, this.draft, this.icon, this.count, this.weightDp, this.enabled, this.onSubmit, this.bodyContent, this.onSelect, this.onChange, this.onHelp, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Stored by position, not by name: tileTextStyle becomes count, wallpaperDrawable becomes
     * weightDp and fileTransferSummaryState becomes enabled, and the last two ints become
     * changedFlags and defaultFlags.
     */
    public ConnectionFormLambda(DockAppItem connectionFormState, RemoteAppsState form, AppIconCache applyConnectionFormAutofillCredentials, int tileTextStyle, float wallpaperDrawable, boolean fileTransferSummaryState, Function0 fileTransferSummaryThrottle, Function2 labelTextStyle, Function3 float_high_priority_copy, Function1 onToggleSelected, Function1 packedValue, int theme, int cacheKey) {
        super();
        this.state = connectionFormState;
        this.draft = form;
        this.icon = applyConnectionFormAutofillCredentials;
        this.count = tileTextStyle;
        this.weightDp = wallpaperDrawable;
        this.enabled = fileTransferSummaryState;
        this.onSubmit = fileTransferSummaryThrottle;
        this.bodyContent = labelTextStyle;
        this.onSelect = float_high_priority_copy;
        this.onChange = onToggleSelected;
        this.onHelp = packedValue;
        this.changedFlags = theme;
        this.defaultFlags = cacheKey;
    }
}
