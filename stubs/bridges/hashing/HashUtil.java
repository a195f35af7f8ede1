package hashing;

// Stands in for R8's outlined helper under the name hashing.HashUtil: the int hash fold.
public final class HashUtil {
    public static int mixInt(int v, int acc, int m) {
        return (acc + v) * m;
    }
}
