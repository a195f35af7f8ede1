// Stands in for foundation background-bw27NRU and clickable-XHw0xAI/-O2vRcR0 ($default), mangled for Java.
@file:JvmName("a_2")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

@JvmName("b")
fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

@JvmName("c")
fun c(color: Color, modifier: Modifier): Modifier = modifier.background(color, RectangleShape)

fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        onClick = onClick,
    )

fun e(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    onClick: () -> Unit,
    mask: Int,
): Modifier = modifier.clickable(
    interactionSource,
    indication,
    enabled = if (mask and 4 != 0) true else enabled,
    onClickLabel = if (mask and 8 != 0) null else onClickLabel,
    onClick = onClick,
)
