/*
 * Compose content lambda that draws an 18-size trailing icon for a password field, tinted with the
 * accent colour. Both the icon image and its content description are chosen from the boolean held
 * in passwordVisible.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PasswordVisibilityIcon implements Function2 {
    /**
     * The state is read during composition, so a change to it recomposes this icon.
     */
    public final MutableState passwordVisible;

    public PasswordVisibilityIcon(MutableState passwordVisible) {
        this.passwordVisible = passwordVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer allows skipping,
        // nothing changed, so the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(499818647, ((Number) obj2).intValue(), -1, "com.quarivan.android.ui.UnlockCardOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UnlockCardOverlay.kt:281)");
            }
            MutableState mutableState = this.passwordVisible;
            // The true branch gives one icon and the false branch gives the other, so the picture
            // flips each time the state toggles.
            ImageVector visibilityOff = ((Boolean) mutableState.getValue()).booleanValue() ? P0.e_2.u() : P0.b_2.C();
            // The description names the action rather than the state: "隐藏密码" (hide password) while
            // the password is visible, and "显示密码" (show password) while it is hidden.
            String str = ((Boolean) mutableState.getValue()).booleanValue() ? "隐藏密码" : "显示密码";
            long tint = UiColors.accentColor;
            T.B0_2.Icon_ww6aTOc(visibilityOff, str, androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 18), tint, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
