/*
 * Creates six composable lambdas once, when the class loads, and publishes each under a second
 * alias. Each lambda is wrapped by composableLambdaInstance with its own fixed integer key and
 * tracking turned off.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons3 {
    /**
     * The integer key identifies each wrapper's group in composition, so no two entries may share
     * one; the wrappers are static singletons, so every reader gets the same instance.
     */
    public static final ComposableLambda lambdaN301840343 = ComposableLambdaKt.composableLambdaInstance(-301840343, false, ComposableSingletons3Lambda_N301840343.INSTANCE);
    public static final ComposableLambda lambda1665742930 = ComposableLambdaKt.composableLambdaInstance(1665742930, false, ComposableSingletons3Lambda_1665742930.INSTANCE);
    public static final ComposableLambda lambdaN1916026447 = ComposableLambdaKt.composableLambdaInstance(-1916026447, false, ComposableSingletons3Lambda_N1916026447.INSTANCE);
    public static final ComposableLambda lambda477682752 = ComposableLambdaKt.composableLambdaInstance(477682752, false, ComposableSingletons3Lambda_477682752.INSTANCE);
    public static final ComposableLambda lambda484936274 = ComposableLambdaKt.composableLambdaInstance(484936274, false, ComposableSingletons3Lambda_484936274.INSTANCE);
    public static final ComposableLambda lambda1546851387 = ComposableLambdaKt.composableLambdaInstance(1546851387, false, ComposableSingletons3Lambda_1546851387.INSTANCE);

    /**
     * The dock app menu's entries under the names DockAppMenuContent reads, in the order they stand.
     */
    public static final ComposableLambda titleContent = lambdaN301840343;
    /**
     * Each alias holds the same object as the field it copies, because static initializers run in
     * textual order; the aliases therefore have to stay below the fields they read.
     */
    public static final ComposableLambda subtitleContent = lambda1665742930;
    public static final ComposableLambda iconContent = lambdaN1916026447;
    public static final ComposableLambda rowContent = lambda477682752;
    public static final ComposableLambda footerContent = lambda484936274;
    public static final ComposableLambda dialogContent = lambda1546851387;
}
