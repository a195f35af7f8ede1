/*
 * Renders a stateless lazy-list item: a single Text inside a layout node, emitted directly through
 * the Composer. The node's modifier fills the width, goes through BrandKt.brandCard with 16, and
 * is then passed through b_2.l with 16 and 18. Its measure policy is the top-start box policy. The
 * three-argument invoke unboxes its arguments and delegates to the typed overload. The shared
 * INSTANCE holds no fields, so one object serves every call.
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
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class EmptyTransferTextLambda implements Function3 {
    public static final EmptyTransferTextLambda INSTANCE = new EmptyTransferTextLambda();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the flags permit skipping and the composer reports skipping, the whole group is
        // skipped and nothing is emitted.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are sent only while a trace is in progress, and the start here is matched
        // by traceEventEnd at the end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1459366839, i, -1, "com.quarivan.android.ui.ComposableSingletons$FileTransferSheetKt.lambda-3.<anonymous> (FileTransferSheet.kt:209)");
        }
        Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        float f = (float) 16;
        Modifier paddedModifier = androidx.compose.foundation.layout.b_2.l(BrandKt.brandCard(fillMaxWidth, f), f, 18);
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // A null applier is reported through ComposablesKt.invalidApplier before any node is
        // started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // While inserting, a new node is created from the ComposeUiNode constructor; otherwise the
        // existing node at this position is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer constructor_impl = Updater.constructor_impl(composer);
        // Writes the measure policy and composition locals into the node; the modifier follows
        // after the key hash.
        Updater.set_impl_2(constructor_impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written only while inserting or when the remembered value
        // differs from the current hash, so an unchanged hash causes no update.
        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            E.q_2.u(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, setter);
        }
        Updater.set_impl_2(constructor_impl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        long size = TextUnitKt.getSp(14);
        // Shows a fixed message saying there are no transfer records yet, at 14 sp in
        // UiColors.accentColor; the trailing integers are passed as fixed arguments.
        T.i3.Text__4IGK_g("还没有传输记录", null, UiColors.accentColor, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        // Closes the node opened by startReusableNode; the two calls must stay paired for the
        // composer's group structure to stay balanced.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
