/*
 * Builds the entries of a dock item's dropdown menu from the current RemoteAppsState. It looks up
 * the running app whose appId matches the dock item. If one is found, the menu shows one entry per
 * window, a divider when any windows exist, and three actions. Otherwise it shows a single row.
 * Both cases then add a pin entry whose label depends on whether the app id is pinned, and running
 * apps get two more actions after it. Each click handler is remembered in the Composer, rebuilt
 * only when its inputs change, and handed expandedState, the MutableState this menu shares with
 * the code that opens it.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.remote.RemoteAppsState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import kotlin.jvm.functions.Function1;
import app.remote.DockAppItem;
import app.remote.RemoteAppInfo;
import app.remote.RemoteWindowInfo;

public final class DockAppMenuContent implements Function3 {
	public final RemoteAppsState menu;
	public final DockAppItem item;
	public final Function3 contentRenderer;
	public final Function1 onEdit;
	public final Function2 onSelect;
	public final Function1 onRemove;
	/**
	 * Shared with the code that shows the menu; every handler built below receives it.
	 */
	public final MutableState expandedState;

	/**
	 * Parameters map in order to menu, item, contentRenderer, onEdit, onSelect, onRemove and
	 * expandedState, whatever their names say.
	 */
	public DockAppMenuContent(final RemoteAppsState appListState, final DockAppItem connectionFormState, final Function3 composableTriFunction, final Function1 oneArgAction, final Function2 composableBiFunction, final Function1 oneArgAction2, final MutableState mutableState) {
		this.menu = appListState;
		this.item = connectionFormState;
		this.contentRenderer = composableTriFunction;
		this.onEdit = oneArgAction;
		this.onSelect = composableBiFunction;
		this.onRemove = oneArgAction2;
		this.expandedState = mutableState;
	}

	@Override
	public final Object invoke(final Object o, final Object o2, final Object o3) {
		// Untyped Function3 entry used by DropdownMenu: it unboxes the flags and delegates to the
		// typed overload.
		this.invoke((ColumnScope)o, (Composer)o2, ((Number)o3).intValue());
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	public final void invoke(final ColumnScope $this$DropdownMenu, Composer startRestartGroup, final int n) {
		Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
		// When the 0x11 mask equals 0x10 (no reported change) and the Composer allows skipping,
		// the previous menu body is reused and nothing below runs.
		if ((n & 0x11) == 0x10 && startRestartGroup.getSkipping()) {
			startRestartGroup.skipToGroupEnd();
		}
		else {
			if (ComposerKt.isTraceInProgress()) {
				// A trace section is opened only while tracing is active, and the matching
				// traceEventEnd at the bottom closes it on the same path.
				ComposerKt.traceEventStart(-1074599628, n, -1, "com.quarivan.android.ui.DockAppCell.<anonymous>.<anonymous> (BottomDockView.kt:995)");
			}
			final RemoteAppsState menu = this.menu;
			final DockAppItem item = this.item;
			// First running entry with this dock item's app id, or null when the app is not running
			final Iterator iterator = menu.running.iterator();
			RemoteAppInfo connectionInfo = null;
			while (iterator.hasNext()) {
				final RemoteAppInfo next = (RemoteAppInfo) iterator.next();
				// Intrinsics.areEqual is null-safe, so a null appId matches a running entry whose
				// appId is also null.
				if (Intrinsics.areEqual(next.appId, item.appId)) {
					connectionInfo = next;
					break;
				}
			}
			final String appId = item.appId;
			// Read once per composition and captured by PinItemLabel below.
			final boolean contains = menu.pinnedAppIDs.contains(appId);
			final MutableState expandedState = this.expandedState;
			final Function2 onSelect = this.onSelect;
			final Function3 contentRenderer = this.contentRenderer;
			if (connectionInfo != null) {
				// Every startReplaceGroup here has an endReplaceGroup on the same path. The
				// distinct integer keys keep the running and not-running layouts in separate slot
				// groups, so adding or moving calls without keeping the pairs balanced corrupts
				// the composition.
				startRestartGroup.startReplaceGroup(965434307);
				startRestartGroup.startReplaceGroup(1000974535);
				final List windows = connectionInfo.windows;
				// Adds one entry per window in list order; an empty list adds none.
				for (final RemoteWindowInfo next2 : (List<RemoteWindowInfo>) windows) {
					final ComposableLambda windowLabel = ComposableLambdaKt.rememberComposableLambda(-849780026, true, new WindowItemLabel(connectionInfo, next2), startRestartGroup, 54);
					startRestartGroup.startReplaceGroup(-1532163013);
					// Uses | rather than || so every changed() call runs and the Composer's slots
					// stay in step. The handler is rebuilt when onSelect, the item instance or
					// this window differs, or on first composition while the slot holds
					// Composer.Empty.
					final boolean b0 = startRestartGroup.changed(onSelect) | startRestartGroup.changedInstance(item) | startRestartGroup.changed(next2);
					final Object rememberedValue0 = startRestartGroup.rememberedValue();
					Object selectAction;
					if (b0 || rememberedValue0 == Composer.Companion.getEmpty()) {
						selectAction = new SessionActionLambda(onSelect, item, next2, expandedState, 0);
						startRestartGroup.updateRememberedValue(selectAction);
					}
					else {
						selectAction = rememberedValue0;
					}
					startRestartGroup.endReplaceGroup();
					// Only the label and click handler are set; the final 508 mask makes
					// DropdownMenuItem use its defaults for the null and false arguments.
					AndroidMenu_androidKt.DropdownMenuItem((Function2) windowLabel, (Function0)selectAction, null, null, null, false, null, null, null, startRestartGroup, 6, 508);
				}
				startRestartGroup.endReplaceGroup();
				startRestartGroup.startReplaceGroup(1000994816);
				// The divider separates the window entries from the app actions. It is left out
				// when there are no windows, so the menu does not open with a bare divider.
				if (!windows.isEmpty()) {
					T.m0_2.HorizontalDivider_9IZ8Weo(null, 0.0f, UiColors.outlineColor, startRestartGroup, 0, 3);
				}
				startRestartGroup.endReplaceGroup();
				final ComposableLambda titleContent = ComposableSingletons3.titleContent;
				startRestartGroup.startReplaceGroup(1001002677);
				final boolean b = startRestartGroup.changed(contentRenderer) | startRestartGroup.changedInstance(item);
				final Object rememberedValue = startRestartGroup.rememberedValue();
				Object o;
				if (b || rememberedValue == Composer.Companion.getEmpty()) {
					// WindowActionCommand is built with variants 0, 1, 2 and 3 in this method. All
					// share contentRenderer, item and expandedState and differ only in the
					// trailing integer, whose meaning lies in WindowActionCommand.
					o = new WindowActionCommand(contentRenderer, item, expandedState, 0);
					startRestartGroup.updateRememberedValue(o);
				}
				else {
					o = rememberedValue;
				}
				startRestartGroup.endReplaceGroup();
				AndroidMenu_androidKt.DropdownMenuItem((Function2) titleContent, (Function0)o, null, null, null, false, null, null, null, startRestartGroup, 6, 508);
				final ComposableLambda subtitleContent = ComposableSingletons3.subtitleContent;
				startRestartGroup.startReplaceGroup(1001011909);
				final Function1 onEdit = this.onEdit;
				final boolean b2 = startRestartGroup.changed(onEdit) | startRestartGroup.changedInstance(item);
				final Object rememberedValue2 = startRestartGroup.rememberedValue();
				Object editAction;
				if (b2 || rememberedValue2 == Composer.Companion.getEmpty()) {
					// ItemClickHandler variant 0 wraps onEdit; variant 1 further down wraps
					// onRemove.
					editAction = new ItemClickHandler(onEdit, item, expandedState, 0);
					startRestartGroup.updateRememberedValue(editAction);
				}
				else {
					editAction = rememberedValue2;
				}
				startRestartGroup.endReplaceGroup();
				AndroidMenu_androidKt.DropdownMenuItem((Function2) subtitleContent, (Function0)editAction, null, null, null, false, null, null, null, startRestartGroup, 6, 508);
				final ComposableLambda iconContent = ComposableSingletons3.iconContent;
				startRestartGroup.startReplaceGroup(1001020432);
				final boolean b3 = startRestartGroup.changed(contentRenderer) | startRestartGroup.changedInstance(item);
				final Object rememberedValue3 = startRestartGroup.rememberedValue();
				Object o2;
				if (b3 || rememberedValue3 == Composer.Companion.getEmpty()) {
					o2 = new WindowActionCommand(contentRenderer, item, expandedState, 1);
					startRestartGroup.updateRememberedValue(o2);
				}
				else {
					o2 = rememberedValue3;
				}
				startRestartGroup.endReplaceGroup();
				AndroidMenu_androidKt.DropdownMenuItem((Function2) iconContent, (Function0)o2, null, null, null, false, null, null, null, startRestartGroup, 6, 508);
				startRestartGroup.endReplaceGroup();
			}
			else {
				// Not-running case: one row whose handler reaches onSelect through
				// DisplayItemClickLambda, with no window argument.
				startRestartGroup.startReplaceGroup(967033814);
				final ComposableLambda rowContent = ComposableSingletons3.rowContent;
				startRestartGroup.startReplaceGroup(1001029962);
				final boolean b4 = startRestartGroup.changed(onSelect) | startRestartGroup.changedInstance(item);
				final Object rememberedValue4 = startRestartGroup.rememberedValue();
				Object o3;
				if (b4 || rememberedValue4 == Composer.Companion.getEmpty()) {
					o3 = new DisplayItemClickLambda(onSelect, item, expandedState, 0);
					startRestartGroup.updateRememberedValue(o3);
				}
				else {
					o3 = rememberedValue4;
				}
				startRestartGroup.endReplaceGroup();
				AndroidMenu_androidKt.DropdownMenuItem((Function2) rowContent, (Function0)o3, null, null, null, false, null, null, null, startRestartGroup, 6, 508);
				startRestartGroup.endReplaceGroup();
			}
			// This entry appears in both cases. Its label comes from the pinned flag, and its
			// click handler wraps onRemove.
			final ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1490861924, true, new PinItemLabel(contains), startRestartGroup, 54);
			startRestartGroup.startReplaceGroup(1001039961);
			final Function1 onRemove = this.onRemove;
			final boolean b5 = startRestartGroup.changed(onRemove) | startRestartGroup.changedInstance(item);
			final Object rememberedValue5 = startRestartGroup.rememberedValue();
			Object removeAction;
			if (b5 || rememberedValue5 == Composer.Companion.getEmpty()) {
				removeAction = new ItemClickHandler(onRemove, item, expandedState, 1);
				startRestartGroup.updateRememberedValue(removeAction);
			}
			else {
				removeAction = rememberedValue5;
			}
			startRestartGroup.endReplaceGroup();
			AndroidMenu_androidKt.DropdownMenuItem((Function2) rememberComposableLambda, (Function0)removeAction, null, null, null, false, null, null, null, startRestartGroup, 6, 508);
			// These last two actions appear only for a running app and always come after the pin
			// entry.
			if (connectionInfo != null) {
				final ComposableLambda footerContent = ComposableSingletons3.footerContent;
				startRestartGroup.startReplaceGroup(1001049200);
				final boolean b6 = startRestartGroup.changed(contentRenderer) | startRestartGroup.changedInstance(item);
				final Object rememberedValue6 = startRestartGroup.rememberedValue();
				Object o4;
				if (b6 || rememberedValue6 == Composer.Companion.getEmpty()) {
					o4 = new WindowActionCommand(contentRenderer, item, expandedState, 2);
					startRestartGroup.updateRememberedValue(o4);
				}
				else {
					o4 = rememberedValue6;
				}
				startRestartGroup.endReplaceGroup();
				AndroidMenu_androidKt.DropdownMenuItem((Function2) footerContent, (Function0)o4, null, null, null, false, null, null, null, startRestartGroup, 6, 508);
				final ComposableLambda dialogContent = ComposableSingletons3.dialogContent;
				startRestartGroup.startReplaceGroup(1001058133);
				final boolean b7 = startRestartGroup.changed(contentRenderer) | startRestartGroup.changedInstance(item);
				final Object rememberedValue7 = startRestartGroup.rememberedValue();
				Object o5;
				if (b7 || rememberedValue7 == Composer.Companion.getEmpty()) {
					o5 = new WindowActionCommand(contentRenderer, item, expandedState, 3);
					startRestartGroup.updateRememberedValue(o5);
				}
				else {
					o5 = rememberedValue7;
				}
				startRestartGroup.endReplaceGroup();
				AndroidMenu_androidKt.DropdownMenuItem((Function2) dialogContent, (Function0)o5, null, null, null, false, null, null, null, startRestartGroup, 6, 508);
			}
			// Closes the section opened by traceEventStart; the skip path above never opened one.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
	}
}
