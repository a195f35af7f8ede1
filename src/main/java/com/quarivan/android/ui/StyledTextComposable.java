/*
 * Captures the thirteen arguments of showPairedKeyCapButton plus two flag words and replays them
 * as a Function2 that takes only a composer and a changed value. The thirteen are two strings, a
 * KeyCode, five colors, width, height, the enabled flag and two click callbacks.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledTextComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final KeyCode style;
    /**
     * The five packed colors are passed in order from color1 to color5, so the constructor's
     * argument order decides which color lands in which parameter of the callee.
     */
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int extraFlags;

    public StyledTextComposable(String title, String subtitle, KeyCode keyCode, long color1, long color2, long color3, long color4, long color5, float width, float height, boolean enabled, Function0 onClick, Function0 onLongClick, int changedFlags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.style = keyCode;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = this.changedFlags;
        int defaults = this.extraFlags;
        DesktopKeyboardOverlayViewKt.showPairedKeyCapButton(this.title, this.subtitle, this.style, this.color1, this.color2, this.color3, this.color4, this.color5, this.width, this.height, this.enabled, this.onClick, this.onLongClick, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
