/*
 * Builds DesktopKeyItem entries for several key kinds, each with a string id derived from its
 * label and code. It also projects points into screen space for a spiral view and hit-tests them.
 * sortPoints fills a ProjectionScratch with the visible points and their screen positions, scales
 * and alphas, ordered so the topmost comes last. findHitIndex reads that same scratch from the
 * end, so it must run after sortPoints on the current frame.
 */
package com.quarivan.android.ui;

import java.util.List;
import java.util.Locale;
import kotlin.ranges.RangesKt;

public final class ItemFactoryKt {
    /**
     * Mask bits 4, 8 and 16 replace asciiHint, weight and lowercase with null, 1.0 and false. Bits
     * 1 and 2 are ignored, so label and ch are always taken as given.
     */
    public static DesktopKeyItem channelItem$default(String label, int ch, String asciiHint, float weight, boolean lowercase, int mask) {
        if ((mask & 4) != 0) {
            asciiHint = null;
        }
        if ((mask & 8) != 0) {
            weight = 1.0f;
        }
        String hint;
        if (((mask & 16) != 0 ? false : lowercase) && label.length() == 1) {
            char first = label.charAt(0);
            // '{' follows 'z', so this range is a to z. For example, label "q" with lowercase set
            // gives the hint "Q", while "1" or "qq" keep the label.
            if ('a' <= first && first < '{') {
                hint = label.toUpperCase(Locale.ROOT);
            } else {
                hint = label;
            }
        } else {
            hint = label;
        }
        String upperCase = label.toUpperCase(Locale.ROOT);
        // The id combines the char code and the label. The fourth value is the upper-cased label
        // whether or not the hint was upper-cased.
        return new DesktopKeyItem("ch_" + ch + "_" + label, new CharKeySpec(hint, ch, asciiHint, upperCase), weight);
    }

    // Projects the points onto the screen with a lens-like falloff, keeps the visible ones in the
    // scratch buffers and orders them by scale so the nearest large point comes last.
    public static void sortPoints(List points, float width, float height, float zoom, float panX, float panY, ProjectionScratch scratch) {
        // The count is capped by the length of indices. xs, ys, scales and alphas must hold at
        // least that many entries.
        int[] indices = scratch.indices;
        int count = Math.min(points.size(), indices.length);
        // An empty list or a degenerate size clears the result so that findHitIndex finds nothing.
        if (count <= 0 || width <= 1.0f || height <= 1.0f) {
            scratch.count = 0;
            scratch.nearestIndex = -1;
            return;
        }
        float centerX = 0.5f * width;
        // The projection center sits slightly above the middle (46 percent of the height). The
        // radii have minimums of 120 and 140 so that small views do not collapse the lens.
        float centerY = 0.46f * height;
        float radiusX = Math.max(120.0f, 0.49f * width);
        float radiusY = Math.max(140.0f, 0.45f * height);
        // The clamped zoom only shapes the point size; positions use the raw zoom.
        float zoomScale = RangesKt.coerceIn(zoom, 0.62f, 1.25f);
        float[] xs = scratch.xs;
        float[] ys = scratch.ys;
        float[] scales = scratch.scales;
        float[] alphas = scratch.alphas;
        int visible = 0;
        int nearest = -1;
        float nearestDistance = Float.POSITIVE_INFINITY;
        int index = 0;
        while (index < count) {
            SpiralPoint point = (SpiralPoint) points.get(index);
            // The nearest point is tracked across all points, including ones later culled, by
            // squared distance from the panned origin. It is stored as a list index, not as a slot
            // in the scratch.
            float x = (point.x * zoom) + panX;
            float y = (point.y * zoom) + panY;
            float distance = (y * y) + (x * x);
            if (distance < nearestDistance) {
                nearest = index;
                nearestDistance = distance;
            }
            float radius = (float) Math.hypot(x / radiusX, y / radiusY);
            // Points beyond 1.32 normalized radii are dropped. Points between 1.26 and 1.32
            // survive but get an alpha of 0.
            if (!(radius > 1.32f)) {
                float scale;
                // The inner disc shrinks slowly from 1.08 at the center to 0.94 at radius 0.42.
                // Beyond that, a smoothstep over the next 0.78 brings the scale down to 0.94 ×
                // 0.34 ≈ 0.32, which keeps the scale continuous at 0.42.
                if (radius <= 0.42f) {
                    float t = radius / 0.42f;
                    scale = 1.08f - ((t * t) * 0.14f);
                } else {
                    float t = Math.min(1.0f, (radius - 0.42f) / 0.78f);
                    scale = (1.0f - (((3.0f - (t * 2.0f)) * (t * t)) * 0.66f)) * 0.94f;
                }
                float squeeze = RangesKt.coerceIn((radius - 0.3f) / 0.88f, 0.0f, 1.0f);
                // A smoothstep that pulls positions toward the center by up to 17 percent once the
                // radius reaches 1.18; below 0.3 there is no pull.
                float factor = 1.0f - (((3.0f - (squeeze * 2.0f)) * (squeeze * squeeze)) * 0.17f);
                float screenX = (x * factor) + centerX;
                float screenY = (y * factor) + centerY;
                // Points are culled only when they lie more than 78 px outside the view on any
                // side.
                if (!(screenX < -78.0f) && !(screenX > width + 78.0f) && !(screenY < -78.0f) && !(screenY > height + 78.0f)) {
                    float pointScale = Math.max(0.22f, scale * zoomScale);
                    // Full opacity up to radius 0.96, then a linear fade to 0 at 1.26. For
                    // example, radius 1.11 gives alpha 0.5.
                    float alpha = radius <= 0.96f ? 1.0f : 1.0f - RangesKt.coerceIn((radius - 0.96f) / 0.3f, 0.0f, 1.0f);
                    indices[visible] = index;
                    xs[visible] = screenX;
                    ys[visible] = screenY;
                    scales[visible] = pointScale;
                    alphas[visible] = alpha;
                    visible++;
                }
            }
            index++;
        }
        scratch.count = visible;
        scratch.nearestIndex = nearest;
        // Insertion sort by scale; the nearest point counts as largest once its scale exceeds 0.86.
        for (int i = 1; i < visible; i++) {
            int pointIndex = indices[i];
            float screenX = xs[i];
            float screenY = ys[i];
            float scale = scales[i];
            float alpha = alphas[i];
            // With key 10 the nearest point sorts after every ordinary scale. Breaking on <= keeps
            // equal keys in their projection order.
            float key = pointIndex == nearest && scale > 0.86f ? 10.0f : scale;
            int j;
            for (j = i - 1; j >= 0; j--) {
                int otherIndex = indices[j];
                float otherKey = scales[j];
                if (otherIndex == nearest && otherKey > 0.86f) {
                    otherKey = 10.0f;
                }
                if (otherKey <= key) {
                    break;
                }
                int next = j + 1;
                indices[next] = otherIndex;
                xs[next] = xs[j];
                ys[next] = ys[j];
                scales[next] = scales[j];
                alphas[next] = alphas[j];
            }
            // The loop leaves j one below the insertion slot, so this step moves it onto the gap
            // left by the shifted entries.
            j++;
            indices[j] = pointIndex;
            xs[j] = screenX;
            ys[j] = screenY;
            scales[j] = scale;
            alphas[j] = alpha;
        }
    }

    public static DesktopKeyItem digitItem(String label, String asciiHint, int ch, float weight) {
        // The label serves both as the displayed text and as the fourth value. The id pattern
        // keeps digits apart from channel items.
        return new DesktopKeyItem("dig_" + ch + "_" + label, new DigitKeySpec(label, ch, asciiHint, label), weight);
    }

    // Returns the point index of the topmost projected point whose circle contains the position.
    public static Integer findHitIndex(float px, float py, ProjectionScratch scratch) {
        // Scans from the last slot backward, so the entry sorted last wins when circles overlap. A
        // count of 0 returns null at once.
        for (int i = scratch.count - 1; -1 < i; i--) {
            float x = scratch.xs[i];
            float y = scratch.ys[i];
            // The hit radius is about 38.08 px times the scale. For example, scale 1.0 gives 38.08
            // px and the minimum scale 0.22 gives about 8.4 px.
            float radius = 68.0f * scratch.scales[i] * 0.56f;
            float dx = px - x;
            float dy = py - y;
            if ((dy * dy) + (dx * dx) <= radius * radius) {
                return Integer.valueOf(scratch.indices[i]);
            }
        }
        return null;
    }

    public static DesktopKeyItem layerItem(String label, KeyboardLayer layer) {
        // Layer keys get a fixed weight of 1.3.
        return new DesktopKeyItem(s.Z_2.f("layer_", layer.name()), new PortraitLayerKey(label, layer), 1.3f);
    }

    public static DesktopKeyItem modItem(app.remote.ModifierKey mod, KeyCode keyCode, float weight, String idSuffix) {
        // idSuffix lets two items for the same modifier get distinct ids.
        return new DesktopKeyItem("mod_" + mod.name() + "_" + idSuffix, new ModifierKeySpec(mod, keyCode), weight);
    }

    /**
     * Mask bits 4, 8, 16 and 32 default weight to 1.0, femalePair to false, a11yOverride to null
     * and keyCode to null.
     */
    public static DesktopKeyItem spinnerItem$default(String label, int ch, float weight, boolean femalePair, String a11yOverride, KeyCode keyCode, int mask) {
        if ((mask & 4) != 0) {
            weight = 1.0f;
        }
        if ((mask & 8) != 0) {
            femalePair = false;
        }
        if ((mask & 16) != 0) {
            a11yOverride = null;
        }
        if ((mask & 32) != 0) {
            keyCode = null;
        }
        // A null a11yOverride falls back to the label.
        return new DesktopKeyItem("sp_" + ch + "_" + label + "_", new SpecialKey(ch, label, a11yOverride == null ? label : a11yOverride, femalePair, keyCode), weight);
    }
}
