package com.quarivan.android.ui;

/**
 * Buffers of one honeycomb projection: ItemFactoryKt.sortPoints fills the first count slots and
 * findHitIndex reads them. The capacity caps how many points one projection takes.
 */
public final class ProjectionScratch {
    public final int[] indices;
    public final float[] xs;
    public final float[] ys;
    public final float[] scales;
    public final float[] alphas;
    public int count;
    public int nearestIndex = -1;

    public ProjectionScratch(int capacity) {
        this.indices = new int[capacity];
        this.xs = new float[capacity];
        this.ys = new float[capacity];
        this.scales = new float[capacity];
        this.alphas = new float[capacity];
    }
}
