package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Composable lambda for the picker's header row: a warning label and a clickable refresh icon that
 * calls onRefresh.
 */
public final class WindowSharePickerContent implements Function2 {
    public final Function0 onRefresh;

    public WindowSharePickerContent(Function0 noArgAction) {
        this.onRefresh = noArgAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Low bits equal to 2 mean nothing this lambda reads has changed. If the composer allows
        // skipping, the whole group is reused as is.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-814387632, changed, -1, "com.quarivan.android.ui.WindowSharePickerDialog.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:599)");
        }
        Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), vertical, composer, 54);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // A row node can only be emitted under a UI applier. Any other applier fails here before a
        // node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The node is created only on the first composition. Later recompositions reuse the
        // existing node and just update its properties below.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer composer1 = Updater.constructor_impl(composer);
        Updater.set_impl_2(
                composer1,
                rowMeasurePolicy,
                ComposeUiNode.Companion.getSetMeasurePolicy()
        );
        Updater.set_impl_2(
                composer1,
                localMap,
                ComposeUiNode.Companion.getSetResolvedCompositionLocals()
        );
        Function2 compositeKeyBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written when the node is new or the remembered hash differs,
        // so an unchanged node is left alone.
        if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
            E.q_2.u(
                    compositeKeyHash,
                    composer1,
                    compositeKeyHash,
                    compositeKeyBlock
            );
        }
        Updater.set_impl_2(
                composer1,
                materialized,
                ComposeUiNode.Companion.getSetModifier()
        );
        T.i3.Text__4IGK_g(
                "只共享一个窗口",
                null,
                UiColors.warningColor,
                TextUnitKt.getSp(17),
                null,
                FontWeight.Companion.getSemiBold(), null,
                0L,
                null,
                null,
                0L,
                0, false, 0, 0, null, null,
                composer,
                199686,
                0,
                131026
        );
        ImageVector refreshIcon = P0.e_2.o();
        Modifier buttonModifier = androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 20);
        long iconTint = UiColors.infoColor;
        // The clickable modifier wraps the 20-size icon, so a tap on the icon area invokes
        // onRefresh. The description string gives the icon an accessible label.
        T.B0_2.Icon_ww6aTOc(
                refreshIcon,
                "刷新窗口",
                androidx.compose.foundation.a_2.f(
                        buttonModifier,
                        false, null,
                        onRefresh,
                        7
                ),
                iconTint,
                composer,
                48,
                0
        );
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
