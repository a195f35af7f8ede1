package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import app.remote.RemoteAppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The honeycomb app menu's first entry: the same label as the all-apps item menu's (AppMenuItemLabel).
 */
public final class AppMenuItemText implements Function2<Composer, Integer, Unit> {
    public final RemoteAppInfo app;

    public AppMenuItemText(RemoteAppInfo app) {
        this.app = app;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return new AppMenuItemLabel(this.app).invoke(composer, changed);
    }
}
