/*
 * Captures a DesktopKeyItem, its ModifierKeyState, an alpha value, an enabled flag and a changed
 * mask, so that showDesktopKeyView can be rerun as a Function2 of composer and flags.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRowContent implements Function2 {
    public final DesktopKeyItem state;
    public final float alpha;
    public final boolean enabled;
    public final ModifierKeyState handler;
    public final int flags;

    public SettingsRowContent(DesktopKeyItem desktopKeyItem, ModifierKeyState modifierKeyState, float f, boolean z, int i) {
        this.state = desktopKeyItem;
        this.handler = modifierKeyState;
        this.alpha = f;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are forwarded unchanged; the int passed to invoke is only cast to
        // Integer.
        DesktopKeyboardPanelKt.showDesktopKeyView(this.state, this.handler, this.alpha, this.enabled, composer, this.flags);
        return Unit.INSTANCE;
    }
}
