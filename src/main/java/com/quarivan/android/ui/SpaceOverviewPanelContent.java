/*
 * Supplies the body of an animated-visibility block that shows the space overview action sheet for
 * a window marker. When the marker is present, invoke wraps each incoming callback in an adapter
 * that also holds the shared expanded state. Each adapter is remembered in its own replace group
 * so it survives recomposition, and all of them go to
 * SpaceOverviewViewKt.renderSpaceOverviewActionSheetDefaults. A null marker renders nothing.
 */
package com.quarivan.android.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.remote.RemoteUiStrings;
import shared.StringFormatter;

public final class SpaceOverviewPanelContent implements Function3 {
    /**
     * This may be null; a null marker skips the whole sheet.
     */
    public final WindowMarker $overviewData;
    public final SpaceOverviewUiState $overviewState;
    public final RemoteUiStrings $animationSpec;
    public final boolean $expanded;
    public final float $offset;
    public final Function2 $content;
    public final Function1 $onSelectHost;
    public final Function1 $onRename;
    public final Function1 $onRemove;
    public final Function1 $onPin;
    public final Function1 $onOpen;
    /**
     * Every adapter built in invoke receives this state holder, but none of the remember checks
     * compares it.
     */
    public final MutableState<Boolean> $expanded$delegate;

    /**
     * Untyped entry point that unboxes the changed flags and forwards them to the typed invoke.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public SpaceOverviewPanelContent(WindowMarker windowMarker, SpaceOverviewUiState spaceOverviewUiState, RemoteUiStrings remoteUiStrings, boolean z, float f, Function2 composableBiFunction, Function1 oneArgAction, Function1 oneArgAction2, Function1 oneArgAction3, Function1 oneArgAction4, Function1 oneArgAction5, MutableState<Boolean> mutableState) {
        this.$overviewData = windowMarker;
        this.$overviewState = spaceOverviewUiState;
        this.$animationSpec = remoteUiStrings;
        this.$expanded = z;
        this.$offset = f;
        this.$content = composableBiFunction;
        this.$onSelectHost = oneArgAction;
        this.$onRename = oneArgAction2;
        this.$onRemove = oneArgAction3;
        this.$onPin = oneArgAction4;
        this.$onOpen = oneArgAction5;
        this.$expanded$delegate = mutableState;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope AnimatedVisibility, Composer composer, int i) {
        // Trace start and end are guarded by the same check, so they stay paired whether or not
        // the marker is null.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-376262722, i, -1, "com.quarivan.android.ui.SpaceOverviewView.<anonymous>.<anonymous> (SpaceOverviewView.kt:469)");
        }
        WindowMarker windowMarker = this.$overviewData;
        if (windowMarker != null) {
            final SpaceOverviewUiState spaceOverviewUiState = this.$overviewState;
            RemoteUiStrings remoteUiStrings = this.$animationSpec;
            boolean z = this.$expanded;
            float f = this.$offset;
            final Function2 composableBiFunction = this.$content;
            final Function1 oneArgAction = this.$onSelectHost;
            final Function1 oneArgAction2 = this.$onRename;
            final Function1 oneArgAction3 = this.$onRemove;
            final Function1 oneArgAction4 = this.$onPin;
            final Function1 oneArgAction5 = this.$onOpen;
            final MutableState<Boolean> mutableState = this.$expanded$delegate;
            // Each remembered value lives in its own replace group with a distinct key, so the
            // slots stay separate and are read in a fixed order. Adding, removing or reordering a
            // group shifts which stored value each later read finds.
            composer.startReplaceGroup(742976120);
            // The non-short-circuit | makes both checks run every time, which Compose needs
            // because each check reads and stores a slot. The content adapter is rebuilt if either
            // the state instance or the content function changes.
            boolean zChangedInstance = composer.changedInstance(spaceOverviewUiState) | composer.changed(composableBiFunction);
            Object objRememberedValue = composer.rememberedValue();
            // An empty slot means nothing has been stored there yet, as on the first composition.
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new CallbackAdapter2(spaceOverviewUiState, mutableState, composableBiFunction);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(742982201);
            boolean zChanged = composer.changed(oneArgAction);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                // Each of the five CallbackAdapter instances gets its own literal, 5 to 9,
                // together with its callback and the shared state. Each adapter is rebuilt only
                // when its own callback changes.
                objRememberedValue2 = new CallbackAdapter(oneArgAction, mutableState, 5);
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(742987222);
            boolean zChanged2 = composer.changed(oneArgAction2);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new CallbackAdapter(oneArgAction2, mutableState, 6);
                composer.updateRememberedValue(objRememberedValue3);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(742992022);
            boolean zChanged3 = composer.changed(oneArgAction3);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                objRememberedValue4 = new CallbackAdapter(oneArgAction3, mutableState, 7);
                composer.updateRememberedValue(objRememberedValue4);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(742997047);
            boolean zChanged4 = composer.changed(oneArgAction4);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                objRememberedValue5 = new CallbackAdapter(oneArgAction4, mutableState, 8);
                composer.updateRememberedValue(objRememberedValue5);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(743002004);
            boolean zChanged5 = composer.changed(oneArgAction5);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                objRememberedValue6 = new CallbackAdapter(oneArgAction5, mutableState, 9);
                composer.updateRememberedValue(objRememberedValue6);
            }
            // ends the current group and starts the next one before reading its remembered value
            Object objRememberGroup = StringFormatter.rememberGroup(composer, 743006648);
            // This action has no remember keys, so it is created once and reused for as long as
            // the slot exists.
            if (objRememberGroup == Composer.Companion.getEmpty()) {
                objRememberGroup = new StateSetterAction(mutableState, 5);
                composer.updateRememberedValue(objRememberGroup);
            }
            // Closes the group that rememberGroup opened, keeping group starts and ends balanced.
            composer.endReplaceGroup();
            // The adapters are passed in callback order: content, select host, rename, remove, pin
            // and open, then the no-argument state action.
            SpaceOverviewViewKt.renderSpaceOverviewActionSheetDefaults(windowMarker, spaceOverviewUiState, remoteUiStrings, z, f, (Function1) objRememberedValue, (Function1) objRememberedValue2, (Function1) objRememberedValue3, (Function1) objRememberedValue4, (Function1) objRememberedValue5, (Function1) objRememberedValue6, (Function0) objRememberGroup, composer);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
