// Stands in for ui-unit Dp's unboxing (R8's `((P0.g_2) value).d`) and Density.roundToPx-0680j_4 (R8's `density.p(dp)`), which Java cannot call.
@file:JvmName("g_2")

package P0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@JvmName("d")
fun d(dp: Any?): Float = (dp as Dp).value

@JvmName("p")
fun p(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

// Dp's box-impl (R8's `new P0.g_2(value)`).
@JvmName("box")
fun box(value: Float): Dp? = Dp(value)
