/*
 * Holds composable lambda instances that are created once when the class initialises, each
 * wrapping a singleton content object. Callers reuse the same instance instead of allocating a new
 * lambda on each composition.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
    /**
     * The integer is the group key the Compose runtime uses for this lambda, and false marks it as
     * not tracked.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1507278641, false, CancelConnectionButtonLabel.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2002641071, false, OutlinedButtonLabel.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(661930120, false, ConfirmTextButtonContent.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1533298746, false, CancelTextButtonContent.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1332984479, false, HostTrustPromptLambda.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-283115264, false, ComposableSingletonsLambda6.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1440401373, false, TrustDeleteLabel.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1069162661, false, CancelButtonLabel.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1037395627, false, SecurityV3DeleteHint.INSTANCE);

    // The re-trust confirmation's buttons under the names their wrappers use (lambda-3 and lambda-4).
    public static final kotlin.jvm.functions.Function3 buttonLabel = lambda3;
    /**
     * Both aliases are declared after lambda3 and lambda4 because static fields initialise in text
     * order; placing them above would copy null.
     */
    public static final kotlin.jvm.functions.Function3 dismissButtonContent = lambda4;
}
