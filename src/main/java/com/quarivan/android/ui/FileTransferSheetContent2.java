package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import java.util.List;

/**
 * Sheet body: a column with a header box on top and a lazy list below it. Compose nodes are opened
 * and closed by hand here, so every startReusableNode and startReplaceGroup needs its matching end
 * call, in the same order.
 */
public final class FileTransferSheetContent2 implements W1.f_2 {
    public final boolean transferActive;
    public final W1.a_2 onAction1;
    public final W1.a_2 onAction2;
    public final W1.a_2 onAction3;
    public final W1.a_2 onAction4;
    public final List files;
    public final W1.c_2 headerContent;
    public final W1.c_2 rowContent;
    public final W1.c_2 footerContent;
    public final boolean showClearDone;
    public final W1.a_2 onClearDone;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument must be a Number carrying the change flags. Any other type here
        // throws ClassCastException.
        invoke((B.C_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(B.C_2 sheetScope, Composer composer, int flags) {
        X1.k_2.e(sheetScope, "$this$ModalBottomSheet");
        // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and the composer allows
        // skipping. Otherwise the whole sheet is rebuilt.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1839394098, flags, -1,
                        "com.quarivan.android.ui.FileTransferSheet.<anonymous> (FileTransferSheet.kt:96)");
            }
            W.o_2 modifierCompanion = W.o_2.d;
            W.r_2 columnModifier = B.c_2.e(androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0F), 0.86F));
            s0.H_2 columnPolicy = B.z_2.columnMeasurePolicy(B.j_2.c, W.b_2.p, composer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            W.r_2 materializedColumn = W.a_2.d(composer, columnModifier);
            u0.j_2.c.getClass();
            u0.n_2 nodeFactory = u0.i_2.b;
            // A node cannot be emitted without an applier, so composition stops here instead of
            // building a detached node.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The node is created on first insertion and reused on recomposition, which keeps the
            // slot layout stable.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            u0.h_2 setMeasurePolicy = u0.i_2.e;
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            u0.h_2 setLocalMap = u0.i_2.d;
            Updater.set_impl_2(columnUpdater, localMap, setLocalMap);
            u0.h_2 setKeyHash = u0.i_2.f;
            // The key hash is written on insertion, or when the remembered value differs from it,
            // so an unchanged hash causes no extra write.
            if (columnUpdater.getInserting() || !X1.k_2.a(columnUpdater.rememberedValue(), Integer.valueOf(keyHash))) {
                E.q_2.u(keyHash, columnUpdater, keyHash, setKeyHash);
            }
            u0.h_2 setModifier = u0.i_2.c;
            Updater.set_impl_2(columnUpdater, materializedColumn, setModifier);

            // Header row: optional clear action, title and done action.
            W.r_2 headerWidth = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0F);
            // The same 16 is used later as the list's horizontal content padding.
            float horizontalPadding = 16;
            W.r_2 headerModifier = androidx.compose.foundation.layout.b_2.l(headerWidth, horizontalPadding, 10);
            s0.H_2 boxPolicy = B.o_2.d(W.b_2.d, false);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            W.r_2 materializedHeader = W.a_2.d(composer, headerModifier);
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
            if (headerUpdater.getInserting() || !X1.k_2.a(headerUpdater.rememberedValue(), Integer.valueOf(headerKeyHash))) {
                E.q_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, materializedHeader, setModifier);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            // This replace group keeps the slot positions the same whether or not the clear-done
            // text is shown. It must close at the endReplaceGroup below, even when showClearDone
            // is false.
            composer.startReplaceGroup(-643586515);
            if (showClearDone) {
                long clearDoneSize = P0.e_2.r(14);
                I0.A_2 clearDoneWeight = I0.A_2.i;
                long clearDoneColor = UiColors.secondaryText;
                W.r_2 clearDoneModifier = androidx.compose.foundation.a_2.f(
                        W0.l_2.k(boxScope.a(modifierCompanion, W.b_2.g), H.e_2.a(8)), false, null, onClearDone, 7);
                float clearDonePadding = 4;
                T.i3.Text__4IGK_g("清除已完成",
                        androidx.compose.foundation.layout.b_2.l(clearDoneModifier, clearDonePadding, clearDonePadding),
                        clearDoneColor, clearDoneSize, null, clearDoneWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199686, 0, 131024);
            }
            composer.endReplaceGroup();
            long titleSize = P0.e_2.q(16.5);
            I0.A_2 titleWeight = I0.A_2.j;
            long titleColor = UiColors.primaryText;
            T.i3.Text__4IGK_g("传文件", boxScope.a(modifierCompanion, W.b_2.h), titleColor, titleSize, null, titleWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            long doneSize = P0.e_2.q(14.5);
            long doneColor = UiColors.accent;
            W.r_2 doneAligned = boxScope.a(modifierCompanion, W.b_2.i);
            // 8 serves as both the corner size of the done action's clip and the list's vertical
            // content padding.
            float smallSpacing = 8;
            W.r_2 doneClipped = W0.l_2.k(doneAligned, H.e_2.a(smallSpacing));
            // The done label triggers onAction4. The list builder receives this same callback as
            // its done action.
            W1.a_2 onDone = onAction4;
            W.r_2 doneClickable = androidx.compose.foundation.a_2.f(doneClipped, false, null, onDone, 7);
            float donePadding = 4;
            T.i3.Text__4IGK_g("完成", androidx.compose.foundation.layout.b_2.l(doneClickable, donePadding, donePadding),
                    doneColor, doneSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131024);
            // This closes the header box. The column opened above stays open until the endNode
            // after the list.
            composer.endNode();

            W.r_2 listModifier = B.C_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0F));
            // Padding is 16 on the left and right and 8 on the top and bottom.
            B.Y_2 listPadding = new B.Y_2(horizontalPadding, smallSpacing, horizontalPadding, smallSpacing);
            B.g_2 listArrangement = B.j_2.h(12);
            // The list builder is remembered and rebuilt only when a captured input changes.
            // Callbacks are compared with changed, but files is compared by instance, so a list
            // mutated in place keeps the old builder.
            composer.startReplaceGroup(-836826708);
            boolean active = transferActive;
            boolean changed = composer.changed(active);
            W1.a_2 action1 = this.onAction1;
            boolean changed2 = changed | composer.changed(action1);
            W1.a_2 action2 = this.onAction2;
            boolean changed3 = changed2 | composer.changed(action2);
            W1.a_2 action3 = this.onAction3;
            boolean changed4 = changed3 | composer.changed(action3) | composer.changed(onDone);
            List list = files;
            boolean changed5 = changed4 | composer.changedInstance(list);
            W1.c_2 header = headerContent;
            boolean changed6 = changed5 | composer.changed(header);
            W1.c_2 row = this.rowContent;
            boolean changed7 = changed6 | composer.changed(row);
            W1.c_2 footer = this.footerContent;
            boolean changed8 = changed7 | composer.changed(footer);
            Object rememberedValue = composer.rememberedValue();
            // The empty sentinel marks the first composition, when nothing has been remembered
            // yet.
            if (changed8 || rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new QueueLazyListBuilder(list, active, action1, action2, action3, onDone, header, row, footer);
                composer.updateRememberedValue(rememberedValue);
            }
            W1.c_2 listContent = (W1.c_2) rememberedValue;
            composer.endReplaceGroup();
            C.d_2.LazyColumn(listModifier, null, listPadding, false, listArrangement, null, null, false, listContent,
                    composer, 24960, 234);
            // This closes the outer column opened at the first startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public FileTransferSheetContent2(boolean transferActive, W1.a_2 onAction1, W1.a_2 onAction2, W1.a_2 onAction3,
            W1.a_2 onAction4, List files, W1.c_2 headerContent, W1.c_2 rowContent, W1.c_2 footerContent,
            boolean showClearDone, W1.a_2 onClearDone) {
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
