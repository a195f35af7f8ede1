/*
 * Renders the body of a settings section as a column of rows: a toggle whose state comes from the
 * diagnostics pixel format, an HDR toggle whose state comes from the diagnostics HDR format, then
 * either a row calling onRemoveVirtualDisplay or an add row with its own dropdown menu, a plain
 * action row, and a navigation row whose summary shows RTT, loss and fps. All data comes from the
 * SessionUiState captured at construction. Click handlers come from the callback fields: some are
 * passed straight through, and others are wrapped in a remembered CallbackDispatcher,
 * MenuStateAction or ChainedAction, so the same wrapper instance survives recompositions until its
 * inputs change. The dropdown's open flag lives in virtualDisplayMenuState, which the add row's
 * action and the menu's dismiss action both use.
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

import java.util.Arrays;
import java.util.Locale;

import app.remote.SessionDiagnosticsSnapshot;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compose content lambda with a ColumnScope receiver; the generic invoke unboxes its arguments and
 * the typed invoke emits the rows, and every input arrives through the constructor.
 */
public final class DiagnosticsSectionContent implements Function3 {
    public final SessionUiState uiState;
    public final Function0 onYuvToggle;
    public final Function0 onHdrToggle;
    public final Function0 onRemoveVirtualDisplay;
    public final Function0 onAddVirtualDisplay;
    public final Function0 onRefreshFrame;
    public final Function0 onConnectionDiagnostics;
    /**
     * Holds a Boolean, unboxed during composition, that is passed as the dropdown's open flag;
     * reading it there makes a write to it recompose this content.
     */
    public final MutableState virtualDisplayMenuState;
    /**
     * Passed unchanged, together with virtualDisplayMenuState, into
     * SessionSettingsDropdownContent, which becomes the dropdown's item content.
     */
    public final Function3 menuContent;

    public DiagnosticsSectionContent(SessionUiState uiState, Function0 onYuvToggle, Function0 onHdrToggleParam, Function0 onRemoveVirtualDisplay, Function0 onAddVirtualDisplayParam, Function0 onRefreshFrameParam, Function0 onConnectionDiagnosticsParam, MutableState virtualDisplayMenuState, Function3 menuContent) {
        this.uiState = uiState;
        this.onYuvToggle = onYuvToggle;
        this.onHdrToggle = onHdrToggleParam;
        this.onRemoveVirtualDisplay = onRemoveVirtualDisplay;
        this.onAddVirtualDisplay = onAddVirtualDisplayParam;
        this.onRefreshFrame = onRefreshFrameParam;
        this.onConnectionDiagnostics = onConnectionDiagnosticsParam;
        this.virtualDisplayMenuState = virtualDisplayMenuState;
        this.menuContent = menuContent;
    }

    /**
     * Bridge for the erased Function3 signature: the third argument arrives boxed as a Number and
     * is unboxed to the int change mask before delegating.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Emits the section rows into the caller's column; i is the Compose change bitmask for the
     * receiver plus the force-recompose bit.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$SettingsSectionBlock, Composer composer, int i) {
        // Throws with the receiver's parameter name if the scope is null, before anything is
        // emitted.
        Intrinsics.checkNotNullParameter($this$SettingsSectionBlock, "$this$SettingsSectionBlock");
        // The body is skipped only when the masked bits equal exactly 16 (receiver unchanged, no
        // forced recomposition) and the composer allows skipping; for example i = 16 with skipping
        // on jumps to skipToGroupEnd, while i = 17 always re-emits.
        if ((i & 0x11) != 16 || !composer.getSkipping()) {
            // Start and end are guarded by the same check, so each traceEventStart is matched by
            // one traceEventEnd.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-464111165, i, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:408)");
            }
            SessionUiState state = uiState;
            SessionDiagnosticsSnapshot diagnostics = state.getDiagnostics();
            // The result of f2.q_2.F applied to the pixel format and the literal becomes the
            // checked state of the first toggle row.
            boolean yuv444On = f2.q_2.F(diagnostics.pixelFormat, "yuv444");
            // The replace group isolates this remembered wrapper's slot; start and end must stay
            // paired, and the number of remembered values inside must not vary between
            // compositions.
            composer.startReplaceGroup(1222512252);
            Function0 yuv4444Callback = onYuvToggle;
            // The wrapper is rebuilt only when the callback compares unequal to the remembered one
            // or nothing was remembered yet, so the row gets the same handler instance while
            // onYuvToggle stays the same.
            boolean changed = composer.changed(yuv4444Callback);
            Object it = composer.rememberedValue();
            if (changed || it == Composer.Companion.getEmpty()) {
                // CallbackDispatcher receives the callback plus tag 7 (8 for HDR below); the
                // result is cast to Function1 because the toggle row takes a one-argument handler.
                it = new CallbackDispatcher(yuv4444Callback, 7);
                composer.updateRememberedValue(it);
            }
            composer.endReplaceGroup();
            SettingsRowsKt.DefaultSettingsToggleRow("\u6587\u5b57\u6e05\u6670\u6a21\u5f0f\uff084:4:4\uff09", "\u5199\u4ee3\u7801\u3001\u770b\u8868\u683c\u65f6\u5b57\u66f4\u9510\u5229\uff0c\u5e26\u5bbd\u66f4\u9ad8", yuv444On, (Function1) it, composer);
            SettingsRowsKt.DefaultSettingsDivider(composer);
            // Calls getDiagnostics again rather than reusing the earlier snapshot; the HDR
            // toggle's state is f2.q_2.F applied to hdrFormat and the literal.
            boolean hdr10On = f2.q_2.F(state.getDiagnostics().hdrFormat, "hdr10");
            composer.startReplaceGroup(1222523669);
            Function0 hdr10Callback = onHdrToggle;
            boolean changed2 = composer.changed(hdr10Callback);
            Object it2 = composer.rememberedValue();
            if (changed2 || it2 == Composer.Companion.getEmpty()) {
                it2 = new CallbackDispatcher(hdr10Callback, 8);
                composer.updateRememberedValue(it2);
            }
            composer.endReplaceGroup();
            SettingsRowsKt.DefaultSettingsToggleRow("HDR", "\u4ec5\u5728\u7535\u8111\u548c\u624b\u673a\u90fd\u652f\u6301\u65f6\u751f\u6548", hdr10On, (Function1) it2, composer);
            composer.startReplaceGroup(1222526010);
            composer.endReplaceGroup();
            SettingsRowsKt.DefaultSettingsDivider(composer);
            // The two branches use distinct replace-group keys, so when getVirtualDisplayActive
            // flips, the content emitted for the other branch is replaced instead of being reused
            // slot by slot.
            if (state.getVirtualDisplayActive()) {
                composer.startReplaceGroup(-755869531);
                SettingsRowsKt.ForwardSettingsActionRow("\u79fb\u9664\u865a\u62df\u663e\u793a\u5668", null, UiColors.disabledColor, false, onRemoveVirtualDisplay, composer, 6, 10);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-755559035);
                // From here to endNode the code builds a layout node equivalent to a Box with
                // top-start alignment and min constraints not propagated; the add row and the
                // dropdown become its children.
                MeasurePolicy vdMeasure = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier vdRowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                ComposeUiNode.Companion.getClass();
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                // Emitting a node needs an applier; invalidApplier is called when none is
                // attached.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition a new node is created through the factory; on recomposition
                // the existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composer composer1 = Updater.constructor_impl(composer);
                Updater.set_impl_2(composer1, vdMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(composer1, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The composite key hash is written only when the node is new or the remembered
                // hash differs from the current one.
                if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                    E.q_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(composer1, vdRowModifier, ComposeUiNode.Companion.getSetModifier());
                long infoColor = UiColors.infoColor;
                composer.startReplaceGroup(2108555586);
                Object it3 = composer.rememberedValue();
                // Remembered with no key, so this MenuStateAction (tag 0) is built once for the
                // group; if a different virtualDisplayMenuState were passed later, the cached
                // action would still refer to the first one.
                if (it3 == Composer.Companion.getEmpty()) {
                    it3 = new MenuStateAction(virtualDisplayMenuState, 0);
                    composer.updateRememberedValue(it3);
                }
                Function0 noArgAction = (Function0) it3;
                composer.endReplaceGroup();
                // The add row's click runs that action; 27702 and 0 are the change and default
                // masks for its arguments.
                SettingsRowsKt.ForwardSettingsActionRow("\u6dfb\u52a0\u865a\u62df\u663e\u793a\u5668", "\u7535\u8111\u6ca1\u63a5\u663e\u793a\u5668\u65f6\u7528\uff1a\u591a\u51fa\u4e00\u5757\u624b\u673a\u4e13\u7528\u5c4f\u5e55\uff0c\u65ad\u5f00\u540e\u81ea\u52a8\u79fb\u9664", infoColor, true, noArgAction, composer, 27702, 0);
                // Reading the state here subscribes this composition to it, so changing the
                // Boolean recomposes the section with the new open flag.
                boolean vdMenuOpen = ((Boolean) virtualDisplayMenuState.getValue()).booleanValue();
                composer.startReplaceGroup(2108562755);
                Object it4 = composer.rememberedValue();
                if (it4 == Composer.Companion.getEmpty()) {
                    // Dismiss handler for the dropdown, built once like the click action above but
                    // with tag 1.
                    it4 = new MenuStateAction(virtualDisplayMenuState, 1);
                    composer.updateRememberedValue(it4);
                }
                composer.endReplaceGroup();
                // The mask 1916 has bits 2 to 6 and 8 to 10 set, which are exactly the positions
                // given null or zero placeholders; bit 7 is clear because UiColors.secondaryColor
                // is supplied there. The item content is a remembered composable lambda wrapping
                // SessionSettingsDropdownContent.
                T.x_2.DropdownMenu_IlH_yew(vdMenuOpen, (Function0) it4, null, 0L, null, null, null, UiColors.secondaryColor, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-740403971, true, new SessionSettingsDropdownContent(menuContent, virtualDisplayMenuState), composer, 54), composer, 48, 48, 1916);
                // Closes the node opened by startReusableNode; it must run before the enclosing
                // replace group ends.
                composer.endNode();
                composer.endReplaceGroup();
            }
            SettingsRowsKt.DefaultSettingsDivider(composer);
            // This action row calls onAddVirtualDisplay directly, with info color and no subtitle;
            // the defaults mask 10 has bits 1 and 3 set, matching the null subtitle and the false
            // flag in those positions.
            SettingsRowsKt.ForwardSettingsActionRow("\u5237\u65b0\u753b\u9762\uff08\u5173\u952e\u5e27\uff09", null, UiColors.infoColor, false, onAddVirtualDisplay, composer, 6, 10);
            SettingsRowsKt.DefaultSettingsDivider(composer);
            SessionDiagnosticsSnapshot dd = state.getDiagnostics();
            // Prefer the measured RTT from diagnostics, else the session's RTT
            double rttShown = dd.measuredRttMs;
            // The negated comparison falls back on zero, negative and NaN alike; for example
            // measuredRttMs = 0.0 or NaN shows getRttMs instead, while 18.4 is kept.
            if (!(rttShown > 0.0d)) {
                rttShown = state.getRttMs();
            }
            // Locale.US fixes the decimal point regardless of the device locale; with RTT 23.6,
            // loss 0.25 and fps 59.94 the numbers render as 24, 0.3 and 60, because the formatter
            // rounds half up.
            String conn_summary = String.format(Locale.US, "%.0f ms \u00b7 \u4e22\u5305 %.1f%% \u00b7 %.0f fps", Arrays.copyOf(new Object[]{Double.valueOf(rttShown), Double.valueOf(state.getLossPct()), Double.valueOf(dd.fps)}, 3));
            composer.startReplaceGroup(1222643029);
            Function0 noArgAction2 = onRefreshFrame;
            boolean changed7 = composer.changed(noArgAction2);
            Function0 noArgAction3 = onConnectionDiagnostics;
            // The non-short-circuit | makes both changed calls run every time; each one consumes a
            // slot, so skipping the second would misalign the remembered values that follow.
            boolean changed8 = changed7 | composer.changed(noArgAction3);
            Object it5 = composer.rememberedValue();
            if (changed8 || it5 == Composer.Companion.getEmpty()) {
                // ChainedAction receives both callbacks and tag 19, and becomes the click handler
                // of the navigation row below.
                it5 = new ChainedAction(noArgAction2, noArgAction3, 19);
                composer.updateRememberedValue(it5);
            }
            composer.endReplaceGroup();
            // The navigation row receives conn_summary as its second argument, so the summary is
            // recomputed on every composition of this body.
            SettingsRowsKt.ForwardSettingsNavigationRow("\u8fde\u63a5\u8bca\u65ad", conn_summary, true, (Function0) it5, composer, 390, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The composer keeps the previously emitted rows and advances past this group.
            composer.skipToGroupEnd();
        }
    }
}
