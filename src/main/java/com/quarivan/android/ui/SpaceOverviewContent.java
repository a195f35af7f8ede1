/*
 * Lays out the space overview inside BoxWithConstraints. It picks a landscape or portrait layout
 * from the box's constraints and hands that layout wrapped callbacks, each pairing the
 * HapticFeedback with one of the given actions. The wrappers are remembered and rebuilt only when
 * the HapticFeedback or the wrapped action changes. Over the layout it draws two animated
 * overlays: a toast at the bottom while the state carries a non-empty message, and a panel while
 * dialogState holds a WindowMarker. dialogState is shared between the two dialog wrappers and the
 * panel, which also gets the share, rename, copy, move, delete and focus actions directly.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.unit.Dp;
import app.remote.RemoteUiStrings;
import app.remote.SpaceOverviewToast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SpaceOverviewContent implements Function3 {

    public final SpaceOverviewUiState spaceState;
    public final RemoteUiStrings spaceData;
    public final float innerPadding;
    public final float edgePadding;
    /**
     * Holds the HapticFeedback passed as hapticOwner. Every remembered wrapper is keyed on this
     * instance.
     */
    public final HapticFeedback colorScheme;
    public final Function1 onSpaceSelected;
    public final Function1 onSpaceEdit;
    public final Function1 onSpaceDelete;
    public final Function0 onClickAction;
    public final Function2 onFocus;
    public final Function0 onDismiss;
    /**
     * threshold and maxHeight are used only by the portrait layout.
     */
    public final float threshold;
    public final float maxHeight;
    /**
     * Holds a WindowMarker or null. The SpaceWindowSelectHandler wrappers receive it, and a
     * non-null value makes the panel overlay visible.
     */
    public final MutableState dialogState;
    public final Function0 onRefresh;
    public final Function1 onOpen;
    /**
     * onShare, onRename, onCopy and onMove are passed only to the panel overlay, never to either
     * layout.
     */
    public final Function1 onShare;
    public final Function1 onRename;
    public final Function1 onCopy;
    public final Function1 onMove;

    public SpaceOverviewContent(SpaceOverviewUiState spaceState, RemoteUiStrings spaceData, float innerPadding, float edgePadding, HapticFeedback hapticOwner, Function1 onSpaceSelected,
                                Function1 onSpaceEdit, Function1 onSpaceDelete, Function0 onClickAction, Function2 onFocus, Function0 onDismiss,
                                float threshold, float maxHeight, MutableState dialogState, Function0 onRefresh, Function1 onOpen, Function1 onShare,
                                Function1 onRename, Function1 onCopy, Function1 onMove) {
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
        invoke((BoxWithConstraintsScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(BoxWithConstraintsScope boxMaxSize, Composer composer, int i) {
        int flags;
        Dp bottomGap;
        Intrinsics.checkNotNullParameter(boxMaxSize, "$this$BoxWithConstraints");
        // When the caller has not settled the scope's change state, it is worked out here: 4 if
        // the scope changed, 2 if not, ORed into i.
        if ((i & 6) == 0) {
            flags = (composer.changed(boxMaxSize) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        // Worked example: with i = 16 and an unchanged scope, flags = 18 and 18 & 19 = 18, so the
        // body is skipped if the composer allows it. With a changed scope, flags = 20 and 20 & 19
        // = 16, so it recomposes. The return comes before the trace start, so no unmatched trace
        // end can follow.
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1783442835, flags, -1, "com.quarivan.android.ui.SpaceOverviewView.<anonymous> (SpaceOverviewView.kt:350)");
        }
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) boxMaxSize;
        // Wider than tall: landscape layout
        boolean isLandscape = Float.compare(B.y_2.b(boxScope), B.y_2.c(boxScope)) > 0;
        Function0 dismissAction = this.onDismiss;
        Function2 focusAction = this.onFocus;
        Function0 clickAction = this.onClickAction;
        Function1 deleteAction = this.onSpaceDelete;
        Function1 editAction = this.onSpaceEdit;
        Function1 selectAction = this.onSpaceSelected;
        MutableState mutableState = this.dialogState;
        HapticFeedback hapticOwner = this.colorScheme;
        // Each orientation has its own replace group key. When the orientation flips, the other
        // group's remembered wrappers are replaced instead of reused.
        if (isLandscape) {
            composer.startReplaceGroup(746451720);
            float boxHeight = B.y_2.c(boxScope);
            composer.startReplaceGroup(-1777029455);
            // This wrapper is rebuilt when either the HapticFeedback instance or the selection
            // action changes; the same pattern applies to each block below.
            boolean selectChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) selectAction);
            Object rememberedSelect = composer.rememberedValue();
            if (selectChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                // The landscape branch uses ForwardingCallback kinds 1, 5 and 6, ReportingAction
                // kinds 5 and 2, WindowStateHandler kind 0 and SpaceWindowSelectHandler kinds 0
                // and 1.
                rememberedSelect = new ForwardingCallback(hapticOwner, selectAction, 1);
                composer.updateRememberedValue(rememberedSelect);
            }
            Function1 selectCallback = (Function1) rememberedSelect;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777023757);
            boolean editChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) editAction);
            Object rememberedEdit = composer.rememberedValue();
            if (editChanged || rememberedEdit == Composer.Companion.getEmpty()) {
                rememberedEdit = new ForwardingCallback(hapticOwner, editAction, 5);
                composer.updateRememberedValue(rememberedEdit);
            }
            Function1 editCallback = (Function1) rememberedEdit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777017964);
            boolean deleteChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) deleteAction);
            Object rememberedDelete = composer.rememberedValue();
            if (deleteChanged || rememberedDelete == Composer.Companion.getEmpty()) {
                rememberedDelete = new ForwardingCallback(hapticOwner, deleteAction, 6);
                composer.updateRememberedValue(rememberedDelete);
            }
            Function1 deleteCallback = (Function1) rememberedDelete;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777012241);
            boolean clickChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) clickAction);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = new ReportingAction(hapticOwner, clickAction, 5);
                composer.updateRememberedValue(rememberedClick);
            }
            Function0 clickCallback = (Function0) rememberedClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777006628);
            boolean focusChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) focusAction);
            Object rememberedFocus = composer.rememberedValue();
            if (focusChanged || rememberedFocus == Composer.Companion.getEmpty()) {
                rememberedFocus = new WindowStateHandler(hapticOwner, focusAction, 0);
                composer.updateRememberedValue(rememberedFocus);
            }
            Function2 focusCallback = (Function2) rememberedFocus;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1777000567);
            // The two dialog wrappers are keyed only on the HapticFeedback instance. dialogState
            // is captured when the wrapper is created.
            boolean firstDialogChanged = composer.changedInstance(hapticOwner);
            Object rememberedFirstDialog = composer.rememberedValue();
            if (firstDialogChanged || rememberedFirstDialog == Composer.Companion.getEmpty()) {
                rememberedFirstDialog = new SpaceWindowSelectHandler(hapticOwner, mutableState, 0);
                composer.updateRememberedValue(rememberedFirstDialog);
            }
            Function1 firstDialogCallback = (Function1) rememberedFirstDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776994070);
            boolean secondDialogChanged = composer.changedInstance(hapticOwner);
            Object rememberedSecondDialog = composer.rememberedValue();
            if (secondDialogChanged || rememberedSecondDialog == Composer.Companion.getEmpty()) {
                rememberedSecondDialog = new SpaceWindowSelectHandler(hapticOwner, mutableState, 1);
                composer.updateRememberedValue(rememberedSecondDialog);
            }
            Function1 secondDialogCallback = (Function1) rememberedSecondDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776987863);
            boolean dismissChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) dismissAction);
            Object rememberedDismiss = composer.rememberedValue();
            if (dismissChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
                rememberedDismiss = new ReportingAction(hapticOwner, dismissAction, 2);
                composer.updateRememberedValue(rememberedDismiss);
            }
            composer.endReplaceGroup();
            // The dismiss wrapper is cast inline rather than stored in a local. threshold and
            // maxHeight are not passed in this orientation.
            SpaceOverviewLayouts.LandscapeLayout(this.spaceState, this.spaceData, boxHeight, this.innerPadding, this.edgePadding, selectCallback, editCallback, deleteCallback, clickCallback, focusCallback, firstDialogCallback, secondDialogCallback, (Function0) rememberedDismiss, composer);
            composer.endReplaceGroup();
        } else {
            // Mirrors the landscape branch with the portrait kinds: ForwardingCallback 2, 3 and 4,
            // ReportingAction 3 and 4, WindowStateHandler 1 and SpaceWindowSelectHandler 2 and 3.
            composer.startReplaceGroup(748165121);
            float boxHeight = B.y_2.c(boxScope);
            composer.startReplaceGroup(-1776971983);
            boolean selectChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) selectAction);
            Object rememberedSelect = composer.rememberedValue();
            if (selectChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                rememberedSelect = new ForwardingCallback(hapticOwner, selectAction, 2);
                composer.updateRememberedValue(rememberedSelect);
            }
            Function1 selectCallback = (Function1) rememberedSelect;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776966285);
            boolean editChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) editAction);
            Object rememberedEdit = composer.rememberedValue();
            if (editChanged || rememberedEdit == Composer.Companion.getEmpty()) {
                rememberedEdit = new ForwardingCallback(hapticOwner, editAction, 3);
                composer.updateRememberedValue(rememberedEdit);
            }
            Function1 editCallback = (Function1) rememberedEdit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776960492);
            boolean deleteChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) deleteAction);
            Object rememberedDelete = composer.rememberedValue();
            if (deleteChanged || rememberedDelete == Composer.Companion.getEmpty()) {
                rememberedDelete = new ForwardingCallback(hapticOwner, deleteAction, 4);
                composer.updateRememberedValue(rememberedDelete);
            }
            Function1 deleteCallback = (Function1) rememberedDelete;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776954769);
            boolean clickChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) clickAction);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = new ReportingAction(hapticOwner, clickAction, 3);
                composer.updateRememberedValue(rememberedClick);
            }
            Function0 clickCallback = (Function0) rememberedClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776949156);
            boolean focusChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) focusAction);
            Object rememberedFocus = composer.rememberedValue();
            if (focusChanged || rememberedFocus == Composer.Companion.getEmpty()) {
                rememberedFocus = new WindowStateHandler(hapticOwner, focusAction, 1);
                composer.updateRememberedValue(rememberedFocus);
            }
            Function2 focusCallback = (Function2) rememberedFocus;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776943095);
            boolean firstDialogChanged = composer.changedInstance(hapticOwner);
            Object rememberedFirstDialog = composer.rememberedValue();
            if (firstDialogChanged || rememberedFirstDialog == Composer.Companion.getEmpty()) {
                rememberedFirstDialog = new SpaceWindowSelectHandler(hapticOwner, mutableState, 2);
                composer.updateRememberedValue(rememberedFirstDialog);
            }
            Function1 firstDialogCallback = (Function1) rememberedFirstDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776936598);
            boolean secondDialogChanged = composer.changedInstance(hapticOwner);
            Object rememberedSecondDialog = composer.rememberedValue();
            if (secondDialogChanged || rememberedSecondDialog == Composer.Companion.getEmpty()) {
                rememberedSecondDialog = new SpaceWindowSelectHandler(hapticOwner, mutableState, 3);
                composer.updateRememberedValue(rememberedSecondDialog);
            }
            Function1 secondDialogCallback = (Function1) rememberedSecondDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1776930391);
            boolean dismissChanged = composer.changedInstance(hapticOwner) | composer.changed((Object) dismissAction);
            Object rememberedDismiss = composer.rememberedValue();
            if (dismissChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
                rememberedDismiss = new ReportingAction(hapticOwner, dismissAction, 4);
                composer.updateRememberedValue(rememberedDismiss);
            }
            composer.endReplaceGroup();
            // Unlike the landscape call, this one also receives threshold and maxHeight.
            SpaceOverviewLayouts.PortraitLayout(this.spaceState, this.spaceData, boxHeight, this.innerPadding, this.edgePadding, this.threshold, this.maxHeight, selectCallback, editCallback, deleteCallback, clickCallback, focusCallback, firstDialogCallback, secondDialogCallback, (Function0) rememberedDismiss, composer);
            composer.endReplaceGroup();
        }
        SpaceOverviewToast spaceOverviewToast = this.spaceState.toast;
        // A null toast and a toast with an empty message are both treated as nothing to show.
        boolean showToast = spaceOverviewToast != null && spaceOverviewToast.message.length() > 0;
        EnterTransition enterTransition = androidx.compose.animation.a_2.e(null, 3);
        ExitTransition exitTransition = androidx.compose.animation.a_2.f(null, 3);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Anchors the toast to the bottom center of the box before bottom padding is added.
        Modifier alignedModifier = androidx.compose.foundation.layout.b_2.m(BoxScopeInstance.INSTANCE.align(modifierCompanion, Alignment.Companion.getBottomCenter()), 16, 0.0f, 2);
        float bottomPadding = this.edgePadding;
        // The bottom spacing depends on orientation. For example, with edgePadding 12 in
        // landscape, bottomPadding becomes 30 and the gap comes from box(24). In portrait it
        // becomes 26 with box(18).
        if (isLandscape) {
            bottomGap = P0.g_2.box(24);
            bottomPadding += 18;
        } else {
            bottomGap = P0.g_2.box(18);
            bottomPadding += 14;
        }
        // Only the bottom edge is padded, using the value E.q_2.h derives from bottomPadding and
        // bottomGap.
        Modifier paddedModifier = androidx.compose.foundation.layout.b_2.o(alignedModifier, 0.0f, 0.0f, 0.0f, P0.g_2.d(E.q_2.h(bottomPadding, bottomGap)), 7);
        SpaceOverviewUiState spaceOverviewUiState = this.spaceState;
        Function0 refresh = this.onRefresh;
        RemoteUiStrings itemModel = this.spaceData;
        Function1 open = this.onOpen;
        Function0 dismiss = this.onDismiss;
        // The toast content gets the same toast object that decided visibility, along with the
        // state, strings and the refresh, open and dismiss actions.
        AnimatedVisibilityKt.AnimatedVisibility(showToast, paddedModifier, enterTransition, exitTransition, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-997554027, true, new SpaceOverviewToastContent(spaceOverviewToast, itemModel, spaceOverviewUiState, refresh, open, dismiss), composer, 54), composer, 200064, 16);
        // Reading the state during composition makes this block recompose when dialogState
        // changes.
        WindowMarker panelTarget = (WindowMarker) mutableState.getValue();
        // The panel is visible while panelTarget is non-null. It receives the orientation flag and
        // edgePadding so it can place itself, plus the window actions, including onSpaceDelete and
        // onFocus unwrapped.
        AnimatedVisibilityKt.AnimatedVisibility(panelTarget != null, androidx.compose.foundation.layout.c_2.c, androidx.compose.animation.a_2.e(null, 3), androidx.compose.animation.a_2.f(null, 3), null, (Function3) ComposableLambdaKt.rememberComposableLambda(-376262722, true, new SpaceOverviewPanelContent(panelTarget, this.spaceState, this.spaceData, isLandscape, this.edgePadding, this.onFocus, this.onShare, this.onRename, this.onCopy, this.onSpaceDelete, this.onMove, this.dialogState), composer, 54), composer, 200112, 16);
        // Pairs with the traceEventStart above; both are guarded by the same tracing check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
