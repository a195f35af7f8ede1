/*
 * Holds an AndroidImageBitmap and a raw HashMap together as two final fields set once by the
 * constructor.
 */
package com.quarivan.android.ui;

import java.util.HashMap;
import androidx.compose.ui.graphics.AndroidImageBitmap;

public final class ScopedResourceMap {
    public final AndroidImageBitmap config;
    public final HashMap values;

    public ScopedResourceMap(AndroidImageBitmap config, HashMap values) {
        this.config = config;
        this.values = values;
    }
}
