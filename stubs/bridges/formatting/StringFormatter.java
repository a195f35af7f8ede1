package formatting;

/** Stands in for R8 outlines of data-class code (a hashCode step for a String field, a toString tail). */
public final class StringFormatter {
    public static int mixString(int hash, String value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String appendClosing(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
