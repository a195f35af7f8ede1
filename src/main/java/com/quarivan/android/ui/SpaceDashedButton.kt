@file:JvmName("SpaceOverviewViewKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remote.RemoteUiStrings
import com.quarivan.android.ui.theme.UiColors

/**
 * The strip's "new desktop" tile: a dashed outline with a plus and a label. Taps create a space;
 * it is dimmed and ignores taps while a space action is running.
 */
@Composable
fun renderSpaceDashedButton(height: Dp, width: Int, iconSize: Int, actionInFlight: Boolean, strings: RemoteUiStrings, onClick: () -> Unit) {
    val color = if (actionInFlight) UiColors.disabledColor else UiColors.infoColor
    Column(
        modifier = Modifier
            .width(width.dp)
            .height(height)
            .clip(RoundedCornerShape(12.dp))
            .drawBehind {
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(12.dp.toPx()),
                    style = Stroke(width = 1.5.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(6.dp.toPx(), 4.dp.toPx()))),
                )
            }
            .clickable(enabled = !actionInFlight, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("+", color = color, fontSize = iconSize.sp)
        Text(if (strings.isChinese) "新建桌面" else "New Desktop", color = color, fontSize = 11.sp, maxLines = 1)
    }
}

// The tile in the form SpaceOverviewItem calls: Dp boxed, without $changed.
@JvmName("renderSpaceDashedButtonDefaults")
fun renderSpaceDashedButtonDefaults(height: Dp?, width: Int, iconSize: Int, actionInFlight: Boolean, strings: RemoteUiStrings, onClick: () -> Unit, composer: Composer) =
    composer.composeDefault { renderSpaceDashedButton(height!!, width, iconSize, actionInFlight, strings, onClick) }
