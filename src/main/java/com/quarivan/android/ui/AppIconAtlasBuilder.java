/*
 * Renders the icons of up to 256 apps into one bitmap atlas. It returns the atlas in a
 * ScopedResourceMap together with a map from app id to cell index, or null for an empty list. Each
 * app gets a 128 px cell in a 16-column grid, drawn as a gradient circle, then the cached or
 * loaded icon bitmap or else a colored letter tile, then a thin ring and, for running apps, a
 * status dot. The body has no suspension points, so it draws everything and returns the result in
 * one run.
 */
package com.quarivan.android.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.List;

import app.crypto.AppIconCache;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.remote.RemoteAppInfo;

public final class AppIconAtlasBuilder extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List apps;
    public final AppIconCache iconCache;

    public AppIconAtlasBuilder(List apps, AppIconCache iconCache, Continuation continuation) {
        super(2, continuation);
        this.apps = apps;
        this.iconCache = iconCache;
    }

    /**
     * Copies the captured list and cache into a fresh instance for each start, as coroutine
     * lambdas require.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppIconAtlasBuilder(this.apps, this.iconCache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        // Each invoke builds a new instance through create and runs its body with Unit as the
        // resume value.
        return ((AppIconAtlasBuilder) create((CoroutineScope) obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is drawn.
        ResultKt.throwOnFailure(result);

        List list = this.apps;
        // Apps past the first 256 are never drawn and get no entry in the index map.
        int min = Math.min(list.size(), 256);

        ScopedResourceMap atlas;
        // Example: 20 apps give a 2048 x 256 bitmap with 16 columns and (20 + 15) / 16 = 2 rows,
        // while 3 apps give 384 x 128 because the width shrinks below 16 columns.
        if (min <= 0) {
            atlas = null;
        } else {
            // 16 cells of 128 px per row
            Bitmap atlasBitmap = Bitmap.createBitmap(Math.min(16, min) * 128, (min + 15) / 16 * 128,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(atlasBitmap);

            // A capacity of twice the app count keeps the map from resizing while at most min
            // entries go in.
            HashMap<String, Integer> indices = new HashMap<>(min * 2);

            for (int index = 0; index < min; index++) {
                RemoteAppInfo appInfo = (RemoteAppInfo) list.get(index);
                // Example: index 17 lands in column 1, row 1, so its cell starts at (128, 128).
                int column = index % 16;
                int row = index / 16;

                float left = column * 128;
                float top = row * 128;

                String appID = appInfo.appId;
                AppIconCache cache = this.iconCache;

                // Cached icon first, otherwise load it
                Bitmap iconBitmap;
                // A blank id skips the memory cache and goes straight to loadIcon.
                if (StringsKt.isBlank(appID)) {
                    iconBitmap = null;
                } else {
                    iconBitmap = (Bitmap) cache.memory.get(appID);
                }
                if (iconBitmap == null) {
                    iconBitmap = cache.loadIcon(appID);
                }

                float centerX = left + 64.0f;
                float centerY = 64.0f + top;

                boolean isRunning = appInfo.running;
                // Running apps get a stronger container: 0.96 * 255 rounds to 245 and 0.98 * 255
                // to 250, against 194 and 214 for apps that are not running.
                int startAlpha = MathKt.roundToInt((isRunning ? 0.96f : 0.76f) * 255.0f);
                int endAlpha = MathKt.roundToInt((isRunning ? 0.98f : 0.84f) * 255.0f);
                // Only the low 24 color bits of each converted theme color are kept, so the
                // computed alpha replaces their own.
                int containerStartArgb = startAlpha << 24 | d0.S_2.G(UiColors.errorColor) & 0xffffff;
                int containerEndArgb = endAlpha << 24 | d0.S_2.G(UiColors.secondaryColor) & 0xffffff;

                // Draw gradient background circle
                Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                backgroundPaint.setShader(new LinearGradient(
                        left + 4.0f,
                        top + 4.0f,
                        left + 128.0f - 4.0f,
                        top + 128.0f - 4.0f,
                        containerStartArgb,
                        containerEndArgb,
                        Shader.TileMode.CLAMP
                ));
                canvas.drawCircle(centerX, centerY, 60.0f, backgroundPaint);

                // The icon square is 81.6 px wide around the center; its corner radius 19.584 is
                // 0.24 of that width and the letter size 35.904 is 0.44 of it.
                RectF rect = new RectF(centerX - 40.8f, centerY - 40.8f, centerX + 40.8f, 40.8f + centerY);
                int fgAlpha = MathKt.roundToInt((isRunning ? 1.0f : 0.78f) * 255.0f);

                if (iconBitmap != null) {
                    Path roundedPath = new Path();
                    roundedPath.addRoundRect(rect, 19.584f, 19.584f, Path.Direction.CW);
                    canvas.save();
                    canvas.clipPath(roundedPath);

                    Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                    imagePaint.setAlpha(fgAlpha);
                    canvas.drawBitmap(iconBitmap, new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight()), rect,
                            imagePaint);
                    canvas.restore();
                } else {
                    // Fallback tile: palette color picked by the app id, with the first letter of the name
                    Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // Masking the sign bit keeps the hash non-negative, so the remainder falls in
                    // 0..6 and indexes one of the first seven palette entries.
                    int colorIndex = (appID.hashCode() & 0x7fffffff) % 7;
                    rectPaint.setColor(HoneycombAppsViewKt.palette[colorIndex]);
                    rectPaint.setAlpha(fgAlpha);
                    canvas.drawRoundRect(rect, 19.584f, 19.584f, rectPaint);

                    String nameTrimmed = StringsKt.trim(appInfo.name).toString();
                    Character firstChar;
                    if (nameTrimmed.length() == 0) {
                        firstChar = null;
                    } else {
                        firstChar = nameTrimmed.charAt(0);
                    }
                    // An empty or whitespace-only name falls back to "?"; otherwise the first
                    // character is upper-cased, so " mail" gives "M".
                    String label = (firstChar != null)
                            ? String.valueOf(Character.toUpperCase(firstChar.charValue()))
                            : "?";

                    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setColor(Color.WHITE);
                    textPaint.setAlpha(fgAlpha);
                    textPaint.setTextSize(35.904f);
                    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                    textPaint.setTextAlign(Paint.Align.CENTER);

                    // Center the text vertically on the baseline
                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    // ascent is negative and descent positive, so subtracting their mean moves the
                    // baseline down until the glyph box is centered on centerY.
                    float baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) * 0.5f;
                    canvas.drawText(label, centerX, baseline, textPaint);
                }

                // Draw ring
                int ringAlpha = MathKt.roundToInt((isRunning ? 0.16f : 0.08f) * 255.0f);
                // The ring is white at alpha 41 for running apps (0.16 * 255 rounded) or 20
                // otherwise, just inside the 60 px background circle.
                Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(1.8f);
                strokePaint.setColor(ringAlpha << 24 | 0xffffff);
                canvas.drawCircle(centerX, centerY, 59.1f, strokePaint);

                // Draw status dot
                if (isRunning) {
                    // The dot sits 43.2 px right of and below the center, as an outer primaryColor
                    // disc of radius 10.2 with an inner infoColor disc of 7.6.
                    float dotCenterX = centerX + 43.2f;
                    float dotCenterY = centerY + 43.2f;

                    Paint statusOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    statusOutPaint.setColor(d0.S_2.G(UiColors.primaryColor));
                    canvas.drawCircle(dotCenterX, dotCenterY, 10.2f, statusOutPaint);

                    Paint statusInPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    statusInPaint.setColor(d0.S_2.G(UiColors.infoColor));
                    canvas.drawCircle(dotCenterX, dotCenterY, 7.6f, statusInPaint);
                }

                // A repeated app id overwrites its earlier entry, so the map points at the last
                // cell drawn for that id.
                indices.put(appID, index);
            }

            // Asks Android to build the bitmap's drawing caches before the atlas is handed to
            // Compose.
            atlasBitmap.prepareToDraw();
            atlas = new ScopedResourceMap(new AndroidImageBitmap(atlasBitmap), indices);
        }
        return atlas;
    }
}
