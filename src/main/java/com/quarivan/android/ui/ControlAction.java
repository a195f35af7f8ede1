/*
 * Three unrelated two-argument callbacks share one class, and the constructor used fixes `kind`.
 * Kind 0 calls showHomeBrandHeader, kind 1 handles a pointer drag by updating one of two float
 * fractions, and any other kind calls RecomposeDiagnosticsDecoderRow. The fields `steps` and
 * `useFirst` hold two Function0s, two MutableFloatStates or two Strings depending on the kind.
 * They are cast back in invoke by that kind, so a field value and `kind` must always come from the
 * same constructor.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class ControlAction implements Function2 {
    public final int kind;
    public final Object steps;
    public final Object useFirst;
    public final boolean firstState;
    /**
     * `secondState` is the change-flag int for kinds 0 and 2 and the step size for kind 1.
     * `firstState` is the header flag, the choice of which fraction to adjust, or the row flag
     * respectively.
     */
    public final int secondState;

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Each branch casts its arguments to the types its constructor stored. Invoking an
        // instance with arguments meant for another kind fails with a ClassCastException.
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) arg0;
                ((Number) arg1).intValue();
                ConnectHomeScreenKt.showHomeBrandHeader(this.firstState, (Function0) this.steps, (Function0) this.useFirst, $composer, this.secondState);
                return Unit.INSTANCE;
            }
            case 1: {
                PointerInputChange change = (PointerInputChange) arg0;
                float drag = ((Number) arg1).floatValue();
                // The change is consumed before any state is written, so other pointer handlers
                // that check consumption ignore this drag.
                change.consume();
                int step = this.secondState;
                // A step of zero or below falls back to 1. This keeps the division finite and
                // stops a negative step from reversing the drag.
                float divisor = step < 1 ? 1.0f : (float) step;
                boolean adjustFirst = this.firstState;
                MutableFloatState firstFraction = (MutableFloatState) this.steps;
                MutableFloatState secondFraction = (MutableFloatState) this.useFirst;
                // Drag offset scaled by the step, kept within 0.08..0.9
                float fraction = RangesKt.coerceIn(drag / divisor + (adjustFirst ? firstFraction.getFloatValue() : secondFraction.getFloatValue()), 0.08f, 0.9f);
                // Only the fraction chosen by `firstState` is written; the other keeps its value.
                if (adjustFirst) {
                    firstFraction.setFloatValue(fraction);
                } else {
                    secondFraction.setFloatValue(fraction);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 lands here, and only the third constructor produces such
            // a kind.
            default:
                Composer $composer2 = (Composer) arg0;
                ((Number) arg1).intValue();
                SessionSettingsAndDiagnosticsSheetsKt.RecomposeDiagnosticsDecoderRow((String) this.steps, (String) this.useFirst, this.firstState, $composer2, this.secondState);
                return Unit.INSTANCE;
        }
    }

    public ControlAction(boolean firstState, Function0<Unit> function0, Function0<Unit> function02, int i) {
        this.kind = 0;
        this.firstState = firstState;
        this.steps = function0;
        this.useFirst = function02;
        this.secondState = i;
    }

    public ControlAction(int i, boolean firstState, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2) {
        this.kind = 1;
        this.secondState = i;
        this.firstState = firstState;
        this.steps = mutableFloatState;
        this.useFirst = mutableFloatState2;
    }

    public ControlAction(int i, String str, String str2, boolean firstState) {
        this.kind = 2;
        this.steps = str;
        this.useFirst = str2;
        this.firstState = firstState;
        this.secondState = i;
    }
}
