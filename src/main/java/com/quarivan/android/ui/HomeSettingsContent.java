/*
 * Draws the body of the home settings sheet for a connection draft as up to four rows, each a
 * weighted text column on the left and a Switch on the right, separated by dividers. The
 * phone-screen toggle always shows, and while the draft's screen mode is PHONE a Mac menu-bar
 * toggle follows it. The 120 Hz and HDR10 toggles come last. No switch edits the draft directly:
 * each gets a remembered DraftFieldUpdater wrapping the onChange callback and the draft, so the
 * caller owns the state and redraws this block with a new draft.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;

import app.remote.ScreenMode;

import com.quarivan.android.data.ConnectionDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;

public final class HomeSettingsContent implements Function2 {
    /**
     * Read on every composition, and the switches take their checked states only from it, so they
     * change only when the caller passes a new draft.
     */
    public final ConnectionDraft $draft;
    /**
     * Receives the draft changes; each remembered updater is rebuilt when this callback or the
     * draft compares unequal to the previous composition's value.
     */
    public final Function1 $onChange;
    public final SwitchColors $switchColors;

    public HomeSettingsContent(ConnectionDraft connectionDraft, Function1 function1, SwitchColors switchColors) {
        this.$draft = connectionDraft;
        this.$onChange = function1;
        this.$switchColors = switchColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the second argument as the change flags and returns Unit to satisfy Function2.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips recomposition when the flags show no changed input and the composer is skipping;
        // in that case the captured draft, callback and colours are not read at all.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(84100658, i, -1, "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2359)");
        }
        // These values are declared once and reused for every row, so all rows share 16 horizontal
        // and 8 vertical.
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier modifierF = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        float horizontalPadding = 16;
        float verticalPadding = 8;
        Modifier modifierL = androidx.compose.foundation.layout.b_2.l(modifierF, horizontalPadding, verticalPadding);
        // Space-between pushes the text column to the start and the switch to the end, and
        // vertical centring lines up a two-line label with the switch.
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getSpaceBetween();
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        // The row policy is rebuilt for each row from the same arrangement and alignment objects.
        MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
        // The key hash, the locals and the materialized modifier are captured before the node
        // starts, because they describe the position in the composition where the node is placed.
        int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierD = ComposedModifierKt.materializeModifier(composer, modifierL);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // A missing applier is reported through invalidApplier before any node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created from the UI node constructor; on
        // recomposition the existing node at this position is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // The row node's measure policy and composition locals are applied through set_impl_2,
        // each paired with its matching node setter.
        Composer composerConstructor_impl = Updater.constructor_impl(composer);
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(composerConstructor_impl, measurePolicyRowMeasurePolicy, setMeasurePolicy);
        Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setCompositionLocals);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on first insertion or when the stored hash no longer
        // matches. For example, a stored 41 against a current 57 writes 57, while an equal hash
        // skips the call.
        if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
            E.q_2.u(iCurrentCompositeKeyHash, composerConstructor_impl, iCurrentCompositeKeyHash, setCompositeKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(composerConstructor_impl, modifierD, setModifier);
        // An end padding of 12 separates the text column from the switch; the same column modifier
        // is rebuilt identically for the conditional row.
        float endPadding = 12;
        Modifier modifierO = androidx.compose.foundation.layout.b_2.o(B.f0_2.a(1.0f), 0.0f, 0.0f, endPadding, 0.0f, 11);
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        // The column stacks the title over the description from the top and start edges.
        MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
        int iCurrentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer, modifierO);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // The column node receives the same measure-policy and composition-local setters as the
        // row, passed to one helper in place of separate updater calls.
        Composer composerConstructor_impl2 = s.Z_2.d(composer, measurePolicyColumnMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
        if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash2))) {
            E.q_2.u(iCurrentCompositeKeyHash2, composerConstructor_impl2, iCurrentCompositeKeyHash2, setCompositeKeyHash);
        }
        // The modifier is set last, after the policy, locals and key hash, matching the order used
        // for the row.
        Updater.set_impl_2(composerConstructor_impl2, modifierD2, setModifier);
        // The title is in the warning colour at 15 sp and the description in the accent colour at
        // 12 sp; this pairing repeats in every row that has a description.
        T.i3.Text__4IGK_g("手机专属屏（推荐）", null, UiColors.warningColor, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        T.i3.Text__4IGK_g("打开的电脑窗口按手机比例铺满整屏，文字清晰易读", null, UiColors.accentColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        // Closes the text column, and the next endNode closes the surrounding row, so each
        // startReusableNode must stay paired with one endNode in this order.
        composer.endNode();
        // The phone-screen switch is on only when the draft's mode is exactly PHONE; any other
        // mode shows it off.
        boolean z = this.$draft.getScreenMode() == ScreenMode.PHONE;
        // Replace groups with fixed keys give each remembered updater its own slot, so the cached
        // lambdas of different rows never mix.
        composer.startReplaceGroup(37485540);
        ConnectionDraft connectionDraft = this.$draft;
        Function1 function1 = this.$onChange;
        // The non-short-circuit | makes both changed calls run every time, keeping the slot reads
        // in the same order on each composition. If either input changed, a new updater is built.
        boolean changed = composer.changed(function1) | composer.changed(connectionDraft);
        Object objRememberedValue = composer.rememberedValue();
        // Empty marks the first composition, when nothing has been remembered yet.
        if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
            // Selector 7 goes to the phone-screen updater and the later rows use 8, 9 and 10, so
            // each switch gets a distinct updater.
            objRememberedValue = new DraftFieldUpdater(function1, connectionDraft, 7);
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceGroup();
        boolean z2 = z;
        Function1 function12 = (Function1) objRememberedValue;
        SwitchColors switchColors = this.$switchColors;
        // Only the checked state, the callback and the colours are set; the other parameters keep
        // their defaults per the trailing mask.
        SwitchKt.Switch(z2, function12, null, null, false, switchColors, null, composer, 0, 92);
        composer.endNode();
        // The conditional row sits in its own replace group, so showing or hiding it does not
        // shift the slots of the rows after it.
        composer.startReplaceGroup(-171398060);
        // The divider and the Mac menu-bar row appear only in PHONE mode. Choosing another mode
        // removes both from the sheet, and nothing here modifies the draft's hideMacMenuBar value.
        if (this.$draft.getScreenMode() == ScreenMode.PHONE) {
            // Passes 0.7f and the outline colour; the same divider call comes before every row
            // after the first.
            T.m0_2.HorizontalDivider_9IZ8Weo(null, 0.7f, UiColors.outlineColor, composer, 48, 1);
            Modifier modifierL2 = androidx.compose.foundation.layout.b_2.l(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), horizontalPadding, verticalPadding);
            MeasurePolicy measurePolicyRowMeasurePolicy2 = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
            int iCurrentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD3 = ComposedModifierKt.materializeModifier(composer, modifierL2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl3 = s.Z_2.d(composer, measurePolicyRowMeasurePolicy2, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocals);
            if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash3))) {
                E.q_2.u(iCurrentCompositeKeyHash3, composerConstructor_impl3, iCurrentCompositeKeyHash3, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl3, modifierD3, setModifier);
            Modifier modifierO2 = androidx.compose.foundation.layout.b_2.o(B.f0_2.a(1.0f), 0.0f, 0.0f, endPadding, 0.0f, 11);
            MeasurePolicy measurePolicyColumnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
            int iCurrentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD4 = ComposedModifierKt.materializeModifier(composer, modifierO2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl4 = s.Z_2.d(composer, measurePolicyColumnMeasurePolicy2, setMeasurePolicy, currentCompositionLocalMap4, setCompositionLocals);
            if (composerConstructor_impl4.getInserting() || !Intrinsics.areEqual(composerConstructor_impl4.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash4))) {
                E.q_2.u(iCurrentCompositeKeyHash4, composerConstructor_impl4, iCurrentCompositeKeyHash4, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl4, modifierD4, setModifier);
            T.i3.Text__4IGK_g("自动隐藏顶部菜单栏（仅 Mac）", null, UiColors.warningColor, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            T.i3.Text__4IGK_g("连接 Mac 手机专属屏时窗口直接铺满顶部，更沉浸", null, UiColors.accentColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endNode();
            // The stored flag is read as it is; its switch is visible only in phone mode, since
            // the row is not drawn otherwise.
            boolean hideMacMenuBar = this.$draft.getHideMacMenuBar();
            composer.startReplaceGroup(37527110);
            ConnectionDraft connectionDraft2 = this.$draft;
            Function1 function13 = this.$onChange;
            boolean changed2 = composer.changed(function13) | composer.changed(connectionDraft2);
            Object objRememberedValue2 = composer.rememberedValue();
            if (changed2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new DraftFieldUpdater(function13, connectionDraft2, 8);
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endReplaceGroup();
            SwitchKt.Switch(hideMacMenuBar, (Function1) objRememberedValue2, null, null, false, this.$switchColors, null, composer, 0, 92);
            composer.endNode();
        }
        // Closes the conditional group on both paths, whether or not the Mac row was drawn.
        composer.endReplaceGroup();
        T.m0_2.HorizontalDivider_9IZ8Weo(null, 0.7f, UiColors.outlineColor, composer, 48, 1);
        Modifier modifierL3 = androidx.compose.foundation.layout.b_2.l(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), horizontalPadding, verticalPadding);
        MeasurePolicy measurePolicyRowMeasurePolicy3 = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
        int iCurrentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
        Modifier modifierD5 = ComposedModifierKt.materializeModifier(composer, modifierL3);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerConstructor_impl5 = s.Z_2.d(composer, measurePolicyRowMeasurePolicy3, setMeasurePolicy, currentCompositionLocalMap5, setCompositionLocals);
        if (composerConstructor_impl5.getInserting() || !Intrinsics.areEqual(composerConstructor_impl5.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash5))) {
            E.q_2.u(iCurrentCompositeKeyHash5, composerConstructor_impl5, iCurrentCompositeKeyHash5, setCompositeKeyHash);
        }
        Updater.set_impl_2(composerConstructor_impl5, modifierD5, setModifier);
        // This row and the HDR10 row have a title only and no description column, so the text is a
        // direct child of the row.
        T.i3.Text__4IGK_g("120Hz 高刷", null, UiColors.warningColor, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        // Any frame rate of 120 or more counts as on; for example, fps 144 shows on and fps 90
        // shows off.
        boolean z3 = this.$draft.getFps() >= 120;
        composer.startReplaceGroup(37551916);
        ConnectionDraft connectionDraft3 = this.$draft;
        Function1 function14 = this.$onChange;
        boolean changed3 = composer.changed(function14) | composer.changed(connectionDraft3);
        Object objRememberedValue3 = composer.rememberedValue();
        if (changed3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            objRememberedValue3 = new DraftFieldUpdater(function14, connectionDraft3, 9);
            composer.updateRememberedValue(objRememberedValue3);
        }
        composer.endReplaceGroup();
        SwitchKt.Switch(z3, (Function1) objRememberedValue3, null, null, false, this.$switchColors, null, composer, 0, 92);
        // A single endNode closes the row, since no text column was opened inside it.
        composer.endNode();
        T.m0_2.HorizontalDivider_9IZ8Weo(null, 0.7f, UiColors.outlineColor, composer, 48, 1);
        Modifier modifierL4 = androidx.compose.foundation.layout.b_2.l(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), horizontalPadding, verticalPadding);
        MeasurePolicy measurePolicyRowMeasurePolicy4 = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
        int iCurrentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
        Modifier modifierD6 = ComposedModifierKt.materializeModifier(composer, modifierL4);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerConstructor_impl6 = s.Z_2.d(composer, measurePolicyRowMeasurePolicy4, setMeasurePolicy, currentCompositionLocalMap6, setCompositionLocals);
        if (composerConstructor_impl6.getInserting() || !Intrinsics.areEqual(composerConstructor_impl6.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash6))) {
            E.q_2.u(iCurrentCompositeKeyHash6, composerConstructor_impl6, iCurrentCompositeKeyHash6, setCompositeKeyHash);
        }
        Updater.set_impl_2(composerConstructor_impl6, modifierD6, setModifier);
        T.i3.Text__4IGK_g("10-bit HDR10", null, UiColors.warningColor, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        // The HDR10 switch mirrors the draft's boolean flag directly.
        boolean hdr10 = this.$draft.getHdr10();
        composer.startReplaceGroup(37575901);
        ConnectionDraft connectionDraft4 = this.$draft;
        Function1 function15 = this.$onChange;
        boolean changed4 = composer.changed(function15) | composer.changed(connectionDraft4);
        Object objRememberedValue4 = composer.rememberedValue();
        if (changed4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
            objRememberedValue4 = new DraftFieldUpdater(function15, connectionDraft4, 10);
            composer.updateRememberedValue(objRememberedValue4);
        }
        composer.endReplaceGroup();
        // The last row has no trailing divider.
        SwitchKt.Switch(hdr10, (Function1) objRememberedValue4, null, null, false, this.$switchColors, null, composer, 0, 92);
        composer.endNode();
        // Ends the trace span opened at the top, and only when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
