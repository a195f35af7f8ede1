package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

/**
 * Composable lambda for the picker's header row: a warning label and a clickable refresh icon that
 * calls onRefresh.
 */
public final class WindowSharePickerContent implements W1.e_2 {
    public final W1.a_2 onRefresh;

    public WindowSharePickerContent(W1.a_2 noArgAction) {
        this.onRefresh = noArgAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return J1.n_2.a;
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
        W.r_2 fillModifier = androidx.compose.foundation.layout.c_2.f(W.o_2.d, 1.0f);
        W.i_2 vertical = W.b_2.n;
        s0.H_2 rowMeasurePolicy = B.c0_2.rowMeasurePolicy(B.j_2.f, vertical, composer, 54);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        W.r_2 materialized = W.a_2.d(composer, fillModifier);
        u0.j_2.c.getClass();
        u0.n_2 nodeFactory = u0.i_2.b;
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
                u0.i_2.e
        );
        Updater.set_impl_2(
                composer1,
                localMap,
                u0.i_2.d
        );
        u0.h_2 compositeKeyBlock = u0.i_2.f;
        // The composite key hash is written when the node is new or the remembered hash differs,
        // so an unchanged node is left alone.
        if (composer1.getInserting() || !X1.k_2.a(composer1.rememberedValue(), compositeKeyHash)) {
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
                u0.i_2.c
        );
        T.i3.Text__4IGK_g(
                "只共享一个窗口",
                null,
                UiColors.warningColor,
                P0.e_2.r(17),
                null,
                I0.A_2.j, null,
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
        j0.e_2 refreshIcon = P0.e_2.o();
        W.r_2 buttonModifier = androidx.compose.foundation.layout.c_2.m(W.o_2.d, 20);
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
