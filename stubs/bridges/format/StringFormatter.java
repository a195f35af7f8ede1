package format;

// Stands in for R8's outlined helpers under the name format.StringFormatter: the float hash fold
// and string concatenation.
public final class StringFormatter {
    public static int hashFloat(float v, int acc, int m) {
        return (acc + Float.hashCode(v)) * m;
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
