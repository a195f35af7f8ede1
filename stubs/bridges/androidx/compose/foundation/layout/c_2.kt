// Stands in for foundation-layout SizeKt members that Java cannot call (Dp-mangled, or R8-narrowed defaults).
@file:JvmName("c_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@JvmField val c: Modifier = Modifier.fillMaxSize()

fun e(modifier: Modifier): Modifier = modifier.fillMaxSize()

fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()

@JvmName("h")
fun h(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

@JvmName("m")
fun m(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("n")
fun n(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

@JvmName("q")
fun q(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

@JvmName("r")
fun r(modifier: Modifier, max: Dp): Modifier = modifier.widthIn(max = max)
