/*
 * Composable lambda that renders one bold line of Chinese text for a save-password dialog. When
 * replaceExisting is true it asks whether to replace the saved password with the new one;
 * otherwise it asks whether to remember this computer's login password.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnlockPasswordPromptText implements Function2 {
    public final boolean replaceExisting;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int flags) {
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1585561735, flags, -1,
                        "com.quarivan.android.ui.SaveUnlockPasswordDialog.<anonymous> (UnlockCardOverlay.kt:427)");
            }
            // The wording depends only on this flag; nothing else affects which question is shown.
            String text = replaceExisting ? "用新密码替换已保存的密码？" : "记住这台电脑的登录密码？";
            FontWeight style = FontWeight.Companion.getBold();
            // The bold weight sits in the sixth argument slot. The mask 131038 is 131070 minus 32,
            // the bit for that slot, so the weight is used rather than defaulted.
            T.i3.Text__4IGK_g(text, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public UnlockPasswordPromptText(boolean replaceExisting) {
        this.replaceExisting = replaceExisting;
    }
}
