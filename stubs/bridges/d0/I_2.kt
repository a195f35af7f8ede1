// Stands in for ui-graphics LinearGradient's constructor (R8's `new d0.I_2(colors, stops, start, end, tileMode)`), which is internal.
@file:JvmName("I_2")

package d0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

// tileMode: 0 Clamp, 1 Repeated, 2 Mirror, 3 Decal.
@JvmName("a")
fun a(colors: List<Color>, stops: List<Float>?, start: Offset, end: Offset, tileMode: Int): Brush {
    val mode = listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal)[tileMode]
    return if (stops == null) {
        Brush.linearGradient(colors, start, end, mode)
    } else {
        Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = start, end = end, tileMode = mode)
    }
}
