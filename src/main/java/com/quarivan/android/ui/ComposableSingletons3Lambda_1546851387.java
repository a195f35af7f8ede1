package com.quarivan.android.ui;

/**
 * lambda-6 of the dock's singletons: a running dock app's force-quit entry (WindowActionCommand kind 3).
 */
public final class ComposableSingletons3Lambda_1546851387 {
    public static final MenuItemText INSTANCE = new MenuItemText("强制退出");
}
