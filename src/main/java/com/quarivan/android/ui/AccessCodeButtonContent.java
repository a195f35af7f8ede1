/*
 * Builds the inside of a primary button: a label whose text depends on the length of the code held
 * in a shared MutableState, then an 8-unit spacer, then an 18-unit icon. The generic
 * three-argument invoke unboxes the row scope, composer and changed flags and hands them to the
 * composable overload. That overload reads the state during composition, so a changed code value
 * is picked up the next time the content is composed.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;

public final class AccessCodeButtonContent implements Function3 {
    /**
     * Holds the code text shared with the surrounding screen; its value is cast to String and its
     * length is read, so a null value fails with an exception at the length call.
     */
    public final MutableState $state;

    public AccessCodeButtonContent(MutableState mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument arrives boxed as a Number; intValue recovers the changed-flags int
        // that the composable overload expects.
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope limePrimaryButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(limePrimaryButton, "$this$LimePrimaryButton");
        // Skipping needs both conditions: bit 4 set with bit 0 clear, and a composer that allows
        // skipping. For example, i = 16 gives 16 & 17 = 16 and may skip, while i = 17 gives 17 and
        // always recomposes.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1162939728, i, -1, "com.quarivan.android.ui.AccessCodeBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2182)");
            }
            // Worked example for the label below: an 8-character code gives 8 > 6, so the label is
            // built from the prefix, the number 8 and the suffix, while a 6-character code gives
            // the short fixed label.
            MutableState mutableState = this.$state;
            // Codes longer than six characters show their length in the label.
            String k = ((String) mutableState.getValue()).length() > 6 ? E.q_2.k("\u8fde\u63a5\uff08", ((String) mutableState.getValue()).length(), " \u4f4d\uff09") : "\u8fde\u63a5";
            // Only the font size (17 sp) and the semibold weight are set here; every other text
            // argument is passed as null or zero.
            T.i3.Text__4IGK_g(k, null, 0L, TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            // Inserts a fixed 8-unit gap between the label and the trailing icon.
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.q(Modifier.Companion, 8), composer, 6);
            // The icon has a null content description and is sized with 18, matching the row built
            // above.
            T.B0_2.Icon_ww6aTOc(Z1.a_2.w(), null, androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 18), 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
