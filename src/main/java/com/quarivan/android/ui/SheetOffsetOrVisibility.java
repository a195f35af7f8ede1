/*
 * Two sheet callbacks that share one state holder, chosen by mode. Mode 0 turns the state's value
 * into a vertical-only integer offset for a modifier; any other mode checks a sheet-value change
 * and refuses Hidden while the boolean state is true.
 */
package com.quarivan.android.ui;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;

public final class SheetOffsetOrVisibility implements Function1 {
    public final int mode;
    public final State state;

    /**
     * The state value must fit the mode; any mode other than 0 casts it to Boolean.
     */
    public SheetOffsetOrVisibility(State state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Density offset = (Density) obj;
                Intrinsics.checkNotNullParameter(offset, "$this$offset");
                // The horizontal offset is always 0, and only the y component comes from the state
                // through the helpers.
                return P0.k_2.a(IntOffsetKt.IntOffset(0, P0.g_2.p(offset, P0.g_2.d(this.state.getValue()))));
            default:
                SheetValue target = (SheetValue) obj;
                Intrinsics.checkNotNullParameter(target, "target");
                // Returns true unless the state is true and the target is Hidden: state true with
                // target Hidden gives false, while state false gives true for every target.
                return !((Boolean) this.state.getValue()).booleanValue() || target != SheetValue.Hidden;
        }
    }
}
