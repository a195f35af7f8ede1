/*
 * Stores up to four values, three callbacks and two flag words, so that one Function2 can later
 * call either the pairing-code field or the portrait action row with a composer. Mode 0 selects
 * the pairing-code field and any other mode selects the action row. The first, second, third and
 * extra fields are plain Objects cast per mode, so the caller must supply the types that mode
 * expects.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.remote.RemoteSpaceInfo;
import app.remote.RemoteUiStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable4 implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    /**
     * Mode 0 casts first and second to String and third to Function1; other modes cast them to
     * RemoteSpaceInfo, SpaceOverviewUiState and RemoteUiStrings.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * FocusRequester in mode 0, Modifier otherwise.
     */
    public final Object extra;
    public final int changedFlags;
    public final int extraFlags;
    public final int mode;

    public DelegatingComposable4(Object first, Object second, Object third, Function0 onFirst, Function0 onSecond, Function0 onThird, Object extra, int changedFlags, int extraFlags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = this.changedFlags;
                int defaults = this.extraFlags;
                // Both flag words go through unchanged, with changedFlags before extraFlags.
                ConnectHomeScreenKt.showDevicePairingCodeField((String) this.first, (String) this.second, (Function1) this.third, this.onFirst, this.onSecond, this.onThird, (FocusRequester) this.extra, composer, changed, defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed2 = this.changedFlags;
                int defaults2 = this.extraFlags;
                SpaceOverviewViewKt.renderPortraitActionRow((RemoteSpaceInfo) this.first, (SpaceOverviewUiState) this.second, (RemoteUiStrings) this.third, this.onFirst, this.onSecond, this.onThird, (Modifier) this.extra, composer2, changed2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
