/*
 * Fills a dropdown menu with three orientation choices keyed system, landscape and portrait. For
 * each key and label pair, the composable invoke builds a remembered label lambda and marks the
 * entry matching currentValue with a trailing check icon. Each item's click handler is a
 * remembered DialogDismissAction built from onSelect, the key and expandedState.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.AndroidMenu_androidKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

// Dropdown menu items for the screen orientation choice; the current value gets a check mark.
public final class OrientationMenuContent implements Function3 {
    /**
     * Compared with each key by Intrinsics.areEqual, so null or an unknown value leaves every item
     * without a check.
     */
    public final String currentValue;
    public final Function1 onSelect;
    public final MutableState expandedState;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$DropdownMenu, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
        // Skips only when changed has bit 0x1 clear and bit 0x10 set and the composer is skipping.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1145552155, changed, -1,
                        "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:238)");
            }
            // Pairs of orientation key and label.
            for (Pair option : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("system", "\u8ddf\u968f\u7cfb\u7edf"),
                    new Pair("landscape", "\u6a2a\u5c4f"), new Pair("portrait", "\u7ad6\u5c4f")})) {
                String value = (String) option.getFirst();
                String label = (String) option.getSecond();
                // Example: with currentValue landscape, only the second item gets selectedCheck;
                // the others pass null and show no trailing icon.
                ComposableLambda trailingIcon = Intrinsics.areEqual(this.currentValue, value) ? SessionSettingsSingletons.selectedCheck : null;
                ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(-795392028, true,
                        new MenuItemLabel(label), composer, 54);
                // Each loop pass opens and closes its own replace group around the remember,
                // keeping the slots of the three items apart.
                composer.startReplaceGroup(-446110581);
                Function1 select = this.onSelect;
                // Uses a non-short-circuit or, so both changed calls run and record their slots on
                // every pass. The action is rebuilt when onSelect or the key changes, or when the
                // slot is still empty.
                boolean changedInputs = composer.changed(select) | composer.changed(value);
                Object remembered = composer.rememberedValue();
                if (changedInputs || remembered == Composer.Companion.getEmpty()) {
                    // Kind 0 and the captured expandedState are fixed per instance, so they are
                    // not part of the change check.
                    remembered = new DialogDismissAction(select, value, expandedState, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) text, onClick, null, null, (Function2) trailingIcon, false, null, null, null, composer, 6, 492);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public OrientationMenuContent(Function1 onSelect, MutableState expandedState, String currentValue) {
        this.currentValue = currentValue;
        this.onSelect = onSelect;
        this.expandedState = expandedState;
    }
}
