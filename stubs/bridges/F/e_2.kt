// Stands in for ui-graphics Brush.verticalGradient(colors), which Java cannot call (mangled name).
@file:JvmName("e_2")

package F

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@JvmName("p")
fun p(top: Color, bottom: Color): Brush = Brush.verticalGradient(listOf(top, bottom))
