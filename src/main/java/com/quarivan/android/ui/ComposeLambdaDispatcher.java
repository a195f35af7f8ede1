/*
 * Three different composable calls share one Function2 class, and kind picks which one runs when
 * Compose invokes it with a Composer. The first constructor fixes kind at 1 and takes an
 * ImageVector. The second takes kind from its caller, so target holds a List, an ImageVector or a
 * String, and callback a Function1 or Function0, depending on kind.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;

public final class ComposeLambdaDispatcher implements Function2 {
	/**
	 * Selects the branch in invoke. target and callback must have the types that branch casts to,
	 * or invoke throws ClassCastException.
	 */
	public final int kind;
	public final Object target;
	public final String tag;
	public final boolean flag;
	public final Function callback;
	public final int changedFlags;

	public ComposeLambdaDispatcher(ImageVector target, String tag, boolean flag, Function0 callback, int changedFlags) {
		kind = 1;
		this.target = target;
		this.tag = tag;
		this.flag = flag;
		this.callback = callback;
		this.changedFlags = changedFlags;
	}

	public ComposeLambdaDispatcher(final String tag, final Object target, final boolean flag, final Function1 callback, final int changedFlags, final int kind) {
		this.kind = kind;
		this.tag = tag;
		this.target = target;
		this.flag = flag;
		this.callback = callback;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		switch (kind) {
			case 0: {
				final Composer composer = (Composer)o;
				((Integer)o2).intValue();
				ConnectHomeScreenKt.showLanDiscoveredSection(tag, (List)target, flag, (Function1) callback, composer, changedFlags);
				return Unit.INSTANCE;
			}
			case 1: {
				final Composer composer2 = (Composer)o;
				((Integer)o2).intValue();
				FileTransferSheetKt.renderActionRow((ImageVector)target, tag, flag, (Function0)callback, composer2, changedFlags);
				return Unit.INSTANCE;
			}
			// Any kind other than 0 or 1 lands here, including negative values, so target must be
			// a String and callback a Function1.
			default: {
				final Composer composer3 = (Composer)o;
				((Integer)o2).intValue();
				SessionSettingsAndDiagnosticsSheetsKt.RecomposeSettingsToggleRow(tag, (String)target, flag, (Function1) callback, composer3, changedFlags);
				return Unit.INSTANCE;
			}
		}
	}
}
