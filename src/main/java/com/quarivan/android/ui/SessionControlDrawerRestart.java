/*
 * Replays renderSessionControlDrawer when Compose restarts its scope, using arguments captured
 * when this instance was built. The constructor stores every value in a final field. invoke
 * receives the Composer and a changed Integer, then passes the fields back in constructor order
 * with the Composer inserted before the flag ints. Nothing is recomputed, so the drawer receives
 * exactly the values captured with this instance.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the session control drawer with the captured arguments.
public final class SessionControlDrawerRestart implements Function2 {
    /**
     * Fields mirror the drawer's parameters one to one: uiState, padding and seven booleans, then
     * 26 Function0 actions interleaved with four Function1 callbacks, 39 values in all.
     */
    public final SessionUiState uiState;
    public final float padding;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;
    public final boolean flag7;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function1 onValue1;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function1 onValue2;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function0 onAction9;
    public final Function0 onAction10;
    public final Function0 onAction11;
    public final Function0 onAction12;
    public final Function0 onAction13;
    public final Function0 onAction14;
    public final Function0 onAction15;
    public final Function0 onAction16;
    public final Function0 onAction17;
    public final Function0 onAction18;
    public final Function0 onAction19;
    public final Function0 onAction20;
    public final Function0 onAction21;
    public final Function0 onAction22;
    public final Function1 onValue3;
    public final Function0 onAction23;
    public final Function0 onAction24;
    public final Function0 onAction25;
    public final Function0 onAction26;
    public final Function1 onValue4;
    /**
     * Four changed ints and two extra ints carry the per-parameter bits for those 39 parameters;
     * with Compose packing ten parameters into each changed int, 39 parameters need four.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int extraFlags1;
    public final int extraFlags2;

    /**
     * Argument order here, in the fields and in the call inside invoke must all match. Swapping
     * two callbacks of the same type, such as onAction3 and onAction4, compiles but wires the
     * wrong handler.
     */
    public SessionControlDrawerRestart(SessionUiState uiState, float padding, boolean flag1, boolean flag2,
            boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, Function0 onAction1,
            Function0 onAction2, Function1 onValue1, Function0 onAction3, Function0 onAction4, Function0 onAction5,
            Function0 onAction6, Function1 onValue2, Function0 onAction7, Function0 onAction8, Function0 onAction9,
            Function0 onAction10, Function0 onAction11, Function0 onAction12, Function0 onAction13, Function0 onAction14,
            Function0 onAction15, Function0 onAction16, Function0 onAction17, Function0 onAction18, Function0 onAction19,
            Function0 onAction20, Function0 onAction21, Function0 onAction22, Function1 onValue3, Function0 onAction23,
            Function0 onAction24, Function0 onAction25, Function0 onAction26, Function1 onValue4, int changedFlags1,
            int changedFlags2, int changedFlags3, int changedFlags4, int extraFlags1, int extraFlags2) {
        // Assignment order does not matter; each field is written once and never changed, so one
        // instance replays the same call every time.
        this.uiState = uiState;
        this.padding = padding;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.flag7 = flag7;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onValue1 = onValue1;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onValue2 = onValue2;
        this.onAction7 = onAction7;
        this.onAction8 = onAction8;
        this.onAction9 = onAction9;
        this.onAction10 = onAction10;
        this.onAction11 = onAction11;
        this.onAction12 = onAction12;
        this.onAction13 = onAction13;
        this.onAction14 = onAction14;
        this.onAction15 = onAction15;
        this.onAction16 = onAction16;
        this.onAction17 = onAction17;
        this.onAction18 = onAction18;
        this.onAction19 = onAction19;
        this.onAction20 = onAction20;
        this.onAction21 = onAction21;
        this.onAction22 = onAction22;
        this.onValue3 = onValue3;
        this.onAction23 = onAction23;
        this.onAction24 = onAction24;
        this.onAction25 = onAction25;
        this.onAction26 = onAction26;
        this.onValue4 = onValue4;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.extraFlags1 = extraFlags1;
        this.extraFlags2 = extraFlags2;
    }

    /**
     * Called with the Composer and a changed Integer; the cast to Composer throws
     * ClassCastException if the first argument is anything else.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Both extra ints and all changed ints are forwarded as captured, without
        // updateChangedFlags.
        int extra1 = extraFlags1;
        int extra2 = extraFlags2;
        // In the mapping, the Composer follows onValue4, the last of the 39 values, and precedes
        // changedFlags1.
        SessionControlDrawerKt.renderSessionControlDrawer(uiState, padding, flag1, flag2, flag3, flag4, flag5, flag6,
                flag7, onAction1, onAction2, onValue1, onAction3, onAction4, onAction5, onAction6, onValue2,
                onAction7, onAction8, onAction9, onAction10, onAction11, onAction12, onAction13, onAction14,
                onAction15, onAction16, onAction17, onAction18, onAction19, onAction20, onAction21, onAction22,
                onValue3, onAction23, onAction24, onAction25, onAction26, onValue4, composer, changedFlags1,
                changedFlags2, changedFlags3, changedFlags4, extra1, extra2);
        // Returns Unit.INSTANCE because Function2 requires an object result.
        return Unit.INSTANCE;
    }
}
