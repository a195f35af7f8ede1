package s;

// Stands in for R8's outlined helper under the shrunk name s.Z_2: the boolean hash fold.
public final class Z_2 {
    public static int b(int acc, int m, boolean v) {
        return (acc + Boolean.hashCode(v)) * m;
    }
}
