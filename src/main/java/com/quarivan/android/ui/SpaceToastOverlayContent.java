/*
 * Content of an animated visibility block that shows the session's space overview toast pill when
 * the UI state holds one. The toast action callback is a SessionActionHandler3 built with the
 * controller. It is remembered in the composition, so it is rebuilt only when the controller
 * instance changes.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.remote.RemoteUiStrings;
import app.remote.SpaceOverviewToast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedVisibilityScope;

public final class SpaceToastOverlayContent implements Function3 {
    public final SessionUiState $uiState;
    public final RemoteUiStrings $toastStyle;
    public final SessionController $controller;

    public SpaceToastOverlayContent(SessionUiState sessionUiState, RemoteUiStrings remoteUiStrings, SessionController sessionController) {
        this.$uiState = sessionUiState;
        this.$toastStyle = remoteUiStrings;
        this.$controller = sessionController;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        // The animation scope must not be null; a null throws before anything else runs.
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1043030834, $changed, -1, "com.quarivan.android.ui.SessionTopNotificationsOverlay.<anonymous>.<anonymous>.<anonymous> (SpaceOverviewView.kt:2036)");
        }
        // The toast is read again on every run of this body; when it is null, nothing inside the
        // block is emitted.
        SpaceOverviewToast sessionSpaceToast = this.$uiState.getSessionSpaceToast();
        if (sessionSpaceToast != null) {
            // The replace group wraps the remembered slot, so the slot exists only while a toast
            // is present; the fixed key lets the slot be found again.
            $composer.startReplaceGroup(1027515807);
            SessionController controller = this.$controller;
            boolean controllerChanged = $composer.changedInstance(controller);
            Object remembered = $composer.rememberedValue();
            // The handler is rebuilt when the controller differs from the previous pass, or on the
            // first pass when the slot still holds the Empty marker; otherwise the stored handler
            // is reused.
            if (controllerChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new SessionActionHandler3(controller, 19);
                $composer.updateRememberedValue(remembered);
            }
            Function1 onToastAction = (Function1) remembered;
            $composer.endReplaceGroup();
            // The fourth argument is null and the default mask 8 (bit 3) marks it for its default
            // value.
            SpaceOverviewViewKt.SpaceOverviewToastPill(sessionSpaceToast, this.$toastStyle, onToastAction, null, $composer, 0, 8);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
