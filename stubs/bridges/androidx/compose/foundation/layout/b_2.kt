// Stands in for foundation-layout PaddingKt and OffsetKt members that Java cannot call (Dp-mangled, $default).
@file:JvmName("b_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@JvmName("a")
fun a(all: Dp): PaddingValues = PaddingValues(all)

@JvmName("b")
fun b(horizontal: Dp, vertical: Dp): PaddingValues = PaddingValues(horizontal, vertical)

@JvmName("i")
fun i(modifier: Modifier, x: Dp, y: Dp): Modifier = modifier.offset(x, y)

@JvmName("k")
fun k(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

@JvmName("l")
fun l(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

@JvmName("m")
fun m(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier =
    modifier.padding(if (mask and 1 != 0) 0.dp else horizontal, if (mask and 2 != 0) 0.dp else vertical)

@JvmName("n")
fun n(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = modifier.padding(start, top, end, bottom)

@JvmName("o")
fun o(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = modifier.padding(
    if (mask and 1 != 0) 0.dp else start,
    if (mask and 2 != 0) 0.dp else top,
    if (mask and 4 != 0) 0.dp else end,
    if (mask and 8 != 0) 0.dp else bottom,
)
