package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * One lazy-list item in the portrait space overview. It draws the space as a dashed button and
 * forwards taps to onSpaceSelected.
 */
public final class SpaceOverviewItem implements W1.f_2 {
    public final SpaceOverviewUiState overviewState;
    public final I1.A1_2 spaceData;
    public final W1.a_2 onSpaceSelected;

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        invoke((C.e_2) scope, (Composer) composer, ((Number) flags).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(C.e_2 $this$item, Composer composer, int flags) {
        X1.k_2.e($this$item, "$this$item");
        // Masked flags equal to 16 with skipping allowed means no input changed, so the item is
        // skipped.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1297014736, flags, -1,
                        "com.quarivan.android.ui.PortraitSpaceOverviewLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpaceOverviewView.kt:608)");
            }
            // The item height is fixed at 76. The 75 and 18 are passed through unchanged.
            P0.g_2 itemHeight = new P0.g_2(76);
            boolean actionInFlight = overviewState.e;
            W1.a_2 onSpaceSelected = this.onSpaceSelected;
            // overviewState.e is read on every composition, so the button gets its current value
            // whenever this item recomposes.
            SpaceOverviewViewKt.renderSpaceDashedButtonDefaults(itemHeight, 75, 18, actionInFlight, this.spaceData, onSpaceSelected, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public SpaceOverviewItem(SpaceOverviewUiState overviewState, I1.A1_2 spaceData, W1.a_2 onSpaceSelected) {
        this.overviewState = overviewState;
        this.spaceData = spaceData;
        this.onSpaceSelected = onSpaceSelected;
    }
}
