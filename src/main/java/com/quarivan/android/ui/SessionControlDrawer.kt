@file:JvmName("SessionControlDrawerKt")

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import app.crypto.AppIconCache
import app.remote.RemoteAppsState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shown on the phone screen while the session is view-only; a tap tells where control is
// switched on.
@Composable
fun ReadOnlyModeBadge(onRequestControl: () -> Unit, modifier: Modifier = Modifier) {
    val accent = uiColor(UiColors.infoColor)
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(uiColor(UiColors.primaryColor).copy(alpha = 0.72f))
            .border(0.8.dp, accent.copy(alpha = 0.55f), CircleShape)
            .clickable(onClick = onRequestControl)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Visibility, contentDescription = null, tint = accent, modifier = Modifier.size(14.dp))
        Text("只读模式", color = accent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
}

// Phone-screen mode's floating controls: the drawer, the front app (tap for its drawer, × to quit
// it), the next running app, all apps, and the two keyboard toggles. The app row yields to the
// bottom dock when that shows its own controls.
@Composable
fun FloatingPhoneScreenControls(
    apps: RemoteAppsState,
    iconCache: AppIconCache,
    containerHeightPx: Int,
    imeBottomPx: Int,
    isPortrait: Boolean,
    drawerOpen: Boolean,
    imeVisible: Boolean,
    keyboardBarVisible: Boolean,
    keyboardShown: Boolean,
    showDockControls: Boolean,
    onToggleDrawer: () -> Unit,
    onLaunchApp: (String) -> Unit,
    onOpenAllApps: () -> Unit,
    onCloseApp: (String) -> Unit,
    onToggleCurrentAppDrawer: () -> Unit,
    onToggleKeyboard: () -> Unit,
    onToggleKeyboardBar: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val accent = uiColor(UiColors.infoColor)
    val text = uiColor(UiColors.warningColor)
    Column(
        modifier = modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End,
    ) {
        FloatingControlButton(Icons.Filled.Menu, if (drawerOpen) accent else text, onToggleDrawer)
        if (!showDockControls && apps.hasApps()) {
            val front = apps.currentApp()
            if (front != null) {
                Row(
                    modifier = Modifier
                        .widthIn(max = 180.dp)
                        .clip(CircleShape)
                        .background(uiColor(UiColors.secondaryColor).copy(alpha = 0.94f))
                        .clickable(onClick = onToggleCurrentAppDrawer)
                        .padding(start = 12.dp, end = 6.dp, top = 6.dp, bottom = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(front.name, color = text, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = null,
                        tint = uiColor(UiColors.accentColor),
                        modifier = Modifier.size(16.dp).clip(CircleShape).clickable { onCloseApp(front.appId) },
                    )
                }
            }
            val next = apps.running.firstOrNull { it.appId != front?.appId && !it.hidden }
            if (next != null) {
                Box(
                    modifier = Modifier
                        .widthIn(max = 180.dp)
                        .clip(CircleShape)
                        .border(0.8.dp, accent.copy(alpha = 0.45f), CircleShape)
                        .clickable { onLaunchApp(next.appId) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                ) {
                    Text(next.name, color = uiColor(UiColors.accentColor), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            FloatingControlButton(Icons.Filled.Apps, text, onOpenAllApps)
        }
        FloatingControlButton(Icons.Filled.Keyboard, if (imeVisible || keyboardShown) accent else text, onToggleKeyboard)
        FloatingControlButton(Icons.Filled.Keyboard, if (keyboardBarVisible) accent else uiColor(UiColors.accentColor), onToggleKeyboardBar)
    }
}

@Composable
private fun FloatingControlButton(icon: ImageVector, tint: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(uiColor(UiColors.primaryColor).copy(alpha = 0.78f))
            .border(0.8.dp, tint.copy(alpha = 0.5f), CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
    }
}
