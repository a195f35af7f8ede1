/*
 * Builds the entries of a dropdown menu as a Compose lambda with a ColumnScope receiver. One entry
 * is always emitted, and four more follow only when currentApp is non-null, so the menu shows
 * either one or five entries. Each entry's click handler is built once and kept in a remembered
 * slot inside its own replace group. A handler is rebuilt only when the callbacks or appName it
 * captures change. Entries one, three, four and five use TrayMenuAction with onSelect and indexes
 * 0 to 3; entry two uses SessionActionLambda with onRemove and index 4.
 */
package com.quarivan.android.ui;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composable;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.remote.RemoteAppInfo;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function1;

public final class CurrentAppDropdownContent implements Function3 {
    public final Function3 onSelect;
    public final String appName;
    public final Function0 onDismiss;
    public final RemoteAppInfo currentApp;
    public final Function1 onRemove;
    /**
     * Passed into every click handler but left out of every change check, so a new state object
     * alone does not rebuild a remembered handler.
     */
    public final MutableState selectedState;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $receiver, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($receiver, "$this$DropdownMenu");
        // Flags 16 with a skipping composer skip the whole menu body; flags 17 or 0 emit every
        // entry again.
        if ((($changed & 17) == 16 && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2131460141, $changed, -1, "com.quarivan.android.ui.CurrentAppDrawerContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RemoteAppsOverlay.kt:594)");
            }
            ComposableLambda firstOptionText = ComposableSingletons.firstOptionText;
            // A distinct key per entry keeps each remembered handler in its own slot, and lets the
            // conditional entries appear or vanish without disturbing the first entry's slot.
            $composer.startReplaceGroup(1310413263);
            Function3 onSelect = this.onSelect;
            boolean changed = $composer.changed(onSelect);
            String appName = this.appName;
            // The plain | operator evaluates every changed call; short-circuiting would skip the
            // later calls and leave their slots out of step on the next composition.
            boolean selectChanged = changed | $composer.changed(appName);
            Function0 onDismiss = this.onDismiss;
            boolean firstInvalid = selectChanged | $composer.changed(onDismiss);
            Object firstAction = $composer.rememberedValue();
            MutableState selectedState = this.selectedState;
            // A rebuild happens when any captured input changed, or when nothing was remembered
            // yet, as on the first composition, where rememberedValue returns the empty marker.
            if (firstInvalid || firstAction == Composer.Companion.getEmpty()) {
                $composer.updateRememberedValue(firstAction = new TrayMenuAction(onSelect, appName, onDismiss, selectedState, 0));
            }
            Function0 firstOnClick = (Function0) firstAction;
            $composer.endReplaceGroup();
            // The entry text comes from a shared ComposableSingletons lambda; the arguments after
            // the click handler are fixed constants.
            AndroidMenu_androidKt.DropdownMenuItem((Function2) firstOptionText, firstOnClick, null, null, null, false, null, null, null, $composer, 6, 508);
            // The further items need a current app.
            if (currentApp != null) {
                ComposableLambda removeOptionText = ComposableSingletons.removeOptionText;
                $composer.startReplaceGroup(1310430927);
                Function1 onRemove = this.onRemove;
                // Same rule as the first entry, but keyed on onRemove instead of onSelect, because
                // this handler captures onRemove.
                boolean removeInvalid = $composer.changed(onRemove) | $composer.changed(appName) | $composer.changed(onDismiss);
                Object removeAction = $composer.rememberedValue();
                if (removeInvalid || removeAction == Composer.Companion.getEmpty()) {
                    $composer.updateRememberedValue(removeAction = new SessionActionLambda(onRemove, appName, onDismiss, selectedState, 4));
                }
                Function0 removeOnClick = (Function0) removeAction;
                $composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) removeOptionText, removeOnClick, null, null, null, false, null, null, null, $composer, 6, 508);
                ComposableLambda secondOptionText = ComposableSingletons.secondOptionText;
                $composer.startReplaceGroup(1310446586);
                boolean secondInvalid = $composer.changed(onSelect) | $composer.changed(appName) | $composer.changed(onDismiss);
                Object secondAction = $composer.rememberedValue();
                if (secondInvalid || secondAction == Composer.Companion.getEmpty()) {
                    // The later TrayMenuAction entries pass indexes 1, 2 and 3 after the first
                    // entry's 0, so each entry hands a different index along with the same
                    // onSelect, appName and onDismiss.
                    $composer.updateRememberedValue(secondAction = new TrayMenuAction(onSelect, appName, onDismiss, selectedState, 1));
                }
                Function0 secondOnClick = (Function0) secondAction;
                $composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) secondOptionText, secondOnClick, null, null, null, false, null, null, null, $composer, 6, 508);
                ComposableLambda thirdOptionText = ComposableSingletons.thirdOptionText;
                $composer.startReplaceGroup(1310462586);
                boolean thirdInvalid = $composer.changed(onSelect) | $composer.changed(appName) | $composer.changed(onDismiss);
                Object thirdAction = $composer.rememberedValue();
                if (thirdInvalid || thirdAction == Composer.Companion.getEmpty()) {
                    $composer.updateRememberedValue(thirdAction = new TrayMenuAction(onSelect, appName, onDismiss, selectedState, 2));
                }
                Function0 thirdOnClick = (Function0) thirdAction;
                $composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) thirdOptionText, thirdOnClick, null, null, null, false, null, null, null, $composer, 6, 508);
                ComposableLambda fourthOptionText = ComposableSingletons.fourthOptionText;
                $composer.startReplaceGroup(1310478655);
                boolean fourthInvalid = $composer.changed(onSelect) | $composer.changed(appName) | $composer.changed(onDismiss);
                Object fourthAction = $composer.rememberedValue();
                if (fourthInvalid || fourthAction == Composer.Companion.getEmpty()) {
                    $composer.updateRememberedValue(fourthAction = new TrayMenuAction(onSelect, appName, onDismiss, selectedState, 3));
                }
                Function0 fourthOnClick = (Function0) fourthAction;
                $composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) fourthOptionText, fourthOnClick, null, null, null, false, null, null, null, $composer, 6, 508);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * currentApp is read only as a null check, which decides whether the four extra entries are
     * shown.
     */
    public CurrentAppDropdownContent(Function3 onSelect, String appName, Function0 onDismiss, RemoteAppInfo currentApp, Function1 onRemove, MutableState selectedState) {
        super();
        this.onSelect = onSelect;
        this.appName = appName;
        this.onDismiss = onDismiss;
        this.currentApp = currentApp;
        this.onRemove = onRemove;
        this.selectedState = selectedState;
    }
}
