package com.quarivan.android.ui;

/**
 * lambda-2 of the dock's singletons: a running dock app's share entry (ItemClickHandler kind 0;
 * it stands where the current-app menu has its share entry, between new window and hide).
 */
public final class ComposableSingletons3Lambda_1665742930 {
    public static final MenuItemText INSTANCE = new MenuItemText("只共享此 App");
}
