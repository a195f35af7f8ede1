package com.quarivan.android.ui;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Content type of a lazy-list item: the transfer queue gives its cards none (kind 0).
 */
public class ItemTypeLambda implements Function1 {
    public final List items;
    public final int kind;

    public ItemTypeLambda(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        this.items.get(((Number) index).intValue());
        return null;
    }
}
