package com.quarivan.android.ui;

/**
 * lambda-2 of the dock's singletons: a running dock app's edit entry (ItemClickHandler kind 0).
 */
public final class ComposableSingletons3Lambda_1665742930 {
    public static final MenuItemText INSTANCE = new MenuItemText("编辑程序坞");
}
