/*
 * Lays out a keyboard overlay inside box constraints and chooses between two arrangements by
 * comparing the two constraint values. isLandscape is computed once per composition and decides
 * which DesktopKeyboardOverlayViewKt functions get composed. When not landscape,
 * showLandscapeSideMarginsDefault is composed and then showLandscapeDesktopKeyboardPanelDefault,
 * aligned bottom-center. In landscape only showPortraitDesktopKeyboardPanelDefault is composed.
 * Each branch remembers its own DismissAndRunAction built from the haptics object, the modifier
 * key state and the hide callback.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.remote.RemoteUiStrings;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

public final class KeyboardOverlayLayout implements Function3 {
    public final ModifierKeyState $contentState;
    public final RemoteUiStrings $overlayItems;
    public final float $spacing;
    public final float $buttonWidth;
    public final float $buttonHeight;
    public final HapticFeedback $onKeyPress;
    public final Function0 $onHide;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(BoxWithConstraintsScope $this$BoxWithConstraints, Composer $composer, int $changed) {
        int $dirty = $changed;
        boolean isLandscape;
        Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
        // Only the scope is tracked; if the caller left its bits unset, 4 marks changed and 2
        // unchanged.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($this$BoxWithConstraints) ? 4 : 2;
        }
        // The overlay is skipped only when the scope is unchanged and the composer allows
        // skipping.
        if (($dirty & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1728999026, $dirty, -1, "com.quarivan.android.ui.DesktopKeyboardOverlayView.<anonymous> (DesktopKeyboardPanel.kt:332)");
        }
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) $this$BoxWithConstraints;
        // landscape when the available width exceeds the height
        if (Float.compare(B.y_2.b(scope), B.y_2.c(scope)) > 0) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        float landscapeRailWidth = ColorPalette.tinyContentPadding;
        float maxWidth = B.y_2.b(scope);
        // Outside landscape this is 51% of maxWidth rounded down and capped at 198; e.g. 300 gives
        // 153, while 500 gives 255, which is capped to 198. In landscape it is
        // ColorPalette.tinyContentPadding.
        float sideMargin = isLandscape ? ColorPalette.tinyContentPadding : Math.min(198.0f, (float) Math.floor(maxWidth * 0.51f));
        // This group wraps the conditional side-margin view so that its presence or absence does
        // not shift the slots that follow.
        $composer.startReplaceGroup(-642245620);
        Function0 noArgAction = this.$onHide;
        ModifierKeyState modifierKeyState = this.$contentState;
        HapticFeedback haptics = this.$onKeyPress;
        if (!isLandscape) {
            float panelHeight = B.y_2.c(scope);
            float panelWidth = B.y_2.b(scope);
            $composer.startReplaceGroup(-642235042);
            // The action is rebuilt when haptics or the key state changes identity, or when the
            // hide callback is no longer equal.
            boolean invalid = $composer.changedInstance(haptics) | $composer.changedInstance(modifierKeyState) | $composer.changed(noArgAction);
            Object dismissAndRunAction = $composer.rememberedValue();
            if (invalid || dismissAndRunAction == Composer.Companion.getEmpty()) {
                // Variant 0 here and variant 1 in the landscape branch keep the two remembered
                // actions apart.
                dismissAndRunAction = new DismissAndRunAction(haptics, modifierKeyState, noArgAction, 0);
                $composer.updateRememberedValue(dismissAndRunAction);
            }
            Function0 onDismiss = (Function0) dismissAndRunAction;
            $composer.endReplaceGroup();
            // Receives both constraint values, sideMargin, the button sizes and the remembered
            // action.
            DesktopKeyboardOverlayViewKt.showLandscapeSideMarginsDefault(this.$contentState, this.$overlayItems, panelHeight, panelWidth, sideMargin, this.$buttonWidth, this.$buttonHeight, onDismiss, $composer);
        }
        $composer.endReplaceGroup();
        Alignment alignment = Alignment.Companion.getBottomCenter();
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Each branch opens a replace group with its own key, so a change of orientation replaces
        // the content instead of reusing remembered values from the other layout.
        if (isLandscape) {
            $composer.startReplaceGroup(1565777720);
            $composer.startReplaceGroup(-642222306);
            boolean invalid = $composer.changedInstance(haptics) | $composer.changedInstance(modifierKeyState) | $composer.changed(noArgAction);
            Object dismissAndRunAction = $composer.rememberedValue();
            if (invalid || dismissAndRunAction == Composer.Companion.getEmpty()) {
                dismissAndRunAction = new DismissAndRunAction(haptics, modifierKeyState, noArgAction, 1);
                $composer.updateRememberedValue(dismissAndRunAction);
            }
            Function0 noArgAction2 = (Function0) dismissAndRunAction;
            $composer.endReplaceGroup();
            Modifier alignedModifier = boxScope.align(modifierCompanion, alignment);
            DesktopKeyboardOverlayViewKt.showPortraitDesktopKeyboardPanelDefault(this.$contentState, this.$overlayItems, this.$spacing, noArgAction2, alignedModifier, $composer);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(1566216215);
            Modifier alignedModifier = boxScope.align(modifierCompanion, alignment);
            // This panel gets neither $spacing nor a dismiss action; those go only to the
            // landscape branch's view.
            DesktopKeyboardOverlayViewKt.showLandscapeDesktopKeyboardPanelDefault(this.$contentState, sideMargin, this.$buttonWidth, this.$buttonHeight, alignedModifier, $composer);
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Bridges the generic three-argument call by unboxing the flags, then returns Unit.
        invoke((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public KeyboardOverlayLayout(ModifierKeyState $contentState, RemoteUiStrings $overlayItems, float $buttonWidth, float $buttonHeight, HapticFeedback $onKeyPress, Function0 $onHide, float $spacing) {
        this.$contentState = $contentState;
        this.$overlayItems = $overlayItems;
        this.$buttonWidth = $buttonWidth;
        this.$buttonHeight = $buttonHeight;
        this.$onKeyPress = $onKeyPress;
        this.$onHide = $onHide;
        this.$spacing = $spacing;
    }
}
