/*
 * A no-argument callback that clears a confirmation state and then reports the stored target to
 * onConfirmTrust; variant only selects the value used to clear the state.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogDismissAction implements Function0 {
    public final int variant;
    public final Function1 $onConfirmTrust;
    public final String $target;
    public final MutableState $confirmTarget$delegate;

    public DialogDismissAction(Function1 onConfirmTrust, String target, MutableState confirmTargetState, int variant) {
        this.variant = variant;
        this.$onConfirmTrust = onConfirmTrust;
        this.$target = target;
        this.$confirmTarget$delegate = confirmTargetState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 writes Boolean.FALSE and any other variant writes null, so each creator must
        // pair its variant with a state that holds that kind of value.
        switch (this.variant) {
            case 0:
                // The state is cleared before onConfirmTrust runs, so anything the callback reads
                // from it sees the cleared value.
                this.$confirmTarget$delegate.setValue(Boolean.FALSE);
                this.$onConfirmTrust.invoke(this.$target);
                return Unit.INSTANCE;
            default:
                this.$confirmTarget$delegate.setValue(null);
                this.$onConfirmTrust.invoke(this.$target);
                return Unit.INSTANCE;
        }
    }
}
