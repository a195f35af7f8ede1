/*
 * Builds the items of a dropdown menu for one remote app inside a Compose DropdownMenu column. The
 * first item is shown whenever the body runs; it is labelled by AppMenuItemLabel and wired to
 * ActionInvoker2 in mode 0 with onSelect. When the app is running, three more items follow: one
 * uses ActionInvoker2 in mode 1 with onSecondaryAction, and two use SessionDialogAction in modes 0
 * and 1. Each click handler is cached in the composition and rebuilt only when the callbacks or
 * app info it was built from change. Every handler receives the shared expanded state.
 */
package com.quarivan.android.ui;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.remote.RemoteAppInfo;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The callbacks and state are fixed at construction, and the composable reads them again on every
 * recomposition.
 */
public final class AppsDropdownMenuContent2 implements Function3 {
    public final Function2 onSelect;
    /**
     * App whose label and running flag drive the menu. The running flag decides whether the three
     * extra items appear.
     */
    public final RemoteAppInfo menuState;
    public final Function0 onAction;
    public final Function3 onSecondaryAction;
    /**
     * Handed to every click handler built below, but it is not part of any change check.
     */
    public final MutableState expanded;

    public AppsDropdownMenuContent2(Function2 composableBiFunction, RemoteAppInfo connectionInfo, Function0 noArgAction, Function3 composableTriFunction, MutableState mutableState) {
        this.onSelect = composableBiFunction;
        this.menuState = connectionInfo;
        this.onAction = noArgAction;
        this.onSecondaryAction = composableTriFunction;
        this.expanded = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Entry point required by Function3: casts the scope, composer and changed flags, then
        // delegates to the typed overload.
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope dropdownMenuScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(dropdownMenuScope, "$this$DropdownMenu");
        // The body is skipped through skipToGroupEnd only when the changed flags match the tested
        // bit pattern and the composer reports that it may skip. Otherwise every item is composed
        // again.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            // Trace start and end are both emitted only while a trace is running, so the pair
            // stays balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1068848041, i, -1, "com.quarivan.android.ui.AllRemoteAppsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RemoteAppsOverlay.kt:1675)");
            }
            // The label lambda is remembered under a fixed key, so the same composable lambda
            // instance is reused across recompositions.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(
                1192286247, 
                true, 
                new AppMenuItemLabel(this.menuState), 
                composer, 
                54);
            // Each remembered handler sits in its own replace group with a distinct key. The
            // rememberedValue reads depend on this fixed order of groups.
            composer.startReplaceGroup(-2062147026);
            Function2 composableBiFunction = this.onSelect;
            // Uses | rather than || so that every changed call runs and updates its stored key,
            // even after an earlier call has already reported a change.
            boolean zChanged = (composer.changed(composableBiFunction) | composer.changedInstance(this.menuState)) | composer.changed(this.onAction);
            MutableState mutableState = this.expanded;
            Object objRememberedValue = composer.rememberedValue();
            // A new handler is built on the first composition, while the slot is still Empty, or
            // when any key changed. Otherwise the cached instance is reused, so DropdownMenuItem
            // gets the same onClick object.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                ActionInvoker2 ActionInvoker2 = new ActionInvoker2(this.onSelect, this.menuState, this.onAction, mutableState, 0);
                composer.updateRememberedValue(ActionInvoker2);
                objRememberedValue = ActionInvoker2;
            }
            composer.endReplaceGroup();
            RemoteAppInfo connectionInfo = this.menuState;
            Function0 noArgAction = (Function0) objRememberedValue;
            // First item, rendered whether or not the app is running.
            AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambdaRememberComposableLambda, noArgAction, null, null, null, false, null, null, null, composer, 6, 508);
            // The three remaining items exist only while the app reports running, so an idle app
            // gets a menu with a single entry.
            if (connectionInfo.running) {
                ComposableLambda composableLambda = ComposableSingletons.secondMenuItemText;
                composer.startReplaceGroup(-2062129815);
                Function3 composableTriFunction = this.onSecondaryAction;
                // Same keys as the first item, with onSecondaryAction in place of onSelect.
                boolean zChanged2 = (composer.changed(composableTriFunction) | composer.changedInstance(connectionInfo)) | composer.changed(this.onAction);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    ActionInvoker2 ActionInvoker22 = new ActionInvoker2(this.onSecondaryAction, connectionInfo, this.onAction, mutableState, 1);
                    composer.updateRememberedValue(ActionInvoker22);
                    objRememberedValue2 = ActionInvoker22;
                }
                composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambda, (Function0) objRememberedValue2, null, null, null, false, null, null, null, composer, 6, 508);
                ComposableLambda composableLambda2 = ComposableSingletons.thirdMenuItemText;
                composer.startReplaceGroup(-2062113592);
                // onAction is left out of these keys because SessionDialogAction is built without
                // it.
                boolean zChanged3 = composer.changed(composableTriFunction) | composer.changedInstance(connectionInfo);
                Object objRememberedValue3 = composer.rememberedValue();
                if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    // Mode 0 of SessionDialogAction. The fourth item below uses mode 1 with the
                    // same inputs.
                    objRememberedValue3 = new SessionDialogAction(this.onSecondaryAction, connectionInfo, mutableState, 0);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambda2, (Function0) objRememberedValue3, null, null, null, false, null, null, null, composer, 6, 508);
                ComposableLambda composableLambda3 = ComposableSingletons.fourthMenuItemText;
                composer.startReplaceGroup(-2062099384);
                boolean zChanged4 = composer.changed(composableTriFunction) | composer.changedInstance(connectionInfo);
                Object objRememberedValue4 = composer.rememberedValue();
                if (zChanged4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                    objRememberedValue4 = new SessionDialogAction(this.onSecondaryAction, connectionInfo, mutableState, 1);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambda3, (Function0) objRememberedValue4, null, null, null, false, null, null, null, composer, 6, 508);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
