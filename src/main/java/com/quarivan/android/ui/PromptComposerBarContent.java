/*
 * Captures the arguments of a PromptComposerBar call so it can be made again with a new Composer.
 * invoke ignores its integer argument and forwards the prompt text, the enabled flag, the input
 * callback, eight action callbacks and the modifier. Bit 0 is ORed into the first flag word, and
 * both words are passed through updateChangedFlags. The defaults word is forwarded unchanged.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PromptComposerBarContent implements Function2 {

    /**
     * First flag word. Bit 0 is ORed in before it is passed through updateChangedFlags.
     */
    public final int $changed;

    /**
     * Second flag word, passed through updateChangedFlags without the OR.
     */
    public final int $changed1;

    /**
     * The eight action callbacks are forwarded in numbered order, after the input callback.
     */
    public final Function0 $onAction1;

    public final Function0 $onAction2;

    public final Function0 $onAction3;

    public final Function0 $onAction4;

    public final Function0 $onAction5;

    public final Function0 $onAction6;

    public final Function0 $onAction7;

    public final Function0 $onAction8;

    public final Modifier $modifier;

    /**
     * Defaults word from the original call, passed as the final argument untouched.
     */
    public final int $default;

    public final boolean $enabled;

    /**
     * One-argument callback, forwarded third, right after the enabled flag.
     */
    public final Function1 $onInput;

    public final String $prompt;

    /**
     * The parameter order matches the forwarded call, so onAction1 through onAction8 are passed in
     * sequence.
     */
    public PromptComposerBarContent(String prompt, boolean enabled, Function1 onInput, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, Function0 onAction6, Function0 onAction7, Function0 onAction8, Modifier modifier, int changed, int changed1, int defaults) {
        this.$prompt = prompt;
        this.$enabled = enabled;
        this.$onInput = onInput;
        this.$onAction1 = onAction1;
        this.$onAction2 = onAction2;
        this.$onAction3 = onAction3;
        this.$onAction4 = onAction4;
        this.$onAction5 = onAction5;
        this.$onAction6 = onAction6;
        this.$onAction7 = onAction7;
        this.$onAction8 = onAction8;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a stored word of 6 becomes 7 before it is passed through
        // updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // The defaults word is forwarded raw, without going through updateChangedFlags.
        PromptComposerKt.PromptComposerBar(this.$prompt, this.$enabled, this.$onInput, this.$onAction1, this.$onAction2, this.$onAction3, this.$onAction4, this.$onAction5, this.$onAction6, this.$onAction7, this.$onAction8, this.$modifier, composer, updatedChanged, $dirty, this.$default);
        return Unit.INSTANCE;
    }
}
