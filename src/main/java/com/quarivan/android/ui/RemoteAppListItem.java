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
import base.Unit;
import functions.ComposableBiFunction;
import functions.ComposableQuadFunction;
import functions.NoArgAction;
import helpers.StringFormatter;
import internal.ArityLambda;
import internal.Intrinsics;
import layout.ArrangementSpacing;
import layout.ColumnLayout;
import layout.RowLayout;
import layout.TextButtonScope;
import lazylist.LazyItemScope;
import material.TextComponent;
import measure.MeasurePolicy;
import node.ComposeNode;
import node.ComposeNodeCompanion;
import node.ComposeNodeHelpers;
import node.NodeFactory;
import resources.IconFactory;
import strings.HostValidator;
import support.HashUtils;
import uibase.Alignment;
import uibase.Modifier;
import uibase.ModifierCompanion;
import uibase.ModifierHelpers;
import uibase.VerticalAlignment;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Item content for a lazy list of app-window matches. Index i picks the entry from $items, so it
 * must be in range or List.get throws.
 */
public final class RemoteAppListItem extends ArityLambda implements ComposableQuadFunction {
    public final List<AppWindowMatch> $items;
    public final ComposableBiFunction $onAppAction;
    public final NoArgAction $onClick;
    public final AppIconCache $iconCache;
    public final State<Integer> $widthState$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope)obj, ((Number)obj2).intValue(), (Composer)obj3, ((Number)obj4).intValue());
        return Unit.INSTANCE;
    }

    public RemoteAppListItem(List<AppWindowMatch> list, ComposableBiFunction composableBiFunction, NoArgAction noArgAction, AppIconCache appIconCache, State<Integer> state) {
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
        // When the caller gave no change information for a parameter, the composer is asked. The
        // result is 4 or 2 for the scope and 32 or 16 for the index.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }

        // Skipped only when both parameters are known unchanged (mask 147 equals 146) and the
        // composer allows skipping.
        if ((i3 & 147) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }

            AppWindowMatch ankiFS = (AppWindowMatch)this.$items.get(i);
            composer.startReplaceGroup(-685260491);
            Modifier rowModifier = BrandKt.brandCard(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 14);
            composer.startReplaceGroup(-853383206);
            ComposableBiFunction onAppAction = this.$onAppAction;
            // The click action is remembered. It is rebuilt only when onAppAction, the item
            // instance or onClick changes, so recomposing with the same inputs hands clickable the
            // same instance.
            boolean ankiFS1 = composer.changed(onAppAction) | composer.changedInstance(ankiFS);
            NoArgAction cache = this.$onClick;
            boolean invalid = ankiFS1 | composer.changed(cache);

            Object remembered = composer.rememberedValue();
            // The Empty sentinel marks the first composition, when nothing has been remembered
            // yet.
            if (invalid || remembered == Composer.Companion_2.getEmpty()) {
                remembered = new AppItemClickAction(onAppAction, ankiFS, cache, 2);
                composer.updateRememberedValue(remembered);
            }
            NoArgAction clickAction = (NoArgAction)remembered;
            composer.endReplaceGroup();

            // Clickable is applied before padding, so the padded area of the card also takes
            // clicks.
            Modifier clickableModifier = androidx.compose.foundation.a_2.f(rowModifier, false, null, clickAction, 7);
            float spacing = 12;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.l(clickableModifier, spacing, 10);

            VerticalAlignment vertical_align = Alignment.centerVertically;
            MeasurePolicy measure_policy = RowLayout.rowMeasurePolicy(ArrangementSpacing.spacedBy(spacing), vertical_align, composer, 54);

            int hash_code = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap composition_map = composer.getCurrentCompositionLocalMap();

            Modifier md = ModifierHelpers.materialize(composer, paddedModifier);

            ComposeNodeCompanion.companion.getClass();
            NodeFactory factory = ComposeNodeHelpers.constructor;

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
            ComposeNode with_line = ComposeNodeHelpers.setMeasurePolicy;
            Updater.set_impl_2(container_1, measure_policy, with_line);

            ComposeNode provider_location = ComposeNodeHelpers.setCompositionLocals;
            Updater.set_impl_2(container_1, composition_map, provider_location);

            ComposeNode setCompositeKeyHash_3 = ComposeNodeHelpers.setCompositeKeyHash;
            if (container_1.getInserting() || !Intrinsics.areEqual(container_1.rememberedValue(), hash_code)) {
                StringFormatter.applyCompositeKeyHash(hash_code, container_1, hash_code, setCompositeKeyHash_3);
            }

            ComposeNode g_Updater = ComposeNodeHelpers.setModifier;
            Updater.set_impl_2(container_1, md, g_Updater);

            // The width state is read here, so this item recomposes when the width changes.
            int i7 = PanelStateKt.readIntState(this.$widthState$delegate);

            RemoteAppInfo local_scope_1 = ankiFS.app;

            String str = local_scope_1.name;

            // The icon is looked up in the cache by the app's appId, with its name passed
            // alongside.
            PanelStateKt.RemoteAppIconView_WH_ejsw(this.$iconCache, i7, local_scope_1.appId, str, 30, null, composer, 24576, 32);
            Modifier rowModifier1 = TextButtonScope.weight(1.0F);

            // The text column takes the width left after the icon, through weight 1.
            MeasurePolicy col_measure_policy1 = ColumnLayout.columnMeasurePolicy(ArrangementSpacing.top, Alignment.start, composer, 0);

            int hash_code1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap current_composer = composer.getCurrentCompositionLocalMap();

            Modifier md1 = ModifierHelpers.materialize(composer, rowModifier1);

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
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
            // The title falls back to the app name when the window name is reported blank. The
            // subtitle always shows the app name.
            boolean blank = HostValidator.isBlank(str1);
            String appName = ankiFS.app.name;
            String test1 = blank ? appName : str1;

            long titleSize = IconFactory.sp(14);
            TextComponent.Text__4IGK_g(test1, null, UiColors.warningColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            long subtitleSize = IconFactory.fractionalSp(11.5);
            TextComponent.Text__4IGK_g(appName, null, UiColors.accentColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);

            // Closes the column, then the row, then the replace group opened at 403. This order
            // must mirror the order in which they were opened.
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
