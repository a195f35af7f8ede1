package com.quarivan.android.ui;

/**
 * lambda-3 of the dock's singletons: a running dock app's hide entry (WindowActionCommand kind 1).
 */
public final class ComposableSingletons3Lambda_N1916026447 {
    public static final MenuItemText INSTANCE = new MenuItemText("隐藏");
}
