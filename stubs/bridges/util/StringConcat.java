package util;

/** Stands in for an R8 outline of a toString tail. */
public final class StringConcat {
    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return E.q_2.p(builder, a, b);
    }
}
