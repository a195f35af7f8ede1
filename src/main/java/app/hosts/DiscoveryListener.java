/*
 * Turns NSD discovery events into entries in the owning NsdDiscovery. On Android 14 and later,
 * each newly found service name gets one ServiceInfoCallback, which is tracked in the owner's
 * pendingCallbacks and runs on the owner's executor. Earlier versions make a single resolveService
 * call with a LegacyResolveListener instead. Lost services are removed from discoveredServices,
 * their callback is unregistered, and the host list is republished.
 */
package app.hosts;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import J1.j_2;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ConcurrentHashMap;

public final class DiscoveryListener implements NsdManager.DiscoveryListener {
    public final NsdDiscovery owner;
    public final NsdManager nsdManager;

    public DiscoveryListener(@NotNull final NsdDiscovery owner, @NotNull final NsdManager nsdManager) {
        this.owner = owner;
        this.nsdManager = nsdManager;
    }

    @Override
    public void onDiscoveryStarted(@NotNull final String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
    }

    @Override
    public void onDiscoveryStopped(@NotNull final String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
    }

    @Override
    public void onServiceFound(@NotNull final NsdServiceInfo serviceInfo) {
        Object result;
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        // Finds are ignored while the owner is not running, for example after
        // onStartDiscoveryFailed has cleared the flag.
        if (!this.owner.running) {
            return;
        }
        NsdDiscovery owner = this.owner;
        NsdManager nsdManager = this.nsdManager;
        final String serviceName = serviceInfo.getServiceName();
        if (serviceName == null) return;
        // UPSIDE_DOWN_CAKE is API 34, the first level that has registerServiceInfoCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            final ConcurrentHashMap<String, ServiceInfoCallback> pending = owner.pendingCallbacks;
            // Only one callback is kept per service name, so a repeated find for a name already in
            // the map registers nothing new.
            if (!pending.containsKey(serviceName)) {
                final ServiceInfoCallback callback = new ServiceInfoCallback(owner, serviceName);
                // The entry is stored before registration, so the callback's failure and
                // unregistration hooks can find it by name and remove it.
                pending.put(serviceName, callback);
                try {
                    // Updates for this service arrive on the owner's single NSD executor thread.
                    nsdManager.registerServiceInfoCallback(serviceInfo, owner.executor, callback);
                    result = Unit.INSTANCE;
                } catch (final Throwable t) {
                    result = ResultKt.createFailure(t);
                }
                if (j_2.a(result) != null) {
                    pending.remove(serviceName);
                }
            }
        } else {
            try {
                // Any exception thrown by the resolve call is caught here, and the find is not
                // retried.
                nsdManager.resolveService(serviceInfo, new LegacyResolveListener(owner, serviceName));
            } catch (final Throwable t) {
                ResultKt.createFailure(t);
            }
        }
    }

    @Override
    public void onServiceLost(@NotNull final NsdServiceInfo serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        final String serviceName = serviceInfo.getServiceName();
        if (serviceName == null) return;
        final NsdDiscovery owner = this.owner;
        // The host is removed before notifyServices at the end, so the republished list leaves it
        // out on every API level.
        owner.discoveredServices.remove(serviceName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // remove returns the callback stored at find time, or null if none was stored or its
            // own hooks already dropped it.
            final NsdManager.ServiceInfoCallback callback = owner.pendingCallbacks.remove(serviceName);
            if (callback != null) {
                final NsdManager nsdManager = this.nsdManager;
                try {
                    nsdManager.unregisterServiceInfoCallback(callback);
                } catch (final Throwable t) { ResultKt.createFailure(t); }
            }
        }
        owner.notifyServices();
    }

    @Override
    public void onStartDiscoveryFailed(@NotNull final String serviceType, final int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        // Clearing the flag turns every later onServiceFound into an immediate return.
        this.owner.running = false;
    }

    @Override
    public void onStopDiscoveryFailed(@NotNull final String serviceType, final int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
    }
}
