/*
 * Renders two host-trust screens: a blocking dialog shown when a host presents a certificate
 * fingerprint that differs from the stored one, and a bottom sheet that lists stored host records.
 * Neither screen changes trust itself. The dialog passes the mismatch info to onConfirmReTrust
 * only after a second confirmation, and the sheet passes a record to onRemoveHostTrust only after
 * a confirmation of its own. Each screen keeps a little remembered state for that pending step and
 * for which fingerprint was copied last. shortFingerprint trims fingerprints for the compact
 * summary lines.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.quarivan.android.ui.UiColorValues as UiColors
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.shape.RoundedCornerShape
import com.quarivan.android.data.TrustedHostSummary
import com.quarivan.android.protocol.HostIdentityMismatchInfo

/**
 * Card that shows one full fingerprint under a label, with a copy icon. The caller supplies the
 * colors and the copy action, so the card holds no state, and the mismatch dialog draws the new
 * and old values as two cards with different borders.
 */
@Composable
internal fun FingerprintComparisonCard(
    label: String,
    fingerprint: String,
    labelColor: Color,
    borderColor: Color,
    onCopy: () -> Unit,
) {
    // Modifier order matters here. clip comes before background so the fill is rounded, the border
    // follows the same rounded shape, and padding comes last so the text sits 12dp inside the
    // border.
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(UiColors.primaryColor)
            .border(0.9.dp, borderColor, RoundedCornerShape(14.dp))
            .padding(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all the width the icon does not use, which pushes the
            // copy icon to the end of the row; a long label wraps instead of pushing the icon out.
            Text(
                text = label,
                color = labelColor,
                fontSize = 11.5.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f),
            )
            // Only the 16dp icon is clickable, not the whole card, and onCopy decides what is
            // copied and what state it sets.
            Icon(
                imageVector = Icons.Default.ContentCopy,
                contentDescription = "复制指纹",
                tint = UiColors.accentColor,
                modifier = Modifier
                    .size(16.dp)
                    .clickable(onClick = onCopy),
            )
        }
        // The full fingerprint is shown here, unlike the summary lines that use shortFingerprint,
        // and it wraps across lines when it is wider than the card.
        Text(
            text = fingerprint,
            color = UiColors.warningColor,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = UiColors.GradientBrushTwo,
            lineHeight = 18.sp,
        )
    }
}

/**
 * Full-width modal that stops a connection when the host presents a certificate fingerprint that
 * differs from the stored one. Cancelling goes to onCancel. Re-trusting needs a second
 * confirmation before onConfirmReTrust receives the same info object.
 */
@Composable
fun HostIdentityMismatchDialog(
    info: HostIdentityMismatchInfo,
    onCancel: () -> Unit,
    onConfirmReTrust: (HostIdentityMismatchInfo) -> Unit,
) {
    val context = LocalContext.current
    // Both state values are keyed on info.pinKey. A mismatch for a different pin key therefore
    // starts with the confirmation closed and no copy note, while recompositions for the same key
    // keep both values.
    var dialogVisible by remember(info.pinKey) { mutableStateOf(false) }
    // Holds "new" or "previous" to name the fingerprint copied last, or null before any copy, so
    // only the latest copy is reported.
    var copiedFingerprint by remember(info.pinKey) { mutableStateOf<String?>(null) }
    // A back press dismisses through onCancel, but a tap outside is ignored, so the dialog closes
    // only on an explicit choice. Dropping the platform default width lets the Surface set its own
    // width.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        ),
    ) {
        // The width is 90% of the available space, capped at 360dp: a 380dp-wide window gives
        // 342dp, and a 480dp one gives 360dp.
        Surface(
            shape = RoundedCornerShape(30.dp),
            color = UiColors.primaryColor.copy(alpha = 0.98f),
            contentColor = UiColors.warningColor,
            tonalElevation = 0.dp,
            shadowElevation = 18.dp,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .widthIn(max = 360.dp),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(14.dp),
                modifier = Modifier.padding(22.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.WarningAmber,
                    contentDescription = null,
                    tint = UiColors.warningColor,
                    modifier = Modifier.size(34.dp),
                )
                Text(
                    text = "主机身份异常",
                    fontSize = 19.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = UiColors.warningColor,
                )
                Text(
                    text = "该主机证书指纹与本地记录不一致。请先核对指纹，再决定是否重新信任。",
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    color = UiColors.successColor,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Summary box that shows the host and route as plain text, then both fingerprints
                // trimmed by shortFingerprint, followed by full-length cards for side-by-side
                // checking.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, UiColors.warningPinBorderColor, RoundedCornerShape(18.dp))
                        .background(UiColors.secondaryColor.copy(alpha = 0.22f), RoundedCornerShape(18.dp))
                        .padding(14.dp),
                ) {
                    MetaLine(title = "主机", value = info.host)
                    MetaLine(title = "连接线路", value = info.routeLabel)
                    // Both values are cut to their first 10 characters, so two fingerprints that
                    // share a 10-character prefix look equal here; the full cards below show the
                    // difference.
                    MetaLine(title = "新证书", value = shortFingerprint(info.newFingerprint))
                    MetaLine(title = "旧记录", value = shortFingerprint(info.previousFingerprint))
                    Text(
                        text = "详细指纹（新/旧）",
                        color = UiColors.infoColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Copying puts this fingerprint on the clipboard and then records "new", which
                    // replaces any earlier "previous" note.
                    FingerprintComparisonCard(
                        label = "新证书指纹（当前握手）",
                        fingerprint = info.newFingerprint,
                        labelColor = UiColors.successColor,
                        borderColor = UiColors.successPinBorderColor,
                        onCopy = {
                            copyToClipboard(
                                context,
                                "新证书指纹",
                                info.newFingerprint,
                            )
                            copiedFingerprint = "new"
                        },
                    )
                    FingerprintComparisonCard(
                        label = "旧证书指纹（本地记录）",
                        fingerprint = info.previousFingerprint,
                        labelColor = UiColors.warningColor,
                        borderColor = UiColors.warningPinBorderColor,
                        onCopy = {
                            copyToClipboard(
                                context,
                                "旧证书指纹",
                                info.previousFingerprint,
                            )
                            copiedFingerprint = "previous"
                        },
                    )
                    // Any value other than "new" shows the old-fingerprint note, and nothing
                    // appears here until a copy has happened.
                    copiedFingerprint?.let { target ->
                        val copiedText = if (target == "new") "已复制新证书指纹" else "已复制旧证书指纹"
                        Text(
                            text = copiedText,
                            color = UiColors.successColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Cancel calls onCancel directly with no confirmation, the same path a back
                    // press takes.
                    TextButton(
                        onClick = onCancel,
                        modifier = Modifier
                            .weight(1f)
                            .border(1.dp, UiColors.warningColor.copy(alpha = 0.42f), RoundedCornerShape(18.dp))
                            .background(UiColors.secondaryColor.copy(alpha = 0.24f), RoundedCornerShape(18.dp)),
                    ) {
                        Text(
                            text = "取消连接",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = UiColors.warningColor,
                            modifier = Modifier.padding(vertical = 6.dp),
                        )
                    }
                    // This button only opens the confirmation; it does not call onConfirmReTrust.
                    TextButton(
                        onClick = { dialogVisible = true },
                        modifier = Modifier
                            .weight(1f)
                            .border(1.dp, UiColors.warningColor.copy(alpha = 0.92f), RoundedCornerShape(18.dp))
                            .background(UiColors.warningColor.copy(alpha = 0.92f), RoundedCornerShape(18.dp)),
                    ) {
                        Text(
                            text = "重新信任此主机",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            color = UiColors.primaryColor,
                            modifier = Modifier.padding(vertical = 6.dp),
                        )
                    }
                }
            }
        }
    }

    // The confirmation is composed after the Dialog in the same function, so it appears over the
    // mismatch dialog while dialogVisible is true. Dismissing the confirmation by any route only
    // clears the flag and leaves the mismatch dialog open.
    if (dialogVisible) {
        // Confirm clears dialogVisible first and then passes the unchanged info to
        // onConfirmReTrust; the dismiss button and an outside tap only clear the flag.
        AlertDialog(
            onDismissRequest = { dialogVisible = false },
            title = { Text("确认重新信任该主机？") },
            text = {
                Text(
                    text = "请确认指纹可信。继续后将更新本地记录。",
                )
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        dialogVisible = false
                        onConfirmReTrust(info)
                    },
                ) {
                    Text("确认重新信任")
                }
            },
            dismissButton = {
                TextButton(onClick = { dialogVisible = false }) {
                    Text("取消")
                }
            },
            containerColor = UiColors.secondaryColor,
            titleContentColor = UiColors.warningColor,
            textContentColor = UiColors.successColor,
        )
    }
}

/**
 * Bottom sheet that lists stored host records with their status, key and fingerprint. Removing a
 * record goes through a confirmation dialog and is reported through onRemoveHostTrust, while
 * closing the sheet by swipe, by outside tap or with the close button calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrustedHostsSheet(
    hosts: List<TrustedHostSummary>,
    message: String?,
    onRemoveHostTrust: (TrustedHostSummary) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Holds the host that is waiting for removal confirmation. A non-null value shows the dialog
    // at the end of this function, and both dialog buttons reset it to null.
    var pendingRemoval by remember { mutableStateOf<TrustedHostSummary?>(null) }
    // Stores the hostName:pinKey of the last copied row, so the copied note appears only under
    // that row and moves when another row is copied.
    var copiedFingerprint by remember { mutableStateOf<String?>(null) }
    // No drag handle is drawn, but the sheet still closes through onDismissRequest or the close
    // button at the bottom.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = UiColors.primaryColor,
        contentColor = UiColors.warningColor,
        shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
        dragHandle = null,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 10.dp),
        ) {
            Text(
                text = "主机安全状态",
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                color = UiColors.warningColor,
                modifier = Modifier.padding(horizontal = 4.dp),
            )
            Text(
                text = "已保存=V2 指纹 Header 凭据，未保存=未完成交互认证。",
                fontSize = 11.sp,
                color = UiColors.warningColor.copy(alpha = 0.82f),
                modifier = Modifier.padding(horizontal = 4.dp),
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, UiColors.warningColor.copy(alpha = 0.9f), RoundedCornerShape(16.dp))
                    .background(UiColors.secondaryColor.copy(alpha = 0.44f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(
                        text = "主机指纹模式",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = UiColors.warningColor,
                    )
                    Text(
                        text = "当前仅跟随 V2 Header 指纹链路；保存=1 个",
                        fontSize = 11.sp,
                        color = UiColors.warningColor.copy(alpha = 0.82f),
                    )
                }
                var autoModeEnabled by remember { mutableStateOf(true) }
                Switch(
                    checked = autoModeEnabled,
                    onCheckedChange = { autoModeEnabled = it },
                )
            }

            // When the list is empty, the caller's message is shown after the prefix, and a null
            // message prints as nothing there.
            if (hosts.isEmpty()) {
                Text(
                    text = "暂无可信主机。先完成一次可信连接。\n当前：${message.orEmpty()}",
                    color = UiColors.warningColor.copy(alpha = 0.88f),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(horizontal = 4.dp),
                )
            } else {
                // The list is capped at 470dp, so longer lists scroll inside the sheet while the
                // close button stays below them.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 470.dp),
                ) {
                    // pinKey is the item key, so one list must not contain the same pin key twice,
                    // because LazyColumn rejects duplicate keys. The key also keeps each row's
                    // identity stable when items are removed.
                    items(hosts, key = { it.pinKey }) { host ->
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(1.dp, UiColors.warningColor.copy(alpha = 0.88f), RoundedCornerShape(16.dp))
                                .background(
                                    if (host.isBanned) {
                                        // Banned rows get a denser background, alpha 0.54 instead
                                        // of 0.42, to set them apart.
                                        UiColors.secondaryColor.copy(alpha = 0.54f)
                                    } else {
                                        UiColors.secondaryColor.copy(alpha = 0.42f)
                                    },
                                    RoundedCornerShape(16.dp),
                                )
                                .padding(12.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(3.dp),
                                ) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    ) {
                                        Text(
                                            text = host.hostName,
                                            color = if (host.isBanned) UiColors.mutedRedColor else UiColors.warningColor,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold,
                                        )
                                        // Banned takes precedence over pinned, so a record that is
                                        // both banned and pinned reads as banned.
                                        val statusText = if (host.isBanned) {
                                            "用户已封禁"
                                        } else if (host.isPinned) {
                                            "已保存"
                                        } else {
                                            "未保存"
                                        }
                                        // Only the banned state changes the tint; saved and
                                        // unsaved rows both use warningColor, so the text alone
                                        // tells them apart.
                                        val statusTint = if (host.isBanned) {
                                            UiColors.mutedRedColor
                                        } else if (host.isPinned) {
                                            UiColors.warningColor
                                        } else {
                                            UiColors.warningColor
                                        }
                                        // The chip background is the same tint at 20% alpha, and
                                        // the 999dp radius fully rounds the chip's ends whatever
                                        // its height.
                                        Text(
                                            text = statusText,
                                            color = statusTint,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            modifier = Modifier
                                                .background(statusTint.copy(alpha = 0.2f), RoundedCornerShape(999.dp))
                                                .padding(horizontal = 8.dp, vertical = 2.dp),
                                        )
                                    }
                                    Text(
                                        text = host.pinKey,
                                        color = UiColors.mutedTextColor,
                                        fontSize = 11.sp,
                                    )
                                    // Shows the first 10 characters of the fingerprint, while the
                                    // copy icon copies the full certFingerprint.
                                    Text(
                                        text = "fp ${shortFingerprint(host.certFingerprint)}",
                                        color = UiColors.warningColor,
                                        fontSize = 10.sp,
                                    )
                                    // A known keyId is shown as it is. When keyId is null, only
                                    // shadow records get the pending line, and other records show
                                    // no key line at all.
                                    if (host.keyId != null) {
                                        Text(
                                            text = "key ${host.keyId}",
                                            color = UiColors.mutedTerminalTextColor,
                                            fontSize = 10.sp,
                                        )
                                    } else if (host.isShadow) {
                                        Text(
                                            text = "key pending: 等待自动同步",
                                            color = UiColors.warningTransferColor,
                                            fontSize = 10.sp,
                                        )
                                    }
                                    // lastUsedAt is inserted through string interpolation with no
                                    // formatting here.
                                    Text(
                                        text = "最近使用：${host.lastUsedAt}",
                                        color = UiColors.mutedTerminalTextColor,
                                        fontSize = 10.sp,
                                    )
                                    // Only banned rows show this note, which adds the consequence
                                    // of the ban to the chip's status.
                                    if (host.isBanned) {
                                        Text(
                                            text = "用户封禁：已退出登录，不自动回连",
                                            color = UiColors.mutedRedColor,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.SemiBold,
                                        )
                                    }
                                }

                                Icon(
                                    imageVector = Icons.Default.ContentCopy,
                                    contentDescription = "复制指纹",
                                    tint = UiColors.accentColor,
                                    modifier = Modifier
                                        .size(20.dp)
                                        .clickable {
                                            // Copies the full fingerprint and then marks this row
                                            // so its copied note appears; copying another row
                                            // moves the note there.
                                            copyToClipboard(
                                                context = context,
                                                label = "主机指纹",
                                                text = host.certFingerprint,
                                            )
                                            copiedFingerprint = "${host.hostName}:${host.pinKey}"
                                        },
                                )
                                // Tapping delete only stages the host in pendingRemoval, and
                                // nothing is removed until the dialog below is confirmed.
                                Icon(
                                    imageVector = Icons.Default.Delete,
                                    contentDescription = "取消已保存主机",
                                    tint = UiColors.warningColor,
                                    modifier = Modifier
                                        .size(20.dp)
                                        .clickable { pendingRemoval = host },
                                )
                            }

                            // Compares against the same hostName:pinKey string built when copying,
                            // so the note follows the row, not the fingerprint value.
                            if (copiedFingerprint == "${host.hostName}:${host.pinKey}") {
                                Text(
                                    text = "指纹已复制",
                                    color = UiColors.successColor,
                                    fontSize = 10.sp,
                                )
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(4.dp))
            // The close button goes through onDismiss just like a swipe or an outside tap, so the
            // caller hides the sheet in one place.
            Button(onClick = onDismiss) {
                Text("关闭")
            }
        }
    }

    // The dialog captures the staged host as pending, so its title and its callback refer to the
    // same record even if hosts changes while the dialog is open. Confirm clears pendingRemoval
    // before calling onRemoveHostTrust. The sheet never edits hosts itself, so a row disappears
    // only when the caller passes a new list.
    pendingRemoval?.let { pending ->
        AlertDialog(
            onDismissRequest = { pendingRemoval = null },
            title = {
                Text(
                    text = "取消已保存主机：${pending.hostName}？",
                    fontWeight = FontWeight.SemiBold,
                )
            },
            text = {
                Text(
                    text =
                        "操作将删除本地已保存的主机记录。\n" +
                            "删除后该主机会从“已保存=1”列表移除；如需再次连接，可再次完成可信建立。",
                )
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        pendingRemoval = null
                        onRemoveHostTrust(pending)
                    },
                ) {
                    Text("保存取消")
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingRemoval = null }) {
                    Text("保持已保存")
                }
            },
            containerColor = UiColors.secondaryColor,
            titleContentColor = UiColors.warningColor,
            textContentColor = UiColors.successColor,
        )
    }
}

/**
 * Returns the first 10 characters of a fingerprint that is at least 10 long, so "abcdefghijkl"
 * becomes "abcdefghij". Shorter non-blank values pass through whole, and empty or whitespace-only
 * ones become the unknown placeholder. A whitespace-only value of 10 or more characters is cut
 * rather than replaced.
 */
internal fun shortFingerprint(fingerprint: String): String {
    return if (fingerprint.length >= 10) fingerprint.substring(0, 10) else fingerprint.ifBlank { "未知" }
}
