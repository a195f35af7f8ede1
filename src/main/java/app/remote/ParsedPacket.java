/*
 * Value holding a parsed packet's type, sender role, challenge bytes and context id. equals and
 * hashCode compare and hash the byte arrays by content through Arrays, so two packets with
 * identical bytes in separate arrays are equal. toString prints the array contents as well.
 */
package app.remote;

import java.util.Arrays;

public final class ParsedPacket {
    public final PacketType packetType;
    public final Role senderRole;
    public final byte[] challenge;
    public final byte[] contextId;

    public ParsedPacket(PacketType packetType, Role senderRole, byte[] challenge, byte[] contextId) {
        this.packetType = packetType;
        this.senderRole = senderRole;
        this.challenge = challenge;
        this.contextId = contextId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedPacket)) {
            return false;
        }
        ParsedPacket parsedPacket = (ParsedPacket) other;
        return this.packetType == parsedPacket.packetType && this.senderRole == parsedPacket.senderRole && Arrays.equals(this.challenge, parsedPacket.challenge) && Arrays.equals(this.contextId, parsedPacket.contextId);
    }

    @Override
    public final int hashCode() {
        // Folds type, role, challenge and contextId with multiplier 31, which keeps hashCode
        // consistent with the content-based equals.
        return Arrays.hashCode(this.contextId) + ((Arrays.hashCode(this.challenge) + ((this.senderRole.hashCode() + (this.packetType.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Parsed(packetType=" + this.packetType + ", senderRole=" + this.senderRole + ", challenge=" + Arrays.toString(this.challenge) + ", contextId=" + Arrays.toString(this.contextId) + ")";
    }
}
