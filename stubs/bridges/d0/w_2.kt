// Stands in for ui-graphics Color members Java cannot call: companion colours, copy, equals-impl0, toString-impl, box-impl and the boxed value.
@file:JvmName("w_2")

package d0

import androidx.compose.ui.graphics.Color

@JvmField val b: Long = Color.Black.value.toLong()

@JvmField val c: Long = Color.White.value.toLong()

@JvmField val f: Long = Color.Transparent.value.toLong()

@JvmName("c")
fun c(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

@JvmName("d")
fun d(a: Color, b: Color): Boolean = a == b

@JvmName("j")
fun j(color: Color): String = color.toString()

// R8 reads this static of Color in data-class hashCodes; the value is unused.
@JvmField val h: Int = 0

// Color's box-impl (R8's `new d0.w_2(value)`) and its value field (R8's `((d0.w_2) color).a`).
@JvmName("box")
fun box(value: Long): Color? = Color(value.toULong())

@JvmName("a")
fun a(color: Any?): Long = (color as Color).value.toLong()
