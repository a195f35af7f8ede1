package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* compiled from: ConnectHomeScreen.kt */
public final class WakeOnLanSection implements Function2 {
    public final Function1 $onConfirm;
    public final String $hint;
    public final MutableState<String> $inputState;

    /**
     * The hint comes last here, after the input state, even though it is declared before it.
     */
    public WakeOnLanSection(Function1 $onConfirm, MutableState<String> $inputState, String str) {
        this.$onConfirm = $onConfirm;
        this.$hint = str;
        this.$inputState = $inputState;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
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
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The same value 14 is used for the padding and as the argument to both shapes below.
        float spacing = 14;
        Modifier modifierPadded = androidx.compose.foundation.layout.b_2.k(modifierCompanion, spacing);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(10), Alignment.Companion.getStart(), composer, 6);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierPadded);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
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
        Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            E.q_2.u(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl_2(updater, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        MutableState<String> mutableState = this.$inputState;
        String str = mutableState.getValue();
        TextStyle textStyle = D0.P.a(0L, TextUnitKt.getSp(14), null, UiColors.getGradientBrushTwo(), 0L, 0, 0L, null, 16777181);
        long infoColor = UiColors.infoColor;
        long outlineColor = UiColors.outlineColor;
        long accentColor = UiColors.accentColor;
        long warningColor = UiColors.warningColor;
        long primaryColor = UiColors.primaryColor;
        TextFieldColors colors = T.M1_2.a.colors_0hiis_0(warningColor, warningColor, 0L, 0L, primaryColor, primaryColor, 0L, 0L, infoColor, 0L, null, infoColor, outlineColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, infoColor, accentColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                0, 0, 0, 0, 3072, 2122311372, 4095);
        RoundedCornerShape shape = H.e_2.a(spacing);
        Modifier modifierFillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        composer.startReplaceGroup(37664221);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // This handler is remembered without keys. It is built once and keeps the state object
        // from the first composition.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new StateUpdater(mutableState, 10);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 onValueChange = (Function1) rememberedValue;
        composer.endReplaceGroup();
        OutlinedTextFieldKt.OutlinedTextField(str, onValueChange, modifierFillWidth, false, false, textStyle, ConnectHomeScreenSingletons.lambdaEleven, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, shape, colors, composer, 1573296, 12582912, 0, 1965976);
        // The button is enabled only when f2.j_2.V returns false for the current text. The border
        // uses the same test to pick infoColor over outlineColor.
        boolean enabled = !StringsKt.isBlank(mutableState.getValue());
        RoundedCornerShape buttonShape = H.e_2.a(spacing);
        BorderStroke border = X0.f_2.e(1, !StringsKt.isBlank(mutableState.getValue()) ? infoColor : outlineColor);
        Modifier modifierButton = androidx.compose.foundation.layout.c_2.h(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 44);
        composer.startReplaceGroup(37699074);
        Function1 onConfirm = this.$onConfirm;
        // Only onConfirm is a key here. A new onConfirm rebuilds the handler, while the input
        // state is reused as captured.
        boolean changed = composer.changed(onConfirm);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new ActionClickHandler(onConfirm, mutableState, 3);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 onClick = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        // The button label is a remembered composable lambda that reads the same input state.
        ButtonKt.OutlinedButton(onClick, modifierButton, enabled, buttonShape, null, null, border, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1390466057, true, new ConnectButtonLabel(mutableState), composer, 54), composer, 805306416, 432);
        // This replace group wraps the conditional hint, so showing or hiding it does not shift
        // the slots that follow.
        composer.startReplaceGroup(37720298);
        String hint = this.$hint;
        // The hint appears only when f2.j_2.N matches it against "WoL" with the flag set to true.
        // Otherwise the group stays empty.
        if (StringsKt.contains(hint, "WoL", true)) {
            T.i3.Text__4IGK_g(hint, null, infoColor, TextUnitKt.getSp(11), null, null, UiColors.getGradientBrushTwo(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
        }
        composer.endReplaceGroup();
        // Closes the column node opened by startReusableNode.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
