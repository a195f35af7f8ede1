/*
 * Holds three composable lambda instances built once at class load with fixed keys, so every
 * composition reuses the same objects, plus dragHandle, which is the same instance as lambdaOne
 * under a plain Function2 type.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons4 {
    public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(1937104910, false, LambdaOneContent.INSTANCE);
    public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(1334744301, false, LambdaTwoContent.INSTANCE);
    public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(-1459366839, false, EmptyTransferTextLambda.INSTANCE);

    // The sheet's drag handle (raw: the sheet takes a Function2 returning Unit).
    public static final kotlin.jvm.functions.Function2 dragHandle = lambdaOne;
}
