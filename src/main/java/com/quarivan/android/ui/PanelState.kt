/*
 * Shows a modal bottom sheet for the remote apps and windows in the given AppListState, with four
 * tabs: search and switch, close a window, pick a category, and screen-mode and sheet-height
 * settings. The sheet keeps only its own UI state (selected tab, category, search text, action
 * mode). Everything else comes from the parameters, and every user choice goes back out through a
 * callback, so the caller must update `apps`, `screenMode` and `heightBooster` before the sheet
 * shows a change. Derived lists are cached with `remember` and rebuilt only when their keys
 * change. The file annotations place these top-level declarations in the shared JVM facade class
 * RemoteAppsOverlayKt.
 */
@file:JvmName("RemoteAppsOverlayKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.crypto.AppIconCache as AppIconInfo
import app.remote.AppCategory
import app.remote.RemoteAppsState as AppListState
import app.remote.AppSearchResult
import app.remote.AppWindowMatch
import app.remote.RemoteAppInfo as ConnectionInfo
import app.remote.PinyinMatcher.INSTANCE as PinyinMatcher
import app.remote.ScreenMode
import app.remote.allApps
import app.remote.ProtocolHelpersKt.normalizeForSearch as normalizeQuery
import com.quarivan.android.ui.theme.UiColors
import java.util.Locale

// Accent color palette.
val appList = listOf(
    Color(0xFF2563EB), Color(0xFF4F46E5), Color(0xFF0D9488), Color(0xFFEA580C),
    Color(0xFFDB2777), Color(0xFF16A34A), Color(0xFF9333EA), Color(0xFF92400E),
)

/**
 * Entry point for the sheet. The `apps` lists feed three cached computations (category list,
 * category view, search results) plus a flat window list for closing. Choosing an item calls
 * onSwitchToApp, onAppAction or onCloseWindow, each with the app id. Where no specific window
 * applies, onSwitchToApp receives -1L as the window id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllRemoteAppsSheet(
    apps: AppListState,
    iconCache: AppIconInfo,
    screenMode: ScreenMode,
    heightBooster: Boolean,
    virtualCursor: Boolean,
    onToggleHoneycomb: () -> Unit,
    onSelectScreenMode: (ScreenMode) -> Unit,
    onRequestInstalled: () -> Unit,
    onSwitchToApp: (String, Long) -> Unit,
    onCloseWindow: (String, Long) -> Unit,
    onAppAction: (String, String, String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Collecting the cache revision as state makes a new revision recompose the sheet. The icon
    // lookup below is keyed on that revision, so it is rebuilt after each change instead of
    // keeping icons from before the update.
    val iconRevision by iconCache.revision.collectAsState()
    val icons = remember(iconRevision) { AppIconLookup(iconCache) }
    // Index of the selected tab, 0 to 3. It must stay in that range because the tab indicator
    // reads `positions[blockTab]` and the `when` below has no branch for other values.
    var blockTab by remember { mutableIntStateOf(0) }
    var category by remember { mutableStateOf(AppCategory.ALL) }
    var searchQuery by remember { mutableStateOf("") }
    // Set by a long press on any grid button. It is passed as `selected` to every button at once,
    // not just the pressed one. A click, a tab change, a search edit or a category change clears
    // it.
    var actionMode by remember { mutableStateOf(false) }
    // Switch tab with the virtual cursor and no query: full expansion is held back.
    val expandLocked = blockTab == 0 && virtualCursor && searchQuery.trim().isEmpty()
    // The confirmValueChange lambda is remembered once, because this State object stays the same
    // across recompositions. Reading `.value` through it sees the current lock; a plain captured
    // Boolean would keep the value from the first composition.
    val expandLockedState = rememberUpdatedState(expandLocked)
    // The sheet may rest half-open. Only a move to Expanded is checked: with the lock on, for
    // example tab 0, virtual cursor on and query "  " (trimmed to empty), an upward drag is
    // refused. Typing "a" releases the lock. PartiallyExpanded and Hidden are always accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = remember(expandLockedState) {
            { target: SheetValue ->
                if (target == SheetValue.Expanded) !expandLockedState.value else true
            }
        },
    )

    // The three effects ask the caller for the installed list: once on first composition, whenever
    // the query changes to non-blank text, and whenever tab 0 is selected. Because the sheet opens
    // on tab 0, the first and third effects both fire at opening, so the request is sent twice.
    LaunchedEffect(Unit) { onRequestInstalled() }
    // Fires again on each keystroke that leaves the query non-blank, so typing "abc" sends three
    // requests. Clearing the field sends none.
    LaunchedEffect(searchQuery) { if (searchQuery.isNotBlank()) onRequestInstalled() }
    LaunchedEffect(blockTab) { if (blockTab == 0) onRequestInstalled() }

    // FREQUENT and ALL always come first, even with no apps. They are followed by the other enum
    // entries, in declaration order, that at least one app maps to through categoryOf. For
    // example, if every app maps to a single category X, the tab shows three buttons: FREQUENT,
    // ALL, X.
    val availableCategories = remember(apps.runningApps, apps.installedApps) {
        val supported = allApps(apps).map { AppCategory.categoryOf(it) }.toSet()
        listOf(AppCategory.FREQUENT, AppCategory.ALL) +
            AppCategory.entries.filter { it != AppCategory.FREQUENT && it != AppCategory.ALL && it in supported }
    }

    // The apps for the chosen category, shown on tab 0 below any search results. The list is
    // recomputed when the app lists, the loading flag or the category change.
    val displayApps = remember(apps.runningApps, apps.installedApps, apps.loading, category) {
        when (category) {
            // Up to 12 apps flagged frequent. Only when none is flagged are the first 12 apps of
            // the full list shown instead. Three frequent apps give a list of three; the gap is
            // not filled from the rest.
            AppCategory.FREQUENT -> allApps(apps).filter { it.frequent }
                .take(12)
                .ifEmpty { allApps(apps).take(12) }
            AppCategory.ALL -> allApps(apps)
            else -> allApps(apps).filter { AppCategory.categoryOf(it) == category }
        }
    }

    // Search results: matching apps plus matching window titles. They are recomputed when the
    // query or either app list changes. The query is normalised first, and an empty result is
    // returned when the normalised text is empty, so nothing is shown as a match for a blank
    // query.
    val switchResults = remember(apps.runningApps, apps.installedApps, searchQuery) {
        val q = normalizeQuery(searchQuery)
        if (q.isEmpty()) AppSearchResult(
            installedApps = emptyList(),
            switchWindows = emptyList(),
        )
        else {
            // Maps the id of each installed app to its name. If an id appears twice, `associate`
            // keeps the last name. The map supplies a second name to match when a listed app's own
            // name differs from the installed one.
            val pinyinMap = apps.installedApps.associate { it.id to it.name }
            val installedList = mutableListOf<ConnectionInfo>()
            // Ids already added, so an app that occurs more than once in allApps appears in the
            // results only once, at its first occurrence.
            val seen = mutableSetOf<String>()
            for (app in allApps(apps)) {
                if (app.id in seen) continue
                val pinyinName = pinyinMap[app.id]
                // The alias table is keyed by lower-cased id, with Locale.ROOT so the lookup does
                // not depend on the device language.
                val alias = PinyinMatcher.aliases[app.id.lowercase(Locale.ROOT)]
                // An app matches if any one of four texts matches the query: its name, its id, its
                // installed name (only when that differs from its name) or its alias. Checking
                // stops at the first hit.
                val matched = PinyinMatcher.matches(
                    app.name,
                    q,
                ) || PinyinMatcher.matches(
                    app.id,
                    q,
                ) || (pinyinName != null && pinyinName != app.name &&
                    PinyinMatcher.matches(pinyinName, q)) ||
                    (alias != null && PinyinMatcher.matches(alias, q))
                if (matched) {
                    seen.add(app.id)
                    installedList.add(app)
                }
            }
            // Every window of every running app is paired with its app, and each pair is kept when
            // its title matches the query. Windows are not deduplicated, and only running apps can
            // contribute windows.
            val allWindows = apps.runningApps
                .flatMap { app -> app.windows.map { AppWindowMatch(app, it) } }
            val windowMatched = allWindows.filter {
                PinyinMatcher.matches(
                    it.window.title,
                    q,
                )
            }
            AppSearchResult(
                installedApps = installedList,
                switchWindows = windowMatched,
            )
        }
    }

    // Every window of every running app, in list order, for the close tab. The search query does
    // not filter this list.
    val closeWindowResults = remember(apps.runningApps) {
        apps.runningApps.flatMap { app ->
            app.windows.map { Pair(app, it) }
        }
    }

    // No drag handle is drawn. Dragging is still controlled by sheetState and the expand lock
    // above.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = UiColors.sheetBackground,
        contentColor = UiColors.textPrimary,
        dragHandle = null,
    ) {
        // Upper height limit shared by the grids on tabs 0, 1 and 2; beyond it, each grid scrolls.
        val listMaxHeight = 380.dp
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // The header switches to the window-switch title under the same three conditions that
            // show the height tip and the window section on tab 0.
            Text(
                if (blockTab == 0 && virtualCursor && switchResults.switchWindows.isNotEmpty()) "窗口切换" else "应用",
                color = UiColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(8.dp))
            TabRow(
                selectedTabIndex = blockTab,
                containerColor = Color.Transparent,
                indicator = { positions ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(positions[blockTab]),
                        color = UiColors.sheetBackground,
                    )
                },
                divider = { HorizontalDivider(color = UiColors.divider) },
            ) {
                // Every tab click also clears action mode, so a long-press selection does not
                // carry over to another tab.
                Tab(
                    selected = blockTab == 0,
                    onClick = { blockTab = 0; actionMode = false },
                    text = { Text("切换窗口", color = UiColors.textPrimary) },
                )
                Tab(
                    selected = blockTab == 1,
                    onClick = { blockTab = 1; actionMode = false },
                    text = { Text("关闭窗口", color = UiColors.textPrimary) },
                )
                Tab(
                    selected = blockTab == 2,
                    onClick = { blockTab = 2; actionMode = false },
                    text = { Text("更换分类", color = UiColors.textPrimary) },
                )
                Tab(
                    selected = blockTab == 3,
                    onClick = { blockTab = 3; actionMode = false },
                    text = { Text("设置", color = UiColors.textPrimary) },
                )
            }
            Spacer(Modifier.height(8.dp))
            when (blockTab) {
                0 -> {
                    // The tip is shown only when window matches exist and the virtual cursor is
                    // on. That is the same case the expand lock may block until a query is typed.
                    val shouldShowHeightTip = virtualCursor && switchResults.switchWindows.isNotEmpty()
                    if (shouldShowHeightTip) {
                        Text(
                            "向上滑动增高",
                            color = UiColors.sheetBackground,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                        )
                    }
                    // Each edit updates the query, which rebuilds the search results and may
                    // trigger the installed-list request above. It also leaves action mode.
                    OutlinedTextField(
                        value = searchQuery,
                        onValueChange = { searchQuery = it; actionMode = false },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        placeholder = { Text("搜索应用或窗口", color = UiColors.textSecondary) },
                        trailingIcon = {
                            Icon(Icons.Default.Search, null, tint = UiColors.textSecondary)
                        },
                        colors = remoteTextFieldColors(),
                    )
                    Spacer(Modifier.height(8.dp))
                    if (virtualCursor && switchResults.switchWindows.isNotEmpty()) {
                        Text(
                            "匹配窗口",
                            color = UiColors.textSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.padding(bottom = 4.dp),
                        )
                    }
                    // Four fixed columns. Sections appear in this order: matching windows,
                    // matching apps, the empty message, then the category apps. Keys must be
                    // unique across the whole grid; the prefixes "w_" and "i_" keep the window and
                    // app sections from colliding with the bare ids used for the category apps.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = listMaxHeight),
                        contentPadding = PaddingValues(bottom = 12.dp),
                    ) {
                        // With the virtual cursor on, a window tile is marked as a window, and its
                        // click always switches to that window, whatever the screen mode.
                        if (virtualCursor && switchResults.switchWindows.isNotEmpty()) {
                            items(
                                switchResults.switchWindows,
                                key = { "w_${it.app.id}_${it.window.id}" },
                            ) { item ->
                                val icon = icons[item.app.id]
                                RemoteGridButton(
                                    title = item.window.title,
                                    icon = icon,
                                    modifier = Modifier.padding(4.dp),
                                    isWindow = true,
                                    selected = actionMode,
                                    onLongClick = {
                                        actionMode = true
                                    },
                                    onClick = {
                                        actionMode = false
                                        onSwitchToApp(item.app.id, item.window.id)
                                    },
                                )
                            }
                        } else {
                            // Without the virtual cursor, a window tile switches directly only in
                            // FULL mode. In any other mode it calls onAppAction with the window id
                            // converted to a string.
                            items(
                                switchResults.switchWindows,
                                key = { "${it.app.id}_${it.window.id}" },
                            ) { item ->
                                val icon = icons[item.app.id]
                                RemoteGridButton(
                                    title = item.window.title,
                                    icon = icon,
                                    modifier = Modifier.padding(4.dp),
                                    isWindow = false,
                                    selected = actionMode,
                                    onLongClick = {
                                        actionMode = true
                                    },
                                    onClick = {
                                        actionMode = false
                                        if (screenMode == ScreenMode.FULL) {
                                            onSwitchToApp(item.app.id, item.window.id)
                                        } else {
                                            onAppAction(
                                                item.app.id,
                                                item.app.name,
                                                item.window.id.toString(),
                                            )
                                        }
                                    },
                                )
                            }
                        }
                        // Matching apps come without a window: FULL mode passes -1L as the window
                        // id, and other modes pass null to onAppAction.
                        items(
                            switchResults.installedApps,
                            key = { "i_${it.id}" },
                        ) { appInstalled ->
                            val icon = icons[appInstalled.id]
                            RemoteGridButton(
                                title = appInstalled.name,
                                icon = icon,
                                modifier = Modifier.padding(4.dp),
                                isWindow = false,
                                selected = actionMode,
                                onLongClick = { actionMode = true },
                                onClick = {
                                    actionMode = false
                                    if (screenMode == ScreenMode.FULL) {
                                        onSwitchToApp(appInstalled.id, -1L)
                                    } else {
                                        onAppAction(
                                            appInstalled.id,
                                            appInstalled.name,
                                            null,
                                        )
                                    }
                                },
                            )
                        }
                        // The message spans all four columns. It appears only when the category
                        // list is empty and the query is blank, so a search that finds nothing
                        // shows no message. The text depends on whether the caller still marks the
                        // list as loading.
                        if (displayApps.isEmpty() && searchQuery.trim().isEmpty()) {
                            item(
                                span = { GridItemSpan(4) },
                            ) {
                                Text(
                                    if (apps.loading) "正在等待服务端响应"
                                    else "没有可显示的应用",
                                    color = UiColors.textSecondary,
                                    fontSize = 13.sp,
                                    modifier = Modifier.padding(12.dp),
                                )
                            }
                        }
                        // The category apps are listed even while a query is active, below the
                        // search results, and are keyed by bare app id. The click follows the same
                        // FULL-versus-other rule as the matching apps.
                        items(
                            displayApps,
                            key = { it.id },
                        ) { app ->
                            val icon = icons[app.id]
                            RemoteGridButton(
                                title = app.name,
                                icon = icon,
                                modifier = Modifier.padding(4.dp),
                                isWindow = false,
                                selected = actionMode,
                                onLongClick = {
                                    actionMode = true
                                },
                                onClick = {
                                    actionMode = false
                                    if (screenMode == ScreenMode.FULL) {
                                        onSwitchToApp(app.id, -1L)
                                    } else {
                                        onAppAction(
                                            app.id,
                                            app.name,
                                            null,
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
                // Close tab: one tile per open window. A click calls onCloseWindow; the tile stays
                // until the caller removes the window from runningApps.
                1 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = listMaxHeight),
                    ) {
                        if (closeWindowResults.isEmpty()) {
                            item(
                                span = { GridItemSpan(4) },
                            ) {
                                Text(
                                    "当前没有可关闭的窗口",
                                    color = UiColors.textSecondary,
                                    fontSize = 13.sp,
                                    modifier = Modifier.padding(12.dp),
                                )
                            }
                        }
                        // Each pair is destructured into its app and window. The "c_" key combines
                        // app id and window id, so two windows of the same app get different keys.
                        items(
                            closeWindowResults,
                            key = { "c_${it.first.id}_${it.second.id}" },
                        ) { (app, window) ->
                            val icon = icons[app.id]
                            RemoteGridButton(
                                title = window.title,
                                icon = icon,
                                modifier = Modifier.padding(4.dp),
                                isWindow = true,
                                selected = actionMode,
                                onLongClick = {
                                    actionMode = true
                                },
                                onClick = {
                                    actionMode = false
                                    onCloseWindow(app.id, window.id)
                                },
                            )
                        }
                    }
                }
                // Category tab. Adaptive columns of at least 104dp, so the number of buttons per
                // row depends on the sheet width.
                2 -> {
                    Text("更换分类", color = UiColors.textSecondary, fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 8.dp))
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(104.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = listMaxHeight),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // One grid item per available category. `selected` is computed outside the
                        // item lambda and captured, which gives the chosen category the
                        // contrasting colours.
                        for (cat in availableCategories) {
                            val selected = category == cat
                            item {
                                // Picking a category changes what tab 0 lists but does not switch
                                // tabs; the user goes back to tab 0 to see the result.
                                Button(
                                    onClick = { category = cat; actionMode = false },
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(9.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = if (selected) UiColors.sheetBackground else UiColors.divider,
                                        contentColor = if (selected) Color.Black else UiColors.textPrimary,
                                    ),
                                ) { Text(cat.label, maxLines = 3) }
                            }
                        }
                    }
                }
                // Settings tab: screen mode and sheet height. Both only call back; the caller must
                // pass new values for the labels to change.
                3 -> {
                    Spacer(Modifier.height(8.dp))

                    Text(
                        "切换屏幕模式",
                        color = UiColors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.height(8.dp))
                    // Flips between two modes: FULL becomes DESKTOP, and any mode other than FULL
                    // becomes FULL.
                    Button(
                        onClick = {
                            onSelectScreenMode(
                                if (screenMode == ScreenMode.FULL) ScreenMode.DESKTOP
                                else ScreenMode.FULL,
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(9.dp),
                    ) {
                        // The label names the current mode, not the mode a click would select.
                        Text(
                            if (screenMode == ScreenMode.FULL) "全量模式"
                            else "窗口模式",
                        )
                    }

                    Spacer(Modifier.height(8.dp))

                    // Fixed help text describing how the two screen modes behave.
                    Text(
                        "窗口模式下，屏幕宽度显示远端窗口界面。全量模式下与电脑端保持一致。全量模式下双屏效果更明显。",
                        color = UiColors.textPrimary,
                        fontSize = 12.sp,
                    )

                    Spacer(Modifier.height(12.dp))
                    Text("提高弹窗", color = UiColors.textPrimary, fontSize = 16.sp)
                    Spacer(Modifier.height(8.dp))

                    // The click only calls onToggleHoneycomb. The label reads `heightBooster`, so
                    // it changes only after the caller passes the new value back in.
                    Button(
                        onClick = onToggleHoneycomb,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(9.dp),
                    ) {
                        Text(
                            if (heightBooster) "已提高弹窗高度"
                            else "提高弹窗高度",
                        )
                    }
                }
            }
        }
    }
}
