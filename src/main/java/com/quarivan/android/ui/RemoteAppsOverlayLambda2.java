package com.quarivan.android.ui;

/**
 * lambda-2 of the apps overlay's singletons: the current-app menu's first entry (TrayMenuAction kind 0, newWindow).
 */
public final class RemoteAppsOverlayLambda2 {
    public static final MenuItemText INSTANCE = new MenuItemText("新建窗口");
}
