package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.remote.HostShortcutItem;

/**
 * One adapter serves two tiles. caseId decides what target holds: HostShortcutItem for 0 and W.r_2
 * for 1. The casts in invoke depend on that pairing.
 */
public final class ComposeLambdaAdapter implements W1.e_2 {
    public final int caseId;
    public final Object target;
    public final boolean enabled;
    public final W1.a_2 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeLambdaAdapter(HostShortcutItem host, boolean enabled, W1.a_2 onClick, int changedFlags, int defaultFlags) {
        this.caseId = 0;
        this.target = host;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComposeLambdaAdapter(boolean showReopenUnlockCard, W1.a_2 onClick, W.r_2 modifier, int changed, int default2) {
        this.caseId = 1;
        // In this form, enabled carries showReopenUnlockCard.
        this.enabled = showReopenUnlockCard;
        this.onClick = onClick;
        this.target = modifier;
        this.changedFlags = changed;
        this.defaultFlags = default2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) p1;

                int updatedChanged = this.changedFlags;
                int updatedDefault = this.defaultFlags;

                SessionControlDrawerKt.renderPlatformShortcutTile(
                        (HostShortcutItem) this.target,
                        this.enabled,
                        this.onClick,
                        composer,
                        updatedChanged,
                        updatedDefault
                );
                return J1.n_2.a;
            }

            default: {
                Composer composer = (Composer) p1;
                // Only this branch ORs in bit 1 and passes the flags through updateChangedFlags.
                // Case 0 passes them raw.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UnlockCardOverlayKt.ReopenUnlockCardPill(this.enabled, this.onClick, (W.r_2) this.target, composer, updatedChanged, this.defaultFlags);
                return J1.n_2.a;
            }
        }
    }
}
