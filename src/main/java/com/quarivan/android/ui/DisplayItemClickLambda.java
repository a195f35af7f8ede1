package com.quarivan.android.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.quarivan.android.data.ConnectionDraft;
import com.quarivan.android.data.HostIdentityPin;
import com.quarivan.android.data.RecentHostEntry;
import com.quarivan.android.data.TrustedHostSummary;
import com.quarivan.android.protocol.HostIdentityMismatchInfo;
import com.quarivan.android.protocol.HostShortcutAction;

import java.util.List;

/**
 * No-argument UI action; {@code kind} selects which of the captured objects are used and how.
 */
public final class DisplayItemClickLambda implements W1.a_2 {
    /**
     * Which of the three captured objects are read, and as what type, depends entirely on kind.
     * The fields keep these names whatever they hold, so a mismatched kind fails with a
     * ClassCastException when invoked, not when constructed.
     */
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * This constructor always produces kind 2, which hides third, increments the counter in first
     * and sets second to true.
     */
    public DisplayItemClickLambda(MutableState third, MutableIntState first, MutableState second) {
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public DisplayItemClickLambda(Object first, MutableState third, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public DisplayItemClickLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        ClipboardManager clipboardManager = null;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                DockAppMenu.setExpanded((MutableState) third, false);
                String appId = ((app.remote.DockAppItem) second).appId;
                ((W1.e_2) first).invoke(appId, null);
                return J1.n_2.a;
            }
            case 1: {
                RecentHostEntry recentHostEntry = (RecentHostEntry) second;
                app.crypto.BitmapDiskCache bitmapDiskCache = (app.crypto.BitmapDiskCache) first;
                String[] keys = {a.a_2.h(recentHostEntry.getDeviceID(), null), a.a_2.h(null, recentHostEntry.getDirectHost())};
                boolean removed = false;
                // A RecentHostEntry yields two cache keys, one built from its device ID and one
                // from its direct host. Both are purged.
                for (String key : (List<String>) K1.s_2.u0(K1.q_2.g0(keys))) {
                    if (bitmapDiskCache.memory.remove(key) != null) {
                        removed = true;
                    }
                    if (bitmapDiskCache.jpgFile(key).delete()) {
                        removed = true;
                    }
                    // The sha256 file is deleted too, but its deletion does not count towards
                    // removed.
                    bitmapDiskCache.sha256File(key).delete();
                }
                // The generation bump and revision publish happen only when a memory entry or jpg
                // file was actually dropped. Purging an entry with nothing cached therefore leaves
                // the revision unchanged.
                if (removed) {
                    Long generation = bitmapDiskCache.generation.incrementAndGet();
                    bitmapDiskCache.revisionState.g(null, generation);
                }
                ((W1.c_2) third).invoke(recentHostEntry);
                return J1.n_2.a;
            }
            case 2: {
                ((MutableState) third).setValue(Boolean.FALSE);
                MutableIntState mutableIntState = (MutableIntState) first;
                // The counter increment runs between hiding third and raising second, so each
                // invocation produces a new counter value even when the flags already hold those
                // values.
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                ((MutableState) second).setValue(Boolean.TRUE);
                return J1.n_2.a;
            }
            case 3: {
                ((W1.c_2) first).invoke(new ConnectionDraftCallback((W1.c_2) second, (ConnectionDraft) third, 2));
                return J1.n_2.a;
            }
            case 4: {
                String value = (String) ((MutableState) third).getValue();
                Boolean checked = (Boolean) ((MutableState) second).getValue();
                ((W1.e_2) first).invoke(value, checked);
                return J1.n_2.a;
            }
            case 5: {
                // Collect all non-blank access codes and relay secrets
                L1.c_2 set = new L1.c_2(10);
                State state = (MutableState) third;
                // f2.j_2.V marks the blank case here, so only non-blank values reach the set.
                if (!f2.j_2.V(((ConnectionDraft) state.getValue()).getAccessCode())) {
                    set.add(((ConnectionDraft) state.getValue()).getAccessCode());
                }
                if (!f2.j_2.V(((ConnectionDraft) state.getValue()).getCustomRelaySecret())) {
                    set.add(((ConnectionDraft) state.getValue()).getCustomRelaySecret());
                }
                for (RecentHostEntry recentHostEntry2 : (List<RecentHostEntry>) ((MutableState) second).getValue()) {
                    if (!f2.j_2.V(recentHostEntry2.getSavedAccessCode())) {
                        set.add(recentHostEntry2.getSavedAccessCode());
                    }
                    if (!f2.j_2.V(recentHostEntry2.getCustomRelaySecret())) {
                        set.add(recentHostEntry2.getCustomRelaySecret());
                    }
                }
                L1.c_2 result = a.a_2.g(set);
                ((W1.c_2) first).invoke(result);
                return J1.n_2.a;
            }
            case 6: {
                LiveSessionScreenKt.setActive((MutableState) third, false);
                ((MutableIntState) second).setIntValue(0);
                ((SessionController) first).tapMacKey(53);
                return J1.n_2.a;
            }
            case 7: {
                MutableState mutableState = (MutableState) third;
                int screenMode = LiveSessionScreenKt.screenMode;
                mutableState.setValue(Boolean.FALSE);
                RemoteImeProxyView remoteImeProxyView = (RemoteImeProxyView) ((MutableState) second).getValue();
                // With no proxy view yet, nothing happens besides clearing the flag.
                if (remoteImeProxyView != null) {
                    ((b0.n_2) first).b();
                    remoteImeProxyView.showKeyboard();
                }
                return J1.n_2.a;
            }
            case 8: {
                ((W1.f_2) first).invoke("newWindow", (String) second, null);
                ((W1.a_2) third).invoke();
                return J1.n_2.a;
            }
            case 9: {
                String appId = ((app.remote.RemoteAppInfo) second).appId;
                ((W1.f_2) first).invoke("newWindow", appId, null);
                ((W1.a_2) third).invoke();
                return J1.n_2.a;
            }
            case 10: {
                String appId = ((app.remote.DockAppItem) second).appId;
                ((W1.e_2) first).invoke(appId, null);
                ((W1.a_2) third).invoke();
                return J1.n_2.a;
            }
            case 11: {
                ((MutableState) third).setValue(Boolean.FALSE);
                ((W1.c_2) first).invoke((HostIdentityMismatchInfo) second);
                return J1.n_2.a;
            }
            case 12: {
                Object systemService = ((Context) first).getSystemService("clipboard");
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                }
                HostIdentityPin hostIdentityPin = (HostIdentityPin) second;
                // If the clipboard service is missing or of another type, the copy is skipped but
                // the host name is still stored.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Host Fingerprint", hostIdentityPin.getFingerprintUi()));
                }
                ((MutableState) third).setValue(hostIdentityPin.getHostName());
                return J1.n_2.a;
            }
            case 13: {
                // The pin key is read before third is cleared and then passed to the callback.
                String pinKey = ((TrustedHostSummary) first).getPin().getPinKey();
                ((MutableState) third).setValue(null);
                ((W1.c_2) second).invoke(pinKey);
                return J1.n_2.a;
            }
            case 14: {
                ((W1.a_2) first).invoke();
                HostShortcutAction hostShortcutAction = ((app.remote.HostShortcutItem) third).action;
                ((W1.c_2) second).invoke(hostShortcutAction);
                return J1.n_2.a;
            }
            case 15: {
                ((MutableState) third).setValue(Boolean.FALSE);
                Long l = ((ShareableWindowItem) second).getWindowID();
                ((W1.c_2) first).invoke(l);
                return J1.n_2.a;
            }
            case 16: {
                ((MutableState) third).setValue(Boolean.FALSE);
                Long l2 = ((DisplayItem) second).getDisplayID();
                ((W1.c_2) first).invoke(l2);
                return J1.n_2.a;
            }
            case 17: {
                ((k0.b_2) first).a(9);
                W1.c_2 oneArgAction = (W1.c_2) second;
                // Second may be null. In that case only the a(9) call on first runs.
                if (oneArgAction != null) {
                    oneArgAction.invoke(((app.remote.SpaceOverviewToast) third).targetSpaceId);
                }
                return J1.n_2.a;
            }
            case 18: {
                ((W1.e_2) first).invoke((app.remote.RemoteSpaceWindowInfo) second, (model.TransferConfig) third);
                return J1.n_2.a;
            }
            case 19: {
                SessionUiState sessionUiState = (SessionUiState) first;
                // Argument order differs from the field order: second is the callback, third the
                // state and first the session state.
                SubmitUnlockHelper.submitUnlockPassword((W1.c_2) second, (MutableState) third, sessionUiState);
                return J1.n_2.a;
            }
            default: {
                ((MutableState) third).setValue(null);
                String appId = ((app.remote.RemoteAppInfo) second).appId;
                ((W1.c_2) first).invoke(appId);
                return J1.n_2.a;
            }
        }
    }
}
