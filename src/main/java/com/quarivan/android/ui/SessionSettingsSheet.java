/*
 * Builds settings content inside a ColumnScope by emitting three nested column layout nodes by
 * hand. The outer column takes 92% of the available height and holds a header bar and a column
 * created with a remembered scroll state. Inside that column sits a third column with the session
 * card and a screen-mode hint. The scrolling column then gets six titled section blocks and a
 * trailing spacer. The class keeps no state of its own: each callback and MutableState it holds is
 * forwarded unchanged to a section lambda, and the shared SessionUiState picks the hint text and
 * the last section's title.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.remote.ScreenMode;
import com.quarivan.android.protocol.HostPlatformKind;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.NoWhenBranchMatchedException;

public final class SessionSettingsSheet implements Function3 {
    /**
     * Given to the header bar and also to the SessionSettingsSectionLambda and
     * DiagnosticsSectionContent sections.
     */
    public final Function0 onDismiss;
    public final SessionUiState sessionState;
    public final Function1 onConfirm;
    public final Function0 onRecoverAction;
    /**
     * Like every MutableState field here, this class never reads it; it is only passed on to
     * SessionSettingsCard.
     */
    public final MutableState dialogState;

    public final Function1 onSecurityToggled;
    public final Function0 onScreenReset;
    public final boolean securityEnabled;
    public final Function0 onScreenOptions;
    public final Function1 onSecurityChanged;
    public final boolean scaleEnabled;
    public final boolean securityChecked;

    public final Function1 onScaleChanged;
    public final Function0 onScreenAction;
    public final Function0 onScreenRefresh;
    public final boolean fullscreenEnabled;
    public final String screenLabel;

    public final MutableState selectionState;
    public final Function1 onScreenSelected;
    public final Function1 onDisplayChanged;
    public final MutableState displayState;
    public final boolean clipboardSyncEnabled;
    public final Function1 onClipboardChanged;

    public final Function0 onClipboardPaste;
    public final Function1 onClipboardToggle;
    public final Function1 onClipboardCopy;
    public final Function0 onAudioAction;
    public final Function0 onAudioMute;
    public final Function0 onAudioRecord;
    public final Function3 advancedContent;
    public final Function0 onAdvancedOne;
    public final Function0 onAdvancedTwo;
    /**
     * Passed only to SessionSettingsContent together with onPlatformSelected.
     */
    public final MutableState platformState;
    public final Function0 onAdvancedThree;
    public final Function1 onPlatformSelected;
    public final Function0 onAdvancedFour;

    public final Function0 onAdvancedFive;

    /**
     * Passed with selectionState and displayState to SessionSettingsSectionContent; this class
     * never reads or writes it.
     */
    public final MutableState screenState;

    public final MutableState advancedState;

    // ignoredFlag and ignoredAction are accepted but not used by this sheet
    public SessionSettingsSheet(Function0 onDismiss, SessionUiState sessionState, Function0 onRecoverAction, MutableState dialogState, Function1 onConfirm, boolean securityEnabled, Function1 onSecurityChanged, boolean securityChecked, Function1 onSecurityToggled, Function0 onScreenAction, Function0 onScreenRefresh, Function0 onScreenReset, Function0 onScreenOptions, boolean fullscreenEnabled, boolean scaleEnabled, Function1 onScaleChanged, String screenLabel, MutableState screenState, Function1 onScreenSelected, MutableState selectionState, Function1 onDisplayChanged, MutableState displayState, Function1 onClipboardChanged, boolean clipboardSyncEnabled, Function1 onClipboardToggle, Function0 onClipboardPaste, Function1 onClipboardCopy, Function0 onAudioAction, Function0 onAudioMute, Function0 onAudioRecord, Function0 onAdvancedOne, Function0 onAdvancedTwo, boolean ignoredFlag, Function0 ignoredAction, Function0 onAdvancedThree, Function0 onAdvancedFour, Function0 onAdvancedFive, MutableState advancedState, Function3 advancedContent, Function1 onPlatformSelected, MutableState platformState) {
        // Parameters arrive in a different order than the fields are declared and are stored by
        // name. Callers must follow the parameter list exactly, since many neighbouring Function0
        // and Function1 arguments share a type the compiler can't tell apart.
        this.onDismiss = onDismiss;
        this.sessionState = sessionState;
        this.onRecoverAction = onRecoverAction;
        this.dialogState = dialogState;
        this.onConfirm = onConfirm;
        this.securityEnabled = securityEnabled;
        this.onSecurityChanged = onSecurityChanged;
        this.securityChecked = securityChecked;
        this.onSecurityToggled = onSecurityToggled;
        this.onScreenAction = onScreenAction;
        this.onScreenRefresh = onScreenRefresh;
        this.onScreenReset = onScreenReset;
        this.onScreenOptions = onScreenOptions;
        this.fullscreenEnabled = fullscreenEnabled;
        this.scaleEnabled = scaleEnabled;
        this.onScaleChanged = onScaleChanged;
        this.screenLabel = screenLabel;
        this.screenState = screenState;
        this.onScreenSelected = onScreenSelected;
        this.selectionState = selectionState;
        this.onDisplayChanged = onDisplayChanged;
        this.displayState = displayState;
        this.onClipboardChanged = onClipboardChanged;
        this.clipboardSyncEnabled = clipboardSyncEnabled;
        this.onClipboardToggle = onClipboardToggle;
        this.onClipboardPaste = onClipboardPaste;
        this.onClipboardCopy = onClipboardCopy;
        this.onAudioAction = onAudioAction;
        this.onAudioMute = onAudioMute;
        this.onAudioRecord = onAudioRecord;
        this.onAdvancedOne = onAdvancedOne;
        this.onAdvancedTwo = onAdvancedTwo;
        this.onAdvancedThree = onAdvancedThree;
        this.onAdvancedFour = onAdvancedFour;
        this.onAdvancedFive = onAdvancedFive;
        this.advancedState = advancedState;
        this.advancedContent = advancedContent;
        this.onPlatformSelected = onPlatformSelected;
        this.platformState = platformState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Entry point for a plain Function3: casts the scope and composer, unboxes the changed
        // flags and returns Unit.
        invoke((ColumnScope) p0, (Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope sheetScope, Composer composer, int changed) {
        // Throws when the column scope is null, naming the receiver in the message.
        Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
        // When the changed flags show no change and skipping is allowed, the whole sheet is left
        // as it was.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1015277358, changed, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:124)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Outer column modifier: full width, 92% of the available height, then navigation bar
            // inset padding inside that size.
            Modifier m = WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, 1f), 0.92f));
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            // Top arrangement and start alignment; the two inner columns reuse this
            // horizontalAlignment.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
            // Hash, locals and the materialized modifier are gathered before the node starts,
            // because the setters below apply them to the node about to be created or reused.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, m);
            // One node factory serves all three columns.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

            // Fails before any node is started if the composer has no applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the outer node. It stays open until the last endNode, so every child emitted
            // below lands inside it.
            composer.startReusableNode();

            // The first composition creates the node; later passes reuse the node already at this
            // position.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Composer composeSet = Updater.constructor_impl(composer);
            Function2 set = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(composeSet, measurePolicy, set);
            Function2 set2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(composeSet, currentCompositionLocalMap, set2);
            Function2 set3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            boolean inserting2 = composeSet.getInserting();
            // The key-hash step runs only on insertion or when the hash differs from the
            // remembered value, so an unchanged hash skips the write.
            if (inserting2 || !Intrinsics.areEqual(composeSet.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                E.q_2.u(currentCompositeKeyHash, composeSet, currentCompositeKeyHash, set3);
            }
            Function2 set4 = ComposeUiNode.Companion.getSetModifier();
            // The modifier is set last, after locals and hash, the same order the inner columns
            // follow.
            Updater.set_impl_2(composeSet, materialize, set4);

            // Read once and shared by the card, the hint, the sections that need session data and
            // the platform title.
            SessionUiState sessionState = this.sessionState;
            // The header bar is a child of the outer column, placed before and outside the
            // scroll-state column, so it is not part of the scrolled content.
            SessionSettingsAndDiagnosticsSheetsKt.SheetHeaderBar("设置", null, false, this.onDismiss, composer, 6, 6);
            // Modifier for the second column: full width, wrapped by helpers with the remembered
            // scroll state, which starts at position 0.
            Modifier m2 = b_2.l(u.F0_2.b(B.C_2.a(SizeKt.fillMaxWidth(companion, 1f)), ScrollKt.rememberScrollState(0, composer, 0, 1)), 16, 10);

            // Children of the second column use the arrangement from B.j_2.h(18) and the outer
            // start alignment.
            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(B.j_2.h(18), horizontalAlignment, composer, 6);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, m2);

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The second node opens inside the outer one and stays open until the second-to-last
            // endNode.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            // Its return value serves as the updater composer for the key-hash and modifier steps,
            // as composeSet does for the outer node.
            Composer composeSet2 = s.Z_2.d(composer, measurePolicy2, set, currentCompositionLocalMap2, set2);
            if (composeSet2.getInserting() || !Intrinsics.areEqual(composeSet2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                E.q_2.u(currentCompositeKeyHash2, composeSet2, currentCompositeKeyHash2, set3);
            }

            Updater.set_impl_2(composeSet2, materialize2, set4);
            // The third column takes the bare Modifier.Companion, so it adds no size or padding of
            // its own.
            MeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(B.j_2.h(8), horizontalAlignment, composer, 6);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialize3 = ComposedModifierKt.materializeModifier(composer, companion);

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The third node opens inside the scrolling column and is closed right after the hint
            // text.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Composer composeSet3 = s.Z_2.d(composer, measurePolicy3, set, currentCompositionLocalMap3, set2);
            if (composeSet3.getInserting() || !Intrinsics.areEqual(composeSet3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                E.q_2.u(currentCompositeKeyHash3, composeSet3, currentCompositeKeyHash3, set3);
            }

            Updater.set_impl_2(composeSet3, materialize3, set4);

            // First child of the third column: the session card, given the recover action, the
            // dialog state and the confirm callback.
            SessionSettingsAndDiagnosticsSheetsKt.DefaultGroupedSettingsCard(
                ComposableLambdaKt.rememberComposableLambda(-22519462, true,
                    new SessionSettingsCard(sessionState, this.onRecoverAction, this.dialogState, this.onConfirm),
                    composer, 54),
                composer);
            // PHONE mode gets the first hint; every other ScreenMode value gets the second.
            String hint = sessionState.getScreenMode() == ScreenMode.PHONE
                ? "在电脑上准备一块手机专属屏：打开的窗口铺满手机、文字清晰易读；断开后窗口自动回到原处。"
                : "看整块电脑桌面，靠缩放和拖动查看细节。";
            // 12sp text with 17sp line height in UiColors.accentColor.
            T.i3.Text__4IGK_g(hint, b_2.m(companion, 12f, 0.0f, 2), UiColors.accentColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, TextUnitKt.getSp(17), 0, false, 0, 0, null, null, composer, 3120, 6, 130032);
            // Closes the third column, so the section blocks that follow become its siblings
            // inside the scrolling column.
            composer.endNode();
            // Each section lambda is remembered under its own fixed key, so recomposition updates
            // the captured callbacks and states without replacing the lambda identity.
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("安全",
                ComposableLambdaKt.rememberComposableLambda(194570941, true,
                    new SessionAutoLockToggles(this.securityEnabled, this.onSecurityChanged, this.securityChecked, this.onSecurityToggled),
                    composer, 54),
                composer, 54);
            // The screen section gets the most inputs: four actions, the fullscreen and scale
            // flags, the label and three MutableStates with their change callbacks.
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("画面",
                ComposableLambdaKt.rememberComposableLambda(1014785510, true,
                    new SessionSettingsSectionContent(sessionState, this.onScreenAction,
                        this.onScreenRefresh, this.onScreenReset, this.onScreenOptions,
                        this.fullscreenEnabled, this.scaleEnabled, this.onScaleChanged,
                        this.screenLabel, this.screenState, this.onScreenSelected,
                        this.selectionState, this.onDisplayChanged, this.displayState),
                    composer, 54),
                composer, 54);
            // This lambda and DiagnosticsSectionContent both receive the same onDismiss the header
            // bar uses.
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("操作",
                ComposableLambdaKt.rememberComposableLambda(1953475717, true,
                    new SessionSettingsSectionLambda(sessionState, this.onClipboardChanged, this.clipboardSyncEnabled,
                        this.onClipboardToggle, this.onDismiss, this.onClipboardPaste,
                        this.onClipboardCopy),
                    composer, 54),
                composer, 54);
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("声音与剪贴板",
                ComposableLambdaKt.rememberComposableLambda(-1402801372, true,
                    new SettingsSectionContent(sessionState, this.onAudioAction,
                        this.onAudioMute, this.onAudioRecord),
                    composer, 54),
                composer, 54);
            // Carries five actions plus the dismiss callback, advancedState and the
            // advancedContent composable.
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock("高级",
                ComposableLambdaKt.rememberComposableLambda(-464111165, true,
                    new DiagnosticsSectionContent(sessionState, this.onAdvancedOne,
                        this.onAdvancedTwo, this.onAdvancedThree, this.onAdvancedFour,
                        this.onDismiss, this.onAdvancedFive, this.advancedState,
                        this.advancedContent),
                    composer, 54),
                composer, 54);

            // Section title names the remote host's platform
            HostPlatformKind hostPlatformKind = sessionState.getHostPlatformKind();
            // Checked under the name hostKind, so a null kind throws here before the switch is
            // reached.
            Intrinsics.checkNotNullParameter(hostPlatformKind, "hostKind");
            String platformTitle = switch (hostPlatformKind) {
                case WINDOWS -> "远端 Windows";
                case MACOS -> "远端 Mac";
                case LINUX -> "远端 Linux";
                case UNKNOWN -> "远端电脑";
                // Any kind beyond the four listed throws NoWhenBranchMatchedException during
                // composition.
                default -> throw new NoWhenBranchMatchedException();
            };
            SessionSettingsAndDiagnosticsSheetsKt.ForwardSettingsSectionBlock(platformTitle,
                ComposableLambdaKt.rememberComposableLambda(474579042, true,
                    new SessionSettingsContent(this.onPlatformSelected, this.platformState, sessionState),
                    composer, 54),
                composer, 48);
            // Trailing spacer after the last section, emitted before the scrolling column closes.
            SpacerKt.Spacer(c_2.h(companion, 16f), composer, 6);
            // These two calls close the scrolling column and then the outer column. With the
            // earlier endNode they match the three startReusableNode calls one for one.
            composer.endNode();
            composer.endNode();
            // Ends the trace section started at the top of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
