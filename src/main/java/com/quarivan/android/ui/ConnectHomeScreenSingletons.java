package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/**
 * The home screen's shared composable lambdas that the decompiled settings sheet reads
 * (ComposableSingletons$ConnectHomeScreenKt, lambda-11 and lambda-12).
 */
public final class ConnectHomeScreenSingletons {
    // The wake field's label, worded as the restored home settings sheet shows it.
    public static final Function2 lambdaEleven = ComposableLambdaKt.composableLambdaInstance(-617339745, false, new MenuItemText("电脑网卡 MAC 地址"));

    // The "关于" section: the version footer.
    public static final ComposableLambda aboutSection = ComposableLambdaKt.composableLambdaInstance(-867792051, false, VersionFooterContent.instance);
}
