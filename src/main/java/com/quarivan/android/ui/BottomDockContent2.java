/*
 * Builds a bottom dock inside a BoxWithConstraints scope from twenty-nine values captured at
 * construction. When `$dockMode` equals Expanded, an AnimatedVisibility layer spanning the fill
 * modifier holds DockVisibilityContent, which receives `$onDismiss`. After that layer, a Box
 * aligned to the bottom center hosts an AnimatedContent keyed on `$dockMode`. The content lambda
 * is a BottomDockModeContent that gets every captured value except `$dockMode`, plus one value
 * read from the scope and passed as its width argument. The overlay is emitted first and the Box
 * second, so the Box draws on top of it.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.crypto.AppIconCache;
import app.crypto.ActionCallback;
import app.remote.RemoteAppsState;
import app.remote.DragSessionState;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

/**
 * All fields are final and set only in the constructor, so new dock values need a new instance
 * rather than a mutation.
 */
public final class BottomDockContent2 implements Function3 {
    /**
     * `$dockMode` is used twice: equality with Expanded decides overlay visibility, and the value
     * itself is the AnimatedContent target state.
     */
    public final SheetState $dockMode;
    public final float $horizontalPadding;
    public final Function1 $onDismiss;
    public final DragSessionState $session;
    public final List $items;
    public final AppIconCache $iconCache;
    public final CrossAppDropController $dockState;
    public final boolean $docked;
    public final float $bottomPadding;
    public final List $leftItems;
    public final List $rightItems;
    public final RemoteAppsState $appListState;
    public final boolean $isLandscape;
    public final boolean $isImeVisible;
    public final boolean $autoExpanded;
    public final HapticFeedback $densityScope;
    public final Function0 $onOpen;
    public final Function2 $onItemAction;
    public final Function1 $onItemClick;
    public final Function0 $onClose;
    public final Function0 $onMenuClick;
    public final Function3 $itemContent;
    public final Function1 $onMore;
    public final Function1 $onLongPress;
    public final int $maxVisible;
    public final String $label;
    public final Function1 $onLabelClick;
    public final float $labelPadding;
    public final State $modeState;

    /**
     * This is the generic Function3 entry used by the runtime. It casts the scope and composer,
     * unboxes the change flags from a Number, forwards to the typed overload and always returns
     * Unit.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((BoxWithConstraintsScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(BoxWithConstraintsScope $this$BoxWithConstraints, Composer $composer, int $changed) {
        // If the caller left the scope's change bits unset, the scope is compared with its
        // previous value. Bit 4 is then set if it changed, or bit 2 if it is the same.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$BoxWithConstraints) ? 4 : 2;
        }
        // Skipping needs bits 16 and 2 set, bit 0 clear and a skipping composer. For example, a
        // caller passing 16 with an unchanged scope gives 16 | 2 = 18, and 18 & 19 = 18, so the
        // previous output is kept. Passing 17 leaves bit 0 set and always recomposes.
        if (($changed & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace events are only recorded while tracing is active. This start must stay paired
            // with the traceEventEnd at the end of the else branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(225958964, $changed, -1, "com.quarivan.android.ui.BottomDockView.<anonymous> (BottomDockView.kt:480)");
            }
            // This scope-derived value is only used later, as the width argument of
            // BottomDockModeContent.
            float maxWidth = B.y_2.c($this$BoxWithConstraints);
            // Only the Expanded mode shows the overlay; every other mode hides it.
            boolean expanded = $dockMode == SheetState.Expanded;
            EnterTransition enterTransition = androidx.compose.animation.a_2.e(t.d_2.o(180, 0, null, 6), 2);
            ExitTransition exitTransition = androidx.compose.animation.a_2.f(t.d_2.o(150, 0, null, 6), 2);
            Modifier fillModifier = androidx.compose.foundation.layout.c_2.c;
            // The overlay is composed before the dock Box, so it sits beneath the dock. Its
            // content lambda is remembered under a fixed key and captures `$onDismiss`.
            AnimatedVisibilityKt.AnimatedVisibility(expanded, fillModifier, enterTransition, exitTransition, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-461259684, true, new DockVisibilityContent($onDismiss), $composer, 54),
                    $composer, 200112, 16);
            // The dock Box modifier is derived from the same fill modifier, combined with
            // `$horizontalPadding`.
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.m(fillModifier, $horizontalPadding, 0.0f, 2);
            // Children are aligned to the bottom center. The false argument stops the Box from
            // passing its minimum constraints down to its children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomCenter(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, paddedModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A missing applier means this code is running outside a UI composition. That is
            // reported before any node is started.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // While inserting, a new layout node is created from the factory. On recomposition the
            // existing node is reused instead.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer);
            // Node properties are written in this order: measure policy, composition locals,
            // composite key hash, then modifier.
            Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when it differs from the
            // remembered value. An unchanged hash causes no update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                E.q_2.u(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The transition spec has no remember key. The first composition stores
            // ActionCallback(19), and every later pass reuses that same object.
            $composer.startReplaceGroup(-2049815991);
            Object transitionSpec = $composer.rememberedValue();
            if (transitionSpec == Composer.Companion.getEmpty()) {
                transitionSpec = new ActionCallback(19);
                $composer.updateRememberedValue(transitionSpec);
            }
            $composer.endReplaceGroup();
            // AnimatedContent animates whenever `$dockMode` changes, and "bottomDockMode" is its
            // label. The content lambda is remembered under a fixed key, so one lambda instance
            // survives recompositions while its captured values are refreshed.
            AnimatedContentKt.AnimatedContent($dockMode, null, (Function1) transitionSpec, null, "bottomDockMode", null,
                    (Function4) ComposableLambdaKt.rememberComposableLambda(888057044, true,
                            new BottomDockModeContent($session, $items, $iconCache, $dockState, $docked, $bottomPadding, maxWidth,
                                    $horizontalPadding, $leftItems, $rightItems, $appListState, $isLandscape, $isImeVisible,
                                    $autoExpanded, $densityScope, $onDismiss, $onOpen, $onItemAction, $onItemClick, $onClose,
                                    $onMenuClick, $itemContent, $onMore, $onLongPress, $maxVisible, $label, $onLabelClick,
                                    $labelPadding, $modeState),
                            $composer, 54),
                    $composer, 1597824, 42);
            // This closes the Box node opened above. AnimatedContent is its only child, so that
            // call must stay between startReusableNode and endNode.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Several parameters share a type: three floats, multiple Function0 and Function1 callbacks,
     * and three Lists. Reordering them at the call site would still compile but bind the wrong
     * values.
     */
    public BottomDockContent2(SheetState dockMode, float horizontalPadding, Function1 onDismiss, DragSessionState session,
            List items, AppIconCache iconCache, CrossAppDropController dockState, boolean docked, float bottomPadding, List leftItems,
            List rightItems, RemoteAppsState appListState, boolean isLandscape, boolean isImeVisible, boolean autoExpanded,
            HapticFeedback densityScope, Function0 onOpen, Function2 onItemAction, Function1 onItemClick, Function0 onClose,
            Function0 onMenuClick, Function3 itemContent, Function1 onMore, Function1 onLongPress, int maxVisible,
            String label, Function1 onLabelClick, float labelPadding, State modeState) {
        this.$dockMode = dockMode;
        this.$horizontalPadding = horizontalPadding;
        this.$onDismiss = onDismiss;
        this.$session = session;
        this.$items = items;
        this.$iconCache = iconCache;
        this.$dockState = dockState;
        this.$docked = docked;
        this.$bottomPadding = bottomPadding;
        this.$leftItems = leftItems;
        this.$rightItems = rightItems;
        this.$appListState = appListState;
        this.$isLandscape = isLandscape;
        this.$isImeVisible = isImeVisible;
        this.$autoExpanded = autoExpanded;
        this.$densityScope = densityScope;
        this.$onOpen = onOpen;
        this.$onItemAction = onItemAction;
        this.$onItemClick = onItemClick;
        this.$onClose = onClose;
        this.$onMenuClick = onMenuClick;
        this.$itemContent = itemContent;
        this.$onMore = onMore;
        this.$onLongPress = onLongPress;
        this.$maxVisible = maxVisible;
        this.$label = label;
        this.$onLabelClick = onLabelClick;
        this.$labelPadding = labelPadding;
        this.$modeState = modeState;
    }
}
