/*
 * Builds the in-session settings and diagnostics bottom sheets and the row widgets they are drawn
 * from. SessionSettingsSheet owns the open/closed flags for its pickers and dialogs, plus the
 * system command awaiting confirmation. It hands these and every callback to
 * SessionSettingsContent, and it draws the window picker and the confirmation dialog itself
 * whenever those states are set. Both sheet bodies are ColumnScope extensions that call the Java
 * lambdas of the same names and run the returned Function3 in the current scope and composer. The
 * private rows take their colours from the Trendy palette read from UiColors, and the public
 * Recompose, Forward and Default functions expose them again: the @Composable ones for composable
 * callers, and the Default ones for callers that hold only a Composer.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.rounded.UnfoldMore
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remote.ScreenMode
import app.remote.SessionDiagnosticsSnapshot
import com.quarivan.android.protocol.HostShortcutAction
import java.util.Locale

/**
 * Full-height settings sheet. State that must outlive the body (picker flags and the pending
 * command) is remembered here and passed down as MutableState, so the body can open a dialog by
 * writing to it. onSelectShareWindow and onSendSystemCommand are not passed to the body; they are
 * called only from the two dialogs drawn below the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionSettingsSheet(
    ui: SessionUiState,
    autoPipEnabled: Boolean,
    privacyOnConnect: Boolean,
    lockOnDisconnect: Boolean,
    orientationPreference: String,
    mapCtrlToCommandOnMac: Boolean,
    gamepadEnabled: Boolean,
    privacyScreenEnabled: Boolean,
    onSelectScreenMode: (ScreenMode) -> Unit,
    onToggleHideMenuBar: () -> Unit,
    onTogglePrivacyOnConnect: (Boolean) -> Unit,
    onToggleLockOnDisconnect: (Boolean) -> Unit,
    onSelectOrientation: (String) -> Unit,
    onToggleAutoResolution: () -> Unit,
    onToggle120Hz: () -> Unit,
    onSwitchDisplay: (Long) -> Unit,
    onRequestWindowList: () -> Unit,
    onSelectShareWindow: (Long) -> Unit,
    onTogglePrivacyScreen: () -> Unit,
    onToggleAutoPip: (Boolean) -> Unit,
    onSelectLoupe: (Boolean) -> Unit,
    onToggleLocalCursor: (Boolean) -> Unit,
    onToggleMapCtrlToCommandOnMac: (Boolean) -> Unit,
    onOpenGestureGuide: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleMic: () -> Unit,
    onPushClipboard: () -> Unit,
    onToggleColorMode444: () -> Unit,
    onToggleHDR10: () -> Unit,
    onToggleGamepad: () -> Unit,
    onCreateVirtualDisplay: (Int, Int, Boolean) -> Unit,
    onDestroyVirtualDisplay: () -> Unit,
    onForceKeyframe: () -> Unit,
    onOpenDiagnostics: () -> Unit,
    onSendSystemCommand: (String) -> Unit,
    onExtraAction: (HostShortcutAction) -> Unit = {},
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-expanded
    // resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // These flags are remembered in this composable, so they survive recomposition but reset to
    // false whenever the sheet leaves the composition. Only showWindowPicker is read in this
    // function; the other flags are passed to the body.
    val showScreenModePicker = remember { mutableStateOf(false) }
    val showOrientationPicker = remember { mutableStateOf(false) }
    val showDisplayPicker = remember { mutableStateOf(false) }
    val showVirtualDisplayDialog = remember { mutableStateOf(false) }
    // The window picker is the only flag drawn from this function, because its dialog sits outside
    // the ModalBottomSheet content.
    val showWindowPicker = remember { mutableStateOf(false) }
    // System command waiting for confirmation, null when no dialog is shown
    val pendingSystemCommand = remember { mutableStateOf<String?>(null) }
    // With dragHandle = null, no handle bar is drawn at the top. The sheet closes through
    // onDismissRequest, and the body also receives onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = TrendyBackground,
        contentColor = TrendyPrimaryText,
        dragHandle = null
    ) {
        // Arguments are named here, so their order does not matter. The body receives the
        // MutableState objects themselves, not their values, so that its writes reach the dialogs
        // below.
        SessionSettingsContent(
            onDismiss = onDismiss,
            ui = ui,
            onToggleHideMenuBar = onToggleHideMenuBar,
            showScreenModePicker = showScreenModePicker,
            onSelectScreenMode = onSelectScreenMode,
            privacyOnConnect = privacyOnConnect,
            onTogglePrivacyOnConnect = onTogglePrivacyOnConnect,
            lockOnDisconnect = lockOnDisconnect,
            onToggleLockOnDisconnect = onToggleLockOnDisconnect,
            onToggleAutoResolution = onToggleAutoResolution,
            onToggle120Hz = onToggle120Hz,
            onRequestWindowList = onRequestWindowList,
            onTogglePrivacyScreen = onTogglePrivacyScreen,
            privacyScreenEnabled = privacyScreenEnabled,
            autoPipEnabled = autoPipEnabled,
            onToggleAutoPip = onToggleAutoPip,
            orientationPreference = orientationPreference,
            showOrientationPicker = showOrientationPicker,
            onSelectOrientation = onSelectOrientation,
            showDisplayPicker = showDisplayPicker,
            onSwitchDisplay = onSwitchDisplay,
            showWindowPicker = showWindowPicker,
            onToggleLocalCursor = onToggleLocalCursor,
            mapCtrlToCommandOnMac = mapCtrlToCommandOnMac,
            onToggleMapCtrlToCommandOnMac = onToggleMapCtrlToCommandOnMac,
            onOpenGestureGuide = onOpenGestureGuide,
            onSelectLoupe = onSelectLoupe,
            onToggleMute = onToggleMute,
            onToggleMic = onToggleMic,
            onPushClipboard = onPushClipboard,
            onToggleColorMode444 = onToggleColorMode444,
            onToggleHDR10 = onToggleHDR10,
            gamepadEnabled = gamepadEnabled,
            onToggleGamepad = onToggleGamepad,
            onDestroyVirtualDisplay = onDestroyVirtualDisplay,
            onForceKeyframe = onForceKeyframe,
            onOpenDiagnostics = onOpenDiagnostics,
            showVirtualDisplayDialog = showVirtualDisplayDialog,
            onCreateVirtualDisplay = onCreateVirtualDisplay,
            onExtraAction = onExtraAction,
            pendingSystemCommand = pendingSystemCommand
        )
    }
    // Drawn after the sheet, so the dialog opens in its own window above it. Choosing a window
    // calls onSelectShareWindow first and then closes the picker. Dismissing it only clears the
    // flag.
    if (showWindowPicker.value) {
        WindowSharePickerDialog(
            windows = ui.shareableWindows,
            selectedWindowId = ui.activeSharedWindowID,
            onRefresh = onRequestWindowList,
            onSelect = { windowId ->
                onSelectShareWindow(windowId)
                showWindowPicker.value = false
            },
            onDismiss = { showWindowPicker.value = false }
        )
    }
    // The value is read once so the lambdas below capture a non-null String. Later writes to
    // pendingSystemCommand do not change the command that confirm sends.
    val pendingCommand = pendingSystemCommand.value
    if (pendingCommand != null) {
        // Only the exact string "shutdown" gets the warning colour and the shutdown title. Any
        // other command gets the generic title and the accent colour.
        val isShutdown = pendingCommand == "shutdown"
        // Tapping outside the dialog or pressing cancel clears the pending command without sending
        // it. Confirm also clears it, and it does so before calling onSendSystemCommand, so the
        // dialog closes even if that call throws.
        AlertDialog(
            onDismissRequest = { pendingSystemCommand.value = null },
            confirmButton = {
                TextButton(onClick = {
                    pendingSystemCommand.value = null
                    onSendSystemCommand(pendingCommand)
                }) {
                    Text("确认", color = if (isShutdown) TrendyWarning else TrendyAccent)
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingSystemCommand.value = null }) {
                    Text("取消", color = TrendyTertiaryText)
                }
            },
            title = { Text(if (isShutdown) "确认关机？" else "确认执行此操作？") },
            text = { Text("远程电脑将立即执行此操作。") },
            containerColor = TrendySurface,
            titleContentColor = TrendyPrimaryText,
            textContentColor = TrendyTertiaryText
        )
    }
}

/**
 * Diagnostics sheet. It reads state.diagnostics once per composition and passes it alongside the
 * full state, so the body gets the snapshot and the state from the same recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiagnosticsSheet(
    state: SessionUiState,
    onExportLogs: () -> Unit,
    onDismiss: () -> Unit
) {
    // Like the settings sheet, this one opens fully expanded. Unlike it, it shows the default drag
    // handle.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val diagnostics = state.diagnostics
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = TrendyBackground,
        contentColor = TrendyPrimaryText,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // Named arguments are used here. The body forwards them positionally in a different order.
        DiagnosticsSheetContent(
            state = state,
            diagnostics = diagnostics,
            onExportLogs = onExportLogs,
            onDismiss = onDismiss
        )
    }
}

/**
 * Header with a centred title and a pill-shaped done button at the end. The enabled flag only
 * switches the pill between accent fill and dark fill; onDone still fires on every tap either way.
 */
@Composable
fun SheetHeaderBar(
    title: String,
    doneLabel: String = "完成",
    enabled: Boolean = false,
    onDone: () -> Unit
) {
    // Both children are aligned inside one Box, so a long title can run under the done pill.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Text(
            title,
            modifier = Modifier.align(Alignment.Center),
            color = TrendyPrimaryText,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The clip comes before the background and the border, so both follow the circle shape.
        // The semantics label repeats doneLabel for accessibility services.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clip(CircleShape)
                .background(if (enabled) TrendyAccent else Color(0xFF1F221D))
                .border(0.8.dp, if (enabled) TrendyAccent else TrendyBorder, CircleShape)
                .clickable(onClick = onDone)
                .padding(horizontal = 16.dp, vertical = 7.dp)
                .semantics { contentDescription = doneLabel }
        ) {
            Text(
                doneLabel,
                color = if (enabled) TrendyBackground else TrendyPrimaryText,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * A caption above a grouped card, with an 8dp gap. The content lambda runs inside
 * GroupedSettingsCard's Column, so its rows stack vertically.
 */
@Composable
private fun SettingsSectionBlock(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            title,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = TrendyTertiaryText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        GroupedSettingsCard(content = content)
    }
}

/**
 * Rounded card holding a group of rows. The clip is applied before the background so the fill
 * takes the 18dp corners. The border uses the same shape, so its outline matches.
 */
@Composable
private fun GroupedSettingsCard(
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFF1A1C18))
            .border(0.75.dp, Color.White.copy(alpha = 0.06f), RoundedCornerShape(18.dp)),
        content = content
    )
}

/**
 * A hairline separator inset 16dp from the start, which matches the 16dp horizontal padding of the
 * rows it separates.
 */
@Composable
private fun SettingsDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .height(0.6.dp)
            .background(Color.White.copy(alpha = 0.08f))
    )
}

/**
 * A switch row with no state of its own. A tap on the row sends !checked, and the Switch sends its
 * new value. The visible state changes only when the caller feeds a new checked value back in.
 */
@Composable
private fun SettingsToggleRow(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, color = TrendyPrimaryText, fontSize = 15.sp)
            // The subtitle is drawn only when it is non-null and holds a non-space character, so
            // null, "" and "  " all give a title-only row.
            if (subtitle != null && !subtitle.isBlank()) {
                Text(subtitle, color = TrendyTertiaryText, fontSize = 12.sp, lineHeight = 16.sp)
            }
        }
        // The unchecked border is transparent, so an off switch shows only its track colour.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFF34C759),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFF393B36),
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}

/**
 * Row that leads elsewhere, with its current value shown before a chevron. When highlighted is
 * set, the value switches to 12sp monospace; otherwise it uses 14sp in the default font.
 */
@Composable
private fun SettingsNavigationRow(
    title: String,
    subtitle: String,
    highlighted: Boolean = false,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, color = TrendyPrimaryText, fontSize = 15.sp)
        // The weighted spacer pushes the value and chevron to the end. A long value is cut to one
        // line with an ellipsis.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            subtitle,
            color = TrendySecondaryText,
            fontSize = if (highlighted) 12.sp else 14.sp,
            fontFamily = if (highlighted) TrendyMonospace else null,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(Icons.Default.ChevronRight, null, modifier = Modifier.size(18.dp), tint = TrendyTertiaryText)
    }
}

/**
 * A row that opens a choice. The title takes all free width by weight, and the current value sits
 * before an up/down icon, cut to one line.
 */
@Composable
private fun SettingsPickerRow(
    title: String,
    value: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f), color = TrendyPrimaryText, fontSize = 15.sp)
        Text(value, color = TrendySecondaryText, fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        Icon(Icons.Rounded.UnfoldMore, null, modifier = Modifier.size(16.dp), tint = TrendyTertiaryText)
    }
}

/**
 * A tappable action row whose title is in the accent colour unless titleColor is given. The row is
 * clickable whether or not enabled is set; enabled only adds the trailing chevron.
 */
@Composable
private fun SettingsActionRow(
    title: String,
    subtitle: String? = null,
    titleColor: Color = TrendyAccent,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, color = titleColor, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            // Uses the same non-null, non-blank test as SettingsToggleRow.
            if (subtitle != null && !subtitle.isBlank()) {
                Text(subtitle, color = TrendyTertiaryText, fontSize = 12.sp, lineHeight = 16.sp)
            }
        }
        // Trailing chevron for rows that open another screen
        if (enabled) {
            Icon(Icons.Default.ChevronRight, null, modifier = Modifier.size(18.dp), tint = TrendyTertiaryText)
        }
    }
}

/**
 * One segment of a segmented control. When unselected, it has no fill, a zero-width transparent
 * border and tertiary text. When selected, it gets a dark fill, an accent border at 45% alpha and
 * semibold accent text.
 */
@Composable
private fun SettingsSegmentChip(
    label: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, so a weight or width from the caller shapes the chip
    // before the fixed 34dp height. The clip comes before the background to round the fill.
    Box(
        modifier = modifier
            .height(34.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) Color(0xFF2B2E28) else Color.Transparent)
            .border(
                if (selected) 0.8.dp else 0.dp,
                if (selected) TrendyAccent.copy(alpha = 0.45f) else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = if (selected) TrendyAccent else TrendyTertiaryText,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}

/**
 * The label is placed above its value. The value has no line limit, so long values wrap instead of
 * being cut.
 */
@Composable
private fun DiagnosticsStackedRow(label: String, value: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(label, color = TrendyPrimaryText, fontSize = 15.sp)
        Text(value, color = TrendySecondaryText, fontSize = 13.sp, fontFamily = TrendyMonospace)
    }
}

/**
 * The label and value share one line. The value is right-aligned and ellipsized, so the label is
 * never pushed off.
 */
@Composable
private fun DiagnosticsLabeledRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = TrendyPrimaryText, fontSize = 15.sp)
        Spacer(modifier = Modifier.weight(1f))
        Text(
            value,
            color = TrendySecondaryText,
            fontSize = 13.5.sp,
            fontFamily = TrendyMonospace,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The decoder row has a fixed heading on the left, with label shown at the right. showSpinner only
 * turns that label from accent to warning colour; no progress indicator is drawn.
 */
@Composable
private fun DiagnosticsDecoderRow(
    label: String,
    value: String,
    showSpinner: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("解码", color = TrendyPrimaryText, fontSize = 15.sp)
            Spacer(modifier = Modifier.weight(1f))
            Text(
                label,
                color = if (showSpinner) TrendyWarning else TrendyAccent,
                fontSize = 13.5.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = TrendyMonospace,
                textAlign = TextAlign.End
            )
        }
        // The detail line appears only when value is not blank, and it is cut to one line.
        if (!value.isBlank()) {
            Text(
                value,
                color = TrendyTertiaryText,
                fontSize = 12.sp,
                fontFamily = TrendyMonospace,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * A dialog listing shareable windows. LaunchedEffect(Unit) runs onRefresh once each time the
 * dialog enters the composition, and the title's refresh button can call it again. The list
 * redraws from whatever windows the caller passes next.
 */
@Composable
private fun WindowSharePickerDialog(
    windows: List<ShareableWindowItem>,
    selectedWindowId: Long?,
    onRefresh: () -> Unit,
    onSelect: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    // Ask the host for a fresh window list when the picker opens
    LaunchedEffect(Unit) {
        onRefresh()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("完成", color = TrendyAccent)
            }
        },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("共享窗口")
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = onRefresh) {
                    Text("刷新", color = TrendyAccent)
                }
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // An empty list shows no rows, only the title and the done button. A row is
                // highlighted when its windowID equals selectedWindowId; a null selection
                // highlights none.
                windows.forEach { window ->
                    val selected = window.windowID == selectedWindowId
                    Text(
                        window.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(window.windowID) }
                            .padding(vertical = 10.dp),
                        color = if (selected) TrendyAccent else TrendyPrimaryText,
                        fontSize = 14.sp
                    )
                }
            }
        },
        containerColor = TrendySurface,
        titleContentColor = TrendyPrimaryText,
        textContentColor = TrendyTertiaryText
    )
}

/**
 * One row of the latency table: a flexible monospace label followed by three fixed 54dp
 * right-aligned columns, so the values line up across rows.
 */
@Composable
private fun LatencyTableRow(
    label: String,
    v1: String,
    v2: String,
    v3: String,
    header: Boolean = false,
    emphasized: Boolean = false
) {
    // emphasized takes priority over header. A row with both set is drawn in the accent colour.
    val textColor = when {
        emphasized -> TrendyAccent
        header -> TrendyTertiaryText
        else -> TrendyPrimaryText
    }
    // Semibold applies when either flag is set. Only a plain row uses normal weight.
    val fontWeight = if (!header && !emphasized) FontWeight.Normal else FontWeight.SemiBold
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 12.5.sp,
            fontWeight = fontWeight,
            fontFamily = TrendyMonospace
        )
        // The three values are drawn in the order v1, v2, v3, matching the P50, P90 and P99 header
        // columns.
        listOf(v1, v2, v3).forEach { value ->
            Text(
                value,
                modifier = Modifier.width(54.dp),
                color = textColor,
                fontSize = 12.5.sp,
                fontWeight = fontWeight,
                fontFamily = TrendyMonospace,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Turns three percentile values into a table row at one decimal place. For example, p50 = 7.06
 * shows as "7.1".
 */
@Composable
private fun LatencyMetricRow(
    label: String,
    p50: Double,
    p90: Double,
    p99: Double,
    highlighted: Boolean = false
) {
    // Locale.US keeps the decimal point as "." on every device. A locale with a decimal comma
    // would otherwise print "7,1".
    LatencyTableRow(
        label = label,
        v1 = "%.1f".format(Locale.US, p50),
        v2 = "%.1f".format(Locale.US, p90),
        v3 = "%.1f".format(Locale.US, p99),
        header = false,
        emphasized = highlighted
    )
}

// The sheet palette, as UiColors holds it for the Java lambdas.
internal val TrendyBackground = Color(UiColors.primaryColor.toULong())
/**
 * Each UiColors value is converted to ULong and used as Compose's raw packed colour value, not as
 * an ARGB int. These are top-level vals, so they are read once, when the file's class is
 * initialised.
 */
internal val TrendySurface = Color(UiColors.secondaryColor.toULong())
internal val TrendyPrimaryText = Color(UiColors.warningColor.toULong())
internal val TrendySecondaryText = Color(UiColors.successColor.toULong())
internal val TrendyTertiaryText = Color(UiColors.accentColor.toULong())
internal val TrendyAccent = Color(UiColors.infoColor.toULong())
internal val TrendyWarning = Color(UiColors.textColor.toULong())
internal val TrendyBorder = Color(UiColors.outlineColor.toULong())
/**
 * A getter, not a stored val, so every read calls UiColors.getGradientBrushTwo() again.
 */
internal val TrendyMonospace: FontFamily get() = UiColors.getGradientBrushTwo()

/** Body of the settings sheet: the Java lambda SessionSettingsSheet, argument for argument. */
@Composable
fun ColumnScope.SessionSettingsContent(
    onDismiss: () -> Unit,
    ui: SessionUiState,
    onToggleHideMenuBar: () -> Unit,
    showScreenModePicker: MutableState<Boolean>,
    onSelectScreenMode: (ScreenMode) -> Unit,
    privacyOnConnect: Boolean,
    onTogglePrivacyOnConnect: (Boolean) -> Unit,
    lockOnDisconnect: Boolean,
    onToggleLockOnDisconnect: (Boolean) -> Unit,
    onToggleAutoResolution: () -> Unit,
    onToggle120Hz: () -> Unit,
    onRequestWindowList: () -> Unit,
    onTogglePrivacyScreen: () -> Unit,
    privacyScreenEnabled: Boolean,
    autoPipEnabled: Boolean,
    onToggleAutoPip: (Boolean) -> Unit,
    orientationPreference: String,
    showOrientationPicker: MutableState<Boolean>,
    onSelectOrientation: (String) -> Unit,
    showDisplayPicker: MutableState<Boolean>,
    onSwitchDisplay: (Long) -> Unit,
    showWindowPicker: MutableState<Boolean>,
    onToggleLocalCursor: (Boolean) -> Unit,
    mapCtrlToCommandOnMac: Boolean,
    onToggleMapCtrlToCommandOnMac: (Boolean) -> Unit,
    onOpenGestureGuide: () -> Unit,
    onSelectLoupe: (Boolean) -> Unit,
    onToggleMute: () -> Unit,
    onToggleMic: () -> Unit,
    onPushClipboard: () -> Unit,
    onToggleColorMode444: () -> Unit,
    onToggleHDR10: () -> Unit,
    gamepadEnabled: Boolean,
    onToggleGamepad: () -> Unit,
    onDestroyVirtualDisplay: () -> Unit,
    onForceKeyframe: () -> Unit,
    onOpenDiagnostics: () -> Unit,
    showVirtualDisplayDialog: MutableState<Boolean>,
    onCreateVirtualDisplay: (Int, Int, Boolean) -> Unit,
    onExtraAction: (HostShortcutAction) -> Unit,
    pendingSystemCommand: MutableState<String?>
) {
    // The arguments are positional and follow this function's own parameter order. Swapping two of
    // the same type, such as two Boolean flags or two () -> Unit callbacks, would still compile
    // but would wire the wrong control. The returned Function3 then runs in this ColumnScope with
    // the current composer.
    SessionSettingsSheet(
        onDismiss, ui, onToggleHideMenuBar, showScreenModePicker, onSelectScreenMode, privacyOnConnect,
        onTogglePrivacyOnConnect, lockOnDisconnect, onToggleLockOnDisconnect, onToggleAutoResolution, onToggle120Hz,
        onRequestWindowList, onTogglePrivacyScreen, privacyScreenEnabled, autoPipEnabled, onToggleAutoPip,
        orientationPreference, showOrientationPicker, onSelectOrientation, showDisplayPicker, onSwitchDisplay,
        showWindowPicker, onToggleLocalCursor, mapCtrlToCommandOnMac, onToggleMapCtrlToCommandOnMac,
        onOpenGestureGuide, onSelectLoupe, onToggleMute, onToggleMic, onPushClipboard, onToggleColorMode444,
        onToggleHDR10, gamepadEnabled, onToggleGamepad, onDestroyVirtualDisplay, onForceKeyframe, onOpenDiagnostics,
        showVirtualDisplayDialog, onCreateVirtualDisplay, onExtraAction, pendingSystemCommand
    ).invokeIn(this, currentComposer)
}

/** Body of the diagnostics sheet: the Java lambda DiagnosticsSheetContent. */
@Composable
fun ColumnScope.DiagnosticsSheetContent(
    state: SessionUiState,
    diagnostics: SessionDiagnosticsSnapshot,
    onExportLogs: () -> Unit,
    onDismiss: () -> Unit
) {
    // Unlike this function's parameters, the positional order here puts both callbacks first, then
    // the state and the snapshot.
    DiagnosticsSheetContent(onExportLogs, onDismiss, state, diagnostics).invokeIn(this, currentComposer)
}

// Through Function3's invoke: the Compose plugin would add a composer to the typed @Composable one.
@Suppress("UNCHECKED_CAST")
private fun Function3<*, *, *, *>.invokeIn(scope: ColumnScope, composer: Composer) {
    // A star-projected Function3 cannot be invoked with arguments, so it is viewed as one over
    // Any? first. The scope goes first, then the composer, then the literal 0.
    unchecked<Function3<Any?, Any?, Any?, Any?>>().invoke(scope, composer, 0)
}

// The rows under the names the Java lambdas call. "Default" forms take the composer alone.
internal fun Composer.composeDefault(content: @Composable () -> Unit) {
    // The composable lambda is called directly as a two-argument function of this composer and 1.
    // composeDefault is not itself @Composable, so code that holds only a Composer can use it.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

// The Java lambdas hand in ComposableLambda, a Function3 of Any?, hence the star-projected type. A plain
// unchecked cast: a cast to a function type checks the arity, and ComposableLambda reports 2.
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.unchecked(): T = this as T

/**
 * Views the Function3 as ColumnScope content through unchecked. Nothing here checks its parameter
 * types, so callers must pass a lambda built as ColumnScope content.
 */
internal fun Function3<*, *, *, *>.columnContent(): @Composable ColumnScope.() -> Unit = unchecked()

/**
 * A section block for composable callers that hold the content only as a raw Function3.
 */
@Composable
fun ForwardSettingsSectionBlock(title: String, content: Function3<*, *, *, *>) =
    SettingsSectionBlock(title, content.columnContent())

@Composable
fun RecomposeGroupedSettingsCard(content: Function3<*, *, *, *>) = GroupedSettingsCard(content.columnContent())

/**
 * The same card as RecomposeGroupedSettingsCard, for callers that hold only a Composer. The
 * content goes through the same columnContent view.
 */
fun DefaultGroupedSettingsCard(content: Function3<*, *, *, *>, composer: Composer) =
    composer.composeDefault { GroupedSettingsCard(content.columnContent()) }

@Composable
fun RecomposeSettingsDivider() = SettingsDivider()

/**
 * From Java, this is called under the name SettingsDivider, with the Composer as its only
 * argument. The body is the same as DefaultSettingsDivider below.
 */
@JvmName("SettingsDivider")
fun DefaultSettingsDividerForm(composer: Composer) = composer.composeDefault { SettingsDivider() }

fun DefaultSettingsDivider(composer: Composer) = composer.composeDefault { SettingsDivider() }

@Composable
fun RecomposeSettingsToggleRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SettingsToggleRow(title, subtitle, checked, onCheckedChange)

/**
 * Composer-only form of the toggle row. The caller must still feed checked back in for the switch
 * to move.
 */
fun DefaultSettingsToggleRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer) =
    composer.composeDefault { SettingsToggleRow(title, subtitle, checked, onCheckedChange) }

/**
 * Another name for the same toggle row, with exactly the same body as DefaultSettingsToggleRow.
 */
fun SettingsSwitchRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer) =
    composer.composeDefault { SettingsToggleRow(title, subtitle, checked, onCheckedChange) }

/**
 * From Java, this is called under the name SettingsPickerRow. It draws the same row as
 * DefaultSettingsPickerRow below.
 */
@JvmName("SettingsPickerRow")
fun DefaultSettingsPickerRowForm(title: String, value: String, onClick: () -> Unit, composer: Composer) =
    composer.composeDefault { SettingsPickerRow(title, value, onClick) }

fun DefaultSettingsPickerRow(title: String, value: String, onClick: () -> Unit, composer: Composer) =
    composer.composeDefault { SettingsPickerRow(title, value, onClick) }

/**
 * Exposes the navigation row under this name. The default for highlighted is kept, so the value
 * shows in the normal font unless asked otherwise.
 */
@Composable
fun SettingsValueRow(title: String, subtitle: String, highlighted: Boolean = false, onClick: () -> Unit) =
    SettingsNavigationRow(title, subtitle, highlighted, onClick)

/**
 * Takes titleColor as a Long so callers can pass a UiColors value. It goes through the same packed
 * ULong conversion as the palette, and the default, UiColors.infoColor, is the same source
 * TrendyAccent uses.
 */
@Composable
fun ForwardSettingsActionRow(
    title: String,
    subtitle: String? = null,
    titleColor: Long = UiColors.infoColor,
    enabled: Boolean = false,
    onClick: () -> Unit
) = SettingsActionRow(title, subtitle, Color(titleColor.toULong()), enabled, onClick)

/**
 * Forwards the caller's modifier unchanged, so weight and width still apply to the chip.
 */
@Composable
fun RecomposeSettingsSegmentChip(label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    SettingsSegmentChip(label, selected, modifier, onClick)

@Composable
fun RecomposeDiagnosticsStackedRow(label: String, value: String) = DiagnosticsStackedRow(label, value)

@Composable
fun RecomposeDiagnosticsLabeledRow(label: String, value: String) = DiagnosticsLabeledRow(label, value)

/**
 * showSpinner passes straight through and only selects the label colour.
 */
@Composable
fun RecomposeDiagnosticsDecoderRow(label: String, value: String, showSpinner: Boolean) =
    DiagnosticsDecoderRow(label, value, showSpinner)

/**
 * Each time this enters the composition, the picker calls onRefresh once through its
 * LaunchedEffect.
 */
@Composable
fun RecomposeWindowSharePickerDialog(
    windows: List<ShareableWindowItem>,
    selectedWindowId: Long?,
    onRefresh: () -> Unit,
    onSelect: (Long) -> Unit,
    onDismiss: () -> Unit
) = WindowSharePickerDialog(windows, selectedWindowId, onRefresh, onSelect, onDismiss)

/**
 * Draws only the table's header row, with the stage label and the P50, P90 and P99 column titles.
 * Because header = true, it uses the tertiary colour in semibold.
 */
fun DefaultLatencyTableRow(composer: Composer) =
    composer.composeDefault { LatencyTableRow("阶段", "P50", "P90", "P99", header = true) }

/**
 * Same row as RecomposeLatencyMetricRow below; both pass every argument unchanged.
 */
@Composable
fun ForwardLatencyMetricRow(label: String, p50: Double, p90: Double, p99: Double, highlighted: Boolean = false) =
    LatencyMetricRow(label, p50, p90, p99, highlighted)

@Composable
fun RecomposeLatencyMetricRow(label: String, p50: Double, p90: Double, p99: Double, highlighted: Boolean = false) =
    LatencyMetricRow(label, p50, p90, p99, highlighted)
