package com.quarivan.android.ui;

/**
 * lambda-1 of the dock's singletons: a running dock app's new-window entry (WindowActionCommand kind 0).
 */
public final class ComposableSingletons3Lambda_N301840343 {
    public static final MenuItemText INSTANCE = new MenuItemText("新建窗口");
}
