// Stands in for ui geometry Rect.center.x, whose JVM name Java can't call.
@file:JvmName("LayoutBounds")

package positioning

import androidx.compose.ui.geometry.Rect

fun centerX(rect: Rect): Float = rect.center.x
