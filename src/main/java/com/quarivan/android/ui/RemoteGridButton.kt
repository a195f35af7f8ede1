package com.quarivan.android.ui

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Tab
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.crypto.AppIconCache
import com.quarivan.android.ui.theme.UiColors

/** Icons of the all-apps sheet by app ID; a new one is remembered on each cache revision. */
class AppIconLookup(private val cache: AppIconCache) {
    operator fun get(appID: String): Bitmap? = cache.getBitmap(appID)
}

/**
 * One cell of the all-apps grids: the app icon (a window glyph for window entries without an
 * icon) over its title. A long press marks the cell selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RemoteGridButton(
    title: String,
    icon: Bitmap?,
    modifier: Modifier = Modifier,
    isWindow: Boolean = false,
    selected: Boolean = false,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, if (selected) UiColors.infoColor else Color.Transparent, RoundedCornerShape(12.dp))
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(vertical = 6.dp)
            .semantics { contentDescription = title },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Box(
            modifier = Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)).background(UiColors.menuBackgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            if (icon != null) {
                Image(icon.asImageBitmap(), contentDescription = null, modifier = Modifier.size(44.dp))
            } else {
                Icon(
                    if (isWindow) Icons.Filled.Tab else Icons.Filled.Apps,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = UiColors.iconColor,
                )
            }
        }
        Text(
            title,
            color = UiColors.textPrimary,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** Text field colours of the overlay sheets: light text on the dark sheet, lime focus. */
@Composable
fun remoteTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = UiColors.textPrimary,
    unfocusedTextColor = UiColors.textPrimary,
    cursorColor = UiColors.infoColor,
    focusedBorderColor = UiColors.infoColor,
    unfocusedBorderColor = UiColors.divider,
    focusedContainerColor = Color.Transparent,
    unfocusedContainerColor = Color.Transparent,
)
