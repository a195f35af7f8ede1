/*
 * Resolves one found service on older Android versions and hands the result to
 * NsdDiscovery.publishService under the name captured when the service was found.
 */
package app.hosts;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** Android 13 及更早版本的 resolveService 回调。 */
public final class LegacyResolveListener implements NsdManager.ResolveListener {
    public final NsdDiscovery owner;
    public final String serviceName;

    public LegacyResolveListener(@NotNull final NsdDiscovery owner, @NotNull final String serviceName) {
        this.owner = owner;
        this.serviceName = serviceName;
    }

    @Override
    public void onResolveFailed(@NotNull final NsdServiceInfo info, final int errorCode) {
        // A failed resolve is dropped, and the service stays out of the list unless a later find
        // resolves it again.
        Intrinsics.checkNotNullParameter(info, "info");
    }

    @Override
    public void onServiceResolved(@NotNull final NsdServiceInfo resolved) {
        Intrinsics.checkNotNullParameter(resolved, "resolved");
        // The captured name is used rather than the resolved one, so the map key matches the one
        // onServiceLost removes.
        NsdDiscovery.publishService(this.owner, this.serviceName, resolved);
    }
}
