/*
 * Captures the full state and callback set for a landscape session control drawer and, when
 * Compose invokes it, forwards everything to
 * SessionControlDrawerKt.renderSessionControlDrawerDefault. The constructor stores a
 * SessionUiState, a zoom float, six booleans, 26 zero-argument callbacks and 4 one-argument
 * callbacks, and nothing is computed or changed here. The generic invoke unboxes the Composer and
 * flag int and delegates to the typed invoke. The typed invoke either skips the group or makes the
 * single render call between optional trace markers.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LandscapeDrawerPanel implements Function2 {
    public final SessionUiState uiState;
    public final float $zoomLevel;
    /**
     * The six booleans are forwarded in this field order right after the zoom level. Because they
     * share a type, swapping two constructor arguments compiles yet silently swaps their meaning
     * in the rendered drawer.
     */
    public final boolean $landscape;
    public final boolean $expanded;
    public final boolean $connected;
    public final boolean $keyboardVisible;
    public final boolean $pipSupported;
    public final boolean $enabled;
    /**
     * Callbacks from here down to $shutdown are forwarded in declaration order. Only
     * onRequestMediaTimeline, onCommand, $launchApp and $shutdown are Function1 and take an
     * argument; every other callback field is a Function0.
     */
    public final Function0 onAction;
    public final Function0 onAction1;
    public final Function1 onRequestMediaTimeline;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function1 onCommand;
    public final Function0 $showMenu;
    public final Function0 $showPanel;
    public final Function0 onRemoteReboot;
    public final Function0 $showWorld;
    public final Function0 onKeyboardModeModalChange;
    public final Function0 setUiState;
    public final Function0 setZoomLevel;
    public final Function0 $onZoomOutInput;
    public final Function0 $onZoomInInput;
    public final Function0 $selectShortcutName;
    public final Function0 $migrateShortcutName;
    public final Function0 $deleteShortcutName;
    public final Function0 $exportShortcutGroup;
    public final Function0 $importShortcutGroup;
    public final Function0 $openAsyncIntent;
    public final Function0 $saveUiintentLauncherShortcut;
    public final Function1 $launchApp;
    public final Function0 $launchAppFromSetup;
    public final Function0 $openInstalledOrStorePackage;
    public final Function0 $launchAppFromLauncher;
    public final Function0 $updateAppCoverFromImagePicker;
    public final Function1 $shutdown;

    /**
     * Argument n is stored into the n-th field, one to one. With 38 parameters, most of them
     * Function0, a positional mix-up is not caught by type checking and would bind a callback to
     * the wrong drawer control.
     */
    public LandscapeDrawerPanel(SessionUiState sessionUiState, float f, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function1 function12, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, Function0 function014, Function0 function015, Function0 function016, Function0 function017, Function0 function018, Function0 function019, Function0 function020, Function0 function021, Function0 function022, Function1 function13, Function0 function023, Function0 function024, Function0 function025, Function0 function026, Function1 function14) {
        this.uiState = sessionUiState;
        this.$zoomLevel = f;
        this.$landscape = z;
        this.$expanded = z2;
        this.$connected = z3;
        this.$keyboardVisible = z4;
        this.$pipSupported = z5;
        this.$enabled = z6;
        this.onAction = function0;
        this.onAction1 = function02;
        this.onRequestMediaTimeline = function1;
        this.onAction2 = function03;
        this.onAction3 = function04;
        this.onAction4 = function05;
        this.onAction5 = function06;
        this.onCommand = function12;
        this.$showMenu = function07;
        this.$showPanel = function08;
        this.onRemoteReboot = function09;
        this.$showWorld = function010;
        this.onKeyboardModeModalChange = function011;
        this.setUiState = function012;
        this.setZoomLevel = function013;
        this.$onZoomOutInput = function014;
        this.$onZoomInInput = function015;
        this.$selectShortcutName = function016;
        this.$migrateShortcutName = function017;
        this.$deleteShortcutName = function018;
        this.$exportShortcutGroup = function019;
        this.$importShortcutGroup = function020;
        this.$openAsyncIntent = function021;
        this.$saveUiintentLauncherShortcut = function022;
        this.$launchApp = function13;
        this.$launchAppFromSetup = function023;
        this.$openInstalledOrStorePackage = function024;
        this.$launchAppFromLauncher = function025;
        this.$updateAppCoverFromImagePicker = function026;
        this.$shutdown = function14;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flag is cast to Number rather than Integer, so any boxed numeric value is accepted
        // and narrowed through intValue before reaching the typed overload.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two flag bits equal 2 and the composer allows skipping, the drawer is not
        // rendered again this pass and keeps its previous output. For example, flags 6 give 6 & 3
        // = 2 and may skip, while flags 7 give 3 and always render.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace start here and the trace end after the render are each guarded by
        // isTraceInProgress, so the render call sits inside the traced section whenever tracing is
        // active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1829139446, i, -1, "com.quarivan.android.ui.LandscapeControlDrawerPanel.<anonymous> (SessionControlDrawer.kt:662)");
        }
        // The literal true inserted after $enabled is the only argument not taken from a field, so
        // this wrapper always renders with that flag set. The remaining fields follow in
        // declaration order, and the Composer goes last; adding a field means inserting it at the
        // matching position here.
        SessionControlDrawerKt.renderSessionControlDrawerDefault(this.uiState, this.$zoomLevel, this.$landscape, this.$expanded, this.$connected, this.$keyboardVisible, this.$pipSupported, this.$enabled, true, this.onAction, this.onAction1, this.onRequestMediaTimeline, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onCommand, this.$showMenu, this.$showPanel, this.onRemoteReboot, this.$showWorld, this.onKeyboardModeModalChange, this.setUiState, this.setZoomLevel, this.$onZoomOutInput, this.$onZoomInInput, this.$selectShortcutName, this.$migrateShortcutName, this.$deleteShortcutName, this.$exportShortcutGroup, this.$importShortcutGroup, this.$openAsyncIntent, this.$saveUiintentLauncherShortcut, this.$launchApp, this.$launchAppFromSetup, this.$openInstalledOrStorePackage, this.$launchAppFromLauncher, this.$updateAppCoverFromImagePicker, this.$shutdown, composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
