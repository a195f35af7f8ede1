/*
 * Builds the body of a modal bottom sheet, as a Compose content lambda, that lists remote apps and
 * open windows. The typed invoke lays out one column with three parts: a header row (an optional
 * display-mode button with its dropdown, a two-entry tab strip and a button labelled 完成), a search
 * field, and one body. The body is search results when the query is not blank. Otherwise it is
 * category chips plus an app grid or honeycomb view when tab 0 is selected, or a grid of windows
 * for any other tab. Tab index, query text, menu visibility and selected category live in state
 * objects passed to the constructor, so clicks write those states and the next recomposition reads
 * them back. Every layout node follows the same start, create-or-reuse, update, end sequence, and
 * every conditional branch sits in its own replace group, so the start and end calls must stay
 * paired and in order.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import apps.AppIconInfo;
import app.crypto.UiCallback;
import assets.CloseableKt;
import assets.GridIcons;
import assets.IconFactory;
import collections.ArrayHelpers;
import core.ActionSheetContent;
import core.Unit;
import draw.CollectKt;
import functions.ComposableBiFunction;
import functions.ComposableTriFunction;
import functions.NoArgAction;
import functions.OneArgAction;
import grid.AdaptiveCells;
import grid.LazyGrids;
import helpers.StringFormatter;
import jvm.Intrinsics;
import layout.ArrangementSpacing;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ContentPadding;
import layout.DropdownMenuScope;
import layout.InsetsPadding;
import layout.RowLayout;
import layout.Spacing;
import layout.TextButtonScope;
import lazy.LazyLists;
import material.DropdownMenuComposables;
import material.FieldColors;
import material.IconComponent;
import material.MaterialText;
import material.OutlinedFields;
import material.TextFieldDefaultsHolder;
import measure.MeasurePolicy;
import app.remote.AppCategory;
import model.AppListState;
import app.remote.AppSearchResult;
import app.remote.ScreenMode;
import node.ComposeNode;
import node.ComposeNodeHelpers;
import node.NodeFactory;
import paint.Color;
import paint.PathFactory;
import scroll.ScrollModifiers;
import semantics.ClickableHandle;
import shapes.BlendModeHelper;
import shapes.ShapeHandle;
import strings.StringChecks;
import text.FontWeight;
import typography.ColorScheme;
import uikit.Alignment;
import uikit.BoxAlignment;
import uikit.ComposedModifiers;
import uikit.Modifier;
import uikit.ModifierCompanion;
import uikit.VerticalAlignment;
import vector.ImageVector;

import java.util.Iterator;
import java.util.List;

/**
 * Content of the bottom sheet that lists all remote apps and open windows.
 */
public final class AllRemoteAppsSheetContent2 implements ComposableTriFunction {

    /**
     * Source handed to the search-results list builder. It is only read when the query is not
     * blank, and it is compared by instance to decide whether that builder is recreated.
     */
    public final AppSearchResult appInfoProvider;

    /**
     * Selection callback passed into every list and grid content builder and into the honeycomb
     * app-select wrapper. A change to it rebuilds each of those remembered builders.
     */
    public final ComposableBiFunction onSelect;

    /**
     * Click action of the box labelled 完成. It is also handed to every content builder and to both
     * honeycomb wrappers, and it is one of their remember keys, so replacing it rebuilds them too.
     */
    public final NoArgAction onClick;

    /**
     * Icon information shared by the search list, the app grid, the honeycomb view and the window
     * grid. The remember blocks for the search list, the app grid and the window grid compare it
     * by instance.
     */
    public final AppIconInfo appIcons;

    /**
     * State passed through to the content builders. In the honeycomb branch it is read as an int
     * through PanelStateKt.readIntValue while composing and is passed on as a plain value.
     */
    public final State listState;

    /**
     * Apps shown on tab 0 when the query is blank. An empty list shows a centred message instead
     * of a grid or honeycomb view.
     */
    public final List recentApps;

    /**
     * When true and recentApps is not empty, tab 0 renders HoneycombViews.WatchHoneycombAppsView
     * instead of the lazy vertical grid.
     */
    public final boolean watchLayout;

    /**
     * Its id goes to the honeycomb view. The whole object goes to the window grid builder, where
     * it is also a remember key.
     */
    public final AppListState windowData;

    /**
     * Wrapped together with onClick in a ForwardAction for the honeycomb view, and passed directly
     * to the app grid builder. A change rebuilds both.
     */
    public final ComposableTriFunction onWindowClick;

    /**
     * Windows shown on any tab other than 0. When the list is empty, a centred hint replaces the
     * grid.
     */
    public final List windows;

    /**
     * Used only by the window grid builder, where it is also one of the remember keys.
     */
    public final ComposableBiFunction onWindowSelect;

    /**
     * Gates the whole display-mode button and its dropdown. When false, the header row starts
     * directly with the tab strip.
     */
    public final boolean showViewMenu;

    /**
     * Picks the mode button icon (ScreenMode.PHONE versus any other mode). It also keys the
     * button's semantics callback and is handed to the dropdown content.
     */
    public final ScreenMode deviceType;

    /**
     * Flag read to show the dropdown. The mode button's click and the dropdown's dismiss action
     * each hold it through a remembered StateSetterAction2.
     */
    public final MutableState menuExpanded;

    /**
     * Handed only to ModeMenuContent, the content lambda of the dropdown.
     */
    public final OneArgAction onModeSwitch;

    /**
     * Index of the active tab. Tab clicks store 0 or 1 here; the body treats 0 as the apps view
     * and any other value as the windows view.
     */
    public final MutableIntState selectedTab;

    /**
     * Holds the search text. The field shows it, the remembered StateUpdateAction writes edits
     * into it, and ClearSearchButton receives it. A non-blank value replaces the tab body with
     * search results.
     */
    public final MutableState searchQuery;

    /**
     * Click action of the grid/list toggle box in the tab 0 category row, not of the box labelled
     * 完成.
     */
    public final NoArgAction onDoneClick;

    /**
     * Chooses the toggle icon and keys the toggle's semantics: true shows GridIcons.gridView,
     * false shows PanelStateKt.ListModeIcon.
     */
    public final boolean gridMode;

    /**
     * Iterated in order to emit one chip per category on tab 0. An empty list emits no chips but
     * still shows the toggle.
     */
    public final List categories;

    /**
     * Current category, compared by reference with each chip's category. Chip clicks update it,
     * and its value also picks the empty-list message and the category name given to the honeycomb
     * view.
     */
    public final MutableState selectedCategory;

    /**
     * Generic entry point of ComposableTriFunction. It casts the arguments to the scope, the
     * composer and the $changed flags, runs the typed overload and returns Unit.INSTANCE. A third
     * argument that is not a Number, or arguments of the wrong types, fail with ClassCastException
     * before anything is composed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((DropdownMenuScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Composes the whole sheet in one pass. When the masked flags equal 16 and the composer is
     * skipping, nothing is emitted and the previous output is kept. For example, $changed = 16
     * gives 16 & 17 = 16 and may skip, while $changed = 17 gives 17 and always composes. Otherwise
     * one root column is opened and is closed by the final endNode, so every nested node and group
     * opened inside must be closed before that.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(DropdownMenuScope $this$ModalBottomSheet, Composer composer, int $changed) {
        // A null scope fails here, with the parameter name in the message, before any node or
        // group is started.
        Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
        if (($changed & 17) != 16 || !composer.getSkipping()) {
            // Trace calls run only while a trace is active, and they must come as a start/end pair
            // around the body so that both exit paths stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1085713361, $changed, -1,
                        "com.quarivan.android.ui.AllRemoteAppsSheet.<anonymous> (RemoteAppsOverlay.kt:1254)");
            }
            // Base modifier reused as the start of every child modifier chain below, so no child
            // inherits another child's modifiers.
            Modifier modifier = ModifierCompanion.INSTANCE;
            Modifier sheetModifier = InsetsPadding.apply(SizeKt.c(SizeKt.g(modifier), 0.92F));
            // The same 14 is reused further down as the row gap of the window grid.
            float topPadding = 14;
            Modifier paddedSheet = PaddingKt.o(sheetModifier, 0.0F, topPadding, 0.0F, 0.0F, 13);
            // Children of the root column are stacked from the top and centred horizontally. The
            // policy is applied to the node in the update step after the node is started.
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpacing.TOP,
                    Alignment.CENTER_HORIZONTALLY, composer, 0);
            // Key hash, locals and materialized modifier are captured from the parent composer
            // before the node starts. The update steps after createNode or useNode write them onto
            // the node.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifiers.materialize(composer, paddedSheet);
            NodeFactory columnFactory = ComposeNodeHelpers.factory();
            // Emitting a node needs an applier. When there is none, invalidApplier reports the
            // error instead of building a partial tree.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Starts the root column node. A new node is created on first insertion and the
            // existing one is reused afterwards; the matching endNode is the last node call of the
            // body.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            ComposeNode columnNode = StringFormatter.applyPolicy(columnComposer, columnPolicy, columnComposer,
                    columnLocalMap);
            // The key hash is written only on insertion or when the stored value differs, so a
            // reused node keeps its hash until its position in the composition changes.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                StringFormatter.applyKeyHash(columnKeyHash, columnComposer, columnKeyHash, columnNode);
            }
            // The modifier is applied last, after the policy, locals and key hash. Every node in
            // this method repeats this order.
            Updater.set_impl_2(columnComposer, columnModifier, ComposeNodeHelpers.setModifier());

            // Header row: view mode menu, tab switcher and the done button
            Modifier headerWidth = SizeKt.g(modifier);
            // Shared horizontal inset of 16. It is also used for the search field, the category
            // row, the search results, both grids and the toggle icons.
            float horizontalPadding = 16;
            Modifier headerPadded = PaddingKt.l(headerWidth, horizontalPadding, 4);
            VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
            // Header row with items spaced 10 apart and centred vertically. It holds the optional
            // mode button, the tab strip and the box labelled 完成.
            MeasurePolicy headerPolicy = RowLayout.rowMeasurePolicy(ArrangementSpacing.spacedBy(10), centerVertically,
                    composer, 54);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifiers.materialize(composer, headerPadded);
            NodeFactory headerFactory = ComposeNodeHelpers.factory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Same emit sequence as the root column: create the node on insert, reuse it
            // otherwise, then apply the policy, locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerFactory);
            } else {
                composer.useNode();
            }
            Composer headerComposer = Updater.constructor_impl(composer);
            ComposeNode headerNode = StringFormatter.applyPolicy(headerComposer, headerPolicy, headerComposer,
                    headerLocalMap);
            if (headerComposer.getInserting() || !Intrinsics.areEqual(headerComposer.rememberedValue(), headerKeyHash)) {
                StringFormatter.applyKeyHash(headerKeyHash, headerComposer, headerKeyHash, headerNode);
            }
            Updater.set_impl_2(headerComposer, headerModifier, ComposeNodeHelpers.setModifier());
            // This replace group keeps the optional mode-button subtree in its own slot range.
            // Toggling showViewMenu then inserts or removes only that subtree and leaves the tab
            // strip slots alone.
            composer.startReplaceGroup(868819680);
            BoxAlignment center = Alignment.CENTER;
            if (showViewMenu) {
                // A top-start box that holds both the mode button and its dropdown, so the menu is
                // composed next to the button inside one container.
                MeasurePolicy menuBoxPolicy = BoxLayout.measurePolicy(Alignment.TOP_START, false);
                int menuBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap menuBoxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier menuBoxModifier = ComposedModifiers.materialize(composer, modifier);
                NodeFactory menuBoxFactory = ComposeNodeHelpers.factory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(menuBoxFactory);
                } else {
                    composer.useNode();
                }
                Composer menuBoxComposer = Updater.constructor_impl(composer);
                ComposeNode menuBoxNode = StringFormatter.applyPolicy(menuBoxComposer, menuBoxPolicy, menuBoxComposer,
                        menuBoxLocalMap);
                if (menuBoxComposer.getInserting()
                        || !Intrinsics.areEqual(menuBoxComposer.rememberedValue(), menuBoxKeyHash)) {
                    StringFormatter.applyKeyHash(menuBoxKeyHash, menuBoxComposer, menuBoxKeyHash, menuBoxNode);
                }
                Updater.set_impl_2(menuBoxComposer, menuBoxModifier, ComposeNodeHelpers.setModifier());
                // Mode button chain: clip, background, a 0.85 border in the outline colour, click
                // handling, then semantics. Each step wraps the previous modifier.
                Modifier modeButtonClip = CollectKt.clip(SizeKt.m(modifier, 38), BlendModeHelper.roundedShape());
                Modifier modeButtonBorder = CollectKt.border(
                        androidx.compose.foundation.a_2.c(UiColors.getSecondaryColor(), modeButtonClip), (float) 0.85,
                        UiColors.getOutlineColor(), BlendModeHelper.roundedShape());
                // Built only on the first composition and reused after that. It captures
                // menuExpanded as it was at that time and becomes the button's click action.
                composer.startReplaceGroup(-421071489);
                Object openMenuValue = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion_2;
                Object empty = companion.getEmpty();
                MutableState menuExpanded = this.menuExpanded;
                if (openMenuValue == empty) {
                    openMenuValue = new StateSetterAction2(menuExpanded, 11);
                    composer.updateRememberedValue(openMenuValue);
                }
                NoArgAction openMenu = (NoArgAction) openMenuValue;
                composer.endReplaceGroup();
                Modifier modeButtonClickable = androidx.compose.foundation.a_2.f(modeButtonBorder, false, null, openMenu,
                        7);
                // Keyed on deviceType, so a new semantics callback is built whenever the mode
                // changes and always carries the current mode.
                composer.startReplaceGroup(-421068860);
                ScreenMode deviceType = this.deviceType;
                boolean changed = composer.changed(deviceType);
                Object modeSemanticsValue = composer.rememberedValue();
                if (changed || modeSemanticsValue == companion.getEmpty()) {
                    modeSemanticsValue = new UiCallback(deviceType, 7);
                    composer.updateRememberedValue(modeSemanticsValue);
                }
                OneArgAction modeSemantics = (OneArgAction) modeSemanticsValue;
                composer.endReplaceGroup();
                // Semantics are layered on top of the click handling, so the button exposes the
                // mode-dependent callback along with its click.
                Modifier modeButtonSemantics = ClickableHandle.withSemantics(modeButtonClickable, modeSemantics);
                MeasurePolicy modeButtonPolicy = BoxLayout.measurePolicy(center, false);
                int modeButtonKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap modeButtonLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modeButtonModifier = ComposedModifiers.materialize(composer, modeButtonSemantics);
                NodeFactory modeButtonFactory = ComposeNodeHelpers.factory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // Emits the mode button box inside the menu box, centring the icon, with the same
                // create-or-reuse sequence.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(modeButtonFactory);
                } else {
                    composer.useNode();
                }
                Composer modeButtonComposer = Updater.constructor_impl(composer);
                ComposeNode modeButtonNode = StringFormatter.applyPolicy(modeButtonComposer, modeButtonPolicy,
                        modeButtonComposer, modeButtonLocalMap);
                if (modeButtonComposer.getInserting()
                        || !Intrinsics.areEqual(modeButtonComposer.rememberedValue(), modeButtonKeyHash)) {
                    StringFormatter.applyKeyHash(modeButtonKeyHash, modeButtonComposer, modeButtonKeyHash,
                            modeButtonNode);
                }
                Updater.set_impl_2(modeButtonComposer, modeButtonModifier, ComposeNodeHelpers.setModifier());
                // PHONE selects CloseableKt.modeIcon and every other ScreenMode selects
                // IconFactory.alternateModeIcon. The content description string is the same in
                // both cases.
                ImageVector modeIcon = deviceType == ScreenMode.PHONE ? CloseableKt.modeIcon()
                        : IconFactory.alternateModeIcon();
                long iconTint = UiColors.getWarningColor();
                IconComponent.Icon_ww6aTOc(modeIcon, "切换后的显示方式", SizeKt.m(modifier, 18), iconTint, composer, 432, 0);
                // Closes the mode button box before the dropdown is composed, so the menu is a
                // sibling of the button rather than its child.
                composer.endNode();
                // Reads the flag through PanelStateKt while composing. A write from the click or
                // dismiss action then leads to a recomposition with the new value.
                boolean expanded = PanelStateKt.readFlagValue(menuExpanded);
                composer.startReplaceGroup(-421033408);
                // The dismiss action is remembered once with no keys, like the open action, and
                // holds the same state object.
                Object dismissMenuValue = composer.rememberedValue();
                if (dismissMenuValue == companion.getEmpty()) {
                    dismissMenuValue = new StateSetterAction2(menuExpanded, 12);
                    composer.updateRememberedValue(dismissMenuValue);
                }
                NoArgAction dismissMenu = (NoArgAction) dismissMenuValue;
                composer.endReplaceGroup();
                // The menu content is a remembered composable lambda built from ModeMenuContent
                // with onModeSwitch, the current deviceType and menuExpanded. Visibility comes
                // from expanded, and dismissal goes through the remembered dismiss action.
                DropdownMenuComposables.DropdownMenu_IlH_yew(expanded, dismissMenu, null, 0L, null, null, null,
                        UiColors.getErrorColor(), 0.0F, 0.0F, null,
                        ComposableLambdaKt.rememberComposableLambda(-1088700081, true,
                                new ModeMenuContent(this.onModeSwitch, deviceType, menuExpanded), composer, 54),
                        composer, 48, 48, 1916);
                // Closes the menu box. Together with the endNode above, it pairs with the two
                // startReusableNode calls inside this if block.
                composer.endNode();
            }
            // Closes the group opened before the if, whether or not the menu was shown, so the
            // group count stays the same in both cases.
            composer.endReplaceGroup();

            // Tab switcher between all apps and windows
            Modifier tabsClip = CollectKt.clip(TextButtonScope.weight(1.0F), BlendModeHelper.roundedShape());
            Modifier tabsBackground = androidx.compose.foundation.a_2.c(UiColors.getSecondaryColor(), tabsClip);
            // Border width of 0.85, shared with the box labelled 完成.
            float borderWidth = (float) 0.85;
            Modifier tabsBorder = CollectKt.border(tabsBackground, borderWidth, UiColors.getOutlineColor(),
                    BlendModeHelper.roundedShape());
            float tabPadding = 3;
            Modifier tabsPadded = PaddingKt.k(tabsBorder, tabPadding);
            // The 3 used to pad the tab strip also sets the gap between the two tabs.
            Spacing tabSpacing = ArrangementSpacing.spacedBy(tabPadding);
            VerticalAlignment top = Alignment.TOP;
            // Tabs are laid out in a row aligned to the top; the row is the container for the loop
            // below.
            MeasurePolicy tabsPolicy = RowLayout.rowMeasurePolicy(tabSpacing, top, composer, 6);
            int tabsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap tabsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier tabsModifier = ComposedModifiers.materialize(composer, tabsPadded);
            NodeFactory tabsFactory = ComposeNodeHelpers.factory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(tabsFactory);
            } else {
                composer.useNode();
            }
            Composer tabsComposer = Updater.constructor_impl(composer);
            ComposeNode tabsNode = StringFormatter.applyPolicy(tabsComposer, tabsPolicy, tabsComposer, tabsLocalMap);
            if (tabsComposer.getInserting() || !Intrinsics.areEqual(tabsComposer.rememberedValue(), tabsKeyHash)) {
                StringFormatter.applyKeyHash(tabsKeyHash, tabsComposer, tabsKeyHash, tabsNode);
            }
            Updater.set_impl_2(tabsComposer, tabsModifier, ComposeNodeHelpers.setModifier());
            // Group around the tab loop. The list is fixed, so the loop always emits exactly two
            // tab nodes.
            composer.startReplaceGroup(-420888980);
            // Each entry pairs a tab index with its label. The index is what gets stored in
            // selectedTab when that tab is clicked.
            ActionSheetContent[] tabs = new ActionSheetContent[2];
            Integer allAppsTab = 0;
            tabs[0] = new ActionSheetContent(allAppsTab, "全部 App");
            Integer windowsTab = 1;
            tabs[1] = new ActionSheetContent(windowsTab, "窗口");
            Iterator iterator = ArrayHelpers.listOf(tabs).iterator();
            MutableIntState selectedTab;
            // The loop reads this.selectedTab again before checking hasNext. After the break, the
            // local therefore still holds the field, and it is reused below as tabState.
            while (true) {
                boolean hasNext = iterator.hasNext();
                selectedTab = this.selectedTab;
                if (!hasNext) {
                    break;
                }
                ActionSheetContent tab = (ActionSheetContent) iterator.next();
                int tabIndex = ((Number) tab.first()).intValue();
                String tabLabel = (String) tab.second();
                int selected;
                // Example: with selectedTab at 1, tab 0 gets selected = 0 and tab 1 gets selected
                // = 1. A value such as 2 leaves both tabs unselected, while the body still shows
                // the windows view.
                if (selectedTab.getIntValue() == tabIndex) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                Modifier tabClip = CollectKt.clip(SizeKt.h(TextButtonScope.weight(1.0F), 32),
                        BlendModeHelper.roundedShape());
                // The selected tab gets a filled background from UiColors.getErrorColor(); the
                // other tab stays transparent.
                long tabColor;
                if (selected != 0) {
                    tabColor = UiColors.getErrorColor();
                } else {
                    int unusedIndex = Color.DEFAULT_INDEX;
                    tabColor = PathFactory.transparent();
                }
                Modifier tabBackground = androidx.compose.foundation.a_2.c(tabColor, tabClip);
                // Selected tab: a 0.75 border in white at 0.14 alpha. Unselected tab: a zero-width
                // transparent border, so the two tabs differ in look but not in layout.
                float tabBorderWidth = selected != 0 ? (float) 0.75 : 0;
                int colorIndex = Color.DEFAULT_INDEX;
                Modifier tabBorder = CollectKt.border(tabBackground, tabBorderWidth,
                        selected != 0 ? Color.withAlpha(0.14F, PathFactory.white()) : PathFactory.transparent(),
                        BlendModeHelper.roundedShape());
                // Keyed on tabIndex. The remembered SetIntStateAction writes that tab's own index
                // into selectedTab, and it is rebuilt only if the index at this slot changes.
                composer.startReplaceGroup(-853506314);
                boolean changed = composer.changed(tabIndex);
                Object selectTabValue = composer.rememberedValue();
                if (changed || selectTabValue == Composer.Companion_2.getEmpty()) {
                    selectTabValue = new SetIntStateAction(selectedTab, tabIndex);
                    composer.updateRememberedValue(selectTabValue);
                }
                NoArgAction selectTab = (NoArgAction) selectTabValue;
                composer.endReplaceGroup();
                // The tab's click runs the remembered select action; the tab box is a 32-high cell
                // that shares the strip width by weight.
                Modifier tabClickable = androidx.compose.foundation.a_2.f(tabBorder, false, null, selectTab, 7);
                MeasurePolicy tabPolicy = BoxLayout.measurePolicy(center, false);
                int tabKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap tabLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier tabModifier = ComposedModifiers.materialize(composer, tabClickable);
                NodeFactory tabFactory = ComposeNodeHelpers.factory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tabFactory);
                } else {
                    composer.useNode();
                }
                Composer tabComposer = Updater.constructor_impl(composer);
                ComposeNode tabNode = StringFormatter.applyPolicy(tabComposer, tabPolicy, tabComposer, tabLocalMap);
                if (tabComposer.getInserting() || !Intrinsics.areEqual(tabComposer.rememberedValue(), tabKeyHash)) {
                    StringFormatter.applyKeyHash(tabKeyHash, tabComposer, tabKeyHash, tabNode);
                }
                Updater.set_impl_2(tabComposer, tabModifier, ComposeNodeHelpers.setModifier());
                // Selected label: selected weight and warning colour. Unselected label: unselected
                // weight and success colour. Both use size 13.
                long tabFontSize = IconFactory.spInt(13);
                FontWeight defaultWeight = FontWeight.MEDIUM;
                FontWeight tabWeight = selected != 0 ? ColorScheme.selectedWeight() : ColorScheme.unselectedWeight();
                MaterialText.Text__4IGK_g(tabLabel, null,
                        selected != 0 ? UiColors.getWarningColor() : UiColors.getSuccessColor(), tabFontSize, null,
                        tabWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
                // Closes this tab's box. It runs once per iteration to balance the
                // startReusableNode above.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the tab strip row after the group around the loop has ended.
            composer.endNode();

            // Done button
            Modifier doneClip = CollectKt.clip(SizeKt.h(modifier, 38), BlendModeHelper.roundedShape());
            Modifier doneBorder = CollectKt.border(
                    androidx.compose.foundation.a_2.c(UiColors.getSecondaryColor(), doneClip), borderWidth,
                    UiColors.getOutlineColor(), BlendModeHelper.roundedShape());
            NoArgAction onClick = this.onClick;
            Modifier donePadded = PaddingKt.m(androidx.compose.foundation.a_2.f(doneBorder, false, null, onClick, 7),
                    15, 0.0F, 2);
            MeasurePolicy donePolicy = BoxLayout.measurePolicy(center, false);
            int doneKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap doneLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier doneModifier = ComposedModifiers.materialize(composer, donePadded);
            NodeFactory doneFactory = ComposeNodeHelpers.factory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(doneFactory);
            } else {
                composer.useNode();
            }
            Composer doneComposer = Updater.constructor_impl(composer);
            ComposeNode doneNode = StringFormatter.applyPolicy(doneComposer, donePolicy, doneComposer, doneLocalMap);
            if (doneComposer.getInserting() || !Intrinsics.areEqual(doneComposer.rememberedValue(), doneKeyHash)) {
                StringFormatter.applyKeyHash(doneKeyHash, doneComposer, doneKeyHash, doneNode);
            }
            Updater.set_impl_2(doneComposer, doneModifier, ComposeNodeHelpers.setModifier());
            long doneFontSize = IconFactory.spDouble(13.5);
            FontWeight doneDefaultWeight = FontWeight.MEDIUM;
            FontWeight doneWeight = ColorScheme.selectedWeight();
            long doneColor = UiColors.getWarningColor();
            // Alias of the tab state, kept for choosing the body after the search field.
            IntState tabState = selectedTab;
            MaterialText.Text__4IGK_g("完成", null, doneColor, doneFontSize, null, doneWeight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // The first endNode closes the box labelled 完成 and the second closes the header row.
            composer.endNode();
            composer.endNode();

            // Search field
            MutableState searchQuery = this.searchQuery;
            String query = (String) searchQuery.getValue();
            ShapeHandle fieldShape = BlendModeHelper.roundedShape();
            TextFieldDefaultsHolder defaults = TextFieldDefaultsHolder.INSTANCE;
            long cursorColor = UiColors.getInfoColor();
            long outlineColor = UiColors.getOutlineColor();
            long infoColor = UiColors.getInfoColor();
            // Colour set for the search field, built on every composition from UiColors values;
            // the info colour is passed in two places, one of them the cursor argument.
            FieldColors fieldColors = defaults.colors_0hiis_0(UiColors.getWarningColor(), UiColors.getWarningColor(),
                    0L, 0L, UiColors.getSecondaryColor(), UiColors.getSecondaryColor(), 0L, 0L, infoColor, 0L, null,
                    cursorColor, outlineColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0, 0, 3072, 2147477196, 4095);
            Modifier fieldWidth = SizeKt.g(modifier);
            float itemSpacing = 8;
            Modifier fieldPadded = PaddingKt.l(fieldWidth, horizontalPadding, itemSpacing);
            // Semantics callback for the field, created on first composition and never rebuilt
            // because it has no keys.
            composer.startReplaceGroup(-739048663);
            Object fieldSemanticsValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion_2;
            if (fieldSemanticsValue == companion.getEmpty()) {
                fieldSemanticsValue = new SemanticsActions(19);
                composer.updateRememberedValue(fieldSemanticsValue);
            }
            OneArgAction fieldSemantics = (OneArgAction) fieldSemanticsValue;
            composer.endReplaceGroup();
            Modifier fieldModifier = ClickableHandle.withSemantics(fieldPadded, fieldSemantics);
            // Change handler remembered once with no keys. It writes each edit into the query
            // state read above.
            composer.startReplaceGroup(-739096558);
            Object queryChangeValue = composer.rememberedValue();
            MutableState queryState = searchQuery;
            if (queryChangeValue == companion.getEmpty()) {
                queryChangeValue = new StateUpdateAction(queryState, 18);
                composer.updateRememberedValue(queryChangeValue);
            }
            OneArgAction onQueryChange = (OneArgAction) queryChangeValue;
            composer.endReplaceGroup();
            // Placeholder and leading icon come from SearchFieldParts. The trailing slot is a
            // remembered ClearSearchButton lambda that holds the query state.
            OutlinedFields.OutlinedTextField(query, onQueryChange, fieldModifier, false, false, null, null,
                    SearchFieldParts.placeholder(), SearchFieldParts.leadingIcon,
                    ComposableLambdaKt.rememberComposableLambda(-378082398, true, new ClearSearchButton(queryState),
                            composer, 54),
                    null, null, null, false, null, null, null, true, 0, 0, null, fieldShape, fieldColors, composer,
                    918552624, 12582912, 0, 1965176);
            // Chooses the body from the query's current value through StringChecks.isBlank. While
            // the query is not blank, the selected tab is ignored and the results replace both
            // views.
            boolean queryBlank = StringChecks.isBlank((String) queryState.getValue());
            ComposableBiFunction onSelect = this.onSelect;
            AppIconInfo appIcons = this.appIcons;
            State listState = this.listState;
            if (!queryBlank) {
                // Search results
                composer.startReplaceGroup(-1435451909);
                Modifier resultsModifier = SizeKt.e(modifier);
                ContentPadding resultsPadding = PaddingKt.b(horizontalPadding, 6);
                Spacing resultsSpacing = ArrangementSpacing.spacedBy(itemSpacing);
                // The results builder is rebuilt when the provider, the icons, listState or either
                // callback changes. queryState is passed in but is not one of the keys.
                composer.startReplaceGroup(-739031066);
                AppSearchResult appInfoProvider = this.appInfoProvider;
                boolean invalid = composer.changedInstance(appInfoProvider) | composer.changed(onSelect)
                        | composer.changed(onClick) | composer.changedInstance(appIcons) | composer.changed(listState);
                Object resultsValue = composer.rememberedValue();
                if (invalid || resultsValue == companion.getEmpty()) {
                    AppListContent content = new AppListContent(appInfoProvider, onSelect, onClick, appIcons, listState,
                            queryState);
                    composer.updateRememberedValue(content);
                    resultsValue = content;
                }
                OneArgAction resultsContent = (OneArgAction) resultsValue;
                composer.endReplaceGroup();
                // Lazy column of results with an 8 gap between items, filling the space under the
                // field.
                LazyLists.LazyColumn(resultsModifier, null, resultsPadding, false, resultsSpacing, null, null, false,
                        resultsContent, composer, 24966, 234);
                composer.endReplaceGroup();
            } else {
                // The current tab is read once here: 0 shows the apps view, and every other index
                // shows the windows view.
                int currentTab = tabState.getIntValue();
                AppListState windowData = this.windowData;
                if (currentTab == 0) {
                    // All apps tab: category chips, view toggle and the app list
                    composer.startReplaceGroup(-1430984127);
                    // Row that holds the scrollable category chips and the grid/list toggle,
                    // spaced 8 apart and centred vertically.
                    Modifier categoryRowPadded = PaddingKt.n(SizeKt.g(modifier), horizontalPadding, 2,
                            horizontalPadding, 6);
                    MeasurePolicy categoryRowPolicy = RowLayout.rowMeasurePolicy(
                            ArrangementSpacing.spacedBy(itemSpacing), centerVertically, composer, 54);
                    int categoryRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap categoryRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier categoryRowModifier = ComposedModifiers.materialize(composer, categoryRowPadded);
                    NodeFactory categoryRowFactory = ComposeNodeHelpers.factory();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(categoryRowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer categoryRowComposer = Updater.constructor_impl(composer);
                    ComposeNode categoryRowNode = StringFormatter.applyPolicy(categoryRowComposer, categoryRowPolicy,
                            categoryRowComposer, categoryRowLocalMap);
                    if (categoryRowComposer.getInserting()
                            || !Intrinsics.areEqual(categoryRowComposer.rememberedValue(), categoryRowKeyHash)) {
                        StringFormatter.applyKeyHash(categoryRowKeyHash, categoryRowComposer, categoryRowKeyHash,
                                categoryRowNode);
                    }
                    Updater.set_impl_2(categoryRowComposer, categoryRowModifier, ComposeNodeHelpers.setModifier());
                    // The chips take the row's remaining width and scroll horizontally with a
                    // remembered scroll state starting at 0, so the chip list can be wider than
                    // its slot.
                    Modifier chipsScroll = ScrollModifiers.horizontalScroll(TextButtonScope.weight(1.0F),
                            ScrollModifiers.rememberScrollState(0, composer, 0, 1));
                    MeasurePolicy chipsPolicy = RowLayout.rowMeasurePolicy(ArrangementSpacing.spacedBy(7), top,
                            composer, 6);
                    int chipsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap chipsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier chipsModifier = ComposedModifiers.materialize(composer, chipsScroll);
                    NodeFactory chipsFactory = ComposeNodeHelpers.factory();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(chipsFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer chipsComposer = Updater.constructor_impl(composer);
                    ComposeNode chipsNode = StringFormatter.applyPolicy(chipsComposer, chipsPolicy, chipsComposer,
                            chipsLocalMap);
                    if (chipsComposer.getInserting()
                            || !Intrinsics.areEqual(chipsComposer.rememberedValue(), chipsKeyHash)) {
                        StringFormatter.applyKeyHash(chipsKeyHash, chipsComposer, chipsKeyHash, chipsNode);
                    }
                    Updater.set_impl_2(chipsComposer, chipsModifier, ComposeNodeHelpers.setModifier());
                    // Group around the chip loop. One chip node is emitted per category, and none
                    // when categories is empty.
                    composer.startReplaceGroup(-420609749);
                    Iterator categoryIterator = categories.iterator();
                    State selectedCategory;
                    while (true) {
                        boolean hasNext = categoryIterator.hasNext();
                        // Same pattern as the tab loop: after the loop, selectedCategory still
                        // holds the field for the empty-state text and the honeycomb category
                        // name.
                        selectedCategory = this.selectedCategory;
                        if (!hasNext) {
                            break;
                        }
                        AppCategory category = (AppCategory) categoryIterator.next();
                        int selected;
                        // Reference comparison: a chip counts as selected only when the state
                        // holds that same AppCategory object.
                        if ((AppCategory) selectedCategory.getValue() == category) {
                            selected = 1;
                        } else {
                            selected = 0;
                        }
                        Modifier chipClip = CollectKt.clip(SizeKt.h(modifier, 32), BlendModeHelper.roundedShape());
                        Modifier chipBackground = androidx.compose.foundation.a_2.c(
                                selected != 0 ? UiColors.getInfoColor() : UiColors.getSecondaryColor(), chipClip);
                        // Selected chip: info-coloured fill with a zero-width transparent border.
                        // Unselected chip: secondary fill with a 0.9 outline border.
                        float chipBorderWidth = selected != 0 ? (float) 0 : (float) 0.9;
                        long chipBorderColor;
                        if (selected != 0) {
                            int unusedIndex = Color.DEFAULT_INDEX;
                            chipBorderColor = PathFactory.transparent();
                        } else {
                            chipBorderColor = UiColors.getOutlineColor();
                        }
                        Modifier chipBorder = CollectKt.border(chipBackground, chipBorderWidth, chipBorderColor,
                                BlendModeHelper.roundedShape());
                        // Keyed on the category, so each chip's SelectCategoryAction targets its
                        // own category. The action also receives selectedCategory so that it can
                        // update it.
                        composer.startReplaceGroup(-853233669);
                        boolean changed = composer.changed(category);
                        Object selectCategoryValue = composer.rememberedValue();
                        if (changed || selectCategoryValue == Composer.Companion_2.getEmpty()) {
                            selectCategoryValue = new SelectCategoryAction(7, category, selectedCategory);
                            composer.updateRememberedValue(selectCategoryValue);
                        }
                        NoArgAction selectCategory = (NoArgAction) selectCategoryValue;
                        composer.endReplaceGroup();
                        Modifier chipPadded = PaddingKt.m(
                                androidx.compose.foundation.a_2.f(chipBorder, false, null, selectCategory, 7), 13,
                                0.0F, 2);
                        MeasurePolicy chipPolicy = BoxLayout.measurePolicy(center, false);
                        int chipKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap chipLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier chipModifier = ComposedModifiers.materialize(composer, chipPadded);
                        NodeFactory chipFactory = ComposeNodeHelpers.factory();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(chipFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer chipComposer = Updater.constructor_impl(composer);
                        ComposeNode chipNode = StringFormatter.applyPolicy(chipComposer, chipPolicy, chipComposer,
                                chipLocalMap);
                        if (chipComposer.getInserting()
                                || !Intrinsics.areEqual(chipComposer.rememberedValue(), chipKeyHash)) {
                            StringFormatter.applyKeyHash(chipKeyHash, chipComposer, chipKeyHash, chipNode);
                        }
                        Updater.set_impl_2(chipComposer, chipModifier, ComposeNodeHelpers.setModifier());
                        String label = category.label;
                        long chipFontSize = IconFactory.spInt(13);
                        FontWeight chipDefaultWeight = FontWeight.MEDIUM;
                        // Selected chip text uses the accent colour and the selected weight; other
                        // chips use the success colour at normal weight.
                        FontWeight chipWeight = selected != 0 ? ColorScheme.selectedWeight() : FontWeight.NORMAL;
                        MaterialText.Text__4IGK_g(label, null,
                                selected != 0 ? UiColors.getAccentColor() : UiColors.getSuccessColor(), chipFontSize,
                                null, chipWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                                0, 131026);
                        composer.endNode();
                    }
                    // Closes the chip loop group, then the chip row node with the endNode that
                    // follows.
                    composer.endReplaceGroup();
                    composer.endNode();

                    // Grid / list view toggle
                    Modifier toggleClip = CollectKt.clip(SizeKt.h(SizeKt.q(modifier, 36), 32),
                            BlendModeHelper.roundedShape());
                    Modifier toggleClickable = androidx.compose.foundation.a_2.f(CollectKt.border(
                            androidx.compose.foundation.a_2.c(UiColors.getSecondaryColor(), toggleClip), (float) 0.9,
                            UiColors.getOutlineColor(), BlendModeHelper.roundedShape()), false, null, onDoneClick, 7);
                    // The semantics callback is rebuilt whenever gridMode changes, so it always
                    // matches the icon shown below.
                    composer.startReplaceGroup(869342402);
                    boolean gridMode = this.gridMode;
                    boolean changed = composer.changed(gridMode);
                    Object toggleSemanticsValue = composer.rememberedValue();
                    if (changed || toggleSemanticsValue == Composer.Companion_2.getEmpty()) {
                        toggleSemanticsValue = new GridToggleSemantics(1, gridMode);
                        composer.updateRememberedValue(toggleSemanticsValue);
                    }
                    OneArgAction toggleSemantics = (OneArgAction) toggleSemanticsValue;
                    composer.endReplaceGroup();
                    Modifier toggleSemanticsModifier = ClickableHandle.withSemantics(toggleClickable, toggleSemantics);
                    MeasurePolicy togglePolicy = BoxLayout.measurePolicy(center, false);
                    int toggleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap toggleLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier toggleModifier = ComposedModifiers.materialize(composer, toggleSemanticsModifier);
                    NodeFactory toggleFactory = ComposeNodeHelpers.factory();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(toggleFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer toggleComposer = Updater.constructor_impl(composer);
                    ComposeNode toggleNode = StringFormatter.applyPolicy(toggleComposer, togglePolicy, toggleComposer,
                            toggleLocalMap);
                    if (toggleComposer.getInserting()
                            || !Intrinsics.areEqual(toggleComposer.rememberedValue(), toggleKeyHash)) {
                        StringFormatter.applyKeyHash(toggleKeyHash, toggleComposer, toggleKeyHash, toggleNode);
                    }
                    Updater.set_impl_2(toggleComposer, toggleModifier, ComposeNodeHelpers.setModifier());
                    // Each icon branch has its own replace group with its own key. Switching
                    // between the grid and list icons then swaps whole slot ranges instead of
                    // mixing them.
                    if (gridMode) {
                        composer.startReplaceGroup(-152081429);
                        ImageVector gridIcon = GridIcons.gridView();
                        long gridTint = UiColors.getWarningColor();
                        IconComponent.Icon_ww6aTOc(gridIcon, "切换为网格列表", SizeKt.m(modifier, horizontalPadding),
                                gridTint, composer, 432, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-151740925);
                        PanelStateKt.ListModeIcon(UiColors.getWarningColor(), SizeKt.m(modifier, horizontalPadding),
                                composer);
                        composer.endReplaceGroup();
                    }
                    // Closes the toggle box and then the category row.
                    composer.endNode();
                    composer.endNode();
                    List recentApps = this.recentApps;
                    // An empty recent list shows a centred message that fills the area, instead of
                    // any grid or honeycomb view.
                    if (recentApps.isEmpty()) {
                        composer.startReplaceGroup(-1427923962);
                        Modifier emptyFill = SizeKt.e(modifier);
                        MeasurePolicy emptyPolicy = BoxLayout.measurePolicy(center, false);
                        int emptyKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap emptyLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier emptyModifier = ComposedModifiers.materialize(composer, emptyFill);
                        NodeFactory emptyFactory = ComposeNodeHelpers.factory();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(emptyFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer emptyComposer = Updater.constructor_impl(composer);
                        ComposeNode emptyNode = StringFormatter.applyPolicy(emptyComposer, emptyPolicy, emptyComposer,
                                emptyLocalMap);
                        if (emptyComposer.getInserting()
                                || !Intrinsics.areEqual(emptyComposer.rememberedValue(), emptyKeyHash)) {
                            StringFormatter.applyKeyHash(emptyKeyHash, emptyComposer, emptyKeyHash, emptyNode);
                        }
                        Updater.set_impl_2(emptyComposer, emptyModifier, ComposeNodeHelpers.setModifier());
                        // The message depends on the selected category: one text for
                        // AppCategory.FREQUENT and another for every other category.
                        String emptyText = (AppCategory) selectedCategory.getValue() == AppCategory.FREQUENT
                                ? "切换过的 App 会出现在这里"
                                : "这个分类里没有 App";
                        long emptyFontSize = IconFactory.spInt(14);
                        MaterialText.Text__4IGK_g(emptyText, null, UiColors.getHintColor(), emptyFontSize, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // With items present, watchLayout chooses the honeycomb view over the lazy
                        // grid.
                        boolean watchLayout = this.watchLayout;
                        ComposableTriFunction onWindowClick = this.onWindowClick;
                        if (watchLayout) {
                            composer.startReplaceGroup(-1427478647);
                            String windowId = windowData.id;
                            // listState and the category are read now and passed on as plain
                            // values rather than state objects.
                            int listValue = PanelStateKt.readIntValue(listState);
                            // The honeycomb view receives the enum constant's name(), not its
                            // label field.
                            String categoryName = ((AppCategory) selectedCategory.getValue()).name();
                            composer.startReplaceGroup(-738774169);
                            // Wrapper around onSelect and onClick, rebuilt only when either
                            // callback changes.
                            boolean invalid = composer.changed(onSelect) | composer.changed(onClick);
                            Object appSelectValue = composer.rememberedValue();
                            if (invalid || appSelectValue == Composer.Companion_2.getEmpty()) {
                                appSelectValue = new AppSelectAction(6, onSelect, onClick);
                                composer.updateRememberedValue(appSelectValue);
                            }
                            OneArgAction onAppSelect = (OneArgAction) appSelectValue;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-738768648);
                            // ForwardAction combines onWindowClick and onClick for the honeycomb
                            // view and is keyed on both.
                            boolean forwardInvalid = composer.changed(onWindowClick) | composer.changed(onClick);
                            Object forwardValue = composer.rememberedValue();
                            if (forwardInvalid || forwardValue == Composer.Companion_2.getEmpty()) {
                                forwardValue = new ForwardAction(1, onWindowClick, onClick);
                                composer.updateRememberedValue(forwardValue);
                            }
                            ComposableTriFunction onAppAction = (ComposableTriFunction) forwardValue;
                            composer.endReplaceGroup();
                            HoneycombViews.WatchHoneycombAppsView(recentApps, windowId, appIcons, listValue,
                                    categoryName, onAppSelect, onAppAction, SizeKt.e(modifier), composer, 12582912, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1426541858);
                            // App grid: adaptive cells with argument 80, an 8 gap between columns
                            // and an 18 gap between rows.
                            AdaptiveCells cells = new AdaptiveCells(80);
                            Modifier gridModifier = SizeKt.e(modifier);
                            ContentPadding gridPadding = PaddingKt.a(horizontalPadding);
                            Spacing horizontalSpacing = ArrangementSpacing.spacedBy(itemSpacing);
                            Spacing verticalSpacing = ArrangementSpacing.spacedBy(18);
                            composer.startReplaceGroup(-738741603);
                            // All six inputs are keys, so replacing the list instance, the icons,
                            // listState or any callback rebuilds the grid content.
                            boolean invalid = composer.changedInstance(recentApps) | composer.changed(onSelect)
                                    | composer.changed(onClick) | composer.changedInstance(appIcons)
                                    | composer.changed(listState) | composer.changed(onWindowClick);
                            Object gridValue = composer.rememberedValue();
                            if (invalid || gridValue == Composer.Companion_2.getEmpty()) {
                                AppListContent content = new AppListContent(recentApps, onSelect, onClick, appIcons,
                                        listState, onWindowClick, 1);
                                composer.updateRememberedValue(content);
                                gridValue = content;
                            }
                            OneArgAction gridContent = (OneArgAction) gridValue;
                            composer.endReplaceGroup();
                            LazyGrids.LazyVerticalGrid(cells, gridModifier, null, gridPadding, false, verticalSpacing,
                                    horizontalSpacing, null, false, gridContent, composer, 1772592, 404);
                            composer.endReplaceGroup();
                        }
                    }
                    composer.endReplaceGroup();
                } else {
                    // Windows tab
                    composer.startReplaceGroup(-1421005754);
                    List windows = this.windows;
                    // No windows: a centred hint is shown instead of the grid.
                    if (windows.isEmpty()) {
                        composer.startReplaceGroup(-1421078015);
                        Modifier emptyFill = SizeKt.e(modifier);
                        MeasurePolicy emptyPolicy = BoxLayout.measurePolicy(center, false);
                        int emptyKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap emptyLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier emptyModifier = ComposedModifiers.materialize(composer, emptyFill);
                        NodeFactory emptyFactory = ComposeNodeHelpers.factory();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(emptyFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer emptyComposer = Updater.constructor_impl(composer);
                        ComposeNode emptyNode = StringFormatter.applyPolicy(emptyComposer, emptyPolicy, emptyComposer,
                                emptyLocalMap);
                        if (emptyComposer.getInserting()
                                || !Intrinsics.areEqual(emptyComposer.rememberedValue(), emptyKeyHash)) {
                            StringFormatter.applyKeyHash(emptyKeyHash, emptyComposer, emptyKeyHash, emptyNode);
                        }
                        Updater.set_impl_2(emptyComposer, emptyModifier, ComposeNodeHelpers.setModifier());
                        long emptyFontSize = IconFactory.spInt(14);
                        MaterialText.Text__4IGK_g("电脑上没有打开的窗口", null, UiColors.getHintColor(), emptyFontSize, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1420704434);
                        // The window grid uses a larger adaptive-cell argument (152) than the app
                        // grid (80), with a 12 gap between columns and 14 between rows.
                        AdaptiveCells cells = new AdaptiveCells(152);
                        Modifier gridModifier = SizeKt.e(modifier);
                        ContentPadding gridPadding = PaddingKt.a(horizontalPadding);
                        Spacing horizontalSpacing = ArrangementSpacing.spacedBy(12);
                        Spacing verticalSpacing = ArrangementSpacing.spacedBy(topPadding);
                        composer.startReplaceGroup(-738553237);
                        // Seven keys in total, counting onWindowSelect added just below. Any
                        // change rebuilds WindowGridContent.
                        boolean invalid = composer.changedInstance(windows) | composer.changedInstance(windowData)
                                | composer.changedInstance(appIcons) | composer.changed(listState)
                                | composer.changed(onSelect) | composer.changed(onClick);
                        ComposableBiFunction onWindowSelect = this.onWindowSelect;
                        boolean invalidAll = invalid | composer.changed(onWindowSelect);
                        Object gridValue = composer.rememberedValue();
                        // Uses the Composer.Companion_2 reference fetched in the search-field
                        // section; it is the same companion object.
                        if (invalidAll || gridValue == companion.getEmpty()) {
                            WindowGridContent content = new WindowGridContent(windows, windowData, onSelect, onClick,
                                    appIcons, listState, onWindowSelect);
                            composer.updateRememberedValue(content);
                            gridValue = content;
                        }
                        OneArgAction gridContent = (OneArgAction) gridValue;
                        composer.endReplaceGroup();
                        LazyGrids.LazyVerticalGrid(cells, gridModifier, null, gridPadding, false, verticalSpacing,
                                horizontalSpacing, null, false, gridContent, composer, 1772592, 404);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
            }
            // Closes the root column opened at the top. Every branch above has already closed its
            // own nodes and groups by this point.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // Skip path: the composer keeps this group's previous output unchanged.
        composer.skipToGroupEnd();
    }

    /**
     * Stores all twenty-one arguments by reference. Lists and state objects stay shared with the
     * caller, so later writes to those states are seen on the next composition.
     */
    public AllRemoteAppsSheetContent2(
            AppSearchResult appInfoProvider,
            ComposableBiFunction onSelect,
            NoArgAction onClick,
            AppIconInfo appIcons,
            State listState,
            List recentApps,
            boolean watchLayout,
            AppListState windowData,
            ComposableTriFunction onWindowClick,
            List windows,
            ComposableBiFunction onWindowSelect,
            boolean showViewMenu,
            ScreenMode deviceType,
            MutableState menuExpanded,
            OneArgAction onModeSwitch,
            MutableIntState selectedTab,
            MutableState searchQuery,
            NoArgAction onDoneClick,
            boolean gridMode,
            List categories,
            MutableState selectedCategory
    ) {
        this.appInfoProvider = appInfoProvider;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.appIcons = appIcons;
        this.listState = listState;
        this.recentApps = recentApps;
        this.watchLayout = watchLayout;
        this.windowData = windowData;
        this.onWindowClick = onWindowClick;
        this.windows = windows;
        this.onWindowSelect = onWindowSelect;
        this.showViewMenu = showViewMenu;
        this.deviceType = deviceType;
        this.menuExpanded = menuExpanded;
        this.onModeSwitch = onModeSwitch;
        this.selectedTab = selectedTab;
        this.searchQuery = searchQuery;
        this.onDoneClick = onDoneClick;
        this.gridMode = gridMode;
        this.categories = categories;
        this.selectedCategory = selectedCategory;
    }

    /**
     * Writes the boolean into the given state, boxed as a Boolean. Compositions that read that
     * state are recomposed after the change.
     */
    public static final void setStateValue(MutableState mutableState, boolean z) {
        mutableState.setValue(z);
    }
}
