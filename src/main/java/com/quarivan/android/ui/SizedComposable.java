/*
 * Captures a KeyCode, a color, a size and flags so that
 * DesktopKeyboardOverlayViewKt.showDesktopKeyGlyph can be called later as a Function2 with a
 * composer.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedComposable implements Function2 {
    public final KeyCode style;
    public final long color;
    public final float size;
    public final int changedFlags;

    public SizedComposable(KeyCode key, long color, float size, int changedFlags) {
        this.style = key;
        this.color = color;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        KeyCode keyCode = this.style;
        long color = this.color;
        float size = this.size;
        int changed = this.changedFlags;
        DesktopKeyboardOverlayViewKt.showDesktopKeyGlyph(keyCode, color, size, composer, changed);
        return Unit.INSTANCE;
    }
}
