// Stands in for ui-graphics PathBuilder under the shrunk member names of the inlined material-icon paths.
package X1

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class y_2() {
    private val builder = PathBuilder()

    constructor(x: Float, y: Float) : this() {
        builder.moveTo(x, y)
    }

    @JvmField
    val d: List<PathNode> = builder.nodes

    fun d() { builder.close() }

    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }

    fun f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun g(x: Float) { builder.horizontalLineTo(x) }

    fun h(dx: Float) { builder.horizontalLineToRelative(dx) }

    fun i(x: Float, y: Float) { builder.lineTo(x, y) }

    fun j(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }

    fun k(x: Float, y: Float) { builder.moveTo(x, y) }

    fun l(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }

    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    fun n(y: Float) { builder.verticalLineTo(y) }

    fun o(dy: Float) { builder.verticalLineToRelative(dy) }
}
