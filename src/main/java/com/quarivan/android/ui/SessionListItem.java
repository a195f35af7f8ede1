package com.quarivan.android.ui;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Item content of the space strip's LazyRow (UnlockAction's default kind): the same card as
 * SpaceOverviewItemContent, which it hands on to.
 */
public final class SessionListItem extends Lambda implements Function4 {
    public final SpaceOverviewItemContent content;

    public SessionListItem(List list, SpaceOverviewUiState spaceOverviewUiState, app.remote.RemoteUiStrings strings, Long selectedId, Function1 onSelect) {
        super(4);
        this.content = new SpaceOverviewItemContent(list, spaceOverviewUiState, strings, selectedId, onSelect);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return this.content.invoke(p1, p2, p3, p4);
    }
}
