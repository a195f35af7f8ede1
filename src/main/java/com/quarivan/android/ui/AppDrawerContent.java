/*
 * Builds the app drawer body of a live session screen as a composable that Compose calls with a
 * Composer and change flags. It reads the remote app list, the icon cache and the Windows-host
 * flag. It then remembers six callbacks, each in its own keyed replace group, and hands everything
 * to CurrentAppDrawerContent. Five callbacks wrap the session controller and are rebuilt when that
 * controller instance changes; the sixth wraps the drawer callback and the expanded state.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.crypto.AppIconCache;
import app.remote.RemoteAppsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class AppDrawerContent implements Function2 {
    /**
     * All four values are set once in the constructor and never reassigned; each composition reads
     * them afresh.
     */
    public final SessionUiState sessionUiState;
    public final SessionController sessionController;
    public final Function0 drawerCallback;
    public final MutableState expandedState;

    public AppDrawerContent(SessionUiState ui, SessionController controller, Function0 callback, MutableState state) {
        this.sessionUiState = ui;
        this.sessionController = controller;
        this.drawerCallback = callback;
        this.expandedState = state;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int flags) {
        // The group is skipped, keeping the previous output, only when the caller's low two flag
        // bits equal 2 and the composer allows skipping; any other flag value redraws the drawer.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2036671395, flags, -1, "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2870)");
        }
        // 获取应用状态和图标缓存
        RemoteAppsState appsState = this.sessionUiState.getApps();
        AppIconCache iconCache = this.sessionController.getAppIconCache();
        boolean isWin = this.sessionUiState.isWindowsHost();
        
        // Groups must open and close in the same order on every pass, because rememberedValue
        // reads the slot at the current position; reordering or dropping one would hand a value of
        // the wrong type to a later cast.
        composer.startReplaceGroup(-1860466101);
        // Composable 稳定捕获闭包化
        boolean sf1 = composer.changedInstance(this.sessionController);
        Object rf1 = composer.rememberedValue();
        // changedInstance compares by identity, so a new controller object rebuilds the handler
        // even if it is equal to the old one; on first composition the slot holds the Empty
        // marker, so the handler is created then too.
        if (sf1 || rf1 == Composer.Companion.getEmpty()) {
            rf1 = new SessionActionHandler(this.sessionController, 5);
            composer.updateRememberedValue(rf1);
        }
        Function2 onVolumeChange = (Function2) rf1;

        // each remembered callback gets its own replace group
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1860462959);
        boolean sf2 = composer.changedInstance(this.sessionController);
        Object rf2 = composer.rememberedValue();
        if (sf2 || rf2 == Composer.Companion.getEmpty()) {
            rf2 = new SessionActionHandler(this.sessionController, 6);
            composer.updateRememberedValue(rf2);
        }
        Function2 onBrightnessChange = (Function2) rf2;

        composer.endReplaceGroup();
        composer.startReplaceGroup(-1860459683);
        boolean sf3 = composer.changedInstance(this.sessionController);
        Object rf3 = composer.rememberedValue();
        if (sf3 || rf3 == Composer.Companion.getEmpty()) {
            rf3 = new SessionActionHandler2(this.sessionController, 5);
            composer.updateRememberedValue(rf3);
        }
        Function3 onSystemAction = (Function3) rf3;

        composer.endReplaceGroup();
        composer.startReplaceGroup(-1860455982);
        boolean sf4 = composer.changedInstance(this.sessionController);
        Object rf4 = composer.rememberedValue();
        if (sf4 || rf4 == Composer.Companion.getEmpty()) {
            rf4 = new SessionCommandCallback(this.sessionController, 24);
            composer.updateRememberedValue(rf4);
        }
        Function1 onMediaCommand = (Function1) rf4;

        composer.endReplaceGroup();
        composer.startReplaceGroup(-1860453654);
        boolean sf5 = composer.changedInstance(this.sessionController);
        Object rf5 = composer.rememberedValue();
        if (sf5 || rf5 == Composer.Companion.getEmpty()) {
            rf5 = new KeyComboSender(this.sessionController, 1);
            composer.updateRememberedValue(rf5);
        }
        Function5 onKeyCombo = (Function5) rf5;

        composer.endReplaceGroup();
        composer.startReplaceGroup(-1860449482);
        // No key is checked here, so the close action is created on the first composition and then
        // reused; it keeps the drawerCallback and expandedState it was built with.
        Object rf6 = composer.rememberedValue();
        if (rf6 == Composer.Companion.getEmpty()) {
            rf6 = new StateToggleAction(this.drawerCallback, this.expandedState, 6);
            composer.updateRememberedValue(rf6);
        }
        Function0 onClose = (Function0) rf6;
        composer.endReplaceGroup();

        // The drawer callback is passed both directly and inside the remembered close action, and
        // the trailing integers go to the callee unchanged.
        PanelStateKt.CurrentAppDrawerContent(appsState, iconCache, true, isWin, this.drawerCallback, onVolumeChange, onBrightnessChange, onSystemAction, onMediaCommand, onKeyCombo, onClose, composer, 25032, 6, 0);
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Compose reaches the drawer through this generic form: p1 must be a Composer and p2 a Number,
     * or the casts throw ClassCastException, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
