/*
 * Emits a tappable clear icon for a search field, but only while the shared query state holds a
 * non-empty string. The boxed invoke unboxes the composer and flags and forwards them to the
 * composable overload. That overload reads the query, and when text is present it builds an
 * accent-tinted icon whose click action is created once per composition position and then reused.
 * The same MutableState is captured both for the visibility check and for the action stored with
 * the composer.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ClearSearchIconContent implements Function2 {
    /**
     * Query text shared with the search field; both the visibility test and the remembered click
     * action are bound to this one state object.
     */
    public final MutableState query;

    public ClearSearchIconContent(MutableState mutableState) {
        this.query = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // With (i & 3) == 2, bit 1 is set and bit 0 is clear. For example, i = 2 can skip when the
        // composer allows it, and i = 3 always recomposes.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-378082398, i, -1, "com.quarivan.android.ui.AllRemoteAppsSheet.<anonymous>.<anonymous>.<anonymous> (RemoteAppsOverlay.kt:1427)");
            }
            List apps = RemoteAppsOverlayKt.getAppList();
            MutableState mutableState = this.query;
            // The clear icon is only shown while the query is not empty.
            if (((String) mutableState.getValue()).length() > 0) {
                ImageVector o = P0.b_2.o();
                // The tint comes from the shared UiColors palette rather than from the theme.
                long j = UiColors.accentColor;
                Modifier m = androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 18);
                // The action is created only when rememberedValue returns the Empty sentinel,
                // which is the first composition at this group. It is then stored, so later
                // compositions hand the same StateSetterAction2 instance, bound to the query state
                // and kind 13, to the modifier builder.
                composer.startReplaceGroup(869096785);
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateSetterAction2(mutableState, 13);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                // The icon carries a fixed content-description string and the accent tint. The
                // remembered action goes in as the Function0 argument of the modifier call
                // wrapping the 18-unit size.
                T.B0_2.Icon_ww6aTOc(o, "\u6e05\u9664\u641c\u7d22", androidx.compose.foundation.a_2.f(m, false, null, (Function0) rememberedValue, 7), j, composer, 48, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
