package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.remote.SessionDiagnosticsSnapshot;

/**
 * Body of the diagnostics bottom sheet. A header box holds an export chip, a title and a done
 * button, and a scrolling column of sections follows. Nodes nest as sheet column, then header box
 * with the export row and done box inside, then content column. Every startReusableNode is matched
 * by one endNode in that order, and moving one puts children under the wrong parent.
 */
public final class DiagnosticsSheetContent implements W1.f_2 {
    public final W1.a_2 $onExportLogs;
    public final W1.a_2 $onDone;
    public final SessionUiState $state;
    public final SessionDiagnosticsSnapshot $latencyStats;

    @Override
    public final Object invoke(Object sheetScope, Object composer, Object changed) {
        invoke((B.C_2) sheetScope, (Composer) composer, ((Number) changed).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(B.C_2 sheetScope, Composer composer, int changed) {
        X1.k_2.e(sheetScope, "$this$ModalBottomSheet");
        // Skips only when the flags mark the inputs unchanged and the composer allows skipping.
        // The mask differs from the two-argument lambdas because of the extra scope parameter.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1655985183, changed, -1, "com.quarivan.android.ui.DiagnosticsSheet.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:719)");
            }

            W.o_2 modifierCompanion = W.o_2.d;
            W.r_2 sheetModifier = B.c_2.e(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(modifierCompanion,
                    1.0F), 0.86F));
            B.d_2 topArrangement = B.j_2.c;
            W.h_2 startAlignment = W.b_2.p;
            s0.H_2 sheetPolicy = B.z_2.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int sheetKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap sheetLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 sheetMaterialized = W.a_2.d(composer, sheetModifier);
            u0.j_2.c.getClass();
            u0.n_2 nodeConstructor = u0.i_2.b;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer sheetUpdater = Updater.constructor_impl(composer);
            u0.h_2 setMeasurePolicy = u0.i_2.e;
            Updater.set_impl_2(sheetUpdater, sheetPolicy, setMeasurePolicy);
            u0.h_2 setLocalMap = u0.i_2.d;
            Updater.set_impl_2(sheetUpdater, sheetLocalMap, setLocalMap);
            u0.h_2 setKeyHash = u0.i_2.f;
            if (sheetUpdater.getInserting() || !X1.k_2.a(sheetUpdater.rememberedValue(), sheetKeyHash)) {
                E.q_2.u(sheetKeyHash, sheetUpdater, sheetKeyHash, setKeyHash);
            }
            u0.h_2 setModifier = u0.i_2.c;
            Updater.set_impl_2(sheetUpdater, sheetMaterialized, setModifier);

            // Header: export chip, title and done button in one box
            W.r_2 headerFillWidth = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0F);
            // 16 is reused as horizontal padding for the header, the done button and the scrolling
            // body. Changing it moves all three together.
            float horizontalPadding = 16;
            W.r_2 headerModifier = androidx.compose.foundation.layout.b_2.l(headerFillWidth, horizontalPadding, 10);
            W.j_2 boxAlignment = W.b_2.d;
            s0.H_2 headerPolicy = B.o_2.d(boxAlignment, false);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 headerMaterialized = W.a_2.d(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer headerUpdater = s.Z_2.d(composer, headerPolicy, setMeasurePolicy, headerLocalMap, setLocalMap);
            if (headerUpdater.getInserting() || !X1.k_2.a(headerUpdater.rememberedValue(), headerKeyHash)) {
                E.q_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, headerMaterialized, setModifier);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            W.r_2 exportAligned = boxScope.a(modifierCompanion, W.b_2.g);
            H.d_2 roundedShape = H.e_2.a;
            W.r_2 exportClipped = W0.l_2.k(exportAligned, roundedShape);
            long accent = UiColors.accent;
            long accentBackground = d0.w_2.c(0.16F, accent);
            F.e_2 rectangleShape = d0.S_2.a;
            W.r_2 exportBordered = W0.l_2.h(androidx.compose.foundation.a_2.b(exportClipped, accentBackground, rectangleShape), (float) 0.85, d0.w_2.c(0.55F, accent), roundedShape);
            // The same export callback serves this chip and the log export section further down,
            // so both trigger one action.
            W1.a_2 onExportLogs = $onExportLogs;
            W.r_2 exportClickable = androidx.compose.foundation.a_2.f(exportBordered, false, null, onExportLogs, 7);
            // 7 is also the vertical padding of the done button, so both header buttons share it.
            float verticalPadding = 7;
            W.r_2 exportPadded = androidx.compose.foundation.layout.b_2.l(exportClickable, 12, verticalPadding);
            composer.startReplaceGroup(2121505039);
            Object exportRemembered = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion_2;
            // No keys are checked because the semantics block takes only a constant. It is built
            // once on insertion and reused while this slot lives.
            if (exportRemembered == composerCompanion.getEmpty()) {
                exportRemembered = new SemanticsBlock(7);
                composer.updateRememberedValue(exportRemembered);
            }
            W1.c_2 exportSemantics = (W1.c_2) exportRemembered;
            composer.endReplaceGroup();
            W.r_2 exportModifier = B0.j_2.a(exportPadded, false, exportSemantics);
            W.i_2 verticalCenter = W.b_2.n;
            s0.H_2 exportPolicy = B.c0_2.rowMeasurePolicy(B.j_2.h(5), verticalCenter, composer, 54);
            int exportKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap exportLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 exportMaterialized = W.a_2.d(composer, exportModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer exportUpdater = s.Z_2.d(composer, exportPolicy, setMeasurePolicy, exportLocalMap, setLocalMap);
            if (exportUpdater.getInserting() || !X1.k_2.a(exportUpdater.rememberedValue(), exportKeyHash)) {
                E.q_2.u(exportKeyHash, exportUpdater, exportKeyHash, setKeyHash);
            }
            Updater.set_impl_2(exportUpdater, exportMaterialized, setModifier);
            j0.e_2 exportIcon = P0.b_2.t();
            // 14 sizes both the export icon and the trailing spacer at the bottom of the body.
            float smallSize = 14;
            T.B0_2.Icon_ww6aTOc(exportIcon, null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, smallSize), accent, composer, 432, 0);
            long exportFontSize = P0.e_2.r(13);
            // One font weight is shared by the chip label, the title and the done label.
            I0.A_2 fontWeight = I0.A_2.j;
            T.i3.Text__4IGK_g("\u5bfc\u51fa\u65e5\u5fd7", null, accent, exportFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            // Closes the export row. The title and done button that follow are direct children of
            // the header box.
            composer.endNode();
            long titleFontSize = P0.e_2.r(17);
            long textPrimary = UiColors.textPrimary;
            T.i3.Text__4IGK_g("\u8fde\u63a5\u8bca\u65ad", boxScope.a(modifierCompanion, W.b_2.h), textPrimary, titleFontSize, null, fontWeight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            W.r_2 donePadded = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(W0.l_2.i(androidx.compose.foundation.a_2.b(W0.l_2.k(boxScope.a(modifierCompanion,
                    W.b_2.i), roundedShape), d0.S_2.d(4280230429L), rectangleShape), (float) 0.8, UiColors.outline(), roundedShape), false, null, $onDone, 7), horizontalPadding, verticalPadding);
            composer.startReplaceGroup(2121550605);
            Object doneRemembered = composer.rememberedValue();
            if (doneRemembered == composerCompanion.getEmpty()) {
                doneRemembered = new SemanticsBlock(8);
                composer.updateRememberedValue(doneRemembered);
            }
            W1.c_2 doneSemantics = (W1.c_2) doneRemembered;
            composer.endReplaceGroup();
            W.r_2 doneModifier = B0.j_2.a(donePadded, false, doneSemantics);
            s0.H_2 donePolicy = B.o_2.d(boxAlignment, false);
            int doneKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap doneLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 doneMaterialized = W.a_2.d(composer, doneModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer doneUpdater = s.Z_2.d(composer, donePolicy, setMeasurePolicy, doneLocalMap, setLocalMap);
            if (doneUpdater.getInserting() || !X1.k_2.a(doneUpdater.rememberedValue(), doneKeyHash)) {
                E.q_2.u(doneKeyHash, doneUpdater, doneKeyHash, setKeyHash);
            }
            Updater.set_impl_2(doneUpdater, doneMaterialized, setModifier);
            T.i3.Text__4IGK_g("\u5b8c\u6210", null, textPrimary, P0.e_2.r(14), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            composer.endNode();
            // The first endNode closes the done box and the second closes the header box. The
            // scrolling column then opens as the sheet's second child.
            composer.endNode();

            // Scrollable body with the diagnostics sections
            W.r_2 contentModifier = androidx.compose.foundation.layout.b_2.l(u.F0_2.b(B.C_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion,
                    1.0F)), u.F0_2.rememberScrollState(0, composer, 0, 1)), horizontalPadding, 8);
            // The body scrolls with a state remembered from position 0, so the offset survives
            // recompositions while this slot lives.
            s0.H_2 contentPolicy = B.z_2.columnMeasurePolicy(B.j_2.h(18), startAlignment, composer, 6);
            int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 contentMaterialized = W.a_2.d(composer, contentModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer contentUpdater = s.Z_2.d(composer, contentPolicy, setMeasurePolicy, contentLocalMap, setLocalMap);
            if (contentUpdater.getInserting() || !X1.k_2.a(contentUpdater.rememberedValue(), contentKeyHash)) {
                E.q_2.u(contentKeyHash, contentUpdater, contentKeyHash, setKeyHash);
            }
            Updater.set_impl_2(contentUpdater, contentMaterialized, setModifier);
            SessionDiagnosticsSnapshot latencyStats;
            // The live status and latency sections receive the same snapshot instance, read from
            // the field once.
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("\u5b9e\u65f6\u72b6\u6001",
                    ComposableLambdaKt.rememberComposableLambda(-1764792876, true, new LiveStatusSection(latencyStats = this.$latencyStats), composer, 54),
                    composer, 54);
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("\u5168\u94fe\u8def\u5ef6\u8fdf (ms)",
                    ComposableLambdaKt.rememberComposableLambda(1366827147, true, new LatencySection(latencyStats), composer, 54), composer,
                    54);
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("\u65e5\u5fd7\u5bfc\u51fa",
                    ComposableLambdaKt.rememberComposableLambda(2001126156, true, new LogExportSection(onExportLogs), composer, 54), composer,
                    54);
            // The recent events section appears only when the log list is non-empty. The replace
            // group keeps its optional slots from shifting the spacer that follows.
            composer.startReplaceGroup(2121719609);
            SessionUiState state = this.$state;
            if (!state.getRecentLogs().isEmpty()) {
                SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("\u6700\u8fd1\u4e8b\u4ef6",
                        ComposableLambdaKt.rememberComposableLambda(-690946897, true, new RecentEventsSection(state), composer, 54),
                        composer, 54);
            }

            composer.endReplaceGroup();
            B.i0_2.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, smallSize), composer, 6);
            // Closes the scrolling column first, then the sheet column.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    public DiagnosticsSheetContent(W1.a_2 onExportLogs, W1.a_2 onDone, SessionUiState state, SessionDiagnosticsSnapshot latencyStats) {
        this.$onExportLogs = onExportLogs;
        this.$onDone = onDone;
        this.$state = state;
        this.$latencyStats = latencyStats;
    }
}
