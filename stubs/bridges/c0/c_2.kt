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
