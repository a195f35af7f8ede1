/*
 * Fills a DropdownMenu for one app described by a RemoteAppInfo. The first item is always shown:
 * its label is a remembered composable built from the app info, and its click handler wraps
 * onSelect together with the app and the expanded state. When the app is marked running, three
 * more items follow. Each takes its label from ComposableLambdas3 and its handler from
 * TrayMenuAction2 over the content function, the app and expanded. Every handler is cached in the
 * composer and is rebuilt only when its function or the app info changes.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composable;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.remote.RemoteAppInfo;

public final class DropdownMenuContent2 implements Function3 {
    public final Function3 content;
    public final MutableState expanded;
    public final Function1 onSelect;
    public final RemoteAppInfo uiState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$DropdownMenu, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
        // When the caller's changed bits mark the inputs as unchanged and the composer allows
        // skipping, the whole body is skipped and the menu keeps its earlier composition.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1032919923, changed, -1, "com.quarivan.android.ui.WatchHoneycombAppsView.<anonymous>.<anonymous>.<anonymous> (WatchHoneycombAppsView.kt:895)");
            }
            // rememberComposableLambda keeps one lambda object under this fixed key and updates
            // the captured AppMenuItemText on recomposition, rather than allocating a new label
            // lambda on each pass.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1587072419, true, new AppMenuItemText(this.uiState), composer, 54);
            composer.startReplaceGroup(-1343593874);
            Function1 oneArgAction = this.onSelect;
            // The bitwise or, not ||, runs both checks on every pass so the composer records both
            // values; a short-circuit would skip the second comparison and leave its stored value
            // out of step.
            boolean changed1 = composer.changed(oneArgAction) | composer.changedInstance(this.uiState);
            Object rememberedValue = composer.rememberedValue();
            if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                // expanded is captured but not compared, so swapping in a different MutableState
                // alone does not rebuild the handler; the trailing 20 is passed through as given.
                rememberedValue = new DisplayItemClickLambda(oneArgAction, this.uiState, this.expanded, 20);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // Only the label and the click handler are supplied; the nulls and false in the
            // optional positions are covered by the default mask passed last, so they fall back to
            // the library's defaults.
            AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambda, (Function0) rememberedValue, null, null, null, false, null, null, null, composer, 6, 508);
            // Extra menu items only for a running app.
            if (this.uiState.running) {
                ComposableLambda composableLambda2 = ComposableLambdas3.firstRunningItemText;
                composer.startReplaceGroup(-1343583920);
                Function3 contentFn = this.content;
                // The same pair is compared again for each of the three items, because each item
                // keeps its own handler in a separate replace group.
                boolean changed2 = composer.changed(contentFn) | composer.changedInstance(this.uiState);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // Only the last argument differs between the three handlers: 0 here, then 1
                    // and 2 for the next two items.
                    rememberedValue2 = new TrayMenuAction2(contentFn, this.uiState, this.expanded, 0);
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambda2, (Function0) rememberedValue2, null, null, null, false, null, null, null, composer, 6, 508);
                ComposableLambda composableLambda3 = ComposableLambdas3.secondRunningItemText;
                composer.startReplaceGroup(-1343574133);
                boolean changed3 = composer.changed(contentFn) | composer.changedInstance(this.uiState);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new TrayMenuAction2(contentFn, this.uiState, this.expanded, 1);
                    composer.updateRememberedValue(rememberedValue3);
                }
                composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambda3, (Function0) rememberedValue3, null, null, null, false, null, null, null, composer, 6, 508);
                ComposableLambda composableLambda4 = ComposableLambdas3.thirdRunningItemText;
                composer.startReplaceGroup(-1343564501);
                boolean changed4 = composer.changed(contentFn) | composer.changedInstance(this.uiState);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new TrayMenuAction2(contentFn, this.uiState, this.expanded, 2);
                    composer.updateRememberedValue(rememberedValue4);
                }
                composer.endReplaceGroup();
                AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambda4, (Function0) rememberedValue4, null, null, null, false, null, null, null, composer, 6, 508);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public DropdownMenuContent2(Function1 onSelect, RemoteAppInfo uiState, Function3 content, MutableState expanded) {
        this.onSelect = onSelect;
        this.uiState = uiState;
        this.content = content;
        this.expanded = expanded;
    }
}
