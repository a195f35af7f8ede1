package com.quarivan.android.ui;

/**
 * lambda-3 of the apps overlay's singletons: the current-app menu's share entry (SessionActionLambda kind 4).
 */
public final class RemoteAppsOverlayLambda3 {
    public static final MenuItemText INSTANCE = new MenuItemText("只共享此 App");
}
