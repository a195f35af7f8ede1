/*
 * Collects the fragments of one sequenced frame, with one slot in chunks per expected fragment.
 * lastTime starts equal to startTime, so a buffer that is never updated reports zero duration when
 * FragmentReassembler assembles it.
 */
package app.remote;

import java.util.HashMap;

public final class FragmentBuffer {
    public byte[] assembled;
    public long lastActivity;
    public final long sequence;
    public final boolean complete;
    public final long timestamp;
    public final int fragmentCount;
    public final long startTime;
    public final byte[][] chunks;
    public long lastTime;
    public final HashMap metadata = new HashMap();
    public int receivedCount;
    public int receivedBytes;

    public FragmentBuffer(long sequence, boolean complete, long timestamp, int fragmentCount, long startTime) {
        this.sequence = sequence;
        this.complete = complete;
        this.timestamp = timestamp;
        this.fragmentCount = fragmentCount;
        this.startTime = startTime;
        this.chunks = new byte[fragmentCount][];
        this.lastTime = startTime;
    }
}
