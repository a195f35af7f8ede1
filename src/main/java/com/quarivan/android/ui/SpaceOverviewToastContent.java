/*
 * Supplies the body of an animated-visibility block that shows a toast pill for the space
 * overview. When a toast model is present, invoke combines the overview state and three callbacks
 * into one remembered SessionCallback. That callback goes, with the model and style, to
 * SpaceOverviewViewKt.SpaceOverviewToastPill. A null model renders nothing.
 */
package com.quarivan.android.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.crypto.SessionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.remote.RemoteUiStrings;
import app.remote.SpaceOverviewToast;
import kotlin.jvm.functions.Function1;

public final class SpaceOverviewToastContent implements Function3 {
    /**
     * This may be null; when it is, no pill is drawn but tracing still starts and ends.
     */
    public final SpaceOverviewToast $toastModel;
    public final RemoteUiStrings $toastStyle;
    public final SpaceOverviewUiState $overviewState;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    public final Function0 $onCancel;

    /**
     * Untyped entry point that unboxes the changed flags and forwards them to the typed invoke.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public SpaceOverviewToastContent(SpaceOverviewToast spaceOverviewToast, RemoteUiStrings remoteUiStrings, SpaceOverviewUiState spaceOverviewUiState, Function0 noArgAction, Function1 oneArgAction, Function0 noArgAction2) {
        this.$toastModel = spaceOverviewToast;
        this.$toastStyle = remoteUiStrings;
        this.$overviewState = spaceOverviewUiState;
        this.$onDismiss = noArgAction;
        this.$onSelect = oneArgAction;
        this.$onCancel = noArgAction2;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope AnimatedVisibility, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-997554027, i, -1, "com.quarivan.android.ui.SpaceOverviewView.<anonymous>.<anonymous> (SpaceOverviewView.kt:447)");
        }
        SpaceOverviewToast spaceOverviewToast = this.$toastModel;
        if (spaceOverviewToast != null) {
            RemoteUiStrings remoteUiStrings = this.$toastStyle;
            // The replace group is opened before the remember checks and closed before the pill
            // call, so only the combined callback is stored inside it.
            composer.startReplaceGroup(742949110);
            SpaceOverviewUiState spaceOverviewUiState = this.$overviewState;
            Function0 noArgAction = this.$onDismiss;
            Function1 oneArgAction = this.$onSelect;
            Function0 noArgAction2 = this.$onCancel;
            // All four checks run because of the non-short-circuit |. A change in any one of them
            // rebuilds the combined callback, so the pill never keeps an outdated dismiss, select
            // or cancel handler.
            boolean zChangedInstance = composer.changedInstance(spaceOverviewUiState) | composer.changed(noArgAction) | composer.changed(oneArgAction) | composer.changed(noArgAction2);
            Object objRememberedValue = composer.rememberedValue();
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                // A single SessionCallback, built with the literal 2, carries the state and all
                // three handlers.
                objRememberedValue = new SessionCallback(spaceOverviewUiState, noArgAction, oneArgAction, noArgAction2, 2);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            // The pill receives one one-argument function in place of the three separate handlers,
            // with null and the literal flags 0 and 8 after it.
            SpaceOverviewViewKt.SpaceOverviewToastPill(spaceOverviewToast, remoteUiStrings, (Function1) objRememberedValue, null, composer, 0, 8);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
