package com.quarivan.android.ui;

import java.util.HashMap;

/**
 * This keeps the given map itself, not a copy, so later changes to that map show through values.
 */
public final class BitmapEntry {
    public final d0.g_2 config;
    public final HashMap values;

    public BitmapEntry(d0.g_2 config, HashMap values) {
        this.config = config;
        this.values = values;
    }
}
