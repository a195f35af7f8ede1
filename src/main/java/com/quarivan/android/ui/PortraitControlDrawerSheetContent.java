/*
 * Holds every argument of one PortraitControlDrawerSheet call and, when invoked with a Composer,
 * calls that composable again with the same state, sizes, switches, callbacks and flag words. The
 * stored values are fixed at construction, so each invoke replays an identical argument list, and
 * only the composer comes from the caller. Four of the six flag words pass through
 * RecomposeScopeImplKt.updateChangedFlags on the way in, and the first also gets its lowest bit
 * set. The last two are forwarded exactly as stored.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PortraitControlDrawerSheetContent implements Function2 {
    /**
     * Each field mirrors one parameter of PortraitControlDrawerSheet in the same order. The fields
     * are final, so the replayed call cannot drift from the arguments captured in the constructor.
     */
    public final SessionUiState state;
    public final float drawerWidth;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean compact;
    public final boolean expanded;
    public final boolean dimmed;
    public final boolean locked;
    public final Function0 onDismiss;
    public final Function0 onSelect;
    public final Function1 onToggleA;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function1 onToggleB;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function0 onAction9;
    public final Function0 onAction10;
    public final Function0 onAction11;
    public final Function0 onAction12;
    public final Function0 onAction13;
    public final Function0 onAction14;
    public final Function0 onAction15;
    public final Function0 onAction16;
    public final Function0 onAction17;
    public final Function0 onAction18;
    public final Function0 onAction19;
    public final Function0 onAction20;
    public final Function1 onToggleC;
    public final Function0 onAction21;
    public final Function0 onAction22;
    public final Function0 onAction23;
    public final Function0 onAction24;
    public final Function1 onToggleD;
    /**
     * flagsA through flagsD are Compose change-flag words that invoke normalises before reuse.
     * flagsE and flagsF are handed on untouched, so they keep whatever bits the caller built.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final int flagsD;
    public final int flagsE;
    public final int flagsF;

    /**
     * Only stores its arguments and does no checks, so a null callback or state reaches the
     * composable as is.
     */
    public PortraitControlDrawerSheetContent(SessionUiState _state, float _drawerWidth, boolean _showHeader, boolean _showFooter, boolean _compact, boolean _expanded, boolean _dimmed, boolean _locked, Function0 _onDismiss, Function0 _onSelect, Function1 _onToggleA, Function0 _onAction1, Function0 _onAction2, Function0 _onAction3, Function0 _onAction4, Function1 _onToggleB, Function0 _onAction5, Function0 _onAction6, Function0 _onAction7, Function0 _onAction8, Function0 _onAction9, Function0 _onAction10, Function0 _onAction11, Function0 _onAction12, Function0 _onAction13, Function0 _onAction14, Function0 _onAction15, Function0 _onAction16, Function0 _onAction17, Function0 _onAction18, Function0 _onAction19, Function0 _onAction20, Function1 _onToggleC, Function0 _onAction21, Function0 _onAction22, Function0 _onAction23, Function0 _onAction24, Function1 _onToggleD, int _flagsA, int _flagsB, int _flagsC, int _flagsD, int _flagsE, int _flagsF) {
        state = _state;
        drawerWidth = _drawerWidth;
        showHeader = _showHeader;
        showFooter = _showFooter;
        compact = _compact;
        expanded = _expanded;
        dimmed = _dimmed;
        locked = _locked;
        onDismiss = _onDismiss;
        onSelect = _onSelect;
        onToggleA = _onToggleA;
        onAction1 = _onAction1;
        onAction2 = _onAction2;
        onAction3 = _onAction3;
        onAction4 = _onAction4;
        onToggleB = _onToggleB;
        onAction5 = _onAction5;
        onAction6 = _onAction6;
        onAction7 = _onAction7;
        onAction8 = _onAction8;
        onAction9 = _onAction9;
        onAction10 = _onAction10;
        onAction11 = _onAction11;
        onAction12 = _onAction12;
        onAction13 = _onAction13;
        onAction14 = _onAction14;
        onAction15 = _onAction15;
        onAction16 = _onAction16;
        onAction17 = _onAction17;
        onAction18 = _onAction18;
        onAction19 = _onAction19;
        onAction20 = _onAction20;
        onToggleC = _onToggleC;
        onAction21 = _onAction21;
        onAction22 = _onAction22;
        onAction23 = _onAction23;
        onAction24 = _onAction24;
        onToggleD = _onToggleD;
        flagsA = _flagsA;
        flagsB = _flagsB;
        flagsC = _flagsC;
        flagsD = _flagsD;
        flagsE = _flagsE;
        flagsF = _flagsF;
    }

    /**
     * Matches the Function2 shape of a composer plus a changed int, so a caller can run it
     * generically. The result is always Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets bit 0 of the first word, which Compose reads as the force flag, so the
        // replayed composable runs its body instead of skipping. For flagsA = 6, the word handed
        // to updateChangedFlags is 7.
        int updatedFlagsA = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        // The other three words get the same normalisation but no force bit.
        int updatedFlagsB = RecomposeScopeImplKt.updateChangedFlags(flagsB);
        int updatedFlagsC = RecomposeScopeImplKt.updateChangedFlags(flagsC);
        int updatedFlagsD = RecomposeScopeImplKt.updateChangedFlags(flagsD);
        // Argument order must match the composable's signature exactly. The composer comes right
        // after the last callback, then the four normalised words, then flagsE and flagsF.
        SessionControlDrawerKt.PortraitControlDrawerSheet(state, drawerWidth, showHeader, showFooter, compact, expanded, dimmed, locked, onDismiss, onSelect, onToggleA, onAction1, onAction2, onAction3, onAction4, onToggleB, onAction5, onAction6, onAction7, onAction8, onAction9, onAction10, onAction11, onAction12, onAction13, onAction14, onAction15, onAction16, onAction17, onAction18, onAction19, onAction20, onToggleC, onAction21, onAction22, onAction23, onAction24, onToggleD, composer, updatedFlagsA, updatedFlagsB, updatedFlagsC, updatedFlagsD, flagsE, flagsF);
        return Unit.INSTANCE;
    }
}
