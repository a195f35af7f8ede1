/*
 * Composable content for one lazy-list item that shows a not-found message built around the
 * current search query. The three-argument invoke unpacks the item scope, composer and change
 * flags, then forwards them to the typed invoke, which emits a single text line.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class EmptySearchItem implements Function3 {
    /**
     * The query is read on each composition, so the message follows later edits to the search
     * text.
     */
    public final MutableState<String> $queryState;

    public EmptySearchItem(MutableState<String> mutableState) {
        this.$queryState = mutableState;
    }

    @Override
    public Object invoke(Object obj, Object p2, Object obj2) {
        // The third argument arrives boxed as a Number and is turned back into the int change
        // flags.
        invoke((LazyItemScope) obj, (Composer) p2, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The body is skipped only when the change flags report no change and the composer allows
        // skipping; otherwise the text is emitted again.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            // Trace events are recorded only while a composition trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-312212553, $changed, -1, "com.quarivan.android.ui.AllRemoteAppsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RemoteAppsOverlay.kt:1514)");
            }
            // The message is a fixed prefix, the current query and a closing character, drawn full
            // width in the accent colour at 14 sp.
            T.i3.Text__4IGK_g("没有找到「" + $queryState.getValue() + (char) 12301, androidx.compose.foundation.layout.b_2.o(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 48, 0.0f, 0.0f, 13), UiColors.accentColor, TextUnitKt.getSp(14), null, null, null, 0L, null, O0.i_2.a(3), 0L, 0, false, 0, 0, null, null, $composer, 3120, 0, 130544);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
