// Stands in for Brush.verticalGradient as R8 shrank it, for UiColors' two-stop background brush.
@file:JvmName("e_2")

package F

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@JvmName("p")
fun p(top: Color, bottom: Color): Brush = Brush.verticalGradient(listOf(top, bottom))
