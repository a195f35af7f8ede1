package com.quarivan.android.ui;

public final class DragOffsetUpdater implements W1.e_2 {
    public final int variant;
    public final X1.s_2 $totalDragX;
    public final X1.s_2 $totalDragY;

    public DragOffsetUpdater(X1.s_2 totalDragX, X1.s_2 totalDragY, int variant) {
        this.variant = variant;
        this.$totalDragX = totalDragX;
        this.$totalDragY = totalDragY;
    }

    @Override
    public final Object invoke(Object change, Object dragAmount) {
        o0.t_2 pointerChange = (o0.t_2) change;
        c0.c_2 offset = (c0.c_2) dragAmount;
        // Only variant 0 calls a() on the pointer change before accumulating. Totals are running
        // sums: deltas (3,-2) then (4,1) give (7,-1).
        switch (this.variant) {
            case 0:
                pointerChange.a();
                this.$totalDragX.d += c0.c_2.e(offset.a);
                this.$totalDragY.d += c0.c_2.f(offset.a);
                break;
            default:
                this.$totalDragX.d += c0.c_2.e(offset.a);
                this.$totalDragY.d += c0.c_2.f(offset.a);
                break;
        }
        return J1.n_2.a;
    }
}
