/*
 * Builds the relay part of the home settings sheet: a row showing whether the built-in relay is
 * enabled, a thin divider, and then a padded column that hosts CustomRelay with the draft's relay
 * URL and secret. Both containers are emitted by hand as layout nodes, so each startReusableNode
 * is matched by an endNode, and the row's texts must sit between them. Edits flow out through
 * onDraftChange inside remembered DraftFieldUpdater lambdas. The expanded flag lives in the
 * captured MutableState and is flipped by a remembered StateUpdateAction.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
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

public final class HomeSettingsSection implements Function2 {
    public final boolean $builtinRelayEnabled;
    public final ConnectionDraft $draft;
    public final Function1 $onDraftChange;
    /**
     * The current expanded flag is read from this state, and the same state object is handed to
     * the toggle action.
     */
    public final MutableState $expandedCustomRelay$delegate;

    public HomeSettingsSection(boolean builtinRelayEnabled, ConnectionDraft draft, Function1 onDraftChange, MutableState expandedCustomRelay) {
        this.$builtinRelayEnabled = builtinRelayEnabled;
        this.$draft = draft;
        this.$onDraftChange = onDraftChange;
        this.$expandedCustomRelay$delegate = expandedCustomRelay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // With the low two bits equal to 2 and skipping allowed, the inputs are unchanged, so the
        // whole section is skipped.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(701374409, i, -1, "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2330)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0f);
        // The same 14 is the row's second padding argument and the column's padding, so changing
        // it moves both blocks.
        float padding = 14;
        Modifier paddedRow = androidx.compose.foundation.layout.b_2.l(fillWidth, 16, padding);
        // SpaceBetween with two children pushes the title to the start of the row and the status
        // to its end, both centred vertically.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
        // The key hash, locals and materialized modifier are captured from the current composer
        // before the node starts, and are then stored on the node by the setters below.
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedRow);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // A missing applier means this code runs outside a UI composition, and invalidApplier
        // reports it before any node is created.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A node is created only on first insertion. On recomposition the existing node is reused
        // and only its properties are updated.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer rowComposer = Updater.constructor_impl(composer);
        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(rowComposer, rowPolicy, measurePolicySetter);
        Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(rowComposer, localMap, localMapSetter);
        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the remembered hash differs, which
        // avoids a redundant set on every recomposition.
        if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
            E.q_2.u(keyHash, rowComposer, keyHash, keyHashSetter);
        }
        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(rowComposer, rowModifier, modifierSetter);
        // The title uses 15 sp in the warning colour, and the status text below uses 14 sp.
        long titleSize = TextUnitKt.getSp(15);
        T.i3.Text__4IGK_g("内置中继", null, UiColors.warningColor, titleSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078, 0, 131058);
        boolean builtinRelayEnabled = this.$builtinRelayEnabled;
        // The flag picks both the status text and its colour: when enabled, the enabled text in
        // the accent colour; otherwise, the not-configured text in the disabled colour.
        String statusText = builtinRelayEnabled ? "已启用" : "未配置";
        long statusSize = TextUnitKt.getSp(14);
        T.i3.Text__4IGK_g(statusText, null, builtinRelayEnabled ? UiColors.accentColor : UiColors.disabledColor, statusSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3072, 0, 131058);
        // Closes the row node, so both texts emitted since its startReusableNode become its
        // children.
        composer.endNode();
        // The divider is emitted between the two nodes, as a sibling of both rather than a child
        // of either.
        T.m0_2.HorizontalDivider_9IZ8Weo(null, (float) 0.7d, UiColors.outlineColor, composer, 48, 1);
        Modifier paddedColumn = androidx.compose.foundation.layout.b_2.k(companion, padding);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedColumn);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            // nodeFactory from the row is reused here, so the column is built from the same node
            // constructor.
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer columnComposer = s.Z_2.d(composer, columnPolicy, measurePolicySetter, columnLocalMap, localMapSetter);
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
            E.q_2.u(columnKeyHash, columnComposer, columnKeyHash, keyHashSetter);
        }
        Updater.set_impl_2(columnComposer, columnModifier, modifierSetter);
        ConnectionDraft draft = this.$draft;
        String customRelayUrl = draft.getCustomRelayUrl();
        String customRelaySecret = draft.getCustomRelaySecret();
        MutableState expanded = this.$expandedCustomRelay$delegate;
        // The cast unboxes the state's value, so the state must hold a non-null Boolean.
        boolean isExpanded = (Boolean) expanded.getValue();
        // Each remembered callback sits in its own replace group with a fixed key, which keeps its
        // slot position stable, and each group is closed before the next one opens.
        composer.startReplaceGroup(37446204);
        Object toggleValue = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // The toggle has no keys: it is created only while the slot is still empty and is reused
        // on later compositions.
        if (toggleValue == composerCompanion.getEmpty()) {
            toggleValue = new StateUpdateAction(expanded, 15);
            composer.updateRememberedValue(toggleValue);
        }
        Function0 onToggle = (Function0) toggleValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(37448960);
        Function1 onDraftChange = this.$onDraftChange;
        // The single | evaluates both changed calls, so both inputs are recorded every time,
        // whereas || could skip recording the draft.
        boolean urlInputsChanged = composer.changed(onDraftChange) | composer.changed(draft);
        Object urlValue = composer.rememberedValue();
        // A new updater is built whenever the callback or the draft changes, so each edit starts
        // from the current draft.
        if (urlInputsChanged || urlValue == composerCompanion.getEmpty()) {
            urlValue = new DraftFieldUpdater(onDraftChange, draft, 5);
            composer.updateRememberedValue(urlValue);
        }
        Function1 onUrlChange = (Function1) urlValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(37451939);
        boolean secretInputsChanged = composer.changed(onDraftChange) | composer.changed(draft);
        Object secretValue = composer.rememberedValue();
        if (secretInputsChanged || secretValue == composerCompanion.getEmpty()) {
            // Mode 6 builds the updater passed to CustomRelay as the secret-change callback, and
            // mode 5 above builds the URL-change one.
            secretValue = new DraftFieldUpdater(onDraftChange, draft, 6);
            composer.updateRememberedValue(secretValue);
        }
        Function1 onSecretChange = (Function1) secretValue;
        composer.endReplaceGroup();
        // Everything CustomRelay emits becomes a child of the column node, which is closed right
        // after.
        ConnectHomeScreenKt.CustomRelay(customRelayUrl, customRelaySecret, isExpanded, onToggle, onUrlChange, onSecretChange, composer, 3072);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
