/*
 * Stateless composable body, shared through the single INSTANCE, that passes one fixed string to
 * T.i3.Text__4IGK_g. The string warns that confirming deletes the host's old identity record and
 * its saved trust credentials, asks for the access code to be typed again to re-pair, and tells
 * the user to check the computer's new fingerprint in person.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsLambda6 implements Function2 {
    public static final ComposableSingletonsLambda6 INSTANCE = new ComposableSingletonsLambda6();

    public ComposableSingletonsLambda6() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i2) {
        // The output never varies, so the only check is whether the changed bits allow skipping
        // while the composer is skipping.
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-283115264, i2, -1, "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-6.<anonymous> (SecurityV3Ui.kt:210)");
        }
        T.i3.Text__4IGK_g("确认后将删除该主机的旧身份记录以及已保存的免密信任凭据，并要求你重新手动输入访问码完成配对。请确保你已当面核对电脑端的新指纹。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
