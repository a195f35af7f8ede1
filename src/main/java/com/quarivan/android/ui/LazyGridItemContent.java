/*
 * Item body for a lazy grid of spaces. For each index it looks up the RemoteSpaceInfo, works out
 * whether that space is selected and draws it with renderLandscapeGridCardDefaults, using the
 * shared UI state, strings and cell size. The click handler is a TransferItemAction of variant 0
 * around onItemAction and that item. It is remembered per item, so it survives recomposition.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;
import app.remote.RemoteUiStrings;
import app.remote.RemoteSpaceInfo;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LazyGridItemContent extends Lambda implements Function4 {
    public final List items;
    public final SpaceOverviewUiState uiState;
    public final RemoteUiStrings model;
    public final float cellSize;
    public final Long selectedId;
    public final Function1 onItemAction;

    public LazyGridItemContent(List list, SpaceOverviewUiState spaceOverviewUiState, RemoteUiStrings itemModel, float f, Long l, Function1 oneArgAction) {
        super(4);
        this.items = list;
        this.uiState = spaceOverviewUiState;
        this.model = itemModel;
        this.cellSize = f;
        this.selectedId = l;
        this.onItemAction = oneArgAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyGridItemScope itemScope, int index, Composer composer, int flags) {
        int i;
        // Bits the caller leaves unset are filled in from the composer: 4 or 2 for a changed or
        // unchanged scope, and 32 or 16 for the index.
        if ((flags & 6) == 0) {
            i = flags | (composer.changed(itemScope) ? 4 : 2);
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs both inputs unchanged plus the caller's 128 bit. For example, flags 128
        // with the same scope and index give 128|2|16 = 146, which skips while the composer is
        // skipping; flags 0 give 18 and always draw.
        if ((i & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(699646206, i, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)");
        }
        // index must be within items, since List.get throws otherwise.
        RemoteSpaceInfo transferConfig = (RemoteSpaceInfo) this.items.get(index);
        composer.startReplaceGroup(274739730);
        long spaceId = transferConfig.spaceID;
        Long l = this.selectedId;
        // A null selectedId selects nothing; with selectedId 7, only the item whose spaceID is 7
        // is selected.
        boolean selected = l != null && spaceId == l.longValue();
        composer.startReplaceGroup(1255797990);
        Function1 oneArgAction = this.onItemAction;
        boolean zChanged = composer.changed(oneArgAction) | composer.changedInstance(transferConfig);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new TransferItemAction(0, oneArgAction, transferConfig);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 noArgAction = (Function0) objRememberedValue;
        composer.endReplaceGroup();
        SpaceOverviewViewKt.renderLandscapeGridCardDefaults(transferConfig, this.uiState, this.model, this.cellSize, selected, noArgAction, composer);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
