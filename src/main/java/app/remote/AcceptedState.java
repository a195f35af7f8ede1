/*
 * Wraps one RelayManifest as a ProtocolHelpersKt value, the base type KeyEventTranslator also uses
 * for its key states, and compares, hashes and prints it by that manifest alone.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptedState extends ProtocolHelpersKt {
    public final RelayManifest manifest;

    public AcceptedState(RelayManifest relayManifest) {
        this.manifest = relayManifest;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptedState)) {
            return false;
        }
        AcceptedState acceptedState = (AcceptedState) obj;
        if (!Intrinsics.areEqual(this.manifest, acceptedState.manifest)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The constructor does not check manifest, so a null manifest makes this throw
        // NullPointerException while equals still works.
        return this.manifest.hashCode();
    }

    public final String toString() {
        return "Accepted(manifest=" + this.manifest + ")";
    }
}
