/*
 * Describes one relay node in a manifest: its ID, role, endpoint and a list of SPKI pin strings.
 * equals, hashCode and toString are all built field by field.
 */
package app.remote;

import java.util.ArrayList;

public final class RelayManifestNode {
    public final String id;
    public final String role;
    public final String endpoint;
    public final ArrayList<String> spkiPins;

    public RelayManifestNode(String id, String role, String endpoint, ArrayList<String> spkiPins) {
        this.id = id;
        this.role = role;
        this.endpoint = endpoint;
        this.spkiPins = spkiPins;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelayManifestNode)) {
            return false;
        }
        RelayManifestNode node = (RelayManifestNode) other;
        if (!id.equals(node.id)) {
            return false;
        }
        if (!role.equals(node.role)) {
            return false;
        }
        if (!endpoint.equals(node.endpoint)) {
            return false;
        }
        if (!spkiPins.equals(node.spkiPins)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes id, role and endpoint in that order. The pin list hash, which depends on order,
        // is added last with no multiply after it.
        int result = E.q_2.e(E.q_2.e(id.hashCode() * 31, role, 31), endpoint, 31);
        return spkiPins.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RelayManifestNode(id=" + id + ", role=" + role + ", endpoint=" + endpoint + ", spkiPins=" + spkiPins + ")";
    }
}
