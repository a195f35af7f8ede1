/*
 * Renders one cell of a lazy grid of remote apps, showing the icon, name and an availability dot
 * for the app at the given index, dimmed when it is not running. A tap calls onSelect with false
 * and then onRemove. A long press opens a dropdown: its first entry calls onSelect with true and
 * then onRemove, and its second passes appId, name and running to onMenuAction. The icon comes
 * from RemoteAppIconView with imageLoader and the current value of stateSource, which is read
 * during composition so a change to it redraws the cell.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.crypto.AppIconCache as AppIconInfo
import com.quarivan.android.ui.theme.UiColors
import app.remote.RemoteAppInfo

/**
 * invoke matches the (LazyGridItemScope, Int) shape of a lazy grid item builder, so one instance
 * serves every cell; only the menu flag is per cell.
 */
class RemoteAppGridItem(
    val items: List<RemoteAppInfo>,
    val onSelect: (RemoteAppInfo, Boolean) -> Unit,
    val onRemove: () -> Unit,
    val imageLoader: AppIconInfo,
    val stateSource: State<Int>,
    val onMenuAction: (String, String, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        // index must lie within items, or this throws.
        val info = items[index]
        // Remembered per cell, so each item opens its own menu and the flag survives
        // recomposition.
        var expanded by remember { mutableStateOf(false) }
        Box(Modifier) {
            // clip comes before combinedClickable so the press ripple stays inside the 14 percent
            // rounded corners; semantics makes the name the cell's content description.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14))
                    .combinedClickable(
                        onLongClick = { expanded = true },
                        onClick = {
                            onSelect(info, false)
                            onRemove()
                        }
                    )
                    .padding(vertical = 4.dp)
                    .semantics { contentDescription = info.name },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Apps that are not running stay clickable; they are only drawn at 0.65 alpha, in
                // the disabled color and without a visible dot.
                val enabled = info.running
                RemoteAppIconView(imageLoader, stateSource.value, info.appId, info.name, 54.dp, Modifier.alpha(if (enabled) 1.0f else 0.65f))
                Text(
                    info.name,
                    color = if (enabled) UiColors.textColor else UiColors.disabledColor,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Small dot marking whether the app is available
                Box(Modifier.size(5.dp).clip(CircleShape).background(if (enabled) UiColors.infoColor else Color.Transparent))
            }
            // Anchored to the enclosing Box, so the menu opens from this cell.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                containerColor = UiColors.menuBackgroundColor
            ) {
                // Closes the menu before selecting with the flag set to true, which a plain tap
                // never passes.
                DropdownMenuItem(
                    text = { Text(info.name) },
                    onClick = {
                        expanded = false
                        onSelect(info, true)
                        onRemove()
                    }
                )
                // Shows the appId and forwards the app's details without calling onRemove.
                DropdownMenuItem(
                    text = { Text(info.appId) },
                    onClick = {
                        expanded = false
                        onMenuAction(info.appId, info.name, info.running)
                    }
                )
            }
        }
    }
}
