/*
 * Emits two DropdownMenuItem entries for the session settings menu. The first entry passes lambda1
 * in its trailing slot only when the screen mode is PHONE; the second passes lambda3 only when the
 * mode is DESKTOP. Each entry's click handler is an ActionClickHandler that captures onSelect and
 * the expanded state. Each handler is kept in its own replace group and rebuilt only when onSelect
 * changes.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import app.remote.ScreenMode;

public final class SessionSettingsMenuContent implements Function3 {
    public final MutableState $expanded;
    public final Function1 $onSelect;
    public final SessionUiState $uiState;

    public SessionSettingsMenuContent(Function1 onSelect, MutableState expanded, SessionUiState uiState) {
        this.$uiState = uiState;
        this.$onSelect = onSelect;
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope dropdownMenuScope, Composer composer, int i) {
        // The DropdownMenu column scope must not be null.
        Intrinsics.checkNotNullParameter(dropdownMenuScope, "$this$DropdownMenu");
        // When bits 0 and 4 of i give 16 and the composer is skipping, both items are left as they
        // are.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1104236229, i, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:158)");
            }
            // Comparing the current mode with PHONE chooses whether lambda1 is passed; any other
            // mode passes null, which leaves the slot empty.
            boolean isPhone = this.$uiState.getScreenMode() == ScreenMode.PHONE;
            ComposableLambda lambda = ComposableLambdas.lambda1;
            if (!isPhone) {
                lambda = null;
            }
            ComposableLambda lambda2 = ComposableLambdas.lambda2;
            // Each item has its own replace group with a distinct key, so the two remembered
            // handlers occupy separate slots.
            composer.startReplaceGroup(-446243946);
            boolean changed = composer.changed(this.$onSelect);
            Function1 onSelect = this.$onSelect;
            MutableState mutableState = this.$expanded;
            Object rememberedValue = composer.rememberedValue();
            // Only onSelect is compared. While onSelect stays the same, the handler built first is
            // kept, along with the expanded state it captured.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionClickHandler(onSelect, mutableState, 9);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // lambda2 goes in the text slot and the mode-dependent lambda goes in the trailing
            // slot; 6 and 492 are changed and default flag values.
            AndroidMenu_androidKt.DropdownMenuItem((Function2) lambda2, (Function0) rememberedValue, null, null, (Function2) lambda, false, null, null, null, composer, 6, 492);
            // The desktop entry repeats the phone entry's pattern, with lambda3 shown only for
            // DESKTOP, lambda4 as text, and handler kind 10.
            boolean isDesktop = this.$uiState.getScreenMode() == ScreenMode.DESKTOP;
            ComposableLambda lambda3 = ComposableLambdas.lambda3;
            if (!isDesktop) {
                lambda3 = null;
            }
            ComposableLambda lambda4 = ComposableLambdas.lambda4;
            composer.startReplaceGroup(-446222536);
            boolean changed2 = composer.changed(this.$onSelect);
            Function1 onSelect2 = this.$onSelect;
            MutableState mutableState2 = this.$expanded;
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ActionClickHandler(onSelect2, mutableState2, 10);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            // A handler rebuilt at this point replaces only the second item's remembered value,
            // leaving the phone entry's handler untouched.
            AndroidMenu_androidKt.DropdownMenuItem((Function2) lambda4, (Function0) rememberedValue2, null, null, (Function2) lambda3, false, null, null, null, composer, 6, 492);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
