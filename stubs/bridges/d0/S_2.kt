// Stands in for ui-graphics ColorKt.toArgb-8_81llA, which Java cannot call by that name.
@file:JvmName("S_2")

package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

@JvmName("G")
fun G(color: Color): Int = color.toArgb()
