package hashing;

/** Stands in for R8 hash outlines (a data class's hashCode step for a Long or Boolean field). */
public final class HashUtils {
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
