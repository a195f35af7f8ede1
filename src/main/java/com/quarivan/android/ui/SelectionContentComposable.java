/*
 * A restart lambda for the landscape grid card of the space overview: it keeps the card's data,
 * state holder, strings, spacing, enabled flag and click action, and calls the card renderer again
 * with them when the scope recomposes. For example, flags = 4 becomes 5 before the update is
 * applied.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.remote.RemoteUiStrings;
import app.remote.RemoteSpaceInfo;

public final class SelectionContentComposable implements Function2 {

    public final RemoteSpaceInfo data;
    public final SpaceOverviewUiState holder;
    public final RemoteUiStrings options;
    /**
     * The spacing is forwarded to the renderer unchanged.
     */
    public final float spacing;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public SelectionContentComposable(RemoteSpaceInfo data,
                                      SpaceOverviewUiState holder,
                                      RemoteUiStrings options,
                                      float spacing,
                                      boolean enabled,
                                      Function0 onClick,
                                      int flags) {
        this.data = data;
        this.holder = holder;
        this.options = options;
        this.spacing = spacing;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * The update count is only type-checked as Integer and is otherwise ignored.
     */
    @Override
    public final Object invoke(Object composer, Object progress) {
        ((Integer) progress).getClass();
        // flags, with the force bit set and updated, is passed as the composer change mask.
        SpaceOverviewViewKt.renderLandscapeGridCard(
                data, holder, options, spacing, enabled, onClick,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
