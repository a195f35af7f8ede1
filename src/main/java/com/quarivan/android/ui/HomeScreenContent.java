package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import app.crypto.AppIconCache;
import app.remote.RemoteAppsState;

import java.util.List;

/**
 * Captures every argument of one expandedFrostedDock call so that the call can be replayed later
 * with whatever Composer invoke receives. Every field is final, so each replay uses the same
 * values.
 */
public final class HomeScreenContent implements W1.e_2 {
    public final List $items;
    public final List $devices;
    public final RemoteAppsState $session;
    public final AppIconCache $config;
    public final int $dirty;
    public final boolean $currentDeviceRecognized;
    public final boolean $showDock;
    public final boolean $showDockAdmin;
    public final boolean $showAvg;
    public final float $targetAlpha;
    public final W1.c_2 $onDockAppSelect;
    public final W1.a_2 $effectiveOnDockExpand;
    public final W1.a_2 $onSnippetsDismiss;
    public final W1.a_2 $onShortcutsDismiss;
    public final W1.e_2 $apps;
    public final W1.f_2 $onSnippetToggle;
    public final W1.c_2 $onPinnedAppsReorder;
    public final W1.c_2 $onScreenImageEnabledChange;
    public final W.r_2 $modifier;
    public final int $changed;
    public final int $changed1;
    public final int $defaultMask;

    public HomeScreenContent(List items, List devices, RemoteAppsState session, AppIconCache config, int dirty, boolean currentDeviceRecognized, boolean showDock, boolean showDockAdmin, boolean showAvg, float targetAlpha, W1.c_2 onDockAppSelect, W1.a_2 effectiveOnDockExpand, W1.a_2 onSnippetsDismiss, W1.a_2 onShortcutsDismiss, W1.e_2 apps, W1.f_2 onSnippetToggle, W1.c_2 onPinnedAppsReorder, W1.c_2 onScreenImageEnabledChange, W.r_2 modifier, int i, int i2, int i3) {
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
        // $changed, $changed1 and $defaultMask come from the constructor's i, i2 and i3. They are
        // forwarded untouched as the last three arguments.
        this.$changed = i;
        this.$changed1 = i2;
        this.$defaultMask = i3;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first argument is used, and it must be a Composer. The second is ignored, and
        // the result is always J1.n_2.a.
        Composer composer = (Composer) o;
        // Argument order must match expandedFrostedDock exactly, with composer placed just before
        // the three int values.
        BottomDockViewKt.expandedFrostedDock(this.$items, this.$devices, this.$session, this.$config, this.$dirty, this.$currentDeviceRecognized, this.$showDock, this.$showDockAdmin, this.$showAvg, this.$targetAlpha, this.$onDockAppSelect, this.$effectiveOnDockExpand, this.$onSnippetsDismiss, this.$onShortcutsDismiss, this.$apps, this.$onSnippetToggle, this.$onPinnedAppsReorder, this.$onScreenImageEnabledChange, this.$modifier, composer, this.$changed, this.$changed1, this.$defaultMask);
        return J1.n_2.a;
    }
}
