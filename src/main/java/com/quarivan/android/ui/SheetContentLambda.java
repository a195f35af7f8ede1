/*
 * Adapts the two-argument composable lambda form to a call of showLandscapeDesktopKeyboardPanel,
 * forwarding the values captured at construction together with the current composer.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {

    public final ModifierKeyState palette;
    public final float leadingSpace;
    public final float trailingSpace;
    public final float spacing;
    public final Modifier shape;
    public final int flags;
    public final int changed;

    public SheetContentLambda(ModifierKeyState modifierKeyState, float leadingSpace, float trailingSpace, float spacing, Modifier modalSheetModifier, int flags, int changed) {
        this.palette = modifierKeyState;
        this.leadingSpace = leadingSpace;
        this.trailingSpace = trailingSpace;
        this.spacing = spacing;
        this.shape = modalSheetModifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        DesktopKeyboardPanelKt.showLandscapeDesktopKeyboardPanel(this.palette, this.leadingSpace, this.trailingSpace, this.spacing, this.shape, (Composer) composer, this.flags, this.changed);
        return Unit.INSTANCE;
    }
}
