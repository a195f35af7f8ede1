// Stands in for foundation BorderKt.border-xT4_qwU, which Java cannot call by that name.
@file:JvmName("l_2")

package W0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@JvmName("h")
fun h(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)
