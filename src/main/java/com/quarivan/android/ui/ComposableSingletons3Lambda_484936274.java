package com.quarivan.android.ui;

/**
 * lambda-5 of the dock's singletons: a running dock app's quit entry (WindowActionCommand kind 2).
 */
public final class ComposableSingletons3Lambda_484936274 {
    public static final MenuItemText INSTANCE = new MenuItemText("退出");
}
