// Stands in for ui-geometry Size members that Java cannot call (getWidth-impl, getHeight-impl, equals-impl0).
@file:JvmName("f_2")

package c0

import androidx.compose.ui.geometry.Size

@JvmName("d")
fun d(size: Size): Float = size.width

@JvmName("b")
fun b(size: Size): Float = size.height

@JvmName("a")
fun a(a: Size, b: Size): Boolean = a == b
