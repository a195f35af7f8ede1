// Stands in for ui-geometry Offset members that Java cannot call (getX-impl, getY-impl).
@file:JvmName("c_2")

package c0

import androidx.compose.ui.geometry.Offset

@JvmName("e")
fun e(offset: Offset): Float = offset.x

@JvmName("f")
fun f(offset: Offset): Float = offset.y

// The same for a boxed Offset (a drag amount handed through a Function2).
@JvmName("e")
fun e(offset: Any?): Float = (offset as Offset).x

@JvmName("f")
fun f(offset: Any?): Float = (offset as Offset).y

// Offset's box-impl (R8's `new c0.c_2(packed)`): x in the high 32 bits, y in the low, as float bits.
@JvmName("box")
fun box(packed: Long): Offset? = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
