/*
 * Holds the arguments of one ImageCardKt.ImageCard call and replays that call when invoked with a
 * composer as its first argument.
 */
package com.quarivan.android.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppIconContent implements Function2 {

    public final String title;
    public final String subtitle;
    public final Bitmap bitmap;
    public final float width;
    public final float height;
    public final int changed;

    public AppIconContent(String title, String subtitle, Bitmap bitmap, float width, float height, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        float height = this.height;
        // The second argument is ignored, and the flags captured at construction are passed
        // instead.
        int changed = this.changed;
        ImageCardKt.ImageCard(title, subtitle, bitmap, width, height, composer, changed);
        return Unit.INSTANCE;
    }
}
