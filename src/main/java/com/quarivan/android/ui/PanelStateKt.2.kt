package com.quarivan.android.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.crypto.AppIconCache

/**
 * Must be assigned before any placeholder is drawn; an empty list makes the index modulo divide by
 * zero.
 */
lateinit var appList: List<Color>

@Composable
fun RemoteAppIconView(
    iconCache: AppIconCache,
    iconSize: Int,
    appID: String,
    name: String,
    cornerRadius: Dp = 30.dp,
    modifier: Modifier = Modifier
) {
    // The lookup reruns only when iconSize or appID changes, not when name or cornerRadius
    // changes.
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
            // Masking to 31 bits keeps the hash non-negative, so the modulo is a valid index. For
            // example, "ab" gives 97*31+98 = 3105, which picks index 1 of 8 colours. An empty ID
            // gives index 0.
            val hashIdx = appID.fold(0) { acc, c ->
                (acc * 31 + c.code) and 0x7FFFFFFF
            } % appList.size
            appList[hashIdx]
        }
        // At the default 30.dp, the corner radius is 7.2dp.
        Box(
            modifier = modifier
                .size(cornerRadius)
                .clip(RoundedCornerShape(cornerRadius * 0.24f))
                .background(pastel),
            contentAlignment = Alignment.Center
        ) {
            // First letter of the name, or "?" when the name is empty.
            val letter = name.take(1).ifEmpty { "?" }
            // At the default 30.dp, the letter is 13.2sp.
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
private fun WindowCountBadge(countText: String, modifier: Modifier = Modifier) {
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
 * Exactly one flag is true: the first when the selection changed, otherwise the last.
 */
fun notifySelectionChanged(selectionChanged: Boolean, onSelectWindow: (Int, Boolean, Boolean, Boolean, Boolean) -> Unit, windowId: Int) {
    if (selectionChanged) {
        onSelectWindow.invoke(windowId, true, false, false, false)
    } else {
        onSelectWindow.invoke(windowId, false, false, false, true)
    }
}
