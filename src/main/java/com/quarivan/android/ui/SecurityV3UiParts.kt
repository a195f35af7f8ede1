package com.quarivan.android.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.quarivan.android.data.TrustedHostSummary
import com.quarivan.android.protocol.HostIdentityMismatchInfo

// The names SecurityV3Ui.kt reads on the mismatch info and the trusted-host summaries.

internal val HostIdentityMismatchInfo.host: String get() = hostName

/** The pin key the identity is stored under: "lan:<host>" or the relay device ID. */
internal val HostIdentityMismatchInfo.routeLabel: String get() = pinKey

internal val HostIdentityMismatchInfo.newFingerprint: String get() = presentedFingerprint

internal val HostIdentityMismatchInfo.previousFingerprint: String get() = pinnedFingerprint

internal val TrustedHostSummary.pinKey: String get() = pin.pinKey

internal val TrustedHostSummary.hostName: String get() = pin.hostName

internal val TrustedHostSummary.certFingerprint: String get() = pin.fingerprintUi

internal val TrustedHostSummary.lastUsedAt: String get() = pin.lastVerifiedAtUtc

/** The trusted device this phone holds for the host (passwordless trust), if any. */
internal val TrustedHostSummary.keyId: String? get() = trustedDeviceID

/** Saved: the host keeps a passwordless trusted-device credential. */
internal val TrustedHostSummary.isPinned: Boolean get() = hasTrustedDevice

// TrustStore keeps no banned or pending (shadow) pins.
internal val TrustedHostSummary.isBanned: Boolean get() = false

internal val TrustedHostSummary.isShadow: Boolean get() = false

/** One "title  value" line of the mismatch summary. */
@Composable
internal fun MetaLine(title: String, value: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(title, color = BrandTextTertiary, fontSize = 12.sp, modifier = Modifier.weight(0.32f))
        Text(value, color = BrandText, fontSize = 12.sp, modifier = Modifier.weight(0.68f))
    }
}

internal fun copyToClipboard(context: Context, label: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
