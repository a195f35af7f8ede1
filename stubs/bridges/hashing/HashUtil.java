package hashing;

/** Stands in for an R8 hash outline (a data class's hashCode step for an Int field). */
public final class HashUtil {
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
