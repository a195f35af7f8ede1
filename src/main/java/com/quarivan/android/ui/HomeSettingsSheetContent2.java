/*
 * Emits one settings row that runs onClose when tapped, with a two-line title column on the left
 * and a trusted-host count on the right. It builds two nested layout nodes by hand through the
 * Composer, first the row and then the column inside it. Each node follows the same order: compute
 * the measure policy, key hash, locals and materialized modifier, start or reuse a node, then
 * write those values into it. The nodes must be ended in reverse order, column first and then row.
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
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;

public final class HomeSettingsSheetContent2 implements Function2 {
    public final Function0 $onClose;
    /**
     * Number shown at the right edge, followed by a unit and an arrow.
     */
    public final int $trustedCount;

    public HomeSettingsSheetContent2(Function0 onClose, int trustedCount) {
        this.$onClose = onClose;
        this.$trustedCount = trustedCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bridges the generic Function2 signature to the typed composable body by unwrapping the
        // boxed changed value with Number.intValue.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // When the low two bits equal 2 and the composer reports skipping, the previous output is
        // kept and nothing below runs; any other bit pattern, such as 3, goes on to emit.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Tracing is paired: it starts here only if tracing is active and ends at the bottom under
        // the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(181579950, $changed, -1, "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2535)");
        }
        // onClose reaches the row only through this modifier chain, which starts from
        // fillMaxWidth(1.0F) and also passes the constants 16 and 14.
        Modifier rowModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, null, this.$onClose, 7), 16, 14);
        // SpaceBetween places the title column at the left and the count at the right edge, and
        // both are centered vertically.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), $composer, 54);
        // Key hash, locals and materialized modifier are read before the node starts, so they
        // describe this call site; they are written into the node below.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedRowModifier = ComposedModifierKt.materializeModifier($composer, rowModifier);
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // Without an applier the composer cannot create UI nodes, so invalidApplier is called
        // before any node work.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // On first composition a new node is created with the shared constructor. On recomposition
        // the existing node is reused and the Updater calls write only changed values.
        if ($composer.getInserting()) {
            $composer.createNode(nodeConstructor);
        } else {
            $composer.useNode();
        }
        Composer rowComposer = Updater.constructor_impl($composer);
        // The setters fetched here are reused for the column node further down.
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(rowComposer, rowMeasurePolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(rowComposer, localMap, setLocalMap);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when the remembered hash differs, for
        // example when the node now sits at a different position.
        if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
            E.q_2.u(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(rowComposer, materializedRowModifier, setModifier);
        Modifier columnModifier = B.f0_2.a(1.0F);
        // Start alignment keeps both title lines flush left inside the column.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(2), Alignment.Companion.getStart(), $composer, 6);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
        Modifier materializedColumnModifier = ComposedModifierKt.materializeModifier($composer, columnModifier);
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
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash2)) {
            E.q_2.u(currentCompositeKeyHash2, columnComposer, currentCompositeKeyHash2, setCompositeKeyHash);
        }
        Updater.set_impl_2(columnComposer, materializedColumnModifier, setModifier);
        // Title and subtitle read "Trusted hosts" and "Manage computers with pinned identity
        // fingerprints and password-free trust" at 15sp and 12sp. They are emitted while the
        // column node is open, so they stack inside it.
        T.i3.Text__4IGK_g("已信任的主机", null, UiColors.warningColor, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
        T.i3.Text__4IGK_g("管理已固定身份指纹与免密信任的电脑", null, UiColors.accentColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
        // Closes the column node, which makes the count text below a sibling of the column inside
        // the row.
        $composer.endNode();
        // A count of 3 gives "3 台 ›", the count followed by the unit for machines and a chevron;
        // zero shows "0 台 ›".
        String countText = this.$trustedCount + " 台 ›";
        // The value from UiColors.getGradientBrushTwo is used as the FontFamily of the count text.
        FontFamily countFontFamily = UiColors.getGradientBrushTwo();
        T.i3.Text__4IGK_g(countText, null, UiColors.infoColor, TextUnitKt.getSp(13), null, null, countFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 130994);
        // Closes the row node opened first; the tree is balanced only when both endNode calls run.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
