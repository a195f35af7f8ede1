/*
 * Forwards a composable call to one of two ConnectHomeScreenKt functions, chosen by the kind set
 * at construction. Both targets receive the captured boolean, the captured function and the
 * captured changed flags.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingLambda implements Function2 {
    public final int $$changed;
    public final Function $enabled;
    public final boolean $mode;
    public final int kind;

    public DispatchingLambda(boolean mode, Function enabled, int changed, int kind) {
        this.kind = kind;
        this.$mode = mode;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedValue) {
        // Kind 0 casts $enabled to Function1 for showConnectionModeDeck. Any other kind casts it
        // to Function0 for showAddDeviceRowCard, so the kind must match the function's arity or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changedValue).intValue();
                ConnectHomeScreenKt.showConnectionModeDeck(this.$mode, (Function1) this.$enabled, composer, this.$$changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) changedValue).intValue();
                ConnectHomeScreenKt.showAddDeviceRowCard(this.$mode, (Function0) this.$enabled, composer2, this.$$changed);
                return Unit.INSTANCE;
        }
    }
}
