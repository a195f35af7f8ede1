/*
 * Renders the body of a settings column as a fixed sequence of rows separated by dividers: an
 * orientation picker with its dropdown, a resolution-matching switch, a 120 Hz switch, and a
 * display picker shown only when more than one display exists. These are followed by a
 * shared-window row, a privacy switch and, when enabled, an auto-window switch. Row values are
 * read from the SessionUiState on each composition, while the action objects handed to rows are
 * cached in the composer's slot table and rebuilt only when their key changes. Two MutableState
 * fields hold whether each dropdown is shown; the picker rows, the dismiss actions and the menu
 * content lambdas all use those same states. Each picker and its dropdown sit in their own Box
 * node, so node start and end calls must stay paired.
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
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * Fields are the values captured from the enclosing sheet. Three of them are MutableState
 * instances shared with the action objects and dropdown content built in invoke.
 */
public final class SessionSettingsSectionContent implements Function3 {
    public final SessionUiState state;
    public final Function0 onAutoResolutionChange;
    public final Function0 onHighRefreshChange;
    public final Function0 onSharedWindowChange;
    public final Function0 onPrivacyChange;
    public final boolean showAutoWindowToggle;
    public final boolean autoWindowEnabled;
    public final Function1 onAutoWindowChange;
    public final String orientation;
    public final MutableState orientationMenuExpanded;
    public final Function1 onOrientationSelect;
    public final MutableState displayMenuExpanded;
    public final Function1 onDisplaySelect;
    public final MutableState displayMenuState;

    public SessionSettingsSectionContent(SessionUiState _state, Function0 _onAutoResolutionChange, Function0 _onHighRefreshChange, Function0 _onSharedWindowChange, Function0 _onPrivacyChange, boolean _showAutoWindowToggle, boolean _autoWindowEnabled, Function1 _onAutoWindowChange, String _orientation, MutableState _orientationMenuExpanded, Function1 _onOrientationSelect, MutableState _displayMenuExpanded, Function1 _onDisplaySelect, MutableState _displayMenuState) {
        state = _state;
        onAutoResolutionChange = _onAutoResolutionChange;
        onHighRefreshChange = _onHighRefreshChange;
        onSharedWindowChange = _onSharedWindowChange;
        onPrivacyChange = _onPrivacyChange;
        showAutoWindowToggle = _showAutoWindowToggle;
        autoWindowEnabled = _autoWindowEnabled;
        onAutoWindowChange = _onAutoWindowChange;
        orientation = _orientation;
        orientationMenuExpanded = _orientationMenuExpanded;
        onOrientationSelect = _onOrientationSelect;
        displayMenuExpanded = _displayMenuExpanded;
        onDisplaySelect = _onDisplaySelect;
        displayMenuState = _displayMenuState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Generic entry point: it casts the receiver and composer and unboxes the changed bits,
        // then always returns Unit.
        invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope SettingsSectionBlock, Composer composer, int i) {
        String displayLabel;
        Intrinsics.checkNotNullParameter(SettingsSectionBlock, "$this$SettingsSectionBlock");
        // The body is skipped only when bit 0 (force) is clear, bit 4 is set and the composer
        // allows skipping. For i = 16 on a skipping composer nothing below runs; for i = 17 the
        // body recomposes.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1014785510, i, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:222)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Alignment alignment = Alignment.Companion.getTopStart();
            // This is a top-start Box measure policy with false as its second argument. The Box
            // node emitted below holds the orientation picker row and its dropdown.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A missing applier is reported through invalidApplier before any node work begins.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is built from the factory; on recomposition
            // the existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the hash remembered
            // in the slot differs, which avoids a redundant write on every pass.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                StringFormatter.apply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // Maps "landscape" and "portrait" to their labels. Any other value, including null
            // (Intrinsics.areEqual tolerates it), falls back to the third label.
            String str = Intrinsics.areEqual(orientation, "landscape") ? "横屏" : Intrinsics.areEqual(orientation, "portrait") ? "竖屏" : "跟随系统";
            // No key is checked here. The action built with code 26 on the orientation state is
            // created on the first pass and then reused for as long as this group stays in the
            // composition.
            composer.startReplaceGroup(2108222143);
            Object openOrientationMenu = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (openOrientationMenu == companion.getEmpty()) {
                openOrientationMenu = new StateSetterAction2(orientationMenuExpanded, 26);
                composer.updateRememberedValue(openOrientationMenu);
            }
            composer.endReplaceGroup();
            SessionSettingsAndDiagnosticsSheetsKt.SettingsPickerRow("屏幕方向", str, (Function0) openOrientationMenu, composer);
            // Reading the state's value here subscribes this scope, so any later write to it
            // recomposes this body with the new shown flag.
            boolean orientationMenuShown = ((Boolean) orientationMenuExpanded.getValue()).booleanValue();
            composer.startReplaceGroup(2108228608);
            Object closeOrientationMenu = composer.rememberedValue();
            if (closeOrientationMenu == companion.getEmpty()) {
                // Code 27 selects a different action on the same state as code 26; the difference
                // between the two lives in StateSetterAction2.
                closeOrientationMenu = new StateSetterAction2(orientationMenuExpanded, 27);
                composer.updateRememberedValue(closeOrientationMenu);
            }
            composer.endReplaceGroup();
            // rememberComposableLambda keeps the content lambda under a fixed key with tracking
            // on. Its identity therefore survives recomposition, while it still receives the
            // current select callback, orientation state and orientation string.
            T.x_2.DropdownMenu_IlH_yew(orientationMenuShown, (Function0) closeOrientationMenu, null, 0L, null, null, null, UiColors.secondaryColor, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1145552155, true, new OrientationMenuContent(onOrientationSelect, orientationMenuExpanded, orientation), composer, 54), composer, 48, 48, 1916);
            // Closes the Box opened with startReusableNode above; the start and end calls must
            // stay balanced for the node tree to stay aligned.
            composer.endNode();
            SessionSettingsAndDiagnosticsSheetsKt.SettingsDivider(composer);
            boolean autoResolutionMatched = state.getAutoResolutionMatched();
            composer.startReplaceGroup(1222275678);
            Function0 autoResolutionCallback = onAutoResolutionChange;
            // composer.changed compares the callback with the one stored on the last pass. The
            // code-2 CallbackDispatcher wrapper is therefore rebuilt only when the parent passes a
            // new callback instance or nothing is remembered yet.
            boolean autoResolutionChanged = composer.changed(autoResolutionCallback);
            Object autoResolutionToggle = composer.rememberedValue();
            if (autoResolutionChanged || autoResolutionToggle == companion.getEmpty()) {
                autoResolutionToggle = new CallbackDispatcher(autoResolutionCallback, 2);
                composer.updateRememberedValue(autoResolutionToggle);
            }
            composer.endReplaceGroup();
            SessionSettingsAndDiagnosticsSheetsKt.SettingsSwitchRow("电脑分辨率适配手机比例", "画面占满屏幕、没有黑边；断开后电脑自动恢复原分辨率", autoResolutionMatched, (Function1) autoResolutionToggle, composer);
            SessionSettingsAndDiagnosticsSheetsKt.SettingsDivider(composer);
            // The switch shows on at a target of 120 fps or more: 120 or 144 gives on, while 60 or
            // 90 gives off.
            boolean z = state.getTargetFps() >= 120;
            composer.startReplaceGroup(1222285877);
            Function0 highRefreshCallback = onHighRefreshChange;
            boolean highRefreshChanged = composer.changed(highRefreshCallback);
            Object highRefreshToggle = composer.rememberedValue();
            if (highRefreshChanged || highRefreshToggle == companion.getEmpty()) {
                highRefreshToggle = new CallbackDispatcher(highRefreshCallback, 3);
                composer.updateRememberedValue(highRefreshToggle);
            }
            composer.endReplaceGroup();
            SessionSettingsAndDiagnosticsSheetsKt.SettingsSwitchRow("120Hz 高刷", "更跟手，耗电和流量更高", z, (Function1) highRefreshToggle, composer);
            // A replace group wraps the conditional display section, so the slot table stays
            // aligned when the display count crosses from one to two or back.
            composer.startReplaceGroup(1222289626);
            // The picker appears only for two or more displays. With zero or one display, none of
            // its nodes or remembered actions are composed.
            if (state.getDisplays().size() > 1) {
                SessionSettingsAndDiagnosticsSheetsKt.SettingsDivider(composer);
                // Look up the display whose ID matches the active one.
                Iterator<DisplayItem> it = state.getDisplays().iterator();
                Object activeDisplay;
                // The loop stops at the first display whose ID equals the active ID. If none
                // matches, activeDisplay ends as null and the label falls back below.
                while (true) {
                    if (!it.hasNext()) {
                        activeDisplay = null;
                        break;
                    }
                    activeDisplay = it.next();
                    if (((DisplayItem) activeDisplay).getDisplayID() == state.getActiveDisplayID()) {
                        break;
                    }
                }
                DisplayItem displayItem = (DisplayItem) activeDisplay;
                MeasurePolicy displayBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int displayCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap displayCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier displayModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 displayNodeFactory = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(displayNodeFactory);
                } else {
                    composer.useNode();
                }
                Composer displayComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(displayComposer, displayBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(displayComposer, displayCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 displaySetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (displayComposer.getInserting() || !Intrinsics.areEqual(displayComposer.rememberedValue(), Integer.valueOf(displayCompositeKeyHash))) {
                    StringFormatter.apply(displayCompositeKeyHash, displayComposer, displayCompositeKeyHash, displaySetCompositeKeyHash);
                }
                Updater.set_impl_2(displayComposer, displayModifier, ComposeUiNode.Companion.getSetModifier());
                // A matched virtual display gets the suffix appended to its name, and a physical
                // one uses its name as is. A null result or no match both give the same fallback
                // label.
                if (displayItem != null) {
                    if (displayItem.isVirtual()) {
                        displayLabel = StringFormatter.appendSuffix(displayItem.getName(), "（虚拟）");
                    } else {
                        displayLabel = displayItem.getName();
                    }
                    if (displayLabel == null) {
                        displayLabel = "主显示器";
                    }
                } else {
                    displayLabel = "主显示器";
                }
                composer.startReplaceGroup(2108295963);
                Object openDisplayMenu = composer.rememberedValue();
                if (openDisplayMenu == companion.getEmpty()) {
                    // Codes 28 and 29 follow the pattern of 26 and 27 but act on the display menu
                    // state.
                    openDisplayMenu = new StateSetterAction2(displayMenuExpanded, 28);
                    composer.updateRememberedValue(openDisplayMenu);
                }
                composer.endReplaceGroup();
                SessionSettingsAndDiagnosticsSheetsKt.SettingsPickerRow("显示器", displayLabel, (Function0) openDisplayMenu, composer);
                boolean displayMenuShown = ((Boolean) displayMenuExpanded.getValue()).booleanValue();
                composer.startReplaceGroup(2108302684);
                Object closeDisplayMenu = composer.rememberedValue();
                if (closeDisplayMenu == companion.getEmpty()) {
                    closeDisplayMenu = new StateSetterAction2(displayMenuExpanded, 29);
                    composer.updateRememberedValue(closeDisplayMenu);
                }
                composer.endReplaceGroup();
                // The display menu content receives the whole state object rather than only the
                // display list, along with the select callback and the shown state.
                T.x_2.DropdownMenu_IlH_yew(displayMenuShown, (Function0) closeDisplayMenu, null, 0L, null, null, null, UiColors.secondaryColor, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-948775776, true, new DisplayMenuContent(onDisplaySelect, displayMenuExpanded, state), composer, 54), composer, 48, 48, 1916);
                composer.endNode();
            }
            composer.endReplaceGroup();
            SessionSettingsAndDiagnosticsSheetsKt.SettingsDivider(composer);
            // Only whether the active shared window ID is null matters here; any non-null ID shows
            // the enabled text.
            String str2 = state.getActiveSharedWindowID() == null ? "未开启" : "已开启";
            composer.startReplaceGroup(1222352931);
            Function0 sharedWindowCallback = onSharedWindowChange;
            boolean sharedWindowChanged = composer.changed(sharedWindowCallback);
            Object sharedWindowAction = composer.rememberedValue();
            if (sharedWindowChanged || sharedWindowAction == Composer.Companion.getEmpty()) {
                // Unlike the switch wrappers, this action also captures displayMenuState and uses
                // code 8. It is still rebuilt only when the callback instance changes, not when
                // that state's value changes.
                sharedWindowAction = new StateToggleAction(sharedWindowCallback, displayMenuState, 8);
                composer.updateRememberedValue(sharedWindowAction);
            }
            composer.endReplaceGroup();
            SessionSettingsAndDiagnosticsSheetsKt.SettingsValueRow("只共享一个窗口", str2, false, (Function0) sharedWindowAction, composer, 6, 4);
            SessionSettingsAndDiagnosticsSheetsKt.SettingsDivider(composer);
            boolean privacyEnabled = state.getPrivacyEnabled();
            composer.startReplaceGroup(1222366205);
            Function0 privacyCallback = onPrivacyChange;
            boolean privacyChanged = composer.changed(privacyCallback);
            Object privacyToggle = composer.rememberedValue();
            if (privacyChanged || privacyToggle == Composer.Companion.getEmpty()) {
                // The code-4 wrapper for the privacy switch is keyed on its callback the same way
                // as codes 2 and 3.
                privacyToggle = new CallbackDispatcher(privacyCallback, 4);
                composer.updateRememberedValue(privacyToggle);
            }
            composer.endReplaceGroup();
            SessionSettingsAndDiagnosticsSheetsKt.SettingsSwitchRow("远端防窥黑屏", "电脑屏幕对身边的人显示黑屏", privacyEnabled, (Function1) privacyToggle, composer);
            // The auto-window row is added only when showAutoWindowToggle is true. Its callback
            // goes to the switch directly, without a remembered wrapper.
            if (showAutoWindowToggle) {
                SessionSettingsAndDiagnosticsSheetsKt.SettingsDivider(composer);
                SessionSettingsAndDiagnosticsSheetsKt.SettingsSwitchRow("切后台自动小窗盯梢", "切到其他 App 时，悬浮小窗继续实时看终端和任务进度", autoWindowEnabled, onAutoWindowChange, composer);
            }
            // Closes the trace section opened at the top when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
