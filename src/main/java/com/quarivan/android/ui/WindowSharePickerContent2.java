/*
 * Compose body of a window-share picker. It builds a scrollable, full-width column with a
 * full-desktop row ("完整桌面") at the top, then one row per ShareableWindowItem in windows, then a
 * fixed footnote. Which row looks selected comes only from selectedWindowId: null picks the
 * desktop row, and otherwise the row whose window ID equals it is picked. Each row's click action
 * is a remembered object built from onSelect, with the item added for window rows. Each layout
 * node follows the same inlined sequence: check the applier, start a reusable node, create or
 * reuse it, set the measure policy, the locals, the key hash and the modifier, and finally end the
 * node.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.text.StringsKt;

public final class WindowSharePickerContent2 implements Function2 {
    /**
     * Null marks the full desktop as selected. If the value is non-null but matches no window ID,
     * no row shows the check icon.
     */
    public final Long selectedWindowId;
    /**
     * Captured by the remembered click actions, which are rebuilt only when this instance changes.
     */
    public final Function1 onSelect;
    /**
     * Each element is cast to ShareableWindowItem; an empty list shows the loading text instead of
     * rows.
     */
    public final List windows;

    public WindowSharePickerContent2(Long selectedWindowId, Function1 onSelect, List windows) {
        this.selectedWindowId = selectedWindowId;
        this.onSelect = onSelect;
        this.windows = windows;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags are 2 and skipping is allowed, no input changed, so
        // the picker reuses its previous output.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-565109231, ((Number) obj2).intValue(), -1, "com.quarivan.android.ui.WindowSharePickerDialog.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:616)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The scroll state is remembered starting at offset 0, so the offset survives
            // recompositions of this picker.
            Modifier vertical$default = u.F0_2.b(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ScrollKt.rememberScrollState(0, composer, 0, 1));
            Alignment.Horizontal verticalAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(8), verticalAlignment, composer, 6);
            // The key hash, the locals and the materialized modifier are captured before the node
            // starts, because the node setters below write these values.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, vertical$default);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A layout node can only be emitted when the composer has an applier; otherwise the
            // failure path is taken.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created from the factory on first composition; on recomposition the
            // node already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer);
            Function2 composeNode = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(constructor_impl, columnMeasurePolicy, composeNode);
            Function2 composeNode2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, composeNode2);
            Function2 composeNode3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant node update.
            if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                E.q_2.u(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, composeNode3);
            }
            Function2 composeNode4 = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(constructor_impl, materialize, composeNode4);
            // Read once into a local, so the desktop row and every window row compare against the
            // same value in this composition.
            Long selectedId = this.selectedWindowId;
            // The same 12 value is reused for the clip shape, the border shape and the padding of
            // every row, so all rows look alike.
            float inset = 12;
            // The full-desktop entry is highlighted when no window is selected.
            Modifier border = W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), H.e_2.a(inset)), selectedId == null ? d0.w_2.c(0.14f, UiColors.infoColor) : UiColors.primaryColor, RectangleShapeKt.getRectangleShape()), (float) 0.8d, selectedId == null ? d0.w_2.c(0.55f, UiColors.infoColor) : UiColors.outlineColor, H.e_2.a(inset));
            // The replace group gives the remembered click action its own slot range.
            composer.startReplaceGroup(-600122123);
            Function1 onSelectCallback = this.onSelect;
            boolean changed = composer.changed(onSelectCallback);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only when onSelect changed identity or nothing has been
            // remembered yet. Otherwise the same instance is reused, so the click modifier
            // receives a stable object.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CallbackDispatcher2(12, onSelectCallback);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 noArgAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            Modifier padding = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(border, false, null, noArgAction, 7), inset, 10);
            Alignment.Vertical horizontalAlignment = Alignment.Companion.getCenterVertically();
            // Each row centres its children vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), horizontalAlignment, composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, padding);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // The desktop row reuses the outer column's node factory.
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer createComposer = s.Z_2.d(composer, rowMeasurePolicy, composeNode, currentCompositionLocalMap2, composeNode2);
            if (createComposer.getInserting() || !Intrinsics.areEqual(createComposer.rememberedValue(), currentCompositeKeyHash2)) {
                E.q_2.u(currentCompositeKeyHash2, createComposer, currentCompositeKeyHash2, composeNode3);
            }
            Updater.set_impl_2(createComposer, materialize2, composeNode4);
            // Label meaning "full desktop".
            T.i3.Text__4IGK_g("完整桌面", B.f0_2.a(1.0f), UiColors.secondaryColor, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
            composer.startReplaceGroup(-18544447);
            // The check icon appears only when no window is selected. The surrounding group keeps
            // later slots aligned whether or not the icon is emitted.
            if (selectedId == null) {
                T.B0_2.Icon_ww6aTOc(P0.b_2.n(), null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 18), UiColors.infoColor, composer, 432, 0);
            }
            composer.endReplaceGroup();
            // Closes the desktop row node before the window rows start.
            composer.endNode();
            List list = this.windows;
            // The two branches use different group keys, so switching between the loading text and
            // the list does not reuse each other's slots.
            if (list.isEmpty()) {
                composer.startReplaceGroup(-1423397873);
                // Loading hint meaning "reading the windows on the computer…".
                T.i3.Text__4IGK_g("正在读取电脑上的窗口…", androidx.compose.foundation.layout.b_2.m(modifierCompanion, 0.0f, 6, 1), UiColors.accentColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1423200775);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ShareableWindowItem shareableWindowItem = (ShareableWindowItem) it.next();
                    long windowID = shareableWindowItem.getWindowID();
                    // For example, with selectedId 42 and windows with IDs 7 and 42, only the
                    // second row is selected; with selectedId null, this is false for every row.
                    boolean isSelected = selectedId != null && windowID == selectedId.longValue();
                    // Same styling rule as the desktop row: an info-tinted fill and border when
                    // selected, otherwise the primary fill and outline border.
                    Modifier border2 = W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), H.e_2.a(inset)), isSelected ? d0.w_2.c(0.14f, UiColors.infoColor) : UiColors.primaryColor, RectangleShapeKt.getRectangleShape()), (float) 0.8d, isSelected ? d0.w_2.c(0.55f, UiColors.infoColor) : UiColors.outlineColor, H.e_2.a(inset));
                    composer.startReplaceGroup(-18509348);
                    // The non-short-circuit | makes both changed calls run every time, because
                    // each call reads its own slot and skipping one would misalign later reads.
                    boolean changed2 = composer.changed(onSelectCallback) | composer.changed(shareableWindowItem);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // The remembered action captures both onSelect and this item, so it is
                        // rebuilt whenever either of them changes.
                        rememberedValue2 = new ActionCallback(11, onSelectCallback, shareableWindowItem);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 noArgAction2 = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    Modifier padding2 = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(border2, false, null, noArgAction2, 7), inset, 10);
                    MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), horizontalAlignment, composer, 48);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize3 = ComposedModifierKt.materializeModifier(composer, padding2);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    // Opens the window row node, whose setters are applied in the same order as
                    // for the other nodes.
                    Composer constructor_impl2 = Updater.constructor_impl(composer);
                    Function2 composeNode5 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(constructor_impl2, rowMeasurePolicy2, composeNode5);
                    Function2 composeNode6 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(constructor_impl2, currentCompositionLocalMap3, composeNode6);
                    Function2 composeNode7 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), currentCompositeKeyHash3)) {
                        E.q_2.u(currentCompositeKeyHash3, constructor_impl2, currentCompositeKeyHash3, composeNode7);
                    }
                    Function2 composeNode8 = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(constructor_impl2, materialize3, composeNode8);
                    Modifier weight = B.f0_2.a(1.0f);
                    MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalAlignment, composer, 0);
                    int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize4 = ComposedModifierKt.materializeModifier(composer, weight);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    // Opens a nested column inside the row that holds the app name and the title.
                    Composer createComposer2 = s.Z_2.d(composer, columnMeasurePolicy2, composeNode5, currentCompositionLocalMap4, composeNode6);
                    if (createComposer2.getInserting() || !Intrinsics.areEqual(createComposer2.rememberedValue(), currentCompositeKeyHash4)) {
                        E.q_2.u(currentCompositeKeyHash4, createComposer2, currentCompositeKeyHash4, composeNode7);
                    }
                    Updater.set_impl_2(createComposer2, materialize4, composeNode8);
                    // The app name is always drawn in medium weight at 14 sp.
                    T.i3.Text__4IGK_g(shareableWindowItem.getAppName(), null, UiColors.secondaryColor, TextUnitKt.getSp(14), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                    composer.startReplaceGroup(517064202);
                    // A title that is empty or only whitespace adds no second line. The group
                    // keeps the slots stable when the title appears or disappears.
                    if (!StringsKt.isBlank(shareableWindowItem.getTitle())) {
                        T.i3.Text__4IGK_g(shareableWindowItem.getTitle(), null, UiColors.accentColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    }
                    composer.endReplaceGroup();
                    // Closes the text column, so the check icon below sits beside it inside the
                    // row.
                    composer.endNode();
                    composer.startReplaceGroup(1420865026);
                    // Only the matching row shows the check icon.
                    if (isSelected) {
                        T.B0_2.Icon_ww6aTOc(P0.b_2.n(), null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 18), UiColors.infoColor, composer, 432, 0);
                    }
                    composer.endReplaceGroup();
                    // Closes this window's row node before the next item is processed.
                    composer.endNode();
                }
                // Closes the group that wraps all the window rows.
                composer.endReplaceGroup();
            }
            // The footnote is shown in both branches and reads: "the other side can only see and
            // operate the window you chose; the picture pauses when the window is minimized or
            // closed."
            T.i3.Text__4IGK_g("对方只能看到并操作你选的这个窗口；窗口最小化或关闭时画面会暂停。", null, UiColors.accentColor, TextUnitKt.getSp(11.5d), null, null, null, 0L, null, null, TextUnitKt.getSp(16), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
            // Closes the outer column opened before the desktop row.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
