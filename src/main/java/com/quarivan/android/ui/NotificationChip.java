/*
 * Renders a notification chip: a single row with a weighted label and a trailing "×". The row is
 * clipped to a circle shape, given a translucent background and border from the UI colors, and
 * made clickable with a remembered NoticeAction built from the captured controller and uiState.
 * The row node is opened, filled with the measure policy, locals, key hash and modifier, given its
 * two text children and closed at the end.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.ranges.RangesKt;

/* compiled from: SpaceOverviewView.kt */
public final class NotificationChip implements Function3 {
    public final SessionController $controller;
    public final SessionUiState $uiState;
    public final String $label;

    public NotificationChip(SessionController sessionController, SessionUiState sessionUiState, String str) {
        this.$controller = sessionController;
        this.$uiState = sessionUiState;
        this.$label = str;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the third argument as the $changed bits and discards the AnimatedVisibilityScope
        // type only at the cast.
        invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int $changed) {
        // This body has no skip check on $changed, so it runs fully whenever it is invoked.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1249625133, $changed, -1, "com.quarivan.android.ui.SessionTopNotificationsOverlay.<anonymous>.<anonymous>.<anonymous> (SpaceOverviewView.kt:2005)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
        Modifier modifierClipped = ClipKt.clip(androidx.compose.foundation.layout.c_2.r(modifierCompanion, 320), shape);
        // The background and border colors derive from secondaryColor and infoColor, each passed
        // with a factor (0.94 and 0.42).
        long background = d0.w_2.c(0.94f, UiColors.secondaryColor);
        Modifier modifierBordered = W0.l_2.h(androidx.compose.foundation.a_2.b(modifierClipped, background, RectangleShapeKt.getRectangleShape()), (float) 0.9, d0.w_2.c(0.42f, UiColors.infoColor), shape);
        composer.startReplaceGroup(-1449981202);
        SessionController controller = this.$controller;
        // The non-short-circuit | makes both changedInstance calls run every time, so each one
        // records its comparison even when the first already reports a change.
        boolean changed = composer.changedInstance(controller);
        SessionUiState uiState = this.$uiState;
        boolean invalid = changed | composer.changedInstance(uiState);
        Object rememberedValue = composer.rememberedValue();
        // The click action is rebuilt only when the controller or uiState instance changes or no
        // value is stored yet. Otherwise the stored NoticeAction, created with tag 2, is reused.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NoticeAction(controller, uiState, 2);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onClick = (Function0) rememberedValue;
        composer.endReplaceGroup();
        // onClick enters the modifier chain here, so the whole row, not a single child, carries
        // the click.
        Modifier modifierPadded = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(modifierBordered, false, null, onClick, 7), 14, 7);
        // Children are spaced by B.j_2.h(8) and centered vertically.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(8), Alignment.Companion.getCenterVertically(), composer, 54);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierPadded);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Checks that the composer has an applier before the row node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is created on first composition; later passes reuse the existing one.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is boxed for comparison and rewritten only on insertion or when it no
        // longer matches.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            E.q_2.u(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl_2(updater, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        String label = this.$label;
        long fontSize = TextUnitKt.getSp(12);
        FontWeight fontWeight = FontWeight.Companion.getMedium();
        long color = UiColors.warningColor;
        // The weight is the constant 1.0, so this check never throws.
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        // Weight 1.0 with fill false: the label takes the space left after the "×", which stays at
        // the end of the row.
        LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), false);
        // Label in warningColor at 12 sp medium. It is the only child that receives the weight
        // modifier.
        T.i3.Text__4IGK_g(label, weight, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
        // The "×" glyph has no modifier of its own; tapping it triggers the row's action.
        T.i3.Text__4IGK_g("×", null, UiColors.accentColor, TextUnitKt.getSp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
        // Closes the row node opened above; it must match the startReusableNode call.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
