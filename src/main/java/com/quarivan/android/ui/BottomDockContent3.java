/*
 * Captures every argument of one BottomDockViewKt.BottomDockView call, including its three changed
 * words and defaultFlags, so the call can be replayed later. Invoking it with a composer runs each
 * changed word through updateChangedFlags and then forwards everything. The second argument is
 * ignored. All captured values, the booleans and indexes included, are the ones from the call that
 * created this instance.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import icons.AppIconInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.remote.RemoteWindowInfo;
import remote.SessionState;

public final class BottomDockContent3 implements Function2 {

    public final SessionState session;
    public final AppIconInfo iconCache;
    public final CrossAppDropController controller;
    /**
     * Flags such as expanded, animated, showLabels, locked and compact are stored by value, so a
     * replay never sees later changes to them and needs a new instance for that.
     */
    public final boolean expanded;
    public final Function1 onExpandToggle;
    public final boolean animated;
    public final Function1 onDismiss;
    public final int selectedIndex;
    public final Function0 onSelect;
    public final RemoteWindowInfo windowInfo;
    public final boolean showLabels;
    public final boolean locked;
    public final boolean compact;
    public final Function2 iconContent;
    public final Function1 onAddClick;
    public final Function0 onLongClick;
    public final Function0 onReorder;
    public final W.r_2 modifier;
    public final W1.f_2 slotContent;
    public final Function1 onStart;
    public final Function1 onStop;
    /**
     * The parameters' change bits are split over three words, while defaultFlags is forwarded
     * exactly as captured.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaultFlags;

    public BottomDockContent3(SessionState session, AppIconInfo iconCache, CrossAppDropController controller,
            boolean expanded, Function1 onExpandToggle, boolean animated, Function1 onDismiss, int selectedIndex,
            Function0 onSelect, RemoteWindowInfo windowInfo, boolean showLabels, boolean locked, boolean compact,
            Function2 iconContent, Function1 onAddClick, Function0 onLongClick, Function0 onReorder,
            W.r_2 modifier, W1.f_2 slotContent, Function1 onStart, Function1 onStop, int changed, int changed1,
            int changed2, int defaultFlags) {
        this.session = session;
        this.iconCache = iconCache;
        this.controller = controller;
        this.expanded = expanded;
        this.onExpandToggle = onExpandToggle;
        this.animated = animated;
        this.onDismiss = onDismiss;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.windowInfo = windowInfo;
        this.showLabels = showLabels;
        this.locked = locked;
        this.compact = compact;
        this.iconContent = iconContent;
        this.onAddClick = onAddClick;
        this.onLongClick = onLongClick;
        this.onReorder = onReorder;
        this.modifier = modifier;
        this.slotContent = slotContent;
        this.onStart = onStart;
        this.onStop = onStop;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        // Setting the low bit (value 1) of the first word forces the replayed call to recompose
        // rather than skip, and each word is passed through updateChangedFlags before use.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);

        // The argument order must match BottomDockView's parameter list exactly, since moving one
        // value here would hand it to the wrong parameter.
        BottomDockViewKt.BottomDockView(
                session, iconCache, controller, expanded, onExpandToggle, animated, onDismiss, selectedIndex,
                onSelect, windowInfo, showLabels, this.locked, compact, iconContent, onAddClick, onLongClick,
                onReorder, modifier, slotContent, onStart, onStop, composer,
                updatedChanged, updatedChanged1, updatedChanged2, defaultFlags);

        return Unit.INSTANCE;
    }
}
