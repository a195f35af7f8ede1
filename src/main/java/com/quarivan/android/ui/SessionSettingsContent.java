/*
 * Builds the shortcut rows of a session settings section from the session's host kind, send-SAS
 * support and view-only flag, then adds restart and shut-down rows. Each shortcut row gets a
 * remembered CapturedArgsAction that pairs $onSelect with that item. The two power rows get
 * remembered StateSetterAction objects on $dialogState, with codes 2 and 3. Dividers separate all
 * rows, and each row's label, color and action go to ForwardSettingsActionRow.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.quarivan.android.protocol.HostPlatformKind;
import com.quarivan.android.protocol.HostShortcutAction;
import com.quarivan.android.protocol.HostShortcuts;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.remote.HostShortcutItem;
import app.remote.ShortcutKind;
import androidx.compose.foundation.layout.ColumnScope;

public final class SessionSettingsContent implements Function3 {
    /**
     * Read again on every composition, so a new host kind, SAS flag or view-only flag changes the
     * list the next time it is drawn.
     */
    public final SessionUiState sessionUiState;
    /**
     * Paired with each shortcut item inside its CapturedArgsAction.
     */
    public final Function1 $onSelect;
    /**
     * Shared by the restart and shut-down actions, which differ only in the code given to
     * StateSetterAction.
     */
    public final MutableState $dialogState;

    public SessionSettingsContent(Function1 oneArgAction, MutableState mutableState, SessionUiState sessionUiState) {
        this.$onSelect = oneArgAction;
        this.$dialogState = mutableState;
        this.sessionUiState = sessionUiState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope SettingsSectionBlock, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(SettingsSectionBlock, "$this$SettingsSectionBlock");
        if ((i2 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(474579042, i2, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:504)");
        }
        List windowsShortcuts = HostShortcuts.windowsShortcuts;
        HostPlatformKind hostPlatformKind = this.sessionUiState.getHostPlatformKind();
        boolean hostSupportsSendSAS = this.sessionUiState.getHostSupportsSendSAS();
        boolean viewOnly = this.sessionUiState.getViewOnly();
        // A null host kind fails here, before any shortcut is built.
        Intrinsics.checkNotNullParameter(hostPlatformKind, "hostKind");
        // Shortcut entries depend on the host platform and on view-only mode
        ListBuilder shortcuts = new ListBuilder(10);
        // Any kind other than WINDOWS takes the second branch. On Windows, view-only mode drops
        // the host list and the send-SAS row. On other hosts view-only mode drops the mac list.
        // Example for Windows, not view-only, with SAS supported: windows list,
        // lock, SAS, wake, sleep.
        if (hostPlatformKind == HostPlatformKind.WINDOWS) {
            if (!viewOnly) {
                shortcuts.addAll(HostShortcuts.windowsShortcuts);
            }
            shortcuts.add(new HostShortcutItem("lock_screen", "锁定电脑", null, ShortcutKind.LOCK_SCREEN, new HostShortcutAction.SystemCommand("lockScreen")));
            if (hostSupportsSendSAS && !viewOnly) {
                shortcuts.add(new HostShortcutItem("send_sas", "发送 Ctrl+Alt+Del", null, ShortcutKind.SEND_SAS, new HostShortcutAction.SystemCommand("sendSAS")));
            }
            shortcuts.add(new HostShortcutItem("wake_display", "唤醒屏幕", null, ShortcutKind.WAKE_DISPLAY, new HostShortcutAction.SystemCommand("wakeDisplay")));
            shortcuts.add(new HostShortcutItem("sleep", "睡眠", null, ShortcutKind.SLEEP, new HostShortcutAction.SystemCommand("sleep")));
        } else {
            shortcuts.add(new HostShortcutItem("lock_screen", "锁定屏幕", null, ShortcutKind.LOCK_SCREEN, new HostShortcutAction.SystemCommand("lockScreen")));
            if (!viewOnly) {
                shortcuts.addAll(HostShortcuts.macShortcuts);
            }
            shortcuts.add(new HostShortcutItem("wake_display", "唤醒屏幕", null, ShortcutKind.WAKE_DISPLAY, new HostShortcutAction.SystemCommand("wakeDisplay")));
            shortcuts.add(new HostShortcutItem("sleep", "睡眠", null, ShortcutKind.SLEEP, new HostShortcutAction.SystemCommand("sleep")));
        }
        List<HostShortcutItem> listA = shortcuts.build();
        // Replace groups around the loop and around each item keep the composer's slots aligned
        // when the list length changes between compositions.
        composer.startReplaceGroup(1222665336);
        int i3 = 0;
        for (HostShortcutItem hostShortcutItem : listA) {
            int i4 = i3 + 1;
            // Throws if the counter wraps past the int range, which keeps the first-row test below
            // valid.
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            composer.startReplaceGroup(1222666432);
            // Dividers go only between rows, so four shortcuts get three dividers.
            if (i3 > 0) {
                SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
            }
            composer.endReplaceGroup();
            String title = hostShortcutItem.title;
            String keyHint = hostShortcutItem.keyHint;
            // The key hint is added in full-width brackets only when it is non-blank and differs
            // from the title. For example, title Copy with hint Ctrl+C gives Copy（Ctrl+C）, while a
            // null, blank or identical hint keeps the title alone.
            boolean zIsBlank = true;
            String str = title;
            if (keyHint != null && !StringsKt.isBlank(keyHint)) {
                zIsBlank = false;
            }
            if (!zIsBlank && !Intrinsics.areEqual(hostShortcutItem.title, hostShortcutItem.keyHint)) {
                str = hostShortcutItem.title + "（" + hostShortcutItem.keyHint + "）";
            }
            String shortcutId = hostShortcutItem.shortcutId;
            // Only the send-SAS row uses the info color; every other shortcut uses the warning
            // color.
            long color = Intrinsics.areEqual(shortcutId, "send_sas") ? UiColors.infoColor : UiColors.warningColor;
            composer.startReplaceGroup(2108676421);
            // The action is rebuilt on first composition or when the callback or the item changes;
            // otherwise the remembered one is reused, so the row gets the same object.
            boolean zChanged = composer.changed(this.$onSelect) | composer.changed((Object) hostShortcutItem);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new CapturedArgsAction(10, (Object) this.$onSelect, (Object) hostShortcutItem);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsActionRow(str, null, color, false, (Function0) objRememberedValue, composer, 0, 10);
            i3 = i4;
        }
        composer.endReplaceGroup();
        // Both branches always add lock, wake and sleep rows, so this divider always follows at
        // least one shortcut row.
        SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
        long disabledColor = UiColors.disabledColor;
        composer.startReplaceGroup(1222692195);
        Object objRememberedValue4 = composer.rememberedValue();
        // No inputs are compared, so this action is created on first composition and then reused;
        // a different $dialogState on a later composition does not replace it.
        if (objRememberedValue4 == Composer.Companion.getEmpty()) {
            objRememberedValue4 = new StateSetterAction(this.$dialogState, 2);
            composer.updateRememberedValue(objRememberedValue4);
        }
        composer.endReplaceGroup();
        // The restart… and shut-down… rows both use the disabled color, and each has its own
        // remembered action.
        SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsActionRow("重启…", null, disabledColor, false, (Function0) objRememberedValue4, composer, 24582, 10);
        SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
        composer.startReplaceGroup(1222700261);
        Object objRememberedValue5 = composer.rememberedValue();
        if (objRememberedValue5 == Composer.Companion.getEmpty()) {
            objRememberedValue5 = new StateSetterAction(this.$dialogState, 3);
            composer.updateRememberedValue(objRememberedValue5);
        }
        composer.endReplaceGroup();
        SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsActionRow("关机…", null, disabledColor, false, (Function0) objRememberedValue5, composer, 24582, 10);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
