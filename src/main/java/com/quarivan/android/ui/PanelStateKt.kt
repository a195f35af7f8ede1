/*
 * Draws a floating vertical capsule of remote app icons, with a pill badge showing which of the
 * front app's windows is focused. RecentAppsFloatingCapsule turns the shared app state into
 * visible items and picks a layout: one round button when there are zero or one items, or a column
 * of icons otherwise. A horizontal drag anywhere on the capsule steps to the previous or next app.
 * Each icon comes from RemoteAppIconView, which shows the cached bitmap or a coloured letter tile;
 * WindowCountBadge draws the window counter on the front entry.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:JvmName("PanelStateKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.crypto.AppIconCache as AppIconInfo
import app.remote.RemoteAppsState as AppListState
import app.remote.ProtocolHelpersKt.buildVisibleItems
import com.quarivan.android.ui.theme.UiColors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.crypto.AppIconCache
@Composable
fun RecentAppsFloatingCapsule(
    apps: AppListState,
    iconCache: AppIconInfo,
    includeHidden: Boolean,
    onOpenCurrentApp: () -> Unit,
    onSwitchToApp: (String) -> Unit,
    onOpenAllApps: () -> Unit,
    onStepApp: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collecting the cache revision as state recomposes the capsule whenever icons change; the
    // value is passed on so each icon view can use it as a remember key.
    val iconRevision by iconCache.revision.collectAsState()
    val runningApps = apps.running
    val dockApps = apps.dockOrder
    val frontAppID = apps.frontAppID
    // The list is rebuilt only when the running list, dock order, front app ID or hidden flag
    // change; on other recompositions the cached result is reused.
    val items = remember(runningApps, dockApps, frontAppID, includeHidden) {
        buildVisibleItems(apps, includeHidden)
    }
    val front = apps.frontApp
    val windows = front?.windows
    // "当前窗口/窗口总数"，只在前台 App 有多个窗口时显示
    val windowLabel = if (front != null && windows != null && windows.size > 1) {
        // indexOfFirst gives -1 when frontWindowID is null or matches no window, and maxOf then
        // clamps that to the first position. For example, with 3 windows and the second focused
        // the label is "2/3"; with no match it is "1/3".
        val current = windows.indexOfFirst { w -> apps.frontWindowID?.let { it == w.windowID } == true }
        val position = maxOf(current, 0) + 1
        "$position/${windows.size}"
    } else {
        null
    }
    // 左右滑动 → 切换前一个/后一个 App
    var accumulatedDx = 0f
    val runningCount = runningApps.size
    // Keying pointerInput on the running count restarts the gesture detector when apps start or
    // quit. accumulatedDx is a plain local captured by the gesture lambdas, so updating it never
    // triggers recomposition.
    val scrollSwitchModifier = modifier.pointerInput(runningCount) {
        detectHorizontalDragGestures(
            onDragStart = { accumulatedDx = 0f },
            onDragEnd = {
                val threshold = 36.dp.toPx()
                when {
                    // A leftward drag past 36dp steps forward and a rightward one steps back. At a
                    // density of 2 the threshold is 72px, so a total dx of -80 steps +1, while -50
                    // does nothing and is reset.
                    accumulatedDx < -threshold -> onStepApp(1)
                    accumulatedDx > threshold -> onStepApp(-1)
                }
                accumulatedDx = 0f
            },
            onDragCancel = { accumulatedDx = 0f },
            onHorizontalDrag = { _, dx -> accumulatedDx += dx },
        )
    }

    val count = items.size
    // Zero or one visible item collapses the capsule to a single 44dp round button. Its spoken
    // label falls back from the item name to the front app name to a fixed prompt.
    if (count <= 1) {
        val singleItem = items.firstOrNull()
        val centerLabel = singleItem?.name ?: (apps.frontApp?.name ?: "选择 App")
        val singleActionModifier = Modifier
            .size(44.dp)
            .shadow(7.dp, CircleShape, ambientColor = Color.Black, spotColor = Color.Black)
            .clip(CircleShape)
            .background(UiColors.surfaceColor.copy(alpha = 0.92f))
            .border(1.dp, UiColors.outlineColor, CircleShape)
            .combinedClickable(
                onLongClick = onOpenAllApps,
                onClick = onOpenCurrentApp,
            )
            .semantics { contentDescription = centerLabel }
        // The outer box carries the drag handling and anchors the badge at the bottom-right
        // corner, outside the clipped circle, so the badge is not cut off.
        Box(modifier = scrollSwitchModifier, contentAlignment = Alignment.BottomEnd) {
            Box(modifier = singleActionModifier, contentAlignment = Alignment.Center) {
                // With no items at all, a generic apps icon stands in for an app icon.
                singleItem?.let {
                    RemoteAppIconView(
                        iconCache,
                        iconRevision,
                        it.appId,
                        it.name,
                        28.dp,
                    )
                } ?: Icon(
                    imageVector = Icons.Default.Apps,
                    contentDescription = "全部 App",
                    modifier = Modifier.size(20.dp),
                    tint = UiColors.iconColor,
                )
            }
            windowLabel?.let {
                WindowCountBadge(it, Modifier.align(Alignment.BottomEnd)
                    .offset((-6f).dp, (-4f).dp))
            }
        }
    } else {
        // Several items stack in a 44dp-wide pill, each item a 34dp circle spaced 6dp apart.
        Column(
            modifier = scrollSwitchModifier
                .width(44.dp)
                .shadow(8.dp, CircleShape, ambientColor = Color.Black, spotColor = Color.Black)
                .clip(CircleShape)
                .background(UiColors.surfaceColor.copy(alpha = 0.92f))
                .border(1.dp, UiColors.outlineColor, CircleShape)
                .padding(vertical = 5.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            for (item in items) {
                // An item counts as front if it is flagged so or its ID matches the state's front
                // app ID. This drives its highlight, its click action, its selected semantics and
                // the badge.
                val isFront = item.front || item.appId == frontAppID
                Box(contentAlignment = Alignment.BottomEnd) {
                    val itemBackground = if (isFront) {
                        UiColors.infoColor.copy(alpha = 0.16f)
                    } else {
                        Color.White.copy(alpha = 0.04f)
                    }
                    val borderWidth = if (isFront) 1.25f else 0.7f
                    val borderColor = if (isFront) UiColors.infoColor.copy(alpha = 0.78f) else Color.White.copy(alpha = 0.08f)
                    // Tapping the front item reopens it, tapping any other item switches to that
                    // app, and a long press on any item opens the full app list.
                    val clickOrExit = {
                        if (isFront) onOpenCurrentApp() else onSwitchToApp(item.appId)
                    }
                    val itemModifier = Modifier
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(itemBackground)
                        .border(borderWidth.dp, borderColor, CircleShape)
                        .combinedClickable(
                            onLongClick = onOpenAllApps,
                            onClick = clickOrExit,
                        )
                        .semantics {
                            contentDescription = item.name
                            selected = isFront
                        }
                    Box(modifier = itemModifier, contentAlignment = Alignment.Center) {
                        // Non-front icons are drawn at 0.88 scale so the front one stands out.
                        RemoteAppIconView(
                            iconCache,
                            iconRevision,
                            item.appId,
                            item.name,
                            24.dp,
                            Modifier.scale(if (isFront) 1f else 0.88f),
                        )
                    }
                    // The window badge appears only on the front item, and only when windowLabel
                    // is non-null, i.e. the front app has more than one window.
                    if (isFront) {
                        windowLabel?.let {
                            WindowCountBadge(it, Modifier.align(Alignment.BottomEnd)
                                .offset((-5f).dp, (-4f).dp))
                        }
                    }
                }
            }
        }
    }
}



/**
 * Shows the cached icon for appID, or a coloured tile with the first letter of name. cornerRadius
 * sets the side length of the square, and the tile corners use 0.24 of it. The capsule passes the
 * cache revision as iconSize, so a revision change makes the bitmap lookup run again.
 */
@JvmName("RemoteAppIconView_WH_ejsw")
@Composable
fun RemoteAppIconView(
    iconCache: AppIconCache,
    iconSize: Int,
    appID: String,
    name: String,
    cornerRadius: Dp = 30.dp,
    modifier: Modifier = Modifier
) {
    // The bitmap is read once per (iconSize, appID) pair; a cache fill without a key change is not
    // picked up.
    val iconBitmap = remember(iconSize, appID) { iconCache.getBitmap(appID) }
    if (iconBitmap != null) {
        Image(
            bitmap = iconBitmap.asImageBitmap(),
            contentDescription = null,
            modifier = modifier.size(cornerRadius),
            contentScale = ContentScale.Fit
        )
    } else {
        // Placeholder colour picked from a stable hash of the app ID.
        val pastel = remember(appID) {
            // The string hash multiplies by 31, adds each char code and masks to a non-negative
            // Int. For "ab" it gives 97, then 97*31+98 = 3105, and that is taken modulo
            // appList.size. The same ID therefore always picks the same colour, and appList must
            // not be empty or the modulo throws.
            val hashIdx = appID.fold(0) { acc, c ->
                (acc * 31 + c.code) and 0x7FFFFFFF
            } % appList.size
            appList[hashIdx]
        }
        Box(
            modifier = modifier
                .size(cornerRadius)
                .clip(RoundedCornerShape(cornerRadius * 0.24f))
                .background(pastel),
            contentAlignment = Alignment.Center
        ) {
            // First letter of the name, or "?" when the name is empty.
            val letter = name.take(1).ifEmpty { "?" }
            // The font size is 0.44 of the tile side, e.g. a 28dp tile gets 12.32sp text.
            Text(
                text = letter,
                color = Color.White,
                fontSize = (cornerRadius.value * 0.44f).sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}

@Composable
internal fun WindowCountBadge(countText: String, modifier: Modifier = Modifier) {
    // A 15dp-high pill that grows sideways with its text, with 4dp of horizontal padding.
    Box(
        modifier = modifier
            .height(15.dp)
            .clip(CircleShape)
            .background(UiColors.badgeFill)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = countText,
            color = UiColors.badgeText,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = UiColors.badgeFontFamily(),
            maxLines = 1
        )
    }
}

/**
 * Forwards windowId to the callback with one of two fixed flag sets: true, false, false, false
 * when the selection changed, otherwise false, false, false, true.
 */
fun notifySelectionChanged(selectionChanged: Boolean, onSelectWindow: (Int, Boolean, Boolean, Boolean, Boolean) -> Unit, windowId: Int) {
    if (selectionChanged) {
        onSelectWindow.invoke(windowId, true, false, false, false)
    } else {
        onSelectWindow.invoke(windowId, false, false, false, true)
    }
}
