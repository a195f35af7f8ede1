/*
 * Supplies the body of a dropdown menu as a composable lambda over ColumnScope. It emits two menu
 * items for the same app: one whose row content comes from PhoneModeRow and one from
 * DesktopModeRow. Each item's click runs an ActionClickHandler built from onSelect and the
 * expanded state. That handler is cached in the composition and rebuilt only when onSelect
 * changes. The two handlers differ only in their variant number, 6 and 7.
 */
package com.quarivan.android.ui;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composable;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.ColumnScope;
import app.remote.ScreenMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AppsDropdownMenuContent implements Function3 {
    public final Function1 onSelect;
    public final ScreenMode app;
    public final MutableState expanded;

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Generic entry point called through Function3. It unboxes the flags, forwards to the
        // typed overload and returns Unit because the lambda has no result.
        invoke((ColumnScope) first, (Composer) second, ((Number) third).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$DropdownMenu, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
        // Skips the whole body when the flags report the inputs unchanged and the composer allows
        // skipping; otherwise both items are emitted again.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1088700081, flags, -1,
                        "com.quarivan.android.ui.AllRemoteAppsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RemoteAppsOverlay.kt:1303)");
            }
            ScreenMode app;
            // The row content lambda is remembered under a fixed key, so recompositions reuse one
            // instance that is rebuilt around the current app.
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-1678483169, true, new PhoneModeRow(app = this.app),
                    composer, 54);
            // On first composition rememberedValue returns the empty marker, so a handler is
            // always created once; after that only a change of onSelect replaces it, and a change
            // of expanded alone does not.
            composer.startReplaceGroup(-853614804);
            Function1 onSelect = this.onSelect;
            boolean changed = composer.changed(onSelect);
            Object cached = composer.rememberedValue();
            MutableState expanded = this.expanded;
            if (changed || cached == Composer.Companion.getEmpty()) {
                cached = new ActionClickHandler(onSelect, expanded, 6);
                composer.updateRememberedValue(cached);
            }
            Function0 action = (Function0) cached;
            composer.endReplaceGroup();
            // Only text and onClick are really supplied; the default mask 508 sets bits 2 to 8, so
            // the nulls and false stand for parameters that take their defaults.
            AndroidMenu_androidKt.DropdownMenuItem((Function2) lambda, action, null, null, null, false, null, null, null, composer, 6, 508);
            ComposableLambda lambda1 = ComposableLambdaKt.rememberComposableLambda(464953302, true, new DesktopModeRow(app), composer,
                    54);
            // Same caching scheme as the first item, under its own group key, so the two handlers
            // live in separate remembered slots; variant 7 pairs with the DesktopModeRow item.
            composer.startReplaceGroup(-853553138);
            boolean changed1 = composer.changed(onSelect);
            Object cached1 = composer.rememberedValue();
            if (changed1 || cached1 == Composer.Companion.getEmpty()) {
                cached1 = new ActionClickHandler(onSelect, expanded, 7);
                composer.updateRememberedValue(cached1);
            }
            Function0 action1 = (Function0) cached1;
            composer.endReplaceGroup();
            AndroidMenu_androidKt.DropdownMenuItem((Function2) lambda1, action1, null, null, null, false, null, null, null, composer, 6, 508);
            // Closes the trace section opened above; both calls run only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public AppsDropdownMenuContent(Function1 onSelect, ScreenMode app, MutableState expanded) {
        this.onSelect = onSelect;
        this.app = app;
        this.expanded = expanded;
    }
}
