/*
 * One Function2 class standing in for two composable calls, chosen by the caseId that each
 * constructor fixes. Case 0 calls SessionControlDrawerKt.renderPlatformShortcutTile with a
 * HostShortcutItem. Case 1 calls UnlockCardOverlayKt.ReopenUnlockCardPill with a Modifier. Both
 * cases share the target, enabled, onClick and flag fields, and invoke reads only p1, the
 * Composer.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.remote.HostShortcutItem;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    public final int caseId;
    /**
     * Holds a HostShortcutItem when caseId is 0 and a Modifier when it is 1. invoke casts it
     * according to caseId.
     */
    public final Object target;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeLambdaAdapter(HostShortcutItem host, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
        this.caseId = 0;
        this.target = host;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComposeLambdaAdapter(boolean showReopenUnlockCard, Function0 onClick, Modifier modifier, int changed, int default2) {
        this.caseId = 1;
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

                // This branch forwards the stored flags unchanged, without the bit-0 and
                // updateChangedFlags step used in the other branch.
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
                return Unit.INSTANCE;
            }

            // Any caseId other than 0 lands here, although the constructors set only 0 or 1.
            default: {
                Composer composer = (Composer) p1;
                // For example, changedFlags 4 becomes 5 before updateChangedFlags. defaultFlags is
                // passed on as stored.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UnlockCardOverlayKt.ReopenUnlockCardPill(this.enabled, this.onClick, (Modifier) this.target, composer, updatedChanged, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
