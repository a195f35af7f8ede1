package hashing;

// Stands in for R8's outlined helper under the name hashing.HashUtils: the long hash fold.
public final class HashUtils {
    public static int mixLong(int acc, int m, long v) {
        return (acc + Long.hashCode(v)) * m;
    }
}
