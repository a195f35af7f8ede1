/*
 * Stores a complete argument list for FloatingPhoneScreenControls, so the same call can be
 * repeated later with only a new Composer. Each field is set once in the constructor and read back
 * unchanged in invoke. The second invoke argument is never used. Before the call, the first flag
 * word gets bit 0 set and both flag words pass through updateChangedFlags, while defaultFlags is
 * forwarded as given.
 */
package com.quarivan.android.ui;

import app.crypto.AppIconCache;
import app.remote.RemoteAppsState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatingPhoneControlsUpdater implements Function2 {
    public final AppIconCache appIconCache;
    public final RemoteAppsState appsState;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    public final boolean isDragging;
    public final boolean isExpanded;
    public final boolean isLocked;
    public final boolean isVisible;
    public final Modifier layoutModifier;
    public final int layoutFlags;
    public final Function0 onPrimaryAction;
    public final Function1 onPrimaryToggle;
    public final Function0 onQuaternaryAction;
    public final Function0 onQuinaryAction;
    public final Function0 onSecondaryAction;
    public final Function1 onSecondaryToggle;
    public final Function0 onTertiaryAction;
    public final int sizeFlags;
    public final boolean showKeyboard;
    public final boolean showPhone;

    /**
     * Parameter order matches the callee's argument order, so each positional value lands in the
     * same slot when invoke repeats the call; several neighbouring parameters share a type, so a
     * swap would compile silently.
     */
    public FloatingPhoneControlsUpdater(RemoteAppsState appsState, AppIconCache appIconCache, int layoutFlags, int sizeFlags, boolean showPhone, boolean showKeyboard, boolean isDragging, boolean isExpanded, boolean isLocked, boolean isVisible, Function0 onPrimaryAction, Function1 onPrimaryToggle, Function0 onSecondaryAction, Function1 onSecondaryToggle, Function0 onTertiaryAction, Function0 onQuaternaryAction, Function0 onQuinaryAction, Modifier layoutModifier, int changedFlags, int changedFlags2, int defaultFlags) {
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

    /**
     * p1 must be a Composer or the cast throws, p2 is ignored, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Bit 0 is forced on before conversion, so a stored 0 becomes 1 and a stored 6 becomes 7
        // when fed to updateChangedFlags; changedFlags2 gets no such change.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        SessionControlDrawerKt.FloatingPhoneScreenControls(appsState, appIconCache, layoutFlags, sizeFlags, showPhone, showKeyboard, isDragging, isExpanded, isLocked, isVisible, onPrimaryAction, onPrimaryToggle, onSecondaryAction, onSecondaryToggle, onTertiaryAction, onQuaternaryAction, onQuinaryAction, layoutModifier, (Composer) p1, $changed, $changed1, defaultFlags);
        return Unit.INSTANCE;
    }
}
