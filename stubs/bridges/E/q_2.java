package E;

// Stands in for R8's outlined helpers under the shrunk name E.q_2: hash folds and string joins.
public final class q_2 {
    public static int d(int acc, int m, double v) {
        return (acc + Double.hashCode(v)) * m;
    }

    public static int e(int acc, String s, int m) {
        return (acc + (s == null ? 0 : s.hashCode())) * m;
    }

    public static String k(String a, int i, String b) {
        return a + i + b;
    }

    public static String p(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
