/*
 * Turns buffered fragments into VideoPacket values and keeps running counters about frames.
 * assemble joins a buffer's chunks, then removes its sequence and every older sequence from
 * pending, counting each older one as dropped. The window getters and setters measure counts
 * against a stored mark instead of resetting the totals.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;


public final class FragmentReassembler {
    public final HashMap pending = new HashMap();
    public long completedCount;
    public long droppedCount;
    public long startedCount;
    public long restartCount;
    public volatile long timeoutMillis = 90000L;
    public long highestSequence = -1L;
    public long windowStart;
    public long windowCount;
    public Long baseTimestamp;

    /**
     * Missing chunks are skipped rather than filled, so a partial frame comes out shorter. The
     * partial flag is passed to the packet unchanged.
     */
    public final VideoPacket assemble(FragmentBuffer fragmentBuffer, boolean partial) {
        byte[][] chunks = fragmentBuffer.chunks;
        int i = 0;
        for (byte[] chunk : chunks) {
            i += chunk != null ? chunk.length : 0;
        }
        byte[] data = new byte[i];
        int offset = 0;
        for (byte[] chunk : chunks) {
            if (chunk != null) {
                System.arraycopy(chunk, 0, data, offset, chunk.length);
                offset += chunk.length;
            }
        }
        HashMap hashMap = this.pending;
        long sequence = fragmentBuffer.sequence;
        hashMap.remove(Long.valueOf(sequence));
        Iterable keys = hashMap.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
        // Older frames still pending can no longer complete; count them as dropped
        ArrayList stale = new ArrayList();
        // Keys are collected first and removed in a second loop, because removing from the map
        // while iterating its key set would throw ConcurrentModificationException. Example: with
        // pending 3, 5 and 7 while assembling 5, sequence 5 is removed, 3 is dropped and 7 is
        // kept.
        Iterator it = keys.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((Long) next).longValue() < sequence) {
                stale.add(next);
            }
        }
        Iterator it2 = stale.iterator();
        while (it2.hasNext()) {
            hashMap.remove(Long.valueOf(((Number) it2.next()).longValue()));
            this.droppedCount++;
        }
        this.completedCount++;
        this.highestSequence = Math.max(this.highestSequence, sequence);
        // The duration is lastTime minus startTime, clamped at 0 and divided by 1000.0, so 250
        // becomes 0.25.
        return new VideoPacket(fragmentBuffer.sequence, fragmentBuffer.complete, fragmentBuffer.timestamp, data, partial, RangesKt.coerceAtLeast(fragmentBuffer.lastTime - fragmentBuffer.startTime, 0L) / 1000.0d);
    }

    // SessionHeartbeat's one-second window: frames started (startedInWindow) and frames completed
    // (completedInWindow) since it last set them to zero. The marks keep the running totals intact.
    public long startedMark;
    public long completedMark;

    public final long getStartedInWindow() {
        return this.startedCount - this.startedMark;
    }

    /**
     * Setting 0 moves the mark to the current total. Example: startedCount is 10, the window is
     * set to 0, three more frames start, and the getter then returns 3.
     */
    public final void setStartedInWindow(long count) {
        this.startedMark = this.startedCount - count;
    }

    public final long getCompletedInWindow() {
        return this.completedCount - this.completedMark;
    }

    public final void setCompletedInWindow(long count) {
        this.completedMark = this.completedCount - count;
    }
}
