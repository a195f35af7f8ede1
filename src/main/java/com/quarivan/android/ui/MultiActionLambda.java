/*
 * A no-argument callback whose behavior is chosen by variant, with target cast to a different type
 * in each branch, so creators must pair each variant with the matching target type.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableIntState;

import com.quarivan.android.net.FileTransferItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionLambda implements Function0 {
    public final int variant;
    public final Object target;

    public MultiActionLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 increments an int state, for example 4 becomes 5. Variant 1 returns
                // the transfer item's progress instead of Unit, and any other variant runs target
                // as a Function0.
                MutableIntState mutableIntState = (MutableIntState) this.target;
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                return ((FileTransferItem) this.target).getProgress();
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
