package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the on-screen keyboard. */
object KeyboardGlyphs {
    fun hideKeyboard(): ImageVector = Icons.Filled.KeyboardHide
}
