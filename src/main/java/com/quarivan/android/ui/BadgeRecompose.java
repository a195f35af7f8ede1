/*
 * Replays one of two badge composables when Compose restarts their scope. The constructor captures
 * the content, modifier and both flag ints. invoke receives the Composer and a changed Integer,
 * picks the target by kind and forwards the captured values. Content is typed by branch: a String
 * for kind 0 and a Function0 for every other kind, so a mismatch fails the cast with
 * ClassCastException.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for the window count badge (kind 0) and the read-only mode badge (other kinds).
public final class BadgeRecompose implements Function2 {
    /**
     * Selects the branch in invoke: 0 goes to showWindowCountBadge, and any other value goes to
     * ReadOnlyModeBadge.
     */
    public final int kind;
    public final Object content;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    public BadgeRecompose(Object content, Modifier modifier, int changedFlags, int extraFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        Integer changed = (Integer) o1;
        switch (kind) {
            case 0:
                {
                    // Only dereferences the Integer, so a null argument throws; its value is not
                    // used and the captured flags pass through unchanged.
                    changed.getClass();
                    int flags = this.changedFlags;
                    int extra = this.extraFlags;
                    RemoteAppsOverlayKt.showWindowCountBadge((String) content, modifier, composer, flags, extra);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.intValue();
                    // ORs in the lowest bit before updateChangedFlags, so changedFlags 6 becomes 7
                    // and the restarted call is marked as forced.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    SessionControlDrawerKt.ReadOnlyModeBadge((Function0) content, modifier, composer, updateChangedFlags,
                            this.extraFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
