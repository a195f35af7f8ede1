package support;

import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.compose.runtime.DisposableEffectResult;

import app.hosts.DiscoveryListener;
import app.hosts.NsdDiscovery;
import app.hosts.ServiceInfoCallback;
import com.quarivan.android.ui.CrossAppDropController;
import com.quarivan.android.ui.ModifierKeyState;
import com.quarivan.android.ui.ViewportState;

import kotlin.jvm.functions.Function1;

/**
 * Undoes what a DisposableEffect set up; kind 9 stops the NSD discovery that UiCallback mode 2
 * started, 10 releases the on-screen keyboard's keys, 11 takes the dock's handlers off the drop
 * controller, 12 reports false to the callback the effect reported to, and 13 ends the viewport's
 * frame loop.
 */
public class DisposeCallback implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 10:
                ((ModifierKeyState) this.target).releaseAll();
                return;
            case 11:
                CrossAppDropController controller = (CrossAppDropController) this.target;
                controller.dropHandler = null;
                controller.firstHapticCallback = null;
                controller.secondHapticCallback = null;
                controller.thirdHapticCallback = null;
                return;
            case 12:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return;
            case 13:
                ((ViewportState) this.target).active.setValue(Boolean.FALSE);
                return;
            default:
                break;
        }
        NsdDiscovery nsdDiscovery = (NsdDiscovery) this.target;
        NsdManager nsdManager = nsdDiscovery.nsdManager;
        DiscoveryListener discoveryListener = nsdDiscovery.listener;
        // Finds that arrive after this are dropped, and a later effect starts discovery afresh.
        nsdDiscovery.running = false;
        nsdDiscovery.listener = null;
        if (nsdManager != null && discoveryListener != null) {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (Exception unused) {
            }
        }
        if (nsdManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            for (ServiceInfoCallback callback : nsdDiscovery.pendingCallbacks.values()) {
                try {
                    nsdManager.unregisterServiceInfoCallback(callback);
                } catch (Exception unused2) {
                }
            }
        }
        nsdDiscovery.pendingCallbacks.clear();
        WifiManager.MulticastLock multicastLock = nsdDiscovery.multicastLock;
        nsdDiscovery.multicastLock = null;
        if (multicastLock != null) {
            try {
                multicastLock.release();
            } catch (Exception unused3) {
            }
        }
    }
}
