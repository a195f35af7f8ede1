package J1;

import kotlin.Result;

/** Stands in for kotlin.Result's exceptionOrNull-impl, which Java cannot call by name. */
public final class j_2 {
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
