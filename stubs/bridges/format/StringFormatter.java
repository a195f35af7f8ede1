package format;

/** Stands in for R8 string-concatenation outlines. */
public final class StringFormatter {
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
