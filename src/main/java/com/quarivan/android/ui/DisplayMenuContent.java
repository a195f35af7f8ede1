/*
 * Fills a Compose dropdown menu with one item per display in the session state, using ColumnScope
 * as the receiver. Each item's label is built by DisplayItemLabelLambda, and only the active
 * display gets a trailing icon. Its click action is a DisplayPickAction holding the selection
 * callback, the display and the shared expanded-state holder. That action is remembered per item,
 * so it is rebuilt only when the callback or the item changes.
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
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.AndroidMenu_androidKt;

public final class DisplayMenuContent implements Function3 {

    public final SessionUiState sessionState;
    public final Function1 onDisplaySelected;
    /**
     * The MutableState handed to each DisplayPickAction. It is shared with the code that opens and
     * closes the menu.
     */
    public final MutableState expandedState;

    public DisplayMenuContent(Function1 onDisplaySelected, MutableState expandedState, SessionUiState sessionState) {
        this.sessionState = sessionState;
        this.onDisplaySelected = onDisplaySelected;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope dropdownMenuScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(dropdownMenuScope, "$this$DropdownMenu");
        // The whole body is skipped only when the masked flags equal 16 and the composer reports
        // it may skip; otherwise every item is emitted again.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-948775776, i, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:280)");
            }
            // One DropdownMenuItem per display, in list order. An empty display list yields an
            // empty menu.
            for (DisplayItem displayItem : this.sessionState.getDisplays()) {
                // Virtual displays show the name joined with a fixed suffix through E.q_2.l; other
                // displays show the bare name.
                String label = displayItem.isVirtual() ? E.q_2.l(displayItem.getName(), "（虚拟）") : displayItem.getName();
                // A null trailing icon means no icon slot. A display gets the shared singleton
                // lambda only when its ID matches getActiveDisplayID().
                ComposableLambda trailingIcon = displayItem.getDisplayID() != this.sessionState.getActiveDisplayID() ? null : ComposableSingletons$SessionSettingsSheetKt.lambda6;
                ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(1117425806, true, new DisplayItemLabelLambda(label, displayItem), composer, 54);
                composer.startReplaceGroup(-446033577);
                Function1 onSelected = this.onDisplaySelected;
                // Both checks are needed: a new callback instance or a different display item each
                // forces a fresh DisplayPickAction. Otherwise a click could run a stale callback
                // or select the wrong display.
                boolean changed = composer.changed(onSelected) | composer.changed((Object) displayItem);
                Object rememberedValue = composer.rememberedValue();
                // The empty sentinel marks the first composition of this group, when no value has
                // been stored yet.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new DisplayPickAction(onSelected, displayItem, this.expandedState);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // The text lambda goes in the first slot, onClick in the second and the trailing
                // icon in the fifth; the other slots are left as null or false.
                AndroidMenu_androidKt.DropdownMenuItem((Function2) text, onClick, null, null, (Function2) trailingIcon, false, null, null, null, composer, 6, 492);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
