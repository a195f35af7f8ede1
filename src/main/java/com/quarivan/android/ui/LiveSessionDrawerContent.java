/*
 * Content of an AnimatedVisibility block that shows one of two drawers. When drawerOpenState holds
 * true and the session's app list passes LiveSessionScreenKt.hasApps, it shows the right-hand
 * drawer shell with an AppDrawerContent body. Otherwise it builds a large set of handlers and
 * passes them, with the UI state and layout flags, to LandscapeControlDrawerPanel. Each handler is
 * a small action object remembered in the composition and rebuilt only when the inputs it is keyed
 * on change, so the panel gets stable handler instances across recompositions. Many handlers
 * capture the MutableState fields shared across the screen, and several are built from onAction
 * together with another callback or state.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function3 content lambda for AnimatedVisibility; apart from the handlers it remembers in the
 * composition, it holds only the values passed to its constructor.
 */
public final class LiveSessionDrawerContent implements Function3 {
    public final SessionUiState uiState;
    public final Function0 onAction;
    public final float drawerWidth;
    public final boolean isLandscape;
    public final boolean isConnected;
    public final SessionController sessionController;
    public final Function1 onSettingsClick;
    public final Function0 onDrawerToggle;
    /**
     * Keys the rebuild of the spaceAction and detailAction handlers, both of which capture it.
     */
    public final ModifierKeyState navigationState;
    public final Function0 onPanelAction;
    public final Function0 onRefresh;
    public final Function0 onDisplayChange;
    public final Function0 onQualityChange;
    public final Function0 onBitrateChange;
    public final Function0 onFpsChange;
    public final Function0 onResolutionChange;
    /**
     * Boolean flag read at the start of every composition; together with hasApps it selects which
     * drawer is shown.
     */
    public final MutableState drawerOpenState;
    public final MutableState panelVisibleState;
    public final MutableState menuOpenState;
    public final MutableState settingsOpenState;
    public final MutableState overlayVisibleState;
    public final MutableState expandedState;
    public final MutableState selectedTabState;
    public final MutableState pendingActionState;
    public final MutableState sheetState;
    /**
     * FocusRequester captured only by the ToggleAction handler passed to the panel as fpsCallback.
     */
    public final FocusRequester scrollState;
    public final MutableState dialogState;
    public final MutableState statsState;
    public final MutableState qualityState;
    public final MutableState bitrateState;

    public LiveSessionDrawerContent(SessionUiState uiState, Function0 onAction, float drawerWidth, boolean isLandscape, boolean isConnected, SessionController sessionController, Function1 onSettingsClick, Function0 onDrawerToggle, ModifierKeyState navigationState, Function0 onPanelAction, Function0 refreshCallback, Function0 onDisplayChange, Function0 onQualityChange, Function0 onBitrateChange, Function0 onFpsChange, Function0 resolutionCallback, MutableState drawerOpenState, MutableState panelVisibleState, MutableState menuOpenState, MutableState settingsOpenState, MutableState overlayVisibleState, MutableState expandedState, MutableState selectedTabState, MutableState pendingActionParam, MutableState sheetParam, FocusRequester scrollParam, MutableState dialogParam, MutableState statsParam, MutableState qualityParam, MutableState bitrateParam) {
        this.uiState = uiState;
        this.onAction = onAction;
        this.drawerWidth = drawerWidth;
        this.isLandscape = isLandscape;
        this.isConnected = isConnected;
        this.sessionController = sessionController;
        this.onSettingsClick = onSettingsClick;
        this.onDrawerToggle = onDrawerToggle;
        this.navigationState = navigationState;
        this.onPanelAction = onPanelAction;
        this.onRefresh = refreshCallback;
        this.onDisplayChange = onDisplayChange;
        this.onQualityChange = onQualityChange;
        this.onBitrateChange = onBitrateChange;
        this.onFpsChange = onFpsChange;
        this.onResolutionChange = resolutionCallback;
        this.drawerOpenState = drawerOpenState;
        this.panelVisibleState = panelVisibleState;
        this.menuOpenState = menuOpenState;
        this.settingsOpenState = settingsOpenState;
        this.overlayVisibleState = overlayVisibleState;
        this.expandedState = expandedState;
        this.selectedTabState = selectedTabState;
        this.pendingActionState = pendingActionParam;
        this.sheetState = sheetParam;
        this.scrollState = scrollParam;
        this.dialogState = dialogParam;
        this.statsState = statsParam;
        this.qualityState = qualityParam;
        this.bitrateState = bitrateParam;
    }

    /**
     * Bridge for the erased Function3 signature: the third argument arrives boxed as a Number and
     * is unboxed to the int change mask before delegating.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * This body has no skip check, so each invocation re-emits the chosen drawer; handler
     * identities still stay stable through the remembered slots.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope AnimatedVisibility, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(844253911, i, -1, "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous> (MainActivity.kt:2868)");
        }
        SessionUiState stateUiState = uiState;
        SessionController controller = sessionController;
        // The state value is read before hasApps, so this composition is subscribed to
        // drawerOpenState on every pass; when it holds false, hasApps is not called and the
        // control panel branch runs.
        if (((Boolean) drawerOpenState.getValue()).booleanValue() && LiveSessionScreenKt.hasApps(stateUiState.getApps())) {
            composer.startReplaceGroup(840918787);
            Function0 callback = onAction;
            // The shell gets onAction directly and a body of AppDrawerContent that captures the
            // state, controller, onAction and panelVisibleState; the composable lambda is
            // remembered under its own key, so its instance persists across recompositions.
            SessionControlDrawerKt.LandscapeRightDrawerShell(callback, null, ComposableLambdaKt.rememberComposableLambda(2036671395, true, new AppDrawerContent(stateUiState, controller, callback, this.panelVisibleState), composer, 54), composer, 390, 2);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(842140931);
            // The first flag comes through LiveSessionScreenKt.readToggle and the other two
            // straight from getValue; all three are passed to the panel as plain booleans.
            boolean drawerMenuOpen = LiveSessionScreenKt.readToggle(this.menuOpenState);
            boolean drawerSettingsOpen = ((Boolean) this.settingsOpenState.getValue()).booleanValue();
            boolean drawerOverlayVisible = ((Boolean) this.overlayVisibleState.getValue()).booleanValue();
            composer.startReplaceGroup(-1496842257);
            // changedInstance compares by identity, so a new SessionController instance rebuilds
            // this SessionActionRunner (tag 20).
            boolean changed1 = composer.changedInstance(controller);
            Object it = composer.rememberedValue();
            if (changed1 || it == Composer.Companion.getEmpty()) {
                it = new SessionActionRunner(controller, 20);
                composer.updateRememberedValue(it);
            }
            Function0 diagnosticsAction = (Function0) it;
            // E.q_2.i is called with a group key, and its result is treated as the remembered
            // slot; because the handler is created only when that slot is empty, this
            // CloseOnBackAction (tag 2) is built once and not rebuilt even if onAction changes
            // later.
            Object it2 = E.q_2.i(composer, -1496836117);
            if (it2 == Composer.Companion.getEmpty()) {
                it2 = new CloseOnBackAction(this.onAction, this.panelVisibleState, 2);
                composer.updateRememberedValue(it2);
            }
            Function0 settingsSectionAction = (Function0) it2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1496830724);
            // The non-short-circuit | evaluates both changedInstance calls on every pass, which
            // keeps the slot sequence aligned; the handler is rebuilt when either uiState or
            // navigationState is a different instance.
            boolean changedArgs = composer.changedInstance(stateUiState) | composer.changedInstance(this.navigationState);
            Object it3 = composer.rememberedValue();
            if (changedArgs || it3 == Composer.Companion.getEmpty()) {
                // Besides the two keyed inputs, it captures onAction and four MutableState fields;
                // those are not keys, so the instances present at build time stay in use.
                it3 = new SpaceOverviewDismissAction(this.onAction, stateUiState, this.navigationState, this.expandedState, this.selectedTabState, this.menuOpenState, this.pendingActionState);
                composer.updateRememberedValue(it3);
            }
            Function0 spaceAction = (Function0) it3;
            Object it4 = E.q_2.i(composer, -1496813108);
            if (it4 == Composer.Companion.getEmpty()) {
                // Built once, like the other handlers created only on an empty slot, from onAction
                // and four state fields with tag 1.
                it4 = new ToggleAction2(this.onAction, this.settingsOpenState, this.sheetState, this.drawerOpenState, this.expandedState, 1);
                composer.updateRememberedValue(it4);
            }
            Function0 controlsAction = (Function0) it4;
            // The boolean returned by E.q_2.y for the group key and the controller decides, along
            // with an empty slot, whether this SessionCommandCallback (tag 22) is rebuilt; the
            // same pattern repeats for each controller-based handler below.
            boolean changedArgs2 = E.q_2.y(composer, -1496807146, controller);
            Object it5 = composer.rememberedValue();
            if (changedArgs2 || it5 == Composer.Companion.getEmpty()) {
                it5 = new SessionCommandCallback(controller, 22);
                composer.updateRememberedValue(it5);
            }
            Function1 sessionSettingsCallback = (Function1) it5;
            boolean changedArgs3 = E.q_2.y(composer, -1496804825, controller);
            Object it6 = composer.rememberedValue();
            if (changedArgs3 || it6 == Composer.Companion.getEmpty()) {
                it6 = new SessionActionRunner(controller, 23);
                composer.updateRememberedValue(it6);
            }
            Function0 qualityCallback = (Function0) it6;
            boolean changedArgs4 = E.q_2.y(composer, -1496802010, controller);
            Object it7 = composer.rememberedValue();
            if (changedArgs4 || it7 == Composer.Companion.getEmpty()) {
                it7 = new SessionActionRunner(controller, 24);
                composer.updateRememberedValue(it7);
            }
            Function0 bitrateCallback = (Function0) it7;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1496797428);
            // Keyed on the isConnected value because ToggleAction captures the boolean itself, not
            // a state; without the key, a flip of the connection flag would leave the handler
            // holding the old value.
            boolean changedSign = composer.changed(this.isConnected);
            Object it8 = composer.rememberedValue();
            if (changedSign || it8 == Composer.Companion.getEmpty()) {
                it8 = new ToggleAction(this.isConnected, this.scrollState, this.settingsOpenState, this.expandedState, this.dialogState, 3);
                composer.updateRememberedValue(it8);
            }
            Function0 fpsCallback = (Function0) it8;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1496794645);
            // Local copy of the field; every handler below that takes onAction gets this same
            // instance.
            Function0 onAction = this.onAction;
            boolean changedArgs5 = composer.changedInstance(this.navigationState);
            Object it9 = composer.rememberedValue();
            if (changedArgs5 || it9 == Composer.Companion.getEmpty()) {
                // Rebuilt only when navigationState changes instance; onAction and the four states
                // are captured as they are at build time.
                it9 = new StateSetterAction2(onAction, this.navigationState, this.menuOpenState, this.expandedState, this.settingsOpenState, this.selectedTabState, 1);
                composer.updateRememberedValue(it9);
            }
            Function0 detailAction = (Function0) it9;
            boolean stateChangedPair = E.q_2.y(composer, -1496777742, controller);
            Object it10 = composer.rememberedValue();
            if (stateChangedPair || it10 == Composer.Companion.getEmpty()) {
                it10 = new SessionActionRunner(controller, 25);
                composer.updateRememberedValue(it10);
            }
            Function0 showQualityAction = (Function0) it10;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1496775584);
            // ChainedAction pairs onAction with onRefresh (tag 1) and is keyed only on onRefresh;
            // composer.changed compares by equality.
            Function0 stateAction = this.onRefresh;
            boolean pairChanged = composer.changed(stateAction);
            Object it11 = composer.rememberedValue();
            if (pairChanged || it11 == Composer.Companion.getEmpty()) {
                it11 = new ChainedAction(onAction, stateAction, 1);
                composer.updateRememberedValue(it11);
            }
            Function0 showBitrateAction = (Function0) it11;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1496770705);
            // Same pattern as the previous handler, with onDisplayChange and tag 2.
            Function0 storeAction = this.onDisplayChange;
            boolean showFpsChanged = composer.changed(storeAction);
            Object it12 = composer.rememberedValue();
            if (showFpsChanged || it12 == Composer.Companion.getEmpty()) {
                it12 = new ChainedAction(onAction, storeAction, 2);
                composer.updateRememberedValue(it12);
            }
            Function0 showResolutionAction = (Function0) it12;
            Object it13 = E.q_2.i(composer, -1496765522);
            if (it13 == Composer.Companion.getEmpty()) {
                // The three CloseOnBackAction handlers here use tags 3, 4 and 5 with statsState,
                // qualityState and bitrateState; each is built once per group.
                it13 = new CloseOnBackAction(onAction, statsState, 3);
                composer.updateRememberedValue(it13);
            }
            Function0 historyAction = (Function0) it13;
            Object it14 = E.q_2.i(composer, -1496760278);
            if (it14 == Composer.Companion.getEmpty()) {
                it14 = new CloseOnBackAction(onAction, qualityState, 4);
                composer.updateRememberedValue(it14);
            }
            Function0 drawerAction = (Function0) it14;
            boolean androidWarpChanged = E.q_2.y(composer, -1496755409, controller);
            Object it15 = composer.rememberedValue();
            if (androidWarpChanged || it15 == Composer.Companion.getEmpty()) {
                it15 = new SessionActionRunner(controller, 26);
                composer.updateRememberedValue(it15);
            }
            Function0 presentModeAction = (Function0) it15;
            Object it16 = E.q_2.i(composer, -1496751792);
            if (it16 == Composer.Companion.getEmpty()) {
                it16 = new CloseOnBackAction(onAction, bitrateState, 5);
                composer.updateRememberedValue(it16);
            }
            Function0 audioQualityAction = (Function0) it16;
            boolean gamutChanged = E.q_2.y(composer, -1496742346, controller);
            Object it17 = composer.rememberedValue();
            if (gamutChanged || it17 == Composer.Companion.getEmpty()) {
                it17 = new SessionActionRunner(controller, 27);
                composer.updateRememberedValue(it17);
            }
            Function0 audioFilterAction = (Function0) it17;
            boolean warpChanged = E.q_2.y(composer, -1496739848, controller);
            Object it18 = composer.rememberedValue();
            if (warpChanged || it18 == Composer.Companion.getEmpty()) {
                it18 = new SessionCommandCallback(controller, 23);
                composer.updateRememberedValue(it18);
            }
            Function1 toneCallback = (Function1) it18;
            Object it19 = E.q_2.i(composer, -1496735336);
            if (it19 == Composer.Companion.getEmpty()) {
                // StateSetterAction (tag 5) over overlayVisibleState, the same state whose value
                // reaches the panel as drawerOverlayVisible; built once.
                it19 = new StateSetterAction(this.overlayVisibleState, 5);
                composer.updateRememberedValue(it19);
            }
            Function0 cursorThemeAction = (Function0) it19;
            boolean changedSignFlag = E.q_2.y(composer, -1496732990, controller);
            Object it20 = composer.rememberedValue();
            if (changedSignFlag || it20 == Composer.Companion.getEmpty()) {
                // SessionActionRunner tags in this branch run from 20 to 27 with each used once,
                // and SessionCommandCallback tags are 21, 22 and 23.
                it20 = new SessionActionRunner(controller, 21);
                composer.updateRememberedValue(it20);
            }
            Function0 outputsAction = (Function0) it20;
            boolean micChanged = E.q_2.y(composer, -1496730433, controller);
            Object it21 = composer.rememberedValue();
            if (micChanged || it21 == Composer.Companion.getEmpty()) {
                it21 = new SessionActionRunner(controller, 22);
                composer.updateRememberedValue(it21);
            }
            Function0 inputsAction = (Function0) it21;
            boolean cursorFxChanged = E.q_2.y(composer, -1496727656, controller);
            Object it22 = composer.rememberedValue();
            if (cursorFxChanged || it22 == Composer.Companion.getEmpty()) {
                it22 = new SessionCommandCallback(controller, 21);
                composer.updateRememberedValue(it22);
            }
            Function1 cursorFxCallback = (Function1) it22;
            // Closes the last handler group; every startReplaceGroup in this branch must stay
            // paired with its end.
            composer.endReplaceGroup();
            // Arguments are matched only by position, and many handlers share the Function0 type,
            // so swapping two of them would still compile but route clicks to the wrong action.
            // The seventh argument is a fixed false, the final handler slot is null, and the
            // trailing integers are Compose change and default masks.
            SessionControlDrawerKt.LandscapeControlDrawerPanel(stateUiState, drawerWidth, isLandscape, isConnected, drawerMenuOpen, drawerSettingsOpen, false, drawerOverlayVisible, onAction, diagnosticsAction, onSettingsClick, onDrawerToggle, settingsSectionAction, spaceAction, controlsAction, sessionSettingsCallback, qualityCallback, bitrateCallback, onPanelAction, fpsCallback, detailAction, showQualityAction, showBitrateAction, showResolutionAction, historyAction, drawerAction, presentModeAction, onQualityChange, audioQualityAction, onBitrateChange, onFpsChange, audioFilterAction, toneCallback, onResolutionChange, cursorThemeAction, outputsAction, inputsAction, cursorFxCallback, null, composer, 100663296, 24960, 100884480, 27648, 0, 128);
            composer.endReplaceGroup();
        }
        // Matches the traceEventStart guarded by the same check at the top.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
