/*
 * Captures the full argument list of LiveSessionScreenKt.LiveSessionRoot so that the call can be
 * replayed later as a Function2 of composer and flags. The constructor copies its positional
 * parameters into final fields one by one. Invoke passes those fields back in the same order,
 * followed by the composer and the four stored flag ints. Nothing is computed here: correctness
 * depends entirely on the constructor's parameter order lining up with the target's parameter
 * order.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.crypto.BitmapDiskCache;
import app.crypto.ConnectionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SessionScreenContent implements Function2 {
    /**
     * First argument of the replayed call; the session controller passed first to the constructor.
     */
    public final SessionController controller;
    /**
     * Despite its name, this field holds the BitmapDiskCache given as the constructor's third
     * parameter and is passed as LiveSessionRoot's third argument.
     */
    public final BitmapDiskCache callbacks;
    /**
     * Item list passed through as the fourth argument of the replayed call.
     */
    public final List items;
    public final int selectedIndex;
    /**
     * The four flag ints are stored apart from the other arguments and passed after the composer,
     * as the last four arguments of the replayed call.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final int flagsD;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean expanded;
    public final Function1 onSelect;
    public final boolean compact;
    /**
     * Holds the ConnectionStore given as the second constructor parameter and is passed back in
     * second position.
     */
    public final ConnectionStore uiState;
    public final Function0 onRefresh;
    public final Function0 onBack;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Function0 onCancel;
    public final Function0 onOpenSettings;
    public final Function0 onShare;
    public final Function1 onRename;
    public final Function0 onDelete;
    public final Function1 onPin;
    public final Function1 onMove;
    public final Function0 onClear;
    public final Function1 onFilter;
    public final Function1 onSort;
    public final Function1 onSearch;
    public final Function1 onToggle;
    public final Function1 onLink;
    public final Function1 onHide;
    public final Function1 onShow;
    public final Function1 onResize;
    public final Function1 onScroll;
    public final Function0 onReset;
    public final Function1 onApply;

    /**
     * Parameters map to fields by position, not by name. The first Function0 becomes onBack, the
     * first Function1 becomes onSelect, the second Function0 becomes onRefresh, and so on down to
     * onApply. Swapping two parameters of the same function type would compile and silently route
     * callbacks to the wrong slots.
     */
    public SessionScreenContent(SessionController sessionController, ConnectionStore connectionStore, BitmapDiskCache bitmapDiskCache, List list, int i, boolean z, boolean z2, boolean z3, Function0 oneWayAction, Function1 twoWayAction, boolean z4, Function0 oneWayAction2, Function1 twoWayAction2, Function1 twoWayAction3, Function1 twoWayAction4, Function1 twoWayAction5, Function0 oneWayAction3, Function0 oneWayAction4, Function0 oneWayAction5, Function1 twoWayAction6, Function0 oneWayAction6, Function1 twoWayAction7, Function1 twoWayAction8, Function0 oneWayAction7, Function1 twoWayAction9, Function1 twoWayAction10, Function1 twoWayAction11, Function1 twoWayAction12, Function1 twoWayAction13, Function1 twoWayAction14, Function1 twoWayAction15, Function1 twoWayAction16, Function1 twoWayAction17, Function0 oneWayAction8, Function1 twoWayAction18, int i2, int i3, int i4, int i5) {
        this.controller = sessionController;
        this.uiState = connectionStore;
        this.callbacks = bitmapDiskCache;
        this.items = list;
        this.selectedIndex = i;
        this.showHeader = z;
        this.showFooter = z2;
        this.expanded = z3;
        this.onBack = oneWayAction;
        this.onSelect = twoWayAction;
        this.compact = z4;
        this.onRefresh = oneWayAction2;
        this.onItemClick = twoWayAction2;
        this.onItemLongClick = twoWayAction3;
        this.onDismiss = twoWayAction4;
        this.onConfirm = twoWayAction5;
        this.onCancel = oneWayAction3;
        this.onOpenSettings = oneWayAction4;
        this.onShare = oneWayAction5;
        this.onRename = twoWayAction6;
        this.onDelete = oneWayAction6;
        this.onPin = twoWayAction7;
        this.onMove = twoWayAction8;
        this.onClear = oneWayAction7;
        this.onFilter = twoWayAction9;
        this.onSort = twoWayAction10;
        this.onSearch = twoWayAction11;
        this.onToggle = twoWayAction12;
        this.onLink = twoWayAction13;
        this.onHide = twoWayAction14;
        this.onShow = twoWayAction15;
        this.onResize = twoWayAction16;
        this.onScroll = twoWayAction17;
        this.onReset = oneWayAction8;
        this.onApply = twoWayAction18;
        // The four trailing ints are the flag masks; they are kept exactly as given and never
        // combined or adjusted.
        this.flagsA = i2;
        this.flagsB = i3;
        this.flagsC = i4;
        this.flagsD = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flagsC and flagsD are copied into locals, but they reach the call unchanged, in the same
        // slots as before.
        int i = this.flagsC;
        int i2 = this.flagsD;
        // The int passed to invoke is only cast to Integer; the stored flagsA through flagsD go to
        // the target, so the masks fixed at construction time are what it receives.
        LiveSessionScreenKt.LiveSessionRoot(this.controller, this.uiState, this.callbacks, this.items, this.selectedIndex, this.showHeader, this.showFooter, this.expanded, this.onBack, this.onSelect, this.compact, this.onRefresh, this.onItemClick, this.onItemLongClick, this.onDismiss, this.onConfirm, this.onCancel, this.onOpenSettings, this.onShare, this.onRename, this.onDelete, this.onPin, this.onMove, this.onClear, this.onFilter, this.onSort, this.onSearch, this.onToggle, this.onLink, this.onHide, this.onShow, this.onResize, this.onScroll, this.onReset, this.onApply, composer, this.flagsA, this.flagsB, i, i2);
        return Unit.INSTANCE;
    }
}
