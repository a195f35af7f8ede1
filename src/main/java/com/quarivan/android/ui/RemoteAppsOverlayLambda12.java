package com.quarivan.android.ui;

/**
 * lambda-12 of the apps overlay's singletons: the all-apps item menu's hide entry (SessionDialogAction kind 0).
 */
public final class RemoteAppsOverlayLambda12 {
    public static final MenuItemText INSTANCE = new MenuItemText("隐藏");
}
