/*
 * Holds shared ComposableLambda singletons so that callers reuse one lambda object per composable
 * body instead of allocating a new one on each composition. Each is built once, during class
 * initialization, through composableLambdaInstance with a fixed integer key and tracked set to
 * false. The key is the lambda's identity in composition and must stay unique and stable, so
 * editing or reusing one changes which group Compose matches. The class is abstract and only holds
 * static fields.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas2 {
    public static final ComposableLambda lambda1460028304 = ComposableLambdaKt.composableLambdaInstance(1460028304, false, KeyboardEventKind.INSTANCE);

    /**
     * IconSingleton is read through its instance field rather than INSTANCE; the body wrapped is
     * whatever that field holds when this class initializes.
     */
    public static final ComposableLambda lambda641103059 = ComposableLambdaKt.composableLambdaInstance(641103059, false, IconSingleton.instance);

    public static final ComposableLambda lambda386039431 = ComposableLambdaKt.composableLambdaInstance(386039431, false, ContentLambda386039431.INSTANCE);

    public static final ComposableLambda lambdaMinus622105846 = ComposableLambdaKt.composableLambdaInstance(-622105846, false, ContentLambdaMinus622105846.INSTANCE);

    public static final ComposableLambda lambdaMinus143399071 = ComposableLambdaKt.composableLambdaInstance(-143399071, false, ContentLambdaMinus143399071.INSTANCE);

    public static final ComposableLambda lambdaMinus978332776 = ComposableLambdaKt.composableLambdaInstance(-978332776, false, ContentLambdaMinus978332776.INSTANCE);

    public static final ComposableLambda lambda1864316874 = ComposableLambdaKt.composableLambdaInstance(1864316874, false, ContentLambda1864316874.INSTANCE);

    public static final ComposableLambda lambdaMinus1432510930 = ComposableLambdaKt.composableLambdaInstance(-1432510930, false, ContentLambdaMinus1432510930.INSTANCE);

    public static final ComposableLambda lambda58057775 = ComposableLambdaKt.composableLambdaInstance(58057775, false, ContentLambda58057775.INSTANCE);

    public static final ComposableLambda lambda769842455 = ComposableLambdaKt.composableLambdaInstance(769842455, false, ContentLambda769842455.INSTANCE);

    public static final ComposableLambda lambdaMinus617339745 = ComposableLambdaKt.composableLambdaInstance(-617339745, false, ContentLambdaMinus617339745.INSTANCE);

    public static final ComposableLambda lambdaMinus867792051 = ComposableLambdaKt.composableLambdaInstance(-867792051, false, ContentLambdaMinus867792051.INSTANCE);
}
