@file:JvmName("SessionControlDrawerKt")

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
