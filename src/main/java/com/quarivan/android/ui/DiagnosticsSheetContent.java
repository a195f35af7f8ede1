/*
 * Renders the body of a modal bottom sheet that shows connection diagnostics, building the Compose
 * UI node tree by hand through the Composer. An outer column holds a header box and then a
 * vertically scrollable column of sections. The header box has an export chip at the start, a
 * centered title and a done chip at the end. Each section is built by ForwardSettingsSectionBlock
 * from a label string and a remembered composable lambda. The export callback drives both the
 * header chip and the export section, the snapshot feeds two sections, and the session state
 * decides whether a recent-events section appears. Every node opened with startReusableNode must
 * be closed by a matching endNode, in reverse order.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.remote.SessionDiagnosticsSnapshot;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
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
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

/**
 * Captures the two callbacks, the session state and the diagnostics snapshot at construction and
 * reads them on each composition; the three-argument invoke receives the sheet's ColumnScope, the
 * Composer and the change bit mask.
 */
public final class DiagnosticsSheetContent implements Function3 {
    /**
     * Shared by the header export chip and the export section in the scrollable body, so both
     * trigger the same action.
     */
    public final Function0 $onExportLogs;
    /**
     * Click handler of the done chip at the end of the header.
     */
    public final Function0 $onDone;
    /**
     * Read only to decide whether the recent-events section is composed; the whole state object is
     * handed to that section.
     */
    public final SessionUiState $state;
    /**
     * Passed to both the live status section and the latency section, so the two always show the
     * same snapshot.
     */
    public final SessionDiagnosticsSnapshot $latencyStats;

    @Override
    public final Object invoke(Object sheetScope, Object composer, Object changed) {
        invoke((ColumnScope) sheetScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope sheetScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
        // When the bits under mask 17 equal 16 and the composer permits skipping, skipToGroupEnd
        // keeps the earlier output and none of the nodes below are rebuilt.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a composition trace is active; traceEventEnd at the end of
            // the body is guarded by the same check, so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1655985183, changed, -1, "com.quarivan.android.ui.DiagnosticsSheet.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:719)");
            }

            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The sheet fills the full width and 0.86 of the available height, and the navigation
            // bar inset is then taken as padding inside that size; for 1000 px of available height
            // the column gets 860 px, and its content area is smaller by the inset.
            Modifier sheetModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifierCompanion,
                    1.0F), 0.86F));
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            // Children stack from the top and align to the start edge; this column's node is the
            // root of everything the method emits.
            MeasurePolicy sheetPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int sheetKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap sheetLocalMap = composer.getCurrentCompositionLocalMap();
            // Materializing resolves any composed modifier elements against this composer, so the
            // node receives a plain modifier chain.
            Modifier sheetMaterialized = ComposedModifierKt.materializeModifier(composer, sheetModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node requires an applier; without one, invalidApplier is called before
            // any node is started, and each nested node below repeats this guard.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created with the shared constructor; on
            // recomposition the node already at this position is reused, so the same sequence of
            // nodes must be emitted every time.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer sheetUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(sheetUpdater, sheetPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(sheetUpdater, sheetLocalMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, so an unchanged position costs a single comparison.
            if (sheetUpdater.getInserting() || !Intrinsics.areEqual(sheetUpdater.rememberedValue(), sheetKeyHash)) {
                E.q_2.u(sheetKeyHash, sheetUpdater, sheetKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(sheetUpdater, sheetMaterialized, setModifier);

            // Header: export chip, title and done button in one box
            Modifier headerFillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float horizontalPadding = 16;
            Modifier headerModifier = androidx.compose.foundation.layout.b_2.l(headerFillWidth, horizontalPadding, 10);
            Alignment boxAlignment = Alignment.Companion.getTopStart();
            // TopStart places any child that does not align itself, and false means the box's
            // minimum constraints are not passed on to its children.
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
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
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                E.q_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, headerMaterialized, setModifier);
            // All three header children go into the same box, and each picks its own spot through
            // align: export at center-start, title at center, done at center-end, so they share
            // one layer rather than forming a row.
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier exportAligned = boxScope.align(modifierCompanion, Alignment.Companion.getCenterStart());
            // The same circle shape is passed to clip and to the next modifier call of each chip,
            // so both chips share one rounded form.
            RoundedCornerShape roundedShape = RoundedCornerShapeKt.getCircleShape();
            Modifier exportClipped = ClipKt.clip(exportAligned, roundedShape);
            // The accent color tints the chip's icon and label and is also passed with the factors
            // 0.16 and 0.55 to build the two colors handed to the chip's modifiers.
            long accent = UiColors.accent;
            long accentBackground = d0.w_2.c(0.16F, accent);
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier exportBordered = W0.l_2.h(androidx.compose.foundation.a_2.b(exportClipped, accentBackground, rectangleShape), (float) 0.85, d0.w_2.c(0.55F, accent), roundedShape);
            Function0 onExportLogs = $onExportLogs;
            Modifier exportClickable = androidx.compose.foundation.a_2.f(exportBordered, false, null, onExportLogs, 7);
            float verticalPadding = 7;
            Modifier exportPadded = androidx.compose.foundation.layout.b_2.l(exportClickable, 12, verticalPadding);
            // The semantics block takes only a constant argument, so it is created once, cached in
            // the slot table under this group key and reused on every later composition, which
            // keeps the semantics modifier stable.
            composer.startReplaceGroup(2121505039);
            Object exportRemembered = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (exportRemembered == composerCompanion.getEmpty()) {
                exportRemembered = new SemanticsBlock(7);
                composer.updateRememberedValue(exportRemembered);
            }
            Function1 exportSemantics = (Function1) exportRemembered;
            composer.endReplaceGroup();
            Modifier exportModifier = SemanticsModifierKt.semantics(exportPadded, false, exportSemantics);
            Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
            MeasurePolicy exportPolicy = RowKt.rowMeasurePolicy(B.j_2.h(5), verticalCenter, composer, 54);
            int exportKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap exportLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier exportMaterialized = ComposedModifierKt.materializeModifier(composer, exportModifier);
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
            if (exportUpdater.getInserting() || !Intrinsics.areEqual(exportUpdater.rememberedValue(), exportKeyHash)) {
                E.q_2.u(exportKeyHash, exportUpdater, exportKeyHash, setKeyHash);
            }
            Updater.set_impl_2(exportUpdater, exportMaterialized, setModifier);
            ImageVector exportIcon = P0.b_2.t();
            float smallSize = 14;
            T.B0_2.Icon_ww6aTOc(exportIcon, null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, smallSize), accent, composer, 432, 0);
            long exportFontSize = TextUnitKt.getSp(13);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            T.i3.Text__4IGK_g("\u5bfc\u51fa\u65e5\u5fd7", null, accent, exportFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            // Closes the export row, so the title text that follows is a direct child of the
            // header box, not of the chip.
            composer.endNode();
            long titleFontSize = TextUnitKt.getSp(17);
            long textPrimary = UiColors.textPrimary;
            // Title text, centered in the header box in the primary text color at 17 sp, with the
            // same semibold weight as the chip labels.
            T.i3.Text__4IGK_g("\u8fde\u63a5\u8bca\u65ad", boxScope.align(modifierCompanion, Alignment.Companion.getCenter()), textPrimary, titleFontSize, null, fontWeight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            // The done chip repeats the export chip's chain with a fixed fill color,
            // UiColors.outline() and the factor 0.8 in place of 0.85, is aligned to center-end, is
            // wired to $onDone and reuses the horizontalPadding and verticalPadding values.
            Modifier donePadded = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(boxScope.align(modifierCompanion,
                    Alignment.Companion.getCenterEnd()), roundedShape), ColorKt.Color(4280230429L), rectangleShape), (float) 0.8, UiColors.outline(), roundedShape), false, null, $onDone, 7), horizontalPadding, verticalPadding);
            // A separate group key gives the done chip's cached semantics block its own slot,
            // apart from the export chip's.
            composer.startReplaceGroup(2121550605);
            Object doneRemembered = composer.rememberedValue();
            if (doneRemembered == composerCompanion.getEmpty()) {
                doneRemembered = new SemanticsBlock(8);
                composer.updateRememberedValue(doneRemembered);
            }
            Function1 doneSemantics = (Function1) doneRemembered;
            composer.endReplaceGroup();
            Modifier doneModifier = SemanticsModifierKt.semantics(donePadded, false, doneSemantics);
            // The same TopStart alignment and false flag as the header box are used, so the done
            // box lays out its label the same way.
            MeasurePolicy donePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int doneKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap doneLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier doneMaterialized = ComposedModifierKt.materializeModifier(composer, doneModifier);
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
            if (doneUpdater.getInserting() || !Intrinsics.areEqual(doneUpdater.rememberedValue(), doneKeyHash)) {
                E.q_2.u(doneKeyHash, doneUpdater, doneKeyHash, setKeyHash);
            }
            Updater.set_impl_2(doneUpdater, doneMaterialized, setModifier);
            T.i3.Text__4IGK_g("\u5b8c\u6210", null, textPrimary, TextUnitKt.getSp(14), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            // The first endNode closes the done box and the second closes the header box, which
            // returns emission to the outer sheet column.
            composer.endNode();
            composer.endNode();

            // Scrollable body with the diagnostics sections
            Modifier contentModifier = androidx.compose.foundation.layout.b_2.l(u.F0_2.b(B.C_2.a(SizeKt.fillMaxWidth(modifierCompanion,
                    1.0F)), ScrollKt.rememberScrollState(0, composer, 0, 1)), horizontalPadding, 8);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(18), startAlignment, composer, 6);
            int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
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
            if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                E.q_2.u(contentKeyHash, contentUpdater, contentKeyHash, setKeyHash);
            }
            Updater.set_impl_2(contentUpdater, contentMaterialized, setModifier);
            SessionDiagnosticsSnapshot latencyStats;
            // latencyStats is assigned inside this call's argument list and reused by the next
            // section, so the field is read once for both.
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("\u5b9e\u65f6\u72b6\u6001",
                    ComposableLambdaKt.rememberComposableLambda(-1764792876, true, new CodecInfoSection(latencyStats = this.$latencyStats), composer, 54),
                    composer, 54);
            // Each section body goes through rememberComposableLambda under its own fixed key,
            // which keeps one composable lambda per call site across recompositions.
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("\u5168\u94fe\u8def\u5ef6\u8fdf (ms)",
                    ComposableLambdaKt.rememberComposableLambda(1366827147, true, new SettingsSectionBlock(latencyStats), composer, 54), composer,
                    54);
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("\u65e5\u5fd7\u5bfc\u51fa",
                    ComposableLambdaKt.rememberComposableLambda(2001126156, true, new SettingsExportSection(onExportLogs), composer, 54), composer,
                    54);
            // The replace group wraps the optional section, so adding or removing it as the logs
            // list turns empty or non-empty does not shift the slots of the spacer after it.
            composer.startReplaceGroup(2121719609);
            SessionUiState state = this.$state;
            // An empty list leaves out the recent-events section entirely; the group is still
            // started and ended, so the slot structure stays balanced either way.
            if (!state.getRecentLogs().isEmpty()) {
                SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("\u6700\u8fd1\u4e8b\u4ef6",
                        ComposableLambdaKt.rememberComposableLambda(-690946897, true, new DiagnosticsRecentLogsContent(state), composer, 54),
                        composer, 54);
            }

            composer.endReplaceGroup();
            // A trailing spacer after the last section, sized with the same 14 value as the export
            // icon.
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, smallSize), composer, 6);
            // Closes the scrollable content column and then the outer sheet column; together with
            // the three earlier endNode calls, this balances all five startReusableNode calls.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    /**
     * Stores the four captured values as given with no checks, so a null $state fails only when
     * the body reads its recent logs.
     */
    public DiagnosticsSheetContent(Function0 onExportLogs, Function0 onDone, SessionUiState state, SessionDiagnosticsSnapshot latencyStats) {
        this.$onExportLogs = onExportLogs;
        this.$onDone = onDone;
        this.$state = state;
        this.$latencyStats = latencyStats;
    }
}
