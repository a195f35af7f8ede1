package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.AndroidMenu_androidKt;

/**
 * Dropdown menu with two items. Each click action wraps its callback together with expandedState.
 */
public final class DeviceMenuContent implements Function3 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final MutableState expandedState;

    public DeviceMenuContent(Function0 noArgAction, Function0 noArgAction2, MutableState mutableState) {
        this.onFirst = noArgAction;
        this.onSecond = noArgAction2;
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope menuScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
        // The menu is skipped only when bit 16 is set, bit 1 is clear and the composer allows
        // skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1318799424, i, -1, "com.quarivan.android.ui.DeviceWallpaperCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:1209)");
        }
        ComposableLambda firstText = ComposableSingletons9.lambdaOne;
        // Each item has its own replace group and key, so the two remembered actions occupy
        // separate slots.
        composer.startReplaceGroup(706130765);
        Function0 firstAction = this.onFirst;
        boolean firstChanged = composer.changed(firstAction);
        Object firstRemembered = composer.rememberedValue();
        MutableState mutableState = this.expandedState;
        // The action is rebuilt only when this callback changes.
        if (firstChanged || firstRemembered == Composer.Companion.getEmpty()) {
            // The last argument, 0 here and 1 for the second item, tells CloseOnBackAction which
            // of its behaviours to use.
            firstRemembered = new CloseOnBackAction(firstAction, mutableState, 0);
            composer.updateRememberedValue(firstRemembered);
        }
        Function0 onFirstClick = (Function0) firstRemembered;
        composer.endReplaceGroup();
        AndroidMenu_androidKt.DropdownMenuItem(firstText, onFirstClick, null, ComposableSingletons9.lambdaTwo, null, false, null, null, null, composer, 3078, 500);
        ComposableLambda secondText = ComposableSingletons9.lambdaThree;
        composer.startReplaceGroup(706149377);
        Function0 secondAction = this.onSecond;
        boolean secondChanged = composer.changed(secondAction);
        Object secondRemembered = composer.rememberedValue();
        if (secondChanged || secondRemembered == Composer.Companion.getEmpty()) {
            secondRemembered = new CloseOnBackAction(secondAction, mutableState, 1);
            composer.updateRememberedValue(secondRemembered);
        }
        Function0 onSecondClick = (Function0) secondRemembered;
        composer.endReplaceGroup();
        AndroidMenu_androidKt.DropdownMenuItem(secondText, onSecondClick, null, ComposableSingletons9.lambdaFour, null, false, null, null, null, composer, 3078, 500);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
