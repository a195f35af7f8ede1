// Stands in for foundation RoundedCornerShapeKt members that Java cannot call (Dp-mangled, $default).
@file:JvmName("e_2")

package H

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@JvmName("a")
fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

@JvmName("b")
fun b(topStart: Dp, topEnd: Dp, bottomEnd: Dp, mask: Int): RoundedCornerShape = RoundedCornerShape(
    if (mask and 1 != 0) 0.dp else topStart,
    if (mask and 2 != 0) 0.dp else topEnd,
    if (mask and 4 != 0) 0.dp else bottomEnd,
    0.dp,
)

fun c(): RoundedCornerShape = CircleShape
