package com.quarivan.android.ui;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import app.remote.RemoteUiStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The landscape space grid's create tile: the overview's "new desktop" button, disabled while a
 * space action is running.
 */
public final class LandscapeSpaceItem implements Function3 {
    public final SpaceOverviewUiState overviewState;
    public final RemoteUiStrings strings;
    public final Function0 onCreateSpace;

    public LandscapeSpaceItem(SpaceOverviewUiState overviewState, RemoteUiStrings strings, Function0 onCreateSpace) {
        this.overviewState = overviewState;
        this.strings = strings;
        this.onCreateSpace = onCreateSpace;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        invoke((LazyGridItemScope) scope, (Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyGridItemScope $this$item, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        SpaceOverviewViewKt.CreateSpaceButton(this.strings, !this.overviewState.actionInFlight, this.onCreateSpace, composer, 0);
    }
}
