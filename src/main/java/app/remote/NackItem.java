/*
 * Pairs a frame id with the list of its missing chunks, as a value compared on both fields.
 */
package app.remote;

import java.util.ArrayList;

public final class NackItem {
    public final long frameId;
    public final ArrayList missingChunks;

    /**
     * missingChunks is kept as the passed reference and must be non-null, since equals and
     * hashCode call it. Its element type is not checked.
     */
    public NackItem(long frameId, ArrayList missingChunks) {
        this.frameId = frameId;
        this.missingChunks = missingChunks;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NackItem)) {
            return false;
        }
        NackItem nackItem = (NackItem) o;
        return this.frameId == nackItem.frameId && this.missingChunks.equals(nackItem.missingChunks);
    }

    public int hashCode() {
        return this.missingChunks.hashCode() + (Long.hashCode(this.frameId) * 31);
    }

    public String toString() {
        return "NackItem(frameID=" + this.frameId + ", missingChunks=" + this.missingChunks + ")";
    }
}
