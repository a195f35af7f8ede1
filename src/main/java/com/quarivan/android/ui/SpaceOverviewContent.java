package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Content of the BoxWithConstraints that picks a landscape or portrait layout. It then overlays a
 * toast and a panel on top.
 */
public final class SpaceOverviewContent implements W1.f_2 {

    public final SpaceOverviewUiState spaceState;
    public final I1.ItemModel spaceData;
    public final float innerPadding;
    public final float edgePadding;
    public final k0.a_2 colorScheme;
    public final W1.c_2 onSpaceSelected;
    public final W1.c_2 onSpaceEdit;
    public final W1.c_2 onSpaceDelete;
    public final W1.a_2 onClickAction;
    public final W1.e_2 onFocus;
    public final W1.a_2 onDismiss;
    public final float threshold;
    public final float maxHeight;
    public final MutableState dialogState;
    public final W1.a_2 onRefresh;
    public final W1.c_2 onOpen;
    public final W1.c_2 onShare;
    public final W1.c_2 onRename;
    public final W1.c_2 onCopy;
    public final W1.c_2 onMove;

    public SpaceOverviewContent(SpaceOverviewUiState spaceState, I1.ItemModel spaceData, float innerPadding, float edgePadding, k0.a_2 hapticOwner, W1.c_2 onSpaceSelected,
                                W1.c_2 onSpaceEdit, W1.c_2 onSpaceDelete, W1.a_2 onClickAction, W1.e_2 onFocus, W1.a_2 onDismiss,
                                float threshold, float maxHeight, MutableState dialogState, W1.a_2 onRefresh, W1.c_2 onOpen, W1.c_2 onShare,
                                W1.c_2 onRename, W1.c_2 onCopy, W1.c_2 onMove) {
        this.spaceState = spaceState;
        this.spaceData = spaceData;
        this.innerPadding = innerPadding;
        this.edgePadding = edgePadding;
        this.colorScheme = hapticOwner;
        this.onSpaceSelected = onSpaceSelected;
        this.onSpaceEdit = onSpaceEdit;
        this.onSpaceDelete = onSpaceDelete;
        this.onClickAction = onClickAction;
        this.onFocus = onFocus;
        this.onDismiss = onDismiss;
        this.threshold = threshold;
        this.maxHeight = maxHeight;
        this.dialogState = dialogState;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.onRename = onRename;
        this.onCopy = onCopy;
        this.onMove = onMove;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((B.x_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(B.x_2 boxMaxSize, Composer composer, int i) {
        int flags;
        P0.g_2 bottomGap;
        X1.k_2.e(boxMaxSize, "$this$BoxWithConstraints");
        // When the caller did not supply stability bits for the scope, the scope is compared here:
        // 4 means changed, 2 means unchanged.
        if ((i & 6) == 0) {
            flags = (composer.changed(boxMaxSize) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        // The body is skipped only if the scope is unchanged, nothing forces recomposition, and
        // the composer allows skipping.
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1783442835, flags, -1, "com.quarivan.android.ui.SpaceOverviewView.<anonymous> (SpaceOverviewView.kt:350)");
        }
        B.y_2 boxScope = (B.y_2) boxMaxSize;
        // Wider than tall: landscape layout
        boolean isLandscape = Float.compare(boxScope.b(), boxScope.c()) > 0;
        W1.a_2 dismissAction = this.onDismiss;
        W1.e_2 focusAction = this.onFocus;
        W1.a_2 clickAction = this.onClickAction;
        W1.c_2 deleteAction = this.onSpaceDelete;
        W1.c_2 editAction = this.onSpaceEdit;
        W1.c_2 selectAction = this.onSpaceSelected;
        MutableState mutableState = this.dialogState;
        k0.a_2 hapticOwner = this.colorScheme;
        // The two branches use different outer group keys, so their remembered callbacks never
        // share slots when the orientation flips.
        if (isLandscape) {
            composer.startReplaceGroup(746451720);
            float boxHeight = boxScope.c();
            // Every callback is remembered in its own replace group with a fixed key. Adding,
            // removing or reordering these groups shifts the slots and mixes up the cached values.
            composer.startReplaceGroup(-1777029455);
            // A callback is rebuilt only when hapticOwner or its wrapped action changes. The same
            // instance otherwise survives recomposition.
            boolean selectChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) selectAction);
            Object rememberedSelect = composer.rememberedValue();
            if (selectChanged || rememberedSelect == Composer.Companion_2.getEmpty()) {
                // The trailing int picks which branch of the shared class runs. Landscape and
                // portrait pass different values, so they must not be swapped.
                rememberedSelect = new ForwardingCallback(hapticOwner, selectAction, 1);
                composer.updateRememberedValue(rememberedSelect);
            }
            W1.c_2 selectCallback = (W1.c_2) rememberedSelect;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777023757);
            boolean editChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) editAction);
            Object rememberedEdit = composer.rememberedValue();
            if (editChanged || rememberedEdit == Composer.Companion_2.getEmpty()) {
                rememberedEdit = new ForwardingCallback(hapticOwner, editAction, 5);
                composer.updateRememberedValue(rememberedEdit);
            }
            W1.c_2 editCallback = (W1.c_2) rememberedEdit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777017964);
            boolean deleteChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) deleteAction);
            Object rememberedDelete = composer.rememberedValue();
            if (deleteChanged || rememberedDelete == Composer.Companion_2.getEmpty()) {
                rememberedDelete = new ForwardingCallback(hapticOwner, deleteAction, 6);
                composer.updateRememberedValue(rememberedDelete);
            }
            W1.c_2 deleteCallback = (W1.c_2) rememberedDelete;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777012241);
            boolean clickChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) clickAction);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == Composer.Companion_2.getEmpty()) {
                rememberedClick = new ReportingAction(hapticOwner, clickAction, 5);
                composer.updateRememberedValue(rememberedClick);
            }
            W1.a_2 clickCallback = (W1.a_2) rememberedClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777006628);
            boolean focusChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) focusAction);
            Object rememberedFocus = composer.rememberedValue();
            if (focusChanged || rememberedFocus == Composer.Companion_2.getEmpty()) {
                rememberedFocus = new WindowStateHandler(hapticOwner, focusAction, 0);
                composer.updateRememberedValue(rememberedFocus);
            }
            W1.e_2 focusCallback = (W1.e_2) rememberedFocus;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777000567);
            // The dialog callbacks are compared only on hapticOwner. They are rebuilt just when
            // that changes or on first composition.
            boolean firstDialogChanged = composer.changedInstance(hapticOwner);
            Object rememberedFirstDialog = composer.rememberedValue();
            if (firstDialogChanged || rememberedFirstDialog == Composer.Companion_2.getEmpty()) {
                // Both dialog callbacks capture the same dialogState that drives the panel's
                // visibility further down.
                rememberedFirstDialog = new ChoiceClickHandler(hapticOwner, mutableState, 0);
                composer.updateRememberedValue(rememberedFirstDialog);
            }
            W1.c_2 firstDialogCallback = (W1.c_2) rememberedFirstDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776994070);
            boolean secondDialogChanged = composer.changedInstance(hapticOwner);
            Object rememberedSecondDialog = composer.rememberedValue();
            if (secondDialogChanged || rememberedSecondDialog == Composer.Companion_2.getEmpty()) {
                rememberedSecondDialog = new ChoiceClickHandler(hapticOwner, mutableState, 1);
                composer.updateRememberedValue(rememberedSecondDialog);
            }
            W1.c_2 secondDialogCallback = (W1.c_2) rememberedSecondDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776987863);
            boolean dismissChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) dismissAction);
            Object rememberedDismiss = composer.rememberedValue();
            if (dismissChanged || rememberedDismiss == Composer.Companion_2.getEmpty()) {
                rememberedDismiss = new ReportingAction(hapticOwner, dismissAction, 2);
                composer.updateRememberedValue(rememberedDismiss);
            }
            composer.endReplaceGroup();
            // Landscape gets only the box height. Portrait also receives threshold and maxHeight.
            SpaceOverviewLayouts.LandscapeLayout(this.spaceState, this.spaceData, boxHeight, this.innerPadding, this.edgePadding, selectCallback, editCallback, deleteCallback, clickCallback, focusCallback, firstDialogCallback, secondDialogCallback, (W1.a_2) rememberedDismiss, composer);
            composer.endReplaceGroup();
        } else {
            // This key differs from the landscape one so the two layouts keep separate slot
            // tables.
            composer.startReplaceGroup(748165121);
            float boxHeight = boxScope.c();
            composer.startReplaceGroup(-1776971983);
            boolean selectChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) selectAction);
            Object rememberedSelect = composer.rememberedValue();
            if (selectChanged || rememberedSelect == Composer.Companion_2.getEmpty()) {
                rememberedSelect = new ForwardingCallback(hapticOwner, selectAction, 2);
                composer.updateRememberedValue(rememberedSelect);
            }
            W1.c_2 selectCallback = (W1.c_2) rememberedSelect;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776966285);
            boolean editChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) editAction);
            Object rememberedEdit = composer.rememberedValue();
            if (editChanged || rememberedEdit == Composer.Companion_2.getEmpty()) {
                rememberedEdit = new ForwardingCallback(hapticOwner, editAction, 3);
                composer.updateRememberedValue(rememberedEdit);
            }
            W1.c_2 editCallback = (W1.c_2) rememberedEdit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776960492);
            boolean deleteChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) deleteAction);
            Object rememberedDelete = composer.rememberedValue();
            if (deleteChanged || rememberedDelete == Composer.Companion_2.getEmpty()) {
                rememberedDelete = new ForwardingCallback(hapticOwner, deleteAction, 4);
                composer.updateRememberedValue(rememberedDelete);
            }
            W1.c_2 deleteCallback = (W1.c_2) rememberedDelete;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776954769);
            boolean clickChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) clickAction);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == Composer.Companion_2.getEmpty()) {
                rememberedClick = new ReportingAction(hapticOwner, clickAction, 3);
                composer.updateRememberedValue(rememberedClick);
            }
            W1.a_2 clickCallback = (W1.a_2) rememberedClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776949156);
            boolean focusChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) focusAction);
            Object rememberedFocus = composer.rememberedValue();
            if (focusChanged || rememberedFocus == Composer.Companion_2.getEmpty()) {
                rememberedFocus = new WindowStateHandler(hapticOwner, focusAction, 1);
                composer.updateRememberedValue(rememberedFocus);
            }
            W1.e_2 focusCallback = (W1.e_2) rememberedFocus;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776943095);
            boolean firstDialogChanged = composer.changedInstance(hapticOwner);
            Object rememberedFirstDialog = composer.rememberedValue();
            if (firstDialogChanged || rememberedFirstDialog == Composer.Companion_2.getEmpty()) {
                rememberedFirstDialog = new ChoiceClickHandler(hapticOwner, mutableState, 2);
                composer.updateRememberedValue(rememberedFirstDialog);
            }
            W1.c_2 firstDialogCallback = (W1.c_2) rememberedFirstDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776936598);
            boolean secondDialogChanged = composer.changedInstance(hapticOwner);
            Object rememberedSecondDialog = composer.rememberedValue();
            if (secondDialogChanged || rememberedSecondDialog == Composer.Companion_2.getEmpty()) {
                rememberedSecondDialog = new ChoiceClickHandler(hapticOwner, mutableState, 3);
                composer.updateRememberedValue(rememberedSecondDialog);
            }
            W1.c_2 secondDialogCallback = (W1.c_2) rememberedSecondDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776930391);
            boolean dismissChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) dismissAction);
            Object rememberedDismiss = composer.rememberedValue();
            if (dismissChanged || rememberedDismiss == Composer.Companion_2.getEmpty()) {
                rememberedDismiss = new ReportingAction(hapticOwner, dismissAction, 4);
                composer.updateRememberedValue(rememberedDismiss);
            }
            composer.endReplaceGroup();
            SpaceOverviewLayouts.PortraitLayout(this.spaceState, this.spaceData, boxHeight, this.innerPadding, this.edgePadding, this.threshold, this.maxHeight, selectCallback, editCallback, deleteCallback, clickCallback, focusCallback, firstDialogCallback, secondDialogCallback, (W1.a_2) rememberedDismiss, composer);
            composer.endReplaceGroup();
        }
        // The toast reference is read once and handed to the content lambda, so its visibility
        // test and its content see the same object.
        I1.SpaceOverviewToast spaceOverviewToast = this.spaceState.toast;
        // The toast shows only when it exists and its message has at least one character. A null
        // toast or an empty message hides it.
        boolean showToast = spaceOverviewToast != null && spaceOverviewToast.message.length() > 0;
        s.P enterTransition = androidx.compose.animation.a_2.e(null, 3);
        s.S_2 exitTransition = androidx.compose.animation.a_2.f(null, 3);
        W.o_2 modifierCompanion = W.o_2.d;
        W.r_2 alignedModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.a_2.a.a(modifierCompanion, W.b_2.k), 16, 0.0f, 2);
        // Bottom padding grows from edgePadding by orientation. With edgePadding 8, landscape
        // yields 26 with a 24 gap, and portrait yields 22 with an 18 gap. Both values then go to
        // E.q_2.h.
        float bottomPadding = this.edgePadding;
        if (isLandscape) {
            bottomGap = new P0.g_2(24);
            bottomPadding += 18;
        } else {
            bottomGap = new P0.g_2(18);
            bottomPadding += 14;
        }
        W.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.o(alignedModifier, 0.0f, 0.0f, 0.0f, ((P0.g_2) E.q_2.h(bottomPadding, bottomGap)).d, 7);
        SpaceOverviewUiState spaceOverviewUiState = this.spaceState;
        W1.a_2 refresh = this.onRefresh;
        I1.ItemModel itemModel = this.spaceData;
        W1.c_2 open = this.onOpen;
        W1.a_2 dismiss = this.onDismiss;
        s.y_2.AnimatedVisibility(showToast, paddedModifier, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(-997554027, true, new SpaceOverviewToastContent(spaceOverviewToast, itemModel, spaceOverviewUiState, refresh, open, dismiss), composer, 54), composer, 200064, 16);
        // The panel is visible exactly while dialogState holds a non-null PanelTarget.
        PanelTarget panelTarget = (PanelTarget) mutableState.getValue();
        // AnimatedVisibility keeps composing its content during the exit animation. So
        // SpaceOverviewPanelContent can receive a null panelTarget while the panel fades out.
        s.y_2.AnimatedVisibility(panelTarget != null, androidx.compose.foundation.layout.c_2.c, androidx.compose.animation.a_2.e(null, 3), androidx.compose.animation.a_2.f(null, 3), null, ComposableLambdaKt.rememberComposableLambda(-376262722, true, new SpaceOverviewPanelContent(panelTarget, this.spaceState, this.spaceData, isLandscape, this.edgePadding, this.onFocus, this.onShare, this.onRename, this.onCopy, this.onSpaceDelete, this.onMove, this.dialogState), composer, 54), composer, 200112, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
