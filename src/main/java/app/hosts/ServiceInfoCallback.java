/*
 * Receives ongoing info for one service name on Android 14 and later. Each update is routed into
 * NsdDiscovery.publishService, and a loss removes the host and republishes the list. A failed
 * registration or an unregistration frees the pendingCallbacks slot, so a later find for that name
 * can register again.
 */
package app.hosts;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** Android 14 起通过回调持续接收已发现服务的信息。 */
public final class ServiceInfoCallback implements NsdManager.ServiceInfoCallback {
    public final NsdDiscovery owner;
    public final String serviceName;

    public ServiceInfoCallback(@NotNull final NsdDiscovery owner, @NotNull final String serviceName) {
        this.owner = owner;
        this.serviceName = serviceName;
    }

    @Override
    public void onServiceInfoCallbackRegistrationFailed(final int errorCode) {
        this.owner.pendingCallbacks.remove(this.serviceName);
    }

    @Override
    public void onServiceInfoCallbackUnregistered() {
        this.owner.pendingCallbacks.remove(this.serviceName);
    }

    @Override
    public void onServiceLost() {
        // Only the host entry is removed here, and the pendingCallbacks entry stays until the
        // unregistration hook runs.
        this.owner.discoveredServices.remove(this.serviceName);
        this.owner.notifyServices();
    }

    @Override
    public void onServiceUpdated(@NotNull final NsdServiceInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        NsdDiscovery.publishService(this.owner, this.serviceName, info);
    }
}
