@file:JvmName("SecurityV3Ui")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quarivan.android.data.TrustedHostSummary

/** The fingerprint card under the name the decompiled twin calls (SettingsRowContent2). */
@Composable
@JvmName("FingerprintComparisonCardFlagged")
internal fun FingerprintComparisonCardFlagged(
    label: String,
    fingerprint: String,
    labelColor: Color,
    borderColor: Color,
    onCopy: () -> Unit,
) = FingerprintComparisonCard(label, fingerprint, labelColor, borderColor, onCopy)

/** The trusted-hosts sheet under the facade name its restart lambda calls (SheetRecomposeLambda). */
@Composable
@JvmName("TrustedHostsSheet")
fun TrustedHostsSheetCall(
    hosts: List<TrustedHostSummary>,
    message: String?,
    onRemoveHostTrust: (TrustedHostSummary) -> Unit,
    onDismiss: () -> Unit,
) = TrustedHostsSheet(hosts, message, onRemoveHostTrust, onDismiss)

/** The fingerprint card under the name HostIdentityMismatchBody calls. */
@Composable
@JvmName("FingerprintComparisonCardPlain")
internal fun FingerprintComparisonCardPlain(
    label: String,
    fingerprint: String,
    labelColor: Color,
    borderColor: Color,
    onCopy: () -> Unit,
) = FingerprintComparisonCard(label, fingerprint, labelColor, borderColor, onCopy)

/** When a host was first pinned: "2026-12-16 08:30" from its UTC ISO time, or "未知". */
fun formatPinnedAt(pinnedAtUtc: String?): String =
    pinnedAtUtc?.takeIf { it.isNotBlank() }?.replace('T', ' ')?.take(16) ?: "未知"

/** The short fingerprint under the facade name TrustedHostsSheetBody calls (it shows the pin times with it). */
@JvmName("shortFingerprint")
fun shortFingerprintCall(fingerprint: String): String = shortFingerprint(fingerprint)
