// Stands in for ui-graphics ImageVector.Builder as the inlined material icons use it (24dp, 24x24 viewport).
package j0

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: d_2, nodes: List<PathNode>, fill: d0.Z_2) {
            builder.builder.addPath(nodes, fill = SolidColor(Color(fill.value.toULong())))
        }
    }
}
