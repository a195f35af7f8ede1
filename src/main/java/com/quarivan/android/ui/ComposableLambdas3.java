package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The honeycomb app menu's running-app entries (TrayMenuAction2 kinds 0 to 2: newWindow, hide, quit),
 * the same labels as the all-apps item menu's.
 */
public final class ComposableLambdas3 {
    public static final ComposableLambda firstRunningItemText = ComposableSingletons.secondMenuItemText;
    public static final ComposableLambda secondRunningItemText = ComposableSingletons.thirdMenuItemText;
    public static final ComposableLambda thirdRunningItemText = ComposableSingletons.fourthMenuItemText;
}
