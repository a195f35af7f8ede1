package com.quarivan.android.ui;

/**
 * lambda-13 of the apps overlay's singletons: the all-apps item menu's quit entry (SessionDialogAction kind 1).
 */
public final class RemoteAppsOverlayLambda13 {
    public static final MenuItemText INSTANCE = new MenuItemText("退出");
}
