/*
 * Builds the stacked rows of deck buttons for a remote panel, picking the rows from the given
 * PanelState and whether a session id is present. One navigation row is built up front and reused
 * by most branches, while each state adds or swaps in its own row. Every button only wraps the
 * caller's onAction, onKey and haptic callbacks, plus an integer, into one of the click helpers,
 * so clicks flow back out to the caller. Rows appear top to bottom in the order MachinedDeckRow is
 * called, which decides what sits above the navigation row.
 */
@file:JvmName("RemoteAppsOverlayKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.Backspace
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Create
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Stop
import androidx.compose.material.icons.rounded.Terminal
import androidx.compose.material.icons.rounded.TravelExplore
import androidx.compose.material.icons.rounded.ViewSidebar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.quarivan.android.ui.MachinedDeckItem as DeckActionItem
import com.quarivan.android.ui.UiColorValues.dangerColor
import com.quarivan.android.ui.UiColorValues.infoColor
import remote.PanelState

// Lays out the action deck rows for the given panel state.
@Composable
private fun AppContextDecks(
    runtime: PanelState,
    sessionId: String?,
    conversationId: Long?,
    keyFlag: Boolean,
    onAction: (String, String, Long?) -> Unit,
    onKey: (Int, Boolean, Boolean, Boolean, Boolean) -> Unit,
    haptic: () -> Unit
) {
    // Built on every recomposition whatever the state, even for MEMORY, which never shows it. Its
    // last item is tinted with dangerColor at 0.92 alpha, and only the second is marked primary.
    val nav = listOf(
        DeckActionItem("上一页", Icons.Rounded.ChevronLeft, onClick = KeyComboAction(keyFlag, onKey, 0)),
        DeckActionItem("下一页", Icons.Rounded.ChevronRight, primary = true, onClick = KeyComboAction(keyFlag, onKey, 6)),
        DeckActionItem("新建", Icons.Rounded.Add, onClick = KeyComboAction(keyFlag, onKey, 11)),
        DeckActionItem("关闭", Icons.Rounded.Close, customColor = dangerColor.copy(alpha = 0.92f), onClick = KeyComboAction(keyFlag, onKey, 12))
    )
    // Each MachinedDeckRow call below becomes one row here, 10dp apart and start-aligned, so the
    // order of calls within a branch is the visual order.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        when (runtime) {
            // With a session, two rows show, the quick row on top and nav beneath; with sessionId
            // null, only nav shows.
            PanelState.SHELL -> {
                // 快捷入口横向条，放在主列表上方
                if (sessionId != null) {
                    // Three items need the session and conversation ids through
                    // SessionPanelAction, while the file-search item goes through ActionRunnable
                    // and takes neither.
                    val quickActions = listOf(
                        DeckActionItem("侧栏", Icons.Rounded.ViewSidebar, customColor = infoColor, onClick = SessionPanelAction(onAction, sessionId!!, conversationId, haptic, 2)),
                        DeckActionItem("终端栏", Icons.Rounded.Terminal, onClick = SessionPanelAction(onAction, sessionId!!, conversationId, haptic, 3)),
                        DeckActionItem("AI 栏", Icons.Rounded.TravelExplore, onClick = SessionPanelAction(onAction, sessionId!!, conversationId, haptic, 4)),
                        DeckActionItem("搜文件", Icons.Rounded.Search, onClick = ActionRunnable(haptic, keyFlag, onKey, 5))
                    )
                    MachinedDeckRow(quickActions)
                }
                MachinedDeckRow(nav)
            }
            // Unlike SHELL, the session row replaces nav instead of stacking above it, so a chat
            // with a session shows exactly one row.
            PanelState.CHAT -> {
                if (sessionId != null) {
                    val quickActions = listOf(
                        DeckActionItem("会话栏", Icons.Rounded.ViewSidebar, customColor = infoColor, onClick = SessionPanelAction(onAction, sessionId!!, conversationId, haptic, 5)),
                        DeckActionItem("新对话", Icons.Rounded.Add, onClick = ActionRunnable(haptic, keyFlag, onKey, 6)),
                        DeckActionItem("搜索", Icons.Rounded.Search, onClick = ActionRunnable(haptic, keyFlag, onKey, 0)),
                        DeckActionItem("中断", Icons.Rounded.Stop, customColor = dangerColor.copy(alpha = 0.92f), onClick = KeyThenCallbackAction(onKey, haptic, 0))
                    )
                    MachinedDeckRow(quickActions)
                } else {
                    MachinedDeckRow(nav)
                }
            }
            // Always shows both rows, since none of its items read sessionId or conversationId.
            PanelState.BROWSER -> {
                // 导航条（后退/前进/地址栏/刷新），放在 nav+close 之上
                val browserExtras = listOf(
                    DeckActionItem("后退", Icons.Rounded.Backspace, onClick = KeyComboAction(keyFlag, onKey, 1)),
                    DeckActionItem("前进", Icons.Rounded.PlayArrow, primary = true, onClick = KeyComboAction(keyFlag, onKey, 2)),
                    DeckActionItem("地址栏", Icons.Rounded.Search, customColor = infoColor, onClick = ActionRunnable(haptic, keyFlag, onKey, 1)),
                    DeckActionItem("刷新", Icons.Rounded.Refresh, onClick = KeyComboAction(keyFlag, onKey, 3))
                )
                MachinedDeckRow(browserExtras)
                // Called after browserExtras, so nav sits beneath the browser row.
                MachinedDeckRow(nav)
            }
            PanelState.TERMINAL -> {
                // Stacks like SHELL, with a session row above nav and nav alone when sessionId is
                // null.
                if (sessionId != null) {
                    val conversationActions = listOf(
                        DeckActionItem("后退", Icons.Rounded.Backspace, onClick = KeyComboAction(keyFlag, onKey, 4)),
                        DeckActionItem("上一级", Icons.Rounded.ArrowUpward, onClick = KeyComboAction(keyFlag, onKey, 5)),
                        DeckActionItem("侧栏", Icons.Rounded.ViewSidebar, customColor = infoColor, onClick = SessionPanelAction(onAction, sessionId!!, conversationId, haptic, 0)),
                        DeckActionItem("搜索", Icons.Rounded.Search, onClick = ActionRunnable(haptic, keyFlag, onKey, 2))
                    )
                    MachinedDeckRow(conversationActions)
                }
                MachinedDeckRow(nav)
            }
            PanelState.CODEX -> {
                // Like CHAT, the session row replaces nav, and the row carries its own close
                // button, built with a different KeyComboAction integer from nav's close.
                if (sessionId != null) {
                    val topActions = listOf(
                        DeckActionItem("侧栏", Icons.Rounded.ViewSidebar, customColor = infoColor, onClick = SessionPanelAction(onAction, sessionId!!, conversationId, haptic, 1)),
                        DeckActionItem("新建", Icons.Rounded.Create, onClick = ActionRunnable(haptic, keyFlag, onKey, 3)),
                        DeckActionItem("搜索", Icons.Rounded.Search, onClick = ActionRunnable(haptic, keyFlag, onKey, 4)),
                        DeckActionItem("关闭", Icons.Rounded.Close, customColor = dangerColor.copy(alpha = 0.92f), onClick = KeyComboAction(keyFlag, onKey, 7))
                    )
                    MachinedDeckRow(topActions)
                } else {
                    MachinedDeckRow(nav)
                }
            }
            PanelState.MEMORY -> {
                // MEMORY always shows one row of its own paging, new-terminal and stop buttons,
                // never nav and never anything that depends on sessionId.
                val memoryActions = listOf(
                    DeckActionItem("上一页", Icons.Rounded.ChevronLeft, onClick = KeyComboAction(keyFlag, onKey, 8)),
                    DeckActionItem("下一页", Icons.Rounded.ChevronRight, primary = true, onClick = KeyComboAction(keyFlag, onKey, 9)),
                    DeckActionItem("新终端", Icons.Rounded.Add, onClick = KeyComboAction(keyFlag, onKey, 10)),
                    DeckActionItem("中断", Icons.Rounded.Stop, customColor = dangerColor.copy(alpha = 0.92f), onClick = KeyThenCallbackAction(onKey, haptic, 1))
                )
                MachinedDeckRow(memoryActions)
            }
            PanelState.GENERIC -> {
                // Falls back to nav alone, the same row SHELL and TERMINAL show beneath their
                // extras.
                MachinedDeckRow(nav)
            }
        }
    }
}
