package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import app.remote.RemoteAppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The first entry of an app's menu, which opens the app: "打开" and the app's name.
 */
public final class AppMenuItemLabel implements Function2<Composer, Integer, Unit> {
    public final RemoteAppInfo app;

    public AppMenuItemLabel(RemoteAppInfo app) {
        this.app = app;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return new MenuItemText("打开 " + this.app.name).invoke(composer, changed);
    }
}
