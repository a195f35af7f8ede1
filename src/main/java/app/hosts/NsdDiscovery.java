/*
 * Keeps a live, sorted list of LAN hosts advertised over NSD. The listener and callback classes
 * feed resolved service info into publishService, which builds a LanDiscoveredHost from the
 * addresses and TXT attributes and stores it under the service name. notifyServices then collapses
 * duplicates, sorts the result and replaces the state flow's value. Both maps are concurrent
 * because NSD callbacks read and write them from platform threads and from the executor.
 */
package app.hosts;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.quarivan.android.protocol.QuariVanConstants;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NsdDiscovery {
    public DiscoveryListener listener;
    public WifiManager.MulticastLock multicastLock;
    /**
     * This flag is volatile because the listener reads it on NSD callback threads.
     */
    public volatile boolean running;
    public final NsdManager nsdManager;
    public final WifiManager wifiManager;
    public final ExecutorService executor;
    public final MutableStateFlow state;
    public final MutableStateFlow stateFlow;
    /**
     * Keyed by NSD service name, so a new resolve for the same name replaces the earlier host.
     */
    public final ConcurrentHashMap<String, LanDiscoveredHost> discoveredServices;
    /**
     * Holds the callback registered for each service name until it fails, is unregistered or the
     * service is lost.
     */
    public final ConcurrentHashMap<String, ServiceInfoCallback> pendingCallbacks;

    public NsdDiscovery(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Context appContext = context.getApplicationContext();
        final Object nsdService = appContext.getSystemService(Context.NSD_SERVICE);
        // This is null if the system service is missing or has another type, so callers must check
        // it before use.
        this.nsdManager = nsdService instanceof NsdManager ? (NsdManager) nsdService : null;
        final Object wifiService = appContext.getSystemService(Context.WIFI_SERVICE);
        this.wifiManager = wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
        // A single thread, named QuariVan-NSD, runs every ServiceInfoCallback, so updates from
        // those callbacks are handled one at a time.
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
        this.state = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // stateFlow is the same object as state, not a separate copy.
        this.stateFlow = this.state;
        this.discoveredServices = new ConcurrentHashMap<>();
        this.pendingCallbacks = new ConcurrentHashMap<>();
    }

    public static final void publishService(final NsdDiscovery owner, final String serviceName, final NsdServiceInfo info) {
        final Map<String, byte[]> attributes = info.getAttributes();
        String hostAddress;
        // Example: with an IPv6 address listed before an IPv4 one, the IPv4 one is chosen. With no
        // IPv4 address, the first address of any family is used, and with no addresses at all the
        // result is null.
        if (Build.VERSION.SDK_INT >= 34) {
            final List<InetAddress> hostAddresses = info.getHostAddresses();
            Intrinsics.checkNotNullExpressionValue(hostAddresses, "getHostAddresses(...)");
            // 优先使用 IPv4 地址
            InetAddress ipv4Address = null;
            for (final InetAddress address : hostAddresses) {
                if (address instanceof Inet4Address) {
                    ipv4Address = address;
                    break;
                }
            }
            // The code also falls back when the IPv4 address gives no text form.
            if (ipv4Address == null || (hostAddress = ipv4Address.getHostAddress()) == null) {
                final List<InetAddress> allAddresses = info.getHostAddresses();
                Intrinsics.checkNotNullExpressionValue(allAddresses, "getHostAddresses(...)");
                final InetAddress firstAddress = (InetAddress) CollectionsKt.firstOrNull(allAddresses);
                if (firstAddress != null) {
                    hostAddress = firstAddress.getHostAddress();
                } else {
                    hostAddress = null;
                }
            }
        } else {
            final InetAddress host = info.getHost();
            if (host != null) {
                hostAddress = host.getHostAddress();
            } else {
                hostAddress = null;
            }
        }
        // A non-blank ip attribute overrides the resolved address. With neither, the method
        // returns before touching the map, so an older entry under this name stays in place.
        final String ipAttribute = attributeString(attributes, "ip");
        if (ipAttribute == null) {
            if (hostAddress == null) {
                return;
            }
        } else {
            hostAddress = ipAttribute;
        }
        final String controlPortAttribute = attributeString(attributes, "cp");
        Integer parsedControlPort;
        int controlPort;
        // Example: cp set to abc with a resolved port of 0 gives 9500, while cp missing with port
        // 8000 gives 8000.
        if (controlPortAttribute == null || (parsedControlPort = StringsKt.toIntOrNull(controlPortAttribute)) == null) {
            final int port = info.getPort();
            if (1 <= port && port < 65536) {
                controlPort = port;
            } else {
                controlPort = 9500;
            }
        } else {
            controlPort = parsedControlPort;
        }
        final String mediaPortAttribute = attributeString(attributes, "mp");
        Integer parsedMediaPort;
        int mediaPort;
        // The media port comes only from the mp attribute or the default, never from the resolved
        // port.
        if (mediaPortAttribute != null && (parsedMediaPort = StringsKt.toIntOrNull(mediaPortAttribute)) != null) {
            mediaPort = parsedMediaPort;
        } else {
            mediaPort = 9501;
        }
        final String idAttribute = attributeString(attributes, "id");
        String deviceId;
        // A device id that is missing, or that normalizes to null or empty, becomes null, which
        // makes notifyServices key this host by host:controlPort instead.
        if (idAttribute == null || (deviceId = QuariVanConstants.INSTANCE.normalizeDeviceID(idAttribute)) == null || deviceId.length() <= 0) {
            deviceId = null;
        }
        final String nameAttribute = attributeString(attributes, "name");
        final String name = nameAttribute == null ? serviceName : nameAttribute;
        final String platformAttribute = attributeString(attributes, "platform");
        final String platform = platformAttribute == null ? "" : platformAttribute;
        // put replaces any earlier host stored under the same service name.
        owner.discoveredServices.put(serviceName, new LanDiscoveredHost(
            controlPort,
            mediaPort,
            name,
            hostAddress,
            deviceId,
            platform));
        owner.notifyServices();
    }

    /** 读取 TXT 属性并去除首尾空白；不存在或为空时返回 null。 */
    public static final String attributeString(final Map<String, byte[]> values, final String key) {
        // Example: the UTF-8 bytes of a padded number give the number without the spaces, and an
        // attribute that is only whitespace gives null.
        final byte[] bytes = values.get(key);
        String str = null;
        if (bytes != null) {
            final String trimmed = StringsKt.trim((CharSequence) new String(bytes, Charsets.UTF_8)).toString();
            if (trimmed.length() > 0) {
                str = trimmed;
            }
        }
        return str;
    }

    public final MutableStateFlow getStateFlow() {
        return this.stateFlow;
    }

    /** 按设备 ID（缺失时按 host:controlPort）去重，按名称排序后发布。 */
    public final void notifyServices() {
        final LinkedHashMap<String, LanDiscoveredHost> linkedHashMap = new LinkedHashMap<>();
        for (final LanDiscoveredHost service : this.discoveredServices.values()) {
            String key = null;
            final String deviceId = service.deviceId;
            if (deviceId != null && deviceId.length() > 0) {
                key = deviceId;
            }
            if (key == null) {
                key = service.host + ":" + service.controlPort;
            }
            // Hosts with the same key overwrite each other, so two service names that share a
            // device id produce one row. Which of them survives follows the concurrent map's
            // iteration order.
            linkedHashMap.put(key, service);
        }
        final Collection<LanDiscoveredHost> values = linkedHashMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        // The sort is stable and ignores case through ServiceNameComparator.
        final List sortedList = CollectionsKt.sortedWith((Iterable) values, new ServiceNameComparator());
        final MutableStateFlow state = this.state;
        // A state flow does not notify collectors when the new list equals the current one.
        state.setValue(sortedList);
    }
}
