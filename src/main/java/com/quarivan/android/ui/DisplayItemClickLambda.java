/*
 * Packs many small click handlers into one Function0 class. A constructor stores up to three
 * captured objects plus a kind number, and invoke casts those objects according to kind and runs
 * the matching action. Most actions close a menu or dialog by writing to a MutableState, then
 * forward an ID or object to a callback, sometimes followed by a dismiss callback. The casts are
 * unchecked, so the caller must pass objects of the types the chosen kind expects, or invoke
 * throws ClassCastException.
 */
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
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import runtime.RuntimeHelpers;

/**
 * No-argument UI action; {@code kind} selects which of the captured objects are used and how.
 */
public final class DisplayItemClickLambda implements Function0 {
    /**
     * Selects the branch in invoke; any value not handled by cases 0 to 19, including negative
     * ones, runs the default branch.
     */
    public final int kind;
    /**
     * The three slots hold different types for each kind, and their meaning comes only from the
     * case that reads them.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * This constructor always builds kind 2: hide a flag, bump a counter, raise a second flag.
     */
    public DisplayItemClickLambda(MutableState third, MutableIntState first, MutableState second) {
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * The parameters are swapped on the way in: the second goes into third and the third goes into
     * second.
     */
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
                // Closes the app menu before passing the app ID, with a null second argument, to
                // the two-argument callback.
                DockAppMenu.setExpanded((MutableState) third, false);
                String appId = ((app.remote.DockAppItem) second).appId;
                ((Function2) first).invoke(appId, null);
                return Unit.INSTANCE;
            }
            case 1: {
                RecentHostEntry recentHostEntry = (RecentHostEntry) second;
                app.crypto.BitmapDiskCache bitmapDiskCache = (app.crypto.BitmapDiskCache) first;
                // Two cache keys are built, one from the device ID and one from the direct host.
                // Nulls are dropped and duplicates merged, so a host whose two keys coincide is
                // cleared only once.
                String[] keys = {RuntimeHelpers.cacheKey(recentHostEntry.getDeviceID(), null), RuntimeHelpers.cacheKey(null, recentHostEntry.getDirectHost())};
                boolean removed = false;
                for (String key : (List<String>) CollectionsKt.distinct(ArraysKt.filterNotNull(keys))) {
                    // removed becomes true if either the in-memory entry or the JPEG file existed;
                    // the SHA-256 file is deleted as well but does not count.
                    if (bitmapDiskCache.memory.remove(key) != null) {
                        removed = true;
                    }
                    if (bitmapDiskCache.jpgFile(key).delete()) {
                        removed = true;
                    }
                    bitmapDiskCache.sha256File(key).delete();
                }
                // Only a real removal bumps the generation counter and publishes it to
                // revisionState, so readers of that state see a new value; with nothing cached, no
                // update is published.
                if (removed) {
                    Long generation = bitmapDiskCache.generation.incrementAndGet();
                    bitmapDiskCache.revisionState.setValue(generation);
                }
                ((Function1) third).invoke(recentHostEntry);
                return Unit.INSTANCE;
            }
            case 2: {
                ((MutableState) third).setValue(Boolean.FALSE);
                MutableIntState mutableIntState = (MutableIntState) first;
                // Example: a count of 3 becomes 4, so the counter always differs from its previous
                // value even when the two flags end up as before.
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                ((MutableState) second).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function1) first).invoke(new DraftFieldUpdater((Function1) second, (ConnectionDraft) third, 2));
                return Unit.INSTANCE;
            }
            case 4: {
                // Both values are read when the click happens, not when the lambda was built, so
                // the latest text and checkbox state are sent.
                String value = (String) ((MutableState) third).getValue();
                Boolean checked = (Boolean) ((MutableState) second).getValue();
                ((Function2) first).invoke(value, checked);
                return Unit.INSTANCE;
            }
            case 5: {
                // Collect all non-blank access codes and relay secrets
                SetBuilder set = new SetBuilder(10);
                State state = (MutableState) third;
                if (!StringsKt.isBlank(((ConnectionDraft) state.getValue()).getAccessCode())) {
                    set.add(((ConnectionDraft) state.getValue()).getAccessCode());
                }
                if (!StringsKt.isBlank(((ConnectionDraft) state.getValue()).getCustomRelaySecret())) {
                    set.add(((ConnectionDraft) state.getValue()).getCustomRelaySecret());
                }
                for (RecentHostEntry recentHostEntry2 : (List<RecentHostEntry>) ((MutableState) second).getValue()) {
                    if (!StringsKt.isBlank(recentHostEntry2.getSavedAccessCode())) {
                        set.add(recentHostEntry2.getSavedAccessCode());
                    }
                    if (!StringsKt.isBlank(recentHostEntry2.getCustomRelaySecret())) {
                        set.add(recentHostEntry2.getCustomRelaySecret());
                    }
                }
                // The set is handed over only after every entry is scanned; an empty set is passed
                // if every value is blank.
                Set result = SetsKt.build(set);
                ((Function1) first).invoke(result);
                return Unit.INSTANCE;
            }
            case 6: {
                LiveSessionScreenKt.setActive((MutableState) third, false);
                ((MutableIntState) second).setIntValue(0);
                ((SessionController) first).tapMacKey(53);
                return Unit.INSTANCE;
            }
            case 7: {
                MutableState mutableState = (MutableState) third;
                int screenMode = LiveSessionScreenKt.screenMode;
                mutableState.setValue(Boolean.FALSE);
                RemoteImeProxyView remoteImeProxyView = (RemoteImeProxyView) ((MutableState) second).getValue();
                // Without a proxy view nothing happens beyond hiding the flag; otherwise focus is
                // requested before the keyboard is shown.
                if (remoteImeProxyView != null) {
                    ((FocusRequester) first).requestFocus();
                    remoteImeProxyView.showKeyboard();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ((Function3) first).invoke("newWindow", (String) second, null);
                ((Function0) third).invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                String appId = ((app.remote.RemoteAppInfo) second).appId;
                ((Function3) first).invoke("newWindow", appId, null);
                ((Function0) third).invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                String appId = ((app.remote.DockAppItem) second).appId;
                ((Function2) first).invoke(appId, null);
                ((Function0) third).invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                ((MutableState) third).setValue(Boolean.FALSE);
                ((Function1) first).invoke((HostIdentityMismatchInfo) second);
                return Unit.INSTANCE;
            }
            case 12: {
                // If the service is missing or is not a ClipboardManager, the copy is skipped, but
                // the host name is still written to the state.
                Object systemService = ((Context) first).getSystemService("clipboard");
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                }
                HostIdentityPin hostIdentityPin = (HostIdentityPin) second;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Host Fingerprint", hostIdentityPin.getFingerprintUi()));
                }
                ((MutableState) third).setValue(hostIdentityPin.getHostName());
                return Unit.INSTANCE;
            }
            case 13: {
                // The pin key is read before the state is cleared.
                String pinKey = ((TrustedHostSummary) first).getPin().getPinKey();
                ((MutableState) third).setValue(null);
                ((Function1) second).invoke(pinKey);
                return Unit.INSTANCE;
            }
            case 14: {
                ((Function0) first).invoke();
                HostShortcutAction hostShortcutAction = ((app.remote.HostShortcutItem) third).action;
                ((Function1) second).invoke(hostShortcutAction);
                return Unit.INSTANCE;
            }
            case 15: {
                ((MutableState) third).setValue(Boolean.FALSE);
                Long l = ((ShareableWindowItem) second).getWindowID();
                ((Function1) first).invoke(l);
                return Unit.INSTANCE;
            }
            case 16: {
                ((MutableState) third).setValue(Boolean.FALSE);
                Long l2 = ((DisplayItem) second).getDisplayID();
                ((Function1) first).invoke(l2);
                return Unit.INSTANCE;
            }
            case 17: {
                k0.b_2.a((HapticFeedback) first, 9);
                Function1 oneArgAction = (Function1) second;
                // A null callback skips forwarding the target space ID, but the haptic call above
                // has already run.
                if (oneArgAction != null) {
                    oneArgAction.invoke(((app.remote.SpaceOverviewToast) third).targetSpaceId);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ((Function2) first).invoke((app.remote.RemoteSpaceWindowInfo) second, (app.remote.RemoteSpaceInfo) third);
                return Unit.INSTANCE;
            }
            case 19: {
                SessionUiState sessionUiState = (SessionUiState) first;
                // Delegates to the unlock overlay's submit helper with the callback, the password
                // state and the session state.
                UnlockCardOverlayKt.submitUnlockPassword((Function1) second, (MutableState) third, sessionUiState);
                return Unit.INSTANCE;
            }
            default: {
                ((MutableState) third).setValue(null);
                String appId = ((app.remote.RemoteAppInfo) second).appId;
                ((Function1) first).invoke(appId);
                return Unit.INSTANCE;
            }
        }
    }
}
