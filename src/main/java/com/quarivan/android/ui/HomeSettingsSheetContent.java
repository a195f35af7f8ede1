/*
 * Builds the scrollable body of the home settings modal sheet as a tree of layout nodes. invoke
 * opens a column node, nests a header row inside it with a box node for the done control, and
 * closes the box and row nodes in reverse order. It then emits seven sections through
 * ConnectHomeScreenKt.ShowSettingsSection and finally closes the column. The captured fields are
 * split among the sections: the draft and onDraftChange go to four of them, the remote-start
 * values to one, and the security click and tab to another. The last section uses a shared
 * singleton lambda.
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
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quarivan.android.data.ConnectionDraft;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Content of the home settings bottom sheet: header row with a done button, then the settings sections.
public final class HomeSettingsSheetContent implements Function3 {
    /**
     * Used only in the done box's modifier chain; no other part of this content refers to it.
     */
    public final Function0 onDismissRequest;
    public final boolean crossNetworkEnabled;
    public final ConnectionDraft draft;
    public final Function1 onDraftChange;
    /**
     * Passed only to the first section, together with crossNetworkEnabled.
     */
    public final MutableState crossNetworkState;
    /**
     * Despite its name, this is a SwitchColors. The same instance is shared by the three sections
     * that follow the first.
     */
    public final SwitchColors displaySettings;
    public final Function1 onRemoteStartChange;
    public final String remoteStartLabel;
    public final MutableState remoteStartState;
    public final Function0 onSecurityClick;
    /**
     * Used only by the security section.
     */
    public final int selectedTab;

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // Unboxes the third argument as the $changed bit set and forwards to the typed overload.
        invoke((ColumnScope) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$ModalBottomSheet, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
        // Skips the whole body only when bit 0x10 is set, bit 0x01 is clear and the composer
        // allows skipping. For example, changed = 16 gives 16 & 17 = 16, so the body is skipped,
        // while changed = 17 gives 17, so it runs.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(882851061, changed, -1,
                        "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous> (ConnectHomeScreen.kt:2288)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Fills the width, adds navigation-bar and IME insets, and then pairs the chain with a
            // scroll state remembered at position 0 so that the scroll position survives
            // recomposition.
            Modifier scrollModifier = u.F0_2.b(WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(companion, 1.0F))),
                    ScrollKt.rememberScrollState(0, composer, 0, 1));
            float padding = 20;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.l(scrollModifier, padding, padding);
            // Stacks children from the start edge, with B.j_2.h(18) as the vertical arrangement.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(18), Alignment.Companion.getStart(), composer, 6);
            // The key hash, the locals map and the materialized modifier are read before the node
            // starts, because they describe the position of this call site; they are written into
            // the node once it exists.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Checks that the composer has an applier before any node is emitted.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new node is created from nodeFactory; on later passes the
            // existing node is reused. This start must be matched by the endNode that follows the
            // last section.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Writes the measure policy and then the resolved locals into the column node. Updater
            // only applies a value when it differs from what is stored.
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered hash no longer
            // matches, which avoids a redundant update on stable recompositions.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                E.q_2.u(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            Modifier rowBaseModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // SpaceBetween puts the first child at the start and the last at the end, with the
            // title between them, all centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowBaseModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the row as a child of the column, reusing nodeFactory and the same
            // create-or-reuse rule.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer rowComposer = s.Z_2.d(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                E.q_2.u(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
            }
            Updater.set_impl_2(rowComposer, rowModifier, setModifier);
            // Leading spacer. Because of SpaceBetween it takes the start slot, so the title does
            // not sit against the left edge.
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.q(companion, 56), composer, 6);
            long titleSize = TextUnitKt.getSp(17);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // Title in the titleText color at 17 sp semi-bold. semiBold is reused for the done
            // label below.
            T.i3.Text__4IGK_g("\u8bbe\u7f6e", null, UiColors.titleText, titleSize, null, semiBold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            // The chain starts by clipping to the circle shape, uses the doneBackground and
            // doneBorder colors, and carries onDismissRequest.
            Modifier doneBaseModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(companion,
                    shape), UiColors.doneBackground, RectangleShapeKt.getRectangleShape()), (float) 0.8, UiColors.doneBorder, shape), false, null, onDismissRequest, 7), 16, 7);
            // Centers the done label within the box and does not propagate minimum constraints.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, doneBaseModifier);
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
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
                E.q_2.u(boxKeyHash, boxComposer, boxKeyHash, setKeyHash);
            }
            Updater.set_impl_2(boxComposer, boxModifier, setModifier);
            long doneSize = TextUnitKt.getSp(14);
            // Done label in the doneText color at 14 sp, using the same semi-bold weight as the
            // title.
            T.i3.Text__4IGK_g("\u5b8c\u6210", null, UiColors.doneText, doneSize, null, semiBold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // The first endNode closes the box and the second closes the row. Sections emitted
            // after this point become children of the column, not of the header row.
            composer.endNode();
            composer.endNode();
            // Fields are copied into locals so that each section's lambda captures plain values at
            // this point in composition.
            MutableState crossNetwork = crossNetworkState;
            boolean enabled = crossNetworkEnabled;
            ConnectionDraft connectionDraft = this.draft;
            Function1 draftChange = this.onDraftChange;
            // Each section pairs a title string with a rememberComposableLambda keyed by a fixed
            // int. The remembered holder is reused across recompositions and updated with the
            // newly built block, so the section content sees the current draft and callbacks.
            ConnectHomeScreenKt.ShowSettingsSection("\u8de8\u7f51\u7edc\u8fde\u63a5",
                    ComposableLambdaKt.rememberComposableLambda(701374409, true,
                            new HomeSettingsSection(enabled, connectionDraft, draftChange, crossNetwork), composer, 54),
                    composer);
            SwitchColors settings = displaySettings;
            // The next three sections share the same draft, callback and SwitchColors, and differ
            // only in their content class and key.
            ConnectHomeScreenKt.ShowSettingsSection("\u753b\u9762\u9ed8\u8ba4",
                    ComposableLambdaKt.rememberComposableLambda(84100658, true,
                            new HomeSettingsContent(connectionDraft, draftChange, settings), composer, 54),
                    composer);
            ConnectHomeScreenKt.ShowSettingsSection("\u5916\u63a5\u952e\u76d8",
                    ComposableLambdaKt.rememberComposableLambda(-965271343, true,
                            new MacModifierSwitchContent(connectionDraft, draftChange, settings), composer, 54),
                    composer);
            ConnectHomeScreenKt.ShowSettingsSection("\u63a7\u5236\u6743\u9650",
                    ComposableLambdaKt.rememberComposableLambda(-2014643344, true,
                            new ConnectionViewOnlySwitch(connectionDraft, draftChange, settings), composer, 54),
                    composer);
            String label = this.remoteStartLabel;
            MutableState remoteStart = this.remoteStartState;
            Function1 remoteStartChange = onRemoteStartChange;
            // Remote-start section, built from the change callback, its state and its label.
            ConnectHomeScreenKt.ShowSettingsSection("\u5c40\u57df\u7f51\u8fdc\u7a0b\u5f00\u673a",
                    ComposableLambdaKt.rememberComposableLambda(1230951951, true,
                            new WakeOnLanSection(remoteStartChange, remoteStart, label), composer, 54),
                    composer);
            Function0 securityClick = this.onSecurityClick;
            int tab = selectedTab;
            // Security section, which receives the click callback and the selected tab.
            ConnectHomeScreenKt.ShowSettingsSection("\u5b89\u5168\u4e0e\u4fe1\u4efb",
                    ComposableLambdaKt.rememberComposableLambda(181579950, true,
                            new HomeSettingsSheetContent2(securityClick, tab), composer, 54), composer);
            // The last section uses a prebuilt singleton lambda because it needs no captured
            // state.
            ConnectHomeScreenKt.ShowSettingsSection("\u5173\u4e8e", ConnectHomeScreenSingletons.aboutSection, composer);
            // Closes the column node opened before the header; without this the node start and end
            // calls would be unbalanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public HomeSettingsSheetContent(Function0 onDismissRequest, boolean crossNetworkEnabled, ConnectionDraft draft,
            Function1 onDraftChange, MutableState crossNetworkState, SwitchColors displaySettings, Function1 onRemoteStartChange,
            String remoteStartLabel, MutableState remoteStartState, Function0 onSecurityClick, int selectedTab) {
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
