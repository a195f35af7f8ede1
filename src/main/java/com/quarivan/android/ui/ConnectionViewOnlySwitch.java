/*
 * Emits a full-width row that holds a two-line text column and a Switch for a ConnectionDraft's
 * view-only flag. The row and the column are built by hand: each node is created or reused, then
 * given its measure policy, composition locals, key hash and modifier. The Switch shows
 * draft.getViewOnly(), and its change handler is remembered per composition and rebuilt only when
 * the draft or the onChange callback changes. The column must be closed with endNode before the
 * Switch is added, so the Switch becomes the row's second child.
 */
package com.quarivan.android.ui;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.quarivan.android.data.ConnectionDraft;

import animation.HashUtils;
import helpers.StringFormatter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SwitchKt;

public final class ConnectionViewOnlySwitch implements Function2 {
    public final SwitchColors $colors;
    public final ConnectionDraft $draft;
    public final Function1 $onChange;

    public ConnectionViewOnlySwitch(ConnectionDraft connectionDraft, Function1 onChange, SwitchColors switchColors) {
        this.$draft = connectionDraft;
        this.$onChange = onChange;
        this.$colors = switchColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer is skipping, nothing is emitted and
        // skipToGroupEnd leaves the previous output in place; any other combination runs the whole
        // body.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2014643344, i, -1, "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2465)");
            }
            Modifier rowModifier = androidx.compose.foundation.layout.b_2.l(SizeKt.fillMaxWidth(Modifier.Companion, (float) 1.0d), 16, 8);
            // SpaceBetween with vertical centring places the text column at the start and the
            // Switch at the end, with free space between them.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A missing applier means no UI node tree is attached, and invalidApplier is called
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created from ComposeUiNode's constructor;
            // on later passes the existing node is reused, so its state persists across
            // recompositions.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are written through this
            // composer in that order; set_impl_2 is given each value together with the
            // ComposeUiNode setter that applies it.
            Composer rowComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(rowComposer, currentCompositionLocalMap, setLocalMap);
            Function2 setKeyBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash, which avoids an update on every recomposition.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                StringFormatter.updateCompositeKeyHash(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, setKeyBlock);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
            Modifier columnModifier = androidx.compose.foundation.layout.b_2.o(B.f0_2.a(1.0f), (float) 0.0d, (float) 0.0d, 12, (float) 0.0d, 11);
            // The column stacks its children from the top and aligns them to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // The column repeats the row's applier check and its create-or-reuse node step,
            // reusing the nodeFactory obtained for the row.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The composer returned here is the one used below to write the column's key hash and
            // modifier.
            Composer columnComposer = HashUtils.applyNode(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash2)) {
                StringFormatter.updateCompositeKeyHash(currentCompositeKeyHash2, columnComposer, currentCompositeKeyHash2, setKeyBlock);
            }
            Updater.set_impl_2(columnComposer, columnMaterialized, setModifier);
            long titleSize = TextUnitKt.getSp(15);
            long accentColor = UiColors.warningColor;
            // Both text calls pass flag values 3078, 0 and 131058. The first passes the label at
            // 15 sp in UiColors.warningColor; the second passes the explanation at 12 sp in
            // UiColors.accentColor.
            T.i3.Text__4IGK_g("只看不控", null, accentColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            T.i3.Text__4IGK_g("开启后只能看画面，不能操作电脑", null, UiColors.accentColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Closes the column node, so the Switch that follows is placed in the row and not in
            // the column.
            composer.endNode();
            boolean viewOnly = this.$draft.getViewOnly();
            composer.startReplaceGroup(37647008);
            // A bitwise OR is used instead of a short-circuit one, so both changed calls always
            // run and each records its value in the composer's slot.
            boolean changed = composer.changed(this.$onChange) | composer.changed(this.$draft);
            ConnectionDraft connectionDraft = this.$draft;
            Function1 onChange = this.$onChange;
            Object rememberedValue = composer.rememberedValue();
            // A new DraftFieldUpdater is built only when a captured value changed or nothing is
            // stored yet; otherwise the stored handler is reused, so the Switch receives the same
            // instance on each pass.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DraftFieldUpdater(onChange, connectionDraft, 12);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The Switch's checked state is the draft's viewOnly, and it uses the remembered
            // handler and the captured colors.
            SwitchKt.Switch(viewOnly, (Function1) rememberedValue, null, null, false, this.$colors, null, composer, 0, 92);
            // Closes the row node opened at the start of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip branch emits nothing and keeps the group from the previous composition.
            composer.skipToGroupEnd();
        }
    }
}
