/*
 * Content of one settings column: two toggle rows and one action row, separated by dividers,
 * driven by a SessionUiState and three Function0 callbacks. Checked states are read from uiState
 * on every run, and audio shows as checked when it is not muted. Each toggle callback is wrapped
 * in a CallbackDispatcher kept in the composer's remembered slot. A new wrapper is built only when
 * composer.changed reports a different callback or the slot is still empty. The clipboard callback
 * goes to ForwardSettingsActionRow without wrapping.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsSectionContent implements Function3 {

    public final SessionUiState uiState;

    public final Function0 onAudioToggle;

    public final Function0 onMicToggle;

    public final Function0 onClipboardPush;

    public SettingsSectionContent(
        SessionUiState sessionUiState,
        Function0 onAudioToggle,
        Function0 onMicToggle,
        Function0 onClipboardPush) {
        this.uiState = sessionUiState;
        this.onAudioToggle = onAudioToggle;
        this.onMicToggle = onMicToggle;
        this.onClipboardPush = onClipboardPush;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope sectionScope, Composer composer, int changed) {
        // With changed = 0x10 and a skipping composer, the whole group is skipped; any other
        // combination runs the body.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1402801372,
                    changed,
                    -1,
                    "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:385)"
                );
            }
            SessionUiState uiState = this.uiState;
            // Inverted: getAudioMuted() true shows the row unchecked, and false shows it checked.
            boolean audioChecked = !uiState.getAudioMuted();
            // Each remembered wrapper lives in its own replace group with its own key, opened here
            // and closed before the row is emitted.
            composer.startReplaceGroup(1222480916);
            Function0 audioToggle = this.onAudioToggle;
            boolean onClickChanged = composer.changed(audioToggle);
            Object audioCallback = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot with nothing remembered yet, which is the
            // case on the first composition.
            if (onClickChanged || audioCallback == Composer.Companion.getEmpty()) {
                // Tag 5 goes with the audio toggle and tag 6 with the mic toggle below. The result
                // is cast to Function1 because that is the type passed to
                // DefaultSettingsToggleRow.
                audioCallback = new CallbackDispatcher(audioToggle, 5);
                composer.updateRememberedValue(audioCallback);
            }
            Function1 onAudioChanged = (Function1) audioCallback;
            composer.endReplaceGroup();
            SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsToggleRow(
                "播放电脑的声音",
                null,
                audioChecked,
                onAudioChanged,
                composer
            );
            SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
            // Read directly, not inverted as the audio state is.
            boolean micChecked = uiState.getMicEnabled();
            composer.startReplaceGroup(1222490611);
            Function0 micToggle = this.onMicToggle;
            boolean onMicChangedResult = composer.changed(micToggle);
            Object micCallback = composer.rememberedValue();
            if (onMicChangedResult || micCallback == Composer.Companion.getEmpty()) {
                micCallback = new CallbackDispatcher(micToggle, 6);
                composer.updateRememberedValue(micCallback);
            }
            Function1 onMicChanged = (Function1) micCallback;
            composer.endReplaceGroup();
            String micTitle = "把手机麦克风传到电脑";
            String micDescription = "用于语音通话、会议";
            SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsToggleRow(
                micTitle,
                micDescription,
                micChecked,
                onMicChanged,
                composer
            );
            SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
            String clipboardTitle = "立即把手机剪贴板发到电脑";
            // The clipboard row gets no subtitle, UiColors.infoColor and false, plus the flag
            // values 6 and 10.
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsActionRow(
                clipboardTitle,
                null,
                UiColors.infoColor,
                false,
                this.onClipboardPush,
                composer,
                6,
                10
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
