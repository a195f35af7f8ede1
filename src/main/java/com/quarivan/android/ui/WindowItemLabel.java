package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import app.remote.RemoteAppInfo;
import app.remote.RemoteWindowInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * A dock app menu's window entry: the window's title, or the app's name when the title is blank.
 */
public final class WindowItemLabel implements Function2<Composer, Integer, Unit> {
    public final RemoteAppInfo app;
    public final RemoteWindowInfo window;

    public WindowItemLabel(RemoteAppInfo app, RemoteWindowInfo window) {
        this.app = app;
        this.window = window;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        String title = this.window.title;
        return new MenuItemText(StringsKt.isBlank(title) ? this.app.name : title).invoke(composer, changed);
    }
}
