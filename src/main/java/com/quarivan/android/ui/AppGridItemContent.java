/*
 * Draws one cell of a lazy grid of remote windows. The cell is a column holding a header row with
 * a small app icon and name, then a bordered clickable box with a large icon, a minimized badge
 * when needed and a round close button, then a caption. The grid calls invoke with an index, which
 * picks a Pair of RemoteAppInfo and RemoteWindowInfo from items. The other fields supply the
 * session's front window, the icon cache, the icon version state and the select, dismiss and close
 * callbacks. Layout nodes are opened and closed strictly nested, so each startReusableNode is
 * matched by an endNode in reverse order.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compose.Updater;

import java.util.List;

import app.crypto.AppIconCache;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.remote.RemoteWindowInfo;
import app.remote.RemoteAppInfo;
import app.remote.RemoteAppsState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

/**
 * A Lambda of arity four, so the grid can call it through the generic Function4 entry point with
 * scope, index, composer and changed flags.
 */
public final class AppGridItemContent extends Lambda implements Function4 {

    /**
     * Entries are read by position, and each must be a Pair of RemoteAppInfo and RemoteWindowInfo,
     * otherwise the casts in invoke throw ClassCastException.
     */
    public final List items;
    /**
     * Only frontWindowID is read, to decide which cell gets the front styling; a null value means
     * no cell gets it.
     */
    public final RemoteAppsState session;
    /**
     * Reaches the app and window through the remembered ActionInvoker2 when the cell box is
     * tapped, together with onDismiss.
     */
    public final Function2 onSelectWindow;
    public final Function0 onDismiss;
    public final AppIconCache iconCache;
    /**
     * Read during composition, so a change of its value recomposes the cell and hands the new
     * number to both icon views.
     */
    public final State iconVersion;
    /**
     * Wrapped with the app and window in a remembered StringLongCallbackAction for the close
     * button.
     */
    public final Function2 onCloseWindow;

    public AppGridItemContent(List items, RemoteAppsState session, Function2 onSelectWindow, Function0 onDismiss,
            AppIconCache iconCache, State iconVersion, Function2 onCloseWindow) {
        // Arity 4 matches the Function4 invoke below.
        super(4);
        this.items = items;
        this.session = session;
        this.onSelectWindow = onSelectWindow;
        this.onDismiss = onDismiss;
        this.iconCache = iconCache;
        this.iconVersion = iconVersion;
        this.onCloseWindow = onCloseWindow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes index and the changed flags, then returns Unit because Function4 callers expect
        // a value.
        invoke((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyGridItemScope scope, int index, Composer composer, int changed) {
        int dirty;
        // If the caller has not settled the scope bits, the composer is asked whether scope
        // changed: 4 marks it as changed and 2 as the same.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(scope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same check runs for index in its own bit group, where 32 means changed and 16 means
        // unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The whole body is skipped only when the dirty bits report the inputs as unchanged and
        // the composer currently allows skipping; otherwise the cell is emitted again.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(699646206, dirty, -1,
                        "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)");
            }
            // Throws if index is outside items, so the grid must pass indices within the list this
            // instance captured.
            Pair entry = (Pair) items.get(index);
            // This replace group stays open until the last endReplaceGroup, after the column node
            // has closed.
            composer.startReplaceGroup(-670647928);

            RemoteAppInfo app = (RemoteAppInfo) entry.getFirst();
            RemoteWindowInfo window = (RemoteWindowInfo) entry.getSecond();

            // Example: frontWindowID 42 and windowID 42 make isFront true, while a null
            // frontWindowID makes it false.
            Long frontWindowId = session.frontWindowID;
            long windowId = window.windowID;
            // The cell of the front window gets a thicker, highlighted border
            boolean isFront = (frontWindowId != null && frontWindowId.longValue() == windowId);

            // The same 6 is used for the column gap and the row gap, and it is passed again into
            // the close button's modifier chain.
            float spacing = 6;
            Arrangement.HorizontalOrVertical spacedBy = B.j_2.h(spacing);
            Modifier.Companion modifier = Modifier.Companion;

            // For the column node, the measure policy, composition locals, key hash and modifier
            // are gathered before the node opens and applied right after it.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacedBy, Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);

            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node without an applier is a setup error, and invalidApplier stops here
            // instead of building a broken tree.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is built with the shared constructor; on
            // recomposition the existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            Composer columnComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, columnLocalMap, setCompositionLocals);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs, so
            // unchanged recompositions skip the write.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                E.q_2.u(columnKeyHash, columnComposer, columnKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);

            // The header row follows the same node sequence as the column, with its children
            // centered vertically.
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(B.j_2.h(spacing), rowAlignment, composer, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            Composer rowComposer = s.Z_2.d(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setCompositionLocals);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                E.q_2.u(rowKeyHash, rowComposer, rowKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(rowComposer, rowModifier, setModifier);

            State iconVersionState = iconVersion;
            // The header icon is drawn at size 18, and reading the version through
            // currentIconVersion ties this row to the state's changes.
            int headerIconVersion = AppListViewKt.currentIconVersion(iconVersionState);
            String headerAppId = app.appId;
            String appName = app.name;
            AppListViewKt.RemoteAppIconView_WH_ejsw(iconCache, headerIconVersion, headerAppId, appName, 18, null,
                    composer, 24576, 32);

            // The name is shown at 12 sp, semi-bold, in textColor, with the remaining text options
            // passed as fixed values.
            long nameSize = TextUnitKt.getSp(12);
            FontWeight nameWeight = FontWeight.Companion.getSemiBold();
            T.i3.Text__4IGK_g(appName, null, UiColors.textColor, nameSize, null, nameWeight, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, composer, 199680, 3120, 120786);

            // Closes the header row, so the next node becomes the column's second child.
            composer.endNode();

            // Builds the cell modifier: full width, clipped with corner radius 14 and filled with
            // secondaryColor, then bordered by isFront. For example, isFront false gives width 0.8
            // in borderColor.
            Modifier cellSize = androidx.compose.foundation.layout.c_2.h(
                    SizeKt.fillMaxWidth(modifier, 1.0F), 104);
            float cornerRadius = 14;
            Modifier clipped = ClipKt.clip(cellSize, H.e_2.a(cornerRadius));
            long cellBackground = UiColors.secondaryColor;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier bordered = W0.l_2.h(androidx.compose.foundation.a_2.b(clipped, cellBackground, rectangle),
                    isFront ? 2f : 0.8f, isFront ? UiColors.infoColor : UiColors.borderColor,
                    H.e_2.a(cornerRadius));

            // The click callback is rebuilt only when onSelect, app, window or onDismiss changed,
            // or on first composition while the slot is still empty.
            composer.startReplaceGroup(-206631434);
            Function2 onSelect = this.onSelectWindow;
            // The non-short-circuit | makes every changed call run, so each key keeps its own
            // slot; with || an early true result would skip later calls and shift the slot table.
            boolean selectChanged = composer.changed(onSelect) | composer.changedInstance(app) | composer.changed(window);
            Function0 dismiss = this.onDismiss;
            boolean selectInvalid = selectChanged | composer.changed(dismiss);
            Object selectRemembered = composer.rememberedValue();
            if (selectInvalid || selectRemembered == Composer.Companion.getEmpty()) {
                selectRemembered = new ActionInvoker2(onSelect, app, window, dismiss);
                composer.updateRememberedValue(selectRemembered);
            }
            Function0 onCellClick = (Function0) selectRemembered;
            composer.endReplaceGroup();

            // The remembered callback is passed into the cell's modifier chain, so the same
            // instance reaches it across recompositions that change nothing.
            Modifier cellModifier = androidx.compose.foundation.a_2.f(bordered, false, null, onCellClick, 7);
            Alignment boxAlignment = Alignment.Companion.getTopStart();
            // The cell uses a top-start box policy, and the icon, badge and close button each
            // align themselves inside it.
            MeasurePolicy cellPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int cellKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap cellLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier cellMaterialized = ComposedModifierKt.materializeModifier(composer, cellModifier);

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            Composer cellComposer = s.Z_2.d(composer, cellPolicy, setMeasurePolicy, cellLocalMap, setCompositionLocals);
            if (cellComposer.getInserting() || !Intrinsics.areEqual(cellComposer.rememberedValue(), cellKeyHash)) {
                E.q_2.u(cellKeyHash, cellComposer, cellKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(cellComposer, cellMaterialized, setModifier);

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The large icon reads the version state's value directly and passes it to its icon
            // view.
            int cellIconVersion = ((Number) iconVersionState.getValue()).intValue();

            // The large icon is 44 and centered; minimized windows draw it at 0.45 alpha, all
            // others fully opaque.
            float iconSize = 44;
            Alignment iconAlignment = Alignment.Companion.getCenter();
            Modifier alignedIcon = boxScope.align(modifier, iconAlignment);
            boolean minimized = window.minimized;
            float iconAlpha;
            if (minimized) {
                iconAlpha = 0.45F;
            } else {
                iconAlpha = 1.0F;
            }
            Modifier iconModifier = AlphaKt.alpha(alignedIcon, iconAlpha);
            String cellAppId = app.appId;
            AppListViewKt.RemoteAppIconView_WH_ejsw(iconCache, cellIconVersion, cellAppId, appName, iconSize,
                    iconModifier, composer, 24576, 0);

            // A replace group lets the badge node appear or vanish when minimized flips without
            // disturbing the slots of the close button that follows.
            composer.startReplaceGroup(-2061984207);
            if (minimized) {
                // The badge modifier is aligned bottom center inside the cell, clipped to a circle
                // shape and given a background, with its numbers passed as layout values.
                Modifier badgeModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.a_2.b(
                                ClipKt.clip(androidx.compose.foundation.layout.b_2.o(boxScope.align(modifier, Alignment.Companion.getBottomCenter()),
                                        0.0F, 0.0F, 0.0F, 8, 7), RoundedCornerShapeKt.getCircleShape()),
                                d0.w_2.c(0.55F, d0.w_2.b), rectangle),
                        7, 2);

                MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);

                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }

                Composer badgeComposer = s.Z_2.d(composer, badgePolicy, setMeasurePolicy, badgeLocalMap,
                        setCompositionLocals);
                if (badgeComposer.getInserting()
                        || !Intrinsics.areEqual(badgeComposer.rememberedValue(), badgeKeyHash)) {
                    E.q_2.u(badgeKeyHash, badgeComposer, badgeKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(badgeComposer, badgeMaterialized, setModifier);

                // The badge label is 10 sp in contentColor; closing this node returns the composer
                // to the cell box.
                long badgeTextSize = TextUnitKt.getSp(10);
                T.i3.Text__4IGK_g("已最小化", null, UiColors.contentColor, badgeTextSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);

                composer.endNode();
            }
            composer.endReplaceGroup();

            // The close button is aligned to the top end of the cell, clipped to a circle and
            // backed by errorColor.
            Modifier closeBackground = androidx.compose.foundation.a_2.b(
                    ClipKt.clip(androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.layout.b_2.k(boxScope.align(modifier, Alignment.Companion.getTopEnd()), spacing), 24),
                            RoundedCornerShapeKt.getCircleShape()),
                    UiColors.errorColor, rectangle);

            // Rebuilt when onClose, app or window changed; onDismiss is not a key here because
            // this action does not capture it.
            composer.startReplaceGroup(-2061945591);
            Function2 onClose = onCloseWindow;
            boolean closeInvalid = composer.changed(onClose) | composer.changedInstance(app) | composer.changed(window);
            Object closeRemembered = composer.rememberedValue();
            if (closeInvalid || closeRemembered == Composer.Companion.getEmpty()) {
                closeRemembered = new StringLongCallbackAction(onClose, app, window, 1);
                composer.updateRememberedValue(closeRemembered);
            }
            Function0 onCloseClick = (Function0) closeRemembered;
            composer.endReplaceGroup();

            Modifier closeClickable = androidx.compose.foundation.a_2.f(closeBackground, false, null, onCloseClick, 7);

            // With no keys, the semantics lambda is stored once and reused for as long as this
            // slot lives.
            composer.startReplaceGroup(-2061942464);
            Object semanticsRemembered = composer.rememberedValue();
            if (semanticsRemembered == Composer.Companion.getEmpty()) {
                semanticsRemembered = CloseWindowSemantics.INSTANCE;
                composer.updateRememberedValue(semanticsRemembered);
            }
            Function1 closeSemantics = (Function1) semanticsRemembered;
            composer.endReplaceGroup();

            Modifier closeModifier = SemanticsModifierKt.semantics(closeClickable, false, closeSemantics);
            // The close box centers its glyph with the same center alignment used for the large
            // icon.
            MeasurePolicy closePolicy = BoxKt.maybeCachedBoxMeasurePolicy(iconAlignment, false);
            int closeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap closeLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier closeMaterialized = ComposedModifierKt.materializeModifier(composer, closeModifier);

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            Composer closeComposer = s.Z_2.d(composer, closePolicy, setMeasurePolicy, closeLocalMap,
                    setCompositionLocals);
            if (closeComposer.getInserting() || !Intrinsics.areEqual(closeComposer.rememberedValue(), closeKeyHash)) {
                E.q_2.u(closeKeyHash, closeComposer, closeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(closeComposer, closeMaterialized, setModifier);

            // The close glyph carries a content description and is tinted contentColor.
            ImageVector closeIcon = P0.b_2.o();
            long closeTint = UiColors.contentColor;
            T.B0_2.Icon_ww6aTOc(closeIcon, "关闭窗口", androidx.compose.foundation.layout.c_2.m(modifier, 13), closeTint,
                    composer, 432, 0);
            // The first endNode closes the close button and the second closes the cell box,
            // mirroring the order in which they were opened.
            composer.endNode();
            composer.endNode();

            // Falls back to the app name when the window has no title
            String title = window.title;
            // isBlank treats whitespace-only titles as missing, so a title of "  " shows the app
            // name.
            String caption = StringsKt.isBlank(title) ? appName : title;

            // The caption sits under the cell box at 11.5 sp in subtitleColor.
            long captionSize = TextUnitKt.getSp(11.5);
            T.i3.Text__4IGK_g(caption, null, UiColors.subtitleColor, captionSize, null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, composer, 3072, 3120, 120818);

            // Closes the column node opened first; endReplaceGroup then matches the group started
            // before the entry was read.
            composer.endNode();
            composer.endReplaceGroup();

            // The trace end is emitted only while tracing is on, matching the start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
