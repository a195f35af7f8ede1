/*
 * Builds a fixed set of composable lambdas once, when the class is initialised, and exposes them
 * as static fields so every use site shares the same instance. Each one is made by
 * composableLambdaInstance from a numeric group key, the tracking flag false, and the INSTANCE
 * object of the class that holds the body. The later named fields are aliases that point at the
 * same objects as lambda2 to lambda13, so changing one body changes what both names render.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The first argument is the group key. WindowLabelLambda passes the same number as lambda9 to
     * its trace call, so keep the two in step if either changes.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-49602373, false, ComposableSingletons5.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(635474435, false, RemoteAppsOverlayLambda2.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1617979656, false, RemoteAppsOverlayLambda3.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1256864655, false, RemoteAppsOverlayLambda4.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1740737680, false, RemoteAppsOverlayLambda5.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(443372719, false, RemoteAppsOverlayLambda6.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1443677088, false, AppSearchPlaceholder.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(532797345, false, RemoteAppsIconLambda.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-291131089, false, WindowLabelLambda.INSTANCE);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-462353896, false, AppLabelContent.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(2084177474, false, RemoteAppsOverlayLambda11.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1494935943, false, RemoteAppsOverlayLambda12.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1592268870, false, RemoteAppsOverlayLambda13.INSTANCE);

    /**
     * Only lambda7 has a getter, and it returns the same object as the field.
     */
    public static ComposableLambda getLambda7() {
        return lambda7;
    }

    /**
     * The singletons under the names their menus read: the current-app menu (lambda-2 to lambda-6),
     * the all-apps item menu (lambda-11 to lambda-13) and the search list's headers (lambda-9, lambda-10).
     */
    public static final ComposableLambda firstOptionText = lambda2;
    /**
     * The aliases must stay below the fields they copy, because Java initialises static fields in
     * textual order and rejects a forward reference to them.
     */
    public static final ComposableLambda removeOptionText = lambda3;
    public static final ComposableLambda secondOptionText = lambda4;
    public static final ComposableLambda thirdOptionText = lambda5;
    public static final ComposableLambda fourthOptionText = lambda6;
    public static final ComposableLambda secondMenuItemText = lambda11;
    public static final ComposableLambda thirdMenuItemText = lambda12;
    public static final ComposableLambda fourthMenuItemText = lambda13;
    public static final ComposableLambda windowsHeader = lambda9;
    public static final ComposableLambda appsHeader = lambda10;
}
