@file:JvmName("SessionBrandTopBarKt")

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

// Desktop-mode top bar: host and link quality, then the zoom, read-only, keyboard, current-app and
// disconnect controls.
@Composable
fun SessionBrandTopBar(
    state: SessionUiState,
    zoomScale: Float,
    imeVisible: Boolean,
    drawerOpen: Boolean,
    onResetZoom: () -> Unit,
    onRequestControl: () -> Unit,
    onToggleKeyboard: () -> Unit,
    onToggleCurrentAppDrawer: () -> Unit,
    onDisconnect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val accent = uiColor(UiColors.infoColor)
    val text = uiColor(UiColors.warningColor)
    val muted = uiColor(UiColors.accentColor)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(uiColor(UiColors.primaryColor).copy(alpha = 0.88f))
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                state.hostName.ifBlank { "QuariVan" },
                color = text,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                state.rttMs.roundToInt().toString() + " ms · " + state.resolutionText,
                color = muted,
                fontSize = 11.sp,
                maxLines = 1,
                fontFamily = UiColors.getGradientBrushTwo(),
            )
        }
        // Zoom below 1.05x counts as not zoomed.
        if (zoomScale > 1.05f) {
            TopBarChip(String.format("%.1f×", zoomScale), accent, onResetZoom)
        }
        if (state.viewOnly) {
            TopBarChip("只读模式", accent, onRequestControl)
        }
        TopBarButton(Icons.Filled.Keyboard, if (imeVisible) accent else text, onToggleKeyboard)
        TopBarButton(Icons.Filled.Menu, if (drawerOpen) accent else text, onToggleCurrentAppDrawer)
        TopBarButton(Icons.Filled.Close, uiColor(UiColors.disabledColor), onDisconnect)
    }
}

@Composable
private fun TopBarChip(label: String, color: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .border(0.8.dp, color.copy(alpha = 0.55f), CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = color, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun TopBarButton(icon: ImageVector, tint: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(34.dp)
            .clip(CircleShape)
            .background(uiColor(UiColors.secondaryColor))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(18.dp))
    }
}
