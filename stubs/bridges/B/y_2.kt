// Stands in for foundation-layout BoxWithConstraintsScope.maxHeight (b) / maxWidth (c), which Java cannot call.
@file:JvmName("y_2")

package B

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Dp

@JvmName("b")
fun b(scope: BoxWithConstraintsScope): Dp = scope.maxHeight

@JvmName("c")
fun c(scope: BoxWithConstraintsScope): Dp = scope.maxWidth
