/*
 * Renders the body of the add-device bottom sheet inside a ColumnScope. It draws a header row with
 * a title and a round close box, then a mode switch, then either the relay fields (device code, a
 * relay status row and an optional custom relay editor) or the direct host and port fields, and
 * finally a primary connect button. Every editable value lives in the shared draftState, a
 * MutableState holding a ConnectionDraft, and each child composable receives the current field
 * values plus remembered callbacks built over that same state. Layout nodes are opened and closed
 * by hand with startReusableNode and endNode, so nodes must be ended in the reverse order they
 * were opened.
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

import com.quarivan.android.data.ConnectionDraft;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.text.StringsKt;

/**
 * Holds the caller's callbacks, flags and MutableState objects for one render. The fields are
 * final, so a new isSubmitting or builtInRelayEnabled value needs a new instance.
 */
public final class AddDeviceBottomSheetContent implements Function3 {
    /**
     * The connect button does not run this. It is wrapped with draftState into the
     * DraftCallbackAction passed to DeviceCodeField as its third argument, and that wrapper is
     * rebuilt whenever composer.changed reports a different function.
     */
    public final Function1 onConnectClick;
    /**
     * While true the primary button is disabled even when the draft is complete, and a change of
     * this value rebuilds the DeviceCodeField submit callback.
     */
    public final boolean isSubmitting;
    /**
     * Runs behind two callbacks: the ConditionalActionLambda given to DeviceCodeField together
     * with isSubmitting, and the DraftCallbackAction behind the primary button at the bottom of
     * the sheet.
     */
    public final Function1 onRelayChange;
    /**
     * Single source of the ConnectionDraft. It is read afresh with getValue at each use, and each
     * such read is a Compose state read inside composition, so an edit through any
     * DraftFieldSetter recomposes this body.
     */
    public final MutableState draftState;
    public final Function0 onClose;
    /**
     * Decides whether CustomRelay is shown. The remembered TextButton action and the
     * AdvancedButtonLabel both receive this same state.
     */
    public final MutableState showRelayAdvanced;
    /**
     * Feeds the relay status text and its colour. It also feeds the relay half of canConnect,
     * where it stands in for a non-blank custom relay URL.
     */
    public final boolean builtInRelayEnabled;
    /**
     * Although it is a FocusRequester, it is only forwarded to DeviceCodeField as its last
     * argument before the composer.
     */
    public final FocusRequester relayStatus;
    /**
     * Its Boolean value goes to CustomRelay as secretShown, and a remembered StateUpdateAction
     * over it goes along as the toggle.
     */
    public final MutableState secretVisible;

    /**
     * The parameter order differs from the field order: relayStatus and builtInRelayEnabled come
     * before onClose. Positional callers must follow this signature, not the field list.
     */
    public AddDeviceBottomSheetContent(Function1 onConnectClick, boolean isSubmitting, Function1 onRelayChange,
            FocusRequester relayStatus, boolean builtInRelayEnabled, Function0 onClose, MutableState draftState,
            MutableState showRelayAdvanced, MutableState secretVisible) {
        this.onConnectClick = onConnectClick;
        this.isSubmitting = isSubmitting;
        this.onRelayChange = onRelayChange;
        this.relayStatus = relayStatus;
        this.builtInRelayEnabled = builtInRelayEnabled;
        this.onClose = onClose;
        this.draftState = draftState;
        this.showRelayAdvanced = showRelayAdvanced;
        this.secretVisible = secretVisible;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$ModalBottomSheet, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
        // Skips the whole body when bits 0 and 4 of changed read exactly 16 and the composer
        // allows skipping. For example, 16 & 0x11 = 16 can skip, while 17 & 0x11 = 17 always
        // recomposes.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end calls both run only under isTraceInProgress, so they stay
            // paired around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1172209240, changed, -1,
                        "com.quarivan.android.ui.AddDeviceBottomSheet.<anonymous> (ConnectHomeScreen.kt:1798)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // Outer column modifier: full width, then navigation bar padding, then IME padding. It
            // is combined with a scroll state remembered at position 0, so the position is kept
            // across recompositions.
            Modifier scrollable = u.F0_2.b(WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(modifier, 1.0F))),
                    ScrollKt.rememberScrollState(0, composer, 0, 1));
            float dpValue = 22;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.l(scrollable, dpValue, dpValue);
            // The column's vertical arrangement is built from 18, and its children align to the
            // start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(18), Alignment.Companion.getStart(), composer, 6);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Checked before each node: a composer without an applier hits invalidApplier instead
            // of emitting anything.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition createNode builds a node from nodeFactory, and on later passes
            // useNode takes the existing one. The same factory serves all four nodes in this body.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            // The measure policy, locals, key-hash and modifier setters are fetched once here and
            // reused for the header, close and status nodes.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // This branch runs only for a node being inserted or when the remembered hash differs
            // from keyHash, so an unchanged node skips the key-hash write.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), keyHash)) {
                E.q_2.u(keyHash, columnComposer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            // Header row: full width, children centred vertically and spread with SpaceBetween.
            // With two children, the title sits at the start and the close box at the end.
            Modifier headerModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerNodeModifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer headerComposer = s.Z_2.d(composer, headerPolicy, setMeasurePolicy, headerLocalMap, setLocalMap);
            if (headerComposer.getInserting() || !Intrinsics.areEqual(headerComposer.rememberedValue(), headerKeyHash)) {
                E.q_2.u(headerKeyHash, headerComposer, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerComposer, headerNodeModifier, setModifier);
            FontFamily fontFamily = UiColors.getGradientBrushOne();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long titleSize = TextUnitKt.getSp(22);
            // Title at 22 sp, bold; it is the first child of the header row.
            T.i3.Text__4IGK_g("连接新电脑", null, UiColors.warningColor, titleSize, null, fontWeight, fontFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130962);
            // Close box modifier: size 32, clipped to a circle and given errorColor over a
            // rectangle shape. onClose enters the chain only here, so this box is the sheet's only
            // use of it.
            Modifier closeModifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(
                    ClipKt.clip(androidx.compose.foundation.layout.c_2.m(modifier, 32), RoundedCornerShapeKt.getCircleShape()), UiColors.errorColor,
                    RectangleShapeKt.getRectangleShape()), false, null, onClose, 7);
            // Centres the 16-sized close icon inside the 32-sized box.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int closeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap closeLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier closeNodeModifier = ComposedModifierKt.materializeModifier(composer, closeModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer closeComposer = s.Z_2.d(composer, boxPolicy, setMeasurePolicy, closeLocalMap, setLocalMap);
            if (closeComposer.getInserting() || !Intrinsics.areEqual(closeComposer.rememberedValue(), closeKeyHash)) {
                E.q_2.u(closeKeyHash, closeComposer, closeKeyHash, setKeyHash);
            }
            Updater.set_impl_2(closeComposer, closeNodeModifier, setModifier);
            ImageVector closeIcon = P0.b_2.o();
            long accentColor = UiColors.accentColor;
            T.B0_2.Icon_ww6aTOc(closeIcon, "关闭", androidx.compose.foundation.layout.c_2.m(modifier, 16), accentColor,
                    composer, 432, 0);
            // The first endNode closes the close box and the second closes the header row.
            // Dropping or reordering one would attach later children to the wrong parent.
            composer.endNode();
            composer.endNode();
            MutableState draftState = this.draftState;
            boolean useRelay = ((ConnectionDraft) draftState.getValue()).getUseRelay();
            // This is the remember pattern used throughout. The replace group key keeps the slot
            // stable, and a callback is created only when the slot holds Composer's empty marker,
            // so recompositions reuse the same instance.
            composer.startReplaceGroup(645440618);
            Object modeCallback = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (modeCallback == companion.getEmpty()) {
                // Selector 7 with draftState; it depends on nothing else, so it is never rebuilt.
                modeCallback = new DraftFieldSetter(draftState, 7);
                composer.updateRememberedValue(modeCallback);
            }
            Function1 onModeChange = (Function1) modeCallback;
            composer.endReplaceGroup();
            ConnectHomeScreenKt.ConnectionMode(useRelay, onModeChange, composer);
            // The relay/direct branch below is chosen from this second read of useRelay, not from
            // the value passed to ConnectionMode.
            boolean relayMode = ((ConnectionDraft) draftState.getValue()).getUseRelay();
            boolean isSubmitting = this.isSubmitting;
            Function1 onRelayChange = this.onRelayChange;
            boolean builtInRelayEnabled = this.builtInRelayEnabled;
            // The two branches use different replace group keys, so switching mode replaces the
            // whole group of remembered callbacks instead of sharing slots between modes. The
            // header, ConnectionMode and the button sit outside and keep their own slots.
            if (relayMode) {
                composer.startReplaceGroup(-1465989243);
                String deviceID = ((ConnectionDraft) draftState.getValue()).getDeviceID();
                composer.startReplaceGroup(645449546);
                Object deviceIdCallback = composer.rememberedValue();
                if (deviceIdCallback == companion.getEmpty()) {
                    deviceIdCallback = new DraftFieldSetter(draftState, 9);
                    composer.updateRememberedValue(deviceIdCallback);
                }
                Function1 onDeviceIdChange = (Function1) deviceIdCallback;
                composer.endReplaceGroup();
                composer.startReplaceGroup(645452570);
                Function1 onConnectClick = this.onConnectClick;
                // composer.changed compares onConnectClick with the value stored on the previous
                // pass. If it differs, the DraftCallbackAction is rebuilt so it never holds an
                // outdated function.
                boolean connectClickChanged = composer.changed(onConnectClick);
                Object connectCallback = composer.rememberedValue();
                if (connectClickChanged || connectCallback == companion.getEmpty()) {
                    // Selector 2 here; the bottom button uses selector 1 with onRelayChange.
                    connectCallback = new DraftCallbackAction(onConnectClick, draftState, 2);
                    composer.updateRememberedValue(connectCallback);
                }
                Function0 onDeviceIdAction = (Function0) connectCallback;
                Object stateCallback = E.q_2.i(composer, 645465674);
                if (stateCallback == companion.getEmpty()) {
                    // A StateUpdateAction with selector 12 over draftState becomes
                    // DeviceCodeField's fourth argument.
                    stateCallback = new StateUpdateAction(draftState, 12);
                    composer.updateRememberedValue(stateCallback);
                }
                Function0 onDraftAction = (Function0) stateCallback;
                composer.endReplaceGroup();
                composer.startReplaceGroup(645468256);
                // Uses | rather than || so both changed calls always run. Each call records its
                // value in the slot table, and short-circuiting would skip a record and misalign
                // later comparisons.
                boolean submitChanged = composer.changed(isSubmitting) | composer.changed(onRelayChange);
                Object submitCallback = composer.rememberedValue();
                if (submitChanged || submitCallback == companion.getEmpty()) {
                    submitCallback = new ConditionalActionLambda(isSubmitting, onRelayChange, draftState);
                    composer.updateRememberedValue(submitCallback);
                }
                Function0 onSubmit = (Function0) submitCallback;
                composer.endReplaceGroup();
                // Arguments in order: the current device ID, its setter, the onConnectClick
                // wrapper, the state action, the submit wrapper, then relayStatus.
                ConnectHomeScreenKt.DeviceCodeField(deviceID, onDeviceIdChange, onDeviceIdAction, onDraftAction,
                        onSubmit, this.relayStatus, composer);
                // The status row reuses the header's SpaceBetween arrangement and vertical
                // centring: status text at the start, advanced TextButton at the end.
                Modifier statusModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                MeasurePolicy statusPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
                int statusKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap statusLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier statusNodeModifier = ComposedModifierKt.materializeModifier(composer, statusModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer statusComposer = s.Z_2.d(composer, statusPolicy, setMeasurePolicy, statusLocalMap,
                        setLocalMap);
                if (statusComposer.getInserting() || !Intrinsics.areEqual(statusComposer.rememberedValue(), statusKeyHash)) {
                    E.q_2.u(statusKeyHash, statusComposer, statusKeyHash, setKeyHash);
                }
                Updater.set_impl_2(statusComposer, statusNodeModifier, setModifier);
                // Three-way choice. A non-blank custom relay URL wins even when
                // builtInRelayEnabled is true; otherwise builtInRelayEnabled picks the second
                // text, and failing both the third. Example: URL "  " with builtInRelayEnabled
                // false is blank, so it gives the third text.
                String relayStatusText = !StringsKt.isBlank(((ConnectionDraft) draftState.getValue()).getCustomRelayUrl())
                        ? "当前使用自定义中继"
                        : builtInRelayEnabled ? "已启用内置中继"
                        : "未配置中继服务器";
                long statusSize = TextUnitKt.getSp(12);
                // This colour test matches the third text case exactly, so only that message is
                // drawn in disabledColor; both others use accentColor.
                T.i3.Text__4IGK_g(relayStatusText, null,
                        !builtInRelayEnabled && StringsKt.isBlank(((ConnectionDraft) draftState.getValue()).getCustomRelayUrl())
                                ? UiColors.disabledColor : accentColor,
                        statusSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                        131058);
                composer.startReplaceGroup(1737641370);
                Object advancedCallback = composer.rememberedValue();
                Object empty = companion.getEmpty();
                MutableState showRelayAdvanced = this.showRelayAdvanced;
                if (advancedCallback == empty) {
                    // The TextButton's action is a StateUpdateAction with selector 13 over
                    // showRelayAdvanced, built once.
                    advancedCallback = new StateUpdateAction(showRelayAdvanced, 13);
                    composer.updateRememberedValue(advancedCallback);
                }
                Function0 onToggleAdvanced = (Function0) advancedCallback;
                composer.endReplaceGroup();
                float horizontalPadding = 8;
                float verticalPadding = 2;
                // Content padding is 8 horizontal and 2 vertical. The label is a remembered
                // composable lambda built from AdvancedButtonLabel, which receives
                // showRelayAdvanced.
                ButtonKt.TextButton(onToggleAdvanced, null, false, null, null, null, null,
                        new B.Y_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1563265014, true,
                                new AdvancedButtonLabel(showRelayAdvanced), composer, 54),
                        composer, 817889286, 382);
                // Closes the status row before the advanced editor, so CustomRelay becomes a child
                // of the outer column rather than of the row.
                composer.endNode();
                // Reading showRelayAdvanced here subscribes this body, so toggling it adds or
                // removes CustomRelay on the next recomposition.
                if ((Boolean) showRelayAdvanced.getValue()) {
                    String customRelayUrl = ((ConnectionDraft) draftState.getValue()).getCustomRelayUrl();
                    String customRelaySecret = ((ConnectionDraft) draftState.getValue()).getCustomRelaySecret();
                    MutableState secretVisible = this.secretVisible;
                    boolean secretShown = (Boolean) secretVisible.getValue();
                    composer.startReplaceGroup(645527721);
                    Object secretCallback = composer.rememberedValue();
                    if (secretCallback == companion.getEmpty()) {
                        // Selectors 14, 3 and 4 build the secret toggle, the URL setter and the
                        // secret setter. All three depend only on state objects, so each is built
                        // once.
                        secretCallback = new StateUpdateAction(secretVisible, 14);
                        composer.updateRememberedValue(secretCallback);
                    }
                    Function0 onToggleSecret = (Function0) secretCallback;
                    Object urlCallback = E.q_2.i(composer, 645530480);
                    if (urlCallback == companion.getEmpty()) {
                        urlCallback = new DraftFieldSetter(draftState, 3);
                        composer.updateRememberedValue(urlCallback);
                    }
                    Function1 onUrlChange = (Function1) urlCallback;
                    Object secretValueCallback = E.q_2.i(composer, 645533555);
                    if (secretValueCallback == companion.getEmpty()) {
                        secretValueCallback = new DraftFieldSetter(draftState, 4);
                        composer.updateRememberedValue(secretValueCallback);
                    }
                    Function1 onSecretChange = (Function1) secretValueCallback;
                    composer.endReplaceGroup();
                    // CustomRelay receives both current strings, the visibility flag and the three
                    // callbacks.
                    ConnectHomeScreenKt.CustomRelay(customRelayUrl, customRelaySecret, secretShown, onToggleSecret,
                            onUrlChange, onSecretChange, composer, 224256);
                }
                composer.endReplaceGroup();
            } else {
                // Direct branch: only host and port are shown, and selectors 5 and 8 build their
                // two setters over draftState.
                composer.startReplaceGroup(-1463172335);
                String directHost = ((ConnectionDraft) draftState.getValue()).getDirectHost();
                String directPort = ((ConnectionDraft) draftState.getValue()).getDirectPort();
                composer.startReplaceGroup(645542860);
                Object hostCallback = composer.rememberedValue();
                if (hostCallback == companion.getEmpty()) {
                    hostCallback = new DraftFieldSetter(draftState, 5);
                    composer.updateRememberedValue(hostCallback);
                }
                Function1 onHostChange = (Function1) hostCallback;
                Object portCallback = E.q_2.i(composer, 645545612);
                if (portCallback == companion.getEmpty()) {
                    portCallback = new DraftFieldSetter(draftState, 8);
                    composer.updateRememberedValue(portCallback);
                }
                Function1 onPortChange = (Function1) portCallback;
                composer.endReplaceGroup();
                ConnectHomeScreenKt.LanDirect(directHost, directPort, onHostChange, onPortChange, composer);
                composer.endReplaceGroup();
            }
            // Relay needs a valid device code and a usable relay; direct needs a host
            boolean canConnect = ((ConnectionDraft) draftState.getValue()).getUseRelay()
                    ? NumberGrouping.isNineDigits(((ConnectionDraft) draftState.getValue()).getDeviceID())
                    && (builtInRelayEnabled || !StringsKt.isBlank(((ConnectionDraft) draftState.getValue()).getCustomRelayUrl()))
                    : !StringsKt.isBlank(((ConnectionDraft) draftState.getValue()).getDirectHost());
            // For canConnect: relay mode with builtInRelayEnabled false and a blank custom URL is
            // false whatever the device code. Direct mode only checks the host, so a host of "pc"
            // with an empty port still passes. The button callback below is rebuilt when
            // onRelayChange changes.
            composer.startReplaceGroup(645559027);
            boolean relayChangeChanged = composer.changed(onRelayChange);
            Object buttonCallback = composer.rememberedValue();
            if (relayChangeChanged || buttonCallback == companion.getEmpty()) {
                buttonCallback = new DraftCallbackAction(onRelayChange, draftState, 1);
                composer.updateRememberedValue(buttonCallback);
            }
            Function0 onConnect = (Function0) buttonCallback;
            composer.endReplaceGroup();
            // Enabled only when canConnect holds and isSubmitting is false; the label comes from
            // ComposableLambdas.lambdaSeven.
            BrandKt.LimePrimaryButton_hGBTI10(onConnect, null, canConnect && !isSubmitting, 0.0F,
                    ComposableLambdas.lambdaSeven, composer, 24576, 10);
            // Closes the outer column opened before the header, and it must be the last endNode in
            // this body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
