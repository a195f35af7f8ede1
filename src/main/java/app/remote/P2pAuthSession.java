/*
 * Each build call takes a fresh challenge from nonceSource and rejects it unless it is 8 bytes. It
 * then stores a copy under the endpoint key and returns ProtocolHelpersKt.buildAuthTag over the
 * packet type, the challenge, the context id and the key. A later call for the same endpoint
 * replaces its stored challenge. The constructor copies both inputs, so callers may reuse their
 * arrays.
 */
package app.remote;

import app.crypto.ValueSupplier;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/*
 Builds keyed LAN_HELLO and PUNCH probes from a 16-byte context id and a 32-byte kP2pAuth key,
 remembering the 8-byte challenge sent to each endpoint.
*/
public final class P2pAuthSession {
    public P2pAuthSession(
        byte[] contextId,
        byte[] authKey) {
        this.nonceSource = new ValueSupplier(5);
        // Lengths are checked before anything is copied, so a wrong-sized array throws
        // IllegalArgumentException and no session is built.
        if (contextId.length != 16) throw new IllegalArgumentException("contextId must be 16 bytes");
        if (authKey.length != 32) throw new IllegalArgumentException("kP2pAuth must be 32 bytes");
        {
            byte[] contextCopy = Arrays.copyOf(contextId, contextId.length);
            Intrinsics.checkNotNullExpressionValue(contextCopy, "copyOf(...)");
            this.contextId = contextCopy;
            this.authKey = Arrays.copyOf(authKey, authKey.length);
            this.endpointChallenges = new ConcurrentHashMap<>();
        }
    }

    public final byte[] authKey;

    public final byte[] contextId;
    @NotNull
    public final ConcurrentHashMap<String, byte[]> endpointChallenges;
    @NotNull
    public final Function0 nonceSource;
    /**
     * Volatile, so toString reads the latest value written by any thread.
     */
    public volatile String validated;
    @NotNull
    public final byte[] buildLanHello(@NotNull String endpointKey) {
        Intrinsics.checkNotNullParameter(endpointKey, "endpointKey");
        byte[] challenge = (byte[]) this.nonceSource.invoke();
        // A wrong-length challenge throws here, before the map is touched, so the endpoint's
        // previously stored challenge stays as it was.
        if (challenge.length != 8) {
            throw new IllegalArgumentException("challenge must be 8 bytes");
        }
        ConcurrentHashMap challenges = this.endpointChallenges;
        // A copy is stored so the map entry is independent of the array handed on to buildAuthTag.
        byte[] challengeCopy = Arrays.copyOf(challenge, challenge.length);
        Intrinsics.checkNotNullExpressionValue(challengeCopy, "copyOf(...)");
        challenges.put(endpointKey, challengeCopy);
        byte[] authTag = ProtocolHelpersKt.buildAuthTag(PacketType.LAN_HELLO, challenge, this.contextId, this.authKey);
        return authTag;
    }
    @NotNull
    public final byte[] buildPunch(@NotNull String endpointKey) {
        byte[] challenge = (byte[]) this.nonceSource.invoke();
        if (challenge.length != 8) {
            throw new IllegalArgumentException("challenge must be 8 bytes");
        }
        ConcurrentHashMap challenges = this.endpointChallenges;
        byte[] challengeCopy = Arrays.copyOf(challenge, challenge.length);
        Intrinsics.checkNotNullExpressionValue(challengeCopy, "copyOf(...)");
        challenges.put(endpointKey, challengeCopy);
        byte[] authTag = ProtocolHelpersKt.buildAuthTag(PacketType.PUNCH, challenge, this.contextId, this.authKey);
        return authTag;
    }
    @NotNull public final String toString() {
        Role role = Role.CONTROLLER;
        String str = this.validated;
        // The role is the constant CONTROLLER, and the key appears only as the word redacted, so
        // key bytes never enter the string.
        return "P2PAuthSession(localRole=" + role + ", validated=" + str + ", key=redacted)";
    }
}
