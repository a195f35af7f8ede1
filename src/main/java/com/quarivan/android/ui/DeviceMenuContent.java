/*
 * Emits the two items of a dropdown menu, each with text and a second lambda from
 * ComposableSingletons9 and a click handler built from one of the two stored actions together with
 * expandedState. The three-argument invoke casts its arguments and delegates to the composable
 * invoke. Each handler is a CloseOnBackAction, variant 0 for the first item and 1 for the second.
 * It is kept in the composer's remembered slots, so recomposition reuses it.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DeviceMenuContent implements W1.f_2 {
    public final W1.a_2 onFirst;
    public final W1.a_2 onSecond;
    public final MutableState expandedState;

    public DeviceMenuContent(W1.a_2 noArgAction, W1.a_2 noArgAction2, MutableState mutableState) {
        this.onFirst = noArgAction;
        this.onSecond = noArgAction2;
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((B.C_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(B.C_2 menuScope, Composer composer, int i) {
        X1.k_2.e(menuScope, "$this$DropdownMenu");
        // With the flags masked by 17 equal to 16 and skipping allowed, the earlier output is kept
        // and neither item is rebuilt.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1318799424, i, -1, "com.quarivan.android.ui.DeviceWallpaperCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:1209)");
        }
        ComposableLambda firstText = ComposableSingletons9.lambdaOne;
        // Each handler sits in its own replace group, so the two remembered slots stay separate
        // and in a fixed order.
        composer.startReplaceGroup(706130765);
        W1.a_2 firstAction = this.onFirst;
        boolean firstChanged = composer.changed(firstAction);
        Object firstRemembered = composer.rememberedValue();
        MutableState mutableState = this.expandedState;
        // The handler is rebuilt only when the slot is still empty on first composition or when
        // onFirst differs from last time; the expandedState object is not part of this check.
        if (firstChanged || firstRemembered == Composer.Companion_2.getEmpty()) {
            firstRemembered = new CloseOnBackAction(firstAction, mutableState, 0);
            composer.updateRememberedValue(firstRemembered);
        }
        W1.a_2 onFirstClick = (W1.a_2) firstRemembered;
        composer.endReplaceGroup();
        T.x_2.DropdownMenuItem(firstText, onFirstClick, null, ComposableSingletons9.lambdaTwo, null, false, null, null, null, composer, 3078, 500);
        ComposableLambda secondText = ComposableSingletons9.lambdaThree;
        composer.startReplaceGroup(706149377);
        W1.a_2 secondAction = this.onSecond;
        boolean secondChanged = composer.changed(secondAction);
        Object secondRemembered = composer.rememberedValue();
        if (secondChanged || secondRemembered == Composer.Companion_2.getEmpty()) {
            secondRemembered = new CloseOnBackAction(secondAction, mutableState, 1);
            composer.updateRememberedValue(secondRemembered);
        }
        W1.a_2 onSecondClick = (W1.a_2) secondRemembered;
        composer.endReplaceGroup();
        T.x_2.DropdownMenuItem(secondText, onSecondClick, null, ComposableSingletons9.lambdaFour, null, false, null, null, null, composer, 3078, 500);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
