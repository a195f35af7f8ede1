/*
 * Fills a settings section column with two toggle rows separated by a divider: one blacks out the
 * computer screen on connect and one locks the computer on disconnect. Each row gets the current
 * boolean and the change callback captured at construction, and user changes go out only through
 * those callbacks.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SessionAutoLockToggles implements Function3 {
    public final boolean $blackScreenEnabled;
    public final Function1 $onBlackScreenChange;
    public final boolean $autoLockEnabled;
    public final Function1 $onAutoLockChange;

    public SessionAutoLockToggles(boolean blackScreen, Function1 onBlack, boolean autoLock, Function1 onAuto) {
        this.$blackScreenEnabled = blackScreen;
        this.$onBlackScreenChange = onBlack;
        this.$autoLockEnabled = autoLock;
        this.$onAutoLockChange = onAuto;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$SettingsSectionBlock, Composer $composer, int $changed) {
        // The receiver scope must not be null; a null throws before anything is emitted.
        Intrinsics.checkNotNullParameter($this$SettingsSectionBlock, "$this$SettingsSectionBlock");
        // Mask 17 tests bits 0 and 4. The previous output is kept only when they read as 16 and
        // the composer allows skipping.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(194570941, $changed, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:205)");
        }
        // Labels read "Computer screen goes black automatically after connecting" and "Privacy:
        // the computer screen turns black, while the phone still shows it as usual".
        SettingsComponents.DefaultSettingsToggleRow("连上后电脑自动黑屏", "防窥：电脑屏幕变黑，手机上照常看得到", this.$blackScreenEnabled, this.$onBlackScreenChange, $composer);
        SettingsComponents.DefaultSettingsDivider($composer);
        // Labels read "Computer locks automatically after disconnecting" and "Locks after windows
        // are put back in place; a brief network drop will not lock".
        SettingsComponents.DefaultSettingsToggleRow("断开后电脑自动锁屏", "窗口放回原处后锁屏；网络短暂断开不会锁", this.$autoLockEnabled, this.$onAutoLockChange, $composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
