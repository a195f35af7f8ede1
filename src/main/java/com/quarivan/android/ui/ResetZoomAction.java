/*
 * Implements a no-argument action that resets the viewport held in a MutableState and then sets
 * the controller's zoom scale to 1.0. Every kind value runs the same two steps.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetZoomAction implements Function0 {

    /**
     * Each value, 0, 1 and any other, runs identical steps.
     */
    public final int kind;

    public final SessionController controller;

    /**
     * Holds a Viewport. Each reset stores a new value produced by reset() on the current one.
     */
    public final MutableState viewport;

    public ResetZoomAction(SessionController sessionController, MutableState mutableState, int kind) {
        this.kind = kind;
        this.controller = sessionController;
        this.viewport = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The viewport is reset before the controller hears about the scale, so it already
                // holds the reset value when the update arrives.
                this.viewport.setValue(((Viewport) this.viewport.getValue()).reset());
                // 1.0 is the unzoomed scale, matching the reset viewport.
                this.controller.updateZoomScale(1.0f);
                return Unit.INSTANCE;
            case 1:
                this.viewport.setValue(((Viewport) this.viewport.getValue()).reset());
                this.controller.updateZoomScale(1.0f);
                return Unit.INSTANCE;
            default:
                this.viewport.setValue(((Viewport) this.viewport.getValue()).reset());
                this.controller.updateZoomScale(1.0f);
                return Unit.INSTANCE;
        }
    }
}
