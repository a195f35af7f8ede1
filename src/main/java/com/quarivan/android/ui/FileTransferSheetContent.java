/*
 * Builds the content of one lazy-list item for a file-transfer sheet: an outer column holds a
 * card-styled inner column of three action rows separated by dividers, followed by a small
 * accent-coloured caption. Each row gets an icon, a label, a disabled flag that is the inverse of
 * $enabled, and a click action. The first two icons are built from path data on first use and kept
 * in static fields, so later compositions reuse them; the third comes from a helper. Each node
 * follows the start, create-or-reuse, endNode order, and the two endNode calls must stay balanced
 * with the two starts.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.SizeKt;

public final class FileTransferSheetContent implements Function3 {
    /**
     * When false, every action row is passed disabled = true.
     */
    public final boolean $enabled;
    public final Function0 $onPickMedia;
    public final Function0 $onPickFile;
    public final Function0 $onRevealFolder;
    public final Function0 $onCloseSheet;

    /**
     * The four actions are stored as given; the third and fourth are combined into one click
     * action during composition.
     */
    public FileTransferSheetContent(boolean z, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function0 actionCallback4) {
        this.$enabled = z;
        this.$onPickMedia = actionCallback;
        this.$onPickFile = actionCallback2;
        this.$onRevealFolder = actionCallback3;
        this.$onCloseSheet = actionCallback4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The lazy list calls this untyped form; it casts the arguments and delegates to the typed
        // overload, and the third argument must be a Number.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The whole item is skipped when bit 0 of the change mask is clear, bit 4 is set and the
        // composer allows skipping; for example i2 = 16 skips, while 17 or 0 always composes.
        if ((i2 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end are guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2025218692, i2, -1, "com.quarivan.android.ui.FileTransferSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FileTransferSheet.kt:148)");
        }
        Arrangement.HorizontalOrVertical h2 = B.j_2.h(8);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Alignment.Horizontal alignment = Alignment.Companion.getStart();
        // The outer column uses start alignment and the arrangement built from 8 above.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(h2, alignment, composer, 6);
        // The key hash, composition locals and materialised modifier are read before the node is
        // started and then written into it below.
        int k = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier mModifierHelpers = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // A null applier means this content is not being composed into a UI tree, and the helper
        // reports that.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // On first insertion a new layout node is created from the factory; on recomposition the
        // existing node is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer composerConstructor_impl = Updater.constructor_impl(composer);
        Updater.set_impl_2(composerConstructor_impl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        // The key hash is written only while inserting or when it differs from the remembered
        // value, which avoids a repeated write on every recomposition.
        if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(k))) {
            E.q_2.u(k, composerConstructor_impl, k, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        Updater.set_impl_2(composerConstructor_impl, mModifierHelpers, ComposeUiNode.Companion.getSetModifier());
        // The inner card fills the full width and is styled by the brand helper with 18.
        Modifier modifierBrandCard = com.quarivan.android.ui.BrandKt.brandCard(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 18);
        // The inner column stacks its rows from the top with the same start alignment and no extra
        // gap.
        MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 0);
        int k2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Modifier mModifierHelpers2 = ComposedModifierKt.materializeModifier(composer, modifierBrandCard);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // One helper call sets the measure policy and locals on the inner node; the key-hash check
        // that follows matches the one on the outer node.
        Composer composerD = s.Z_2.d(composer, columnMeasurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        if (composerD.getInserting() || !Intrinsics.areEqual(composerD.rememberedValue(), Integer.valueOf(k2))) {
            E.q_2.u(k2, composerD, k2, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        Updater.set_impl_2(composerD, mModifierHelpers2, ComposeUiNode.Companion.getSetModifier());
        // Static cache for the first icon: it is null only before the first build, after which the
        // stored vector is reused across compositions and instances.
        ImageVector drawerModeItem = P0.e_2.p;
        if (drawerModeItem == null) {
            // The icon is built once from fixed path commands with a solid fill and then stored
            // back into the cache field.
            j0.d_2 imageVectorBuilder = new j0.d_2("Rounded.PhotoLibrary", false);
            int i4 = j0.H_2.a;
            d0.Z_2 solidColor = new d0.Z_2(d0.w_2.b);
            X1.y_2 pathBuilder = new X1.y_2();
            pathBuilder.k(22.0f, 16.0f);
            pathBuilder.i(22.0f, 4.0f);
            pathBuilder.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            pathBuilder.i(8.0f, 2.0f);
            pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            pathBuilder.o(12.0f);
            pathBuilder.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.h(12.0f);
            pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            pathBuilder.d();
            pathBuilder.k(11.4f, 12.53f);
            pathBuilder.j(1.63f, 2.18f);
            pathBuilder.j(2.58f, -3.22f);
            pathBuilder.f(0.2f, -0.25f, 0.58f, -0.25f, 0.78f, 0.0f);
            pathBuilder.j(2.96f, 3.7f);
            pathBuilder.f(0.26f, 0.33f, 0.03f, 0.81f, -0.39f, 0.81f);
            pathBuilder.i(9.0f, 16.0f);
            pathBuilder.f(-0.41f, 0.0f, -0.65f, -0.47f, -0.4f, -0.8f);
            pathBuilder.j(2.0f, -2.67f);
            pathBuilder.f(0.2f, -0.26f, 0.6f, -0.26f, 0.8f, 0.0f);
            pathBuilder.d();
            pathBuilder.k(2.0f, 7.0f);
            pathBuilder.o(13.0f);
            pathBuilder.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.h(13.0f);
            pathBuilder.f(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
            pathBuilder.m(-0.45f, -1.0f, -1.0f, -1.0f);
            pathBuilder.i(5.0f, 20.0f);
            pathBuilder.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
            pathBuilder.i(4.0f, 7.0f);
            pathBuilder.f(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
            pathBuilder.m(-1.0f, 0.45f, -1.0f, 1.0f);
            pathBuilder.d();
            j0.d_2.a(imageVectorBuilder, pathBuilder.d, solidColor);
            drawerModeItem = imageVectorBuilder.b();
            P0.e_2.p = drawerModeItem;
        }
        // The first row starts media picking and is disabled while $enabled is false.
        FileTransferSheetKt.SheetActionRow(drawerModeItem, "\u4ece\u76f8\u518c\u9009\u62e9\u7167\u7247\u6216\u89c6\u9891\u2026", !this.$enabled, this.$onPickMedia, composer);
        // The divider has a start indent of 50, a thickness of 0.6 and the shared divider colour.
        T.m0_2.HorizontalDivider_9IZ8Weo(androidx.compose.foundation.layout.b_2.o(modifierCompanion, 50, 0.0f, 0.0f, 0.0f, 14), (float) 0.6, UiColors.dividerColor, composer, 54, 0);
        // The second icon has its own cache field, which is checked and filled the same way as the
        // first.
        ImageVector drawerModeItem2 = P0.e_2.f;
        if (drawerModeItem2 == null) {
            j0.d_2 imageVectorBuilder2 = new j0.d_2("Rounded.CreateNewFolder", false);
            int i6 = j0.H_2.a;
            d0.Z_2 solidColor2 = new d0.Z_2(d0.w_2.b);
            X1.y_2 pathBuilder2 = new X1.y_2();
            pathBuilder2.k(20.0f, 6.0f);
            pathBuilder2.h(-8.0f);
            pathBuilder2.j(-1.41f, -1.41f);
            pathBuilder2.e(10.21f, 4.21f, 9.7f, 4.0f, 9.17f, 4.0f);
            pathBuilder2.i(4.0f, 4.0f);
            pathBuilder2.f(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f);
            pathBuilder2.i(2.0f, 18.0f);
            pathBuilder2.f(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f);
            pathBuilder2.h(16.0f);
            pathBuilder2.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            pathBuilder2.i(22.0f, 8.0f);
            pathBuilder2.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            pathBuilder2.d();
            pathBuilder2.k(18.0f, 14.0f);
            pathBuilder2.h(-2.0f);
            pathBuilder2.o(2.0f);
            pathBuilder2.f(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
            pathBuilder2.m(-1.0f, -0.45f, -1.0f, -1.0f);
            pathBuilder2.o(-2.0f);
            pathBuilder2.h(-2.0f);
            pathBuilder2.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
            pathBuilder2.m(0.45f, -1.0f, 1.0f, -1.0f);
            pathBuilder2.h(2.0f);
            pathBuilder2.o(-2.0f);
            pathBuilder2.f(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
            pathBuilder2.m(1.0f, 0.45f, 1.0f, 1.0f);
            pathBuilder2.o(2.0f);
            pathBuilder2.h(2.0f);
            pathBuilder2.f(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
            pathBuilder2.m(-0.45f, 1.0f, -1.0f, 1.0f);
            pathBuilder2.d();
            j0.d_2.a(imageVectorBuilder2, pathBuilder2.d, solidColor2);
            drawerModeItem2 = imageVectorBuilder2.b();
            P0.e_2.f = drawerModeItem2;
        }
        // The second row starts file picking.
        FileTransferSheetKt.SheetActionRow(drawerModeItem2, "\u4ece\u201c\u6587\u4ef6\u201d\u9009\u62e9\u6587\u4ef6\u53d1\u5230\u7535\u8111\u2026", !this.$enabled, this.$onPickFile, composer);
        T.m0_2.HorizontalDivider_9IZ8Weo(androidx.compose.foundation.layout.b_2.o(modifierCompanion, 50, 0.0f, 0.0f, 0.0f, 14), (float) 0.6, UiColors.dividerColor, composer, 54, 0);
        // The third icon comes from a helper rather than from an inline builder.
        ImageVector drawerModeItemL = P0.h_2.l();
        // The replace group keeps the slot of the remembered action stable across recompositions.
        composer.startReplaceGroup(-1073263584);
        // Using | rather than || makes both changed calls run every time, so each records its
        // value. A new chained action is made only when either callback changed or nothing was
        // remembered yet; otherwise the same instance is reused, which keeps the row's click
        // argument stable.
        boolean zChanged = composer.changed(this.$onRevealFolder) | composer.changed(this.$onCloseSheet);
        Object obj7 = composer.rememberedValue();
        if (zChanged || obj7 == Composer.Companion.getEmpty()) {
            // Combines the reveal-folder and close-sheet callbacks with kind 0.
            obj7 = new ChainedAction(this.$onRevealFolder, this.$onCloseSheet, 0);
            composer.updateRememberedValue(obj7);
        }
        Function0 actionCallback = (Function0) obj7;
        composer.endReplaceGroup();
        FileTransferSheetKt.SheetActionRow(drawerModeItemL, "\u5728\u7535\u8111\u6253\u5f00\u63a5\u6536\u76ee\u5f55", !this.$enabled, actionCallback, composer);
        // Closes the inner card node, so the caption below belongs to the outer column.
        composer.endNode();
        // The caption uses a 12 sp font size and a 17 sp line height.
        long jR = TextUnitKt.getSp(12);
        long jR2 = TextUnitKt.getSp(17);
        // The caption is drawn in the accent colour with a modifier built from the companion and
        // 6; the three trailing ints are Compose change and default masks.
        T.i3.Text__4IGK_g("\u7aef\u5230\u7aef\u52a0\u5bc6\uff1b\u65ad\u7f51\u540e\u652f\u6301\u7eed\u4f20\u3002\u4e5f\u53ef\u5728\u7cfb\u7edf\u4efb\u610f App 中通过「分享 → 发送到 QuariVan」直传电脑；收到的文件保存在本地 QuariVanDownloads。", androidx.compose.foundation.layout.b_2.m(modifierCompanion, 6, 0.0f, 2), UiColors.accentColor, jR, null, null, null, 0L, null, null, jR2, 0, false, 0, 0, null, null, composer, 3126, 6, 130032);
        // Closes the outer column node that was opened first.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
