package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The control drawer's share-window menu texts: its default entry, the whole desktop.
 */
public final class DrawerMenuLambdas {
    public static final ComposableLambda defaultItemLabel = ComposableLambdaKt.composableLambdaInstance(-1150718240, false, new MenuItemText("完整桌面"));
}
