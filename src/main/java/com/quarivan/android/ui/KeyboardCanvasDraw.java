/*
 * Draws one frame of a canvas of app icons. The order is a radial background, then the visible
 * icons, then their labels, and last the focused icon with its label on top.
 * PointCloudLayout.sortPoints is given the nodes, the viewport offset and zoom, and the canvas
 * size in unscaled units, together with the PointCloud object. The object's count, index,
 * position, scale and alpha arrays are then read for drawing. The background brush is cached in
 * two mutable states along with the canvas size it was built for. Appearance progress scales both
 * icon size and alpha.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.remote.RemoteAppInfo;

public final class KeyboardCanvasDraw implements Function1 {
    public final P0.c_2 $density;
    public final ViewportState $viewport;
    public final t.c_2 $appearProgress;
    public final List $nodes;
    public final PointCloud $layout;
    public final List $items;
    public final String $selectedAppId;
    public final D0.M_2 $labelMeasurer;
    public final HashMap $imageCache;
    public final MutableState $visibleSize;
    public final MutableState $cachedPath;
    public final MutableState $hoverState;

    public KeyboardCanvasDraw(P0.c_2 $density, ViewportState $viewport, t.c_2 $appearProgress, List $nodes, PointCloud $layout, List $items, String $selectedAppId, D0.M_2 $labelMeasurer, HashMap $imageCache, MutableState $visibleSize, MutableState $cachedPath, MutableState $hoverState) {
        this.$density = $density;
        this.$viewport = $viewport;
        this.$appearProgress = $appearProgress;
        this.$nodes = $nodes;
        this.$layout = $layout;
        this.$items = $items;
        this.$selectedAppId = $selectedAppId;
        this.$labelMeasurer = $labelMeasurer;
        this.$imageCache = $imageCache;
        this.$visibleSize = $visibleSize;
        this.$cachedPath = $cachedPath;
        this.$hoverState = $hoverState;
    }

    @Override
    public final Object invoke(Object p1) {
        f0.d_2 $this$Canvas = (f0.d_2) p1;
        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        // Both canvas dimensions are divided by f before layout, and layout positions are
        // multiplied by f again before drawing, so layout works in unscaled units.
        float f = this.$density.f();
        float sw = c0.f_2.d($this$Canvas.l()) / f;
        float sh = c0.f_2.b($this$Canvas.l()) / f;
        ViewportState viewport = this.$viewport;
        float ox = viewport.offsetX.getFloatValue();
        float oy = viewport.offsetY.getFloatValue();
        float scl = viewport.zoom.getFloatValue();
        float animP = ((Number) this.$appearProgress.d()).floatValue();
        // The ratio (animP - 0.55) / 0.45 is 0 at progress 0.55 and 1 at progress 1; e.g. 0.775
        // gives 0.5. It multiplies every alpha below, so fading happens late in the animation.
        float inOut = X0.f_2.v((animP - 0.55f) / 0.45f, 0.0f, 1.0f);
        MutableState visibleSize = this.$visibleSize;
        boolean sameSize = c0.f_2.a(((c0.f_2) visibleSize.getValue()).a, $this$Canvas.l());
        MutableState cachedPath = this.$cachedPath;
        d0.q_2 brush;
        // the background gradient is rebuilt only when the canvas size changes
        if (sameSize && (d0.q_2) cachedPath.getValue() != null) {
            brush = (d0.q_2) cachedPath.getValue();
            Intrinsics.checkNotNull(brush);
        } else {
            // jOffset is built from half of one canvas dimension and 0.46 of the other, and the
            // radius input is 0.58 of the larger one; e.g. 1000 and 600 give 500, 276 and 580.
            long jOffset = W0.l_2.b(c0.f_2.d($this$Canvas.l()) * 0.5f, c0.f_2.b($this$Canvas.l()) * 0.46f);
            float fMax = Math.max(c0.f_2.d($this$Canvas.l()), c0.f_2.b($this$Canvas.l())) * 0.58f;
            J1.g_2[] stops = new J1.g_2[3];
            Float firstStop = 0.0f;
            long firstColor = d0.w_2.c(0.085f, UiColors.infoColor);
            stops[0] = new J1.g_2(firstStop, new d0.w_2(firstColor));
            Float secondStop = 0.52f;
            long secondColor = d0.w_2.c(0.35f, UiColors.secondaryColor);
            stops[1] = new J1.g_2(secondStop, new d0.w_2(secondColor));
            Float lastStop = 1.0f;
            long lastColor = UiColors.primaryColor;
            stops[2] = new J1.g_2(lastStop, new d0.w_2(lastColor));
            float radius = X0.f_2.p(fMax, 1.0f);
            // Colors and positions are copied out of the stop pairs into two parallel lists in the
            // same order, so each index pairs a color with its position.
            ArrayList colors = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                long color = ((d0.w_2) stops[i].e).a;
                colors.add(new d0.w_2(color));
            }
            ArrayList positions = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                positions.add(Float.valueOf(((Number) stops[i].d).floatValue()));
            }
            d0.Q radialGradient = new d0.Q(colors, positions, jOffset, radius, 0);
            // The size is stored together with the new brush so the next frame can compare against
            // it; the two states must always change together.
            long jL3 = $this$Canvas.l();
            visibleSize.setValue(new c0.f_2(jL3));
            cachedPath.setValue(radialGradient);
            brush = radialGradient;
        }
        f0.d_2.t0($this$Canvas, brush, 0L, 0L, 0.0f, null, 0, 126);
        List nodes = this.$nodes;
        PointCloud layout = this.$layout;
        // Must run before the layout fields are read: count, focusedItem and the arrays below are
        // taken from layout after this call.
        PointCloudLayout.sortPoints(nodes, sw, sh, scl, ox, oy, layout);
        // The base icon size is 68 units times f; each slot scales it by its scale times the
        // progress.
        float iconBaseSize = f * 68.0f;
        int focusedItem = layout.focusedItem;
        ScopedResourceMap iconImages = (ScopedResourceMap) this.$hoverState.getValue();
        long iconCacheSize = P0.b_2.c(128, 128);
        int visibleCount = layout.count;
        int[] itemIndices = layout.itemIndices;
        float[] xPositions = layout.xPositions;
        float[] yPositions = layout.yPositions;
        float[] scales = layout.scales;
        float[] alphas = layout.alphas;
        List items = this.$items;
        String selectedAppId = this.$selectedAppId;
        int focusedSlot = -1;
        // First pass, for icons only, in slot order, so later slots draw over earlier ones.
        for (int slot = 0; slot < visibleCount; slot++) {
            int index = itemIndices[slot];
            // Slots whose index falls outside items are skipped, so a layout left over from a
            // longer list does not throw.
            if (index >= 0 && index < items.size()) {
                float sizeMul = scales[slot];
                float alpha = X0.f_2.v(alphas[slot] * inOut, 0.0f, 1.0f);
                // Slots with alpha at or below 0.01 are skipped outright, which saves draws for
                // nearly invisible icons.
                if (!(alpha <= 0.01f)) {
                    // The focused item is held back only when its scale exceeds 0.86; at a smaller
                    // scale it is drawn in order like the rest. If several slots qualify,
                    // focusedSlot ends as the last of them.
                    if (index == focusedItem && sizeMul > 0.86f) {
                        // the focused icon is drawn last so it stays on top
                        focusedSlot = slot;
                    } else {
                        RemoteAppInfo app = (RemoteAppInfo) items.get(index);
                        float scaled = sizeMul * animP;
                        float x = xPositions[slot] * f;
                        float y = yPositions[slot] * f;
                        float iconSize = iconBaseSize * scaled;
                        boolean isSelected = Intrinsics.areEqual(app.appId, selectedAppId);
                        // The selected app gets two extra draws: one before the icon, so it lies
                        // beneath, sized from 1.18 times half the icon; and one after it, so it
                        // lies on top, with a stroke style.
                        if (isSelected) {
                            f0.d_2.M($this$Canvas, d0.w_2.c(alpha * 0.16f, UiColors.infoColor), iconSize * 0.5f * 1.18f, W0.l_2.b(x, y), null, 120);
                        }
                        long center = W0.l_2.b(x, y);
                        ItemFactoryKt.drawAppIcon($this$Canvas, iconImages, app.appId, center, iconSize, iconCacheSize, alpha);
                        if (isSelected) {
                            // The stroke width starts from a base of 2.4 units times f. The radius
                            // input is half the icon minus half the stroke, so a stroke centred on
                            // that radius ends at half the icon size.
                            float stroke = X0.f_2.p(scaled, 0.6f) * (2.4f * f);
                            f0.d_2.M($this$Canvas, d0.w_2.c(alpha, UiColors.infoColor), X0.f_2.p(iconSize * 0.5f - stroke * 0.5f, 1.0f), W0.l_2.b(x, y), new f0.h_2(stroke, 0.0f, 0, 0, null, 30), 104);
                        }
                    }
                }
            }
        }
        int labelCount = layout.count;
        D0.M_2 labelMeasurer = this.$labelMeasurer;
        HashMap imageCache = this.$imageCache;
        // Labels get their own pass after all icons, so no later icon covers an earlier label; the
        // focused slot is skipped here and labelled in the final pass.
        for (int slot = 0; slot < labelCount; slot++) {
            if (slot != focusedSlot) {
                int itemIndex = itemIndices[slot];
                if (itemIndex >= 0 && itemIndex < items.size()) {
                    float sizeMul = scales[slot];
                    // Labels appear only for scales of at least 0.78, a looser cut than the 0.86
                    // needed to count as focused.
                    if (!(sizeMul < 0.78f)) {
                        float alpha = X0.f_2.v(alphas[slot] * inOut, 0.0f, 1.0f);
                        if (!(alpha <= 0.01f)) {
                            RemoteAppInfo app = (RemoteAppInfo) items.get(itemIndex);
                            float scaled = sizeMul * animP;
                            ItemFactoryKt.drawAppLabel($this$Canvas, app, W0.l_2.b(xPositions[slot] * f, yPositions[slot] * f), iconBaseSize * scaled * 0.5f, scaled, alpha, Intrinsics.areEqual(app.appId, selectedAppId), labelMeasurer, imageCache, f);
                        }
                    }
                }
            }
        }
        // The focused icon, its ring and its label come last so they overlay everything; -1 means
        // no slot qualified.
        if (focusedSlot >= 0) {
            int itemIndex = itemIndices[focusedSlot];
            if (itemIndex >= 0 && itemIndex < items.size()) {
                RemoteAppInfo app = (RemoteAppInfo) items.get(itemIndex);
                float sizeMul = scales[focusedSlot];
                float scaled = sizeMul * animP;
                float alpha = X0.f_2.v(alphas[focusedSlot] * inOut, 0.0f, 1.0f);
                if (alpha > 0.01f) {
                    long center = W0.l_2.b(xPositions[focusedSlot] * f, yPositions[focusedSlot] * f);
                    float iconSize = iconBaseSize * scaled;
                    float radius = iconSize * 0.5f;
                    boolean isSelected = Intrinsics.areEqual(app.appId, selectedAppId);
                    long highlightColor = UiColors.infoColor;
                    // When the focused icon is not selected, the first draw uses 0.09 and 1.12
                    // instead of 0.16 and 1.18, and the ring uses 0.68 of alpha with a 1.7 base
                    // instead of 2.4.
                    f0.d_2.M($this$Canvas, d0.w_2.c((!isSelected ? 0.09f : 0.16f) * alpha, highlightColor), radius * (!isSelected ? 1.12f : 1.18f), center, null, 120);
                    ItemFactoryKt.drawAppIcon($this$Canvas, iconImages, app.appId, center, iconSize, iconCacheSize, alpha);
                    long ringColor = isSelected ? d0.w_2.c(alpha, highlightColor) : d0.w_2.c(0.68f * alpha, highlightColor);
                    float strokeBase = (!isSelected ? 1.7f : 2.4f) * f;
                    float stroke = X0.f_2.p(scaled, 0.6f) * strokeBase;
                    f0.d_2.M($this$Canvas, ringColor, X0.f_2.p(radius - 0.5f * stroke, 1.0f), center, new f0.h_2(stroke, 0.0f, 0, 0, null, 30), 104);
                    // The focused label passes true where the label pass passes the app-id match
                    // against selectedAppId.
                    if (sizeMul >= 0.78f) {
                        ItemFactoryKt.drawAppLabel($this$Canvas, app, center, radius, scaled, alpha, true, labelMeasurer, imageCache, f);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
