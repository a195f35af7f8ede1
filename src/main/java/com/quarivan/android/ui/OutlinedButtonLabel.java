/*
 * Stateless content for an OutlinedButton row: a single Text with a fixed string at 14 sp in
 * semi-bold weight. Nothing is captured, so the one shared INSTANCE serves every use.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;

public final class OutlinedButtonLabel implements Function3 {
	public static final OutlinedButtonLabel INSTANCE;

	static {
		INSTANCE = new OutlinedButtonLabel();
	}

	@Override
	public final Object invoke(final Object o, final Object o2, final Object o3) {
		this.invoke((RowScope)o, (Composer)o2, ((Number)o3).intValue());
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	public final void invoke(final RowScope $this$OutlinedButton, Composer startRestartGroup, final int n) {
		Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
		// Skips only when the flags report no change and the Composer permits skipping; returning
		// early also avoids the trace calls below.
		if ((n & 0x11) == 0x10) {
			if (startRestartGroup.getSkipping()) {
				startRestartGroup.skipToGroupEnd();
				return;
			}
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-2002641071, n, -1, "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-2.<anonymous> (SecurityV3Ui.kt:197)");
		}
		final long fontSize = TextUnitKt.getSp(14);
		// Only the text, font size and FontWeight.SemiBold are set. The zeros, nulls and false are
		// placeholders that the trailing masks tell Text to replace with its defaults.
		T.i3.Text__4IGK_g("\u91cd\u65b0\u4fe1\u4efb", null, 0L, fontSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 199686, 0, 131030);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}
}
