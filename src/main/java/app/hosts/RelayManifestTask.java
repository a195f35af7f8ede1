/*
 * Runnable wrapper that calls one of two static refresh entry points on a RelayManifestClient.
 * Kind 0 runs the background refresh; any other kind runs the immediate refresh.
 */
package app.hosts;

import com.quarivan.android.net.RelayManifestClient;

public final class RelayManifestTask implements Runnable {
   public final int kind;
   public final RelayManifestClient client;

   public RelayManifestTask(RelayManifestClient client, int kind) {
      this.kind = kind;
      this.client = client;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            RelayManifestClient.backgroundRefreshSafely(this.client);
            break;
         default:
            RelayManifestClient.refreshNowSafely(this.client);
      }
   }
}
