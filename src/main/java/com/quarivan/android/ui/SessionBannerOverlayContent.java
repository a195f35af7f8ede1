/*
 * Composable content for an AnimatedVisibility block that shows a status banner. It takes the host
 * status banner from SessionUiState and falls back to the message held in a MutableState. When
 * neither is present it emits nothing. Otherwise it builds one row node by hand, with a layered
 * modifier and a shared rounded shape, and places the message text inside it.
 */
package com.quarivan.android.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compose.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.RectangleShapeKt;
import helpers.StringFormatter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.TextKt;
import app.remote.StatusMessage;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.unit.TextUnitKt;

public final class SessionBannerOverlayContent implements Function3 {
    public final MutableState $bannerState;
    public final SessionUiState $uiState;

    public SessionBannerOverlayContent(SessionUiState sessionUiState, MutableState mutableState) {
        this.$uiState = sessionUiState;
        this.$bannerState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int i) {
        StatusMessage hostStatusBanner;
        // The receiver is the AnimatedVisibility scope and must not be null; the check throws
        // before anything is emitted.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // The body has no skip branch, so it runs on every recomposition of this block.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-930154582, i, -1, "com.quarivan.android.ui.SessionTopNotificationsOverlay.<anonymous>.<anonymous>.<anonymous> (SpaceOverviewView.kt:1969)");
        }
        // The session's host banner wins. The MutableState value is read only when
        // getHostStatusBanner returns null, so that read happens only in that case.
        hostStatusBanner = this.$uiState.getHostStatusBanner();
        if (hostStatusBanner == null) {
            hostStatusBanner = (StatusMessage) this.$bannerState.getValue();
        }
        // With both sources null no row is emitted, but the trace event opened above is still
        // closed at the end.
        if (hostStatusBanner != null) {
            // One shape object is passed to the clip and to the other modifier calls that take a
            // shape, so every layer uses the same outline.
            RoundedCornerShape shape = H.e_2.a(16);
            // The chain starts from Modifier.Companion with the value 460, then applies a clip to
            // the shape; the outermost call adds the values 12 and 8. The colour arguments combine
            // UiColors.secondaryColor and UiColors.textColor with the factors 0.96 and 0.55.
            Modifier modifier = androidx.compose.foundation.layout.b_2.l(W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(X0.f_2.V(
                    androidx.compose.foundation.layout.c_2.r(Modifier.Companion, (float) 460.0d), (float) 12.0d, shape, d0.w_2.c(0.42f, d0.w_2.b),
                    d0.w_2.c(0.42f, d0.w_2.b), 4), shape), d0.w_2.c(0.96f, UiColors.secondaryColor), RectangleShapeKt.getRectangleShape()), (float) 0.9d, d0.w_2.c(0.55f, UiColors.textColor), shape), 12, 8);
            // Row children are centred vertically, and B.j_2.h(8) supplies the horizontal
            // arrangement.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(8), Alignment.Companion.getCenterVertically(), composer, 54);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The same node setup as elsewhere: the applier is checked, the node is created on
            // insertion or reused otherwise, and then the measure policy, composition locals, key
            // hash and modifier are written.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(rowComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(rowComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when the stored value differs.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                StringFormatter.updateCompositeKeyHash(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, setKeyBlock);
            }
            Updater.set_impl_2(rowComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            String text = hostStatusBanner.getText();
            long fontSize = TextUnitKt.getSp(12);
            long lineHeight = TextUnitKt.getSp(16);
            // The banner text is passed at 12 sp with a 16 sp line height, in
            // UiColors.warningColor and SemiBold weight.
            T.i3.Text__4IGK_g(text, null, UiColors.warningColor, fontSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, lineHeight, 2, false, 3, 0, null, null, composer, 199680, 3126, 119762);
            // Closes the row node, which is opened only when a banner is present.
            composer.endNode();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
