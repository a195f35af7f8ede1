package com.quarivan.android.ui;

/**
 * lambda-4 of the dock's singletons: a dock app's open entry while it isn't running (DisplayItemClickLambda kind 0).
 */
public final class ComposableSingletons3Lambda_477682752 {
    public static final MenuItemText INSTANCE = new MenuItemText("打开");
}
