package app.hosts;

import com.quarivan.android.net.RelayManifestClient;
import com.quarivan.android.ui.MainActivity;

import java.util.concurrent.ThreadFactory;

/** 按 kind 为各业务创建命名线程，便于排查线程归属。 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // kind 0 and 1 create daemon threads here, 2 to 4 defer to other classes, and any other
        // value falls to the default daemon thread.
        switch (kind) {
            case 0: {
                final Thread thread = new Thread(runnable, "QuariVan-NSD");
                // Daemon threads do not keep the process alive at shutdown.
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                final Thread thread = new Thread(runnable, "QuariVan-FileIO");
                thread.setDaemon(true);
                return thread;
            }
            case 2:
                return RelayManifestClient.newDaemonThread(runnable);
            case 3:
                return MainActivity.newStageThread(runnable);
            case 4:
                return MainActivity.newClipboardReadThread(runnable);
            default: {
                final Thread thread = new Thread(runnable, "QuariVan-Control-Tx");
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
