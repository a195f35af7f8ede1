/*
 * Immutable value holding what a pending connection needs: two required labels, a ConnectionDraft,
 * an optional notice reason, whether an access code is forced, and an optional trusted device ID
 * that it replaces. equals compares all six fields, and hashCode and toString read each of them,
 * so targets with the same contents compare equal.
 */
package com.quarivan.android.ui;

import com.quarivan.android.data.ConnectionDraft;

import kotlin.jvm.internal.Intrinsics;

public final class PendingConnectTarget {
    public final String title;
    public final String subtitle;
    public final ConnectionDraft draft;
    public final String noticeReason;
    public final boolean forceAccessCode;
    public final String replacesTrustedDeviceID;

    /**
     * title, subtitle and draft must be non-null and throw at once otherwise; noticeReason and
     * replacesTrustedDeviceID may be null.
     */
    public PendingConnectTarget(String title, String subtitle, ConnectionDraft draft, String noticeReason, boolean forceAccessCode, String replacesTrustedDeviceID) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(draft, "draft");
        this.title = title;
        this.subtitle = subtitle;
        this.draft = draft;
        this.noticeReason = noticeReason;
        this.forceAccessCode = forceAccessCode;
        this.replacesTrustedDeviceID = replacesTrustedDeviceID;
    }

    // Bit 0x10 of the mask makes forceAccessCode fall back to false.
    public PendingConnectTarget(String title, String subtitle, ConnectionDraft draft, boolean forceAccessCode, int defaultsMask) {
        // noticeReason and replacesTrustedDeviceID are always null here. For example, mask 0x10
        // with forceAccessCode true stores false, while mask 0 keeps true.
        this(title, subtitle, draft, null, (defaultsMask & 0x10) != 0 ? false : forceAccessCode, null);
    }

    // Keeps title and subtitle, takes the new draft and always forces the access code.
    public static PendingConnectTarget withAccessCode(PendingConnectTarget target, ConnectionDraft draft, String noticeReason, String replacesTrustedDeviceID) {
        // noticeReason and replacesTrustedDeviceID come from the arguments, not from target, so
        // the target's old values are dropped.
        String title = target.title;
        Intrinsics.checkNotNullParameter(title, "title");
        String subtitle = target.subtitle;
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(draft, "draft");
        return new PendingConnectTarget(title, subtitle, draft, noticeReason, true, replacesTrustedDeviceID);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual counts two null noticeReason or replacesTrustedDeviceID values as
        // equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingConnectTarget)) {
            return false;
        }
        PendingConnectTarget target = (PendingConnectTarget) other;
        String otherTitle = target.title;
        if (!Intrinsics.areEqual(this.title, otherTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitle, target.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(draft, target.draft)) {
            return false;
        }
        if (!Intrinsics.areEqual(noticeReason, target.noticeReason)) {
            return false;
        }
        if (forceAccessCode != target.forceAccessCode) {
            return false;
        }
        if (!Intrinsics.areEqual(replacesTrustedDeviceID, target.replacesTrustedDeviceID)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31 through the helper calls; a null
        // noticeReason or replacesTrustedDeviceID adds 0 instead of a hash.
        int subtitleHash = E.q_2.e(title.hashCode() * 31, this.subtitle, 31);
        int draftHash = (draft.hashCode() + subtitleHash) * 31;
        String noticeReason = this.noticeReason;
        int flagHash = s.Z_2.b((draftHash + (noticeReason == null ? 0 : noticeReason.hashCode())) * 31, 31, this.forceAccessCode);
        String replacesTrustedDeviceID = this.replacesTrustedDeviceID;
        return flagHash + (replacesTrustedDeviceID != null ? replacesTrustedDeviceID.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Writes each field as name=value in declaration order; the last field and the closing
        // parenthesis are handed to E.q_2.p.
        return E.q_2.p(new StringBuilder("PendingConnectTarget(title=").append(title).append(", subtitle=").append(subtitle)
                .append(", draft=").append(draft).append(", noticeReason=").append(noticeReason).append(", forceAccessCode=").append(forceAccessCode)
                .append(", replacesTrustedDeviceID="), replacesTrustedDeviceID, ")");
    }
}
