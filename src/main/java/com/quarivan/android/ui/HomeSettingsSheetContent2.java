package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

/**
 * Clickable row with a two-line title column on one side and the trusted-host count text after it.
 */
public final class HomeSettingsSheetContent2 implements W1.e_2 {
    public final W1.a_2 $onClose;
    public final int $trustedCount;

    public HomeSettingsSheetContent2(W1.a_2 onClose, int trustedCount) {
        this.$onClose = onClose;
        this.$trustedCount = trustedCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // The body is skipped only when the flags under mask 3 equal 2 and the composer permits
        // skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(181579950, $changed, -1, "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2535)");
        }
        // The onClose callback goes into this row modifier, so the row itself carries the close
        // action.
        W.r_2 rowModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.c_2.f(W.o_2.d, 1.0F), false, null, this.$onClose, 7), 16, 14);
        s0.H_2 rowMeasurePolicy = B.c0_2.rowMeasurePolicy(B.j_2.f, W.b_2.n, $composer, 54);
        // The key hash and locals are read before the node opens. They are then written onto that
        // node.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        W.r_2 materializedRowModifier = W.a_2.d($composer, rowModifier);
        u0.n_2 nodeConstructor = u0.i_2.b;
        // No node can be emitted without an applier.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Every reusable node start here needs its own endNode: the inner one closes the column
        // and the outer one closes the row.
        $composer.startReusableNode();
        // A node is created on first insertion and reused on later compositions.
        if ($composer.getInserting()) {
            $composer.createNode(nodeConstructor);
        } else {
            $composer.useNode();
        }
        Composer rowComposer = Updater.constructor_impl($composer);
        u0.h_2 setMeasurePolicy = u0.i_2.e;
        Updater.set_impl_2(rowComposer, rowMeasurePolicy, setMeasurePolicy);
        u0.h_2 setLocalMap = u0.i_2.d;
        Updater.set_impl_2(rowComposer, localMap, setLocalMap);
        u0.h_2 setCompositeKeyHash = u0.i_2.f;
        // The key hash is written only when inserting or when it differs from the remembered
        // value, which avoids redundant writes.
        if (rowComposer.getInserting() || !X1.k_2.a(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
            E.q_2.u(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        u0.h_2 setModifier = u0.i_2.c;
        Updater.set_impl_2(rowComposer, materializedRowModifier, setModifier);
        W.r_2 columnModifier = B.f0_2.a(1.0F);
        s0.H_2 columnMeasurePolicy = B.z_2.columnMeasurePolicy(B.j_2.h(2), W.b_2.p, $composer, 6);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
        W.r_2 materializedColumnModifier = W.a_2.d($composer, columnModifier);
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(nodeConstructor);
        } else {
            $composer.useNode();
        }
        Composer columnComposer = s.Z_2.d($composer, columnMeasurePolicy, setMeasurePolicy, localMap2, setLocalMap);
        if (columnComposer.getInserting() || !X1.k_2.a(columnComposer.rememberedValue(), currentCompositeKeyHash2)) {
            E.q_2.u(currentCompositeKeyHash2, columnComposer, currentCompositeKeyHash2, setCompositeKeyHash);
        }
        Updater.set_impl_2(columnComposer, materializedColumnModifier, setModifier);
        T.i3.Text__4IGK_g("已信任的主机", null, UiColors.warningColor, P0.e_2.r(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
        T.i3.Text__4IGK_g("管理已固定身份指纹与免密信任的电脑", null, UiColors.accentColor, P0.e_2.r(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
        // Closes the column, so the count text that follows is a sibling of the column inside the
        // row.
        $composer.endNode();
        // For example, trustedCount 3 gives "3 台 ›", and 0 still shows "0 台 ›".
        String countText = this.$trustedCount + " 台 ›";
        I0.p_2 countFontFamily = UiColors.getGradientBrushTwo();
        T.i3.Text__4IGK_g(countText, null, UiColors.infoColor, P0.e_2.r(13), null, null, countFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 130994);
        // Closes the row opened first; the trace end must come after it.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
