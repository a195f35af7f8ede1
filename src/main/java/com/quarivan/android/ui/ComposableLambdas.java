/*
 * Creates, once at class load, thirteen composable lambda instances and exposes some of them again
 * under descriptive names. Each instance wraps a singleton content object with a fixed integer key
 * and `tracked` set to false. Callers share these fields instead of building their own lambdas, so
 * every use of a given field draws the same content object.
 */
package com.quarivan.android.ui;

public abstract class ComposableLambdas {
    /**
     * The integer keys identify these groups to the Compose runtime across recompositions, so each
     * must stay unchanged and distinct from the others. The wrapped objects are singletons, so no
     * per-call state lives in them.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-459960153, false, SessionSettingsIconSlot.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1339868939, false, SecondSlotContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1850107048, false, SettingsIconComposable.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1894960158, false, FourthSlotContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1044203670, false, IconComposableSingleton.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1021064676, false, SettingsSheetIcon.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(917356749, false, SeventhSlotContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1412109764, false, SessionState.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda9 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(475363397, false, NinthSlotContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda10 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1585522494, false, CancelButtonContent.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda11 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1719768260, false, PacketType.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda12 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(601838473, false, CloseButtonContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda13 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1373724961, false, SheetDividerContent.INSTANCE);


    // The virtual-display preset labels of the "高级" menu.
    public static final kotlin.jvm.functions.Function2 firstPresetLabel = lambda7;
    /**
     * These aliases are the same objects as lambda7, lambda8 and lambda9, typed as Function2, not
     * new instances. Static fields initialise in textual order, so the aliases must stay below
     * those three or they would read null.
     */
    public static final kotlin.jvm.functions.Function2 secondPresetLabel = lambda8;
    public static final kotlin.jvm.functions.Function2 thirdPresetLabel = lambda9;

    // The add-device sheet's connect label (AddDeviceBottomSheetContent), as the home screen draws it.
    public static final kotlin.jvm.functions.Function3 lambdaSeven = (kotlin.jvm.functions.Function3) ConnectHomeScreenKt.getAddDeviceConnectLabel();
}
