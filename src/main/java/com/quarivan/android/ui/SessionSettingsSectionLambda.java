package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

public final class SessionSettingsSectionLambda implements W1.f_2 {
    public final W1.c_2 onLoupeChanged;
    public final W1.a_2 secondaryAction;
    public final W1.a_2 primaryAction;
    public final W1.c_2 onMacCtrlChanged;
    public final SessionUiState state;
    public final boolean macCtrlEnabled;
    public final W1.c_2 onLocalCursorChanged;

    public SessionSettingsSectionLambda(SessionUiState state, W1.c_2 onLocalCursorChanged, boolean macCtrlEnabled, W1.c_2 onMacCtrlChanged, W1.a_2 primaryAction, W1.a_2 secondaryAction, W1.c_2 onLoupeChanged) {
        this.state = state;
        this.onLocalCursorChanged = onLocalCursorChanged;
        this.macCtrlEnabled = macCtrlEnabled;
        this.onMacCtrlChanged = onMacCtrlChanged;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onLoupeChanged = onLoupeChanged;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((B.C_2) scope, (Composer) composer, ((Number) changed).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(B.C_2 $this$SettingsSectionBlock, Composer $composer, int $changed) {
        // If the changed bits mark nothing new and the composer may skip, the whole section is
        // left as previously composed.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1953475717, $changed, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:326)");
        }
        W.o_2 modifierCompanion = W.o_2.d;
        W.r_2 columnModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f), 16, 12);
        s0.H_2 measurePolicy = B.z_2.columnMeasurePolicy(B.j_2.h(8), W.b_2.p, $composer, 6);
        int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositeLocalMap = $composer.getCurrentCompositionLocalMap();
        W.r_2 materialized = W.a_2.d($composer, columnModifier);
        u0.n_2 nodeFactory = u0.i_2.b;
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // A new node is created only while inserting. On recomposition the existing node is
        // reused.
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        Composer columnUpdater = Updater.constructor_impl($composer);
        u0.h_2 setMeasurePolicy = u0.i_2.e;
        Updater.set_impl_2(columnUpdater, measurePolicy, setMeasurePolicy);
        u0.h_2 setLocalMap = u0.i_2.d;
        Updater.set_impl_2(columnUpdater, currentCompositeLocalMap, setLocalMap);
        u0.h_2 setKeyHash = u0.i_2.f;
        // The key hash is written only on first insertion or when it differs from the remembered
        // one, which avoids redundant updates.
        if (columnUpdater.getInserting() || !X1.k_2.a(columnUpdater.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
            E.q_2.u(compoundKeyHash, columnUpdater, compoundKeyHash, setKeyHash);
        }
        u0.h_2 setModifier = u0.i_2.c;
        Updater.set_impl_2(columnUpdater, materialized, setModifier);
        long sp = P0.e_2.r(15);
        T.i3.Text__4IGK_g("操作方式", null, UiColors.textPrimary, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
        W.r_2 rowModifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.b(W0.l_2.k(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f), H.e_2.a(10)), UiColors.cardBackground, d0.S_2.a), 3);
        s0.H_2 measurePolicy2 = B.c0_2.rowMeasurePolicy(B.j_2.h(4), W.b_2.m, $composer, 6);
        int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositeLocalMap2 = $composer.getCurrentCompositionLocalMap();
        W.r_2 materialized2 = W.a_2.d($composer, rowModifier);
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        Composer rowUpdater = s.Z_2.d($composer, measurePolicy2, setMeasurePolicy, currentCompositeLocalMap2, setLocalMap);
        if (rowUpdater.getInserting() || !X1.k_2.a(rowUpdater.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
            E.q_2.u(compoundKeyHash2, rowUpdater, compoundKeyHash2, setKeyHash);
        }
        Updater.set_impl_2(rowUpdater, materialized2, setModifier);
        // The two segments read the same flag with opposite sense, so exactly one of them is shown
        // selected.
        boolean directTouchSelected = !this.state.getLoupeEnabled();
        W.r_2 modifier = B.f0_2.a(1.0f);
        $composer.startReplaceGroup(329874296);
        W1.c_2 loupeCallback = this.onLoupeChanged;
        // The remembered CallbackInvoker is rebuilt only when the loupe callback changes or no
        // value has been stored yet.
        boolean invalid = $composer.changed(loupeCallback);
        Object remembered = $composer.rememberedValue();
        if (invalid || remembered == Composer.Companion_2.getEmpty()) {
            remembered = new CallbackInvoker(10, loupeCallback);
            $composer.updateRememberedValue(remembered);
        }
        W1.a_2 directTouch = (W1.a_2) remembered;
        $composer.endReplaceGroup();
        SettingsWidgets.SegmentOption("直接触控", directTouchSelected, modifier, directTouch, $composer);
        boolean loupeSelected = this.state.getLoupeEnabled();
        W.r_2 modifier2 = B.f0_2.a(1.0f);
        $composer.startReplaceGroup(329884503);
        boolean invalid2 = $composer.changed(loupeCallback);
        Object remembered2 = $composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion_2.getEmpty()) {
            // Kind 11 is the loupe option and kind 10 the direct touch option. Both wrap the same
            // callback.
            remembered2 = new CallbackInvoker(11, loupeCallback);
            $composer.updateRememberedValue(remembered2);
        }
        W1.a_2 loupe = (W1.a_2) remembered2;
        $composer.endReplaceGroup();
        SettingsWidgets.SegmentOption("精准放大镜", loupeSelected, modifier2, loupe, $composer);
        // The first endNode closes the row and the second closes the column. The row's children
        // must all be emitted before these calls.
        $composer.endNode();
        $composer.endNode();
        SettingsWidgets.SectionDivider($composer);
        SettingsWidgets.SwitchRow("本地光标", "光标在手机上直接绘制，零延迟跟手", this.state.getLocalCursorEnabled(), this.onLocalCursorChanged, $composer);
        // The replace group keeps the slot structure stable whether or not the Mac switch row is
        // emitted.
        $composer.startReplaceGroup(1222444001);
        if (this.state.isMacHost()) {
            SettingsWidgets.SectionDivider($composer);
            SettingsWidgets.SwitchRow("连 Mac 时 Ctrl 当作 ⌘", "系统拦截 Meta 键时开启，Ctrl+字母发成 ⌘+字母；Ctrl+方向键/Tab/Space 仍保留为 Ctrl", this.macCtrlEnabled, this.onMacCtrlChanged, $composer);
        }
        $composer.endReplaceGroup();
        SettingsWidgets.SectionDivider($composer);
        long accentColor = UiColors.accent;
        $composer.startReplaceGroup(1222465686);
        W1.a_2 primary = this.primaryAction;
        boolean invalid3 = $composer.changed(primary);
        W1.a_2 secondary = this.secondaryAction;
        // A non-short-circuit or makes sure changed() is called for both actions on every
        // composition. Skipping one would misalign the recorded slots.
        boolean invalid4 = invalid3 | $composer.changed(secondary);
        Object remembered4 = $composer.rememberedValue();
        if (invalid4 || remembered4 == Composer.Companion_2.getEmpty()) {
            // The gesture help link runs the primary action and then the secondary one through
            // ChainedAction kind 18.
            remembered4 = new ChainedAction(primary, secondary, 18);
            $composer.updateRememberedValue(remembered4);
        }
        W1.a_2 gestureClick = (W1.a_2) remembered4;
        $composer.endReplaceGroup();
        SettingsWidgets.LinkButton("手势说明", null, accentColor, true, gestureClick, $composer, 3078, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
