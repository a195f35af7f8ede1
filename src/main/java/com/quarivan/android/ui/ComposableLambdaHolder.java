/*
 * Holds two ComposableLambda singletons built once at class initialization, each with a fixed key,
 * tracking off, and an existing lambda instance as its body.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda themeLambda = ComposableLambdaKt.composableLambdaInstance(-1103971928, false, DrawerHandleLambda.instance);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1196727023, false, DialogLambda.instance);
}
