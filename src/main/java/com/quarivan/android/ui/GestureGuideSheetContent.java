/*
 * Builds the body of the gesture guide bottom sheet as a Compose lambda that runs inside the
 * sheet's ColumnScope, emitting layout nodes straight through the Composer. The outer column holds
 * a header bar and a scrolling column. That scrolling column holds a two-segment mode row, a mode
 * description, a column with one card per guide item, a footer text and a spacer. The shared mode
 * state marks which segment is selected and picks the description text, and each segment gets a
 * remembered click action built from that state. Each startReusableNode is closed by a matching
 * endNode in reverse order, so any added or moved child must keep that nesting balanced.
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

import app.remote.GestureGuideItem;
import app.remote.GestureMode;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import kotlin.NoWhenBranchMatchedException;

/**
 * Content of the gesture guide bottom sheet: header, mode selector, mode description and the list of gestures.
 */
public final class GestureGuideSheetContent implements Function3 {
    /**
     * Close callback, handed unchanged to the header bar as its action.
     */
    public final Function0 onClose;
    /**
     * Flag that swaps which of the two mode labels carries the recommended suffix and which
     * description text is shown for ordinal 0.
     */
    public final boolean recommended;
    /**
     * Holds the current GestureMode. Reading its value during composition ties this lambda to the
     * state, so a change to the mode recomposes the segments and the description.
     */
    public final MutableState mode;
    /**
     * Guide entries rendered in list order, one card each. An empty list still emits the items
     * column, just with no children, and a null list fails when the loop starts.
     */
    public final List items;

    /**
     * Untyped Function3 entry point. The casts throw ClassCastException if the caller passes
     * anything but a ColumnScope, a Composer and a Number, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Composable body. The int argument carries the caller's change flags, which decide whether
     * this composition pass can be skipped.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope sheetScope, Composer composer, int i) {
        // The receiver must be non-null, because the null check runs before any composer work.
        Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
        // The body is skipped only when the flags masked with 17 equal 16 and the composer allows
        // skipping. For example, i = 16 gives 16 & 17 = 16, so it skips, while i = 17 gives 17, so
        // the body runs.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing calls come in pairs: traceEventEnd runs at the bottom under the same
        // isTraceInProgress check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-225961291, i, -1, "com.quarivan.android.ui.GestureGuideSheet.<anonymous> (GestureGuideSheet.kt:76)");
        }
        // The outer column fills the full width and 90% of the available height before navigation
        // bar insets are applied. For example, 800 dp of available height gives a 720 dp tall
        // column.
        Modifier modifierE = WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.9f));
        Arrangement.Vertical verticalTop = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal verticalAlignment = Alignment.Companion.getStart();
        // The vertical arrangement and start alignment chosen here are reused by the inner columns
        // further down.
        MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalTop, verticalAlignment, composer, 0);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierD = ComposedModifierKt.materializeModifier(composer, modifierE);
        ComposeUiNode.Companion.getClass();
        Function0 noArgActionB = ComposeUiNode.Companion.getConstructor();
        // Each node emission first checks that an applier exists. The same check repeats before
        // every startReusableNode below.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // A new layout node is created only while inserting. On recomposition the existing node is
        // reused, and its measure policy, locals, key hash and modifier are then written through
        // the updater.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(noArgActionB);
        } else {
            composer.useNode();
        }
        Composer composerM = Updater.constructor_impl(composer);
        Function2 composeNodeE = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(composerM, measurePolicyColumnMeasurePolicy, composeNodeE);
        Function2 composeNodeD = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(composerM, currentCompositionLocalMap, composeNodeD);
        Function2 composeNodeF = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written only on insertion or when the remembered hash differs,
        // which avoids rewriting it on every recomposition.
        if (composerM.getInserting() || !Intrinsics.areEqual(composerM.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            E.q_2.u(currentCompositeKeyHash, composerM, currentCompositeKeyHash, composeNodeF);
        }
        Function2 composeNodeC = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(composerM, modifierD, composeNodeC);
        // The header sits outside the scrolling column, so it stays in place while the content
        // below it scrolls.
        SheetHeaderBarKt.SheetHeaderBar("手势说明", "开始使用", true, this.onClose, composer, 438, 0);
        // The scroll state is remembered here, so the scroll position survives recompositions of
        // this body. This modifier chain wraps the inner column that holds everything except the
        // header.
        Modifier modifierL = androidx.compose.foundation.layout.b_2.l(u.F0_2.b(B.C_2.a(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)), ScrollKt.rememberScrollState(0, composer, 0, 1)), 16, 6);
        // The second column uses the outer column's start alignment but its own vertical spacing
        // value.
        MeasurePolicy measurePolicyColumnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(B.j_2.h(14f), verticalAlignment, composer, 6);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer, modifierL);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(noArgActionB);
        } else {
            composer.useNode();
        }
        // From this node on, the inner nodes route their measure policy, locals and modifier setup
        // through the same helper, reusing the setter functions fetched for the outer column.
        Composer composerD = s.Z_2.d(composer, measurePolicyColumnMeasurePolicy2, composeNodeE, currentCompositionLocalMap2, composeNodeD);
        if (composerD.getInserting() || !Intrinsics.areEqual(composerD.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            E.q_2.u(currentCompositeKeyHash2, composerD, currentCompositeKeyHash2, composeNodeF);
        }
        Updater.set_impl_2(composerD, modifierD2, composeNodeC);
        Modifier modifierF = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        // Builds the rounded, clipped background container for the mode selector row. It uses the
        // same corner value of 12 for both the clip and the border.
        Modifier modifierH = W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(modifierF, H.e_2.a(12f)), ColorKt.Color(4279769622L), RectangleShapeKt.getRectangleShape()), 0.75f, d0.w_2.c(0.08f, d0.w_2.c), H.e_2.a(12f));
        MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(4f), Alignment.Companion.getTop(), composer, 6);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        Modifier modifierD3 = ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.b_2.k(modifierH, 3f));
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(noArgActionB);
        } else {
            composer.useNode();
        }
        Composer composerD3 = s.Z_2.d(composer, measurePolicyRowMeasurePolicy, composeNodeE, currentCompositionLocalMap3, composeNodeD);
        if (composerD3.getInserting() || !Intrinsics.areEqual(composerD3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
            E.q_2.u(currentCompositeKeyHash3, composerD3, currentCompositeKeyHash3, composeNodeF);
        }
        Updater.set_impl_2(composerD3, modifierD3, composeNodeC);
        // Both flags compare the same state value. At most one of them is true, and a mode other
        // than DIRECT or LOUPE leaves both segments unselected.
        boolean z = ((GestureMode) this.mode.getValue()) == GestureMode.DIRECT;
        boolean z2 = ((GestureMode) this.mode.getValue()) == GestureMode.LOUPE;
        String str = recommended ? "直接触控（推荐）" : "直接触控";
        Modifier modifierA = B.f0_2.a(1.0f);
        // The click action is cached in the slot table and rebuilt only when composer.changed
        // reports the mode state differs from last time, or when nothing is remembered yet.
        // Without this, each recomposition would allocate a new action and could make the segment
        // recompose.
        composer.startReplaceGroup(1603454482);
        boolean zChanged = composer.changed(this.mode);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new StateUpdateAction(this.mode, 16);
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceGroup();
        // The segment receives its label, its selected flag, a modifier and the cached action. The
        // second segment follows the same pattern with its own replace-group key and action
        // argument.
        GestureGuideSheetKt.GestureModeSegmentDefault(str, z, modifierA, (Function0) objRememberedValue, composer);
        String str2 = recommended ? "精准放大镜" : "精准放大镜（推荐）";
        Modifier modifierA2 = B.f0_2.a(1.0f);
        composer.startReplaceGroup(1603465137);
        boolean zChanged2 = composer.changed(this.mode);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new StateUpdateAction(this.mode, 17);
            composer.updateRememberedValue(objRememberedValue2);
        }
        composer.endReplaceGroup();
        GestureGuideSheetKt.GestureModeSegmentDefault(str2, z2, modifierA2, (Function0) objRememberedValue2, composer);
        // Closes the segment row node opened at 128. Everything after this line belongs to the
        // scrolling column again.
        composer.endNode();
        // The description is chosen by ordinal, not by enum identity. Ordinal 0 picks one of two
        // texts by the recommended flag, ordinal 1 has a fixed text, and any other ordinal throws
        // NoWhenBranchMatchedException.
        GestureMode gestureMode = (GestureMode) this.mode.getValue();
        Intrinsics.checkNotNullParameter(gestureMode, "mode");
        int iOrdinal = gestureMode.ordinal();
        String str3;
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            str3 = "精准放大镜：按住后在手指上方放大局部画面，对准十字中心松手即点击，点小按钮与代码行也不会偏。";
        } else {
            str3 = recommended ? "画面已适配手机竖屏比例：单指轻点或拖动操作、长按右键、双指滚动与缩放，右侧应用胶囊点选或左右滑切换应用。" : "点哪里就点哪里，适合大屏与平板操作；小按钮可以切到精准放大镜或双指放大后点击。";
        }
        // The description is passed 13.5 sp text with a 19 sp line height in the accent color. The
        // integer arguments at the end are Compose change and default masks.
        T.i3.Text__4IGK_g(str3, null, UiColors.accentColor, TextUnitKt.getSp(13.5d), null, null, null, 0L, null, null, TextUnitKt.getSp(19), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
        // Opens the column that stacks the guide cards. It has no modifier of its own, so it takes
        // its size from its children.
        MeasurePolicy measurePolicyColumnMeasurePolicy3 = ColumnKt.columnMeasurePolicy(B.j_2.h(10f), verticalAlignment, composer, 6);
        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
        Modifier modifierD4 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(noArgActionB);
        } else {
            composer.useNode();
        }
        Composer composerD5 = s.Z_2.d(composer, measurePolicyColumnMeasurePolicy3, composeNodeE, currentCompositionLocalMap4, composeNodeD);
        if (composerD5.getInserting() || !Intrinsics.areEqual(composerD5.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
            E.q_2.u(currentCompositeKeyHash4, composerD5, currentCompositeKeyHash4, composeNodeF);
        }
        Updater.set_impl_2(composerD5, modifierD4, composeNodeC);
        // The loop sits in its own replace group, so the composer can handle a changing number of
        // cards as one replaceable region of the slot table.
        composer.startReplaceGroup(1603485406);
        // The raw List is cast per element. A non-GestureGuideItem element throws
        // ClassCastException when it is reached.
        for (GestureGuideItem gestureGuideItem : (List<GestureGuideItem>) this.items) {
            // Each card uses the same background pattern as the mode row, with a corner value of
            // 14 for both clip and border.
            Modifier modifierL2 = androidx.compose.foundation.layout.b_2.k(W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), H.e_2.a(14f)), ColorKt.Color(4279901208L), RectangleShapeKt.getRectangleShape()), 0.75f, d0.w_2.c(0.06f, d0.w_2.c), H.e_2.a(14f)), 12f);
            // Children in the card row are centered vertically, so the icon box and the text
            // column line up regardless of text height.
            MeasurePolicy measurePolicyRowMeasurePolicy2 = RowKt.rowMeasurePolicy(B.j_2.h(14f), Alignment.Companion.getCenterVertically(), composer, 54);
            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD6 = ComposedModifierKt.materializeModifier(composer, modifierL2);
            ComposeUiNode.Companion.getClass();
            Function0 noArgActionB2 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(noArgActionB2);
            } else {
                composer.useNode();
            }
            // Inside the loop the card row fetches its own constructor and setter functions again,
            // and the nested box and text column reuse those.
            Composer composerM2 = Updater.constructor_impl(composer);
            Function2 composeNodeE2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(composerM2, measurePolicyRowMeasurePolicy2, composeNodeE2);
            Function2 composeNodeD2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(composerM2, currentCompositionLocalMap5, composeNodeD2);
            Function2 composeNodeF2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerM2.getInserting() || !Intrinsics.areEqual(composerM2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                E.q_2.u(currentCompositeKeyHash5, composerM2, currentCompositeKeyHash5, composeNodeF2);
            }
            Function2 composeNodeC2 = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(composerM2, modifierD6, composeNodeC2);
            // Builds the modifier for the icon container, with its border color derived from
            // infoColor.
            Modifier modifierH2 = W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 52), H.e_2.a(12f)), ColorKt.Color(4280625440L), RectangleShapeKt.getRectangleShape()), 0.8f, d0.w_2.c(0.25f, UiColors.infoColor), H.e_2.a(12f));
            // The box measure policy centers the single icon child.
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD7 = ComposedModifierKt.materializeModifier(composer, modifierH2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(noArgActionB2);
            } else {
                composer.useNode();
            }
            Composer composerD8 = s.Z_2.d(composer, measurePolicyD, composeNodeE2, currentCompositionLocalMap6, composeNodeD2);
            if (composerD8.getInserting() || !Intrinsics.areEqual(composerD8.rememberedValue(), Integer.valueOf(currentCompositeKeyHash6))) {
                E.q_2.u(currentCompositeKeyHash6, composerD8, currentCompositeKeyHash6, composeNodeF2);
            }
            Updater.set_impl_2(composerD8, modifierD7, composeNodeC2);
            // Icons not shipped ready-made are built from path data once and then cached in their static field.
            ImageVector imageVector;
            // Maps the icon enum's ordinal to a vector. Ordinals 0 through 7 are handled and any
            // other ordinal throws.
            int iOrdinal2 = gestureGuideItem.icon.ordinal();
            if (iOrdinal2 == 0) {
                imageVector = P0.b_2.B();
            } else if (iOrdinal2 == 1) {
                imageVector = P0.e_2.s();
            } else if (iOrdinal2 == 2) {
                ImageVector imageVector2 = P0.b_2.q;
                // The null check on the static field means the path is built at most once per
                // process and every later card reuses the cached vector.
                if (imageVector2 == null) {
                    j0.d_2 panToolBuilder = new j0.d_2("Rounded.PanToolAlt", false);
                    int panToolDefault = j0.H_2.a;
                    d0.Z_2 panToolFill = new d0.Z_2(d0.w_2.b);
                    // The path commands below must run in order. Each d() call closes the current
                    // subpath before the next one starts.
                    X1.y_2 panToolPath = E.q_2.g(5.2f, 15.43f);
                    panToolPath.f(0.0f, -0.65f, 0.6f, -1.13f, 1.24f, -0.99f);
                    panToolPath.i(10.0f, 15.24f);
                    panToolPath.n(4.5f);
                    panToolPath.e(10.0f, 3.67f, 10.67f, 3.0f, 11.5f, 3.0f);
                    panToolPath.l(13.0f, 3.67f, 13.0f, 4.5f);
                    panToolPath.o(6.0f);
                    panToolPath.h(0.91f);
                    panToolPath.f(0.31f, 0.0f, 0.62f, 0.07f, 0.89f, 0.21f);
                    panToolPath.j(4.09f, 2.04f);
                    panToolPath.f(0.77f, 0.38f, 1.21f, 1.22f, 1.09f, 2.07f);
                    panToolPath.j(-0.63f, 4.46f);
                    panToolPath.e(19.21f, 20.27f, 18.36f, 21.0f, 17.37f, 21.0f);
                    panToolPath.h(-6.16f);
                    panToolPath.f(-0.53f, 0.0f, -1.29f, -0.21f, -1.66f, -0.59f);
                    panToolPath.j(-4.07f, -4.29f);
                    panToolPath.e(5.3f, 15.94f, 5.2f, 15.69f, 5.2f, 15.43f);
                    panToolPath.d();
                    // The finished path is added to the builder with the fill created above, then
                    // built into the vector.
                    j0.d_2.a(panToolBuilder, panToolPath.d, panToolFill);
                    imageVector2 = panToolBuilder.b();
                    // The vector is stored only after it is fully built, so a later read never
                    // sees a partial icon.
                    P0.b_2.q = imageVector2;
                }
                imageVector = imageVector2;
            } else if (iOrdinal2 == 3) {
                // Same build-once pattern with its own static cache field. This path has three
                // closed subpaths.
                ImageVector imageVector3 = P0.e_2.a;
                if (imageVector3 == null) {
                    j0.d_2 adsClickBuilder = new j0.d_2("Rounded.AdsClick", false);
                    int adsClickDefault = j0.H_2.a;
                    d0.Z_2 adsClickFill = new d0.Z_2(d0.w_2.b);
                    X1.y_2 adsClickPath = E.q_2.g(11.71f, 17.99f);
                    adsClickPath.e(8.53f, 17.84f, 6.0f, 15.22f, 6.0f, 12.0f);
                    adsClickPath.f(0.0f, -3.31f, 2.69f, -6.0f, 6.0f, -6.0f);
                    adsClickPath.f(3.22f, 0.0f, 5.84f, 2.53f, 5.99f, 5.71f);
                    adsClickPath.j(-2.1f, -0.63f);
                    adsClickPath.e(15.48f, 9.31f, 13.89f, 8.0f, 12.0f, 8.0f);
                    adsClickPath.f(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                    adsClickPath.f(0.0f, 1.89f, 1.31f, 3.48f, 3.08f, 3.89f);
                    adsClickPath.i(11.71f, 17.99f);
                    adsClickPath.d();
                    adsClickPath.k(22.0f, 12.0f);
                    adsClickPath.f(0.0f, 0.3f, -0.01f, 0.6f, -0.04f, 0.9f);
                    adsClickPath.j(-1.97f, -0.59f);
                    adsClickPath.e(20.0f, 12.21f, 20.0f, 12.1f, 20.0f, 12.0f);
                    adsClickPath.f(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f);
                    adsClickPath.m(-8.0f, 3.58f, -8.0f, 8.0f);
                    adsClickPath.m(3.58f, 8.0f, 8.0f, 8.0f);
                    adsClickPath.f(0.1f, 0.0f, 0.21f, 0.0f, 0.31f, -0.01f);
                    adsClickPath.j(0.59f, 1.97f);
                    adsClickPath.e(12.6f, 21.99f, 12.3f, 22.0f, 12.0f, 22.0f);
                    adsClickPath.e(6.48f, 22.0f, 2.0f, 17.52f, 2.0f, 12.0f);
                    adsClickPath.e(2.0f, 6.48f, 6.48f, 2.0f, 12.0f, 2.0f);
                    adsClickPath.l(22.0f, 6.48f, 22.0f, 12.0f);
                    adsClickPath.d();
                    adsClickPath.k(18.23f, 16.26f);
                    adsClickPath.j(2.27f, -0.76f);
                    adsClickPath.f(0.46f, -0.15f, 0.45f, -0.81f, -0.01f, -0.95f);
                    adsClickPath.j(-7.6f, -2.28f);
                    adsClickPath.f(-0.38f, -0.11f, -0.74f, 0.24f, -0.62f, 0.62f);
                    adsClickPath.j(2.28f, 7.6f);
                    adsClickPath.f(0.14f, 0.47f, 0.8f, 0.48f, 0.95f, 0.01f);
                    adsClickPath.j(0.76f, -2.27f);
                    adsClickPath.j(3.91f, 3.91f);
                    adsClickPath.f(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f);
                    adsClickPath.j(1.27f, -1.27f);
                    adsClickPath.f(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f);
                    adsClickPath.i(18.23f, 16.26f);
                    adsClickPath.d();
                    j0.d_2.a(adsClickBuilder, adsClickPath.d, adsClickFill);
                    imageVector3 = adsClickBuilder.b();
                    P0.e_2.a = imageVector3;
                }
                imageVector = imageVector3;
            } else if (iOrdinal2 == 4) {
                // Same build-once pattern again. This path starts from an empty builder and sets
                // its first point with k().
                ImageVector imageVector4 = P0.h_2.p;
                if (imageVector4 == null) {
                    j0.d_2 openInFullBuilder = new j0.d_2("Rounded.OpenInFull", false);
                    int openInFullDefault = j0.H_2.a;
                    d0.Z_2 openInFullFill = new d0.Z_2(d0.w_2.b);
                    X1.y_2 openInFullPath = new X1.y_2();
                    openInFullPath.k(21.0f, 8.59f);
                    openInFullPath.n(4.0f);
                    openInFullPath.f(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    openInFullPath.h(-4.59f);
                    openInFullPath.f(-0.89f, 0.0f, -1.34f, 1.08f, -0.71f, 1.71f);
                    openInFullPath.j(1.59f, 1.59f);
                    openInFullPath.j(-10.0f, 10.0f);
                    openInFullPath.j(-1.59f, -1.59f);
                    openInFullPath.e(4.08f, 14.08f, 3.0f, 14.52f, 3.0f, 15.41f);
                    openInFullPath.n(20.0f);
                    openInFullPath.f(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    openInFullPath.h(4.59f);
                    openInFullPath.f(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f);
                    openInFullPath.j(-1.59f, -1.59f);
                    openInFullPath.j(10.0f, -10.0f);
                    openInFullPath.j(1.59f, 1.59f);
                    openInFullPath.e(19.92f, 9.92f, 21.0f, 9.48f, 21.0f, 8.59f);
                    openInFullPath.d();
                    j0.d_2.a(openInFullBuilder, openInFullPath.d, openInFullFill);
                    imageVector4 = openInFullBuilder.b();
                    P0.h_2.p = imageVector4;
                }
                imageVector = imageVector4;
            } else if (iOrdinal2 == 5) {
                imageVector = P0.h_2.m();
            } else if (iOrdinal2 == 6) {
                imageVector = P0.b_2.D();
            } else {
                // Ordinal 7 is the last case handled, and anything beyond it throws instead of
                // falling back to a default icon.
                if (iOrdinal2 != 7) {
                    throw new NoWhenBranchMatchedException();
                }
                imageVector = P0.h_2.p();
            }
            // The icon is drawn with a null content description and tinted infoColor.
            T.B0_2.Icon_ww6aTOc(imageVector, null, androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 25), UiColors.infoColor, composer, 432, 0);
            // Closes the icon box, so the text column that follows becomes the second child of the
            // card row.
            composer.endNode();
            Modifier modifierA3 = B.f0_2.a(1.0f);
            // The text column stacks title and detail with a small spacing value.
            MeasurePolicy measurePolicyColumnMeasurePolicy4 = ColumnKt.columnMeasurePolicy(B.j_2.h(3f), verticalAlignment, composer, 6);
            int currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD9 = ComposedModifierKt.materializeModifier(composer, modifierA3);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(noArgActionB2);
            } else {
                composer.useNode();
            }
            Composer composerD10 = s.Z_2.d(composer, measurePolicyColumnMeasurePolicy4, composeNodeE2, currentCompositionLocalMap7, composeNodeD2);
            if (composerD10.getInserting() || !Intrinsics.areEqual(composerD10.rememberedValue(), Integer.valueOf(currentCompositeKeyHash7))) {
                E.q_2.u(currentCompositeKeyHash7, composerD10, currentCompositeKeyHash7, composeNodeF2);
            }
            Updater.set_impl_2(composerD10, modifierD9, composeNodeC2);
            String str4 = gestureGuideItem.title;
            long fontSize = TextUnitKt.getSp(15.5d);
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            // The title uses a 15.5 sp semibold font in titleColor.
            T.i3.Text__4IGK_g(str4, null, UiColors.titleColor, fontSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            String str5 = gestureGuideItem.detail;
            long fontSize2 = TextUnitKt.getSp(12.5d);
            long lineHeight = TextUnitKt.getSp(17);
            // The detail uses 12.5 sp text with a 17 sp line height in the accent color, the same
            // masks as the description at 176.
            T.i3.Text__4IGK_g(str5, null, UiColors.accentColor, fontSize2, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
            // Closes the text column.
            composer.endNode();
            // Closes the card row, so each loop iteration leaves the node nesting where it
            // started.
            composer.endNode();
        }
        // Ends the loop's replace group and then, on the next line, closes the items column opened
        // at 184.
        composer.endReplaceGroup();
        composer.endNode();
        long footerFontSize = TextUnitKt.getSp(12);
        long footerLineHeight = TextUnitKt.getSp(17);
        // The footer text comes after the card list inside the scrolling column, so it scrolls
        // with the cards.
        T.i3.Text__4IGK_g("右侧圆形按钮是控制中心，可以上下拖动 · 长按键盘按钮打开语音与多行速发条 · 设置里可以切换操作方式", androidx.compose.foundation.layout.b_2.l(Modifier.Companion, 4f, 2), UiColors.accentColor, footerFontSize, null, null, null, 0L, null, null, footerLineHeight, 0, false, 0, 0, null, null, composer, 3126, 6, 130032);
        // The trailing spacer adds room below the footer at the end of the scroll.
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 10f), composer, 6);
        // Closes the scrolling column opened at 108.
        composer.endNode();
        // Closes the outer column opened at 82, which balances the last open node.
        composer.endNode();
        // Ends the trace event started at the top, guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Stores the four collaborators by reference without checks, so later changes to the list or
     * state are seen on the next composition.
     */
    public GestureGuideSheetContent(Function0 onClose, boolean recommended, MutableState mutableState, List list) {
        this.onClose = onClose;
        this.recommended = recommended;
        this.mode = mutableState;
        this.items = list;
    }
}
