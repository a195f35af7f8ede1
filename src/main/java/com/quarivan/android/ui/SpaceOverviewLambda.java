/*
 * Captures every argument of a SpaceOverviewView call so the call can be replayed with a new
 * Composer. invoke forwards the state, the strings object, eight one-argument callbacks, three
 * actions, the content lambda and the modifier in the same order. It adjusts the two change words
 * and passes the defaults word untouched.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.remote.RemoteUiStrings;
import androidx.compose.ui.Modifier;

public final class SpaceOverviewLambda implements Function2 {
    public final SpaceOverviewUiState uiState;
    public final RemoteUiStrings itemModel;
    public final Function1 onChange1;
    public final Function1 onChange2;
    public final Function1 onChange3;
    public final Function0 onAction1;
    public final Function1 onChange4;
    public final Function2 content;
    public final Function1 onChange5;
    public final Function1 onChange6;
    public final Function1 onChange7;
    public final Function1 onChange8;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    /**
     * defaults is passed on as received, while changed and changed1 are adjusted in invoke before
     * use.
     */
    public final int defaults;

    public SpaceOverviewLambda(SpaceOverviewUiState uiState, RemoteUiStrings itemModel, Function1 onChange1,
            Function1 onChange2, Function1 onChange3, Function0 onAction1, Function1 onChange4, Function2 content,
            Function1 onChange5, Function1 onChange6, Function1 onChange7, Function1 onChange8, Function0 onAction2,
            Function0 onAction3, Modifier modifier, int changed, int changed1, int defaults) {
        this.uiState = uiState;
        this.itemModel = itemModel;
        this.onChange1 = onChange1;
        this.onChange2 = onChange2;
        this.onChange3 = onChange3;
        this.onAction1 = onAction1;
        this.onChange4 = onChange4;
        this.content = content;
        this.onChange5 = onChange5;
        this.onChange6 = onChange6;
        this.onChange7 = onChange7;
        this.onChange8 = onChange8;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // Only the first change word gets its low bit set before updateChangedFlags; the second is
        // adjusted without it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Positional order must match SpaceOverviewView's parameters. The eight Function1 slots
        // and the three Function0 slots share types, so a swap compiles and misroutes a callback.
        SpaceOverviewViewKt.SpaceOverviewView(this.uiState, this.itemModel, this.onChange1, this.onChange2,
                this.onChange3, this.onAction1, this.onChange4, this.content, this.onChange5, this.onChange6,
                this.onChange7, this.onChange8, this.onAction2, this.onAction3, this.modifier, composer,
                changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
