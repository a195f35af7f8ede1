/*
 * Holds a relay manifest: schema and manifest version numbers, issue and expiry times as strings,
 * a list of relay nodes, and a Base64 signature. equals, hashCode and toString each cover all six
 * fields. They call methods on the object fields without null checks, so those fields must be
 * non-null.
 */
package app.remote;

import java.util.ArrayList;

public final class RelayManifest {
    public final int schemaVersion;
    public final long version;
    public final String issuedAt;
    public final String expiresAt;
    public final ArrayList<RelayManifestNode> nodes;
    public final String signatureBase64;

    public RelayManifest(int schemaVersion, long version, String issuedAt, String expiresAt,
            ArrayList<RelayManifestNode> nodes, String signatureBase64) {
        this.schemaVersion = schemaVersion;
        this.version = version;
        this.issuedAt = issuedAt;
        this.expiresAt = expiresAt;
        this.nodes = nodes;
        this.signatureBase64 = signatureBase64;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelayManifest)) {
            return false;
        }
        RelayManifest manifest = (RelayManifest) other;
        if (schemaVersion != manifest.schemaVersion) {
            return false;
        }
        if (version != manifest.version) {
            return false;
        }
        if (!issuedAt.equals(manifest.issuedAt)) {
            return false;
        }
        if (!expiresAt.equals(manifest.expiresAt)) {
            return false;
        }
        if (!nodes.equals(manifest.nodes)) {
            return false;
        }
        if (!signatureBase64.equals(manifest.signatureBase64)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = E.q_2.e(E.q_2.e(
                hashing.HashUtils.mixLong(Integer.hashCode(schemaVersion) * 31, 31, version), issuedAt, 31), expiresAt, 31);
        int withNodes = (nodes.hashCode() + result) * 31;
        return signatureBase64.hashCode() + withNodes;
    }

    @Override
    public final String toString() {
        // Each node prints through its own toString, so the output nests the node details.
        return E.q_2.p(new StringBuilder("RelayManifest(schemaVersion=").append(schemaVersion)
                .append(", version=").append(version).append(", issuedAt=").append(issuedAt)
                .append(", expiresAt=").append(expiresAt).append(", nodes=").append(nodes)
                .append(", signatureBase64="), signatureBase64, ")");
    }
}
