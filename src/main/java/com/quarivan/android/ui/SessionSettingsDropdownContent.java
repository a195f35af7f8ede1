/*
 * Fills a dropdown menu with three fixed items. Each item shows a label from ComposableLambdas and
 * fires a ResolutionPresetAction built with index 0, 1 or 2, the shared selection callback and the
 * expanded state. Each action is remembered in its own replace group and rebuilt when
 * onItemSelected changes. The generic three-argument invoke casts its arguments and forwards them
 * to the typed composable.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.AndroidMenu_androidKt;

public final class SessionSettingsDropdownContent implements Function3 {
    public final MutableState expandedState;
    public final Function3 onItemSelected;

    /**
     * Parameters arrive as callback then state, the reverse of the field declaration order.
     */
    public SessionSettingsDropdownContent(Function3 onItemSelected2, MutableState state) {
        this.onItemSelected = onItemSelected2;
        this.expandedState = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$DropdownMenu, Composer $composer, int $changed) {
        // Skipping happens only when the masked change bits equal 16 and the composer allows it;
        // otherwise all three items are emitted again.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-740403971, $changed, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:452)");
            }
            // The three groups must keep this order, since each remembered action lives in a
            // position-based slot; inserting an item between them would shift the slots that later
            // groups read.
            $composer.startReplaceGroup(330034880);
            // changed compares by equality, not by identity as changedInstance does, so an equal
            // callback keeps the old action; expandedState is not a key, so a new state object
            // alone does not rebuild the action.
            boolean changed0 = $composer.changed(this.onItemSelected);
            Object action0 = $composer.rememberedValue();
            if (changed0 || action0 == Composer.Companion.getEmpty()) {
                action0 = new ResolutionPresetAction(this.onItemSelected, this.expandedState, 0);
                $composer.updateRememberedValue(action0);
            }
            $composer.endReplaceGroup();
            // Each item receives its label and its remembered action; the remaining arguments are
            // null or false.
            AndroidMenu_androidKt.DropdownMenuItem(ComposableLambdas.firstPresetLabel, (Function0) action0, null, null, null, false, null, null, null, $composer, 6, 508);
            $composer.startReplaceGroup(330048351);
            boolean changed1 = $composer.changed(this.onItemSelected);
            Object action1 = $composer.rememberedValue();
            if (changed1 || action1 == Composer.Companion.getEmpty()) {
                action1 = new ResolutionPresetAction(this.onItemSelected, this.expandedState, 1);
                $composer.updateRememberedValue(action1);
            }
            $composer.endReplaceGroup();
            AndroidMenu_androidKt.DropdownMenuItem(ComposableLambdas.secondPresetLabel, (Function0) action1, null, null, null, false, null, null, null, $composer, 6, 508);
            $composer.startReplaceGroup(330061791);
            boolean changed2 = $composer.changed(this.onItemSelected);
            Object action2 = $composer.rememberedValue();
            if (changed2 || action2 == Composer.Companion.getEmpty()) {
                action2 = new ResolutionPresetAction(this.onItemSelected, this.expandedState, 2);
                $composer.updateRememberedValue(action2);
            }
            $composer.endReplaceGroup();
            // The third item closes the list, so index 2 is the last value passed to
            // ResolutionPresetAction here.
            AndroidMenu_androidKt.DropdownMenuItem(ComposableLambdas.thirdPresetLabel, (Function0) action2, null, null, null, false, null, null, null, $composer, 6, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
