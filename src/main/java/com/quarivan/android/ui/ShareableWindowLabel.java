package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * A share-window menu entry's label: the window's title, or its app's name when the title is blank.
 */
public final class ShareableWindowLabel implements Function2<Composer, Integer, Unit> {
    public final ShareableWindowItem window;

    public ShareableWindowLabel(ShareableWindowItem window) {
        this.window = window;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        String title = this.window.getTitle();
        return new MenuItemText(StringsKt.isBlank(title) ? this.window.getAppName() : title).invoke(composer, changed);
    }
}
