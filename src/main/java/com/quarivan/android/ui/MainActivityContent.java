/*
 * Builds the root session UI for the main activity. On each composition it turns five activity
 * flows into Compose State and checks that the controller, connection store and wallpaper cache
 * have been assigned. It then passes their current values, together with 26 remembered callback
 * wrappers, to LiveSessionScreenKt.SessionRootWithDefaults. The wrappers are MainActivityAction
 * (Function0) and MainActivityCallback (Function1) objects bound to the activity and a number.
 * Each is stored in the composition and rebuilt only when the activity instance changes or its
 * slot is still empty. Reading the State values subscribes this scope, so a new value on any of
 * the five flows recomposes it.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.crypto.BitmapDiskCache;
import app.crypto.ConnectionStore;

import compose.ComposerGroups;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MainActivityContent implements Function2 {
    /**
     * Every flow, dependency and callback below is taken from this one activity; a different
     * instance makes every remembered wrapper rebuild on the next composition.
     */
    public final MainActivity activity;

    public MainActivityContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Adapts the untyped Function2 entry point to the typed overload and always returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the low two flag bits are 2 and the composer is skipping, the whole group is
        // skipped, including flow collection and all remembered slots. For example, flags with low
        // bits 0, 1 or 3 run the body.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1519298226, i, -1, "com.quarivan.android.ui.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:336)");
        }
        MainActivity mainActivity = this.activity;
        // The trailing 0 and 1 are the changed flags and the default mask that marks the context
        // argument as defaulted. The five collectAsState calls must keep this order on every
        // composition, because each one occupies positional slots in the composer.
        State collectAsState = SnapshotStateKt.collectAsState(mainActivity.pendingSharedUploads, null, composer, 0, 1);
        State collectAsState2 = SnapshotStateKt.collectAsState(mainActivity.openFileTransferNonce, null, composer, 0, 1);
        State collectAsState3 = SnapshotStateKt.collectAsState(mainActivity.inPipModeFlow, null, composer, 0, 1);
        State collectAsState4 = SnapshotStateKt.collectAsState(mainActivity.hardwareKeyboardConnectedFlow, null, composer, 0, 1);
        State collectAsState5 = SnapshotStateKt.collectAsState(mainActivity.showMetaInterceptHintFlow, null, composer, 0, 1);
        // Controller, connection store and wallpaper cache are lateinit on the activity. Reading
        // one before it is assigned throws UninitializedPropertyAccessException naming that
        // property, so this content must not be composed until all three are set.
        SessionController sessionController = mainActivity.controller;
        if (sessionController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        ConnectionStore connectionStore = mainActivity.connectionStore;
        if (connectionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionStore");
            throw null;
        }
        BitmapDiskCache bitmapDiskCache = mainActivity.wallpaperCache;
        if (bitmapDiskCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperCache");
            throw null;
        }
        // Values are unboxed here, so each flow must hold a non-null value of the cast type. A
        // null Boolean or Number would throw on unboxing, and a value of another type would throw
        // ClassCastException.
        List list = (List) collectAsState.getValue();
        // The nonce is cast to Number and narrowed with intValue; for example, a Long value would
        // keep only its low 32 bits.
        int intValue = ((Number) collectAsState2.getValue()).intValue();
        Boolean bool = (Boolean) collectAsState3.getValue();
        boolean booleanValue = bool.booleanValue();
        boolean booleanValue2 = ((Boolean) collectAsState4.getValue()).booleanValue();
        boolean booleanValue3 = ((Boolean) collectAsState5.getValue()).booleanValue();
        // The first replace group holds only the first two remembered wrappers. Its key and the
        // order of slots inside it must stay stable across compositions, or the composer treats
        // the content as new and the stored wrappers are lost.
        composer.startReplaceGroup(-317479897);
        boolean changedInstance = composer.changedInstance(mainActivity);
        Object rememberedValue = composer.rememberedValue();
        // The remember pattern creates a new MainActivityAction(activity, 4) only when the
        // activity instance changed or the slot still holds Composer.Empty, as on the first
        // composition. Otherwise the stored object is reused, which keeps callback identity stable
        // across recompositions.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new MainActivityAction(mainActivity, 4);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 mainActivityAction = (Function0) rememberedValue;
        // From here on, each slot tests for change through ComposerGroups.changedInstanceInGroup
        // with its own key and the activity. That boolean is combined with the empty-slot check
        // exactly as in the first slot.
        boolean changed = ComposerGroups.changedInstanceInGroup(composer, -317472446, mainActivity);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new MainActivityCallback(mainActivity, 3);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 mainActivityCallback = (Function1) rememberedValue2;
        composer.endReplaceGroup();
        // isPipSupported is queried afresh on every composition rather than stored in a slot, and
        // it sits between the two replace groups.
        boolean isPipSupported = mainActivity.isPipSupported();
        // The second replace group holds the remaining 24 wrappers, 7 actions and 17 callbacks.
        // They are built in the same order their parameters appear in the final call, so
        // reordering one block changes both slot positions and argument order.
        composer.startReplaceGroup(-317454636);
        boolean changedInstance2 = composer.changedInstance(mainActivity);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new MainActivityAction(mainActivity, 3);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 mainActivityAction2 = (Function0) rememberedValue3;
        boolean changed2 = ComposerGroups.changedInstanceInGroup(composer, -317452471, mainActivity);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed2 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new MainActivityCallback(mainActivity, 9);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function1 mainActivityCallback2 = (Function1) rememberedValue4;
        boolean changed3 = ComposerGroups.changedInstanceInGroup(composer, -317446453, mainActivity);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed3 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = new MainActivityCallback(mainActivity, 10);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function1 mainActivityCallback3 = (Function1) rememberedValue5;
        boolean changed4 = ComposerGroups.changedInstanceInGroup(composer, -317443523, mainActivity);
        Object rememberedValue6 = composer.rememberedValue();
        if (changed4 || rememberedValue6 == Composer.Companion.getEmpty()) {
            rememberedValue6 = new MainActivityCallback(mainActivity, 11);
            composer.updateRememberedValue(rememberedValue6);
        }
        Function1 mainActivityCallback4 = (Function1) rememberedValue6;
        boolean changed5 = ComposerGroups.changedInstanceInGroup(composer, -317439592, mainActivity);
        Object rememberedValue7 = composer.rememberedValue();
        if (changed5 || rememberedValue7 == Composer.Companion.getEmpty()) {
            rememberedValue7 = new MainActivityCallback(mainActivity, 12);
            composer.updateRememberedValue(rememberedValue7);
        }
        Function1 mainActivityCallback5 = (Function1) rememberedValue7;
        boolean changed6 = ComposerGroups.changedInstanceInGroup(composer, -317422249, mainActivity);
        Object rememberedValue8 = composer.rememberedValue();
        if (changed6 || rememberedValue8 == Composer.Companion.getEmpty()) {
            rememberedValue8 = new MainActivityAction(mainActivity, 5);
            composer.updateRememberedValue(rememberedValue8);
        }
        Function0 mainActivityAction3 = (Function0) rememberedValue8;
        boolean changed7 = ComposerGroups.changedInstanceInGroup(composer, -317412834, mainActivity);
        Object rememberedValue9 = composer.rememberedValue();
        if (changed7 || rememberedValue9 == Composer.Companion.getEmpty()) {
            rememberedValue9 = new MainActivityAction(mainActivity, 6);
            composer.updateRememberedValue(rememberedValue9);
        }
        Function0 mainActivityAction4 = (Function0) rememberedValue9;
        boolean changed8 = ComposerGroups.changedInstanceInGroup(composer, -317402360, mainActivity);
        Object rememberedValue10 = composer.rememberedValue();
        if (changed8 || rememberedValue10 == Composer.Companion.getEmpty()) {
            rememberedValue10 = new MainActivityAction(mainActivity, 7);
            composer.updateRememberedValue(rememberedValue10);
        }
        Function0 mainActivityAction5 = (Function0) rememberedValue10;
        boolean changed9 = ComposerGroups.changedInstanceInGroup(composer, -317395580, mainActivity);
        Object rememberedValue11 = composer.rememberedValue();
        if (changed9 || rememberedValue11 == Composer.Companion.getEmpty()) {
            rememberedValue11 = new MainActivityCallback(mainActivity, 13);
            composer.updateRememberedValue(rememberedValue11);
        }
        Function1 mainActivityCallback6 = (Function1) rememberedValue11;
        boolean changed10 = ComposerGroups.changedInstanceInGroup(composer, -317389161, mainActivity);
        Object rememberedValue12 = composer.rememberedValue();
        if (changed10 || rememberedValue12 == Composer.Companion.getEmpty()) {
            rememberedValue12 = new MainActivityAction(mainActivity, 8);
            composer.updateRememberedValue(rememberedValue12);
        }
        Function0 mainActivityAction6 = (Function0) rememberedValue12;
        boolean changed11 = ComposerGroups.changedInstanceInGroup(composer, -317386924, mainActivity);
        Object rememberedValue13 = composer.rememberedValue();
        if (changed11 || rememberedValue13 == Composer.Companion.getEmpty()) {
            rememberedValue13 = new MainActivityCallback(mainActivity, 14);
            composer.updateRememberedValue(rememberedValue13);
        }
        Function1 mainActivityCallback7 = (Function1) rememberedValue13;
        boolean changed12 = ComposerGroups.changedInstanceInGroup(composer, -317383607, mainActivity);
        Object rememberedValue14 = composer.rememberedValue();
        if (changed12 || rememberedValue14 == Composer.Companion.getEmpty()) {
            rememberedValue14 = new MainActivityCallback(mainActivity, 15);
            composer.updateRememberedValue(rememberedValue14);
        }
        Function1 mainActivityCallback8 = (Function1) rememberedValue14;
        boolean changed13 = ComposerGroups.changedInstanceInGroup(composer, -317377156, mainActivity);
        Object rememberedValue15 = composer.rememberedValue();
        if (changed13 || rememberedValue15 == Composer.Companion.getEmpty()) {
            rememberedValue15 = new MainActivityAction(mainActivity, 9);
            composer.updateRememberedValue(rememberedValue15);
        }
        Function0 mainActivityAction7 = (Function0) rememberedValue15;
        boolean changed14 = ComposerGroups.changedInstanceInGroup(composer, -317374764, mainActivity);
        Object rememberedValue16 = composer.rememberedValue();
        if (changed14 || rememberedValue16 == Composer.Companion.getEmpty()) {
            rememberedValue16 = new MainActivityCallback(mainActivity, 16);
            composer.updateRememberedValue(rememberedValue16);
        }
        Function1 mainActivityCallback9 = (Function1) rememberedValue16;
        boolean changed15 = ComposerGroups.changedInstanceInGroup(composer, -317372587, mainActivity);
        Object rememberedValue17 = composer.rememberedValue();
        if (changed15 || rememberedValue17 == Composer.Companion.getEmpty()) {
            rememberedValue17 = new MainActivityCallback(mainActivity, 17);
            composer.updateRememberedValue(rememberedValue17);
        }
        Function1 mainActivityCallback10 = (Function1) rememberedValue17;
        boolean changed16 = ComposerGroups.changedInstanceInGroup(composer, -317369942, mainActivity);
        Object rememberedValue18 = composer.rememberedValue();
        if (changed16 || rememberedValue18 == Composer.Companion.getEmpty()) {
            rememberedValue18 = new MainActivityCallback(mainActivity, 18);
            composer.updateRememberedValue(rememberedValue18);
        }
        Function1 mainActivityCallback11 = (Function1) rememberedValue18;
        boolean changed17 = ComposerGroups.changedInstanceInGroup(composer, -317361189, mainActivity);
        Object rememberedValue19 = composer.rememberedValue();
        if (changed17 || rememberedValue19 == Composer.Companion.getEmpty()) {
            // Wrapper numbers do not follow slot order. After 18, the callback numbers resume at 1
            // and 2 and then 4 to 8, while 3 went to the first callback slot. Across all slots,
            // MainActivityCallback uses each of 1 to 18 once and MainActivityAction uses each of 2
            // to 9 once. Moving a number to another slot changes which wrapper that parameter
            // receives.
            rememberedValue19 = new MainActivityCallback(mainActivity, 1);
            composer.updateRememberedValue(rememberedValue19);
        }
        Function1 mainActivityCallback12 = (Function1) rememberedValue19;
        boolean changed18 = ComposerGroups.changedInstanceInGroup(composer, -317358655, mainActivity);
        Object rememberedValue20 = composer.rememberedValue();
        if (changed18 || rememberedValue20 == Composer.Companion.getEmpty()) {
            rememberedValue20 = new MainActivityCallback(mainActivity, 2);
            composer.updateRememberedValue(rememberedValue20);
        }
        Function1 mainActivityCallback13 = (Function1) rememberedValue20;
        boolean changed19 = ComposerGroups.changedInstanceInGroup(composer, -317355671, mainActivity);
        Object rememberedValue21 = composer.rememberedValue();
        if (changed19 || rememberedValue21 == Composer.Companion.getEmpty()) {
            rememberedValue21 = new MainActivityCallback(mainActivity, 4);
            composer.updateRememberedValue(rememberedValue21);
        }
        Function1 mainActivityCallback14 = (Function1) rememberedValue21;
        boolean changed20 = ComposerGroups.changedInstanceInGroup(composer, -317352571, mainActivity);
        Object rememberedValue22 = composer.rememberedValue();
        if (changed20 || rememberedValue22 == Composer.Companion.getEmpty()) {
            rememberedValue22 = new MainActivityCallback(mainActivity, 5);
            composer.updateRememberedValue(rememberedValue22);
        }
        Function1 mainActivityCallback15 = (Function1) rememberedValue22;
        boolean changed21 = ComposerGroups.changedInstanceInGroup(composer, -317349867, mainActivity);
        Object rememberedValue23 = composer.rememberedValue();
        if (changed21 || rememberedValue23 == Composer.Companion.getEmpty()) {
            rememberedValue23 = new MainActivityCallback(mainActivity, 6);
            composer.updateRememberedValue(rememberedValue23);
        }
        Function1 mainActivityCallback16 = (Function1) rememberedValue23;
        boolean changed22 = ComposerGroups.changedInstanceInGroup(composer, -317347664, mainActivity);
        Object rememberedValue24 = composer.rememberedValue();
        if (changed22 || rememberedValue24 == Composer.Companion.getEmpty()) {
            rememberedValue24 = new MainActivityCallback(mainActivity, 7);
            composer.updateRememberedValue(rememberedValue24);
        }
        Function1 mainActivityCallback17 = (Function1) rememberedValue24;
        boolean changed23 = ComposerGroups.changedInstanceInGroup(composer, -317344613, mainActivity);
        Object rememberedValue25 = composer.rememberedValue();
        if (changed23 || rememberedValue25 == Composer.Companion.getEmpty()) {
            rememberedValue25 = new MainActivityAction(mainActivity, 2);
            composer.updateRememberedValue(rememberedValue25);
        }
        Function0 mainActivityAction8 = (Function0) rememberedValue25;
        boolean changed24 = ComposerGroups.changedInstanceInGroup(composer, -317341498, mainActivity);
        Object rememberedValue26 = composer.rememberedValue();
        if (changed24 || rememberedValue26 == Composer.Companion.getEmpty()) {
            rememberedValue26 = new MainActivityCallback(mainActivity, 8);
            composer.updateRememberedValue(rememberedValue26);
        }
        Function1 mainActivityCallback18 = (Function1) rememberedValue26;
        // This closes the second replace group and pairs with the startReplaceGroup above. The
        // group must be balanced before SessionRootWithDefaults is called, so the remembered slots
        // stay nested in their own group.
        composer.endReplaceGroup();
        // Arguments are positional. The three dependencies come first, then the five unboxed flow
        // values in collection order: uploads list, nonce, PiP mode, hardware keyboard and
        // meta-intercept hint. The wrappers follow, with isPipSupported inserted as the eleventh
        // argument, after the first action and the first callback.
        LiveSessionScreenKt.SessionRootWithDefaults(sessionController, connectionStore, bitmapDiskCache, list, intValue, booleanValue, booleanValue2, booleanValue3, mainActivityAction, mainActivityCallback, isPipSupported, mainActivityAction2, mainActivityCallback2, mainActivityCallback3, mainActivityCallback4, mainActivityCallback5, mainActivityAction3, mainActivityAction4, mainActivityAction5, mainActivityCallback6, mainActivityAction6, mainActivityCallback7, mainActivityCallback8, mainActivityAction7, mainActivityCallback9, mainActivityCallback10, mainActivityCallback11, mainActivityCallback12, mainActivityCallback13, mainActivityCallback14, mainActivityCallback15, mainActivityCallback16, mainActivityCallback17, mainActivityAction8, mainActivityCallback18, composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
