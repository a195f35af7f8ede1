/*
 * Runs one of two click behaviours chosen by `kind`. Kinds 0 to 3 come from the six-argument
 * constructor, and each passes the flag, a FocusRequester and three MutableState objects to
 * LiveSessionScreenKt.handleMenuAction. Kind 4, fixed by the five-argument constructor, performs a
 * haptic call and flips a toggle through callbacks. The field names fit only kind 4, so each
 * field's real type depends on which constructor built the object.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Object $haptic;
    public final boolean $isActive;
    public final Object $onToggle;
    public final Object $onActivate;
    public final Object $setActive;

    public ToggleAction(HapticFeedback hapticOwner, boolean z, Function1 oneArgAction, Function0 noArgAction, Function1 oneArgAction2)  {
        this.kind = 4;
        this.$haptic = hapticOwner;
        this.$isActive = z;
        this.$onToggle = oneArgAction;
        this.$onActivate = noArgAction;
        this.$setActive = oneArgAction2;
    }

    /**
     * Fields are reused with other types here: $haptic holds the FocusRequester, and $onToggle,
     * $onActivate and $setActive hold the three MutableState objects in that order.
     */
    public ToggleAction(boolean z, FocusRequester focusTarget, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.$isActive = z;
        this.$haptic = focusTarget;
        this.$onToggle = mutableState;
        this.$onActivate = mutableState2;
        this.$setActive = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 forward the same five values to the same call, so the kind only marks the
        // call site.
        switch (this.kind) {
            case 0:
                LiveSessionScreenKt.handleMenuAction(this.$isActive, (FocusRequester) this.$haptic, (MutableState) this.$onToggle, (MutableState) this.$onActivate, (MutableState) this.$setActive);
                return Unit.INSTANCE;
            case 1:
                LiveSessionScreenKt.handleMenuAction(this.$isActive, (FocusRequester) this.$haptic, (MutableState) this.$onToggle, (MutableState) this.$onActivate, (MutableState) this.$setActive);
                return Unit.INSTANCE;
            case 2:
                LiveSessionScreenKt.handleMenuAction(this.$isActive, (FocusRequester) this.$haptic, (MutableState) this.$onToggle, (MutableState) this.$onActivate, (MutableState) this.$setActive);
                return Unit.INSTANCE;
            case 3:
                LiveSessionScreenKt.handleMenuAction(this.$isActive, (FocusRequester) this.$haptic, (MutableState) this.$onToggle, (MutableState) this.$onActivate, (MutableState) this.$setActive);
                return Unit.INSTANCE;
            // Every kind other than 0 to 3 lands here, so only objects from the five-argument
            // constructor may reach it; the casts rely on the field types that constructor set.
            default: {
                k0.b_2.a((HapticFeedback) this.$haptic, 9);
                // $isActive is the value captured at construction. With true, onToggle receives
                // false and onActivate then runs. With false, onToggle receives true and
                // onActivate is skipped. setActive(false) always comes last.
                boolean z = !this.$isActive;
                ((Function1) this.$onToggle).invoke(Boolean.valueOf(z));
                if (this.$isActive) {
                    ((Function0) this.$onActivate).invoke();
                }
                ((Function1) this.$setActive).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
