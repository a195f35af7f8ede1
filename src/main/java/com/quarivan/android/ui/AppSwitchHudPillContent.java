/*
 * Renders the content of an AnimatedVisibility block as a pill that shows the selected app's icon
 * and label. invoke reads the selected AppSwitchHud and the icon size from Compose state, so a
 * change to either recomposes this content. When no app is selected it emits no node. Otherwise it
 * builds one row node, sets its measure policy, composition locals, key hash and modifier, and
 * then adds the icon and text children before closing the node. The untyped invoke only casts its
 * arguments and forwards them to the typed one.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compose.Updater;

import app.crypto.AppIconCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.remote.AppSwitchHud;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.AnimatedVisibilityScope;

public final class AppSwitchHudPillContent implements Function3 {
    public final MutableState selectedApp;
    public final AppIconCache iconModifier;
    public final State iconSize;

    /**
     * selectedApp holds the app to show, or null. iconSize is read on each composition.
     * iconModifier is passed unchanged as the icon view's first argument.
     */
    public AppSwitchHudPillContent(MutableState<AppSwitchHud> selectedApp, AppIconCache iconModifier, State<Integer> iconSize) {
        this.selectedApp = selectedApp;
        this.iconModifier = iconModifier;
        this.iconSize = iconSize;
    }

    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        // Trace start and trace end are paired: the end call at the bottom runs under the same
        // check whether or not a pill was emitted.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(481270935, $changed, -1, "com.quarivan.android.ui.AppSwitchHudPill.<anonymous> (RemoteAppsOverlay.kt:350)");
        }

        AppSwitchHud app = (AppSwitchHud) this.selectedApp.getValue();
        // A null selection leaves the block empty. Node start and endNode stay balanced because
        // both happen inside this branch.
        if (app != null) {
            Modifier.Companion companion = Modifier.Companion;
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            // The one circle shape is given to the clip and to every later step in the chain that
            // takes a shape, so changing it here changes all of them together.
            Modifier modifier = androidx.compose.foundation.layout.b_2.l(W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(X0.f_2.V(companion,
                    10, shape, 0L, 0L, 28), shape), d0.w_2.c(0.95F, UiColors.secondaryColor), RectangleShapeKt.getRectangleShape()), (float) 0.9,
                    d0.w_2.c(0.45F, UiColors.infoColor), shape), 12, 7);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(8), verticalAlignment, $composer, 54);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if ($composer.getApplier() == null) ComposablesKt.invalidApplier();
            // Node creation keeps a fixed order: start, then create on first insertion or reuse
            // the existing node on recomposition, then set properties, then add children, then
            // call endNode.
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(constructor);
            else $composer.useNode();
            Composer rowComposer = Updater.constructor_impl($composer);
            Updater.set_impl_2(rowComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(rowComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 block = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered value differs, so
            // an unchanged hash costs nothing on recomposition.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash))
                E.q_2.u(keyHash, rowComposer, keyHash, block);
            Updater.set_impl_2(rowComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            // iconSize and app.text are read here, so the icon and label below use the values
            // current at this composition.
            int size = ((Number) this.iconSize.getValue()).intValue();
            String text = app.text;
            PanelStateKt.RemoteAppIconView_WH_ejsw(this.iconModifier, size, app.appID, text, 20, null,
                    $composer, 24576, 32);
            long fontSize = TextUnitKt.getSp(12.5);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            long textColor = UiColors.warningColor;
            T.i3.Text__4IGK_g(app.text, null, textColor, fontSize, null, fontWeight, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, null, $composer, 199680, 3120, 120786);
            $composer.endNode();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        this.invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
