package com.quarivan.android.ui;

/**
 * lambda-5 of the apps overlay's singletons: the current-app menu's quit entry (TrayMenuAction kind 2).
 */
public final class RemoteAppsOverlayLambda5 {
    public static final MenuItemText INSTANCE = new MenuItemText("退出");
}
