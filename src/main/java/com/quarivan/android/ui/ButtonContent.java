/*
 * Replays one call to BottomDockViewKt.multiSelectDockBar as a Compose restart function: the
 * constructor captures every argument of a single call, and invoke passes them back unchanged
 * together with the composer it receives.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final float weight;
    public final int style;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonContent(int style, float weight, Function0 onClick, Function0 onLongClick, Modifier modifier,
            int changedFlags, int defaultFlags) {
        this.style = style;
        this.weight = weight;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // The boxed integer Compose passes in is unboxed and dropped; the captured changed and
        // default flags reach the dock bar as they were stored, not recomputed.
        BottomDockViewKt.multiSelectDockBar(this.style, this.weight, this.onClick, this.onLongClick, this.modifier, composer2, this.changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
