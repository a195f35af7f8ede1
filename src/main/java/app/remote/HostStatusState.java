/*
 * Immutable snapshot of a remote host's status: three candidate platform strings, an optional
 * HostInfo, lock state with its reason and account, capture, input-block and audio status strings,
 * and a flag for sending SAS. copy builds a changed snapshot by taking each field from the old
 * state or from a new argument according to a bit mask. resolvePlatform picks one platform from
 * the candidates, and isMacOrUnknownPlatform and matchesStatusValue answer questions about the
 * snapshot. All fields are final, so every change produces a new object.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.quarivan.android.protocol.HostInfo;
import java.util.Locale;

public final class HostStatusState {
    public final String hostPlatform;
    public final String helloPlatform;
    public final String challengeHostPlatform;
    public final HostInfo hostInfo;
    /**
     * Stored as given; nothing ties screenLocked to whether lockReason or lockAccount is set.
     */
    public final boolean screenLocked;
    /**
     * lockReason, captureStatus, inputBlockedReason and audioStatus are the four values that
     * matchesStatusValue checks and that the getters below expose.
     */
    public final String lockReason;
    public final String captureStatus;
    public final String inputBlockedReason;
    public final String audioStatus;
    public final String lockAccount;
    public final boolean supportsSendSAS;

    /**
     * The constructor copies each argument without checks, so any field except the two booleans
     * may be null.
     */
    public HostStatusState(String hostPlatform, String helloPlatform, String challengeHostPlatform, HostInfo hostInfo, boolean screenLocked, String lockReason, String captureStatus, String inputBlockedReason, String audioStatus, String lockAccount, boolean supportsSendSAS) {
        this.hostPlatform = hostPlatform;
        this.helloPlatform = helloPlatform;
        this.challengeHostPlatform = challengeHostPlatform;
        this.hostInfo = hostInfo;
        this.screenLocked = screenLocked;
        this.lockReason = lockReason;
        this.captureStatus = captureStatus;
        this.inputBlockedReason = inputBlockedReason;
        this.audioStatus = audioStatus;
        this.lockAccount = lockAccount;
        this.supportsSendSAS = supportsSendSAS;
    }

    // Each set bit in mask keeps the corresponding value of state instead of the given argument.
    public static HostStatusState copy(HostStatusState state, String hostPlatform, String helloPlatform, String challengeHostPlatform, HostInfo hostInfo, boolean screenLocked, String lockReason, String captureStatus, String inputBlockedReason, String audioStatus, String lockAccount, boolean supportsSendSAS, int mask) {
        // Bit values follow constructor order, from 1 for hostPlatform to 0x400 for
        // supportsSendSAS. Mask 0x7FF keeps every old value and returns an equal copy. Mask 0x7EF
        // clears only bit 0x10, so only screenLocked takes the argument.
        String newHostPlatform = (mask & 1) != 0 ? state.hostPlatform : hostPlatform;
        String newHelloPlatform = (mask & 2) != 0 ? state.helloPlatform : helloPlatform;
        String newChallengeHostPlatform = (mask & 4) != 0 ? state.challengeHostPlatform : challengeHostPlatform;
        HostInfo newHostInfo = (mask & 8) != 0 ? state.hostInfo : hostInfo;
        boolean newScreenLocked = (mask & 0x10) != 0 ? state.screenLocked : screenLocked;
        String newLockReason = (mask & 0x20) != 0 ? state.lockReason : lockReason;
        String newCaptureStatus = (mask & 0x40) != 0 ? state.captureStatus : captureStatus;
        String newInputBlockedReason = (mask & 0x80) != 0 ? state.inputBlockedReason : inputBlockedReason;
        String newAudioStatus = (mask & 0x100) != 0 ? state.audioStatus : audioStatus;
        String newLockAccount = (mask & 0x200) != 0 ? state.lockAccount : lockAccount;
        boolean newSupportsSendSAS = (mask & 0x400) != 0 ? state.supportsSendSAS : supportsSendSAS;
        return new HostStatusState(newHostPlatform, newHelloPlatform, newChallengeHostPlatform, newHostInfo, newScreenLocked, newLockReason, newCaptureStatus, newInputBlockedReason, newAudioStatus, newLockAccount, newSupportsSendSAS);
    }

    /**
     * Host info, hello and challenge are passed to firstValidValue together. hostPlatform is
     * consulted only when that gives null, and it is then normalized too. A null hostInfo passes
     * null for its platform instead of failing.
     */
    public final String resolvePlatform() {
        HostInfo info = this.hostInfo;
        String platform = ProtocolHelpersKt.firstValidValue(info != null ? info.getPlatform() : null, this.helloPlatform, this.challengeHostPlatform);
        return platform == null ? ProtocolHelpersKt.normalizeValue(this.hostPlatform) : platform;
    }

    /**
     * Returns true when no platform resolves or the resolved one is blank after trimming.
     * Otherwise the lowercased name must equal "unknown" exactly or contain mac, darwin or osx.
     * For example, "macOS 14" gives true, while "Unknown host" and "Windows" give false.
     */
    public final boolean isMacOrUnknownPlatform() {
        String platform = this.resolvePlatform();
        String trimmed = null;
        if (platform != null) {
            String candidate = StringsKt.trim(platform).toString();
            if (candidate != null && candidate.length() > 0) {
                trimmed = candidate;
            }
        }

        // A null platform and a whitespace-only platform both reach this branch.
        if (trimmed == null) {
            return true;
        }

        String lower = trimmed.toLowerCase(Locale.ROOT);
        return lower.equals("unknown")
                || StringsKt.contains(lower, "mac", false)
                || StringsKt.contains(lower, "darwin", false)
                || StringsKt.contains(lower, "osx", false);
    }

    /**
     * Trims the argument, then tests exact, case-sensitive equality against lockReason,
     * captureStatus, inputBlockedReason and audioStatus. The stored values are not trimmed, and
     * null or blank input returns false. Example: lockReason "locked" matches " locked " but not
     * "Locked".
     */
    public final boolean matchesStatusValue(String value) {
        String trimmed = null;
        if (value != null) {
            String candidate = StringsKt.trim(value).toString();
            if (candidate != null && candidate.length() > 0) {
                trimmed = candidate;
            }
        }

        if (trimmed == null) {
            return false;
        }

        // Calling equals on the non-null trimmed string copes with null fields without any check,
        // since a null field simply fails to match.
        return trimmed.equals(this.lockReason)
                || trimmed.equals(this.captureStatus)
                || trimmed.equals(this.inputBlockedReason)
                || trimmed.equals(this.audioStatus);
    }

    public final String getLockReason() {
        return this.lockReason;
    }

    public final String getCaptureStatus() {
        return this.captureStatus;
    }

    public final String getInputBlockedReason() {
        return this.inputBlockedReason;
    }

    public final String getAudioStatus() {
        return this.audioStatus;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HostStatusState)) {
            return false;
        }
        HostStatusState other = (HostStatusState) object;
        // All eleven fields take part: HostInfo through its own equals and the two booleans as
        // primitives.
        if (!Intrinsics.areEqual(this.hostPlatform, other.hostPlatform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.helloPlatform, other.helloPlatform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.challengeHostPlatform, other.challengeHostPlatform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostInfo, other.hostInfo)) {
            return false;
        }
        if (this.screenLocked != other.screenLocked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lockReason, other.lockReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.captureStatus, other.captureStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputBlockedReason, other.inputBlockedReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioStatus, other.audioStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lockAccount, other.lockAccount)) {
            return false;
        }
        return this.supportsSendSAS == other.supportsSendSAS;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31, and a null contributes 0.
        // screenLocked goes through the s.Z_2.b call, and supportsSendSAS is added last with no
        // trailing multiply.
        int result = (this.hostPlatform == null ? 0 : this.hostPlatform.hashCode()) * 31;
        result = (result + (this.helloPlatform == null ? 0 : this.helloPlatform.hashCode())) * 31;
        result = (result + (this.challengeHostPlatform == null ? 0 : this.challengeHostPlatform.hashCode())) * 31;
        result = s.Z_2.b((result + (this.hostInfo == null ? 0 : this.hostInfo.hashCode())) * 31, 31, this.screenLocked);
        result = (result + (this.lockReason == null ? 0 : this.lockReason.hashCode())) * 31;
        result = (result + (this.captureStatus == null ? 0 : this.captureStatus.hashCode())) * 31;
        result = (result + (this.inputBlockedReason == null ? 0 : this.inputBlockedReason.hashCode())) * 31;
        result = (result + (this.audioStatus == null ? 0 : this.audioStatus.hashCode())) * 31;
        result = (result + (this.lockAccount == null ? 0 : this.lockAccount.hashCode())) * 31;
        return Boolean.hashCode(this.supportsSendSAS) + result;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order, with hostInfo through its own toString and
        // nulls as "null".
        return "HostStatusState(hostPlatform=" + this.hostPlatform + ", helloPlatform=" + this.helloPlatform + ", challengeHostPlatform=" + this.challengeHostPlatform
                + ", hostInfo=" + this.hostInfo + ", screenLocked=" + this.screenLocked + ", lockReason=" + this.lockReason + ", captureStatus=" + this.captureStatus
                + ", inputBlockedReason=" + this.inputBlockedReason + ", audioStatus=" + this.audioStatus + ", lockAccount=" + this.lockAccount + ", supportsSendSAS=" + this.supportsSendSAS
                + ")";
    }
}
