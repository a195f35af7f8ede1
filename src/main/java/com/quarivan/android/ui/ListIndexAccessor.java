package com.quarivan.android.ui;

import java.util.List;

/**
 * Content type of a lazy-list item by index, as ItemTypeLambda: the space strip (kind 6) gives its
 * cards none.
 */
public final class ListIndexAccessor extends ItemTypeLambda {
    public ListIndexAccessor(List items, int kind) {
        super(items, kind);
    }
}
