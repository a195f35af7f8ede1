/*
 * Creates daemon threads whose names depend on an integer kind fixed at construction, so each
 * executor's threads can be told apart in dumps. NsdDiscovery uses kind 0 for its NSD executor.
 */
package app.hosts;

import java.util.concurrent.ThreadFactory;

/** 按 kind 为各业务创建命名线程，便于排查线程归属。 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // Each kind creates a daemon thread under its own name, and any other value falls to the
        // default daemon thread.
        switch (kind) {
            case 0: {
                final Thread thread = new Thread(runnable, "QuariVan-NSD");
                // Daemon threads do not keep the JVM alive, so a task still running on one of them
                // is cut off when the process exits.
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                final Thread thread = new Thread(runnable, "QuariVan-FileIO");
                thread.setDaemon(true);
                return thread;
            }
            case 2: {
                final Thread thread = new Thread(runnable, "QuariVan-RelayManifest");
                thread.setDaemon(true);
                return thread;
            }
            case 3: {
                final Thread thread = new Thread(runnable, "QuariVan-ShareStage");
                thread.setDaemon(true);
                return thread;
            }
            case 4: {
                final Thread thread = new Thread(runnable, "QuariVan-ClipboardRead");
                thread.setDaemon(true);
                return thread;
            }
            // Negative kinds and kinds above 4 also get this name.
            default: {
                final Thread thread = new Thread(runnable, "QuariVan-Control-Tx");
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
