/*
 * A single Function2 class replays one of four pill or overlay composables, chosen by kind: 0
 * collapsedAppMicroPill, 1 DesktopKeyboardOverlayView, 2 AppSwitchHudPill, and any other value
 * SpaceOverviewToastPill. The constructors store the target's arguments in untyped fields, and
 * invoke casts them back to the types the chosen target expects. The composer comes from the first
 * argument, and the stored changed and default masks are forwarded.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.crypto.AppIconCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.remote.AppSwitchHud;
import app.remote.RemoteUiStrings;
import app.remote.SpaceOverviewToast;

public final class OverlayContent implements Function2 {
    /**
     * Selects the branch in invoke; it must agree with the runtime types stored in arg0, arg1 and
     * arg2, or the casts there throw.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg2;
    public final Object arg1;
    public final Modifier modifier;
    /**
     * Changed-flags mask captured when the lambda was built; it is forwarded in place of the int
     * handed to invoke.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Dedicated kind 1 constructor: it stores the strings in arg1 and the Function0 in arg2, which
     * is the slot layout case 1 reads back.
     */
    public OverlayContent(ModifierKeyState modifierKeyState, RemoteUiStrings remoteUiStrings, Function0 oneWayAction, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.arg0 = modifierKeyState;
        this.arg1 = remoteUiStrings;
        this.arg2 = oneWayAction;
        this.modifier = modifier;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * Stores obj2 in arg2 and the Function1 in arg1. Passing kind 1 here would break the casts in
     * invoke.
     */
    public OverlayContent(Object obj, Object obj2, Function1 oneWayAction, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.arg0 = obj;
        this.arg2 = obj2;
        this.arg1 = oneWayAction;
        this.modifier = modifier;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Case 0 forwards changedBits exactly as stored, while the other branches first
                // set bit 0 and pass the result through updateChangedFlags.
                BottomDockViewKt.collapsedAppMicroPill((String) this.arg0, (Function0) this.arg2, (Function1) this.arg1, this.modifier, composer, this.changedBits, this.defaultBits);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The value given to updateChangedFlags is changedBits with bit 0 set; for
                // example, a stored 6 becomes 7 before that call.
                DesktopKeyboardPanelKt.DesktopKeyboardOverlayView((ModifierKeyState) this.arg0, (RemoteUiStrings) this.arg1, (Function0) this.arg2, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here arg2 must hold an AppIconCache and arg1 a Function1, as stored by the
                // general constructor.
                RemoteAppsOverlayKt.AppSwitchHudPill((AppSwitchHud) this.arg0, (AppIconCache) this.arg2, (Function1) this.arg1, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reached for every kind other than 0, 1 and 2; arg0 must then be a
                // SpaceOverviewToast and arg2 a RemoteUiStrings.
                SpaceOverviewViewKt.SpaceOverviewToastPill((SpaceOverviewToast) this.arg0, (RemoteUiStrings) this.arg2, (Function1) this.arg1, this.modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
