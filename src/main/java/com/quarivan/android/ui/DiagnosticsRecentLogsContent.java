/*
 * Lists the session's most recent log lines inside a settings section, showing at most the last
 * twelve, newest first, each as small text with a divider between neighbouring entries. The only
 * state is the SessionUiState captured at construction, and its log list is read afresh on every
 * composition.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.CollectionsKt;

public final class DiagnosticsRecentLogsContent implements Function3 {
    /**
     * Source of the log list; getRecentLogs is called each time the body runs.
     */
    public final SessionUiState uiState;

    public DiagnosticsRecentLogsContent(SessionUiState sessionUiState) {
        this.uiState = sessionUiState;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$SettingsSectionBlock, Composer composer, int $changed) {
        // Mask 17 keeps bits 1 and 16; when only bit 16 is set and the composer allows skipping,
        // the whole body is skipped and the previous output kept.
        if (($changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-690946897, $changed, -1, "com.quarivan.android.ui.DiagnosticsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:885)");
            }

            // Keeps the tail of the list: twenty logs leave the last twelve, five logs leave all
            // five, and an empty list renders nothing.
            List recentLogs = CollectionsKt.takeLast(this.uiState.getRecentLogs(), 12);
            int index = 0;

            // Walks the trimmed log list in reverse order, with a divider between entries.
            for (Iterator iterator = CollectionsKt.asReversed(recentLogs).iterator(); iterator.hasNext(); ) {
                String entry = (String) iterator.next();
                int i = index + 1;
                composer.startReplaceGroup(76211821);
                // Dividers go only before the second and later entries, so n entries get n minus 1
                // dividers; the group is still opened for the first entry so each iteration has
                // the same group shape.
                if (index > 0) {
                    SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider(composer);
                }

                composer.endReplaceGroup();
                FontFamily fontFamily = UiColors.getGradientBrushTwo();
                long fontSize = TextUnitKt.getSp(11);
                long lineHeight = TextUnitKt.getSp(15);
                long accentColor = UiColors.accentColor;
                T.i3.Text__4IGK_g(entry, androidx.compose.foundation.layout.b_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 9.0F), accentColor, fontSize, null, null, fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3120, 6, 129968);
                index = i;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached only on the skip path above; the earlier output stays in place.
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
