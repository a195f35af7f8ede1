package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls FloatingPhoneScreenControls again with the arguments captured from the
 * previous composition, so that call can recompose on its own.
 */
public final class FloatingPhoneControlsUpdater implements W1.e_2 {
    public final F1.j_2 appIconCache;
    public final I1.w1_2 appsState;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    public final boolean isDragging;
    public final boolean isExpanded;
    public final boolean isLocked;
    public final boolean isVisible;
    public final W.r_2 layoutModifier;
    public final int layoutFlags;
    public final W1.a_2 onPrimaryAction;
    public final W1.c_2 onPrimaryToggle;
    public final W1.a_2 onQuaternaryAction;
    public final W1.a_2 onQuinaryAction;
    public final W1.a_2 onSecondaryAction;
    public final W1.c_2 onSecondaryToggle;
    public final W1.a_2 onTertiaryAction;
    public final int sizeFlags;
    public final boolean showKeyboard;
    public final boolean showPhone;

    /**
     * Every argument is stored exactly as given. Several parameters share a type (W1.a_2, W1.c_2,
     * boolean, int), so a swapped argument at a call site compiles without error.
     */
    public FloatingPhoneControlsUpdater(I1.w1_2 appsState, F1.j_2 appIconCache, int layoutFlags, int sizeFlags, boolean showPhone, boolean showKeyboard, boolean isDragging, boolean isExpanded, boolean isLocked, boolean isVisible, W1.a_2 onPrimaryAction, W1.c_2 onPrimaryToggle, W1.a_2 onSecondaryAction, W1.c_2 onSecondaryToggle, W1.a_2 onTertiaryAction, W1.a_2 onQuaternaryAction, W1.a_2 onQuinaryAction, W.r_2 layoutModifier, int changedFlags, int changedFlags2, int defaultFlags) {
        this.appsState = appsState;
        this.appIconCache = appIconCache;
        this.layoutFlags = layoutFlags;
        this.sizeFlags = sizeFlags;
        this.showPhone = showPhone;
        this.showKeyboard = showKeyboard;
        this.isDragging = isDragging;
        this.isExpanded = isExpanded;
        this.isLocked = isLocked;
        this.isVisible = isVisible;
        this.onPrimaryAction = onPrimaryAction;
        this.onPrimaryToggle = onPrimaryToggle;
        this.onSecondaryAction = onSecondaryAction;
        this.onSecondaryToggle = onSecondaryToggle;
        this.onTertiaryAction = onTertiaryAction;
        this.onQuaternaryAction = onQuaternaryAction;
        this.onQuinaryAction = onQuinaryAction;
        this.layoutModifier = layoutModifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Bit 1 is always set on the first mask before updateChangedFlags. The second mask goes
        // through unchanged except for that call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Only p1, the composer, is used; p2 is ignored. defaultFlags is passed back exactly as
        // captured.
        SessionControlDrawerKt.FloatingPhoneScreenControls(appsState, appIconCache, layoutFlags, sizeFlags, showPhone, showKeyboard, isDragging, isExpanded, isLocked, isVisible, onPrimaryAction, onPrimaryToggle, onSecondaryAction, onSecondaryToggle, onTertiaryAction, onQuaternaryAction, onQuinaryAction, layoutModifier, (Composer) p1, $changed, $changed1, defaultFlags);
        return J1.n_2.a;
    }
}
