/*
 * Fills a modal bottom sheet with a column that holds a header box and a lazy list of files. The
 * header box puts an optional clear-completed text at the start, the title in the center and a
 * done text at the end; done runs onAction4 and clear runs onClearDone. The list content is a
 * QueueLazyListBuilder made from the files, transferActive, all four actions and the header, row
 * and footer functions. It is kept across recompositions until one of those inputs changes. The
 * three-argument invoke only unpacks its arguments for the composable invoke.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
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
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;

public final class FileTransferSheetContent2 implements Function3 {
    /**
     * Passed to the list builder and part of its change check; the header does not read it.
     */
    public final boolean transferActive;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final List files;
    /**
     * headerContent, rowContent and footerContent are only passed on to QueueLazyListBuilder here.
     */
    public final Function1 headerContent;
    public final Function1 rowContent;
    public final Function1 footerContent;
    /**
     * Gates the clear-completed text; when false that header slot stays empty and onClearDone is
     * never used.
     */
    public final boolean showClearDone;
    public final Function0 onClearDone;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope sheetScope, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
        // Flags masked with 0x11 equal to 16 while the composer skips means the whole sheet body
        // from the last pass is kept.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1839394098, flags, -1,
                        "com.quarivan.android.ui.FileTransferSheet.<anonymous> (FileTransferSheet.kt:96)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The column fills the full width and 86% of the available height, for example 860 of
            // 1000 px, with navigation bar insets padded.
            Modifier columnModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxHeight(
                    SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.86F));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This node is closed by the endNode after the LazyColumn. The header box opens a
            // second node inside it and closes it with the endNode after the done text, so the two
            // must stay nested in this order.
            composer.startReusableNode();
            // On first composition a layout node is created from the factory; on later passes the
            // existing node is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, composition locals and modifier are set through the updater, which
            // writes a value only while inserting or when it differs from the one already
            // remembered.
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnUpdater, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash goes through the further call only when inserting or when the
            // remembered hash differs from keyHash.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(keyHash))) {
                E.q_2.u(keyHash, columnUpdater, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnUpdater, materializedColumn, setModifier);

            // Header row: optional clear action, title and done action.
            Modifier headerWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // The value 16 is used in the header modifier and again on both sides of the list's
            // content padding, so changing it moves both.
            float horizontalPadding = 16;
            Modifier headerModifier = androidx.compose.foundation.layout.b_2.l(headerWidth, horizontalPadding, 10);
            // The box measures with top-start defaults, and each header child then picks its own
            // spot with align: center start, center or center end.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedHeader = ComposedModifierKt.materializeModifier(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer headerUpdater = s.Z_2.d(composer, boxPolicy, setMeasurePolicy, headerLocalMap, setLocalMap);
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), Integer.valueOf(headerKeyHash))) {
                E.q_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, materializedHeader, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The clear text sits in its own replace group, so adding or removing it as
            // showClearDone flips does not shift the slots of the title and done text.
            composer.startReplaceGroup(-643586515);
            if (showClearDone) {
                long clearDoneSize = TextUnitKt.getSp(14);
                FontWeight clearDoneWeight = FontWeight.Companion.getMedium();
                long clearDoneColor = UiColors.secondaryText;
                Modifier clearDoneModifier = androidx.compose.foundation.a_2.f(
                        ClipKt.clip(boxScope.align(modifierCompanion, Alignment.Companion.getCenterStart()), H.e_2.a(8)), false, null, onClearDone, 7);
                float clearDonePadding = 4;
                T.i3.Text__4IGK_g("清除已完成",
                        androidx.compose.foundation.layout.b_2.l(clearDoneModifier, clearDonePadding, clearDonePadding),
                        clearDoneColor, clearDoneSize, null, clearDoneWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199686, 0, 131024);
            }
            composer.endReplaceGroup();
            // The title is 16.5 sp semi-bold in the primary text color. The done text reuses the
            // same weight at 14.5 sp in the accent color, and the clear text is 14 sp medium.
            long titleSize = TextUnitKt.getSp(16.5);
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            long titleColor = UiColors.primaryText;
            T.i3.Text__4IGK_g("传文件", boxScope.align(modifierCompanion, Alignment.Companion.getCenter()), titleColor, titleSize, null, titleWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            long doneSize = TextUnitKt.getSp(14.5);
            long doneColor = UiColors.accent;
            Modifier doneAligned = boxScope.align(modifierCompanion, Alignment.Companion.getCenterEnd());
            // The value 8 feeds both the clip shape of the done text and the top and bottom values
            // of the list's content padding.
            float smallSpacing = 8;
            Modifier doneClipped = ClipKt.clip(doneAligned, H.e_2.a(smallSpacing));
            // The same onAction4 reference also goes to the list builder and into its change
            // check.
            Function0 onDone = onAction4;
            Modifier doneClickable = androidx.compose.foundation.a_2.f(doneClipped, false, null, onDone, 7);
            float donePadding = 4;
            T.i3.Text__4IGK_g("完成", androidx.compose.foundation.layout.b_2.l(doneClickable, donePadding, donePadding),
                    doneColor, doneSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131024);
            // Closes the header box node; the next child goes into the column.
            composer.endNode();

            Modifier listModifier = B.C_2.a(SizeKt.fillMaxWidth(modifierCompanion, 1.0F));
            B.Y_2 listPadding = new B.Y_2(horizontalPadding, smallSpacing, horizontalPadding, smallSpacing);
            Arrangement.HorizontalOrVertical listArrangement = B.j_2.h(12);
            composer.startReplaceGroup(-836826708);
            boolean active = transferActive;
            // Every builder input is combined with the non-short-circuit |, so each changed call
            // runs on every pass and the composer reads the same number of slots each time. A ||
            // chain would stop early and misalign the later slots.
            boolean changed = composer.changed(active);
            Function0 action1 = this.onAction1;
            boolean changed2 = changed | composer.changed(action1);
            Function0 action2 = this.onAction2;
            boolean changed3 = changed2 | composer.changed(action2);
            Function0 action3 = this.onAction3;
            boolean changed4 = changed3 | composer.changed(action3) | composer.changed(onDone);
            List list = files;
            // The file list is checked with changedInstance, while the flag and the functions use
            // changed.
            boolean changed5 = changed4 | composer.changedInstance(list);
            Function1 header = headerContent;
            boolean changed6 = changed5 | composer.changed(header);
            Function1 row = this.rowContent;
            boolean changed7 = changed6 | composer.changed(row);
            Function1 footer = this.footerContent;
            boolean changed8 = changed7 | composer.changed(footer);
            Object rememberedValue = composer.rememberedValue();
            // The builder is created on first composition or when any input changed; otherwise the
            // remembered one is handed to LazyColumn again and the list content is not rebuilt.
            if (changed8 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new QueueLazyListBuilder(list, active, action1, action2, action3, onDone, header, row, footer);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 listContent = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // listModifier, listPadding and listArrangement sit in LazyColumn's modifier, content
            // padding and vertical arrangement positions, and listContent supplies the items.
            LazyDslKt.LazyColumn(listModifier, null, listPadding, false, listArrangement, null, null, false, listContent,
                    composer, 24960, 234);
            // Closes the column node opened at the top of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Stores all eleven inputs as given; files keeps the caller's list reference.
     */
    public FileTransferSheetContent2(boolean transferActive, Function0 onAction1, Function0 onAction2, Function0 onAction3,
            Function0 onAction4, List files, Function1 headerContent, Function1 rowContent, Function1 footerContent,
            boolean showClearDone, Function0 onClearDone) {
        this.transferActive = transferActive;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.files = files;
        this.headerContent = headerContent;
        this.rowContent = rowContent;
        this.footerContent = footerContent;
        this.showClearDone = showClearDone;
        this.onClearDone = onClearDone;
    }
}
