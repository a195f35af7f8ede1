/*
 * Holds every argument of one SpaceOverviewViewKt.renderLargePreviewCard call, including its
 * changed and defaults masks. This lets the same call be repeated later through a Function2 that
 * takes a Composer and an Integer.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import app.remote.RemoteUiStrings;
import app.remote.RemoteSpaceInfo;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    public final RemoteSpaceInfo clientState;
    public final SpaceOverviewUiState uiState;
    public final RemoteUiStrings snapshot;
    public final float firstFloat;
    public final float secondFloat;
    public final float thirdFloat;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ScreenContentLambda(RemoteSpaceInfo clientState, SpaceOverviewUiState uiState, RemoteUiStrings snapshot, float firstFloat,
            float secondFloat, float thirdFloat, boolean flag, Modifier modifier, int changed, int defaults) {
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
        // The incoming Integer is only cast: a non-Integer throws ClassCastException and null
        // throws NullPointerException. Its value is then ignored, and the stored changed and
        // defaults masks are forwarded unchanged instead.
        int changed = this.changed;
        int defaults = this.defaults;
        // Arguments go through in the order they were captured; none of the floats, the flag or
        // the modifier are examined here.
        SpaceOverviewViewKt.renderLargePreviewCard(clientState, uiState, snapshot, firstFloat, secondFloat, thirdFloat,
                flag, modifier, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
