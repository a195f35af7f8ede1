/*
 * Builds a loading view by emitting two nested layout nodes directly through the Composer. The
 * outer box takes its background from UiColors.primaryColor. Inside it, after a
 * BrandKt.ViewfinderCorners_WMci_g0 call, sits a centered column holding a progress indicator and
 * one status text. Each node follows the same order: gather measure policy, composite key hash,
 * composition locals and materialized modifier; start a reusable node; create or reuse it; set
 * policy, locals, key hash and modifier; emit children; end the node. The status text depends on
 * uiState and transitionInProgress, while compact only changes a value in the ViewfinderCorners
 * modifier.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import s.Z_2;
import helpers.StringFormatter;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;

// ===================== LiveSession：加载等待画面 =====================
public final class LiveSessionLoadingContent implements Function3 {

    /**
     * WindowInsets applied with windowInsetsPadding to the modifier passed to
     * ViewfinderCorners_WMci_g0.
     */
    public final WindowInsets modifier;
    /**
     * Selects 28 instead of 20 as the value given to b_2.k on the ViewfinderCorners modifier.
     */
    public final boolean compact;
    public final SessionUiState uiState;
    /**
     * A second trigger for the alternate message, checked only when uiState does not already
     * report the phone-screen transition.
     */
    public final boolean transitionInProgress;

    public LiveSessionLoadingContent(WindowInsets modifier, boolean compact, SessionUiState uiState, boolean transitionInProgress) {
        this.modifier = modifier;
        this.compact = compact;
        this.uiState = uiState;
        this.transitionInProgress = transitionInProgress;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((AnimatedVisibilityScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope animatedVisibility, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            int tag = -1;
            ComposerKt.traceEventStart(1731436895, changed, tag, "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous> (MainActivity.kt:2485)");
        }
        // The empty Modifier is the starting point for both the column's modifier and the progress
        // indicator's modifier.
        Modifier.Companion boxModifier = Modifier.Companion;
        // The same base modifier feeds both the outer node's background and the ViewfinderCorners
        // call.
        Modifier blockModifier = androidx.compose.foundation.layout.c_2.c;
        Modifier fillBlock = androidx.compose.foundation.a_2.b(blockModifier, d0.w_2.c(0.9F, UiColors.primaryColor), RectangleShapeKt.getRectangleShape());
        // Top-start alignment with propagateMinConstraints set to false.
        MeasurePolicy alignment2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localsMap = composer.getCurrentCompositionLocalMap();
        Modifier ex_modifier = ComposedModifierKt.materializeModifier(composer, fillBlock);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // When the composer has no applier, ComposablesKt.invalidApplier is called before the node
        // is started.
        boolean isApplier = composer.getApplier() != null;
        if (!isApplier) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        boolean inserting = composer.getInserting();
        // On the first composition the node is created from the ComposeUiNode constructor. On
        // later passes the existing node is reused, so the setters below only update its
        // properties.
        if (inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Function2 updater2 = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(updater, alignment2, updater2);
        Function2 compositionLocalsUpdater = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(updater, localsMap, compositionLocalsUpdater);
        Function2 composeNodeFactory = ComposeUiNode.Companion.getSetCompositeKeyHash();
        boolean isInserting = updater.getInserting();
        // The key hash is written when inserting or when the remembered value differs. On the
        // first pass it is always written; on a later pass with the same hash the write is
        // skipped.
        if (isInserting || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            StringFormatter.rememberNode(keyHash, updater, keyHash, composeNodeFactory);
        }
        // The modifier is set after policy, locals and key hash, the same order used for the
        // column node.
        Function2 modifierUpdater = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(updater, ex_modifier, modifierUpdater);
        BoxScopeInstance scope = BoxScopeInstance.INSTANCE;
        // Example: compact true passes 28 to b_2.k and false passes 20. The two trailing floats
        // are 0.0F.
        BrandKt.ViewfinderCorners_WMci_g0(androidx.compose.foundation.layout.b_2.k(WindowInsetsPaddingKt.windowInsetsPadding(blockModifier, this.modifier),
                compact ? (float) 28 : 20), 0.0F, 0.0F, composer, 0, 6);
        // BoxScope.align centers the column inside the outer box. brandCard with radius 20, then
        // b_2.l with 24 and 20, are applied after it in that order.
        Modifier modifier = scope.align(boxModifier, Alignment.Companion.getCenter());
        float cornerRadius = (float) 20;
        modifier = BrandKt.brandCard(modifier, cornerRadius);
        float innerPadding = (float) 24;
        float outerPadding = (float) 20;
        modifier = androidx.compose.foundation.layout.b_2.l(modifier, innerPadding, outerPadding);
        float spacing = (float) 12;
        Alignment.Horizontal topAlignment = Alignment.Companion.getCenterHorizontally();
        // Children are laid out with B.j_2.h(12) and centered horizontally.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(spacing), topAlignment, composer, 54);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocalsMap = composer.getCurrentCompositionLocalMap();
        Modifier columnFinalModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        isApplier = composer.getApplier() != null;
        if (!isApplier) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        inserting = composer.getInserting();
        if (inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // Z_2.d receives the measure-policy and locals setters fetched for the outer node, so the
        // column reuses them instead of fetching new ones.
        Composer columnUpdater = Z_2.d(composer, columnPolicy, updater2, columnLocalsMap, compositionLocalsUpdater);
        isInserting = columnUpdater.getInserting();
        if (isInserting || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            StringFormatter.rememberNode(columnKeyHash, columnUpdater, columnKeyHash, composeNodeFactory);
        }
        Updater.set_impl_2(columnUpdater, columnFinalModifier, modifierUpdater);
        long accent = UiColors.infoColor;
        // The indicator is given UiColors.infoColor and 2.5F, along with a modifier built by c_2.m
        // from the empty Modifier and 28.
        T.u2.CircularProgressIndicator_LxG7B9w(androidx.compose.foundation.layout.c_2.m(boxModifier, 28), accent, (float) 2.5, 0L, 0,
                composer, 390, 24);
        SessionUiState uiState = this.uiState;
        String text = "正在加载画面…";
        // Either condition selects the second message. Transitioning false with
        // transitionInProgress true gives it; both false keeps the first.
        if (uiState.getTransitioningToPhoneScreen()) {
            text = "正在展开手机专属屏…";
        } else {
            boolean accentColor = this.transitionInProgress;
            if (accentColor) {
                text = "正在展开手机专属屏…";
            }
        }
        long bodySize = TextUnitKt.getSp(15);
        // The accent variable is reused for the text color, so the text uses warningColor while
        // the indicator above used infoColor.
        accent = UiColors.warningColor;
        FontWeight regularWeight = FontWeight.Companion.getSemiBold();
        T.i3.Text__4IGK_g(text, null, accent, bodySize, null, regularWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 199680, 0, 131026);
        // The two endNode calls close the column and then the outer box, mirroring the two
        // startReusableNode calls. Dropping or reordering one leaves the node tree unbalanced.
        composer.endNode();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
