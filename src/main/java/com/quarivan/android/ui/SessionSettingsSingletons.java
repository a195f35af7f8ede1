package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The check mark the settings menus put on the selected item.
 */
public abstract class SessionSettingsSingletons {
    public static final ComposableLambda selectedCheck = ComposableLambdas.lambda5;
}
