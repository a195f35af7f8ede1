/*
 * Replays one call to SpaceOverviewViewKt.renderSpaceOverviewActionSheet as a Compose restart
 * function. The constructor captures the window marker, the overview state, the strings, the
 * visibility, the elevation, six one-argument callbacks, a dismiss action and the flag words;
 * invoke passes them back in the same order with the composer it is given.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.remote.RemoteUiStrings;

public final class SettingsSheetContent implements Function2 {
    public final float elevation;
    public final WindowMarker settings;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final Function1 onFifth;
    public final Function1 onSixth;
    public final Function0 onDismiss;
    public final boolean visible;
    public final RemoteUiStrings listState;
    public final SpaceOverviewUiState uiState;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The six Function1 callbacks share one type, so their order is the only thing tying each one
     * to its place in the sheet call; swapping two still compiles but sends events to the wrong
     * handler.
     */
    public SettingsSheetContent(WindowMarker settings, SpaceOverviewUiState uiState, RemoteUiStrings listState,
            boolean visible, float elevation, Function1 onFirst, Function1 onSecond, Function1 onThird,
            Function1 onFourth, Function1 onFifth, Function1 onSixth, Function0 onDismiss, int changedFlags,
            int defaultFlags) {
        this.settings = settings;
        this.uiState = uiState;
        this.listState = listState;
        this.visible = visible;
        this.elevation = elevation;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // The integer Compose passes in is unboxed and dropped, so only the captured changed and
        // default flags reach the sheet.
        SpaceOverviewViewKt.renderSpaceOverviewActionSheet(this.settings, this.uiState, this.listState, this.visible, this.elevation, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.onDismiss, composer2, this.changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
