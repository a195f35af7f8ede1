package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A dock app menu's pin entry: remove from the dock when the app is pinned, else pin it.
 */
public final class PinItemLabel implements Function2<Composer, Integer, Unit> {
    public final boolean pinned;

    public PinItemLabel(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return new MenuItemText(this.pinned ? "从程序坞移除" : "固定到程序坞").invoke(composer, changed);
    }
}
