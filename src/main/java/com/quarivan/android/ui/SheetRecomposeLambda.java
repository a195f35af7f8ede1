/*
 * Restarts one of three sheet composables with the arguments it was built with, picked by kind:
 * the access-code bottom sheet, the LAN direct fields block or the trusted hosts sheet. The three
 * Object fields hold different types per constructor, so invoke casts them to match the chosen
 * kind.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetRecomposeLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 callback;
    /**
     * Flags saved at construction and handed to the restarted composable.
     */
    public final int changedFlags;

    public SheetRecomposeLambda(PendingConnectTarget target, Function1 button2, Function0 button3, Function2 button1, int field) {
        kind = 0;
        this.first = target;
        this.callback = button2;
        this.second = button3;
        this.third = button1;
        this.changedFlags = field;
    }

    public SheetRecomposeLambda(String first, String host, Function1 callback, Function1 button2, int field) {
        kind = 1;
        this.first = first;
        this.second = host;
        this.callback = callback;
        this.third = button2;
        this.changedFlags = field;
    }

    /**
     * Unlike the field order used by the other constructors, the message string is stored in third
     * and the cancel action in second.
     */
    public SheetRecomposeLambda(List hosts, String message, Function1 assignDeviceToSpace, Function0 cancel, int field) {
        kind = 2;
        this.first = hosts;
        this.third = message;
        this.callback = assignDeviceToSpace;
        this.second = cancel;
        this.changedFlags = field;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 pass changedFlags unchanged.
                ConnectHomeScreenKt.showAccessCodeBottomSheet((PendingConnectTarget) first, callback, (Function0) second, (Function2) third, (Composer) composer, changedFlags);
            } break;
            case 1: {
                ConnectHomeScreenKt.showLanDirectFieldsBlock((String) first, (String) second, callback, (Function1) third, (Composer) composer, changedFlags);
            } break;
            // Covers kind 2, the only value the constructors set besides 0 and 1.
            default: {
                // Only this branch forces bit 1 before updateChangedFlags; for example saved flags
                // of 0 become 1 before the update.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SecurityV3Ui.TrustedHostsSheet((List) first, (String) third, callback, (Function0) second, (Composer) composer, updatedFlags);
            } break;
        }

        return Unit.INSTANCE;
    }
}
