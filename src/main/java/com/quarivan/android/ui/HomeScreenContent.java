/*
 * Captures every argument of one BottomDockViewKt.expandedFrostedDock call so the call can be
 * replayed later as a two-argument function. The constructor only stores values. invoke forwards
 * them in the same order, inserting the Composer it receives just before the three trailing
 * integers. Nothing is copied or transformed, so each replay draws the dock from exactly the
 * values captured when this object was made.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import app.crypto.AppIconCache;
import app.remote.RemoteAppsState;

import java.util.List;

public final class HomeScreenContent implements Function2 {
    public final List $items;
    public final List $devices;
    public final RemoteAppsState $session;
    public final AppIconCache $config;
    /**
     * Forwarded as the fifth argument, between the icon cache and the recognised-device flag, not
     * with the trailing integers.
     */
    public final int $dirty;
    public final boolean $currentDeviceRecognized;
    public final boolean $showDock;
    public final boolean $showDockAdmin;
    public final boolean $showAvg;
    public final float $targetAlpha;
    public final Function1 $onDockAppSelect;
    public final Function0 $effectiveOnDockExpand;
    public final Function0 $onSnippetsDismiss;
    public final Function0 $onShortcutsDismiss;
    public final Function2 $apps;
    public final Function3 $onSnippetToggle;
    public final Function1 $onPinnedAppsReorder;
    public final Function1 $onScreenImageEnabledChange;
    public final Modifier $modifier;
    /**
     * $changed, $changed1 and $defaultMask are passed through untouched as the last three
     * arguments of the dock call, after the Composer.
     */
    public final int $changed;
    public final int $changed1;
    public final int $defaultMask;

    /**
     * Parameter order must match both the fields and the call in invoke; i, i2 and i3 land in
     * $changed, $changed1 and $defaultMask. Several neighbours share a type (four booleans, three
     * Function0, three Function1 and four ints), so a swapped pair would still compile while
     * passing values to the wrong slot.
     */
    public HomeScreenContent(List items, List devices, RemoteAppsState session, AppIconCache config, int dirty, boolean currentDeviceRecognized, boolean showDock, boolean showDockAdmin, boolean showAvg, float targetAlpha, Function1 onDockAppSelect, Function0 effectiveOnDockExpand, Function0 onSnippetsDismiss, Function0 onShortcutsDismiss, Function2 apps, Function3 onSnippetToggle, Function1 onPinnedAppsReorder, Function1 onScreenImageEnabledChange, Modifier modifier, int i, int i2, int i3) {
        this.$items = items;
        this.$devices = devices;
        this.$session = session;
        this.$config = config;
        this.$dirty = dirty;
        this.$currentDeviceRecognized = currentDeviceRecognized;
        this.$showDock = showDock;
        this.$showDockAdmin = showDockAdmin;
        this.$showAvg = showAvg;
        this.$targetAlpha = targetAlpha;
        this.$onDockAppSelect = onDockAppSelect;
        this.$effectiveOnDockExpand = effectiveOnDockExpand;
        this.$onSnippetsDismiss = onSnippetsDismiss;
        this.$onShortcutsDismiss = onShortcutsDismiss;
        this.$apps = apps;
        this.$onSnippetToggle = onSnippetToggle;
        this.$onPinnedAppsReorder = onPinnedAppsReorder;
        this.$onScreenImageEnabledChange = onScreenImageEnabledChange;
        this.$modifier = modifier;
        this.$changed = i;
        this.$changed1 = i2;
        this.$defaultMask = i3;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first argument is used, and it must be a Composer. The second is ignored, and
        // the result is always Unit.INSTANCE.
        Composer composer = (Composer) o;
        // The Composer is inserted between $modifier and $changed, which is the position
        // expandedFrostedDock takes it in.
        BottomDockViewKt.expandedFrostedDock(this.$items, this.$devices, this.$session, this.$config, this.$dirty, this.$currentDeviceRecognized, this.$showDock, this.$showDockAdmin, this.$showAvg, this.$targetAlpha, this.$onDockAppSelect, this.$effectiveOnDockExpand, this.$onSnippetsDismiss, this.$onShortcutsDismiss, this.$apps, this.$onSnippetToggle, this.$onPinnedAppsReorder, this.$onScreenImageEnabledChange, this.$modifier, composer, this.$changed, this.$changed1, this.$defaultMask);
        return Unit.INSTANCE;
    }
}
