/*
 * Turns a ModifierKeyState plus one key spec into a zero-argument callback that, when run, passes
 * the spec's code to releaseKey and returns Unit.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionAction implements Function0 {
    /**
     * Kind 0 expects a CharKeySpec payload, kind 1 a DigitKeySpec, and any other value a
     * SpecialKey. A payload of another class throws ClassCastException only when invoke runs, not
     * at construction.
     */
    public final int kind;
    public final ModifierKeyState handler;
    public final UiMarker payload;

    /**
     * Neither the kind nor the payload type is checked here, so a mismatch surfaces later, at
     * invoke time.
     */
    public SelectionAction(ModifierKeyState modifierKeyState, UiMarker uiMarker, int i) {
        this.kind = i;
        this.handler = modifierKeyState;
        this.payload = uiMarker;
    }

    // Releases the key code carried by the payload; the kind tells which payload type it is.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.releaseKey(((CharKeySpec) this.payload).code);
                return Unit.INSTANCE;
            case 1:
                this.handler.releaseKey(((DigitKeySpec) this.payload).code);
                return Unit.INSTANCE;
            default:
                this.handler.releaseKey(((SpecialKey) this.payload).code);
                return Unit.INSTANCE;
        }
    }
}
