/*
 * A restart lambda for the item-list composable: it captures every argument of one call and, when
 * Compose re-runs that scope, calls the list function again with those arguments and the composer
 * it is handed. changed and defaults hold the masks of the original call.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.ItemGroup;

public final class ItemListComposable implements Function2 {
    public final ItemGroup group;
    public final List items;
    public final F1.j_2 options;
    public final int index;
    public final ItemListMode mode;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * The change mask of the original call; it is updated again on each restart.
     */
    public final int changed;
    public final int defaults;

    public ItemListComposable(ItemGroup group, List items, F1.j_2 options, int index, ItemListMode mode, boolean enabled, Modifier modifier, int changed, int defaults) {
        this.group = group;
        this.items = items;
        this.options = options;
        this.index = index;
        this.mode = mode;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second argument is cast to Integer, which fails on any other type, and its value is
     * otherwise not used.
     */
    @Override
    public final Object invoke(Object composer, Object progress) {
        ((Integer) progress).getClass();
        // changed | 1 forces the restarted run (so it can't skip); defaults are forwarded unchanged.
        ItemListKt.ItemList(group, items, options, index, mode, enabled, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
