package app.crypto;

import app.remote.BoundsRect;
import app.remote.DockAppItem;
import app.remote.HostShortcutItem;
import app.remote.RemoteAppInfo;
import app.remote.ScreenMode;
import app.hosts.NsdDiscovery;
import app.hosts.DiscoveryListener;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import support.DisposeCallback;

import kotlin.collections.CollectionsKt;

import positioning.LayoutBounds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;

import com.quarivan.android.data.RecentHostEntry;
import com.quarivan.android.net.FileTransferItem;

import androidx.compose.ui.geometry.Offset;

import kotlin.text.StringsKt;

import kotlin.Unit;

import functions.ValueCallback;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

/**
 * Callback whose behaviour and target type depend on mode. target must match the cast each mode
 * makes.
 */
public final class UiCallback implements ValueCallback {
    public final int mode;
    public final Object target;

    public UiCallback(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                RecentHostEntry recentHostEntry = (RecentHostEntry) obj;
                Intrinsics.checkNotNullParameter(recentHostEntry, "e");
                ConnectionStore connectionStore = (ConnectionStore) this.target;
                // The relay secret and access code are encrypted before storage. An empty value
                // stays "" instead of being encrypted.
                String effectiveRelaySecret = connectionStore.effectiveRelaySecret(recentHostEntry.getCustomRelayUrl(), recentHostEntry.getCustomRelaySecret());
                String encryptedSecret = effectiveRelaySecret.length() > 0 ? connectionStore.crypto.encrypt(effectiveRelaySecret) : "";
                String encryptedAccessCode = recentHostEntry.getSavedAccessCode().length() > 0 ? connectionStore.crypto.encrypt(recentHostEntry.getSavedAccessCode()) : "";
                // One tab-separated "v2" record of 15 fields. Text fields are URL-safe base64, so
                // they cannot contain tabs. Field order is the record format, so readers must
                // follow it.
                return K1.s_2.C0(CollectionsKt.listOf(new String[]{"v2", ConnectionStore.encodeUrlBase64(recentHostEntry.getId()), ConnectionStore.encodeUrlBase64(recentHostEntry.getHostName()), recentHostEntry.getUseRelay() ? "1" : "0", ConnectionStore.encodeUrlBase64(recentHostEntry.getDeviceID()), ConnectionStore.encodeUrlBase64(recentHostEntry.getDirectHost()), String.valueOf(recentHostEntry.getDirectPort()), ConnectionStore.encodeUrlBase64(recentHostEntry.getCustomRelayUrl()), ConnectionStore.encodeUrlBase64(encryptedSecret), ConnectionStore.encodeUrlBase64(encryptedAccessCode), String.valueOf(recentHostEntry.getLastConnectedAtMs()), ConnectionStore.encodeUrlBase64(recentHostEntry.getPlatform()), ConnectionStore.encodeUrlBase64(recentHostEntry.getModel()), ConnectionStore.encodeUrlBase64(recentHostEntry.getMachineType()), ConnectionStore.encodeUrlBase64(recentHostEntry.getOsVersion())}), "\t", null, null, null, 62);
            case 2:
                NsdDiscovery nsdDiscovery = (NsdDiscovery) this.target;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Discovery starts only once, and only when an NsdManager exists.
                if (!nsdDiscovery.running) {
                    NsdManager nsdManager = nsdDiscovery.nsdManager;
                    if (nsdManager != null) {
                        nsdDiscovery.running = true;
                        try {
                            WifiManager wifiManager = nsdDiscovery.wifiManager;
                            WifiManager.MulticastLock multicastLock = wifiManager != null ? wifiManager.createMulticastLock("quarivan_nsd_lock") : null;
                            if (multicastLock != null) {
                                // Not reference counted, so a single release frees the lock
                                // however many times it was acquired.
                                multicastLock.setReferenceCounted(false);
                            }
                            if (multicastLock != null) {
                                multicastLock.acquire();
                            }
                            nsdDiscovery.multicastLock = multicastLock;
                        } catch (Exception unused) {
                        }
                        DiscoveryListener discoveryListener = new DiscoveryListener(nsdDiscovery, nsdManager);
                        nsdDiscovery.listener = discoveryListener;
                        try {
                            // Protocol 1 is DNS-SD.
                            nsdManager.discoverServices("_quarivan._tcp.", 1, discoveryListener);
                        } catch (Exception unused2) {
                            // Resetting the flag lets a later effect try again.
                            nsdDiscovery.running = false;
                            nsdDiscovery.listener = null;
                        }
                    }
                }
                // A dispose callback is returned even when nothing started.
                return new DisposeCallback(nsdDiscovery, 9);
            case 4:
                SemanticsPropertyReceiver cancelScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(cancelScope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(cancelScope, "取消传输 " + ((FileTransferItem) this.target).getFileName());
                return Unit.INSTANCE;
            case 5:
                LayoutCoordinates centerCoordinates = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(centerCoordinates, "coords");
                ((MutableFloatState) this.target).setFloatValue(LayoutBounds.centerX(LayoutCoordinatesKt.boundsInRoot(centerCoordinates)));
                return Unit.INSTANCE;
            case 6:
                SemanticsPropertyReceiver dockScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(dockScope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(dockScope, "切换到 " + ((DockAppItem) this.target).name);
                return Unit.INSTANCE;
            case 7:
                SemanticsPropertyReceiver modeScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(modeScope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(modeScope, ((ScreenMode) this.target) == ScreenMode.PHONE ? "切换显示模式：当前手机屏" : "切换显示模式：当前桌面");
                return Unit.INSTANCE;
            case 8:
                Offset offset = (Offset) obj;
                ((Ref.FloatRef) this.target).element = 0.0f;
                return Unit.INSTANCE;
            case 9:
                SemanticsPropertyReceiver shortcutScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(shortcutScope, "$this$semantics");
                HostShortcutItem hostShortcutItem = (HostShortcutItem) this.target;
                String str = hostShortcutItem.keyHint;
                String str2 = hostShortcutItem.title;
                // The key hint is appended only when it is non-blank and differs from the title.
                if (str != null && !StringsKt.isBlank(str) && !Intrinsics.areEqual(str2, str)) {
                    str2 = str2 + " " + str;
                }
                SemanticsPropertiesKt.setContentDescription(shortcutScope, str2);
                return Unit.INSTANCE;
            default:
                SemanticsPropertyReceiver focusScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(focusScope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(focusScope, "焦点应用：" + ((RemoteAppInfo) this.target).name);
                return Unit.INSTANCE;
        }
    }
}
