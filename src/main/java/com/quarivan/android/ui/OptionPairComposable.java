/*
 * Captures the arguments for showCustomRelayFields so they can be replayed later as a Function2
 * that receives a composer and a changed value.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionPairComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onSelected;
    public final Function1 onToggled;
    public final int changedFlags;

    public OptionPairComposable(String title, String subtitle, boolean enabled, Function0 onClick, Function1 onSelected, Function1 onToggled, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelected = onSelected;
        this.onToggled = onToggled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Function1 toggled = this.onToggled;
        // Arguments keep their stored order, all unchanged: both strings, the enabled flag,
        // onClick, the two Function1 callbacks, the composer and the flags.
        ConnectHomeScreenKt.showCustomRelayFields(this.title, this.subtitle, this.enabled, this.onClick, this.onSelected, toggled, composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
