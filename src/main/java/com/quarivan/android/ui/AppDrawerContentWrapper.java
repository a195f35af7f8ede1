/*
 * Captures every argument of one PanelStateKt.CurrentAppDrawerContent call so that Compose can
 * repeat that exact call when its recompose scope runs again. invoke takes the Composer, ignores
 * the boxed Integer and forwards the stored fields unchanged. Only the two changed-flag words pass
 * through RecomposeScopeImplKt.updateChangedFlags first; extraFlags goes as captured.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.crypto.AppIconCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.remote.RemoteAppsState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class AppDrawerContentWrapper implements Function2 {
	public final RemoteAppsState model;
	public final AppIconCache drawerState;
	public final boolean isExpanded;
	public final boolean isEnabled;
	public final Function0 onClose;
	public final Function2 onFirstItem;
	public final Function2 onSecondItem;
	public final Function3 onItemSelect;
	public final Function1 onGroupSelect;
	public final Function5 listState;
	public final Function0 onHeaderClick;
	/**
	 * The two flag words and extraFlags keep the values from the first call and are only adjusted
	 * at the moment invoke forwards them.
	 */
	public final int changedFlagsA;
	public final int changedFlagsB;
	public final int extraFlags;

	public AppDrawerContentWrapper(final RemoteAppsState model, final AppIconCache drawerState, final boolean isExpanded, final boolean isEnabled, final Function0 onClose, final Function2 onFirstItem, final Function2 onSecondItem, final Function3 onItemSelect, final Function1 onGroupSelect, final Function5 listState, final Function0 onHeaderClick, final int changedFlagsA, final int changedFlagsB, final int extraFlags) {
		this.model = model;
		this.drawerState = drawerState;
		this.isExpanded = isExpanded;
		this.isEnabled = isEnabled;
		this.onClose = onClose;
		this.onFirstItem = onFirstItem;
		this.onSecondItem = onSecondItem;
		this.onItemSelect = onItemSelect;
		this.onGroupSelect = onGroupSelect;
		this.listState = listState;
		this.onHeaderClick = onHeaderClick;
		this.changedFlagsA = changedFlagsA;
		this.changedFlagsB = changedFlagsB;
		this.extraFlags = extraFlags;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		// The second argument is unboxed but not used; the flag words come from the fields
		// instead.
		final Composer composer = (Composer)o;
		((Integer)o2).intValue();
		// The first word gets bit 0x1 before updateChangedFlags, which Compose reads as a forced
		// call, so the drawer content runs rather than skipping on this restart; the second word
		// keeps its captured change bits.
		PanelStateKt.CurrentAppDrawerContent(model, drawerState, isExpanded, isEnabled, onClose, onFirstItem, onSecondItem, onItemSelect, onGroupSelect, listState, onHeaderClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlagsA | 0x1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsB), extraFlags);
		return Unit.INSTANCE;
	}
}
