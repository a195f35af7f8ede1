package format;

// Stands in for R8's outlined helper under the name format.StringFormatter: the float hash fold.
public final class StringFormatter {
    public static int hashFloat(float v, int acc, int m) {
        return (acc + Float.hashCode(v)) * m;
    }
}
