package com.quarivan.android.ui;

/**
 * lambda-6 of the apps overlay's singletons: the current-app menu's force-quit entry (TrayMenuAction kind 3).
 */
public final class RemoteAppsOverlayLambda6 {
    public static final MenuItemText INSTANCE = new MenuItemText("强制退出");
}
