package strings;

import kotlin.text.StringsKt;

/** Stands in for an R8 outline of kotlin.text takeLast with its arguments swapped. */
public final class HostValidator {
    public static String takeLast(int n, String s) {
        return StringsKt.takeLast(s, n);
    }
}
