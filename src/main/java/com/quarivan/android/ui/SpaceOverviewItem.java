/*
 * Renders one item of the portrait space overview's lazy list by delegating to
 * SpaceOverviewViewKt.renderSpaceDashedButtonDefaults. It passes fixed sizing numbers, the
 * in-flight flag from overviewState, the spaceData strings and the selection callback. It holds no
 * state of its own; all inputs are captured at construction.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.unit.Dp;
import app.remote.RemoteUiStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SpaceOverviewItem implements Function3 {
    /**
     * Only actionInFlight is read, once per composition pass, and it is passed to the renderer by
     * value.
     */
    public final SpaceOverviewUiState overviewState;
    public final RemoteUiStrings spaceData;
    /**
     * Forwarded unchanged to the renderer.
     */
    public final Function0 onSpaceSelected;

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope $this$item, Composer composer, int flags) {
        // Throws if the item scope is null, before any work.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // flags & 17 equal to 16 (for example flags 16) with a skipping composer keeps the
        // previous output. Flags 17 recomposes.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1297014736, flags, -1,
                        "com.quarivan.android.ui.PortraitSpaceOverviewLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpaceOverviewView.kt:608)");
            }
            // The Dp from P0.g_2.box(76) is passed first; 75 and 18 follow as plain ints.
            Dp itemHeight = P0.g_2.box(76);
            boolean actionInFlight = overviewState.actionInFlight;
            Function0 onSpaceSelected = this.onSpaceSelected;
            SpaceOverviewViewKt.renderSpaceDashedButtonDefaults(itemHeight, 75, 18, actionInFlight, this.spaceData, onSpaceSelected, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public SpaceOverviewItem(SpaceOverviewUiState overviewState, RemoteUiStrings spaceData, Function0 onSpaceSelected) {
        this.overviewState = overviewState;
        this.spaceData = spaceData;
        this.onSpaceSelected = onSpaceSelected;
    }
}
