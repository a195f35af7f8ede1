package com.quarivan.android.ui;

/**
 * lambda-11 of the apps overlay's singletons: the all-apps item menu's new-window entry (ActionInvoker2 mode 1).
 */
public final class RemoteAppsOverlayLambda11 {
    public static final MenuItemText INSTANCE = new MenuItemText("新建窗口");
}
