/*
 * Fills a grouped settings card for one session. A top-start Box holds a picker row labelled with
 * the current screen mode and a dropdown menu whose visibility follows `$menuExpanded`. The
 * picker's open callback and the dropdown's dismiss callback are StateSetterAction2 instances
 * built on that same state, and the menu content gets `$onAction`, the state and the session.
 * After the Box, a divider and a hide-menu-bar toggle appear only when the host is not WINDOWS,
 * supports the device screen and is in PHONE mode.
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
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quarivan.android.protocol.HostPlatformKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.remote.ScreenMode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class SessionSettingsCard implements Function3 {
    public final SessionUiState $session;
    public final Function0 $onToggleHideMacMenuBar;
    public final MutableState<Boolean> $menuExpanded;
    public final Function1 $onAction;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$GroupedSettingsCard, Composer $composer, int $changed) {
        // Skipping needs bit 16 set, bit 0 clear and a skipping composer; the ColumnScope receiver
        // is not compared.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-22519462, $changed, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:147)");
            }
            // The bare Modifier gives the Box no size of its own, so it wraps the picker row.
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer);
            Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                E.q_2.u(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            SessionUiState session = $session;
            ScreenMode screenMode = session.getScreenMode();
            // Only ScreenMode.PHONE gets the first label. Every other mode gets the second.
            String screenModeLabel = screenMode == ScreenMode.PHONE ? "\u624b\u673a\u4e13\u5c5e\u5c4f\uff08\u63a8\u8350\uff09"
                    : "\u6574\u4e2a\u7535\u8111\u684c\u9762";
            // Neither menu callback has a key. Each is created on the first composition and the
            // same object is reused on every later pass.
            $composer.startReplaceGroup(329553277);
            Object openMenu = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (openMenu == companion.getEmpty()) {
                openMenu = new StateSetterAction2($menuExpanded, 24);
                $composer.updateRememberedValue(openMenu);
            }
            $composer.endReplaceGroup();
            // The picker row gets a fixed title, the mode label and the remembered open callback.
            SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsPickerRow("\u8fdc\u7a0b\u753b\u9762", screenModeLabel, (Function0) openMenu, $composer);
            // Reading the state during composition makes this block recompose each time the menu
            // opens or closes.
            boolean value = (Boolean) $menuExpanded.getValue();
            $composer.startReplaceGroup(329560190);
            Object dismissMenu = $composer.rememberedValue();
            if (dismissMenu == companion.getEmpty()) {
                dismissMenu = new StateSetterAction2($menuExpanded, 25);
                $composer.updateRememberedValue(dismissMenu);
            }
            $composer.endReplaceGroup();
            // The dropdown is emitted inside the Box next to the picker row. Its content lambda is
            // remembered under a fixed key and captures `$onAction`, `$menuExpanded` and the
            // session.
            T.x_2.DropdownMenu_IlH_yew(value, (Function0) dismissMenu, null, 0L, null, null, null, UiColors.menuBackgroundColor, 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(1104236229, true, new SessionSettingsMenuContent($onAction, $menuExpanded, session), $composer, 54), $composer, 48, 48, 1916);
            // This ends the Box, so the divider and toggle row that follow are siblings of the
            // Box, not its children.
            $composer.endNode();
            HostPlatformKind hostPlatformKind = session.getHostPlatformKind();
            boolean hostSupportsDeviceScreen = session.getHostSupportsDeviceScreen();
            ScreenMode currentScreenMode = session.getScreenMode();
            // For example, a host of any kind other than WINDOWS that supports the device screen
            // and is in PHONE mode shows the divider and the toggle. The same host in another
            // mode, or any WINDOWS host, shows neither.
            if (hostPlatformKind != HostPlatformKind.WINDOWS && hostSupportsDeviceScreen && currentScreenMode == ScreenMode.PHONE) {
                SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsDivider($composer);
                boolean hideMacMenuBar = session.getHideMacMenuBar();
                // This group is entered only when the condition holds. Its own key keeps its
                // remembered slot apart from the unconditional groups above.
                $composer.startReplaceGroup(2108162170);
                // Unlike the menu callbacks, this callback is rebuilt whenever
                // `$onToggleHideMacMenuBar` compares as changed. This keeps the CallbackDispatcher
                // pointing at the latest lambda.
                boolean toggleChanged = $composer.changed($onToggleHideMacMenuBar);
                Object onToggle = $composer.rememberedValue();
                if (toggleChanged || onToggle == companion.getEmpty()) {
                    onToggle = new CallbackDispatcher($onToggleHideMacMenuBar, 1);
                    $composer.updateRememberedValue(onToggle);
                }
                $composer.endReplaceGroup();
                // The row shows the current hideMacMenuBar value from the session and reports
                // through the remembered onToggle.
                SessionSettingsAndDiagnosticsSheetsKt.DefaultSettingsToggleRow("\u81ea\u52a8\u9690\u85cf\u9876\u90e8\u83dc\u5355\u680f",
                        "\u7a97\u53e3\u76f4\u63a5\u94fa\u6ee1\u9876\u90e8\u66f4\u6c89\u6d78\uff1b\u5149\u6807\u79fb\u5230\u6700\u9876\u7aef\u4ecd\u53ef\u547c\u51fa\u83dc\u5355",
                        hideMacMenuBar, (Function1) onToggle, $composer);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public SessionSettingsCard(SessionUiState sessionUiState, Function0 onToggleHideMacMenuBar, MutableState<Boolean> mutableState, Function1 onAction) {
        $session = sessionUiState;
        $onToggleHideMacMenuBar = onToggleHideMacMenuBar;
        $menuExpanded = mutableState;
        $onAction = onAction;
    }
}
