/*
 * Immutable piece of file data for one transfer, carrying its byte offset and base64 payload.
 * FileTransfer.onChunk decodes it, writes it at that offset into the partial file, and finishes
 * the download when the chunk marked isLast arrives.
 */
package app.hosts;

import formatting.StringFormatter;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/** 数据块；dataBase64 为 base64 数据，isLast 表示最后一块。 */
public final class Chunk extends TransferEvent {
    public final String transferId;
    /**
     * Position of the first payload byte in the whole file; onChunk clamps negatives to 0 and
     * rejects chunks that would end past the file size.
     */
    public final long offset;
    public final String dataBase64;
    /**
     * Only a chunk with this set triggers checksum verification and the move to the final file.
     */
    public final boolean isLast;

    public Chunk(long offset, String transferID, String dataBase64, boolean isLast) {
        this.transferId = transferID;
        this.offset = offset;
        this.dataBase64 = dataBase64;
        this.isLast = isLast;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Chunk)) {
            return false;
        }
        Chunk other = (Chunk) o;
        if (!Intrinsics.areEqual(this.transferId, other.transferId)) {
            return false;
        }
        if (offset != other.offset) {
            return false;
        }
        if (!Intrinsics.areEqual(dataBase64, other.dataBase64)) {
            return false;
        }
        return isLast == other.isLast;
    }

    @Override
    public final int hashCode() {
        int result = StringFormatter.mixString(HashUtils.mixLong(transferId.hashCode() * 31, 31, offset), dataBase64, 31);
        return Boolean.hashCode(isLast) + result;
    }

    @Override
    public final String toString() {
        return "Chunk(transferID=" + transferId + ", offset=" + offset + ", dataBase64=" + dataBase64 + ", isLast=" + isLast + ")";
    }
}
