/*
 * Captures every argument of a LiveSessionScreen call so the same call can be replayed later with
 * a new Composer. The constructor stores the session controller, the UI state, ten flags, a text,
 * a number, thirteen no-argument actions, twenty one-argument callbacks and five change words.
 * invoke passes them back in the same order, adjusting only the change words. Nothing is read or
 * changed between capture and replay, so the replayed screen sees exactly the captured values.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances are immutable: every field is final and set once in the constructor.
 */
public final class ScreenContentLambda2 implements Function2 {
    public final SessionController controller;
    public final SessionUiState uiState;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    /**
     * text sits between flag5 and flag6, and number sits after flag10, matching their positions in
     * the replayed call.
     */
    public final String text;
    public final boolean flag6;
    public final boolean flag7;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag10;
    public final int number;
    /**
     * Actions and callbacks are numbered within their own type. Their positions in invoke
     * interleave them exactly as the replayed call's parameters do.
     */
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function1 onChange1;
    public final Function1 onChange2;
    public final Function1 onChange3;
    public final Function1 onChange4;
    public final Function1 onChange5;
    public final Function1 onChange6;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function1 onChange7;
    public final Function0 onAction8;
    public final Function1 onChange8;
    public final Function1 onChange9;
    public final Function0 onAction9;
    public final Function1 onChange10;
    public final Function1 onChange11;
    public final Function1 onChange12;
    public final Function1 onChange13;
    public final Function1 onChange14;
    public final Function1 onChange15;
    public final Function1 onChange16;
    public final Function1 onChange17;
    public final Function1 onChange18;
    public final Function0 onAction10;
    public final Function1 onChange19;
    public final Function1 onChange20;
    public final Function0 onAction11;
    public final Function0 onAction12;
    public final Function0 onAction13;
    /**
     * The five changed words are stored as received. invoke passes them through updateChangedFlags
     * and forces the bit in the first.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;

    /**
     * The parameter order here must match the field assignments below. Many parameters share the
     * types boolean, Function0 and Function1, so a swap would compile and silently route a
     * callback to the wrong slot.
     */
    public ScreenContentLambda2(SessionController controller, SessionUiState uiState, boolean flag1, boolean flag2,
            boolean flag3, boolean flag4, boolean flag5, String text, boolean flag6, boolean flag7, boolean flag8,
            boolean flag9, boolean flag10, int number, Function0 onAction1, Function0 onAction2, Function1 onChange1,
            Function1 onChange2, Function1 onChange3, Function1 onChange4, Function1 onChange5, Function1 onChange6,
            Function0 onAction3, Function0 onAction4, Function0 onAction5, Function0 onAction6, Function0 onAction7,
            Function1 onChange7, Function0 onAction8, Function1 onChange8, Function1 onChange9, Function0 onAction9,
            Function1 onChange10, Function1 onChange11, Function1 onChange12, Function1 onChange13,
            Function1 onChange14, Function1 onChange15, Function1 onChange16, Function1 onChange17,
            Function1 onChange18, Function0 onAction10, Function1 onChange19, Function1 onChange20,
            Function0 onAction11, Function0 onAction12, Function0 onAction13, int changed, int changed1,
            int changed2, int changed3, int changed4) {
        // Each assignment copies the argument as given, and no argument is checked for null here.
        this.controller = controller;
        this.uiState = uiState;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.text = text;
        this.flag6 = flag6;
        this.flag7 = flag7;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.number = number;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onChange1 = onChange1;
        this.onChange2 = onChange2;
        this.onChange3 = onChange3;
        this.onChange4 = onChange4;
        this.onChange5 = onChange5;
        this.onChange6 = onChange6;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
        this.onChange7 = onChange7;
        this.onAction8 = onAction8;
        this.onChange8 = onChange8;
        this.onChange9 = onChange9;
        this.onAction9 = onAction9;
        this.onChange10 = onChange10;
        this.onChange11 = onChange11;
        this.onChange12 = onChange12;
        this.onChange13 = onChange13;
        this.onChange14 = onChange14;
        this.onChange15 = onChange15;
        this.onChange16 = onChange16;
        this.onChange17 = onChange17;
        this.onChange18 = onChange18;
        this.onAction10 = onAction10;
        this.onChange19 = onChange19;
        this.onChange20 = onChange20;
        this.onAction11 = onAction11;
        this.onAction12 = onAction12;
        this.onAction13 = onAction13;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and null-checked through getClass, but its value
        // is otherwise ignored. A null or non-Integer value throws before the screen is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments go out in the exact positional order LiveSessionScreen declares. Keep this
        // list, the constructor and the fields aligned whenever a parameter is added or moved,
        // because the compiler cannot catch a swap between two Function1 slots or two boolean
        // slots.
        LiveSessionScreenKt.LiveSessionScreen(this.controller, this.uiState, this.flag1, this.flag2, this.flag3,
                this.flag4, this.flag5, this.text, this.flag6, this.flag7, this.flag8, this.flag9, this.flag10,
                this.number, this.onAction1, this.onAction2, this.onChange1, this.onChange2, this.onChange3,
                this.onChange4, this.onChange5, this.onChange6, this.onAction3, this.onAction4, this.onAction5,
                this.onAction6, this.onAction7, this.onChange7, this.onAction8, this.onChange8, this.onChange9,
                this.onAction9, this.onChange10, this.onChange11, this.onChange12, this.onChange13, this.onChange14,
                this.onChange15, this.onChange16, this.onChange17, this.onChange18, this.onAction10, this.onChange19,
                this.onChange20, this.onAction11, this.onAction12, this.onAction13, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed2),
                RecomposeScopeImplKt.updateChangedFlags(this.changed3),
                RecomposeScopeImplKt.updateChangedFlags(this.changed4));
        // Unit is returned because the replay yields no value of its own.
        return Unit.INSTANCE;
    }
}
