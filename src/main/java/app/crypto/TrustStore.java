/*
 * Keeps a device's trust records (pinned host identities, a LAN-address-to-device-ID map and
 * trusted-device credentials) as one JSON document sealed with AES-GCM under an Android Keystore
 * key and stored as a single SharedPreferences string. Each public query or update takes lock,
 * calls readState to decrypt, parse and validate a fresh Snapshot, then reads it or, in removePin,
 * edits it and hands it to writeState, which rebuilds the JSON with appendPair and appendQuoted,
 * encrypts it and saves it. Results come back as TrustState: Found with a value, NotFound, or
 * StorageError with a reason.
 */
package app.crypto;

import app.remote.CryptoParams;
import app.remote.HostIdentity;

import android.content.SharedPreferences;

import com.quarivan.android.data.HostIdentityPin;
import com.quarivan.android.data.TrustedDeviceCredential;
import com.quarivan.android.data.TrustedHostSummary;

import java.io.Serializable;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import results.BytesResult;

public final class TrustStore {

    // Associated data bound to every AES-GCM operation on the stored blob
    public static final byte[] AAD =
            "quarivan:v3:trust-store".getBytes(Charsets.UTF_8);
    /**
     * Regex.matches tests the whole string, so a trusted device ID must be exactly 32 lowercase
     * hex characters; one uppercase letter fails the check and voids the whole snapshot in
     * readState.
     */
    public static final Regex DEVICE_ID_PATTERN =
            new Regex("^[0-9a-f]{32}$");

    /**
     * Supplies keyAlias, which readState looks up in the Android Keystore, and getSecretKey, which
     * writeState encrypts with; both have to name the same key or every later read fails to
     * decrypt.
     */
    public final SecretCipher keys;

    /**
     * Its prefs field is the SharedPreferences that holds the encrypted blob under
     * trust_state_v3_enc.
     */
    public final SharedPrefsSource prefs;

    public TrustStore(SharedPrefsSource prefs, SecretCipher keys) {
        this.prefs = prefs;
        this.keys = keys;
    }

    /**
     * Writes one JSON member in the form "key":"value", both sides escaped; callers add the
     * surrounding braces and separating commas.
     */
    public static void appendPair(StringBuilder builder, String key, String value) {
        appendQuoted(builder, key);
        builder.append(':');
        appendQuoted(builder, value);
    }

    public static void appendQuoted(StringBuilder builder, String raw) {
        builder.append('"');
        int length = raw.length();
        for (int index = 0; index < length; index++) {
            char ch = raw.charAt(index);
            switch (ch) {
                case '"':
                    builder.append("\\\"");
                    break;

                case '\\':
                    builder.append("\\\\");
                    break;

                case '\b':
                    builder.append("\\b");
                    break;

                case '\f':
                    builder.append("\\f");
                    break;

                case '\n':
                    builder.append("\\n");
                    break;

                case '\r':
                    builder.append("\\r");
                    break;

                case '\t':
                    builder.append("\\t");
                    break;

                default:
                    if (ch < ' ') {
                        builder.append(String.format(
                                "\\u%04x", Integer.valueOf(ch)));
                    } else {
                        builder.append(ch);
                    }
                    break;
            }
        }
        builder.append('"');
    }

    /**
     * Returns Found holding one TrustedHostSummary per pin, in the order TimestampComparator(1)
     * gives, each flagged with whether a credential exists under the composite key readState
     * stored it with; a StorageError passes through unchanged.
     */
    public final TrustState listTrustedHosts() {
        synchronized (this.lock) {
            TrustState state = readState();
            TrustState results;
            if (state instanceof StorageError) {
                results = state;
            } else if (state instanceof NotFound) {
                // No stored state yields an empty list rather than an error.
                results = new Found(EmptyList.INSTANCE);
            } else if (state instanceof Found) {
                Snapshot snapshot =
                        (Snapshot) ((Found) state).getValue();
                Iterable filtered =
                        CollectionsKt.sortedWith(
                                snapshot.pins.values(),
                                new TimestampComparator(1));
                // collectionSizeOrDefault presizes the list to the pin count, falling back to 10
                // only for an iterable that is not a collection.
                ArrayList summaries =
                        new ArrayList(
                                CollectionsKt.collectionSizeOrDefault(filtered, 10));
                for (Object pinObj :
                        (Iterable<Object>) filtered) {
                    HostIdentityPin pin = (HostIdentityPin) pinObj;
                    // The credential key is built from the pin's fingerprint and pinKey in the
                    // same argument order readState uses, so a pin with no matching credential
                    // gives false and a null device ID.
                    TrustedDeviceCredential credential =
                            ((Snapshot) ((Found) state).getValue()).trustedDevices.get(
                                    m0.c_2.h0(
                                            pin.getFingerprintUi(),
                                            pin.getPinKey()));
                    summaries.add(
                            new TrustedHostSummary(
                                    pin,
                                    credential != null,
                                    credential != null
                                            ? credential.getTrustedDeviceID()
                                            : null));
                }
                results = new Found(summaries);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return results;
        }
    }

    /**
     * Decrypts and validates the stored blob into a new Snapshot on each call, so callers may edit
     * the result freely. It returns StorageError for an empty value, a bad envelope, a missing
     * key, failed decryption or any failed schema or fingerprint check. It does not take lock
     * itself, so callers hold it.
     */
    public final TrustState readState() {
        String cipherText;

        SharedPreferences preferences =
                this.prefs.prefs;
        // An absent key is treated as an empty store, unlike a present but empty value, which is
        // reported as an error just below.
        if (!preferences.contains(
                "trust_state_v3_enc")) {
            Snapshot emptySnapshot = new Snapshot();
            return new Found(emptySnapshot);
        }
        cipherText =
                preferences.getString(
                        "trust_state_v3_enc",
                        null);

        if (cipherText == null ||
                cipherText.length() == 0) {
            return new StorageError(
                    "Trust store blob is empty or corrupted");
        }
        // Envelope layout: "v3:" + base64(iv) + ":" + base64(ciphertext)
        BytesResult decryptedResult;
        if (!StringsKt.startsWith(cipherText, "v3:", false)) {
            decryptedResult = new Failure("Unrecognized trust-store ciphertext envelope");
        } else {
            // Standard Base64 never contains ':', so a well-formed envelope such as "v3:<iv>:<ct>"
            // splits into exactly three parts: the tag, the IV and the sealed bytes.
            List parts = StringsKt.split(cipherText, new char[]{':'}, false, 0);
            if (parts.size() != 3) {
                decryptedResult = new Failure("Malformed trust-store ciphertext envelope");
            } else {
                try {
                    byte[] iv = Base64.getDecoder().decode((String) parts.get(1));
                    byte[] sealed = Base64.getDecoder().decode((String) parts.get(2));
                    // load(null) is needed before getKey. The alias must be the one getSecretKey
                    // uses when writing.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    Key key = keyStore.getKey(this.keys.keyAlias, null);
                    // A missing alias gives null from getKey, and a key entry that is not a
                    // SecretKey is treated the same way.
                    SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
                    if (secretKey == null) {
                        decryptedResult = new Failure("Keystore wrapping key missing");
                    } else {
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // GCM with a 128-bit tag; the IV is the one stored in the envelope,
                        // because decryption has to reuse the IV the encryption produced.
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
                        // The AAD must equal the one writeState feeds in; a mismatch, the wrong
                        // key or any altered byte makes doFinal throw a tag-check exception, which
                        // is caught below.
                        cipher.updateAAD(AAD);
                        decryptedResult = new Success(cipher.doFinal(sealed));
                    }
                } catch (Exception e) {
                    // Only the exception's simple class name enters the reason, e.g. "Keystore
                    // decrypt/integrity failed: AEADBadTagException" for a tampered blob.
                    decryptedResult = new Failure(
                            "Keystore decrypt/integrity failed: ".concat(e.getClass().getSimpleName()));
                }
            }
        }
        if (decryptedResult instanceof Success) {
            String jsonPayload =
                    new String(
                            ((Success) decryptedResult).bytes,
                            Charsets.UTF_8);
            Object parsed;
            try {
                // readDocument may throw on malformed JSON; the throwable becomes a Kotlin Result
                // failure, and that, like a document that isn't an object, leaves root null.
                Serializable value = new JsonReader(jsonPayload, 0).readDocument();
                parsed = value instanceof Map ? (Map) value : null;
            } catch (Throwable failure) {
                parsed = ResultKt.createFailure(failure);
            }
            Map root = (Map) (parsed instanceof Result.Failure ? null : parsed);
            // Any missing or malformed entry leaves the snapshot null
            Snapshot snapshot = null;
            // Every break parse exits here with snapshot still null, which the code below turns
            // into StorageError; valid entries are not kept from a document that has a bad one.
            parse:
            {
                if (root == null) {
                    break parse;
                }
                Object schemaValue = root.get("schema");
                Number schema = schemaValue instanceof Number ? (Number) schemaValue : null;
                // intValue truncates, so a schema read as the double 1.0 also passes, while 2 or
                // the string "1" does not.
                if (schema == null || schema.intValue() != 1) {
                    break parse;
                }
                Snapshot parsedSnapshot = new Snapshot();
                Object pinsValue = root.get("pins");
                List pinList = pinsValue instanceof List ? (List) pinsValue : null;
                if (pinList == null) {
                    break parse;
                }
                for (Object pinEntry : pinList) {
                    Map pinMap = pinEntry instanceof Map ? (Map) pinEntry : null;
                    if (pinMap == null) {
                        break parse;
                    }
                    Object pinKeyValue = pinMap.get("pinKey");
                    String pinKey = pinKeyValue instanceof String ? (String) pinKeyValue : null;
                    if (pinKey == null) {
                        break parse;
                    }
                    Object hostKeyValue = pinMap.get("hostIdentityKeyB64");
                    String hostIdentityKeyB64 = hostKeyValue instanceof String ? (String) hostKeyValue : null;
                    if (hostIdentityKeyB64 == null) {
                        break parse;
                    }
                    Object fingerprintValue = pinMap.get("fingerprintUi");
                    String fingerprintUi = fingerprintValue instanceof String ? (String) fingerprintValue : null;
                    if (fingerprintUi == null) {
                        break parse;
                    }
                    Object hostNameValue = pinMap.get("hostName");
                    // hostName, platform and pinnedAtUtc are optional and default to an empty
                    // string, and lastVerifiedAtUtc defaults to pinnedAtUtc, so a pin missing both
                    // timestamps gets two empty strings.
                    String hostName = hostNameValue instanceof String ? (String) hostNameValue : "";
                    Object platformValue = pinMap.get("platform");
                    String platform = platformValue instanceof String ? (String) platformValue : "";
                    Object pinnedAtValue = pinMap.get("pinnedAtUtc");
                    String pinnedAtUtc = pinnedAtValue instanceof String ? (String) pinnedAtValue : "";
                    Object lastVerifiedValue = pinMap.get("lastVerifiedAtUtc");
                    String lastVerifiedAtUtc =
                            lastVerifiedValue instanceof String ? (String) lastVerifiedValue : pinnedAtUtc;
                    HostIdentityPin pin = new HostIdentityPin(pinKey, hostIdentityKeyB64, fingerprintUi,
                            hostName, platform, pinnedAtUtc, lastVerifiedAtUtc);
                    byte[] hostKeyBytes = pin.hostIdentityKeyBytes();
                    // The fingerprint is recomputed from the decoded host key; a key that fails to
                    // decode, or a stored fingerprint that disagrees with it, rejects the blob as
                    // tampered.
                    if (hostKeyBytes == null || !HostIdentity.fingerprint(hostKeyBytes).equals(fingerprintUi)) {
                        break parse;
                    }
                    // Pins are keyed by pinKey, so a duplicate pinKey later in the list replaces
                    // the earlier pin.
                    parsedSnapshot.pins.put(pinKey, pin);
                }
                Object lanMapValue = root.get("lanMap");
                Map lanMap = lanMapValue instanceof Map ? (Map) lanMapValue : null;
                if (lanMap == null) {
                    break parse;
                }
                // lanMap is a JSON object whose member names are addresses and whose values are
                // device IDs; a non-string on either side rejects the snapshot.
                for (Map.Entry entry : (Set<Map.Entry>) lanMap.entrySet()) {
                    Object lanKey = entry.getKey();
                    Object lanValue = entry.getValue();
                    String lanAddress = lanKey instanceof String ? (String) lanKey : null;
                    if (lanAddress == null) {
                        break parse;
                    }
                    String deviceId = lanValue instanceof String ? (String) lanValue : null;
                    if (deviceId == null) {
                        break parse;
                    }
                    parsedSnapshot.lanAddressToDeviceId.put(lanAddress, deviceId);
                }
                Object devicesValue = root.get("trustedDevices");
                List deviceList = devicesValue instanceof List ? (List) devicesValue : null;
                if (deviceList == null) {
                    break parse;
                }
                for (Object deviceEntry : deviceList) {
                    Map deviceMap = deviceEntry instanceof Map ? (Map) deviceEntry : null;
                    if (deviceMap == null) {
                        break parse;
                    }
                    Object pinKeyValue = deviceMap.get("pinKey");
                    String pinKey = pinKeyValue instanceof String ? (String) pinKeyValue : null;
                    if (pinKey == null) {
                        break parse;
                    }
                    Object hostKeyValue = deviceMap.get("hostIdentityKeyB64");
                    String hostIdentityKeyB64 = hostKeyValue instanceof String ? (String) hostKeyValue : null;
                    if (hostIdentityKeyB64 == null) {
                        break parse;
                    }
                    Object fingerprintValue = deviceMap.get("fingerprintUi");
                    String fingerprintUi = fingerprintValue instanceof String ? (String) fingerprintValue : null;
                    if (fingerprintUi == null) {
                        break parse;
                    }
                    Object deviceIdValue = deviceMap.get("trustedDeviceID");
                    String trustedDeviceID = deviceIdValue instanceof String ? (String) deviceIdValue : null;
                    if (trustedDeviceID == null) {
                        break parse;
                    }
                    Object secretValue = deviceMap.get("deviceSecretB64");
                    String deviceSecretB64 = secretValue instanceof String ? (String) secretValue : null;
                    if (deviceSecretB64 == null) {
                        break parse;
                    }
                    Object pairedAtValue = deviceMap.get("pairedAtUtc");
                    String pairedAtUtc = pairedAtValue instanceof String ? (String) pairedAtValue : "";
                    Object lastUsedValue = deviceMap.get("lastUsedAtUtc");
                    // pairedAtUtc defaults to an empty string and lastUsedAtUtc defaults to
                    // pairedAtUtc, following the same pattern as the pin timestamps.
                    String lastUsedAtUtc = lastUsedValue instanceof String ? (String) lastUsedValue : pairedAtUtc;
                    TrustedDeviceCredential credential = new TrustedDeviceCredential(pinKey, hostIdentityKeyB64,
                            fingerprintUi, trustedDeviceID, deviceSecretB64, pairedAtUtc, lastUsedAtUtc);
                    byte[] hostKeyBytes = credential.hostIdentityKeyBytes();
                    // A credential needs a host key whose fingerprint matches, a decodable device
                    // secret and a device ID that matches DEVICE_ID_PATTERN.
                    if (hostKeyBytes == null || !HostIdentity.fingerprint(hostKeyBytes).equals(fingerprintUi)
                            || credential.deviceSecretBytes() == null || !DEVICE_ID_PATTERN.matches(trustedDeviceID)) {
                        break parse;
                    }
                    // Credentials are keyed by fingerprint and pinKey together, the same key that
                    // listTrustedHosts, isPinned and credentialKey build for lookups.
                    parsedSnapshot.trustedDevices.put(m0.c_2.h0(fingerprintUi, pinKey), credential);
                }
                snapshot = parsedSnapshot;
            }
            if (snapshot != null) {
                return new Found(snapshot);
            }
            // Reached when decryption succeeded but parsing or a validation step failed.
            return new StorageError(
                    "Trust store JSON schema invalid or tampered");
        }
        // A keystore or envelope failure keeps its specific reason rather than the generic schema
        // message.
        if (decryptedResult instanceof Failure) {
            String reason =
                    ((Failure) decryptedResult).reason;
            return new StorageError(reason);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Looks up a single pin by pinKey; an unknown key gives NotFound, and storage errors pass
     * through.
     */
    public final TrustState getPin(String pinKey) {
        synchronized (lock) {
            TrustState state = readState();
            TrustState result;
            if (state instanceof StorageError) {
                result = state;
            } else if (state instanceof NotFound) {
                result = NotFound.INSTANCE;
            } else if (state instanceof Found) {
                HostIdentityPin pin = ((Snapshot) ((Found) state).getValue()).pins.get(pinKey);
                result = pin == null ? NotFound.INSTANCE : new Found(pin);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return result;
        }
    }

    /**
     * Answers true only when the resolved ID names a pin and a credential exists under that pin's
     * fingerprint and ID; any state other than Found gives false, without surfacing the reason.
     */
    public final boolean isPinned(String deviceID, String directHost, boolean useColorSchemeMapping) {
        synchronized (lock) {
            TrustState state = readState();
            boolean pinned = false;
            Snapshot snapshot = null;
            if (state instanceof Found) {
                snapshot = (Snapshot) ((Found) state).getValue();
            }
            if (snapshot != null) {
                String deviceId;
                // With useColorSchemeMapping set, the ID comes from formatNumericCode(deviceID)
                // alone and directHost is ignored.
                if (useColorSchemeMapping) {
                    deviceId = CryptoParams.formatNumericCode(deviceID);
                } else {
                    String normalizedHost = m0.c_2.Z(directHost);
                    // Otherwise the normalized host is looked up in the LAN map first, and an
                    // empty mapped value counts as missing so the fallbacks run.
                    deviceId = snapshot.lanAddressToDeviceId.get(normalizedHost);
                    if (deviceId == null || (deviceId.length() <= 0 ? null : deviceId) == null) {
                        // The first fallback is the formatted deviceID, used only when it is
                        // non-empty; as a last resort, deviceId is assigned from the normalized
                        // host through the call below.
                        String numericId = CryptoParams.formatNumericCode(deviceID);
                        deviceId = numericId.length() > 0 ? numericId : null;
                    }
                    if (deviceId == null) {
                        deviceId = m0.c_2.V(normalizedHost);
                    }
                }
                // An empty resolved ID skips the lookup and leaves the result false.
                if (deviceId.length() != 0) {
                    HostIdentityPin pin = snapshot.pins.get(deviceId);
                    if (pin != null) {
                        // The pin must also have a credential under its own fingerprint, so a pin
                        // with no credential still reports not pinned.
                        String compositeKey = m0.c_2.h0(pin.getFingerprintUi(), deviceId);
                        pinned = snapshot.trustedDevices.containsKey(compositeKey);
                    }
                }
            }
            return pinned;
        }
    }

    /**
     * Deletes the pin for pinKey, along with the credentials and LAN entries selected by
     * predicates built from pinKey, then writes the edited snapshot back; read and write both
     * happen inside lock, so two calls on this instance can't interleave between them.
     */
    public final TrustState removePin(String pinKey) {
        synchronized (lock) {
            TrustState state = readState();
            TrustState result;
            if (state instanceof StorageError) {
                result = state;
            } else if (state instanceof NotFound) {
                // An empty store has nothing to remove, so this reports success without writing.
                result = new Found(Unit.INSTANCE);
            } else if (state instanceof Found) {
                // readState built this snapshot for this call alone, so editing it in place
                // touches no shared state.
                Snapshot draft = (Snapshot) ((Found) state).getValue();
                draft.pins.remove(pinKey);
                draft.trustedDevices.entrySet().removeIf(new FunctionPredicate(0, new LabelCallback(pinKey, 0)));
                draft.lanAddressToDeviceId.entrySet().removeIf(new FunctionPredicate(1, new LabelCallback(pinKey, 1)));
                // Removing an unknown pinKey still re-encrypts and rewrites the blob.
                result = writeState(draft);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return result;
        }
    }

    /**
     * Serializes the snapshot to the schema-1 JSON that readState reads, using the same member
     * names, then encrypts it and stores the envelope. It does not take lock, so a caller wanting
     * a consistent update holds lock across readState and this call, as removePin does.
     */
    public final TrustState writeState(Snapshot snapshot) {
        StringBuilder builder = new StringBuilder(1024);
        builder.append("{\"schema\":1,\"pins\":[");
        int pinIdx = 0;
        Iterator pinIter = snapshot.pins.values().iterator();
        while (pinIter.hasNext()) {
            HostIdentityPin pin = (HostIdentityPin) pinIter.next();
            int pinIdxVal = pinIdx + 1;
            // pinIdx can only be negative after int overflow, which throwIndexOverflow turns into
            // an exception.
            if (pinIdx < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // A comma precedes every entry except the first, so two pins give [{...},{...}] and
            // none give [].
            if (pinIdx > 0) {
                builder.append(',');
            }
            builder.append('{');
            appendPair(builder, "pinKey", pin.getPinKey());
            builder.append(',');
            appendPair(builder, "hostIdentityKeyB64", pin.getHostIdentityKeyB64());
            builder.append(',');
            appendPair(builder, "fingerprintUi", pin.getFingerprintUi());
            builder.append(',');
            appendPair(builder, "hostName", pin.getHostName());
            builder.append(',');
            appendPair(builder, "platform", pin.getPlatform());
            builder.append(',');
            appendPair(builder, "pinnedAtUtc", pin.getPinnedAtUtc());
            builder.append(',');
            appendPair(builder, "lastVerifiedAtUtc", pin.getLastVerifiedAtUtc());
            builder.append('}');
            pinIdx = pinIdxVal;
        }
        // lanMap is written as a JSON object, with each address as a member name mapping to its
        // device ID, the shape readState reads back.
        builder.append("],\"lanMap\":{");
        int lanIdx = 0;
        Iterator lanIter = snapshot.lanAddressToDeviceId.entrySet().iterator();
        while (lanIter.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) lanIter.next();
            String lanAddress = entry.getKey();
            String deviceId = entry.getValue();
            int lanIdxVal = lanIdx + 1;
            if (lanIdx > 0) {
                builder.append(',');
            }
            appendQuoted(builder, lanAddress);
            builder.append(':');
            appendQuoted(builder, deviceId);
            lanIdx = lanIdxVal;
        }
        builder.append("},\"trustedDevices\":[");
        int deviceIdx = 0;
        Iterator deviceIter = snapshot.trustedDevices.values().iterator();
        while (deviceIter.hasNext()) {
            TrustedDeviceCredential credential = (TrustedDeviceCredential) deviceIter.next();
            int deviceIdxVal = deviceIdx + 1;
            if (deviceIdx < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (deviceIdx > 0) {
                builder.append(',');
            }
            builder.append('{');
            appendPair(builder, "pinKey", credential.getPinKey());
            builder.append(',');
            appendPair(builder, "hostIdentityKeyB64", credential.getHostIdentityKeyB64());
            builder.append(',');
            appendPair(builder, "fingerprintUi", credential.getFingerprintUi());
            builder.append(',');
            appendPair(builder, "trustedDeviceID", credential.getTrustedDeviceID());
            builder.append(',');
            appendPair(builder, "deviceSecretB64", credential.getDeviceSecretB64());
            builder.append(',');
            appendPair(builder, "pairedAtUtc", credential.getPairedAtUtc());
            builder.append(',');
            appendPair(builder, "lastUsedAtUtc", credential.getLastUsedAtUtc());
            builder.append('}');
            deviceIdx = deviceIdxVal;
        }
        // For an empty snapshot the full text is
        // {"schema":1,"pins":[],"lanMap":{},"trustedDevices":[]}.
        builder.append("]}");
        String jsonStr = builder.toString();
        byte[] jsonBytes = jsonStr.getBytes(Charsets.UTF_8);
        BytesResult encrypted;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher generates one; getIV reads it back after init so it
            // can go into the envelope, which readState needs in order to decrypt.
            cipher.init(Cipher.ENCRYPT_MODE, this.keys.getSecretKey());
            // This AAD must match readState's and has to be supplied before doFinal.
            cipher.updateAAD(AAD);
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(jsonBytes);
            // The envelope text is v3, then the Base64 IV and the Base64 ciphertext with its tag,
            // joined by colons, which readState splits on ':'.
            byte[] envelope = ("v3:" + Base64.getEncoder().encodeToString(iv) + ":"
                    + Base64.getEncoder().encodeToString(sealed)).getBytes(Charsets.UTF_8);
            encrypted = new Success(envelope);
        } catch (Exception e) {
            // As in readState, only the exception class name is kept; nothing is written, so the
            // previous blob stays in place.
            encrypted = new Failure("Keystore encrypt failed: ".concat(e.getClass().getSimpleName()));
        }
        if (encrypted instanceof Success) {
            String cipherBlob = new String(((Success) encrypted).bytes, Charsets.UTF_8);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following readState sees the new blob, but a process kill right
            // after may lose it.
            prefs.prefs.edit().putString("trust_state_v3_enc", cipherBlob).apply();
            return new Found(Unit.INSTANCE);
        }
        if (encrypted instanceof Failure) {
            String reason = ((Failure) encrypted).reason;
            return new StorageError(reason);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Monitor held by getPin, isPinned, listTrustedHosts and removePin while they read or rewrite
     * the blob; it only orders calls made on the same TrustStore instance.
     */
    public final Object lock = new Object();

    /** The LAN address as the store keys it (m0.c_2.Z). */
    public static String normalizeAddress(String host) {
        // isPinned normalizes directHost the same way before its LAN-map lookup.
        return m0.c_2.Z(host);
    }

    /** The key of a trusted-device credential (m0.c_2.h0). */
    public static String credentialKey(String fingerprintUi, String pinKey) {
        // Builds the same key that readState stores credentials under, so lookups made with it
        // find the stored credentials.
        return m0.c_2.h0(fingerprintUi, pinKey);
    }
}
