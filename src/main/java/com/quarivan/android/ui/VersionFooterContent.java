package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless footer content, shared through the single instance field.
 */
public final class VersionFooterContent implements Function2 {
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
        // When the low two bits equal 2, the caller reports nothing changed. If the composer also
        // allows skipping, the previous output is kept and nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key and label identify this group in composition traces.
                // traceEventStart must be paired with traceEventEnd at the end.
                ComposerKt.traceEventStart(-867792051, changed, -1, "com.quarivan.android.ui.ComposableSingletons$ConnectHomeScreenKt.lambda-12.<anonymous> (ConnectHomeScreen.kt:2562)");
            }

            W.r_2 modifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.f(W.o_2.d, 1.0F), 16, 14);
            s0.H_2 measurePolicy = B.c0_2.rowMeasurePolicy(B.j_2.f, W.b_2.n, composer, 54);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            W.r_2 materialized = W.a_2.d(composer, modifier);
            u0.j_2.c.getClass();
            u0.n_2 constructor = u0.i_2.b;
            // Emitting a node needs an applier. invalidApplier throws when there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // A new node is created only while inserting. On recomposition the existing node is
            // reused and only updated.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer rowComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(rowComposer, measurePolicy, u0.i_2.e);
            Updater.set_impl_2(rowComposer, localMap, u0.i_2.d);
            u0.h_2 block = u0.i_2.f;
            // The composite key hash is written only on first insertion or when it differs from
            // the remembered one. This skips redundant node updates.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                E.q_2.u(keyHash, rowComposer, keyHash, block);
            }

            Updater.set_impl_2(rowComposer, materialized, u0.i_2.c);
            long size = P0.e_2.r(15);
            T.i3.Text__4IGK_g("\u7248\u672c", null, UiColors.warningColor, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            I0.p_2 fontFamily = UiColors.getFontFamily();
            long size2 = P0.e_2.r(13);
            T.i3.Text__4IGK_g("v1.0.6 (26120716)", null, UiColors.accentColor, size2, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
            // Closes the node opened by startReusableNode. Both Text calls above become children
            // of this row.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
