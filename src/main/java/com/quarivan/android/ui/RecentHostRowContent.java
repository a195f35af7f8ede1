/*
 * Holds the arguments of one ConnectHomeScreenKt.showDeviceWallpaperCard call for a recent host
 * row and replays that call when invoked with a composer. The stored changed mask is forwarded
 * exactly as captured.
 */
package com.quarivan.android.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import app.hosts.DeviceRowState;

import com.quarivan.android.data.RecentHostEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecentHostRowContent implements Function2 {
    public final RecentHostEntry $host;
    public final DeviceRowState $hostState;
    public final boolean $isOnline;
    public final Bitmap $icon;
    public final boolean $isSelected;
    public final boolean $isEnabled;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Function0 $onDelete;
    public final int $$changed;

    /**
     * The constructor only stores references, so the entry, state, bitmap and callbacks are the
     * caller's own objects.
     */
    public RecentHostRowContent(RecentHostEntry recentHostEntry, DeviceRowState deviceRowState, boolean isOnline, Bitmap bitmap, boolean isSelected, boolean isEnabled, Function0 onClick, Function0 onLongClick, Function0 onDelete, int changed) {
        this.$host = recentHostEntry;
        this.$hostState = deviceRowState;
        this.$isOnline = isOnline;
        this.$icon = bitmap;
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onDelete = onDelete;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // Unlike CurrentAppDrawerSheetCall, this passes $$changed without updateChangedFlags or
        // the forcing bit, and it ignores the incoming changed integer.
        ConnectHomeScreenKt.showDeviceWallpaperCard(this.$host, this.$hostState, this.$isOnline, this.$icon, this.$isSelected, this.$isEnabled, this.$onClick, this.$onLongClick, this.$onDelete, $composer, this.$$changed);
        return Unit.INSTANCE;
    }
}
