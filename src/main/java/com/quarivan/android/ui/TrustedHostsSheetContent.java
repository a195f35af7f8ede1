/*
 * Content of a text button for the trusted hosts sheet. It remembers a StateSetterAction2 bound to
 * the sheet-visibility state, and ButtonKt.TextButton receives it as the click handler with
 * ComposableSingletons2.lambda8 as the button's content.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ButtonKt;

/* compiled from: SecurityV3Ui.kt */
public final class TrustedHostsSheetContent implements Function2 {
    public final MutableState<Boolean> $sheetVisible;

    public TrustedHostsSheetContent(MutableState<Boolean> mutableState) {
        this.$sheetVisible = mutableState;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int $changed) {
        // Skips only when the low two bits equal 2 and the composer allows skipping. For example,
        // $changed = 2 skips, while 0 or 3 run the body.
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1568016872, $changed, -1, "com.quarivan.android.ui.TrustedHostsSheet.<anonymous>.<anonymous> (SecurityV3Ui.kt:565)");
        }
        composer.startReplaceGroup(-551582303);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The action is created only when the slot is empty, with no key. Later recompositions
        // keep the instance bound to the $sheetVisible captured first.
        if (rememberedValue == companion.getEmpty()) {
            // The tag 18 selects the setter's behavior for this use.
            rememberedValue = new StateSetterAction2(this.$sheetVisible, 18);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onClick = (Function0) rememberedValue;
        composer.endReplaceGroup();
        // The onClick and the content lambda are the only arguments given; the other parameters
        // are left at the button's defaults.
        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons2.lambda8, composer, 805306374, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
