package app.hosts;

/**
 * Holds no state; callers share the single INSTANCE.
 */
public final class SharedHolder {
   public static final SharedHolder INSTANCE = new SharedHolder();
}
