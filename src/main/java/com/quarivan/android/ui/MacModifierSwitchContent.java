/*
 * Composes one settings row: a label column with a title and a hint text on the left and a Switch
 * on the right, spread apart by SpaceBetween and centered vertically. The Switch's checked value
 * is read from the draft's mapCtrlToCommandOnMac flag on each composition. Toggling the Switch
 * calls a cached DraftFieldUpdater built from the change callback and that draft, so the row never
 * holds the flag itself. Nodes go through the Composer in a fixed order: the row opens, the label
 * column opens and closes, the Switch is added, and then the row closes.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;

import com.quarivan.android.data.ConnectionDraft;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;

public final class MacModifierSwitchContent implements Function2 {
    /**
     * Supplies the displayed switch value and is passed to the change handler; a different draft
     * instance makes the handler be rebuilt.
     */
    public final ConnectionDraft $draft;
    /**
     * Reaches the toggle only through the cached DraftFieldUpdater, not by being passed to the
     * Switch directly.
     */
    public final Function1 $onMapCtrlChanged;
    /**
     * Colors handed to the Switch unchanged.
     */
    public final SwitchColors $switchColors;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-965271343, changed, -1, "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2440)");
            }

            // Row: label column on the left, switch on the right
            Modifier rowModifier = androidx.compose.foundation.layout.b_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    16, 8);
            // SpaceBetween pushes the label column to the start and the switch to the end; with
            // exactly two children, no space goes before the first or after the last.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created on first composition and otherwise reused from this slot, so the
            // row, column, texts and switch must be emitted in the same order every time.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Measure policy and composition locals are applied first; the key hash is written
            // only on insert or when it differs from the remembered value, and the modifier comes
            // last.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                E.q_2.u(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier);

            Modifier labelModifier = androidx.compose.foundation.layout.b_2.o(B.f0_2.a(1.0F), 0.0F, 0.0F, 12, 0.0F, 11);
            MeasurePolicy labelPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int labelKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap labelLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier labelMaterialized = ComposedModifierKt.materializeModifier(composer, labelModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer labelUpdater = s.Z_2.d(composer, labelPolicy, setMeasurePolicy, labelLocalMap, setLocalMap);
            if (labelUpdater.getInserting() || !Intrinsics.areEqual(labelUpdater.rememberedValue(), labelKeyHash)) {
                E.q_2.u(labelKeyHash, labelUpdater, labelKeyHash, setKeyHash);
            }
            Updater.set_impl_2(labelUpdater, labelMaterialized, setModifier);
            // Title text at 15 sp in the primary text color.
            long titleFontSize = TextUnitKt.getSp(15);
            T.i3.Text__4IGK_g("\u8fde Mac \u65f6 Ctrl \u5f53\u4f5c \u2318", null, UiColors.textPrimary, titleFontSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Hint text at 12 sp in the secondary color, placed under the title by the column's
            // top arrangement.
            long hintFontSize = TextUnitKt.getSp(12);
            T.i3.Text__4IGK_g("\u7cfb\u7edf\u62e6\u622a Meta \u952e\u65f6\u5f00\u542f\uff0cCtrl+\u5b57\u6bcd\u53d1\u6210 \u2318+\u5b57\u6bcd\uff1bCtrl+\u65b9\u5411\u952e/Tab/Space \u4ecd\u4fdd\u7559\u4e3a Ctrl",
                    null, UiColors.textSecondary, hintFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078,
                    0, 131058);
            // Closes the label column, so the Switch becomes the row's second child.
            composer.endNode();

            ConnectionDraft draft = $draft;
            // The checked value is a snapshot of the draft at this composition; the switch shows a
            // new value only after recomposition with an updated draft.
            boolean mapCtrlToCommandOnMac = draft.getMapCtrlToCommandOnMac();
            composer.startReplaceGroup(37611885);
            Function1 onMapCtrlChanged = $onMapCtrlChanged;
            // Bitwise | rather than || makes both changed calls run every time; each records its
            // value in its own slot, and skipping one would misalign the slots on later
            // compositions.
            boolean inputsChanged = composer.changed(onMapCtrlChanged) | composer.changed(draft);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                // The updater captures the callback and the draft along with the fixed argument
                // 11, and is reused until either input changes.
                remembered = new DraftFieldUpdater(onMapCtrlChanged, draft, 11);
                composer.updateRememberedValue(remembered);
            }
            Function1 onCheckedChange = (Function1) remembered;
            composer.endReplaceGroup();
            SwitchKt.Switch(mapCtrlToCommandOnMac, onCheckedChange, null, null, false, this.$switchColors, null, composer,
                    0, 92);
            // Closes the row node opened at the start of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Stores the three inputs as given; none is checked for null.
     */
    public MacModifierSwitchContent(ConnectionDraft draft, Function1 onMapCtrlChanged, SwitchColors switchColors) {
        this.$draft = draft;
        this.$onMapCtrlChanged = onMapCtrlChanged;
        this.$switchColors = switchColors;
    }
}
