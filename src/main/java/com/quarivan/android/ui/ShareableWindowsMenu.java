/*
 * Fills a DropdownMenu column with a default entry followed by one entry per window in the session
 * UI state's shareable-window list. So n windows give n + 1 items, and an empty list gives only
 * the default entry. Each item's click action is remembered and captures onSelect together with
 * the selected-window MutableState, so every choice goes through the caller's callback and state.
 * The window list is read while composing, so a changed list appears on the next recomposition of
 * this content.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.Iterator;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ShareableWindowsMenu implements Function3 {
    public final Function1 $onSelect;
    public final MutableState $selectedWindow$delegate;
    public final SessionUiState $sessionUiState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public ShareableWindowsMenu(Function1 onSelect, MutableState mutableState, SessionUiState sessionUiState) {
        this.$onSelect = onSelect;
        this.$sessionUiState = sessionUiState;
        this.$selectedWindow$delegate = mutableState;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope columnScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(columnScope, "$this$DropdownMenu");
        // Drawing is skipped when bit 0 is clear, bit 4 is set and the composer allows skipping.
        // For example, i = 16 may be skipped, while i = 17 draws.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1150718239, i, -1, "com.quarivan.android.ui.SessionControlDrawerContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionControlDrawer.kt:1379)");
        }
        ComposableLambda defaultItemLabel = DrawerMenuLambdas.defaultItemLabel;
        composer.startReplaceGroup(-543620743);
        Function1 onSelect = this.$onSelect;
        boolean zChanged = composer.changed(onSelect);
        Object objRememberedValue = composer.rememberedValue();
        MutableState selectedWindow = this.$selectedWindow$delegate;
        // The default entry's action is keyed on onSelect alone. The remembered instance is kept
        // for as long as the caller passes the same callback.
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new CallbackStateAction(onSelect, selectedWindow, 8);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 defaultItemAction = (Function0) objRememberedValue;
        composer.endReplaceGroup();
        AndroidMenu_androidKt.DropdownMenuItem((Function2) defaultItemLabel, defaultItemAction, null, null, null, false, null, null, null, composer, 6, 508);
        Iterator<ShareableWindowItem> it = this.$sessionUiState.getShareableWindows().iterator();
        while (it.hasNext()) {
            ShareableWindowItem next = it.next();
            // Every window uses the same fixed key for its label lambda, with a new
            // ShareableWindowLabel capturing the current item. The slots are therefore told apart
            // by position in the loop, not by window identity.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(488696268, true, new ShareableWindowLabel(next), composer, 54);
            composer.startReplaceGroup(1356025770);
            // The action is recreated when either the callback or the item at this position
            // changes. For example, if the window at position 2 differs from the last
            // recomposition, its click action is rebuilt even though onSelect is the same.
            boolean zChanged2 = composer.changed(onSelect) | composer.changed(next);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new DisplayItemClickLambda(onSelect, next, selectedWindow, 15);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 itemAction = (Function0) objRememberedValue2;
            composer.endReplaceGroup();
            AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambda, itemAction, null, null, null, false, null, null, null, composer, 6, 508);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
