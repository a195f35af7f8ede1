/*
 * No-argument action that passes the held haptic feedback object to k0.b_2.a with a code picked by
 * variant. Variants 0 and 1 pass 9, and every other variant passes 0.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class KeyActionCallback implements Function0 {
    public final int variant;
    public final HapticFeedback haptics;

    /**
     * The constructor takes haptics first and variant second, the reverse of the field order.
     */
    public KeyActionCallback(HapticFeedback haptics, int variant) {
        this.variant = variant;
        this.haptics = haptics;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                k0.b_2.a((HapticFeedback) this.haptics, 9);
                return Unit.INSTANCE;
            case 1:
                k0.b_2.a((HapticFeedback) this.haptics, 9);
                return Unit.INSTANCE;
            default:
                k0.b_2.a((HapticFeedback) this.haptics, 0);
                return Unit.INSTANCE;
        }
    }
}
