/*
 * Persists the connection form draft and the list of recent hosts in shared preferences. Relay
 * secrets and access codes are encrypted through SecretCipher before storage and decrypted on
 * load. Both load paths clear a custom relay URL that RelayConfig recognizes as a built-in relay
 * endpoint, log a warning and write the cleared value back. Recent hosts live as one string under
 * a single key, one tab-separated line per host with its text fields in URL-safe Base64. The
 * delete and pin methods reload, edit and save that whole list through saveRecentHosts.
 */
package app.crypto;

import app.remote.ScreenMode;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import util.HostLabels;

import android.content.SharedPreferences;

import com.quarivan.android.data.ConnectionDraft;
import com.quarivan.android.data.RecentHostEntry;
import com.quarivan.android.net.RelayConfig;

import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ConnectionStore {
    public final SharedPrefsSource prefs;
    public final SecretCipher crypto;
    public final Function0 builtInRelays;
    public final Function0 builtInSecret;

    /**
     * The relay list and the built-in secret come from suppliers that are called on every use, not
     * from values captured here. isBuiltInRelay reads the first as a Collection, and
     * effectiveRelaySecret reads the second as a String that may be null.
     */
    public ConnectionStore(SharedPrefsSource prefs, SecretCipher crypto) {
        ValueSupplier relays = new ValueSupplier(0);
        ValueSupplier secret = new ValueSupplier(1);
        this.prefs = prefs;
        this.crypto = crypto;
        this.builtInRelays = relays;
        this.builtInSecret = secret;
    }

    public final boolean isBuiltInRelay(String url) {
        // A blank URL is never treated as built-in, so RelayConfig is not consulted for an empty
        // field.
        if (StringsKt.isBlank(url)) return false;
        return RelayConfig.INSTANCE.isBuiltInRelayEndpoint(url, (Collection) this.builtInRelays.invoke());
    }

    public final ConnectionDraft loadDraft() {
        SharedPrefsSource rawStore = this.prefs;
        SharedPreferences sp = rawStore.prefs;
        // The access code is decrypted only when the remember flag is set; otherwise the draft
        // carries an empty code even if an encrypted one is still stored.
        boolean rememberAccess = sp.getBoolean("draft_remember_access_code", false);
        String encryptedAccess = rememberAccess
                ? this.crypto.decrypt(rawStore.getString("draft_access_code_enc", ""))
                : "";
        String relayUrl = rawStore.getString("draft_custom_relay_url", "");
        boolean builtInRelay = isBuiltInRelay(relayUrl);
        // A URL that matches a built-in relay is replaced by an empty one. The secret is then
        // decrypted only when the remaining URL is non-blank, so a migrated draft loses its secret
        // too.
        String relayUrl2 = builtInRelay ? "" : relayUrl;
        String relaySecret = StringsKt.isBlank(relayUrl2)
                ? ""
                : this.crypto.decrypt(rawStore.getString("draft_custom_relay_secret_enc", ""));
        if (builtInRelay) {
            RelayConfig.INSTANCE.getLogWarning$app_release().invoke("Migrated draft customRelayUrl matching built-in relay ('" + relayUrl + "') -> cleared to use built-in TLS relay");
            // Writing both keys back makes the migration persist, so later loads read an empty URL
            // and do not log again.
            rawStore.putAll(MapsKt.mapOf(new Pair[]{
                    new Pair("draft_custom_relay_url", ""),
                    new Pair("draft_custom_relay_secret_enc", "")}));
        }
        boolean useRelay = sp.getBoolean("draft_use_relay", true);
        String deviceID = rawStore.getString("draft_device_id", "");
        String directHost = rawStore.getString("draft_direct_host", "192.168.1.100");
        String directPort = rawStore.getString("draft_direct_port", "9500");
        int fps = sp.getInt("draft_fps", 60);
        // Only 120 is kept; any other stored value, such as 90 or 30, becomes 60, which matches
        // what saveDraft writes.
        if (fps != 120) fps = 60;
        boolean hdr10 = sp.getBoolean("draft_hdr10", false);
        String screenModeName = rawStore.getString("draft_screen_mode", "phone");
        // Stored modes are matched on rawValue; an unknown value falls back to PHONE instead of
        // failing.
        ScreenMode screenMode = null;
        Iterator modes = ScreenMode.getEntries().iterator();
        while (modes.hasNext()) {
            ScreenMode candidate = (ScreenMode) modes.next();
            if (candidate.rawValue.equals(screenModeName)) {
                screenMode = candidate;
                break;
            }
        }
        if (screenMode == null) screenMode = ScreenMode.PHONE;
        boolean hideMacMenuBar = sp.getBoolean("draft_hide_mac_menu_bar", true);
        boolean promptAutoReturn = sp.getBoolean("draft_prompt_auto_return", true);
        boolean allAppsHoneycomb = sp.getBoolean("draft_all_apps_honeycomb", true);
        boolean autoPipOnBackground = sp.getBoolean("draft_auto_pip_on_background", true);
        boolean privacyOnConnect = sp.getBoolean("draft_privacy_on_connect", false);
        boolean lockOnDisconnect = sp.getBoolean("draft_lock_on_disconnect", false);
        String orientationPref = rawStore.getString("draft_orientation_pref", "system");
        // Orientation is limited to system, landscape and portrait; any other stored value is
        // reset to system.
        if (!ArraysKt.toSet(new String[]{"system", "landscape", "portrait"}).contains(orientationPref)) {
            orientationPref = "system";
        }
        boolean localCursorEnabled = sp.getBoolean("draft_local_cursor_enabled", true);
        boolean mapCtrlToCommandOnMac = sp.getBoolean("draft_map_ctrl_to_command_on_mac", false);
        boolean viewOnly = sp.getBoolean("draft_view_only", false);
        return new ConnectionDraft(useRelay, deviceID, directHost, directPort, relayUrl2, relaySecret,
                rememberAccess, encryptedAccess, fps, hdr10, screenMode,
                hideMacMenuBar, promptAutoReturn, allAppsHoneycomb, autoPipOnBackground,
                privacyOnConnect, lockOnDisconnect, orientationPref, localCursorEnabled,
                mapCtrlToCommandOnMac, viewOnly);
    }

    public final void saveDraft(ConnectionDraft draft) {
        String relayUrl = StringsKt.trim((CharSequence) draft.getCustomRelayUrl()).toString();
        // The secret goes through effectiveRelaySecret, so it is stored only for a non-blank URL
        // and never when it equals the built-in secret.
        String relaySecret = effectiveRelaySecret(relayUrl, draft.getCustomRelaySecret());
        SecretCipher cipher = this.crypto;
        // An empty value is stored as an empty string rather than being passed to encrypt.
        String relaySecretEnc = (relaySecret.length() > 0) ? cipher.encrypt(relaySecret) : "";
        // The access code is kept only when the user chose to remember it and it is non-empty, so
        // unchecking the option wipes the stored code on the next save.
        String accessEnc = (draft.getRememberAccessCode() && draft.getAccessCode().length() > 0)
                ? cipher.encrypt(draft.getAccessCode())
                : "";
        // All keys are written in one putAll call. A blank port is stored as 9500, the same
        // default that loadDraft uses.
        Map entries = MapsKt.mapOf(new Pair[]{
                new Pair("draft_use_relay", draft.getUseRelay()),
                new Pair("draft_device_id", StringsKt.trim((CharSequence) draft.getDeviceID()).toString()),
                new Pair("draft_direct_host", StringsKt.trim((CharSequence) draft.getDirectHost()).toString()),
                new Pair("draft_direct_port", StringsKt.trim((CharSequence) draft.getDirectPort()).toString().length() == 0
                        ? "9500"
                        : StringsKt.trim((CharSequence) draft.getDirectPort()).toString()),
                new Pair("draft_custom_relay_url", relayUrl),
                new Pair("draft_custom_relay_secret_enc", relaySecretEnc),
                new Pair("draft_remember_access_code", draft.getRememberAccessCode()),
                new Pair("draft_access_code_enc", accessEnc),
                new Pair("draft_fps", draft.getFps() == 120 ? 120 : 60),
                new Pair("draft_hdr10", draft.getHdr10()),
                new Pair("draft_screen_mode", draft.getScreenMode().rawValue),
                new Pair("draft_hide_mac_menu_bar", draft.getHideMacMenuBar()),
                new Pair("draft_prompt_auto_return", draft.getPromptAutoReturn()),
                new Pair("draft_all_apps_honeycomb", draft.getAllAppsHoneycomb()),
                new Pair("draft_auto_pip_on_background", draft.getAutoPipOnBackground()),
                new Pair("draft_privacy_on_connect", draft.getPrivacyOnConnect()),
                new Pair("draft_lock_on_disconnect", draft.getLockOnDisconnect()),
                new Pair("draft_orientation_pref", draft.getOrientationPreference()),
                new Pair("draft_local_cursor_enabled", draft.getLocalCursorEnabled()),
                new Pair("draft_map_ctrl_to_command_on_mac", draft.getMapCtrlToCommandOnMac()),
                new Pair("draft_view_only", draft.getViewOnly())});
        this.prefs.putAll(entries);
    }

    public final List<RecentHostEntry> loadRecentHosts() {
        // The stored string holds one host per line. The first field of each tab-separated line is
        // the tag v1 or v2. The id, name, device ID, host, relay URL and the two encrypted secrets
        // are Base64 text; the relay flag, port and timestamp are plain; up to four optional
        // fields may follow.
        String raw = this.prefs.getString("recent_hosts_v1", "");
        if (raw.length() == 0) return EmptyList.INSTANCE;
        List results = new java.util.ArrayList();
        boolean needsRewrite = false;
        Iterator it = StringsKt.lineSequence(raw).iterator();
        while (it.hasNext()) {
            String line = (String) it.next();
            if (!StringsKt.isBlank(line)) {
                List parts = StringsKt.split(line, new char[]{'\t'}, false, 0);
                String version = (String) CollectionsKt.firstOrNull(parts);
                // A line with an unknown tag or fewer than 11 fields is skipped without error. A
                // line with exactly 11 fields gets an empty platform, model, machine type and OS
                // version.
                if (version != null && parts.size() >= 11 && (Intrinsics.areEqual(version, "v1") || Intrinsics.areEqual(version, "v2"))) {
                    try {
                        String entryId = decodeUrlBase64((String) parts.get(1));
                        String hostName = decodeUrlBase64((String) parts.get(2));
                        // Only the literal "1" marks a relay host; any other value means a direct
                        // connection.
                        boolean useRelay = Intrinsics.areEqual(parts.get(3), "1");
                        String deviceID = decodeUrlBase64((String) parts.get(4));
                        String directHost = decodeUrlBase64((String) parts.get(5));
                        Integer directPortInt = StringsKt.toIntOrNull((String) parts.get(6));
                        // A port or timestamp that is not a number falls back to 9500 or 0 rather
                        // than dropping the host.
                        int directPort = directPortInt != null ? directPortInt.intValue() : 9500;
                        String relayUrl = decodeUrlBase64((String) parts.get(7));
                        boolean relayLooksBuiltIn = isBuiltInRelay(relayUrl);
                        String migratedRelayUrl = relayLooksBuiltIn ? "" : relayUrl;
                        if (relayLooksBuiltIn) {
                            // The flag causes one rewrite after parsing so the cleared URL is
                            // persisted. As in loadDraft, a cleared URL also skips decrypting its
                            // relay secret.
                            needsRewrite = true;
                            RelayConfig.INSTANCE.getLogWarning$app_release().invoke(
                                    "Migrated recent host customRelayUrl matching built-in relay ('" + relayUrl + "') -> cleared to use built-in TLS relay");
                        }
                        String relaySecretEnc = decodeUrlBase64((String) parts.get(8));
                        String accessCodeEnc = decodeUrlBase64((String) parts.get(9));
                        Long lastConnectedAtInt = StringsKt.toLongOrNull((String) parts.get(10));
                        long lastConnectedAt = lastConnectedAtInt != null ? lastConnectedAtInt.longValue() : 0L;
                        String platform = parts.size() > 11 ? decodeUrlBase64((String) parts.get(11)) : "";
                        String model = parts.size() > 12 ? decodeUrlBase64((String) parts.get(12)) : "";
                        String machineType = parts.size() > 13 ? decodeUrlBase64((String) parts.get(13)) : "";
                        String osVersion = parts.size() > 14 ? decodeUrlBase64((String) parts.get(14)) : "";
                        // The fields stand in the order UiCallback writes them. An empty host name
                        // is replaced by a generated label.
                        if (hostName.length() == 0) {
                            hostName = HostLabels.defaultLabel(directPort, deviceID, directHost, useRelay);
                        }
                        // An empty entry id falls back to the device ID for relay hosts and to
                        // the direct host otherwise.
                        if (entryId.length() == 0) {
                            entryId = useRelay ? deviceID : directHost;
                        }
                        RecentHostEntry host = new RecentHostEntry(entryId, hostName, useRelay, deviceID, directHost, directPort, migratedRelayUrl,
                                StringsKt.isBlank(migratedRelayUrl) ? "" : this.crypto.decrypt(relaySecretEnc),
                                this.crypto.decrypt(accessCodeEnc),
                                lastConnectedAt, platform, model, machineType, osVersion);
                        results.add(host);
                    } catch (Exception ignore) {
                        // Skip entries that fail to parse or decrypt.
                    }
                }
            }
        }
        // Sorting with TimestampComparator on every load means the stored line order does not
        // matter. When a rewrite happens, only the hosts that parsed successfully are saved, so
        // lines that were skipped are dropped from storage at that point.
        List sorted = CollectionsKt.sortedWith(results, new TimestampComparator(0));
        if (needsRewrite) {
            saveRecentHosts(sorted);
        }
        return sorted;
    }

    public final void saveRecentHosts(List recentHosts) {
        // Hosts are joined with newlines and no limit, and UiCallback builds each line. The result
        // replaces the whole recent_hosts_v1 value, so callers must pass the complete list.
        String serialized = CollectionsKt.joinToString(recentHosts, "\n", "", "", -1, "...", new UiCallback(this, 0));
        Map entry = MapsKt.mapOf(new Pair("recent_hosts_v1", serialized));
        this.prefs.putAll(entry);
    }

    public final String effectiveRelaySecret(String relayUrl, String secret) {
        // Example: with a non-blank URL, the secret " abc " and the built-in secret "abc", the
        // result is "". With no built-in secret, or a different one, the result is "abc".
        String trimmedUrl = StringsKt.trim((CharSequence) relayUrl).toString();
        if (trimmedUrl.length() == 0) return "";
        String trimmedSecret = StringsKt.trim((CharSequence) secret).toString();
        if (trimmedSecret.length() == 0) return "";
        String builtInSecretValue = (String) this.builtInSecret.invoke();
        String trimmedBuiltIn = builtInSecretValue != null ? StringsKt.trim((CharSequence) builtInSecretValue).toString() : null;
        return (trimmedBuiltIn == null || trimmedBuiltIn.length() == 0 || !Intrinsics.areEqual(trimmedSecret, trimmedBuiltIn))
                ? trimmedSecret
                : "";
    }

    /**
     * Java's URL decoder accepts input without padding, so strings from encodeUrlBase64
     * round-trip. Malformed input throws IllegalArgumentException, which loadRecentHosts catches
     * to skip that line.
     */
    public static final String decodeUrlBase64(String string) {
        if (string.length() == 0) return "";
        byte[] decoded = Base64.getUrlDecoder().decode(string);
        return new String(decoded, Charsets.UTF_8);
    }

    /**
     * Empty input gives empty output, matching the shortcut in decodeUrlBase64; for example "ab"
     * encodes to YWI.
     */
    public static final String encodeUrlBase64(String string) {
        if (string.length() == 0) return "";
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        byte[] bytes = string.getBytes(Charsets.UTF_8);
        String encoded = encoder.encodeToString(bytes);
        return encoded;
    }

    // Removes the saved host with this entry's id; the other hosts keep their order.
    public final void deleteRecentHost(RecentHostEntry host) {
        java.util.ArrayList kept = new java.util.ArrayList();
        // loadRecentHosts may itself rewrite storage for migrated relays. Every entry with a
        // matching id is removed, not just the first.
        for (Object entry : loadRecentHosts()) {
            if (!((RecentHostEntry) entry).getId().equals(host.getId())) {
                kept.add(entry);
            }
        }
        saveRecentHosts(kept);
    }
    // "置顶": the list is kept newest first, so the host goes to the top by taking the newest time.
    public final void togglePinnedRecentHost(RecentHostEntry host) {
        java.util.ArrayList updated = new java.util.ArrayList();
        for (Object entry : loadRecentHosts()) {
            RecentHostEntry h = (RecentHostEntry) entry;
            // Every entry with the matching id gets the current time as its last-connected value,
            // and its other fields are copied unchanged.
            if (h.getId().equals(host.getId())) {
                h = new RecentHostEntry(h.getId(), h.getHostName(), h.getUseRelay(), h.getDeviceID(), h.getDirectHost(), h.getDirectPort(),
                        h.getCustomRelayUrl(), h.getCustomRelaySecret(), h.getSavedAccessCode(), System.currentTimeMillis(),
                        h.getPlatform(), h.getModel(), h.getMachineType(), h.getOsVersion());
            }
            updated.add(h);
        }
        // Re-sorting before saving keeps the stored order the same as the order loadRecentHosts
        // returns.
        saveRecentHosts(CollectionsKt.sortedWith(updated, new TimestampComparator(0)));
    }

    /** RecentHostRecorder's name for isBuiltInRelay. */
    public final boolean isBuiltInRelayUrl(String url) {
        return isBuiltInRelay(url);
    }
}
