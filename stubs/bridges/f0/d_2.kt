// Stands in for ui-graphics DrawScope members Java cannot call: draw calls with defaults, size, center, toPx.
@file:JvmName("d_2")

package f0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

private fun style(style: DrawStyle?, defaulted: Boolean): DrawStyle = if (defaulted) Fill else style!!

@JvmName("M")
fun M(scope: DrawScope, color: Color, radius: Float, center: Offset, style: DrawStyle?, mask: Int) =
    scope.drawCircle(
        color,
        if (mask and 2 != 0) scope.size.minDimension / 2.0f else radius,
        if (mask and 4 != 0) scope.center else center,
        style = style(style, mask and 16 != 0),
    )

@JvmName("X")
fun X(scope: DrawScope, path: Path, color: Color, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, color, style = style(style, mask and 8 != 0))

@JvmName("s0")
fun s0(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, style(style, mask and 8 != 0))

@JvmName("t0")
fun t0(scope: DrawScope, brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle?, blendMode: BlendMode, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else topLeft
    scope.drawRect(
        brush,
        origin,
        if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size,
        if (mask and 8 != 0) 1.0f else alpha,
        style(style, mask and 16 != 0),
        blendMode = if (mask and 64 != 0) DrawScope.DefaultBlendMode else blendMode,
    )
}

@JvmName("k0")
fun k0(scope: DrawScope, color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else topLeft
    scope.drawRoundRect(
        color,
        origin,
        if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size,
        if (mask and 8 != 0) CornerRadius.Zero else cornerRadius,
        style(style, mask and 16 != 0),
    )
}

@JvmName("z0")
fun z0(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, mask: Int) =
    scope.drawLine(
        color,
        start,
        end,
        if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
        if (mask and 16 != 0) Stroke.DefaultCap else cap,
    )

@JvmName("l")
fun l(scope: DrawScope): Size = scope.size

@JvmName("y")
fun y(scope: DrawScope): Offset = scope.center

@JvmName("S")
fun S(scope: DrawScope, dp: Dp): Float = with(scope) { dp.toPx() }
