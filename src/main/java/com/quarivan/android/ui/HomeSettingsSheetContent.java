package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quarivan.android.data.ConnectionDraft;

// Content of the home settings bottom sheet: header row with a done button, then the settings sections.
public final class HomeSettingsSheetContent implements W1.f_2 {
    public final W1.a_2 onDismissRequest;
    public final boolean crossNetworkEnabled;
    public final ConnectionDraft draft;
    public final W1.c_2 onDraftChange;
    public final MutableState crossNetworkState;
    public final T.N2 displaySettings;
    public final W1.c_2 onRemoteStartChange;
    public final String remoteStartLabel;
    public final MutableState remoteStartState;
    public final W1.a_2 onSecurityClick;
    public final int selectedTab;

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // The third argument arrives boxed as a Number and is unboxed to the int change mask.
        // Anything else there fails the cast before any UI is emitted.
        invoke((B.C_2) o1, (Composer) o2, ((Number) o3).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(B.C_2 $this$ModalBottomSheet, Composer composer, int changed) {
        X1.k_2.e($this$ModalBottomSheet, "$this$ModalBottomSheet");
        // Bit 0 of the mask forces recomposition. The body is skipped only when that bit is clear,
        // bit 4 is set and the composer permits skipping.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(882851061, changed, -1,
                        "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous> (ConnectHomeScreen.kt:2288)");
            }
            W.o_2 companion = W.o_2.d;
            // The scroll state is remembered starting at offset 0, so the position survives
            // recomposition and a newly shown sheet opens at the top.
            W.r_2 scrollModifier = u.F0_2.b(B.c_2.c(B.c_2.e(androidx.compose.foundation.layout.c_2.f(companion, 1.0F))),
                    u.F0_2.rememberScrollState(0, composer, 0, 1));
            float padding = 20;
            // The same value, 20, is passed for both padding arguments.
            W.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.l(scrollModifier, padding, padding);
            // Consecutive children of this column are separated by 18: the header row and each of
            // the seven settings sections.
            s0.H_2 columnPolicy = B.z_2.columnMeasurePolicy(B.j_2.h(18), W.b_2.p, composer, 6);
            // Every node below follows the same order. It reads the key hash and locals, resolves
            // the modifier and opens a reusable node, created only while inserting. Then it sets
            // the measure policy, locals, key hash and modifier.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 columnModifier = W.a_2.d(composer, paddedModifier);
            u0.j_2.c.getClass();
            u0.n_2 nodeFactory = u0.i_2.b;
            // Nodes may only be emitted while an applier is present; invalidApplier reports the
            // error otherwise.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            u0.h_2 setMeasurePolicy = u0.i_2.e;
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            u0.h_2 setLocalMap = u0.i_2.d;
            Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocalMap);
            u0.h_2 setKeyHash = u0.i_2.f;
            // The key hash is written only on insert or when the remembered hash differs, so an
            // unchanged hash causes no update.
            if (columnComposer.getInserting() || !X1.k_2.a(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                E.q_2.u(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash);
            }
            u0.h_2 setModifier = u0.i_2.c;
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            W.r_2 rowBaseModifier = androidx.compose.foundation.layout.c_2.f(companion, 1.0F);
            W.i_2 centerVertically = W.b_2.n;
            s0.H_2 rowPolicy = B.c0_2.rowMeasurePolicy(B.j_2.f, centerVertically, composer, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 rowModifier = W.a_2.d(composer, rowBaseModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The row is opened inside the column and is closed by the second endNode after the
            // box.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer rowComposer = s.Z_2.d(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowComposer.getInserting() || !X1.k_2.a(rowComposer.rememberedValue(), rowKeyHash)) {
                E.q_2.u(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
            }
            Updater.set_impl_2(rowComposer, rowModifier, setModifier);
            B.i0_2.Spacer(androidx.compose.foundation.layout.c_2.q(companion, 56), composer, 6);
            long titleSize = P0.e_2.r(17);
            I0.A_2 semiBold = I0.A_2.j;
            T.i3.Text__4IGK_g("\u8bbe\u7f6e", null, UiColors.titleText, titleSize, null, semiBold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            H.d_2 shape = H.e_2.a;
            // onDismissRequest enters the sheet only through this modifier chain. The box around
            // the second text is therefore the one place here that can call it.
            W.r_2 doneBaseModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(W0.l_2.h(androidx.compose.foundation.a_2.b(W0.l_2.k(companion,
                    shape), UiColors.doneBackground, d0.S_2.a), (float) 0.8, UiColors.doneBorder, shape), false, null, onDismissRequest, 7), 16, 7);
            s0.H_2 boxPolicy = B.o_2.d(W.b_2.h, false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 boxModifier = W.a_2.d(composer, doneBaseModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer boxComposer = s.Z_2.d(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
            if (boxComposer.getInserting() || !X1.k_2.a(boxComposer.rememberedValue(), boxKeyHash)) {
                E.q_2.u(boxKeyHash, boxComposer, boxKeyHash, setKeyHash);
            }
            Updater.set_impl_2(boxComposer, boxModifier, setModifier);
            long doneSize = P0.e_2.r(14);
            T.i3.Text__4IGK_g("\u5b8c\u6210", null, UiColors.doneText, doneSize, null, semiBold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // This closes the box, then the row, while the column stays open until every section
            // is emitted. Each startReusableNode needs exactly one endNode, or later nodes attach
            // to the wrong parent.
            composer.endNode();
            composer.endNode();
            MutableState crossNetwork = crossNetworkState;
            boolean enabled = crossNetworkEnabled;
            ConnectionDraft connectionDraft = this.draft;
            W1.c_2 draftChange = this.onDraftChange;
            // Each section body is a composable lambda remembered under a fixed key. The same
            // instance is kept across recompositions, with its captured values updated in place.
            ConnectHomeScreenKt.ShowSettingsSection("\u8de8\u7f51\u7edc\u8fde\u63a5",
                    ComposableLambdaKt.rememberComposableLambda(701374409, true,
                            new CrossNetworkSection(enabled, connectionDraft, draftChange, crossNetwork), composer, 54),
                    composer);
            T.N2 settings = displaySettings;
            // The display, keyboard and permission sections all receive the same draft, draft
            // callback and displaySettings.
            ConnectHomeScreenKt.ShowSettingsSection("\u753b\u9762\u9ed8\u8ba4",
                    ComposableLambdaKt.rememberComposableLambda(84100658, true,
                            new DisplayDefaultsSection(connectionDraft, draftChange, settings), composer, 54),
                    composer);
            ConnectHomeScreenKt.ShowSettingsSection("\u5916\u63a5\u952e\u76d8",
                    ComposableLambdaKt.rememberComposableLambda(-965271343, true,
                            new ExternalKeyboardSection(connectionDraft, draftChange, settings), composer, 54),
                    composer);
            ConnectHomeScreenKt.ShowSettingsSection("\u63a7\u5236\u6743\u9650",
                    ComposableLambdaKt.rememberComposableLambda(-2014643344, true,
                            new ControlPermissionSection(connectionDraft, draftChange, settings), composer, 54),
                    composer);
            String label = this.remoteStartLabel;
            MutableState remoteStart = this.remoteStartState;
            W1.c_2 remoteStartChange = onRemoteStartChange;
            ConnectHomeScreenKt.ShowSettingsSection("\u5c40\u57df\u7f51\u8fdc\u7a0b\u5f00\u673a",
                    ComposableLambdaKt.rememberComposableLambda(1230951951, true,
                            new WakeOnLanSection(remoteStartChange, remoteStart, label), composer, 54),
                    composer);
            W1.a_2 securityClick = this.onSecurityClick;
            int tab = selectedTab;
            ConnectHomeScreenKt.ShowSettingsSection("\u5b89\u5168\u4e0e\u4fe1\u4efb",
                    ComposableLambdaKt.rememberComposableLambda(181579950, true,
                            new SecurityTrustSection(securityClick, tab), composer, 54), composer);
            // This section takes no captured values, so it uses a shared lambda instead of a
            // remembered one.
            ConnectHomeScreenKt.ShowSettingsSection("\u5173\u4e8e", ConnectHomeScreenSingletons.aboutSection, composer);
            // This closes the column node opened at the top of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public HomeSettingsSheetContent(W1.a_2 onDismissRequest, boolean crossNetworkEnabled, ConnectionDraft draft,
            W1.c_2 onDraftChange, MutableState crossNetworkState, T.N2 displaySettings, W1.c_2 onRemoteStartChange,
            String remoteStartLabel, MutableState remoteStartState, W1.a_2 onSecurityClick, int selectedTab) {
        this.onDismissRequest = onDismissRequest;
        this.crossNetworkEnabled = crossNetworkEnabled;
        this.draft = draft;
        this.onDraftChange = onDraftChange;
        this.crossNetworkState = crossNetworkState;
        this.displaySettings = displaySettings;
        this.onRemoteStartChange = onRemoteStartChange;
        this.remoteStartLabel = remoteStartLabel;
        this.remoteStartState = remoteStartState;
        this.onSecurityClick = onSecurityClick;
        this.selectedTab = selectedTab;
    }
}
