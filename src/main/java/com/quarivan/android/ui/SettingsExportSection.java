/*
 * Supplies the content of a diagnostics settings section: a padded full-width column with a
 * description paragraph above a rounded, coloured row that serves as the export button. The row's
 * modifier chain receives onExportClick. Inside the row, an icon, a 6-wide spacer and a semibold
 * label are centred. Nodes are opened and closed by hand, so the two endNode calls at the end must
 * mirror the two startReusableNode calls in reverse order.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Implements Function3 over (ColumnScope, Composer, flags), so an instance can be given as the
 * content of a section block that provides a column receiver.
 */
public final class SettingsExportSection implements Function3 {
    /**
     * Passed into the button row's modifier chain without remembering, so the instance given to
     * the constructor is used on every pass.
     */
    public final Function0 onExportClick;

    /**
     * Unboxes the flags Number, forwards to the typed invoke and always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$SettingsSectionBlock, Composer composer, int flags) {
        // Throws if the receiver scope is null, before any composition work starts.
        Intrinsics.checkNotNullParameter($this$SettingsSectionBlock, "$this$SettingsSectionBlock");
        // Mask 0x11 keeps bits 0 and 4. A result of exactly 16 (for example flags 16 or 48) lets a
        // skipping composer keep the previous output. Flags 17 gives 17 and recomposes.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2001126156, flags, -1,
                        "com.quarivan.android.ui.DiagnosticsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:843)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            // spacing16 feeds both the column's padding call and the export icon size, so changing
            // it alters both.
            float spacing16 = 16;
            Modifier padded = androidx.compose.foundation.layout.b_2.l(fullWidth, spacing16, 14);
            // The column spaces its children 10 apart and aligns them to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(10), Alignment.Companion.getStart(), composer, 6);
            // The key hash, locals and materialized modifier are captured before the node opens,
            // because the updater writes them into it.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // Creates a new layout node on first composition and reuses the existing one on
            // recomposition.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnUpdater, columnLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the stored hash differs.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                E.q_2.u(columnKeyHash, columnUpdater, columnKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
            long descriptionSize = TextUnitKt.getSp(12);
            long descriptionLineHeight = TextUnitKt.getSp(17);
            // The description is 12sp with a 17sp line height in the accent colour. It says recent
            // diagnostic metrics and connection events are exported, with access codes, relay keys
            // and session tokens stripped first.
            T.i3.Text__4IGK_g("导出最近诊断指标与连接事件用于排查问题。导出前会自动剥离访问码、中继密钥、会话令牌等敏感信息。",
                    null, UiColors.accentColor, descriptionSize, null, null, null, 0L, null, null, descriptionLineHeight, 0, false, 0, 0, null, null, composer, 3078, 6,
                    130034);
            // Nesting order: fillMaxWidth, a call with 44, ClipKt.clip with H.e_2.a(12), a call
            // with infoColor and a rectangle shape, and last a call receiving onExportClick.
            // Because the clip comes before the colour, the colour is drawn inside the clipped
            // shape.
            Modifier buttonModifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.h(SizeKt.fillMaxWidth(companion,
                    1.0F), 44), H.e_2.a(12)), UiColors.infoColor, RectangleShapeKt.getRectangleShape()), false, null, this.onExportClick, 7);
            // The row centres its children horizontally and vertically within the button area.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            // The row node carries the whole button modifier, so the row itself is the button
            // surface.
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = s.Z_2.d(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                E.q_2.u(rowKeyHash, rowUpdater, rowKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
            ImageVector exportIcon = P0.b_2.t();
            long primaryColor = UiColors.primaryColor;
            // The icon has a null content description, is 16 in size and is tinted in the primary
            // colour, the same colour as the label.
            T.B0_2.Icon_ww6aTOc(exportIcon, null, androidx.compose.foundation.layout.c_2.m(companion, spacing16), primaryColor, composer, 432, 0);
            // A 6-wide spacer separates the icon from the label.
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.q(companion, 6), composer, 6);
            // The label is 14sp semibold in the primary colour and offers one-tap export of
            // redacted diagnostic logs.
            T.i3.Text__4IGK_g("一键导出脱敏诊断日志", null, primaryColor, TextUnitKt.getSp(14),
                    null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // The first endNode closes the row and the second closes the column.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public SettingsExportSection(Function0 onExportClick) {
        this.onExportClick = onExportClick;
    }
}
