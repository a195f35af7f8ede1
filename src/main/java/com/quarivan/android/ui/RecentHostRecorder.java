/*
 * Records a successful connection as the newest entry in the saved list of recent hosts. invoke
 * takes the connect parameters and the host's reported metadata, plus relay and access-code
 * settings from the current draft, and builds one entry keyed by relay device or direct host and
 * port. Older entries with the same key are dropped, and the list is trimmed and saved through the
 * connection store. The result is then posted through the handler into the Compose state that
 * displays it.
 */
package com.quarivan.android.ui;

import android.os.Handler;

import androidx.compose.runtime.MutableState;

import app.crypto.ConnectionStore;

import com.quarivan.android.data.ConnectionDraft;
import com.quarivan.android.data.RecentHostEntry;
import com.quarivan.android.net.RelayConfig;
import com.quarivan.android.protocol.QuariVanConstants;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecentHostRecorder implements Function2 {
    public final ConnectionStore $connectionStore;

    /**
     * Draft used first; when it holds null, the fallback draft supplies the relay and access-code
     * settings.
     */
    public final MutableState<ConnectionDraft> $draft$delegate;

    public final MutableState<ConnectionDraft> $fallbackDraft$delegate;
    public final Handler $handler;
    /**
     * Receives the saved list, but only from a task posted to the handler, never directly from
     * invoke.
     */
    public final MutableState<List<RecentHostEntry>> $recentHosts$delegate;

    public RecentHostRecorder(ConnectionStore connectionStore, Handler handler, MutableState<ConnectionDraft> mutableState, MutableState<ConnectionDraft> mutableState2, MutableState<List<RecentHostEntry>> mutableState3) {
        this.$connectionStore = connectionStore;
        this.$handler = handler;
        this.$draft$delegate = mutableState;
        this.$fallbackDraft$delegate = mutableState2;
        this.$recentHosts$delegate = mutableState3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConnectParams params = (ConnectParams) p1;
        HostSessionMetadata meta = (HostSessionMetadata) p2;
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(meta, "meta");
        ConnectionDraft draft = this.$draft$delegate.getValue();
        if (draft == null) {
            draft = this.$fallbackDraft$delegate.getValue();
        }
        boolean useRelay = params.getUseRelay();
        String deviceID = params.getDeviceID();
        String directHost = params.getDirectHost();
        int directPort = params.getDirectPort();
        String customRelayUrl = draft.getCustomRelayUrl();
        String customRelaySecret = draft.getCustomRelaySecret();
        boolean rememberAccessCode = draft.getRememberAccessCode();
        String accessCode = params.getAccessCode();
        // Wall-clock time of this call, stored as the entry's connection time.
        long connectedAt = System.currentTimeMillis();
        ConnectionStore store = this.$connectionStore;
        // The device id is kept only for relay connections; direct entries store an empty device
        // id.
        String normalizedDeviceID = useRelay ? QuariVanConstants.INSTANCE.normalizeDeviceID(deviceID) : "";
        String trimmedHost = StringsKt.trim((CharSequence) directHost).toString();
        // Entry id is "relay:<device>" or "direct:<host>:<port>"
        String id;
        // For example, a direct connection to host " myhost " on port 5900 gets the id
        // "direct:myhost:5900", so later connections to the same target replace this entry.
        if (useRelay) {
            id = "relay:" + QuariVanConstants.INSTANCE.normalizeDeviceID(normalizedDeviceID);
        } else {
            id = "direct:" + StringsKt.trim((CharSequence) trimmedHost).toString() + ":" + directPort;
        }
        String relayUrl = StringsKt.trim((CharSequence) customRelayUrl).toString();
        // A custom relay URL that the store recognises as built-in is logged and stored as empty.
        boolean isBuiltInRelay = store.isBuiltInRelayUrl(relayUrl);
        if (isBuiltInRelay) {
            RelayConfig.INSTANCE.getLogWarning$app_release()
                    .invoke("Cleared customRelayUrl matching built-in relay ('" + relayUrl + "') while recording recent host");
        }
        if (isBuiltInRelay) {
            relayUrl = "";
        }
        // The secret is resolved from the already-cleared URL, so a built-in relay is saved with
        // whatever secret the store gives for an empty URL.
        String relaySecret = store.effectiveRelaySecret(relayUrl, customRelaySecret);
        // The access code is kept only when the draft asks to remember it and it is non-empty;
        // otherwise an empty string is saved.
        if (!rememberAccessCode || accessCode.length() <= 0) {
            accessCode = "";
        }
        // The host's reported name is preferred; if it is blank, the name falls back to the device
        // id for relay or "host:port" for direct.
        String displayName = StringsKt.trim((CharSequence) meta.hostName).toString();
        if (displayName.length() == 0) {
            if (useRelay) {
                displayName = normalizedDeviceID;
            } else {
                displayName = trimmedHost + ":" + directPort;
            }
        }
        // Loaded once and walked twice: first to find the previous entry with this id, then to
        // rebuild the list without it.
        Iterable<?> savedHosts = store.loadRecentHosts();
        RecentHostEntry previous = null;
        // Only the first matching entry supplies fallback metadata.
        for (Object candidate : savedHosts) {
            if (Intrinsics.areEqual(((RecentHostEntry) candidate).getId(), id)) {
                previous = (RecentHostEntry) candidate;
                break;
            }
        }
        // Empty metadata from the host falls back to what the previous entry knew
        String platform = StringsKt.trim((CharSequence) meta.platform).toString();
        if (platform.length() == 0) {
            platform = previous != null ? previous.getPlatform() : null;
            if (platform == null) {
                platform = "";
            }
        }
        String model = StringsKt.trim((CharSequence) meta.model).toString();
        if (model.length() == 0) {
            model = previous != null ? previous.getModel() : null;
            if (model == null) {
                model = "";
            }
        }
        String machineType = StringsKt.trim((CharSequence) meta.machineType).toString();
        if (machineType.length() == 0) {
            machineType = previous != null ? previous.getMachineType() : null;
            if (machineType == null) {
                machineType = "";
            }
        }
        String osVersion = StringsKt.trim((CharSequence) meta.osVersion).toString();
        if (osVersion.length() == 0) {
            osVersion = previous != null ? previous.getOsVersion() : null;
            if (osVersion == null) {
                osVersion = "";
            }
        }
        final RecentHostEntry entry = new RecentHostEntry(id, displayName, useRelay, normalizedDeviceID, trimmedHost, directPort, relayUrl, relaySecret, accessCode, connectedAt, platform, model, machineType, osVersion);
        List<RecentHostEntry> entries = CollectionsKt.listOf(entry);
        // Every saved entry with the new id is dropped, so duplicates of this host cannot survive.
        ArrayList<RecentHostEntry> others = new ArrayList<>();
        for (Object saved : savedHosts) {
            if (!Intrinsics.areEqual(((RecentHostEntry) saved).getId(), id)) {
                others.add((RecentHostEntry) saved);
            }
        }
        // Newest first, at most 10 entries
        List<RecentHostEntry> updated = CollectionsKt.take(CollectionsKt.plus(entries, others), 10);
        // The list is saved before the UI update is posted, so the screen never shows hosts that
        // were not stored.
        store.saveRecentHosts(updated);
        // The Compose state is set on the handler's thread rather than on the caller's.
        this.$handler.post(() -> this.$recentHosts$delegate.setValue(updated));
        return Unit.INSTANCE;
    }
}
