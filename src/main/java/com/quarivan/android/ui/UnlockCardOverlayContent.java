/*
 * Content lambda for an AnimatedVisibility block that renders UnlockCardOverlay for the given
 * session UI state. It builds six callbacks from the controller, the activity and a visibility
 * MutableState. Each callback is cached in the composition, so the overlay gets the same instances
 * across recompositions until what they capture changes. There is no skip check, so the body runs
 * on every invocation.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.fragment.app.FragmentActivity;

public final class UnlockCardOverlayContent implements Function3 {
    public final SessionUiState uiState;
    public final SessionController controller;
    public final FragmentActivity activity;
    public final MutableState visibilityState;

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        invoke((AnimatedVisibilityScope) first, (Composer) second, ((Number) third).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-528223526, flags, -1,
                    "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous> (MainActivity.kt:3220)");
        }
        composer.startReplaceGroup(-1496351137);
        SessionController controller = this.controller;
        // changedInstance compares by identity, so a different controller object replaces the
        // cached action even if it is equal.
        boolean changedInstance = composer.changedInstance(controller);
        Object cached = composer.rememberedValue();
        if (changedInstance || cached == Composer.Companion.getEmpty()) {
            cached = new SessionUiAction(controller, 0);
            composer.updateRememberedValue(cached);
        }
        Function0 action = (Function0) cached;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1496348347);
        FragmentActivity activity = this.activity;
        // Non-short-circuit | makes both checks run every time, keeping slot reads stable. The
        // action is rebuilt if either the activity or the controller instance changes.
        boolean changedActivity = composer.changedInstance(activity) | composer.changedInstance(controller);
        Object cachedActivity = composer.rememberedValue();
        if (changedActivity || cachedActivity == Composer.Companion.getEmpty()) {
            cachedActivity = new SessionUnlockAction(activity, controller, 1);
            composer.updateRememberedValue(cachedActivity);
        }
        Function0 activityAction = (Function0) cachedActivity;
        composer.endReplaceGroup();
        // Remembered values in this group are read by position, so the order of the following
        // caches must stay fixed for slots to line up between compositions.
        composer.startReplaceGroup(-1496343400);
        boolean changedActivityAgain = composer.changedInstance(activity) | composer.changedInstance(controller);
        Object cachedDismiss = composer.rememberedValue();
        if (changedActivityAgain || cachedDismiss == Composer.Companion.getEmpty()) {
            // Same inputs as the previous action but variant 2, held in its own slot.
            cachedDismiss = new SessionUnlockAction(activity, controller, 2);
            composer.updateRememberedValue(cachedDismiss);
        }
        Function0 dismissAction = (Function0) cachedDismiss;
        // changedCommand decides whether a new SessionCommandCallback, variant 25, replaces the
        // cached one; it is the only callback here that takes an argument.
        boolean changedCommand = E.q_2.y(composer, -1496338877, controller);
        Object cachedCommand = composer.rememberedValue();
        if (changedCommand || cachedCommand == Composer.Companion.getEmpty()) {
            cachedCommand = new SessionCommandCallback(controller, 25);
            composer.updateRememberedValue(cachedCommand);
        }
        Function1 command = (Function1) cachedCommand;
        boolean changedController = E.q_2.y(composer, -1496334044, controller);
        Object cachedControllerAction = composer.rememberedValue();
        if (changedController || cachedControllerAction == Composer.Companion.getEmpty()) {
            cachedControllerAction = new SessionUiAction(controller, 1);
            composer.updateRememberedValue(cachedControllerAction);
        }
        Function0 controllerAction = (Function0) cachedControllerAction;
        // Created only on first composition and never rebuilt, so this action keeps the
        // MutableState it first captured.
        Object cachedVisibility = E.q_2.i(composer, -1496331630);
        if (cachedVisibility == Composer.Companion.getEmpty()) {
            cachedVisibility = new StateSetterAction2(visibilityState, 7);
            composer.updateRememberedValue(cachedVisibility);
        }
        Function0 visibilityAction = (Function0) cachedVisibility;
        composer.endReplaceGroup();
        // The trailing null is the one parameter marked as defaulted: mask 128 is bit 7, its
        // position in the argument list.
        UnlockCardOverlayKt.UnlockCardOverlay(uiState, action, activityAction, dismissAction, command, controllerAction, visibilityAction, null, composer, 1572864, 128);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public UnlockCardOverlayContent(SessionUiState uiState, SessionController controller, FragmentActivity activity, MutableState visibilityState) {
        this.uiState = uiState;
        this.controller = controller;
        this.activity = activity;
        this.visibilityState = visibilityState;
    }
}
