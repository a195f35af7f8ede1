/*
 * Draws one card of a lazy list of spaces. It looks up the RemoteSpaceInfo at the given index,
 * marks it selected when its id equals selectedId, and remembers a click action bound to that item
 * and onSelect. The card is rendered with the captured style and theme.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.internal.Lambda;

public final class SpaceOverviewItemContent extends Lambda implements Function4 {
    /**
     * Must hold a RemoteSpaceInfo at every index the list passes in, or the cast or List.get
     * fails.
     */
    public final List items;
    public final SpaceOverviewUiState style;
    public final app.remote.RemoteUiStrings theme;
    /**
     * Null means no item is selected.
     */
    public final Long selectedId;
    public final Function1 onSelect;

    public SpaceOverviewItemContent(List list, SpaceOverviewUiState spaceOverviewUiState, app.remote.RemoteUiStrings itemModel, Long l, Function1 oneArgAction) {
        // Arity 4: scope, index, composer and flags.
        super(4);
        this.items = list;
        this.style = spaceOverviewUiState;
        this.theme = itemModel;
        this.selectedId = l;
        this.onSelect = oneArgAction;
    }

    @Composable
    public final void invoke(LazyItemScope $this$items, int it, Composer $composer, int $changed) {
        int $dirty = $changed;
        // If the caller left the scope bits unset, the scope is compared here: 4 marks it changed,
        // 2 unchanged.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed($this$items) ? 4 : 2);
        }

        if (($changed & 48) == 0) {
            // Same for the index: 32 marks it changed, 16 unchanged.
            $dirty |= $composer.changed(it) ? 32 : 16;
        }

        // Mask 147 keeps bits 1, 2, 16 and 128; the value 146 needs both parameters reported
        // unchanged, bit 128 set and bit 1 clear, and only then, with skipping allowed, is the
        // card reused.
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }

            app.remote.RemoteSpaceInfo item = (app.remote.RemoteSpaceInfo) this.items.get(it);
            $composer.startReplaceGroup(-1816741531);
            long itemId = item.id;
            Long selectedId = this.selectedId;
            // A selectedId of 5 and an item id of 5 give true; a null selectedId gives false.
            boolean selected = selectedId != null && itemId == selectedId.longValue();
            $composer.startReplaceGroup(-474238714);
            Function1 onSelect = this.onSelect;
            // Keyed on onSelect and the item instance, so a different item object at the same
            // index gets a fresh action.
            boolean invalid = $composer.changed(onSelect) | $composer.changedInstance(item);
            Object rememberedValue = $composer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new TransferItemAction(1, onSelect, item);
                $composer.updateRememberedValue(rememberedValue);
            }

            $composer.endReplaceGroup();
            SpaceOverviewViewKt.renderPortraitStripCardDefaults(item, this.style, this.theme, selected, (Function0) rememberedValue, $composer);
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Unboxes the index and flags before forwarding, then returns Unit.
        this.invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
