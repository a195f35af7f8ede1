/*
 * A one-argument function that ignores its argument and sets two shared float holders to zero.
 * Anyone holding the same Ref objects sees the reset offsets.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ResetRefsAction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int classId;
    public final Ref.FloatRef $dragOffsetX;
    public final Ref.FloatRef $dragOffsetY;

    /**
     * The refs come first and the selector last, which is the reverse of the field order.
     */
    public ResetRefsAction(Ref.FloatRef dragOffsetX, Ref.FloatRef dragOffsetY, int i) {
        this.classId = i;
        this.$dragOffsetX = dragOffsetX;
        this.$dragOffsetY = dragOffsetY;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        // Both branches do the same thing, so classId has no effect on the result.
        switch (i) {
            case 0:
                this.$dragOffsetX.element = 0.0f;
                this.$dragOffsetY.element = 0.0f;
                return Unit.INSTANCE;
            default:
                this.$dragOffsetX.element = 0.0f;
                this.$dragOffsetY.element = 0.0f;
                return Unit.INSTANCE;
        }
    }
}
