package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import appinfo.AppIconInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import model.AppListState;
import model.ConnectionFormState;

/**
 * Captures every argument of renderConnectionForm so the call can be replayed with the same
 * values.
 */
public final class ConnectionFormLambda implements Function2 {
    public final ConnectionFormState state;
    public final AppListState draft;
    public final AppIconInfo icon;
    public final int count;
    public final float weightDp;
    public final boolean enabled;
    public final Function0 onSubmit;
    public final Function2 bodyContent;
    public final Function3 onSelect;
    public final W1.c_2 onChange;
    public final W1.c_2 onHelp;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        ConnectionFormKt.renderConnectionForm(this.state, this.draft, this.icon, this.count, this.weightDp, this.enabled, this.onSubmit, this.bodyContent, this.onSelect, this.onChange, this.onHelp, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Parameters go to fields by position, not by name. For example, the int tileTextStyle becomes
     * count, the float wallpaperDrawable becomes weightDp, and the two trailing ints become the
     * flags.
     */
    public ConnectionFormLambda(ConnectionFormState connectionFormState, AppListState form, AppIconInfo applyConnectionFormAutofillCredentials, int tileTextStyle, float wallpaperDrawable, boolean fileTransferSummaryState, Function0 fileTransferSummaryThrottle, Function2 labelTextStyle, Function3 float_high_priority_copy, W1.c_2 onToggleSelected, W1.c_2 packedValue, int theme, int cacheKey) {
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
