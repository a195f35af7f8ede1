package com.quarivan.android.ui;

public abstract class SheetStateIndexMap {
    public static final int[] $SwitchMap$com$quarivan$android$ui$ExpansionState;

    // Maps enum ordinals to the case labels used by switch statements.
    static {
        // Sized to the enum's current constant count so every ordinal is in range; entries left
        // unset stay 0.
        int[] indices = new int[ExpansionState.values().length];
        try {
            // If COLLAPSED is missing at run time, the error is swallowed so class loading still
            // succeeds, and its slot stays 0.
            indices[ExpansionState.COLLAPSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quarivan$android$ui$ExpansionState = indices;
    }
}
