package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

/**
 * Deferred call to renderLargePreviewCard with every argument captured at construction.
 */
public final class ScreenContentLambda implements W1.e_2 {
    public final I1.x1_2 clientState;
    public final SpaceOverviewUiState uiState;
    public final I1.A1_2 snapshot;
    public final float firstFloat;
    public final float secondFloat;
    public final float thirdFloat;
    public final boolean flag;
    public final W.r_2 modifier;
    public final int changed;
    public final int defaults;

    public ScreenContentLambda(I1.x1_2 clientState, SpaceOverviewUiState uiState, I1.A1_2 snapshot, float firstFloat,
            float secondFloat, float thirdFloat, boolean flag, W.r_2 modifier, int changed, int defaults) {
        this.clientState = clientState;
        this.uiState = uiState;
        this.snapshot = snapshot;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and null-checked. The captured changed and defaults
        // are passed instead, so the caller's value has no effect on the render.
        int changed = this.changed;
        int defaults = this.defaults;
        SpaceOverviewViewKt.renderLargePreviewCard(clientState, uiState, snapshot, firstFloat, secondFloat, thirdFloat,
                flag, modifier, composer, changed, defaults);
        return J1.n_2.a;
    }
}
