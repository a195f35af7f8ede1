/*
 * Shows a modal bottom sheet of gesture hints with a two-segment switcher between Direct and Loupe
 * modes. The selected tab lives in a remembered state that the segments write to. Reading that
 * state, together with accuracyBoost, picks one of three fixed six-entry hint lists, which are
 * then drawn as title and detail text pairs. The segment pill is private, and two public wrappers
 * pass their arguments straight through to it.
 */
@file:JvmName("GestureGuideSheetKt")

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remote.GestureGuideItem
import app.remote.GestureIcon
import app.remote.GestureMode

/**
 * Bottom-sheet gesture cheat sheet with a Direct ⇄ Loupe segmented control, so both
 * gesture sets stay reachable.
 *
 * [inTerminal] only steers which mode the segmented control lands on first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GestureGuideSheet(
    inTerminal: Boolean,
    /**
     * Picks which of the two Direct-mode lists is shown; the Loupe list does not depend on it.
     */
    accuracyBoost: Boolean,
    onDone: () -> Unit,
) {
    // Skip the half-expanded state so the sheet opens fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Initial tab follows the current canvas mode; user can flip without leaving the sheet.
    val tab = remember(inTerminal) {
        // A MutableState so that a segment click writing tab.value recomposes the sheet. Because
        // it is keyed on inTerminal, a change in that flag replaces the state and drops the user's
        // manual tab choice.
        androidx.compose.runtime.mutableStateOf(
            if (inTerminal) GestureMode.LOUPE else GestureMode.DIRECT,
        )
    }
    // Reading the state here subscribes this composition to it, so the list below is recomputed
    // whenever the tab flips.
    val active = tab.value
    // The list is rebuilt only when the tab or accuracyBoost changes. For example, DIRECT with
    // accuracyBoost true gives the second list, and LOUPE gives the first list whatever
    // accuracyBoost is.
    val items = remember(active, accuracyBoost) {
        if (active == GestureMode.LOUPE) {
            // The Loupe list is built around press-aim-release with the magnifier, plus tap,
            // two-finger right click, scroll, pinch and the keyboard key.
            listOf(
                GestureGuideItem(
                    GestureIcon.MAGNIFIER, "按住瞄准，松手点击",
                    "手指上方出现局部放大镜，拖动对准十字中心，松手精确左键单击",
                ),
                GestureGuideItem(
                    GestureIcon.TAP, "轻点 / 双击",
                    "在手指位置快速左键单击；连点两下完成双击",
                ),
                GestureGuideItem(
                    GestureIcon.RIGHT_CLICK, "双指轻点",
                    "打开右键上下文菜单",
                ),
                GestureGuideItem(
                    GestureIcon.SCROLL, "双指滑动",
                    "上下或左右平滑滚动光标下的窗口内容",
                ),
                GestureGuideItem(
                    GestureIcon.PINCH_PAN, "捏合缩放",
                    "双指捏合放大到 4 倍看清小字，拖动平移画布",
                ),
                GestureGuideItem(
                    GestureIcon.KEYBOARD, "键盘与速发条",
                    "点右侧键盘键呼出系统输入法；长按打开语音与多行速发条",
                ),
            )
        } else if (accuracyBoost) {
            // The accuracyBoost Direct list has no MAGNIFIER or KEYBOARD entry. In their place it
            // describes press-and-move dragging and the App switcher button.
            listOf(
                GestureGuideItem(
                    GestureIcon.TAP, "轻点",
                    "点在手指下的位置；连点两下是双击",
                ),
                GestureGuideItem(
                    GestureIcon.SCROLL, "单指滑动",
                    "滚动页面，松手带惯性；滚动中轻点即可停住",
                ),
                GestureGuideItem(
                    GestureIcon.DRAG_SELECT, "按住再移动",
                    "拖拽窗口、移动文件，或者拖动选中文字",
                ),
                GestureGuideItem(
                    GestureIcon.RIGHT_CLICK, "双指轻点",
                    "在当前位置打开右键菜单",
                ),
                GestureGuideItem(
                    GestureIcon.PINCH_PAN, "捏合 / 双指拖动",
                    "放大到 4 倍并平移画面细节",
                ),
                GestureGuideItem(
                    GestureIcon.APP_SWITCHER, "右边的 App 按钮",
                    "点开当前应用的窗口与快捷操作；点选图标或左右轻扫切换应用，长按打开全部 App（蜂窝视图）",
                ),
            )
        } else {
            // The plain Direct list brings back the MAGNIFIER entry, which notes that the
            // magnifier must first be turned on elsewhere, and the KEYBOARD entry with the
            // terminal shortcut bar.
            listOf(
                GestureGuideItem(
                    GestureIcon.TAP, "轻点",
                    "点在手指下的位置，适合平板与横屏大屏",
                ),
                GestureGuideItem(
                    GestureIcon.MAGNIFIER, "精准放大镜",
                    "在控制中心开启放大镜后，按住对准十字中心松手即点击",
                ),
                GestureGuideItem(
                    GestureIcon.SCROLL, "单指滑动",
                    "拖动或滚动当前窗口内容",
                ),
                GestureGuideItem(
                    GestureIcon.RIGHT_CLICK, "双指轻点",
                    "打开右键上下文菜单",
                ),
                GestureGuideItem(
                    GestureIcon.PINCH_PAN, "捏合 / 双指拖动",
                    "放大到 4 倍、平移画面查看小字",
                ),
                GestureGuideItem(
                    GestureIcon.KEYBOARD, "键盘与终端快捷栏",
                    "点击键盘键输入文字；前台为终端应用时底部自动弹出 Esc/Tab/方向键",
                ),
            )
        }
    }
    // Swiping down or tapping the scrim calls onDone, the only way this code closes the sheet.
    // With dragHandle null, no handle is drawn above the rounded top corners.
    ModalBottomSheet(
        onDismissRequest = onDone,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 28.dp,
            topEnd = 28.dp,
        ),
        containerColor = Color(UiColors.primaryColor.toULong()),
        contentColor = Color(UiColors.warningColor.toULong()),
        dragHandle = null,
    ) {
        // The 14.dp spacing separates the segment row from each hint block, and each hint block
        // from the next.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Each segment gets weight 1, so the segments split the row width equally.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Segments appear in the declaration order of GestureMode. DIRECT gets the
                // direct-touch label, and any other mode gets the magnifier label.
                for (mode in GestureMode.values()) {
                    GestureModeSegment(
                        title = if (mode == GestureMode.DIRECT) "直接触控" else "精准放大镜",
                        selected = tab.value == mode,
                        modifier = Modifier.weight(1f),
                        onClick = { tab.value = mode },
                    )
                }
            }
            // Every entry is composed at once in a plain Column. Each entry is a title above a
            // smaller detail line.
            items.forEach { item ->
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The title reuses warningColor, the same tone passed as the sheet's
                    // contentColor.
                    Text(item.title, color = Color(UiColors.warningColor.toULong()), fontSize = 15.sp)
                    // The detail line uses successColor at 12.sp with a 17.sp line height, so long
                    // wrapped descriptions stay readable.
                    Text(
                        item.detail,
                        color = Color(UiColors.successColor.toULong()),
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                    )
                }
            }
        }
    }
}

/**
 * The unselected pill has a transparent fill and a zero-width transparent border. The two states
 * therefore share the same 36.dp size, and only the fill, ring and text style change.
 */
@Composable
private fun GestureModeSegment(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Compact pill: the selected segment gets a tinted fill and a thin info-tone ring.
    Box(
        modifier = modifier
            .height(36.dp)
            .clip(RoundedCornerShape(9.dp))
            .background(if (selected) Color(0xFF2B2E27) else Color.Transparent)
            .border(
                width = if (selected) 0.8.dp else 0.dp,
                color = if (selected) Color(UiColors.infoColor.toULong()).copy(alpha = 0.45f) else Color.Transparent,
                shape = RoundedCornerShape(9.dp),
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The label colour switches between infoColor when selected and successColor otherwise,
        // matching the ring tone of the selected pill.
        Text(
            title,
            color = Color((if (selected) UiColors.infoColor else UiColors.successColor).toULong()),
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            fontSize = 13.5.sp,
        )
    }
}

// GestureModeSegment under the names the Java sheet body (GestureGuideSheetContent) calls.
fun GestureModeSegmentDefault(title: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit, composer: Composer) =
    composer.composeDefault { GestureModeSegment(title, selected, modifier, onClick) }

/**
 * A public pass-through that keeps the default Modifier, so callers outside this file can draw the
 * same pill without reaching the private function.
 */
@Composable
fun GestureModeSegmentUpdated(title: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    GestureModeSegment(title, selected, modifier, onClick)
