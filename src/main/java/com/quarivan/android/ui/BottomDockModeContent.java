/*
 * Renders the bottom dock content for one animated mode, chosen by the ordinal of the SheetState
 * passed in: 0 shows a collapsed pill with a label, 1 an expanded frosted dock, 2 a multi-select
 * bar and 3 a drag-and-drop dock. Every input is captured once by the constructor into final
 * fields. Each invocation reads those fields plus the current modeState value. Each branch wraps
 * the stored callbacks in small action objects held in the composer's remembered slots, rebuilding
 * one only when an input it captures has changed, so child composables see the same handler
 * instance across recompositions.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.util.List;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.crypto.AppIconCache;
import app.remote.RemoteAppsState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Takes an AnimatedContentScope and a mode; the untyped four-argument invoke at the bottom
 * forwards to the typed composable one.
 */
public final class BottomDockModeContent implements Function4 {
    /**
     * Holds a Number that is read as an int each time branch 1 or 3 runs and passed on as the mode
     * value.
     */
    public final State modeState;
    public final HapticFeedback transitionSpec;
    public final RemoteAppsState layoutState;
    public final AppIconCache tabState;
    public final boolean compact;
    public final CrossAppDropController tabColors;
    public final app.remote.DragSessionState dockModel;
    public final Function1 onSelectMode;
    public final Function0 onOpen;
    public final Function0 onExpand;
    public final Function2 onItemClick;
    public final Function3 itemRenderer;
    public final List tabs;
    public final boolean expanded;
    public final Function1 onMore;
    public final List leftItems;
    public final List rightItems;
    public final Function1 onLeading;
    public final boolean animate;
    public final boolean docked;
    public final Function1 onMenuClick;
    public final Function0 onClose;
    public final float containerWidth;
    /**
     * Passed straight through as the first argument of the multi-select bar in branch 2.
     */
    public final int maxVisible;
    public final String label;
    public final Function1 onLabelClick;
    /**
     * Subtracted twice from containerWidth, once per side, to get the dock and bar widths in
     * branches 1 and 2.
     */
    public final float itemSpacing;
    /**
     * Bottom padding used only by the collapsed pill in branch 0; the other branches use
     * bottomPadding in its place.
     */
    public final float labelPadding;
    public final float bottomPadding;

    /**
     * Copies each argument into its field without checks or defaults; the parameter order differs
     * from the field order, so for example flag lands in expanded and hapticOwner in
     * transitionSpec, and callers must match this order.
     */
    public BottomDockModeContent(app.remote.DragSessionState dragSessionState, List list, AppIconCache appIconInfo, CrossAppDropController crossAppDropController, boolean flag, float bottomPadding, float containerWidth, float itemSpacing, List leftItems, List rightItems, RemoteAppsState layoutState, boolean animate, boolean compact, boolean docked, HapticFeedback hapticOwner, Function1 oneArgAction, Function0 noArgAction2, Function2 composableBiFunction, Function1 oneArgAction2, Function0 noArgAction3, Function0 noArgAction4, Function3 composableTriFunction, Function1 oneArgAction3, Function1 oneArgAction4, int maxVisible, String label, Function1 oneArgAction5, float labelPadding, State modeState) {
        this.dockModel = dragSessionState;
        this.tabs = list;
        this.tabState = appIconInfo;
        this.tabColors = crossAppDropController;
        this.expanded = flag;
        this.bottomPadding = bottomPadding;
        this.containerWidth = containerWidth;
        this.itemSpacing = itemSpacing;
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.layoutState = layoutState;
        this.animate = animate;
        this.compact = compact;
        this.docked = docked;
        this.transitionSpec = hapticOwner;
        this.onSelectMode = oneArgAction;
        this.onOpen = noArgAction2;
        this.onItemClick = composableBiFunction;
        this.onMenuClick = oneArgAction2;
        this.onClose = noArgAction3;
        this.onExpand = noArgAction4;
        this.itemRenderer = composableTriFunction;
        this.onMore = oneArgAction3;
        this.onLeading = oneArgAction4;
        this.maxVisible = maxVisible;
        this.label = label;
        this.onLabelClick = oneArgAction5;
        this.labelPadding = labelPadding;
        this.modeState = modeState;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedContentScope $this$AnimatedContent, SheetState currentMode, Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            // Trace events are emitted only while a composition trace is running; this start is
            // paired with the end after the switch.
            ComposerKt.traceEventStart(888057044, $changed, -1, "com.quarivan.android.ui.BottomDockView.<anonymous>.<anonymous>.<anonymous> (BottomDockView.kt:522)");
        }

        // Any ordinal outside 0 to 3 reaches the default branch and throws.
        switch (currentMode.ordinal()) {
            case 0: {
                composer.startReplaceGroup(-1129607151);

                composer.startReplaceGroup(1487585975);
                // The pill click handler is rebuilt only when the transitionSpec instance or
                // onSelectMode changes, or on first composition while the slot still holds the
                // empty marker; otherwise the earlier instance is reused.
                boolean invalid = composer.changedInstance(this.transitionSpec);
                Function1 onSelectMode = this.onSelectMode;
                invalid |= composer.changed(onSelectMode);
                Object rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ActionCallback(2, onSelectMode, this.transitionSpec);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function0 onPillClick = (Function0) rememberedValue;

                composer.startReplaceGroup(1487593173);
                invalid = composer.changedInstance(this.transitionSpec);
                Function1 onLabelClick = this.onLabelClick;
                invalid |= composer.changed(onLabelClick);
                rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    // Same caching rule as above, keyed on transitionSpec and onLabelClick; the
                    // trailing 0 is passed to ForwardingCallback as is.
                    rememberedValue = new ForwardingCallback(this.transitionSpec, onLabelClick, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function1 onLabelAction = (Function1) rememberedValue;

                // Only labelPadding differs from the modifiers built in the other branches, which
                // pass bottomPadding in the same position.
                Modifier paddedModifier = androidx.compose.foundation.layout.b_2.o(Modifier.Companion, 0.0F, 0.0F, 0.0F, this.labelPadding, 7);
                BottomDockViewKt.collapsedAppMicroPillDefault(this.label, onPillClick, onLabelAction, paddedModifier, composer);
                composer.endReplaceGroup();
                break;
            }
            case 1: {
                composer.startReplaceGroup(-1133582343);
                // Width left after one itemSpacing on each side; for example a containerWidth of
                // 360 and an itemSpacing of 12 give 336.
                float dockWidth = this.containerWidth - this.itemSpacing * (float) 2;
                // Read here during composition rather than inside a callback, so a new modeState
                // value recomposes this branch with the updated mode.
                int modeValue = ((Number) this.modeState.getValue()).intValue();

                composer.startReplaceGroup(1487474596);
                // All five inputs are checked with a non-short-circuit or, so every changed call
                // runs and records its value even after one input has already been found changed.
                boolean invalid = composer.changedInstance(this.transitionSpec) | composer.changedInstance(this.layoutState) | composer.changed(this.onSelectMode) | composer.changed(this.onOpen) | composer.changed(this.onItemClick);
                Object rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new app.crypto.UnlockAction(this.transitionSpec, this.layoutState, this.onSelectMode, this.onOpen, this.onItemClick, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function1 onUnlock = (Function1) rememberedValue;

                composer.startReplaceGroup(1487500562);
                // Docked is part of the key because ToggleAction captures its value; without it,
                // flipping docked would keep a handler built for the old value.
                invalid = composer.changedInstance(this.transitionSpec) | composer.changed(this.docked) | composer.changed(this.onMenuClick) | composer.changed(this.onClose) | composer.changed(this.onSelectMode);
                rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    Function1 onSelectMode = this.onSelectMode;
                    Function0 onClose = this.onClose;
                    HapticFeedback transitionSpec = this.transitionSpec;
                    boolean docked = this.docked;
                    Function1 onMenuClick = this.onMenuClick;

                    rememberedValue = new ToggleAction(transitionSpec, docked, onMenuClick, onClose, onSelectMode);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function0 onToggle = (Function0) rememberedValue;

                composer.startReplaceGroup(1487513736);
                invalid = composer.changedInstance(this.transitionSpec) | composer.changed(this.onSelectMode) | composer.changed(this.onExpand);
                rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    // The trailing 0 is passed as is; branch 2 builds the same class with
                    // onMenuClick, onClose and 1.
                    rememberedValue = new ResetAndNotifyAction(this.transitionSpec, this.onSelectMode, this.onExpand, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function0 onReset = (Function0) rememberedValue;

                composer.startReplaceGroup(1487522332);
                // Only onSelectMode is captured here, so it is the only key.
                invalid = composer.changed(this.onSelectMode);
                rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new CallbackDispatcher2(2, this.onSelectMode);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function0 onModeSelect = (Function0) rememberedValue;

                composer.startReplaceGroup(1487524830);
                invalid = composer.changed(this.onItemClick) | composer.changed(this.onSelectMode);
                rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ActionLambda2(0, this.onItemClick, this.onSelectMode);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function2 onItemAction = (Function2) rememberedValue;

                composer.startReplaceGroup(1487531308);
                Function3 itemRenderer = this.itemRenderer;
                invalid = composer.changed(itemRenderer) | composer.changed(this.onSelectMode);
                rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ItemRenderLambda(0, itemRenderer, this.onSelectMode);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function3 renderItem = (Function3) rememberedValue;

                composer.startReplaceGroup(1487538289);
                Function1 onMore = this.onMore;
                invalid = composer.changed(onMore) | composer.changed(this.onSelectMode);
                rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ChildLambda(1, onMore, this.onSelectMode);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function1 onMoreClick = (Function1) rememberedValue;

                Modifier paddedModifier = androidx.compose.foundation.layout.b_2.o(Modifier.Companion, 0.0F, 0.0F, 0.0F, this.bottomPadding, 7);
                boolean expanded = this.expanded;
                Function1 onLeading = this.onLeading;

                // onLeading and expanded are handed over unwrapped, while every other callback
                // goes in as one of the remembered wrappers built above.
                BottomDockViewKt.expandedFrostedDockDefault(this.leftItems, this.rightItems, this.layoutState, this.tabState, modeValue, this.animate, this.compact, this.docked, expanded, dockWidth, onUnlock, onToggle, onReset, onModeSelect, onItemAction, renderItem, onMoreClick, onLeading, paddedModifier, composer);

                composer.endReplaceGroup();
                break;
            }
            case 2: {
                composer.startReplaceGroup(-1130541088);

                // Same width rule as branch 1.
                float barWidth = this.containerWidth - this.itemSpacing * (float) 2;

                composer.startReplaceGroup(1487560400);
                // Both onMenuClick and onClose are captured, so both are keys along with the
                // transitionSpec instance.
                boolean invalid = composer.changedInstance(this.transitionSpec) | composer.changed(this.onMenuClick) | composer.changed(this.onClose);
                Object rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ResetAndNotifyAction(this.transitionSpec, this.onMenuClick, this.onClose, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function0 onMenuReset = (Function0) rememberedValue;

                composer.startReplaceGroup(1487569588);
                invalid = composer.changedInstance(this.transitionSpec) | composer.changed(this.onClose);
                rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ReportingAction(this.transitionSpec, this.onClose, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                Function0 onReport = (Function0) rememberedValue;

                Modifier paddedModifier = androidx.compose.foundation.layout.b_2.o(Modifier.Companion, 0.0F, 0.0F, 0.0F, this.bottomPadding, 7);
                BottomDockViewKt.multiSelectDockBarDefault(this.maxVisible, barWidth, onMenuReset, onReport, paddedModifier, composer);
                composer.endReplaceGroup();
                break;
            }
            case 3: {
                composer.startReplaceGroup(-1134353034);

                app.remote.DragSessionState dockModel = this.dockModel;
                // With no dockModel this branch draws nothing, but its group is still opened and
                // closed so the group calls stay paired.
                if (dockModel != null) {
                    // At most the first six tabs are shown: nine tabs give six, four give all
                    // four, and an empty list gives none.
                    List visibleTabs = CollectionsKt.take(this.tabs, 6);
                    int modeValue = ((Number) this.modeState.getValue()).intValue();

                    Modifier paddedModifier = androidx.compose.foundation.layout.b_2.o(Modifier.Companion, 0.0F, 0.0F, 0.0F, this.bottomPadding, 7);

                    BottomDockViewKt.draggingDropDockDefault(dockModel, visibleTabs, this.tabState, modeValue, this.tabColors, this.expanded, paddedModifier, composer);
                }

                composer.endReplaceGroup();
                break;
            }
            default:
                // The group is opened and closed before throwing, keeping every branch's group
                // calls paired.
                composer.startReplaceGroup(1487431195);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }

        // Not reached when the default branch throws, so no trace end is emitted in that case.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Untyped bridge: casts each argument, unboxes the Number flags to int and returns Unit;
        // an argument of the wrong type fails with a ClassCastException.
        this.invoke((AnimatedContentScope) p1, (SheetState) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
