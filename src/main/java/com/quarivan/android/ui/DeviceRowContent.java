/*
 * Composes one row of a lazy list of remote apps. It looks up the item at the given index and
 * wraps it in a full-width card with a click action that is remembered in composition. Inside, a
 * horizontal row holds the app icon, the app name and, for running items only, a status label.
 * Change flags from the caller decide whether the whole row can be skipped. The icon view gets the
 * current connection state, which is read on each composition.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compose.Updater;

import app.crypto.AppIconCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.remote.RemoteAppInfo;

import java.util.List;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Captures the item list, the two callbacks, the icon source and the connection state once; invoke
 * then runs for each index the list asks for.
 */
public final class DeviceRowContent extends Lambda implements Function4 {
    public final List<RemoteAppInfo> $items;
    public final Function2 $onItemSelected;
    public final Function0 $onItemLongPress;
    public final AppIconCache $iconSource;
    public final State<Integer> $connectionState;

    @Composable
    public final void invoke(LazyItemScope scope, int index, Composer $composer, int $changed) {
        int index2;
        // If the caller left the scope bits unset, this folds in whether scope changed, 4 for
        // changed and 2 for unchanged; index gets the same treatment with 32 and 16.
        if (($changed & 6) == 0) {
            index2 = $changed | ($composer.changed(scope) ? 4 : 2);
        } else {
            index2 = $changed;
        }
        if (($changed & 48) == 0) {
            index2 |= $composer.changed(index) ? 32 : 16;
        }
        // Skipping happens only when the masked flags report both parameters unchanged and the
        // composer allows it; any other combination recomposes the row.
        if ((index2 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, index2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }
        // index must lie inside $items; an index past the end throws here, before any group is
        // opened.
        RemoteAppInfo item = (RemoteAppInfo) this.$items.get(index);
        $composer.startReplaceGroup(-683600503);
        Modifier modifier = BrandKt.brandCard(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 14);
        $composer.startReplaceGroup(-853329629);
        Function2 composableBiFunction = this.$onItemSelected;
        // The item is compared as well as both callbacks, so a different item at the same index
        // gets a fresh action instead of a stale one.
        boolean z = $composer.changed(composableBiFunction) | $composer.changedInstance(item);
        Function0 onItemLongPress = this.$onItemLongPress;
        boolean invalid = z | $composer.changed(onItemLongPress);
        Object clickAction = $composer.rememberedValue();
        // On first composition the slot holds the empty marker, so an action is always built and
        // stored at least once.
        if (invalid || clickAction == Composer.Companion.getEmpty()) {
            clickAction = new NamedActionInvoker(composableBiFunction, item, onItemLongPress, 1);
            $composer.updateRememberedValue(clickAction);
        }
        Function0 noArgAction = (Function0) clickAction;
        $composer.endReplaceGroup();
        Modifier appBoxCard = androidx.compose.foundation.a_2.f(modifier, false, null, noArgAction, 7);
        float spacing = 12;
        Modifier modifierC = androidx.compose.foundation.layout.b_2.l(appBoxCard, spacing, 10);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(spacing), verticalAlignment, $composer, 54);
        int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifierC);
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // Creating a node requires an applier; invalidApplier is reached only when none is
        // present.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // A new layout node is created only while inserting; on recomposition the existing node is
        // reused and updated through the setters below.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer composerConstructor_impl = Updater.constructor_impl($composer);
        Updater.set_impl_2(composerConstructor_impl, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only for a new node or when the stored value differs, which
        // avoids a redundant update on every pass.
        if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), compoundKeyHash)) {
            E.q_2.u(compoundKeyHash, composerConstructor_impl, compoundKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl_2(composerConstructor_impl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        // Reading the state here makes this row recompose when the connection state changes.
        int connectionState = PanelStateKt.readIntState(this.$connectionState);
        String appId = item.appId;
        String name = item.name;
        // The icon view receives the connection state plus the item's id and name; the same name
        // is then shown as the row's text.
        PanelStateKt.RemoteAppIconView_WH_ejsw(this.$iconSource, connectionState, appId, name, 32, null, $composer, 24576, 32);
        long textToSp = TextUnitKt.getSp(14.5);
        long nameColor = UiColors.warningColor;
        T.i3.Text__4IGK_g(name, B.f0_2.a(1.0f), nameColor, textToSp, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 3072, 3120, 120816);
        $composer.startReplaceGroup(-207061072);
        // The status label appears only for running items; its own replace group keeps later slots
        // aligned whether or not it is emitted.
        if (item.running) {
            long statusTextSize = TextUnitKt.getSp(11.5);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            T.i3.Text__4IGK_g("运行中", null, UiColors.infoColor, statusTextSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199686, 0, 131026);
        }
        $composer.endReplaceGroup();
        // The node closes first and then the outer replace group, which undoes the starts in
        // reverse order.
        $composer.endNode();
        $composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Bridges the generic four-argument call by unboxing index and flags, then returns Unit.
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    public DeviceRowContent(List<RemoteAppInfo> list, Function2 composableBiFunction, Function0 noArgAction, AppIconCache appIconCache, State<Integer> state) {
        super(4);
        this.$items = list;
        this.$onItemSelected = composableBiFunction;
        this.$onItemLongPress = noArgAction;
        this.$iconSource = appIconCache;
        this.$connectionState = state;
    }
}
