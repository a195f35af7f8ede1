// Stands in for ui-graphics SolidColor as the inlined material icons build it (from a packed Color).
package d0

class Z_2(@JvmField val value: Long)

// The real SolidColor of the same colour, where a Brush is wanted (the access-code field's cursorBrush).
val Z_2.brush: androidx.compose.ui.graphics.Brush
    get() = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(value.toULong()))
