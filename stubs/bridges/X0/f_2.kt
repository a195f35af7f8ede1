// Stands in for ui shadow-s4CzXII$default (R8-narrowed, no clip) and foundation BorderStroke-cXLIe8U.
@file:JvmName("f_2")

package X0

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@JvmName("V")
fun V(modifier: Modifier, elevation: Dp, shape: Shape?, ambientColor: Color, spotColor: Color, mask: Int): Modifier {
    val shadowShape = if (mask and 2 != 0) RectangleShape else shape!!
    return modifier.shadow(
        elevation,
        shadowShape,
        elevation > 0.dp,
        if (mask and 8 != 0) DefaultShadowColor else ambientColor,
        if (mask and 16 != 0) DefaultShadowColor else spotColor,
    )
}

@JvmName("e")
fun e(width: Dp, color: Color): BorderStroke = BorderStroke(width, color)
