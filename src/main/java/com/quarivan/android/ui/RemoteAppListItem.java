/*
 * Draws one entry of a lazy list of matched app windows. It takes the match at the given index and
 * builds a clickable, card-styled row holding the app icon and a two-line text column. The click
 * runs a remembered ActionDispatcher2 built from the app action, the match and the click callback.
 * The width state is read on each composition and passed to the icon view. Nodes open and close in
 * nesting order: row, then the column inside it, with the column closed before the row.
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
import app.remote.AppWindowMatch;
import app.remote.RemoteAppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import helpers.StringFormatter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;
import support.HashUtils;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class RemoteAppListItem extends Lambda implements Function4 {
    /**
     * Backing list indexed by the lazy list; the index passed to invoke must be within its bounds
     * or get throws.
     */
    public final List<AppWindowMatch> $items;
    public final Function2 $onAppAction;
    public final Function0 $onClick;
    public final AppIconCache $iconCache;
    /**
     * Read through PanelStateKt.readIntState on each composition and passed to the icon view.
     */
    public final State<Integer> $widthState$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope)obj, ((Number)obj2).intValue(), (Composer)obj3, ((Number)obj4).intValue());
        return Unit.INSTANCE;
    }

    public RemoteAppListItem(List<AppWindowMatch> list, Function2 composableBiFunction, Function0 noArgAction, AppIconCache appIconCache, State<Integer> state) {
        super(4);
        this.$items = list;
        this.$onAppAction = composableBiFunction;
        this.$onClick = noArgAction;
        this.$iconCache = appIconCache;
        this.$widthState$delegate = state;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // When the caller has not supplied flags for the scope, the composer is asked whether it
        // changed: 4 means changed and 2 means the same. The index gets 32 or 16 the same way in
        // the next bits.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }

        // The body is skipped only when the combined flags under mask 147 equal 146 and the
        // composer allows skipping; otherwise the row is rebuilt.
        if ((i3 & 147) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }

            AppWindowMatch ankiFS = (AppWindowMatch)this.$items.get(i);
            composer.startReplaceGroup(-685260491);
            Modifier rowModifier = BrandKt.brandCard(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 14);
            composer.startReplaceGroup(-853383206);
            Function2 onAppAction = this.$onAppAction;
            // The remembered action is rebuilt when the app action, the match instance or the
            // click callback changes, or when the slot is still empty on first composition.
            // Otherwise the same instance is reused, so the click handler stays stable.
            boolean ankiFS1 = composer.changed(onAppAction) | composer.changedInstance(ankiFS);
            Function0 cache = this.$onClick;
            boolean invalid = ankiFS1 | composer.changed(cache);

            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionDispatcher2(onAppAction, ankiFS, cache, 2);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0)remembered;
            composer.endReplaceGroup();

            // The remembered action is attached to the card modifier here, before the padding is
            // layered on top.
            Modifier clickableModifier = androidx.compose.foundation.a_2.f(rowModifier, false, null, clickAction, 7);
            float spacing = 12;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.l(clickableModifier, spacing, 10);

            Alignment.Vertical vertical_align = Alignment.Companion.getCenterVertically();
            // Children are centred vertically with spacing 12, the same value used for the
            // horizontal padding.
            MeasurePolicy measure_policy = RowKt.rowMeasurePolicy(B.j_2.h(spacing), vertical_align, composer, 54);

            int hash_code = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap composition_map = composer.getCurrentCompositionLocalMap();

            Modifier md = ComposedModifierKt.materializeModifier(composer, paddedModifier);

            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);

            } else {
                composer.useNode();

            }
            Composer container_1 = Updater.constructor_impl(composer);
            Function2 with_line = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(container_1, measure_policy, with_line);

            Function2 provider_location = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(container_1, composition_map, provider_location);

            Function2 setCompositeKeyHash_3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (container_1.getInserting() || !Intrinsics.areEqual(container_1.rememberedValue(), hash_code)) {
                StringFormatter.applyCompositeKeyHash(hash_code, container_1, hash_code, setCompositeKeyHash_3);
            }

            Function2 g_Updater = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(container_1, md, g_Updater);

            int i7 = PanelStateKt.readIntState(this.$widthState$delegate);

            RemoteAppInfo local_scope_1 = ankiFS.app;

            String str = local_scope_1.name;

            // The icon is drawn at 30 with the app's ID and name and becomes the row's first
            // child.
            PanelStateKt.RemoteAppIconView_WH_ejsw(this.$iconCache, i7, local_scope_1.appId, str, 30, null, composer, 24576, 32);
            Modifier rowModifier1 = B.f0_2.a(1.0F);

            MeasurePolicy col_measure_policy1 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);

            int hash_code1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap current_composer = composer.getCurrentCompositionLocalMap();

            Modifier md1 = ComposedModifierKt.materializeModifier(composer, rowModifier1);

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // Reuses the row's node factory; the column is the row's second child, after the
                // icon.
                composer.createNode(factory);

            } else {
                composer.useNode();

            }
            Composer column_composer = HashUtils.initNode(composer, col_measure_policy1, with_line, current_composer, provider_location);
            if (column_composer.getInserting() || !Intrinsics.areEqual(column_composer.rememberedValue(), hash_code1)) {
                StringFormatter.applyCompositeKeyHash(hash_code1, column_composer, hash_code1, setCompositeKeyHash_3);

            }
            Updater.set_impl_2(column_composer, md1, g_Updater);

            String str1 = ankiFS.window.name;
            // The title falls back to the app name when the window name is blank, meaning empty or
            // whitespace only; a window named "   " therefore shows the app name on both lines.
            boolean blank = StringsKt.isBlank(str1);
            String appName = ankiFS.app.name;
            String test1 = blank ? appName : str1;

            long titleSize = TextUnitKt.getSp(14);
            T.i3.Text__4IGK_g(test1, null, UiColors.warningColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            // The subtitle always shows the app name, smaller at 11.5 sp and in the accent colour.
            long subtitleSize = TextUnitKt.getSp(11.5);
            T.i3.Text__4IGK_g(appName, null, UiColors.accentColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);

            // Closes the column, then the row, then the group begun for this item.
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();

            }
            return;
        }
        composer.skipToGroupEnd();

    }
}
