// Stands in for ui-graphics Stroke's constructor with defaults (R8's `new f0.h_2(width, miter, cap, join, pathEffect, mask)`), which Java cannot call.
@file:JvmName("h_2")

package f0

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

// cap: 0 Butt, 1 Round, 2 Square; join: 0 Miter, 1 Round, 2 Bevel.
@JvmName("a")
fun a(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    if (mask and 1 != 0) 0.0f else width,
    if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    if (mask and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
    if (mask and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    if (mask and 16 != 0) null else pathEffect,
)
