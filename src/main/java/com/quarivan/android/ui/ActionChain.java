/*
 * Runs a no-argument action after first asking a software keyboard controller to hide the
 * keyboard; when the controller is null, only the action runs.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ActionChain implements Function0 {
    public final Function0 next;
    public final SoftwareKeyboardController onDone;
    public final int mode;

    @Override
    public final Object invoke() {
        // Both mode values take the same path: hide the keyboard when a controller was given, then
        // invoke next and return Unit.
        switch (mode) {
            case 0:
                SoftwareKeyboardController closeable = onDone;
                if (closeable != null) {
                    ((DelegatingSoftwareKeyboardController) closeable).hide();
                }
                next.invoke();
                return Unit.INSTANCE;
            default:
                SoftwareKeyboardController closeable2 = onDone;
                if (closeable2 != null) {
                    ((DelegatingSoftwareKeyboardController) closeable2).hide();
                }
                next.invoke();
                return Unit.INSTANCE;
        }
    }

    public ActionChain(SoftwareKeyboardController closeable, Function0 noArgAction, int i) {
        this.mode = i;
        this.onDone = closeable;
        this.next = noArgAction;
    }
}
