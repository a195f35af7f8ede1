package com.quarivan.android.ui;

/**
 * lambda-4 of the apps overlay's singletons: the current-app menu's hide entry (TrayMenuAction kind 1).
 */
public final class RemoteAppsOverlayLambda4 {
    public static final MenuItemText INSTANCE = new MenuItemText("隐藏");
}
