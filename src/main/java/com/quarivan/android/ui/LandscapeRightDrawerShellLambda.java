/*
 * Restarts LandscapeRightDrawerShell for Compose recomposition. It holds the original arguments
 * and flags and calls the composable again with the composer it receives.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LandscapeRightDrawerShellLambda implements Function2 {

    public final Function0 onDismiss;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * The changed flags from the original call. Their lowest bit is set before each replay.
     */
    public final int changedFlags;
    /**
     * The default-argument mask from the original call, passed back unchanged so the same defaults
     * apply.
     */
    public final int defaultFlags;

    public LandscapeRightDrawerShellLambda(Function0 onDismiss, Modifier modifier, Function2 content, int changedFlags, int defaultFlags) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxed only to enforce the argument's type
        ((Integer) changedArg).intValue();
        // The flags are changedFlags with the lowest bit set, passed through updateChangedFlags.
        // The changedArg value is not used.
        SessionControlDrawerKt.LandscapeRightDrawerShell(this.onDismiss, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
