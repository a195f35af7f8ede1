package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;

import com.quarivan.android.data.ConnectionDraft;

/**
 * Home settings section: a row with the built-in relay title and status, a divider, then a column
 * holding the custom relay editor.
 */
public final class HomeSettingsSection implements W1.e_2 {
    public final boolean $builtinRelayEnabled;
    public final ConnectionDraft $draft;
    public final W1.c_2 $onDraftChange;
    public final MutableState $expandedCustomRelay$delegate;

    public HomeSettingsSection(boolean builtinRelayEnabled, ConnectionDraft draft, W1.c_2 onDraftChange, MutableState expandedCustomRelay) {
        this.$builtinRelayEnabled = builtinRelayEnabled;
        this.$draft = draft;
        this.$onDraftChange = onDraftChange;
        this.$expandedCustomRelay$delegate = expandedCustomRelay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(701374409, i, -1, "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2330)");
        }
        W.o_2 companion = W.o_2.d;
        W.r_2 fillWidth = androidx.compose.foundation.layout.c_2.f(companion, 1.0f);
        // 14 is shared by the row padding and the column padding.
        float padding = 14;
        W.r_2 paddedRow = androidx.compose.foundation.layout.b_2.l(fillWidth, 16, padding);
        s0.H_2 rowPolicy = B.c0_2.rowMeasurePolicy(B.j_2.f, W.b_2.n, composer, 54);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        W.r_2 rowModifier = W.a_2.d(composer, paddedRow);
        u0.j_2.c.getClass();
        // The same node factory and setters serve both the row and the column.
        u0.n_2 nodeFactory = u0.i_2.b;
        // Emitting a node needs an applier; invalidApplier is called when there is none.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A node is created only while inserting; on recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer rowComposer = Updater.constructor_impl(composer);
        u0.h_2 measurePolicySetter = u0.i_2.e;
        Updater.set_impl_2(rowComposer, rowPolicy, measurePolicySetter);
        u0.h_2 localMapSetter = u0.i_2.d;
        Updater.set_impl_2(rowComposer, localMap, localMapSetter);
        u0.h_2 keyHashSetter = u0.i_2.f;
        // The key hash is written only when inserting or when it differs from the remembered one.
        if (rowComposer.getInserting() || !X1.k_2.a(rowComposer.rememberedValue(), keyHash)) {
            E.q_2.u(keyHash, rowComposer, keyHash, keyHashSetter);
        }
        u0.h_2 modifierSetter = u0.i_2.c;
        Updater.set_impl_2(rowComposer, rowModifier, modifierSetter);
        long titleSize = P0.e_2.r(15);
        T.i3.Text__4IGK_g("内置中继", null, UiColors.warningColor, titleSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078, 0, 131058);
        boolean builtinRelayEnabled = this.$builtinRelayEnabled;
        // Text and colour both follow $builtinRelayEnabled: accent when enabled, disabled colour
        // otherwise.
        String statusText = builtinRelayEnabled ? "已启用" : "未配置";
        long statusSize = P0.e_2.r(14);
        T.i3.Text__4IGK_g(statusText, null, builtinRelayEnabled ? UiColors.accentColor : UiColors.disabledColor, statusSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3072, 0, 131058);
        // Closes the row; every startReusableNode needs a matching endNode before the next sibling
        // starts.
        composer.endNode();
        T.m0_2.HorizontalDivider_9IZ8Weo(null, (float) 0.7d, UiColors.outlineColor, composer, 48, 1);
        W.r_2 paddedColumn = androidx.compose.foundation.layout.b_2.k(companion, padding);
        s0.H_2 columnPolicy = B.z_2.columnMeasurePolicy(B.j_2.c, W.b_2.p, composer, 0);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
        W.r_2 columnModifier = W.a_2.d(composer, paddedColumn);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer columnComposer = s.Z_2.d(composer, columnPolicy, measurePolicySetter, columnLocalMap, localMapSetter);
        if (columnComposer.getInserting() || !X1.k_2.a(columnComposer.rememberedValue(), columnKeyHash)) {
            E.q_2.u(columnKeyHash, columnComposer, columnKeyHash, keyHashSetter);
        }
        Updater.set_impl_2(columnComposer, columnModifier, modifierSetter);
        ConnectionDraft draft = this.$draft;
        String customRelayUrl = draft.getCustomRelayUrl();
        String customRelaySecret = draft.getCustomRelaySecret();
        MutableState expanded = this.$expandedCustomRelay$delegate;
        boolean isExpanded = (Boolean) expanded.getValue();
        // Each remembered callback sits in its own replace group with a distinct key, so their
        // slots cannot collide.
        composer.startReplaceGroup(37446204);
        Object toggleValue = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // Built only once, since it depends only on the state holder, which is never compared for
        // changes.
        if (toggleValue == composerCompanion.getEmpty()) {
            toggleValue = new DrawerFactory(expanded, 15);
            composer.updateRememberedValue(toggleValue);
        }
        W1.a_2 onToggle = (W1.a_2) toggleValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(37448960);
        W1.c_2 onDraftChange = this.$onDraftChange;
        // Uses | rather than || so both changed calls always run; each records its value in a
        // slot, and short-circuiting would shift later slots.
        boolean urlInputsChanged = composer.changed(onDraftChange) | composer.changed(draft);
        Object urlValue = composer.rememberedValue();
        if (urlInputsChanged || urlValue == composerCompanion.getEmpty()) {
            // Rebuilt whenever the draft or callback changes, so edits are applied to the current
            // draft; 5 and 6 separate the URL and secret handlers.
            urlValue = new RelayUrlChangedBrokenBuilder(onDraftChange, draft, 5);
            composer.updateRememberedValue(urlValue);
        }
        W1.c_2 onUrlChange = (W1.c_2) urlValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(37451939);
        boolean secretInputsChanged = composer.changed(onDraftChange) | composer.changed(draft);
        Object secretValue = composer.rememberedValue();
        if (secretInputsChanged || secretValue == composerCompanion.getEmpty()) {
            secretValue = new RelayUrlChangedBrokenBuilder(onDraftChange, draft, 6);
            composer.updateRememberedValue(secretValue);
        }
        W1.c_2 onSecretChange = (W1.c_2) secretValue;
        composer.endReplaceGroup();
        ConnectHomeScreenKt.CustomRelay(customRelayUrl, customRelaySecret, isExpanded, onToggle, onUrlChange, onSecretChange, composer, 3072);
        // Closes the column opened for the custom relay editor.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
