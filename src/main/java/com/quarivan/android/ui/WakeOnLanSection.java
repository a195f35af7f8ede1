package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: ConnectHomeScreen.kt */
public final class WakeOnLanSection implements W1.e_2 {
    public final W1.c_2 $onConfirm;
    public final String $hint;
    public final MutableState<String> $inputState;

    /**
     * The hint comes last here, after the input state, even though it is declared before it.
     */
    public WakeOnLanSection(W1.c_2 $onConfirm, MutableState<String> $inputState, String str) {
        this.$onConfirm = $onConfirm;
        this.$hint = str;
        this.$inputState = $inputState;
    }

    @Override // W1.e_2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int $changed) {
        // If the two lowest bits of $changed equal 2 and the composer is skipping, nothing below
        // runs and the earlier output is kept.
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1230951951, $changed, -1, "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2490)");
        }
        W.o_2 modifierCompanion = W.o_2.d;
        // The same value 14 is used for the padding and as the argument to both shapes below.
        float spacing = 14;
        W.r_2 modifierPadded = androidx.compose.foundation.layout.b_2.k(modifierCompanion, spacing);
        s0.H_2 measurePolicy = B.z_2.columnMeasurePolicy(B.j_2.h(10), W.b_2.p, composer, 6);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        W.r_2 materializedModifier = W.a_2.d(composer, modifierPadded);
        u0.j_2.c.getClass();
        u0.n_2 nodeFactory = u0.i_2.b;
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, measurePolicy, u0.i_2.e);
        Updater.set_impl(updater, localMap, u0.i_2.d);
        u0.h_2 setCompositeKeyHash = u0.i_2.f;
        if (updater.getInserting() || !X1.k_2.a(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            E.q_2.u(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl(updater, materializedModifier, u0.i_2.c);
        MutableState<String> mutableState = this.$inputState;
        String str = mutableState.getValue();
        D0.P textStyle = new D0.P(0L, P0.e_2.r(14), null, UiColors.getGradientBrushTwo(), 0L, 0, 0L, null, 16777181);
        long infoColor = UiColors.infoColor;
        long outlineColor = UiColors.outlineColor;
        long accentColor = UiColors.accentColor;
        long warningColor = UiColors.warningColor;
        long primaryColor = UiColors.primaryColor;
        T.Q2 colors = T.M1_2.a.colors_0hiis_0(warningColor, warningColor, 0L, 0L, primaryColor, primaryColor, 0L, 0L, infoColor, 0L, null, infoColor, outlineColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, infoColor, accentColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                0, 0, 0, 0, 3072, 2122311372, 4095);
        H.d_2 shape = H.e_2.a(spacing);
        W.r_2 modifierFillWidth = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f);
        composer.startReplaceGroup(37664221);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // This handler is remembered without keys. It is built once and keeps the state object
        // from the first composition.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new StateUpdater(mutableState, 10);
            composer.updateRememberedValue(rememberedValue);
        }
        W1.c_2 onValueChange = (W1.c_2) rememberedValue;
        composer.endReplaceGroup();
        T.X1_2.OutlinedTextField(str, onValueChange, modifierFillWidth, false, false, textStyle, ComposableLambdas2.lambdaEleven, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, shape, colors, composer, 1573296, 12582912, 0, 1965976);
        // The button is enabled only when f2.j_2.V returns false for the current text. The border
        // uses the same test to pick infoColor over outlineColor.
        boolean enabled = !f2.j_2.V(mutableState.getValue());
        H.d_2 buttonShape = H.e_2.a(spacing);
        u.v_2 border = X0.f_2.e(1, !f2.j_2.V(mutableState.getValue()) ? infoColor : outlineColor);
        W.r_2 modifierButton = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f), 44);
        composer.startReplaceGroup(37699074);
        W1.c_2 onConfirm = this.$onConfirm;
        // Only onConfirm is a key here. A new onConfirm rebuilds the handler, while the input
        // state is reused as captured.
        boolean changed = composer.changed(onConfirm);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new ActionClickHandler(onConfirm, mutableState, 3);
            composer.updateRememberedValue(rememberedValue2);
        }
        W1.a_2 onClick = (W1.a_2) rememberedValue2;
        composer.endReplaceGroup();
        // The button label is a remembered composable lambda that reads the same input state.
        T.K_2.OutlinedButton(onClick, modifierButton, enabled, buttonShape, null, null, border, null, null, ComposableLambdaKt.rememberComposableLambda(-1390466057, true, new ConnectButtonLabel(mutableState), composer, 54), composer, 805306416, 432);
        // This replace group wraps the conditional hint, so showing or hiding it does not shift
        // the slots that follow.
        composer.startReplaceGroup(37720298);
        String hint = this.$hint;
        // The hint appears only when f2.j_2.N matches it against "WoL" with the flag set to true.
        // Otherwise the group stays empty.
        if (f2.j_2.N(hint, "WoL", true)) {
            T.i3.Text__4IGK_g(hint, null, infoColor, P0.e_2.r(11), null, null, UiColors.getGradientBrushTwo(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
        }
        composer.endReplaceGroup();
        // Closes the column node opened by startReusableNode.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
