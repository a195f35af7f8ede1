/*
 * Rebuilds missing data shards by erasure decoding over GF(256), using the surviving data shards
 * plus parity shards. A static block fills exp and log tables for generator 2 under polynomial
 * 0x11d, and multiply is built on those tables. reconstructShards turns each usable shard into one
 * matrix row, then runs Gauss-Jordan elimination on the matrix. Each row step is applied in
 * lockstep to copies of the shard bytes. Once the matrix becomes the identity, data entry i holds
 * data shard i.
 */
package app.remote;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Erasure decoding over GF(256). Parity rows are taken from a Cauchy matrix
 * with entries 1 / (column ^ (dataCount + parityIndex)).
 */
public abstract class ReedSolomon {
    private static final int FIELD_SIZE = 256;
    private static final int PRIMITIVE_POLY = 0x11d;
    /**
     * Entries 0 to 254 are successive powers of 2. Entry 255 equals entry 0, which is 1, so
     * expTable[255 - log] also gives the inverse of 1.
     */
    public static final int[] expTable = new int[512];
    public static final int[] logTable = new int[FIELD_SIZE];

    static {
        int value = 1;
        for (int i = 0; i < 255; i++) {
            expTable[i] = value;
            logTable[value] = i;
            value <<= 1;
            // Shifting past bit 7 is reduced by XOR with 0x11d; for example, 0x80 shifts to 0x100,
            // which becomes 0x1d.
            if ((value & 0x100) != 0) {
                value ^= PRIMITIVE_POLY;
            }
        }
        // Doubled table so that log sums need no modulo
        for (int i = 255; i < 512; i++) {
            expTable[i] = expTable[i - 255];
        }
    }

    /**
     * Computes exp(log a + log b). A zero operand returns 0, because zero has no logarithm and
     * logTable[0] is never filled. Example: multiply(2, 2) = expTable[1 + 1] = 4.
     */
    public static int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            return expTable[logTable[a & 0xff] + logTable[b & 0xff]];
        }
        return 0;
    }

    /**
     * Returns dataCount shards with the gaps filled. It returns null if either size is not
     * positive, if fewer than dataCount usable rows exist, or if the chosen rows are singular.
     * Present shards must be at least shardSize bytes long, because elimination indexes their
     * copies up to shardSize.
     */
    public static byte[][] reconstructShards(byte[][] present, HashMap<Integer, byte[]> parityMap, int shardSize) {
        int dataCount = present.length;
        if (dataCount <= 0 || shardSize <= 0) {
            return null;
        }
        boolean missing = false;
        for (byte[] shard : present) {
            if (shard == null) {
                missing = true;
                break;
            }
        }
        // When nothing is missing, the returned array holds the caller's own shard arrays, not
        // copies.
        if (!missing) {
            byte[][] result = new byte[dataCount][];
            for (int i = 0; i < dataCount; i++) {
                result[i] = present[i];
            }
            return result;
        }

        ArrayList<int[]> rows = new ArrayList<>(dataCount);
        ArrayList<byte[]> data = new ArrayList<>(dataCount);
        for (int i = 0; i < dataCount; i++) {
            byte[] shard = present[i];
            if (shard != null) {
                int[] row = new int[dataCount];
                row[i] = 1;
                rows.add(row);
                data.add(Arrays.copyOf(shard, shard.length));
            }
        }
        // Parity shards are tried in ascending index order, and only until the row count reaches
        // dataCount. Absent parity, or parity of the wrong length, is skipped.
        Iterator iterator = CollectionsKt.sorted((Iterable) parityMap.keySet()).iterator();
        while (iterator.hasNext()) {
            int parityIndex = ((Number) iterator.next()).intValue();
            if (rows.size() >= dataCount) {
                break;
            }
            byte[] parity = parityMap.get(parityIndex);
            if (parity == null || parity.length != shardSize) {
                continue;
            }
            int[] row = new int[dataCount];
            for (int col = 0; col < dataCount; col++) {
                // Each entry is 1 / (col XOR (dataCount + parityIndex)), with both masked to 8
                // bits. With dataCount 4 and parityIndex 0, the denominators are 4, 5, 6 and 7.
                // The inverse is taken as exp(255 - log d).
                int denominator = (col & 0xff) ^ ((dataCount + parityIndex) & 0xff);
                if (denominator == 0) {
                    throw new IllegalArgumentException("GF(256) inverse of 0");
                }
                row[col] = expTable[255 - logTable[denominator & 0xff]];
            }
            rows.add(row);
            data.add(Arrays.copyOf(parity, parity.length));
        }
        if (rows.size() < dataCount) {
            return null;
        }

        // Gauss-Jordan elimination, applying each row operation to the shard data as well
        for (int col = 0; col < dataCount; col++) {
            int pivot = -1;
            // Searches only rows at or below col, because the rows above already hold the pivots
            // of earlier columns.
            for (int r = col; r < dataCount; r++) {
                if (rows.get(r)[col] != 0) {
                    pivot = r;
                    break;
                }
            }
            // Finding no nonzero entry means the chosen rows are linearly dependent, so no unique
            // solution exists.
            if (pivot == -1) {
                return null;
            }
            if (pivot != col) {
                int[] row = rows.get(col);
                rows.set(col, rows.get(pivot));
                rows.set(pivot, row);
                byte[] shard = data.get(col);
                data.set(col, data.get(pivot));
                data.set(pivot, shard);
            }
            int diagonal = rows.get(col)[col];
            if (diagonal != 1) {
                if (diagonal == 0) {
                    throw new IllegalArgumentException("GF(256) inverse of 0");
                }
                int inverse = expTable[255 - logTable[diagonal & 0xff]];
                for (int c = col; c < dataCount; c++) {
                    rows.get(col)[c] = multiply(rows.get(col)[c], inverse);
                }
                byte[] target = data.get(col);
                for (int b = 0; b < shardSize; b++) {
                    int value = target[b] & 0xff;
                    if (value != 0) {
                        target[b] = (byte) multiply(value, inverse);
                    }
                }
            }
            // Clears this column from every other row, above and below, so the matrix ends as the
            // identity rather than triangular. Subtraction in GF(256) is XOR.
            for (int r = 0; r < dataCount; r++) {
                if (r != col) {
                    int factor = rows.get(r)[col];
                    if (factor != 0) {
                        for (int c = col; c < dataCount; c++) {
                            if (rows.get(col)[c] != 0) {
                                rows.get(r)[c] = rows.get(r)[c] ^ multiply(factor, rows.get(col)[c]);
                            }
                        }
                        byte[] target = data.get(r);
                        byte[] source = data.get(col);
                        for (int b = 0; b < shardSize; b++) {
                            int value = source[b] & 0xff;
                            if (value != 0) {
                                target[b] = (byte) (target[b] & 0xff ^ multiply(factor, value));
                            }
                        }
                    }
                }
            }
        }
        // The list holds exactly dataCount entries, ordered by data shard index.
        return data.toArray(new byte[0][]);
    }
}
