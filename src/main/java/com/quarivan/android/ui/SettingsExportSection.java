package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

/**
 * Content of the diagnostics export block: a description followed by a full-width row that runs
 * onExportClick when tapped.
 */
public final class SettingsExportSection implements W1.f_2 {
    public final W1.a_2 onExportClick;

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        invoke((B.C_2) scope, (Composer) composer, ((Number) flags).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(B.C_2 $this$SettingsSectionBlock, Composer composer, int flags) {
        X1.k_2.e($this$SettingsSectionBlock, "$this$SettingsSectionBlock");
        // With flags masked by 0x11 equal to 16 and skipping allowed, nothing changed and the
        // block keeps its previous output.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2001126156, flags, -1,
                        "com.quarivan.android.ui.DiagnosticsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:843)");
            }
            W.o_2 companion = W.o_2.d;
            W.r_2 fullWidth = androidx.compose.foundation.layout.c_2.f(companion, 1.0F);
            float spacing16 = 16;
            W.r_2 padded = androidx.compose.foundation.layout.b_2.l(fullWidth, spacing16, 14);
            s0.H_2 columnPolicy = B.z_2.columnMeasurePolicy(B.j_2.h(10), W.b_2.p, composer, 6);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 columnModifier = W.a_2.d(composer, padded);
            u0.j_2.c.getClass();
            u0.n_2 nodeFactory = u0.i_2.b;
            // Emitting a node needs an applier; invalidApplier throws without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The first composition creates the column node and later passes reuse it. The endNode
            // calls below must close the row first and then this column.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            u0.h_2 setMeasurePolicy = u0.i_2.e;
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            u0.h_2 setLocalMap = u0.i_2.d;
            Updater.set_impl_2(columnUpdater, columnLocalMap, setLocalMap);
            u0.h_2 setCompositeKeyHash = u0.i_2.f;
            // The key hash is written only on insert or when the stored value differs.
            if (columnUpdater.getInserting() || !X1.k_2.a(columnUpdater.rememberedValue(), columnKeyHash)) {
                E.q_2.u(columnKeyHash, columnUpdater, columnKeyHash, setCompositeKeyHash);
            }
            u0.h_2 setModifier = u0.i_2.c;
            Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
            long descriptionSize = P0.e_2.r(12);
            long descriptionLineHeight = P0.e_2.r(17);
            T.i3.Text__4IGK_g("导出最近诊断指标与连接事件用于排查问题。导出前会自动剥离访问码、中继密钥、会话令牌等敏感信息。",
                    null, UiColors.accentColor, descriptionSize, null, null, null, 0L, null, null, descriptionLineHeight, 0, false, 0, 0, null, null, composer, 3078, 6,
                    130034);
            // The clip comes before the background, so the info colour follows the 12-rounded
            // shape. The whole 44-high full-width row is the click target for onExportClick.
            W.r_2 buttonModifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(W0.l_2.k(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(companion,
                    1.0F), 44), H.e_2.a(12)), UiColors.infoColor, d0.S_2.a), false, null, this.onExportClick, 7);
            // Centres the icon and the label vertically within the row.
            s0.H_2 rowPolicy = B.c0_2.rowMeasurePolicy(B.j_2.e, W.b_2.n, composer, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 rowModifier = W.a_2.d(composer, buttonModifier);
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
            if (rowUpdater.getInserting() || !X1.k_2.a(rowUpdater.rememberedValue(), rowKeyHash)) {
                E.q_2.u(rowKeyHash, rowUpdater, rowKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
            j0.e_2 exportIcon = P0.b_2.t();
            long primaryColor = UiColors.primaryColor;
            T.B0_2.Icon_ww6aTOc(exportIcon, null, androidx.compose.foundation.layout.c_2.m(companion, spacing16), primaryColor, composer, 432, 0);
            // Puts a fixed 6 gap between the 16-size icon and the label.
            B.i0_2.Spacer(androidx.compose.foundation.layout.c_2.q(companion, 6), composer, 6);
            T.i3.Text__4IGK_g("一键导出脱敏诊断日志", null, primaryColor, P0.e_2.r(14),
                    null, I0.A_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // Closes the row and then the column, matching the two startReusableNode calls in
            // reverse.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public SettingsExportSection(W1.a_2 onExportClick) {
        this.onExportClick = onExportClick;
    }
}
