package hashing;

// Stands in for R8's outlined helpers under the name hashing.HashUtils: the long and boolean hash folds.
public final class HashUtils {
    public static int mixLong(int acc, int m, long v) {
        return (acc + Long.hashCode(v)) * m;
    }

    public static int mixBoolean(int acc, int m, boolean v) {
        return (acc + Boolean.hashCode(v)) * m;
    }
}
