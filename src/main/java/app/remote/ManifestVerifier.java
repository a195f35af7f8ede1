/*
 * Checks a relay manifest and returns either a rejected state carrying the reason for the first
 * check that failed, or an accepted state wrapping the manifest. Checks run in a fixed order:
 * schema version, per-node fields, endpoint scheme and pin format, then rollback against the
 * caller's version, the timestamp window against the given time, and the signature's encoding and
 * length. Only after all of these pass does it rebuild a canonical byte string from the manifest
 * fields and verify the ECDSA signature against the given X9.63 public key through HostIdentity.
 */
package app.remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ManifestVerifier {

    /**
     * A pin must be exactly 64 characters, all lowercase hex digits; uppercase hex or surrounding
     * whitespace fails the match.
     */
    public static final Regex spkiPinPattern = new Regex("^[0-9a-f]{64}$");

    public static ProtocolHelpersKt verify(RelayManifest manifest, byte[] manifestPublicKeyX963,
            long bootstrapOrLocalVersion, Instant nowUtc) {
        Intrinsics.checkNotNullParameter(manifestPublicKeyX963, "manifestPublicKeyX963");
        Intrinsics.checkNotNullParameter(nowUtc, "nowUtc");
        // Only schema version 1 is understood; both the checks and the byte layout below assume
        // it.
        if (manifest.schemaVersion != 1) {
            return new RejectedState("Unsupported manifest schemaVersion=" + manifest.schemaVersion);
        }
        ArrayList<RelayManifestNode> nodes = manifest.nodes;
        if (nodes.isEmpty()) {
            return new RejectedState("Manifest nodes array is empty");
        }
        for (RelayManifestNode node : nodes) {
            if (StringsKt.isBlank(node.id) || StringsKt.isBlank(node.role)) {
                return new RejectedState("Manifest node missing id or role");
            }
            String lowerCase = node.endpoint.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (!StringsKt.startsWith(lowerCase, "tls://", false) && !StringsKt.startsWith(lowerCase, "wss://", false)) {
                return new RejectedState("Non-TLS relay endpoint rejected: " + node.endpoint);
            }
            ArrayList<String> list = node.spkiPins;
            if (list.isEmpty()) {
                return new RejectedState("Manifest node " + node.id + " has no SPKI pins");
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (!spkiPinPattern.matches((String) it.next())) {
                    return new RejectedState("Invalid SPKI pin format on node " + node.id);
                }
            }
        }
        // The version must be strictly greater than the caller's. For example, with a local
        // version of 5, a manifest with version 5 is rejected.
        if (manifest.version <= bootstrapOrLocalVersion) {
            return new RejectedState("Manifest rollback rejected: version=" + manifest.version
                    + " <= localVersion=" + bootstrapOrLocalVersion);
        }
        Instant issuedAt = parseInstant(manifest.issuedAt);
        if (issuedAt == null) {
            return new RejectedState("Invalid issuedAt timestamp");
        }
        Instant expiresAt = parseInstant(manifest.expiresAt);
        if (expiresAt == null) {
            return new RejectedState("Invalid expiresAt timestamp");
        }
        // An issuedAt equal to expiresAt passes this check.
        if (issuedAt.isAfter(expiresAt)) {
            return new RejectedState("Manifest issuedAt is after expiresAt");
        }
        // Expiry is exclusive: when nowUtc equals expiresAt, the manifest is already rejected.
        if (!nowUtc.isBefore(expiresAt)) {
            return new RejectedState("Manifest expired at " + manifest.expiresAt);
        }
        byte[] signature;
        try {
            // The basic decoder throws IllegalArgumentException on characters outside the standard
            // alphabet, and that exception becomes a rejection here.
            signature = Base64.getDecoder().decode(manifest.signatureBase64);
        } catch (Exception e) {
            return new RejectedState("Invalid Base64 manifest signature");
        }
        // P1363 form for P-256 is r followed by s, each exactly 32 bytes, so any other length,
        // including a DER-encoded signature, is rejected before verification.
        if (signature.length != 64) {
            return new RejectedState("Manifest signature must be 64-byte P1363");
        }
        try {
            // The layout is: the tag bytes, the schema version, the version as 8 bytes, then
            // issuedAt and expiresAt, the node count, and each node's id, role, endpoint and pins,
            // with every string preceded by its byte length. Anyone signing manifests must produce
            // this exact order, because any change makes every signature fail.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
            // The tag is written without a length prefix. It separates these signed bytes from
            // other messages signed with the same key.
            byte[] bytes = "quarivan-relay-manifest-v1".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byteArrayOutputStream.write(bytes);
            ProtocolHelpersKt.writeBigEndianInt(byteArrayOutputStream, manifest.schemaVersion);
            long version = manifest.version;
            // Writes the version most significant byte first; for example, version 258 becomes 00
            // 00 00 00 00 00 01 02.
            for (int shift = 7; shift >= 0; shift--) {
                byteArrayOutputStream.write((int) ((version >>> (shift * 8)) & 255));
            }
            byte[] bytes2 = manifest.issuedAt.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
            ProtocolHelpersKt.writeBigEndianInt(byteArrayOutputStream, bytes2.length);
            byteArrayOutputStream.write(bytes2);
            byte[] bytes3 = manifest.expiresAt.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
            ProtocolHelpersKt.writeBigEndianInt(byteArrayOutputStream, bytes3.length);
            byteArrayOutputStream.write(bytes3);
            // Lengths are counted in UTF-8 bytes rather than characters, so a non-ASCII id is
            // prefixed by its encoded size.
            ProtocolHelpersKt.writeBigEndianInt(byteArrayOutputStream, nodes.size());
            for (RelayManifestNode node2 : nodes) {
                byte[] bytes4 = node2.id.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes4, "getBytes(...)");
                ProtocolHelpersKt.writeBigEndianInt(byteArrayOutputStream, bytes4.length);
                byteArrayOutputStream.write(bytes4);
                byte[] bytes5 = node2.role.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes5, "getBytes(...)");
                ProtocolHelpersKt.writeBigEndianInt(byteArrayOutputStream, bytes5.length);
                byteArrayOutputStream.write(bytes5);
                byte[] bytes6 = node2.endpoint.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes6, "getBytes(...)");
                ProtocolHelpersKt.writeBigEndianInt(byteArrayOutputStream, bytes6.length);
                byteArrayOutputStream.write(bytes6);
                ArrayList<String> list2 = node2.spkiPins;
                ProtocolHelpersKt.writeBigEndianInt(byteArrayOutputStream, list2.size());
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    byte[] bytes7 = ((String) it2.next()).getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes7, "getBytes(...)");
                    ProtocolHelpersKt.writeBigEndianInt(byteArrayOutputStream, bytes7.length);
                    byteArrayOutputStream.write(bytes7);
                }
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
            // Acceptance depends solely on this result, because every structural check has already
            // passed.
            if (HostIdentity.verifySignature(manifestPublicKeyX963, byteArray, signature)) {
                return new AcceptedState(manifest);
            }
            return new RejectedState("Manifest ECDSA P-256 signature verification failed");
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Requires ISO-8601 text with an explicit offset such as "Z". Text without an offset, or any
     * other parse failure, is caught as a Throwable and recorded as a Result failure, and that
     * failure maps to null.
     */
    public static Instant parseInstant(String str) {
        Object result;
        try {
            result = OffsetDateTime.parse(str).toInstant();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            return null;
        }
        return (Instant) result;
    }

    // Rethrows a checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
