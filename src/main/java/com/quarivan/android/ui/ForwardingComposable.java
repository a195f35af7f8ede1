/*
 * Captures every argument of a PromptCircleIconButtonChanged call so the same call can be made
 * again later with a new Composer. invoke ignores its integer argument and forwards the stored
 * icon, label, colours, click action and both flag words.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ForwardingComposable implements Function2 {

    /**
     * First flag word from the original call. Bit 0 is ORed in before it is passed through
     * updateChangedFlags.
     */
    public final int $changed;

    /**
     * Second flag word, passed through updateChangedFlags unchanged.
     */
    public final int $changed1;

    /**
     * Colour values kept as packed longs, the same as they were passed to the original call.
     */
    public final long $iconTint;

    public final Function0 onClick;

    public final String label;

    public final long $containerColor;

    public final ImageVector icon;

    /**
     * The two colours come before the click action in the parameter list, and both flag words come
     * last.
     */
    public ForwardingComposable(ImageVector icon, String label, long iconTint, long containerColor, Function0 onClick, int changed, int changed1) {
        this.icon = icon;
        this.label = label;
        this.$iconTint = iconTint;
        this.$containerColor = containerColor;
        this.onClick = onClick;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both flag words are updated, with the forced bit added to the first.
        PromptComposerKt.PromptCircleIconButtonChanged(this.icon, this.label, this.$iconTint, this.$containerColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
