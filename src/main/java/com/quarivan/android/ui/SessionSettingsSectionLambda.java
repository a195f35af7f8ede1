/*
 * Composes the input settings inside a section block. It shows a heading, a two-option segment
 * choosing direct touch or the precision magnifier, a local cursor switch, a Mac-only
 * Ctrl-as-Command switch, and a link to the gesture guide. The column and row nodes are emitted by
 * hand through the composer, and click handlers are kept in remembered slots so they are rebuilt
 * only when the captured callbacks change. All inputs are final fields, so new state or callbacks
 * need a new instance.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;

public final class SessionSettingsSectionLambda implements Function3 {
    public final Function1 onLoupeChanged;
    public final Function0 secondaryAction;
    public final Function0 primaryAction;
    public final Function1 onMacCtrlChanged;
    /**
     * The loupe, local cursor and Mac host flags are read from this state during composition.
     */
    public final SessionUiState state;
    public final boolean macCtrlEnabled;
    public final Function1 onLocalCursorChanged;

    public SessionSettingsSectionLambda(SessionUiState state, Function1 onLocalCursorChanged, boolean macCtrlEnabled, Function1 onMacCtrlChanged, Function0 primaryAction, Function0 secondaryAction, Function1 onLoupeChanged) {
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
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$SettingsSectionBlock, Composer $composer, int $changed) {
        // If the change bits report unchanged input and skipping is allowed, the prior content is
        // kept and nothing below runs.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1953475717, $changed, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:326)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier columnModifier = androidx.compose.foundation.layout.b_2.l(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16, 12);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(8), Alignment.Companion.getStart(), $composer, 6);
        int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositeLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Node creation needs an applier, so invalidApplier is called before any node is started
        // if there is none.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // On first composition a new layout node is created; on recomposition the existing node is
        // reused, and the updater calls below write only values that differ.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        Composer columnUpdater = Updater.constructor_impl($composer);
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(columnUpdater, measurePolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(columnUpdater, currentCompositeLocalMap, setLocalMap);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when the stored hash differs, which avoids
        // a write on every pass.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
            E.q_2.u(compoundKeyHash, columnUpdater, compoundKeyHash, setKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(columnUpdater, materialized, setModifier);
        long sp = TextUnitKt.getSp(15);
        // The heading means "operation mode" and is drawn at 15sp in the primary text colour.
        T.i3.Text__4IGK_g("操作方式", null, UiColors.textPrimary, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
        Modifier rowModifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.b(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), H.e_2.a(10)), UiColors.cardBackground, RectangleShapeKt.getRectangleShape()), 3);
        MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(B.j_2.h(4), Alignment.Companion.getTop(), $composer, 6);
        int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositeLocalMap2 = $composer.getCurrentCompositionLocalMap();
        Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, rowModifier);
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        // The row repeats the column's node steps through a helper that sets the measure policy
        // and composition locals; only the key hash and the modifier are set here.
        Composer rowUpdater = s.Z_2.d($composer, measurePolicy2, setMeasurePolicy, currentCompositeLocalMap2, setLocalMap);
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
            E.q_2.u(compoundKeyHash2, rowUpdater, compoundKeyHash2, setKeyHash);
        }
        Updater.set_impl_2(rowUpdater, materialized2, setModifier);
        // Both segments read the same flag with opposite sense, so exactly one gets selected=true:
        // loupe off selects direct touch, and loupe on selects the magnifier.
        boolean directTouchSelected = !this.state.getLoupeEnabled();
        Modifier modifier = B.f0_2.a(1.0f);
        // The replace group gives this remembered callback a stable slot; it is rebuilt only when
        // onLoupeChanged changes or the slot is empty.
        $composer.startReplaceGroup(329874296);
        Function1 loupeCallback = this.onLoupeChanged;
        boolean invalid = $composer.changed(loupeCallback);
        Object remembered = $composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            // Modes 10 and 11 wrap the same loupe callback; the mode number is what tells the two
            // segments' actions apart.
            remembered = new CallbackInvoker(10, loupeCallback);
            $composer.updateRememberedValue(remembered);
        }
        Function0 directTouch = (Function0) remembered;
        $composer.endReplaceGroup();
        SettingsWidgets.SegmentOption("直接触控", directTouchSelected, modifier, directTouch, $composer);
        boolean loupeSelected = this.state.getLoupeEnabled();
        Modifier modifier2 = B.f0_2.a(1.0f);
        $composer.startReplaceGroup(329884503);
        boolean invalid2 = $composer.changed(loupeCallback);
        Object remembered2 = $composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new CallbackInvoker(11, loupeCallback);
            $composer.updateRememberedValue(remembered2);
        }
        Function0 loupe = (Function0) remembered2;
        $composer.endReplaceGroup();
        SettingsWidgets.SegmentOption("精准放大镜", loupeSelected, modifier2, loupe, $composer);
        // The first endNode closes the row and the second closes the column, so everything after
        // this point is emitted outside the column, into the enclosing section block.
        $composer.endNode();
        $composer.endNode();
        SettingsWidgets.SectionDivider($composer);
        // The switch is labelled "local cursor" and described as drawing the cursor on the phone
        // with zero latency; toggles go straight to onLocalCursorChanged.
        SettingsWidgets.SwitchRow("本地光标", "光标在手机上直接绘制，零延迟跟手", this.state.getLocalCursorEnabled(), this.onLocalCursorChanged, $composer);
        // Wrapping the conditional in its own group keeps slot positions stable when isMacHost
        // flips between compositions.
        $composer.startReplaceGroup(1222444001);
        if (this.state.isMacHost()) {
            SettingsWidgets.SectionDivider($composer);
            SettingsWidgets.SwitchRow("连 Mac 时 Ctrl 当作 ⌘", "系统拦截 Meta 键时开启，Ctrl+字母发成 ⌘+字母；Ctrl+方向键/Tab/Space 仍保留为 Ctrl", this.macCtrlEnabled, this.onMacCtrlChanged, $composer);
        }
        $composer.endReplaceGroup();
        SettingsWidgets.SectionDivider($composer);
        long accentColor = UiColors.accent;
        $composer.startReplaceGroup(1222465686);
        Function0 primary = this.primaryAction;
        boolean invalid3 = $composer.changed(primary);
        Function0 secondary = this.secondaryAction;
        // The non-short-circuit | makes both changed calls run every time, because each one
        // records its argument in the slot table. With ||, the second call would be skipped
        // whenever the first is true, and later slot reads would be misaligned.
        boolean invalid4 = invalid3 | $composer.changed(secondary);
        Object remembered4 = $composer.rememberedValue();
        if (invalid4 || remembered4 == Composer.Companion.getEmpty()) {
            // Chains the primary and secondary actions into one click handler (mode 18) for the
            // gesture guide link.
            remembered4 = new ChainedAction(primary, secondary, 18);
            $composer.updateRememberedValue(remembered4);
        }
        Function0 gestureClick = (Function0) remembered4;
        $composer.endReplaceGroup();
        SettingsWidgets.LinkButton("手势说明", null, accentColor, true, gestureClick, $composer, 3078, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
