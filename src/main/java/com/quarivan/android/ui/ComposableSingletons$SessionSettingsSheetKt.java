package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The display menu's check mark, held with the other settings-sheet singletons.
 */
public abstract class ComposableSingletons$SessionSettingsSheetKt {
    public static final ComposableLambda lambda6 = ComposableLambdas.lambda6;
}
