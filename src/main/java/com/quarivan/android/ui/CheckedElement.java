package com.quarivan.android.ui;

import java.util.List;

/**
 * Content type of a lazy-grid item by index, as ItemTypeLambda: the landscape space grid (kind 5)
 * gives its cells none.
 */
public final class CheckedElement extends ItemTypeLambda {
    public CheckedElement(List items, int kind) {
        super(items, kind);
    }
}
