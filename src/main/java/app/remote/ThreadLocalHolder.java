package app.remote;

/**
 * Shares one kind-0 PerThreadSource, which gives each thread its own instance.
 */
public abstract class ThreadLocalHolder {
    public static final PerThreadSource transliterators = new PerThreadSource(0);
}
