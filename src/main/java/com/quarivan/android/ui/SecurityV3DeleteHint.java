/*
 * Stateless composable lambda, shared through INSTANCE, that renders one fixed Chinese hint. The
 * hint says deleting clears the locally pinned host identity fingerprint and the passwordless
 * trust credentials, so the next connection needs the access code again to rebuild trust.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecurityV3DeleteHint implements Function2 {
    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final SecurityV3DeleteHint INSTANCE = new SecurityV3DeleteHint();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int flags) {
        // Skips re-emitting the text when the flags mark it unchanged and skipping is allowed; the
        // text never varies, so skipping loses nothing.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1037395627, flags, -1,
                        "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-9.<anonymous> (SecurityV3Ui.kt:551)");
            }
            T.i3.Text__4IGK_g("删除后将清除本地固定的主机身份指纹及免密信任凭据，下次连接需要重新输入访问码并建立信任。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
