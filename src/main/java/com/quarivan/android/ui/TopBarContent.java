/*
 * Captures the arguments for DesktopKeyboardPanelKt.showLandscapeSideMargins and replays them when
 * invoked as a composable lambda with a composer.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import app.remote.RemoteUiStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public final ModifierKeyState state;
    public final RemoteUiStrings item;
    public final float radius;
    public final float elevation;
    public final float borderWidth;
    public final Function0 modifier;
    public final int changed;
    public final float onAction;
    public final float internalPainterResource;

    /**
     * The floats keep constructor order: f2 goes to radius, f3 to elevation, f5 to borderWidth, f6
     * to onAction and f7 to internalPainterResource. The Function0 is stored as modifier.
     */
    public TopBarContent(ModifierKeyState modifierKeyState, RemoteUiStrings itemModel, float f2, float f3, float f5, float f6, float f7, Function0 noArgAction, int i) {
        this.state = modifierKeyState;
        this.item = itemModel;
        this.radius = f2;
        this.elevation = f3;
        this.borderWidth = f5;
        this.onAction = f6;
        this.internalPainterResource = f7;
        this.modifier = noArgAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked, and this throws if it is null. The stored
        // changed value is passed on in its place.
        obj2.getClass();
        DesktopKeyboardPanelKt.showLandscapeSideMargins(this.state, this.item, this.radius, this.elevation, this.borderWidth, this.onAction, this.internalPainterResource, this.modifier, (Composer) obj, this.changed);
        return Unit.INSTANCE;
    }
}
