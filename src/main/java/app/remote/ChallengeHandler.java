/*
 * Answers a remote host's authentication challenge by checking the host and building the client's
 * encrypted reply. handleChallenge first settles the expected host device ID from the dialed ID or
 * the trust store's LAN-address map, and sends non-v3 challenges to a legacy or
 * downgrade-rejection outcome. For v3 it verifies the host's identity signature and compares the
 * key with any stored pin. It then derives an X25519 shared secret, hashes a transcript, picks an
 * auth method from a stored credential or the access code, and encrypts a JSON proof under
 * AES-GCM. Store, format and signature failures return Reject; session keys come back only inside
 * SendV3Response.
 */
package app.remote;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.crypto.Found;
import app.crypto.NotFound;
import app.crypto.Snapshot;
import app.crypto.StorageError;
import app.crypto.TrustState;
import app.crypto.TrustStore;
import com.quarivan.android.data.HostIdentityPin;
import com.quarivan.android.data.TrustedDeviceCredential;
import com.quarivan.android.protocol.HostIdentityMismatchInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ChallengeHandler {
    /**
     * Matches exactly 32 lowercase hexadecimal characters, so uppercase or 31-character IDs fail.
     * handleChallenge uses it to drop a malformed replacement device ID instead of sending it in
     * the auth JSON.
     */
    public static final Regex deviceIdPattern = new Regex("^[0-9a-f]{32}$");
    public final TrustStore trustStore;

    public ChallengeHandler(TrustStore trustStore) {
        this.trustStore = trustStore;
    }

    /**
     * Writes "key":"value" with both sides escaped by appendJsonString; it adds no comma, so
     * callers place separators themselves.
     */
    public static void appendField(StringBuilder builder, String key, String value) {
        appendJsonString(builder, key);
        builder.append(':');
        appendJsonString(builder, value);
    }

    public static void appendJsonString(StringBuilder builder, String text) {
        builder.append('\"');
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            switch (ch) {
                case '\b':
                    builder.append("\\b");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                default:
                    if (ch < ' ') {
                        String hex = String.format("\\u%04x", Arrays.copyOf(new Object[]{Integer.valueOf(ch)}, 1));
                        builder.append(hex);
                    } else {
                        builder.append(ch);
                    }
                    break;
            }
        }
        builder.append('\"');
    }

    /**
     * Returns one outcome object: Reject with a user message and reason code, LegacyHostAuth,
     * IdentityMismatch, NeedsAccessCode, or SendV3Response carrying the session state.
     * clientPrivateKey and clientPublicKey must form the client's X25519 key pair for this
     * attempt, and capabilitiesJson goes into the reply verbatim. Cipher, digest and MAC setup
     * errors propagate as the declared checked exceptions.
     */
    public final ProtocolHelpersKt handleChallenge(AuthV3Target request, AuthChallengeFields challenge, byte[] clientPrivateKey, byte[] clientPublicKey, String capabilitiesJson, String clientLabel) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        TrustState cachedSnapshot;
        // Relay connections take the expected host ID only from the dialed device ID after
        // formatNumericCode normalisation. An empty result means no expectation, so any advertised
        // host ID passes the comparison below.
        if (request.useRelay) {
            BigInteger bigInteger = CryptoParams.fieldPrime;
            String formatNumericCode = CryptoParams.formatNumericCode(request.dialedDeviceID);
            if (formatNumericCode.length() > 0) {
                cachedSnapshot = new Found(formatNumericCode);
            } else {
                cachedSnapshot = NotFound.INSTANCE;
            }
        } else {
            TrustStore trustStore = this.trustStore;
            String hostAddress = request.directHost;
            TrustState state;
            // The snapshot is read while holding the store's lock, the same lock taken for the
            // credential lookup later. A blank scoped key skips the read and counts as NotFound.
            synchronized (trustStore.lock) {
                byte[] aad = TrustStore.AAD;
                String scopedStoreKey = m0.c_2.Z(hostAddress);
                if (scopedStoreKey.length() == 0) {
                    state = NotFound.INSTANCE;
                } else {
                    state = trustStore.readState();
                    // A StorageError is kept as is so that it gets reported rather than replaced
                    // by the dialed-ID fallback.
                    if (!(state instanceof StorageError)) {
                        if (state instanceof NotFound) {
                            state = NotFound.INSTANCE;
                        } else if (state instanceof Found) {
                            String deviceId = (String) ((Snapshot) ((Found) state).value).lanAddressToDeviceId.get(scopedStoreKey);
                            if (deviceId != null && deviceId.length() != 0) {
                                state = new Found(deviceId);
                            } else {
                                state = NotFound.INSTANCE;
                            }
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
            }
            // For direct connections the dialed device ID is used only when the LAN-address map
            // has no entry; a mapped ID wins even if the dialed ID differs.
            if ((state instanceof StorageError) || (state instanceof Found)) {
                cachedSnapshot = state;
            } else {
                if (state instanceof NotFound) {
                    BigInteger bigInteger2 = CryptoParams.fieldPrime;
                    String formatNumericCode2 = CryptoParams.formatNumericCode(request.dialedDeviceID);
                    if (formatNumericCode2.length() > 0) {
                        cachedSnapshot = new Found(formatNumericCode2);
                    } else {
                        cachedSnapshot = NotFound.INSTANCE;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        // Fails closed: an unreadable or unverifiable trust store stops the handshake before any
        // challenge data is used.
        if (cachedSnapshot instanceof StorageError) {
            return new Reject("本地信任存储读取或校验失败，已阻止连接", "trustStoreError");
        }
        String hostId;
        if (cachedSnapshot instanceof Found) {
            hostId = (String) ((Found) cachedSnapshot).value;
        } else if (cachedSnapshot instanceof NotFound) {
            hostId = "";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        BigInteger bigInteger3 = CryptoParams.fieldPrime;
        // The host's advertised ID goes through the same normalisation as the expected ID, so the
        // equality check below compares values in the same format.
        String hostId3 = CryptoParams.formatNumericCode(challenge.hostDeviceID);
        Integer negotiatedVersion = challenge.authVersion;
        // A missing or non-3 authVersion leaves the v3 path. The pin key falls back from the
        // expected ID to the advertised ID to a value derived from the direct host. Only an absent
        // pin allows LegacyHostAuth, and a store error still rejects.
        if (negotiatedVersion == null || negotiatedVersion.intValue() != 3) {
            String targetCacheKey = hostId;
            if (targetCacheKey.length() == 0) {
                if (hostId3.length() == 0) {
                    byte[] aad = TrustStore.AAD;
                    targetCacheKey = m0.c_2.V(request.directHost);
                } else {
                    targetCacheKey = hostId3;
                }
            }
            TrustState pinState = this.trustStore.getPin(targetCacheKey);
            ProtocolHelpersKt legacyResult;
            if (pinState instanceof StorageError) {
                legacyResult = new Reject("本地信任存储读取或校验失败，已阻止连接", "trustStoreError");
            } else if (pinState instanceof Found) {
                // A pinned host must not fall back to the older protocol.
                legacyResult = new Reject("主机已绑定安全身份，但本次握手尝试降级为旧版协议，已拒绝连接", "downgradeRejected");
            } else if (pinState instanceof NotFound) {
                legacyResult = LegacyHostAuth.INSTANCE;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return legacyResult;
        }
        // Example: an expected ID "A" against an advertised "B" returns targetDeviceMismatch. When
        // no ID was expected, this check is skipped.
        if (hostId.length() > 0 && !Intrinsics.areEqual(hostId3, hostId)) {
            return new Reject("主机返回的设备码与连接目标不一致，已拒绝连接", "targetDeviceMismatch");
        }
        // Same fallback chain as the legacy branch. targetCacheKey then keys the pin lookup, the
        // device-credential lookup and the returned SessionToken, so all three refer to the same
        // host.
        String targetCacheKey = hostId;
        if (targetCacheKey.length() == 0) {
            if (hostId3.length() == 0) {
                byte[] aad = TrustStore.AAD;
                targetCacheKey = m0.c_2.V(request.directHost);
            } else {
                targetCacheKey = hostId3;
            }
        }
        byte[] hostIdentityKey = challenge.hostIdentityKey;
        byte[] identitySignature = challenge.identitySignature;
        byte[] nonce = challenge.nonce;
        byte[] hostPublicKey = challenge.hostPublicKey;
        // Shape checks run before any cryptography: a 32-byte nonce, a 32-byte host X25519 key, a
        // 65-byte identity key starting with 0x04 (an uncompressed elliptic-curve point) and a
        // 64-byte signature. Null identity fields from a host that omits them are rejected here
        // too.
        if (nonce.length != 32 || hostPublicKey.length != 32 || hostIdentityKey == null || hostIdentityKey.length != 65 || hostIdentityKey[0] != 0x04 || identitySignature == null || identitySignature.length != 64) {
            return new Reject("主机身份签名无效，已拒绝连接", "invalidChallengeFormat");
        }
        Object identityCurve = HostIdentity.INSTANCE.getCurveKey();
        String signedHostId = challenge.hostDeviceID;
        if (nonce.length != 32) {
            throw new IllegalArgumentException("nonce must be 32 bytes");
        }
        if (hostPublicKey.length != 32) {
            throw new IllegalArgumentException("hostPublicKey must be 32 bytes");
        }
        Charset charset = Charsets.UTF_8;
        // Signed message: label || nonce || hostPublicKey || host device ID
        byte[] challengeLabel = "quarivan-auth-v3-challenge-p256".getBytes(charset);
        byte[] signedHostIdBytes = CryptoParams.formatNumericCode(signedHostId).getBytes(charset);
        // With the 31-byte label and a 10-byte host ID the message is 31 + 64 + 10 = 105 bytes:
        // nonce at offset 31, host public key at 63, ID at 95. Signing the normalised ID ties the
        // advertised device ID to the identity key.
        byte[] signedMessage = new byte[challengeLabel.length + 64 + signedHostIdBytes.length];
        System.arraycopy(challengeLabel, 0, signedMessage, 0, challengeLabel.length);
        int offset = challengeLabel.length;
        System.arraycopy(nonce, 0, signedMessage, offset, 32);
        System.arraycopy(hostPublicKey, 0, signedMessage, offset + 32, 32);
        System.arraycopy(signedHostIdBytes, 0, signedMessage, offset + 64, signedHostIdBytes.length);
        // Verification uses the key the host itself sent, so it only proves the host holds that
        // key; the pin comparison below is what ties the key to this host.
        if (!HostIdentity.verifySignature(hostIdentityKey, signedMessage, identitySignature)) {
            return new Reject("主机身份签名无效，已拒绝连接", "invalidIdentitySignature");
        }
        // The fingerprint of the presented key is shown in a mismatch report and is also part of
        // the credential lookup key below.
        String fingerprint = HostIdentity.fingerprint(hostIdentityKey);
        TrustState it = this.trustStore.getPin(targetCacheKey);
        if (it instanceof StorageError) {
            return new Reject("本地信任存储读取或校验失败，已阻止连接", "trustStoreError");
        }
        // With a pin, the stored key bytes must equal the presented key, and MessageDigest.isEqual
        // compares them in time independent of where they differ. Unreadable pin bytes count as
        // store corruption. Without a pin the handshake continues with no comparison.
        if (it instanceof Found) {
            Found lookup3 = (Found) it;
            byte[] pinnedKeyBytes = ((HostIdentityPin) lookup3.value).hostIdentityKeyBytes();
            if (pinnedKeyBytes == null) {
                return new Reject("本地信任存储读取或校验失败，已阻止连接", "trustStoreError");
            }
            if (!MessageDigest.isEqual(pinnedKeyBytes, hostIdentityKey)) {
                String displayHostName = challenge.hostDeviceName;
                // A blank host name in the challenge is replaced by the name saved with the pin,
                // so the mismatch prompt still names the host.
                if (StringsKt.isBlank(displayHostName)) {
                    displayHostName = ((HostIdentityPin) lookup3.value).getHostName();
                }
                return new IdentityMismatch(new HostIdentityMismatchInfo(targetCacheKey, displayHostName, ((HostIdentityPin) lookup3.value).getFingerprintUi(), fingerprint, ((HostIdentityPin) lookup3.value).getPinnedAtUtc()));
            }
        } else if (!(it instanceof NotFound)) {
            throw new NoWhenBranchMatchedException();
        }
        byte[] calculateSharedSecret;
        // Any exception from the key agreement, such as a rejected peer key, becomes a cryptoError
        // Reject rather than propagating.
        try {
            BigInteger x25519Prime = X25519.prime;
            calculateSharedSecret = X25519.sharedSecret(clientPrivateKey, challenge.hostPublicKey);
        } catch (Exception exc) {
            return new Reject("密钥协商失败（无效的对端公钥），已拒绝连接", "cryptoError");
        }
        String hostName = challenge.hostDeviceName;
        String hostId4 = challenge.hostDeviceID;
        int requiresAccessCode = challenge.requiresAccessCode ? 1 : 0;
        // Transcript layout: label bytes, the version 3, then each field as a length prefix from
        // writeBigEndianInt followed by its bytes. The access-code flag is one bare byte, 0 or 1,
        // because write(int) keeps only the low byte. The host name is written as received while
        // the host ID is normalised. Changing order or encoding changes the hash and every value
        // derived from it.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(256);
        byte[] bytes = "quarivan-auth-v3-transcript".getBytes(charset);
        buffer.write(bytes);
        ProtocolHelpersKt.writeBigEndianInt(buffer, 3);
        ProtocolHelpersKt.writeBigEndianInt(buffer, nonce.length);
        buffer.write(nonce);
        ProtocolHelpersKt.writeBigEndianInt(buffer, hostPublicKey.length);
        buffer.write(hostPublicKey);
        buffer.write(requiresAccessCode);
        byte[] bytes2 = hostName.getBytes(charset);
        ProtocolHelpersKt.writeBigEndianInt(buffer, bytes2.length);
        buffer.write(bytes2);
        byte[] bytes3 = CryptoParams.formatNumericCode(hostId4).getBytes(charset);
        ProtocolHelpersKt.writeBigEndianInt(buffer, bytes3.length);
        buffer.write(bytes3);
        ProtocolHelpersKt.writeBigEndianInt(buffer, hostIdentityKey.length);
        buffer.write(hostIdentityKey);
        ProtocolHelpersKt.writeBigEndianInt(buffer, identitySignature.length);
        buffer.write(identitySignature);
        ProtocolHelpersKt.writeBigEndianInt(buffer, clientPublicKey.length);
        buffer.write(clientPublicKey);
        byte[] byteArray = buffer.toByteArray();
        // The 32-byte transcript hash is the HMAC input for the proof and the AES-GCM associated
        // data. It is also part of the session info and is kept in SessionToken.
        byte[] sha256 = MessageDigest.getInstance("SHA-256").digest(byteArray);
        byte[] nonce2 = challenge.nonce;
        if (nonce2.length != 32) {
            throw new IllegalArgumentException("nonce must be 32 bytes");
        }
        byte[] bytes4 = "quarivan-v3-auth".getBytes(charset);
        // The handshake key comes from the shared secret, the challenge nonce and a fixed label.
        // It becomes the AES key below, so its length must be one AES accepts.
        byte[] handshakeKey = ProtocolHelpersKt.hkdfExtractAndExpand(calculateSharedSecret, nonce2, bytes4);
        TrustStore trustStore2 = this.trustStore;
        TrustState lookup2;
        // Second locked read: the stored device credential is fetched under the key returned by h0
        // for the fingerprint and targetCacheKey. A record whose stored host key differs from the
        // presented key counts as NotFound, so other methods are tried. Corrupt key or secret
        // bytes, a device ID failing DEVICE_ID_PATTERN, or a secret other than 32 bytes is a
        // StorageError.
        synchronized (trustStore2.lock) {
            if (hostIdentityKey.length != 65 || hostIdentityKey[0] != 0x04) {
                lookup2 = NotFound.INSTANCE;
            } else {
                lookup2 = trustStore2.readState();
                if (!(lookup2 instanceof StorageError)) {
                    if (lookup2 instanceof NotFound) {
                        lookup2 = NotFound.INSTANCE;
                    } else if (lookup2 instanceof Found) {
                        String str2 = HostIdentity.fingerprint(hostIdentityKey);
                        byte[] aad = TrustStore.AAD;
                        String key = m0.c_2.h0(str2, targetCacheKey);
                        TrustedDeviceCredential item = (TrustedDeviceCredential) ((Snapshot) ((Found) lookup2).value).trustedDevices.get(key);
                        if (item == null) {
                            lookup2 = NotFound.INSTANCE;
                        } else {
                            byte[] hostKeyBytes = item.hostIdentityKeyBytes();
                            if (hostKeyBytes == null) {
                                lookup2 = new StorageError("Corrupt hostIdentityKey in trusted device record");
                            } else if (!MessageDigest.isEqual(hostKeyBytes, hostIdentityKey)) {
                                lookup2 = NotFound.INSTANCE;
                            } else {
                                byte[] deviceSecretBytes = item.deviceSecretBytes();
                                if (deviceSecretBytes == null) {
                                    lookup2 = new StorageError("Corrupt deviceSecret in trusted device record");
                                } else if (!TrustStore.DEVICE_ID_PATTERN.matches(item.getTrustedDeviceID()) || deviceSecretBytes.length != 32) {
                                    lookup2 = new StorageError("Invalid trusted device credential format");
                                } else {
                                    lookup2 = new Found(item);
                                }
                            }
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
        if (lookup2 instanceof StorageError) {
            return new Reject("本地信任存储读取或校验失败，已阻止连接", "trustStoreError");
        }
        TrustedDeviceCredential credential;
        if (lookup2 instanceof Found) {
            credential = (TrustedDeviceCredential) ((Found) lookup2).value;
        } else if (lookup2 instanceof NotFound) {
            credential = null;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        String method;
        String trustedDeviceIdToSend;
        String trustedDeviceId;
        byte[] secret;
        // Method choice: a stored credential, unless forceAccessCode is set, gives trustedDevice
        // with its 32-byte secret and sends its ID. Otherwise an entered access code gives
        // accessCode, with the code's UTF-8 bytes as the secret. With neither, a host that
        // requires a code yields NeedsAccessCode; else method none uses an empty secret.
        if (!request.forceAccessCode && credential != null) {
            secret = credential.deviceSecretBytes();
            if (secret == null) {
                return new Reject("本地信任存储读取或校验失败，已阻止连接", "trustStoreError");
            }
            trustedDeviceId = credential.getTrustedDeviceID();
            method = "trustedDevice";
            trustedDeviceIdToSend = null;
        } else {
            if (request.accessCode.length() > 0) {
                secret = request.accessCode.getBytes(charset);
                // The replacement ID prefers the stored credential's ID over the request's and is
                // dropped unless it matches deviceIdPattern. Example: forceAccessCode with a
                // stored credential and code "1234" sends accessCode plus the old credential's ID
                // as replacesTrustedDeviceID.
                trustedDeviceIdToSend = credential != null ? credential.getTrustedDeviceID() : null;
                if (trustedDeviceIdToSend == null) {
                    trustedDeviceIdToSend = request.replacesTrustedDeviceID;
                }
                if (trustedDeviceIdToSend == null || !deviceIdPattern.matches(trustedDeviceIdToSend)) {
                    trustedDeviceIdToSend = null;
                }
                method = "accessCode";
            } else {
                if (challenge.requiresAccessCode) {
                    // May be null when there is neither a stored credential nor a replacement ID
                    // in the request.
                    String resetTarget = credential != null ? credential.getTrustedDeviceID() : null;
                    if (resetTarget == null) {
                        resetTarget = request.replacesTrustedDeviceID;
                    }
                    return new NeedsAccessCode(resetTarget);
                }
                secret = new byte[0];
                method = "none";
                trustedDeviceIdToSend = null;
            }
            trustedDeviceId = null;
        }
        if (sha256.length != 32) {
            throw new IllegalArgumentException("transcript must be 32 bytes");
        }
        // HMAC needs a non-empty key, so an empty secret becomes a single zero byte.
        byte[] hmacKey = secret;
        if (secret.length == 0) {
            hmacKey = new byte[1];
        }
        // The proof is HMAC-SHA256 of the transcript hash under the secret. Its 32-byte output
        // encodes to 44 Base64 characters, and a matching proof needs both the same secret and the
        // same transcript.
        Mac creator = Mac.getInstance("HmacSHA256");
        SecretKeySpec keySpec = new SecretKeySpec(hmacKey, "HmacSHA256");
        creator.init(keySpec);
        byte[] doFinal = creator.doFinal(sha256);
        String proof = Base64.getEncoder().encodeToString(doFinal);
        String requestedAccess = request.requestedAccess;
        String deviceName = request.deviceName;
        // The JSON is assembled by hand in a fixed field order. Each field is followed by a comma
        // and optional IDs appear only when non-null; capabilities comes last, so no trailing
        // comma is left. capabilitiesJson is appended unescaped and must itself be valid JSON.
        StringBuilder jsonBuilder = new StringBuilder(256);
        jsonBuilder.append('{');
        appendField(jsonBuilder, "method", method);
        jsonBuilder.append(',');
        appendField(jsonBuilder, "proof", proof);
        jsonBuilder.append(',');
        if (trustedDeviceId != null) {
            appendField(jsonBuilder, "trustedDeviceID", trustedDeviceId);
            jsonBuilder.append(',');
        }
        if (trustedDeviceIdToSend != null) {
            appendField(jsonBuilder, "replacesTrustedDeviceID", trustedDeviceIdToSend);
            jsonBuilder.append(',');
        }
        appendField(jsonBuilder, "requestedAccess", requestedAccess);
        jsonBuilder.append(',');
        appendField(jsonBuilder, "deviceName", deviceName);
        jsonBuilder.append(',');
        appendField(jsonBuilder, "platform", "Android");
        jsonBuilder.append(',');
        jsonBuilder.append("\"capabilities\":").append(capabilitiesJson);
        jsonBuilder.append('}');
        String authJson = jsonBuilder.toString();
        byte[] plaintext = authJson.getBytes(charset);
        // The 12-byte GCM nonce comes from CryptoParams and the tag is 128 bits. The transcript
        // hash is bound as associated data, so the ciphertext fails authentication against any
        // other transcript. Output length is the plaintext length plus 16 tag bytes.
        byte[] gcmNonce = CryptoParams.handshakeLabelOne;
        if (gcmNonce.length != 12) {
            throw new IllegalArgumentException("AES-GCM nonce must be 12 bytes");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec keySpec2 = new SecretKeySpec(handshakeKey, "AES");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, keySpec2, new GCMParameterSpec(128, gcmNonce));
        cipher.updateAAD(sha256);
        byte[] ciphertext = cipher.doFinal(plaintext);
        byte[] sessionNonce = challenge.nonce;
        if (sessionNonce.length != 32) {
            throw new IllegalArgumentException("nonce must be 32 bytes");
        }
        if (sha256.length != 32) {
            throw new IllegalArgumentException("transcript must be 32 bytes");
        }
        // Session info is the 19-byte label followed by the 32-byte transcript hash, 51 bytes in
        // all.
        byte[] sessionSalt = "quarivan-v3-session".getBytes(charset);
        byte[] sessionInfo = new byte[sessionSalt.length + sha256.length];
        System.arraycopy(sessionSalt, 0, sessionInfo, 0, sessionSalt.length);
        System.arraycopy(sha256, 0, sessionInfo, sessionSalt.length, sha256.length);
        // lanAuthKey ties the session keys to the authentication secret as well as the transcript,
        // so a different access code or device secret yields different keys.
        byte[] lanAuthKey = ProtocolHelpersKt.hmacSha256(secret, sessionInfo);
        // Input keying material: shared secret (32 bytes) followed by the secret-bound key.
        byte[] prk = new byte[lanAuthKey.length + 32];
        System.arraycopy(calculateSharedSecret, 0, prk, 0, 32);
        System.arraycopy(lanAuthKey, 0, prk, 32, lanAuthKey.length);
        // trafficPrk mixes the challenge nonce with prk. Each channel and direction then gets its
        // own key by expanding trafficPrk with a distinct label: control and media keys for both
        // directions, plus a peer-to-peer auth key.
        byte[] trafficPrk = ProtocolHelpersKt.hmacSha256(sessionNonce.length == 0 ? new byte[32] : sessionNonce, prk);
        byte[] bytes7 = "quarivan-v3-h2c-control".getBytes(charset);
        byte[] h2c = ProtocolHelpersKt.hkdfExpand(trafficPrk, bytes7);
        byte[] c2hLabel = "quarivan-v3-c2h-control".getBytes(charset);
        byte[] c2h = ProtocolHelpersKt.hkdfExpand(trafficPrk, c2hLabel);
        byte[] h2cMediaLabel = "quarivan-v3-h2c-media".getBytes(charset);
        byte[] h2cMediaKey = ProtocolHelpersKt.hkdfExpand(trafficPrk, h2cMediaLabel);
        byte[] c2hMediaLabel = "quarivan-v3-c2h-media".getBytes(charset);
        byte[] c2hMediaKey = ProtocolHelpersKt.hkdfExpand(trafficPrk, c2hMediaLabel);
        byte[] p2pAuthLabel = "quarivan-v3-p2p-auth".getBytes(charset);
        byte[] p2pAuthKey = ProtocolHelpersKt.hkdfExpand(trafficPrk, p2pAuthLabel);
        SessionKeys sessionCryptoKeys = new SessionKeys(lanAuthKey, prk, h2c, c2h, h2cMediaKey, c2hMediaKey, p2pAuthKey);
        // The direct host is recorded only for non-relay connections, and an empty advertised host
        // ID becomes null. The identity key is copied so that SessionToken holds its own array.
        String directHost = !request.useRelay ? request.directHost : null;
        String hostDeviceId = hostId3.length() == 0 ? null : hostId3;
        String hostDeviceName = challenge.hostDeviceName;
        byte[] copyOf = Arrays.copyOf(hostIdentityKey, hostIdentityKey.length);
        SessionToken sessionState = new SessionToken(targetCacheKey, directHost, hostDeviceId, hostDeviceName, clientLabel, copyOf, method, trustedDeviceId, sha256, handshakeKey, sessionCryptoKeys);
        // The caller sends the client public key and the encrypted auth JSON, each Base64-encoded,
        // carried in SendV3Response with the session state.
        String encodedClientPublicKey = Base64.getEncoder().encodeToString(clientPublicKey);
        String challengeMsg = Base64.getEncoder().encodeToString(ciphertext);
        return new SendV3Response(sessionState, encodedClientPublicKey, challengeMsg);
    }
}
