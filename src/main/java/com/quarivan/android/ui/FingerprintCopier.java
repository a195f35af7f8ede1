/*
 * Copies one of the two fingerprints carried by a host identity mismatch to the system clipboard,
 * then records in a shared Compose state which one was copied. The mode selects the fingerprint.
 * Both branches look up the clipboard, write a plain-text clip, and then set copyStatus to the
 * same text used as the clip label.
 */
package com.quarivan.android.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.quarivan.android.protocol.HostIdentityMismatchInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FingerprintCopier implements Function0 {
    public final int mode;
    public final HostIdentityMismatchInfo identityInfo;
    public final Context context;
    public final MutableState copyStatus;

    /**
     * mode is stored as given, and only 0 is special, so every other value copies the presented
     * fingerprint.
     */
    public FingerprintCopier(HostIdentityMismatchInfo identityInfo, Context context, MutableState copyStatus, int mode) {
        this.mode = mode;
        this.identityInfo = identityInfo;
        this.context = context;
        this.copyStatus = copyStatus;
    }

    // Mode 0 copies the pinned fingerprint, any other mode the presented one.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String pinnedFingerprint = identityInfo.getPinnedFingerprint();
                Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipboardManager clipboardManager;
                // getSystemService may return null or an object of another type. instanceof is
                // false in both cases, which leaves the manager null, so the copy is skipped
                // instead of throwing.
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                } else {
                    clipboardManager = null;
                }
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("已信任指纹", pinnedFingerprint));
                }
                // The status is set even when no clipboard was found, so it reports that a copy
                // was requested, not that one was confirmed.
                copyStatus.setValue("已信任指纹");
                return Unit.INSTANCE;
            }
            default: {
                String presentedFingerprint = identityInfo.getPresentedFingerprint();
                Object systemService2 = context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipboardManager clipboardManager2;
                if (systemService2 instanceof ClipboardManager) {
                    clipboardManager2 = (ClipboardManager) systemService2;
                } else {
                    clipboardManager2 = null;
                }
                if (clipboardManager2 != null) {
                    // The label matches the string written to copyStatus below, so the status text
                    // names the clip that was just set.
                    clipboardManager2.setPrimaryClip(ClipData.newPlainText("新指纹", presentedFingerprint));
                }
                copyStatus.setValue("新指纹");
                return Unit.INSTANCE;
            }
        }
    }
}
