/*
 * Click handler for a resolution choice. It closes the dialog by setting dialogOpen to false, then
 * passes the preset's width, height and boolean flag to onApply.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ResolutionPresetAction implements Function0 {
	public final int preset;
	public final Function3 onApply;
	public final MutableState dialogOpen;

	public ResolutionPresetAction(final Function3 onApply, final MutableState dialogOpen, final int preset) {
		this.preset = preset;
		this.onApply = onApply;
		this.dialogOpen = dialogOpen;
	}

	@Override
	public final Object invoke() {
		final int preset = this.preset;
		// The dialog is closed before onApply runs, so it stays closed even if onApply throws.
		dialogOpen.setValue(false);
		// Preset 0 gives 1920 by 1080 with false, and 1 gives 2560 by 1440 with true. Any other
		// value, negatives included, gives 3840 by 2160 with true.
		switch (preset) {
		case 0: {
			final int intValue = 1920;
			final int intValue2 = 1080;
			final boolean b = false;
			onApply.invoke(intValue, intValue2, b);
			break;
		}
		case 1: {
			final int intValue3 = 2560;
			final int intValue4 = 1440;
			final boolean b2 = true;
			onApply.invoke(intValue3, intValue4, b2);
			break;
		}
		default: {
			final int intValue5 = 3840;
			final int intValue6 = 2160;
			final boolean b3 = true;
			onApply.invoke(intValue5, intValue6, b3);
			break;
		}
		}
		return Unit.INSTANCE;
	}
}
