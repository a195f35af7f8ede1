/*
 * Runs a confirm step: it calls k0.b_2.a on the haptic sink with 9, releases everything held in
 * the DesktopKeyboardState, then invokes the confirm callback.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.jvm.functions.Function0;

public final class DismissAndRunAction implements Function0 {
    public final Function0 $onConfirm;
    public final int classId;
    public final HapticFeedback $sink;
    public final DesktopKeyboardState $controller;

    public DismissAndRunAction(HapticFeedback sink, DesktopKeyboardState controller, Function0 onConfirm, int i) {
        this.classId = i;
        this.$sink = sink;
        this.$controller = controller;
        this.$onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        // Every classId value runs the same three steps in the same order, so releaseAll always
        // happens before the callback runs.
        switch (this.classId) {
            case 0:

                k0.b_2.a(this.$sink, 9); this.$controller.releaseAll(); this.$onConfirm.invoke(); return Unit.INSTANCE;
            default:

                k0.b_2.a(this.$sink, 9); this.$controller.releaseAll(); this.$onConfirm.invoke(); return Unit.INSTANCE;
        }

    }
}
