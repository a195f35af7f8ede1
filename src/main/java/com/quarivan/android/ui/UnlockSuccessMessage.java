/*
 * Composable lambda that renders the body text of the save-password dialog, quoting appName in
 * corner brackets and saying it was unlocked. With replaceExisting it asks whether to replace the
 * previously saved login password with the one just entered. Otherwise it explains that saving
 * allows later unlock by fingerprint or phone lock-screen password. Both versions state that the
 * password is encrypted by Android Keystore and kept only on the device.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnlockSuccessMessage implements Function2 {
    public final boolean replaceExisting;
    public final String appName;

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
                ComposerKt.traceEventStart(-1663552006, flags, -1,
                        "com.quarivan.android.ui.SaveUnlockPasswordDialog.<anonymous> (UnlockCardOverlay.kt:433)");
            }
            // Copied to locals so both branches below read the same values.
            boolean replaceExisting = this.replaceExisting;
            String appName = this.appName;
            // Only the text is really supplied. The mask 131070 sets every bit except bit 0, so
            // all other Text parameters take their defaults.
            T.i3.Text__4IGK_g(replaceExisting
                    ? E.q_2.m("「", appName,
                    "」已成功解锁。是否用刚才输入的新密码替换此前保存的登录密码？密码由 Android Keystore 加密，仅保存在本机且不会写入日志或云备份。")
                    : E.q_2.m("「", appName,
                    "」已成功解锁。保存后，下次锁屏时可用指纹或手机锁屏密码一键解锁；密码由 Android Keystore 加密，仅保存在本机且不会写入日志或云备份。"),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * The constructor takes appName first, in the opposite order to the fields; the two parameter
     * types differ, so a swapped call does not compile.
     */
    public UnlockSuccessMessage(String appName, boolean replaceExisting) {
        this.replaceExisting = replaceExisting;
        this.appName = appName;
    }
}
