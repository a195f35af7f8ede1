/*
 * Two-argument callback that composes one of two space-overview views with the held strings and
 * change flags. Variant 0 composes SpaceOverviewEmptyView, and any other variant composes
 * SpaceOverviewMinimizedModePanel. The second argument is never read, and the result is always
 * Unit.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.remote.RemoteUiStrings;

public final class ModeSwitchContent implements Function2 {
    public final int variant;
    public final RemoteUiStrings strings;
    public final int changedFlags;

    /**
     * The constructor takes variant last, so callers pass the strings, then the flags, then the
     * variant.
     */
    public ModeSwitchContent(RemoteUiStrings remoteUiStrings, int changedFlags, int variant) {
        this.variant = variant;
        this.strings = remoteUiStrings;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        RemoteUiStrings remoteUiStrings = this.strings;
        switch (this.variant) {
            case 0:
                SpaceOverviewViewKt.SpaceOverviewEmptyView(remoteUiStrings, composer, this.changedFlags);
                return Unit.INSTANCE;
            default:
                SpaceOverviewViewKt.SpaceOverviewMinimizedModePanel(remoteUiStrings, composer, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
