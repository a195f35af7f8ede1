/*
 * Update callback for a SurfaceView that sets its pointer icon, asks for a new layout when its
 * size differs from the expected size, and always invalidates it.
 */
package com.quarivan.android.ui;

import android.view.PointerIcon;
import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceViewPointerUpdater implements Function1 {
    public final int expectedHeight;
    public final int expectedWidth;
    public final boolean useDefaultArrow;

    public SurfaceViewPointerUpdater(int width, int height, boolean useDefaultArrow) {
        this.useDefaultArrow = useDefaultArrow;
        this.expectedWidth = width;
        this.expectedHeight = height;
    }

    @Override
    public final Object invoke(Object view) {
        SurfaceView sv = (SurfaceView) view;
        // 0 is PointerIcon.TYPE_NULL and 1000 is PointerIcon.TYPE_ARROW, so a true useDefaultArrow
        // selects the null icon.
        sv.setPointerIcon(PointerIcon.getSystemIcon(sv.getContext(), this.useDefaultArrow ? 0 : 1000));
        int width = this.expectedWidth;
        // An expected size of 1920 by 1080 against a 1280 by 720 view requests layout; an expected
        // side of 0 or 1 never does.
        if (width > 1 && this.expectedHeight > 1 && (sv.getWidth() != width || sv.getHeight() != this.expectedHeight)) {
            sv.requestLayout();
        }
        sv.invalidate();
        return Unit.INSTANCE;
    }
}
