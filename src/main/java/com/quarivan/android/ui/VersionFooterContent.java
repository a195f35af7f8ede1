/*
 * Draws a full-width footer row with a label at one end and a fixed version text at the other.
 * invoke reads nothing but its arguments. The untyped invoke casts its arguments and forwards them
 * to the composable one, which either skips or emits one row node with two text children.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;

public final class VersionFooterContent implements Function2 {
    /**
     * The class captures nothing, so one shared instance serves every caller.
     */
    public static final VersionFooterContent instance = new VersionFooterContent();

    public VersionFooterContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.invoke((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the change bits report no change and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-867792051, changed, -1, "com.quarivan.android.ui.ComposableSingletons$ConnectHomeScreenKt.lambda-12.<anonymous> (ConnectHomeScreen.kt:2562)");
            }

            // The row fills the width and takes the values 16 and 14 through a helper.
            // SpaceBetween pushes the two texts to opposite ends.
            Modifier modifier = androidx.compose.foundation.layout.b_2.l(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16, 14);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // Node steps keep their order: start, create or reuse, set the measure policy, locals,
            // key hash and modifier, then add the children, then call endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer rowComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(rowComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(rowComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 block = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered value differs
            // from the current one.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                E.q_2.u(keyHash, rowComposer, keyHash, block);
            }

            Updater.set_impl_2(rowComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            long size = TextUnitKt.getSp(15);
            // The label is shown in warningColor at 15 sp. The version line below uses
            // accentColor, 13 sp and the font family from UiColors.
            T.i3.Text__4IGK_g("\u7248\u672c", null, UiColors.warningColor, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            FontFamily fontFamily = UiColors.getFontFamily();
            long size2 = TextUnitKt.getSp(13);
            // The version string is a literal and reads no build value, so it changes only by
            // editing it here.
            T.i3.Text__4IGK_g("v1.0.6 (26120716)", null, UiColors.accentColor, size2, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
