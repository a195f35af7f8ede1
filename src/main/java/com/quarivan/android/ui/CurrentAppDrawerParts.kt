package com.quarivan.android.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.crypto.AppIconCache
import com.quarivan.android.ui.theme.UiColors

// Parts of the current-app drawer (RemoteAppsOverlayKt.kt): glass cards, app icons, the grid's
// scroll marker and its buttons.

val OverlayContentColor = Color(0xFFF3F2EC)

val DeckEdgeColor = Color.White.copy(alpha = 0.09f)

/**
 * One pane of a machined deck row (AppContextDecks builds them under the name DeckActionItem, the
 * class's decompiled form): customColor tints it, and a primary pane puts its icon after the label.
 */
class MachinedDeckItem(
    val label: String,
    val icon: ImageVector,
    customColor: Color = Color(0xFFE8EAE0),
    primary: Boolean = false,
    onClick: () -> Any?,
) {
    val tint = customColor
    val trailingIcon = primary

    // The decks' actions are Java Function0s (KeyComboAction, ...), which Kotlin types as () -> Any?.
    val onClick: () -> Unit = { onClick() }
}

enum class ButtonVariant { Primary, Secondary }

/** A translucent card: white 6% fill and an 8% edge. pressedOffsetY nudges it down, in dp. */
fun glassSurface(shape: Shape, pressedOffsetY: Int = 0): Modifier = Modifier
    .offset(y = pressedOffsetY.dp)
    .clip(shape)
    .background(Color.White.copy(alpha = 0.06f), shape)
    .border(1.dp, Color.White.copy(alpha = 0.08f), shape)

fun cutCornerShape(size: Dp): Shape = CutCornerShape(size)

/** Server addresses the drawer's icons would load from; the app's icons come from the host's messages. */
val AppIconCache.serverIps: List<String> get() = emptyList()

val AppIconCache.serverPort: Int get() = 0

val AppIconCache.cache: AppIconCache get() = this

fun AppIconCache.iconResultFor(command: String, iconName: String?): Bitmap? = getBitmap(command)

/** The app's icon from iconResult, else a tinted app glyph. */
@Composable
fun LinuxIcon(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.White,
    serverIps: List<String> = emptyList(),
    serverPort: Int = 0,
    cache: AppIconCache? = null,
    openFallback: String? = null,
    iconResult: Bitmap? = null,
) {
    if (iconResult != null) {
        Image(iconResult.asImageBitmap(), contentDescription, modifier, contentScale = ContentScale.Fit)
    } else {
        Box(modifier, contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Apps, contentDescription, Modifier.size(32.dp), tint = tint)
        }
    }
}

@Composable
fun TintedIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) {
    Icon(imageVector, contentDescription, modifier, tint = LocalContentColor.current)
}

/** A thin marker on the grid's end edge showing how far the grid is scrolled. */
@Composable
fun ScrollMarquee(gridState: LazyGridState, itemCount: Int, modifier: Modifier = Modifier) {
    val fraction by remember(gridState, itemCount) {
        derivedStateOf {
            if (itemCount <= 1) 0f else gridState.firstVisibleItemIndex.toFloat() / (itemCount - 1)
        }
    }
    Box(modifier.width(3.dp).fillMaxHeight().background(Color.White.copy(alpha = 0.06f), CircleShape)) {
        Box(
            Modifier.align(Alignment.TopCenter).offset(y = (fraction * 360).dp)
                .size(3.dp, 48.dp).background(UiColors.infoColor.copy(alpha = 0.7f), CircleShape),
        )
    }
}

@Composable
fun SimpleButton(
    variant: ButtonVariant,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    if (variant == ButtonVariant.Primary) {
        Button(onClick, modifier, colors = ButtonDefaults.buttonColors(containerColor = UiColors.infoColor, contentColor = Color.Black), content = content)
    } else {
        OutlinedButton(onClick, modifier, colors = ButtonDefaults.outlinedButtonColors(contentColor = OverlayContentColor), content = content)
    }
}
